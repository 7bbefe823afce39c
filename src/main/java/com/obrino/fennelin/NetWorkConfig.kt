package com.obrino.fennelin

/**
 * The app's endpoint settings. The backend is the one named by the system properties below
 * (defaults: this machine): fennelin.grpc.host / fennelin.grpc.port for the gRPC channels and
 * fennelin.http.url for the REST calls. A loopback gRPC host is reached in plaintext; any other
 * host keeps TLS.
 */
object NetWorkConfig {

    /** Picks the UAT values (test certificates, analytics project, fetch interval) over production. */
    var USE_UAT = false

    val GRPC_HOST: String = System.getProperty("fennelin.grpc.host", "127.0.0.1")

    val GRPC_PORT: Int = System.getProperty("fennelin.grpc.port", "50051").toInt()

    /** Base URL of the REST calls (ApiNetService); Retrofit needs the trailing slash. */
    val HTTP_URL: String = System.getProperty("fennelin.http.url", "http://127.0.0.1:8080/")

    val HOST_UAT: String = HTTP_URL

    val HOST_PRO: String = HTTP_URL

    val MIXPANEL_UAT = ""

    val MIXPANEL_PRO = ""

    /** Video calls are offered in chats. */
    var VIDEO_IS_OPEN = true

    /** True when the gRPC host is this machine, which serves plaintext. */
    val isLocalGrpc: Boolean
        get() = GRPC_HOST == "localhost" || GRPC_HOST == "::1" || GRPC_HOST.startsWith("127.")
}
