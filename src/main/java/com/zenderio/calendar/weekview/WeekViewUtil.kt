/*
 * Top-level helpers for a week view: unit conversions between dp, sp and pixels, and Calendar
 * arithmetic that compares days, clamps time windows to the bounds of a day, and snaps minutes to
 * quarter hours. Most Calendar helpers copy the receiver into a fresh Calendar before changing
 * fields, so the caller's instance stays unchanged. Calendar's lenient field setting carries
 * overflowing minutes or hours into the next unit, and the clamping helpers rely on this.
 */
package com.zenderio.calendar.weekview

import android.content.Context
import android.util.TypedValue

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

//判断两个日期是否是同一天
fun isSameDay(dayOne: Calendar, dayTwo: Calendar): Boolean {
    // Compares year and day-of-year as each calendar reports them, so each calendar is judged by
    // its own local date.
    return (dayOne.get(Calendar.YEAR) == dayTwo.get(Calendar.YEAR)
            && dayOne.get(Calendar.DAY_OF_YEAR) ==
            dayTwo.get(Calendar.DAY_OF_YEAR))
}

fun today(): Calendar {
    // Returns midnight of the current day in the default time zone, with every field below the day
    // zeroed.
    val today = Calendar.getInstance()
    today.set(Calendar.HOUR_OF_DAY, 0)
    today.set(Calendar.MINUTE, 0)
    today.set(Calendar.SECOND, 0)
    today.set(Calendar.MILLISECOND, 0)
    return today
}

fun Context.dp2px(dpValue: Float): Int {
    // Adding 0.5 before truncating rounds positive values to the nearest integer: 10dp at density
    // 2.75 gives 27.5 + 0.5 = 28.0, so 28px.
    val scale: Float = this.resources.displayMetrics.density
    return (dpValue * scale + 0.5f).toInt()
}

/**
 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
 */
fun Context.px2dp(pxValue: Float): Int {
    // This is the reverse of dp2px with the same rounding: 28px at density 2.75 gives about 10.18
    // + 0.5, so 10dp.
    val scale: Float = resources.displayMetrics.density
    return (pxValue / scale + 0.5f).toInt()
}

/**
 * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
 */
fun Context.sp2px(spValue: Float): Int {
    // scaledDensity includes the user's font scale, so the result changes with the system font
    // size.
    val scaledDensity: Float = this.resources.displayMetrics.scaledDensity
    return (spValue * scaledDensity + 0.5f).toInt()
}

//根据手机的分辨率从px(像素)的单位转换成为sp
fun Context.px2sp(pxValue: Float): Int {
    val scale: Float = this.resources.displayMetrics?.scaledDensity!!
    return (pxValue / scale + 0.5f).toInt()
}

fun Context.applyDimensionSp(value: Float): Int {
    // Unlike sp2px, this truncates instead of rounding: 10sp at scaled density 2.75 gives 27.5,
    // which becomes 27 rather than 28.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, this.resources.displayMetrics).toInt()
}

fun capitalize(text: String): String {
    // Uses Kotlin's String.capitalize, which uppercases only the first character. An empty string
    // comes back unchanged.
    return text.capitalize()
}

fun Calendar.isContain(firstVisibleDay: Calendar): Boolean {
    // Checks firstVisibleDay against the receiver's day and the two days before it. The result is
    // true when firstVisibleDay falls on any of those three dates.
    val calendars = mutableListOf<Calendar>()
    val ago2 = Calendar.getInstance()
    ago2.time = time
    ago2.add(Calendar.DATE, -2)
    calendars.add(ago2)
    val ago1 = Calendar.getInstance()
    ago1.time = time
    ago1.add(Calendar.DATE, -1)
    calendars.add(ago1)
    calendars.add(this)
    return calendars.any { isSameDay(it, firstVisibleDay) }
}

fun Calendar.aheadMinuteOfScale(minute: Int): Calendar {
    // Setting MINUTE past 59 rolls into the hour, so 10:45 plus 30 sets MINUTE to 75, which
    // becomes 11:15. The result is then capped at 23:59:59 of the receiver's day.
    val ahead = Calendar.getInstance()
    ahead.time = time
    ahead.set(Calendar.MINUTE, get(Calendar.MINUTE) + minute)
    return getCurEndTime(this, ahead)
}

fun Calendar.backMinuteOfScale(minute: Int): Calendar {
    // Subtracting rolls back the same way: 00:10 minus 30 becomes 23:40 of the previous day.
    // getCurStartTime then raises that to 00:00:00 of the receiver's day.
    val back = Calendar.getInstance()
    back.time = time
    back.set(Calendar.MINUTE, get(Calendar.MINUTE) - minute)
    return getCurStartTime(this, back)
}

//curCalendar 为当前传入的日历calendar
/**
 * 开始时间早于当天零点时返回当天零点，否则返回开始时间
 */
fun getCurStartTime(curCalendar: Calendar, startCalendar: Calendar): Calendar {
    // The result is either a new Calendar or startCalendar itself, so changing the returned value
    // can change the caller's start calendar.
    val today = Calendar.getInstance()
    today.time = curCalendar.time
    today.set(Calendar.HOUR_OF_DAY, 0)
    today.set(Calendar.MINUTE, 0)
    today.set(Calendar.SECOND, 0)
    return if (startCalendar.timeInMillis < today.timeInMillis) today else startCalendar
}

/**
 * 结束时间晚于当天23:59:59时返回该时刻，否则返回结束时间
 */
fun getCurEndTime(curCalendar: Calendar, endCalendar: Calendar): Calendar {
    // As in getCurStartTime, the result is either a new Calendar or endCalendar itself.
    val today = Calendar.getInstance()
    today.time = curCalendar.time
    today.set(Calendar.HOUR_OF_DAY, 23)
    today.set(Calendar.MINUTE, 59)
    today.set(Calendar.SECOND, 59)
    return if (endCalendar.timeInMillis > today.timeInMillis) today else endCalendar
}

fun isCurOvergoStartTime(curCalendar: Calendar, startCalendar: Calendar): Boolean {
    // Applies the same test getCurStartTime uses to decide on clamping: true when the start lies
    // before 00:00:00 of curCalendar's day.
    val today = Calendar.getInstance()
    today.time = curCalendar.time
    today.set(Calendar.HOUR_OF_DAY, 0)
    today.set(Calendar.MINUTE, 0)
    today.set(Calendar.SECOND, 0)
    return startCalendar.timeInMillis < today.timeInMillis
}

fun isCurOvergoEndTime(curCalendar: Calendar, endCalendar: Calendar): Boolean {
    // Returns true exactly when getCurEndTime would return the end-of-day cap instead of
    // endCalendar.
    val today = Calendar.getInstance()
    today.time = curCalendar.time
    today.set(Calendar.HOUR_OF_DAY, 23)
    today.set(Calendar.MINUTE, 59)
    today.set(Calendar.SECOND, 59)
    return endCalendar.timeInMillis > today.timeInMillis
}

fun Calendar.getCurTimeBeforeAfterOneHour(): Array<Calendar> {
    // Builds a window of 30 minutes on each side, with each end clamped to the receiver's day. At
    // 00:20 this gives 00:00 and 00:50.
    return arrayOf(this.backMinuteOfScale(30), this.aheadMinuteOfScale(30))
}

fun Calendar.slidable(): Boolean {
    // Returns true when the receiver lies between 00:30:00 and 23:39:59 of its own day, with both
    // bounds included by the closed range.
    val start = Calendar.getInstance()
    start.time = time
    start.set(Calendar.HOUR_OF_DAY, 0)
    start.set(Calendar.MINUTE, 30)
    start.set(Calendar.SECOND, 0)
    val end = Calendar.getInstance()
    end.time = time
    end.set(Calendar.HOUR_OF_DAY, 23)
    end.set(Calendar.MINUTE, 39)
    end.set(Calendar.SECOND, 59)
    return timeInMillis in start.timeInMillis..end.timeInMillis
}

fun Long.millisToCalendar(): Calendar{
    // Minutes are floored to a quarter hour through scale5Divisible, while seconds and
    // milliseconds are kept, so 9:37:12 becomes 9:30:12.
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    calendar[Calendar.MINUTE] = scale5Divisible(calendar[Calendar.MINUTE])
    return calendar
}

fun Calendar.up(selectedCalendar: Calendar): Boolean {
    // Returns true when selectedCalendar is at least one hour before the receiver. Setting the
    // hour to -1 rolls back across midnight.
    val ahead = Calendar.getInstance()
    ahead.time = time
    ahead.set(Calendar.HOUR_OF_DAY, get(Calendar.HOUR_OF_DAY) - 1)
    return selectedCalendar.timeInMillis <= ahead.timeInMillis
}

fun Calendar.down(selectedCalendar: Calendar): Boolean {
    // Returns true when selectedCalendar is one hour or more after the receiver.
    val back = Calendar.getInstance()
    back.time = time
    back.set(Calendar.HOUR_OF_DAY, get(Calendar.HOUR_OF_DAY) + 1)
    return selectedCalendar.timeInMillis >= back.timeInMillis
}

fun Long.getMillisToHour(): Double {
    // Formats the time as HH.mm and parses that as a decimal, so minutes become fractional digits
    // rather than a fraction of an hour: 9:30 yields 9.3 and 14:05 yields 14.05.
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    val format = SimpleDateFormat("HH.mm", Locale.US)
    return format.format(calendar.time).toDouble()
}

fun getMinuteHeight(hourHeight: Int , calendar: Calendar): Int {
    // Only exact quarter minutes give an offset, and the integer division floors first. With
    // hourHeight 90, minute 45 gives 22 * 3 = 66, and any other minute gives 0.
    return when(calendar[Calendar.MINUTE]){
        0 -> 0
        15 -> hourHeight/4
        30 -> (hourHeight/4) * 2
        45 -> (hourHeight/4) * 3
        else -> 0
    }
}

fun scale5Divisible(minute: Int): Int {
    // Floors a minute into its quarter hour, so 37 gives 30 and 59 gives 45. Values below 0 or
    // above 60 give 0.
    if (0 <= minute && 14 >= minute) return 0
    if (15 <= minute && 29 >= minute) return 15
    if (30 <= minute && 44 >= minute) return 30
    if (45 <= minute && 60 >= minute) return 45
    return 0
}
