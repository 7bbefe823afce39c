/*
 * Converts between ISO-8601 timestamp strings, epoch milliseconds, java.util.Calendar and the
 * calendar library's Calendar day objects, and finds and scrolls to a task section in a
 * RecyclerView. The conversions that return a library Calendar all end in getCalendar, which
 * derives the weekday and weekend flag from the date. Each string helper builds a new
 * SimpleDateFormat on every call, so no formatter is kept between calls.
 */
package com.obrino.fennelin.utils.calendar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.zenderio.calendar.bean.SectionTaskModel
import com.zenderio.calendar.calendarview.Calendar
import com.zenderio.calendar.calendarview.CalendarUtil
import com.zenderio.calendar.tasklist.task.TaskPool.TaskType
import com.obrino.fennelin.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

/**
 * Picks the first section containing the day for taskType, then falls back to a WEEK match; if
 * neither matches, data stays null and indexOf returns -1.
 */
fun List<SectionTaskModel>.getDataAdapterPosition(taskType: TaskType, calendar: Calendar): Int {
    var data = this.firstOrNull {
        it.t?.isContainCalendar(taskType, calendar) == true
    }
    if (data == null) {
        data = this.firstOrNull {
            it.t?.isContainCalendar(TaskType.WEEK, calendar) == true
        }
    }
    return this.indexOf(data)
}

/**
 * Only a LinearLayoutManager is handled, and a negative position returns without scrolling.
 */
fun RecyclerView.moveToPosition(position: Int) {
    val firstItem: Int
    val lastItem: Int
    val layoutManager = this.layoutManager
    when (layoutManager) {
        is LinearLayoutManager -> {
            firstItem = layoutManager.findFirstVisibleItemPosition()
            lastItem = layoutManager.findLastVisibleItemPosition()
            if (position < 0) {
                return
            }

            if (position < firstItem) {
                this.scrollToPosition(position)
            } else if (position <= lastItem) {
                // A visible item's view is the child at position - firstItem, e.g. position 7 with
                // firstItem 5 is child 2; scrolling by its top brings it to the top edge.
                val top = this.getChildAt(position - firstItem).top
                this.scrollBy(0, top)
            } else {
                this.scrollToPosition(position)
            }
        }
    }
}

/**
 * Builds the same twelve marked days, each with its own colour and label, for every month from
 * 1997 through 2081. The map is keyed by each Calendar's toString, so distinct keys give 85 × 12 ×
 * 12 = 12,240 entries.
 */
fun getCalendarSchemeDate(): Map<String, Calendar> {
    val map = HashMap<String, Calendar>()
    var year: Int
    var month: Int

    for (i in 1997..2081) {
        year = i
        for (j in 1..12) {
            month = j
            // The key and the value come from two separate Calendar objects built from the same
            // arguments.
            map[getSchemeCalendar(year, month, 1, -12526811, "假").toString()] =
                getSchemeCalendar(year, month, 1, -12526811, "假")

            map[getSchemeCalendar(year, month, 2, -1666760, "游").toString()] =
                getSchemeCalendar(year, month, 2, -1666760, "游")

            map[getSchemeCalendar(year, month, 9, -11263391, "考").toString()] =
                getSchemeCalendar(year, month, 9, -11263391, "考")

            map[getSchemeCalendar(year, month, 10, -7884966, "记").toString()] =
                getSchemeCalendar(year, month, 10, -7884966, "记")

            map[getSchemeCalendar(year, month, 13, -6967526, "事").toString()] =
                getSchemeCalendar(year, month, 13, -6967526, "事")

            map[getSchemeCalendar(year, month, 14, -13391139, "学").toString()] =
                getSchemeCalendar(year, month, 14, -13391139, "学")

            map[getSchemeCalendar(year, month, 15, -15007974, "码").toString()] =
                getSchemeCalendar(year, month, 15, -15007974, "码")

            map[getSchemeCalendar(year, month, 16, -14504785, "驾").toString()] =
                getSchemeCalendar(year, month, 16, -14504785, "驾")

            map[getSchemeCalendar(year, month, 20, -1666760, "火").toString()] =
                getSchemeCalendar(year, month, 20, -1666760, "火")

            map[getSchemeCalendar(year, month, 21, -12526811, "假").toString()] =
                getSchemeCalendar(year, month, 21, -12526811, "假")

            map[getSchemeCalendar(year, month, 27, -6967526, "假").toString()] =
                getSchemeCalendar(year, month, 27, -6967526, "假")

            map[getSchemeCalendar(year, month, 28, -12526811, "码").toString()] =
                getSchemeCalendar(year, month, 28, -12526811, "码")
        }
    }
    return map
}

/**
 * Unlike getCalendar, this sets only the date and scheme fields, so week and isWeekend keep their
 * defaults.
 */
private fun getSchemeCalendar(
    year: Int,
    month: Int,
    day: Int,
    color: Int,
    text: String
) = Calendar().apply {
    this.year = year
    this.month = month
    this.day = day
    this.schemeColor = color
    this.scheme = text
}

/**
 * week is used as an index into the week string array, so it must lie within that array's bounds.
 */
fun Calendar.getWeekFormat(): String = Utils.getApp().resources.getStringArray(R.array.week_string_array)[this.week]

fun java.util.Calendar.cutover(): Calendar {
    // java.util.Calendar counts months from 0, hence the + 1, e.g. MONTH 8 becomes month 9.
    return getCalendar(
        this.get(java.util.Calendar.YEAR),
        this.get(java.util.Calendar.MONTH) + 1,
        this.get(java.util.Calendar.DATE)
    )
}

fun Int.getMonthAbridge(): String {
    val month  = Utils.getApp().resources.getStringArray(R.array.month_string_array)
    // The receiver is a month from 1, so 1 reads index 0; 0 or a value past the array's end
    // throws.
    return month[this - 1]
}

// 如果时间是UTC的标准时间,转换为本地日历
// eg.1999-09-09T08:08:08.008Z
fun stringUTC2Calender(utcTime: String): Calendar {
    var utcTimeTemp = utcTime
    // Rewrites Z as an explicit +00:00 offset for the XXX pattern; an unparseable string makes
    // parse throw.
    if (utcTime.contains("Z")) {
        utcTimeTemp = utcTimeTemp.replace("Z", "+00:00")
    }
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault())
    val date = simpleDateFormat.parse(utcTimeTemp)
    // The instant is placed in the default time zone, so 1999-09-09T23:30:00.000Z gives 1999-09-10
    // in a +08:00 zone.
    return java.util.Calendar.getInstance().apply { time = date }.cutover()
}

// 如果时间是UTC的标准时间,转换为毫秒数
// eg.1999-09-09T08:08:08.008Z
fun stringUTC2Millis(utcTime: String): Long {
    var utcTimeTemp = utcTime
    if (utcTime.contains("Z")) {
        utcTimeTemp = utcTimeTemp.replace("Z", "+00:00")
    }
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault())
    val date = simpleDateFormat.parse(utcTimeTemp)
    // Epoch milliseconds depend only on the instant, not on the device zone.
    return date.time
}

// 如果时间是2019-09-09的标准时间,转换为本地日历
// eg.1999-09-09
fun dateString2Calendar(dateTime: String): Calendar {
    // Reads the first three dash-separated parts; toInt drops leading zeros, so 1999-09-09 gives
    // 1999, 9, 9, while fewer parts or non-digits throw.
    val dateArr = dateTime.split("-")
    return getCalendar(
        dateArr[0].toInt(),
        dateArr[1].toInt(),
        dateArr[2].toInt()
    )
}

// 如果时间是时间戳格式,转换为当前时区的时间带时区时间
fun mills2CurTimeString(millisTime: Long): String {
    val date = Date(millisTime)
    // Formats only the time of day after a literal T, e.g. T09:09:09.090+08:00.
    val simpleDateFormat = SimpleDateFormat("'T'HH:mm:ss.SSSXXX", Locale.getDefault())
    return simpleDateFormat.format(date)
}

//如果时间是UTC的标准时间 eg.2018-09-09T08:08:08.008Z 转为当前时区的时间带时区时间eg.2019-08-08T09:09:09.090+08:00
fun string2CurTimeString(utcTime: String): String {
    var utcTimeTemp = utcTime
    if (utcTime.contains("Z")) {
        utcTimeTemp = utcTimeTemp.replace("Z", "+00:00")
    }
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault())
    val date = simpleDateFormat.parse(utcTimeTemp)
    //当前时区的时间字符串eg.2019-08-08T09:09:09.090+08:00
    val simpleDateFormatTemp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault())
    // The same instant is written with the local offset, e.g. 2018-09-09T08:08:08.008Z becomes
    // 2018-09-09T16:08:08.008+08:00 in a +08:00 zone.
    simpleDateFormatTemp.timeZone = TimeZone.getDefault()
    return simpleDateFormatTemp.format(date)
}


//如果时间是UTC的标准时间 eg.2018-09-09T08:08:08.008Z 转为时间字符串 strZ20180625T180000Z
fun string2StringZ(time: String): String {
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault())
    val date = simpleDateFormat.parse(time)

    val simpleDateFormatTemp = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.getDefault())
    simpleDateFormatTemp.timeZone = TimeZone.getTimeZone("UTC")//设置时区为UTC
    // Example: 2018-06-26T02:00:00.000+08:00 is 18:00 UTC on the previous day, which gives
    // 20180625T180000Z.
    return simpleDateFormatTemp.format(date)
}

fun getCalendar(year: Int, month: Int, day: Int) = Calendar().apply {
    this.year = year
    this.month = month
    this.day = day
    // Year, month and day must be set first, because CalendarUtil reads them from this object.
    this.week = CalendarUtil.getWeekFormCalendar(this)
    this.isWeekend = CalendarUtil.isWeekend(this)
}

// 毫秒数转日历(本地时区)
fun millis2Calendar(millisTime: Long): Calendar {
    // The millis are read in the default time zone, so the resulting day depends on the device.
    val calendar = java.util.Calendar.getInstance().apply { timeInMillis = millisTime }
    return calendar.cutover()
}

fun Calendar.addDay(num: Int): Calendar {
    // 24L keeps the product in Long so it does not overflow Int; num 2 adds 172,800,000 ms, and a
    // negative num moves back.
    return millis2Calendar(this.timeInMillis + num * 24L * 60 * 60 * 1000)
}

/**
 * The day as "yyyy-MM-dd", the form TimeUtils.string2Millis reads back.
 */
fun Calendar.toCalendarString(): String = String.format(Locale.US, "%04d-%02d-%02d", year, month, day)

/**
 * The receiver form of stringUTC2Millis, as the chat's calendar card calls it.
 */
@JvmName("stringUTC2MillisOf")
fun String.stringUTC2Millis(): Long = stringUTC2Millis(this)
