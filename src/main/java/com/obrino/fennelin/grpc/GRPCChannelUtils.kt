package com.obrino.fennelin.grpc

import io.grpc.ManagedChannel
import io.grpc.ManagedChannelBuilder
import io.grpc.okhttp.OkHttpChannelBuilder

object GRPCChannelUtils {

    /**
     * overrideAuthority sets the name used for TLS verification and the :authority header, so host
     * may differ from authority. A null or empty sessionId uses the no-argument interceptor.
     */
    fun newSSLChannel(host: String, port: Int, authority: String, sessionId: String? = null): ManagedChannel {
        val sSLParam = HttpsUtils.getSslSocketFactory()
        val backEndInterceptor = if (sessionId.isNullOrEmpty()) {
            BackEndInterceptor()
        } else {
            BackEndInterceptor(sessionId)
        }
        return OkHttpChannelBuilder
            .forAddress(host, port)
            .intercept(backEndInterceptor)
            .overrideAuthority(authority)
            .sslSocketFactory(sSLParam.sSLSocketFactory)
            .build()
    }

    /**
     * Plaintext channel without TLS, carrying only the default interceptor.
     */
    fun newChannel(host: String, port: Int) = ManagedChannelBuilder
        .forAddress(host, port)
        .intercept(BackEndInterceptor())
        .usePlaintext()
        .build()
}
