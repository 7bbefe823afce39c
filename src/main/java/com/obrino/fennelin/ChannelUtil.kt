/*
 * Builds gRPC channels: an SSL channel to a UAT or production host, chosen by
 * NetWorkConfig.USE_UAT and carrying the optional sessionId, and a plain test channel.
 */
package com.obrino.fennelin

import com.obrino.fennelin.grpc.GRPCChannelUtils
import io.grpc.ManagedChannel

object ChannelUtil {
    fun getSSLChannel(sessionId: String? = null): ManagedChannel {
        return if (NetWorkConfig.USE_UAT) {
            GRPCChannelUtils.newSSLChannel("192.168.1.115", 10443, "test.service.example", sessionId)
        } else {
            GRPCChannelUtils.newSSLChannel("main.service.example", 443, "main.service.example", sessionId)
        }
    }

    fun getTestChannel(): ManagedChannel {
        return GRPCChannelUtils.newChannel("10.42.46.107", 9090)
    }
}
