/*
 * Logs each OkHttp call while DefaultFormatPrinter.isLogOpen is true, and otherwise only proceeds.
 * Request bodies that are text, JSON or untyped are copied into a Buffer and logged as UTF-8, and
 * other bodies only by length and type. After the call, the elapsed time and up to MAX_BODY_LOG
 * bytes of the response body are logged. An IOException is logged and rethrown.
 */
package com.obrino.fennelin.netmodule.utils

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.io.IOException

/**
 * Logs each request and its response through DefaultFormatPrinter. Bodies are read from copies
 * (a buffer of the request body, peekBody of the response), so the call itself is unchanged.
 */
class HttpLoggingInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!DefaultFormatPrinter.isLogOpen) {
            return chain.proceed(request)
        }
        val requestBody = request.body()?.let { body ->
            val contentType = body.contentType()
            // A body with no content type is treated as text and logged in full.
            if (contentType == null || contentType.type() == "text" || contentType.subtype().contains("json")) {
                Buffer().also { body.writeTo(it) }.readUtf8()
            } else {
                "(${body.contentLength()}-byte ${contentType} body)"
            }
        }
        DefaultFormatPrinter.printRequest(request.method(), request.url().toString(), request.headers().toString(), requestBody)
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            DefaultFormatPrinter.printError(request.url().toString(), e)
            throw e
        }
        // Truncates nanoseconds to whole milliseconds, so 1,999,999 ns logs as 1ms.
        val tookMs = (System.nanoTime() - start) / 1_000_000
        // peekBody copies at most 64 KiB, so the returned response's body is still unread for the
        // caller.
        val responseBody = response.peekBody(MAX_BODY_LOG).string()
        DefaultFormatPrinter.printResponse(response.code(), request.url().toString(), tookMs, responseBody)
        return response
    }

    private companion object {
        const val MAX_BODY_LOG = 64 * 1024L
    }
}
