/*
 * Being sealed, these three Exception subtypes can be matched exhaustively in a when expression.
 */
package com.obrino.fennelin.maps.api.throwable

sealed class MapError : Exception() {

    data class NetworkError(val statusCode: Int, val networkMessage: String) : MapError()

    data class StatusError(val status: String) : MapError()

    data class Wrapper(val actual: Throwable) : MapError()
}
