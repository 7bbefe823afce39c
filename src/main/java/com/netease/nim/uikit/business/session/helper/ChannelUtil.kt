/*
 * Builds an SSL gRPC channel. The NetWorkConfig.USE_UAT flag picks which of two host, port and
 * authority sets it uses.
 */
package com.netease.nim.uikit.business.session.helper

import com.obrino.fennelin.NetWorkConfig
import com.obrino.fennelin.grpc.GRPCChannelUtils

import io.grpc.ManagedChannel

object ChannelUtil {

    fun getSSLChannel():ManagedChannel{
        // The flag is read on each call, so changing it only affects channels built after the
        // change.
        return if (NetWorkConfig.USE_UAT) {
            GRPCChannelUtils.newSSLChannel("192.168.1.115", 10443, "uat.messaging.example")
        } else {
            GRPCChannelUtils.newSSLChannel("client.messaging.example", 443, "client.messaging.example")
        }
    }
}
