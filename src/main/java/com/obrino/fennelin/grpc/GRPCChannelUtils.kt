package com.obrino.fennelin.grpc

import com.obrino.fennelin.NetWorkConfig
import io.grpc.ManagedChannel
import io.grpc.ManagedChannelBuilder
import io.grpc.okhttp.OkHttpChannelBuilder

object GRPCChannelUtils {

    /**
     * overrideAuthority sets the name used for TLS verification and the :authority header, so host
     * may differ from authority. A null or empty sessionId uses the no-argument interceptor.
     * The channel goes to the backend named by NetWorkConfig (system properties), not to the host
     * and port given here.
     */
    fun newSSLChannel(host: String, port: Int, authority: String, sessionId: String? = null): ManagedChannel {
        val backEndInterceptor = if (sessionId.isNullOrEmpty()) {
            BackEndInterceptor()
        } else {
            BackEndInterceptor(sessionId)
        }
        return newBuilder(authority)
            .intercept(backEndInterceptor)
            .build()
    }

    /**
     * Builder for a channel to the configured backend (NetWorkConfig.GRPC_HOST / GRPC_PORT):
     * plaintext when that is this machine, otherwise TLS with the app's socket factory and the
     * given authority.
     */
    @JvmStatic
    fun newBuilder(authority: String): OkHttpChannelBuilder {
        val builder = OkHttpChannelBuilder.forAddress(NetWorkConfig.GRPC_HOST, NetWorkConfig.GRPC_PORT)
        return if (NetWorkConfig.isLocalGrpc) {
            builder.usePlaintext()
        } else {
            builder.overrideAuthority(authority)
                .sslSocketFactory(HttpsUtils.getSslSocketFactory().sSLSocketFactory)
        }
    }

    /**
     * Plaintext channel without TLS, carrying only the default interceptor, to the configured
     * backend.
     */
    fun newChannel(host: String, port: Int) = ManagedChannelBuilder
        .forAddress(NetWorkConfig.GRPC_HOST, NetWorkConfig.GRPC_PORT)
        .intercept(BackEndInterceptor())
        .usePlaintext()
        .build()
}
