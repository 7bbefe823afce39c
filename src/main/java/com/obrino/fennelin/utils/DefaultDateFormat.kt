/*
 * Holds date patterns and ThreadLocal SimpleDateFormat instances fixed to Locale.US. Each thread
 * calling get() receives its own formatter, created on first use from the matching pattern.
 */
package com.obrino.fennelin.utils

import java.text.SimpleDateFormat
import java.util.Locale

object DefaultDateFormat {
    private const val DEFAULT_DATE_STR = "yyyy-MM-dd HH:mm:ss"

    /**
     * Month and day only, with no year.
     */
    private const val DEFAULT_DATE_STR_MD = "MMM d"

    /**
     * Public so callers can reuse the pattern text directly.
     */
    const val DEFAULT_DATE_STR_YMD = "MMM d, yyyy"

    // Each thread gets its own formatter, since SimpleDateFormat is not thread-safe
    val DEFAULT_FORMAT: ThreadLocal<SimpleDateFormat> = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue() = SimpleDateFormat(DEFAULT_DATE_STR, Locale.US)
    }

    val DEFAULT_FORMAT_MD: ThreadLocal<SimpleDateFormat> = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue() = SimpleDateFormat(DEFAULT_DATE_STR_MD, Locale.US)
    }

    val DEFAULT_FORMAT_YMD: ThreadLocal<SimpleDateFormat> = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue() = SimpleDateFormat(DEFAULT_DATE_STR_YMD, Locale.US)
    }

}
