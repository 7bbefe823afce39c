package com.obrino.fennelin.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/*
 * Date and time texts of the lists (post times, notification times, drafts). A time below
 * 100,000,000,000 is taken as seconds, anything larger as milliseconds.
 */

private const val MINUTE = 60 * 1000L
private const val HOUR = 60 * MINUTE
private const val DAY = 24 * HOUR

/** The current time in milliseconds. */
val currentTimeMills: Long
    get() = System.currentTimeMillis()

private fun toMillis(time: Long): Long = if (time < 100_000_000_000L) time * 1000 else time

private fun pattern(time: Long, pattern: String): String =
    SimpleDateFormat(pattern, Locale.US).format(Date(time))

private fun startOfDay(time: Long): Long = Calendar.getInstance().run {
    timeInMillis = time
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    timeInMillis
}

private fun sameYear(a: Long, b: Long): Boolean {
    val ca = Calendar.getInstance().apply { timeInMillis = a }
    val cb = Calendar.getInstance().apply { timeInMillis = b }
    return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
}

fun format2String(date: Date, format: String): String = SimpleDateFormat(format, Locale.US).format(date)

@JvmName("format2StringOf")
fun Date.format2String(format: String): String = format2String(this, format)

/** Parses date with format; an unparsable text gives 0. */
fun toDateMills(date: String, format: String): Long = try {
    SimpleDateFormat(format, Locale.US).parse(date)?.time ?: 0L
} catch (e: Exception) {
    0L
}

/**
 * "Just now", "5 min ago", "3 hours ago", "Yesterday", "4 days ago", then the date ("MM-dd" in the
 * current year, "yyyy-MM-dd" before).
 */
fun formatAgoStyle(time: Long): String {
    val millis = toMillis(time)
    val now = System.currentTimeMillis()
    val diff = now - millis
    return when {
        diff < MINUTE -> "Just now"
        diff < HOUR -> "${diff / MINUTE} min ago"
        diff < DAY -> if (diff / HOUR == 1L) "1 hour ago" else "${diff / HOUR} hours ago"
        millis >= startOfDay(now) - DAY -> "Yesterday"
        diff < 7 * DAY -> "${diff / DAY} days ago"
        sameYear(millis, now) -> pattern(millis, "MM-dd")
        else -> pattern(millis, "yyyy-MM-dd")
    }
}

@JvmName("formatAgoStyleOf")
fun Long.formatAgoStyle(): String = formatAgoStyle(this)

/**
 * Chat-list style: "Just now", "5 min", the time of day today, "Yesterday", then "MM/dd" in the
 * current year and "yyyy/MM/dd" before.
 */
fun formatAgoStyleForWeChat(time: Long): String {
    val millis = toMillis(time)
    val now = System.currentTimeMillis()
    val diff = now - millis
    val today = startOfDay(now)
    return when {
        diff < MINUTE -> "Just now"
        diff < HOUR -> "${diff / MINUTE} min"
        millis >= today -> pattern(millis, "HH:mm")
        millis >= today - DAY -> "Yesterday"
        sameYear(millis, now) -> pattern(millis, "MM/dd")
        else -> pattern(millis, "yyyy/MM/dd")
    }
}

@JvmName("formatAgoStyleForWeChatOf")
fun Long.formatAgoStyleForWeChat(): String = formatAgoStyleForWeChat(this)

/**
 * Like formatAgoStyleForWeChat, with the time of day kept after "Yesterday" and the date.
 */
fun formatAgoStyleForWeChatWithTime(time: Long): String {
    val millis = toMillis(time)
    val now = System.currentTimeMillis()
    val diff = now - millis
    val today = startOfDay(now)
    return when {
        diff < MINUTE -> "Just now"
        diff < HOUR -> "${diff / MINUTE} min ago"
        millis >= today -> pattern(millis, "HH:mm")
        millis >= today - DAY -> "Yesterday " + pattern(millis, "HH:mm")
        sameYear(millis, now) -> pattern(millis, "MM/dd HH:mm")
        else -> pattern(millis, "yyyy/MM/dd")
    }
}

/** Month and day, for example "Mar 5"; the year is added when it is not the current one. */
fun Long.format2MDDateString(): String {
    val millis = toMillis(this)
    return if (sameYear(millis, System.currentTimeMillis())) pattern(millis, "MMM d") else pattern(millis, "MMM d, yyyy")
}
