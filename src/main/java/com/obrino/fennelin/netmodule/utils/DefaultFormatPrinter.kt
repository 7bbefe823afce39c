package com.obrino.fennelin.netmodule.utils

import android.util.Log

/**
 * Writes the request and response lines that HttpLoggingInterceptor collects to the log, while
 * isLogOpen is true.
 */
object DefaultFormatPrinter {

    private const val TAG = "HttpLog"

    @JvmStatic
    var isLogOpen = true

    fun printRequest(method: String, url: String, headers: String, body: String?) {
        if (!isLogOpen) return
        Log.d(TAG, "--> $method $url\n$headers${body ?: ""}")
    }

    fun printResponse(code: Int, url: String, tookMs: Long, body: String?) {
        if (!isLogOpen) return
        Log.d(TAG, "<-- $code $url (${tookMs}ms)\n${body ?: ""}")
    }

    fun printError(url: String, error: Throwable) {
        if (!isLogOpen) return
        Log.d(TAG, "<-- HTTP FAILED $url: $error")
    }
}
