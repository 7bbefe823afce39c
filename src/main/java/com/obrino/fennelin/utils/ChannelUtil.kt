/*
 * Builds gRPC channels: getSSLChannel chooses a UAT or production TLS endpoint based on
 * NetWorkConfig.USE_UAT, and getTestChannel opens a plain channel to a fixed host and port.
 */
package com.obrino.fennelin.utils

import com.obrino.fennelin.NetWorkConfig
import com.obrino.fennelin.grpc.GRPCChannelUtils
import io.grpc.ManagedChannel

object ChannelUtil {
    /**
     * sessionId defaults to null and is passed unchanged to whichever endpoint is chosen.
     */
    fun getSSLChannel(sessionId: String? = null): ManagedChannel {
        return if (NetWorkConfig.USE_UAT) {
            GRPCChannelUtils.newSSLChannel("192.168.1.115", 10443, "uat.messenger.example", sessionId)
        } else {
            GRPCChannelUtils.newSSLChannel("client.messenger.example", 443, "client.messenger.example", sessionId)
        }
    }

    fun getTestChannel(): ManagedChannel {
        return GRPCChannelUtils.newChannel("10.42.46.107", 9090)
    }
}
