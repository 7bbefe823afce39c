/*
 * A start/end pair whose key joins both values, e.g. start 5 and end 9 give "5_9".
 */
package com.zenderio.calendar.bean

data class DateTime(val start: Long, val end: Long) {
    val key: String
        get() = "${start}_${end}"
}
