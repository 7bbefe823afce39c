package com.obrino.fennelin.netmodule.error

/**
 * Failure of a chain that reads data stored on the device (such as the phone contacts) instead of
 * the server.
 */
class LocalDataError(message: String? = null) : RuntimeException(message)
