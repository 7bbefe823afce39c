/*
 * Loads calendar events between start and end through DBHelper and turns them into per-day
 * SectionTaskModel pieces, handed to callBack together with the unchanged countId. Inside the
 * success handler, spliteRepeatEvent first expands recurring series into concrete occurrences
 * (copies whose eventParentId is the series id). spliteMutilDayEvent then cuts any event that
 * crosses local midnight into one piece per date through mutiDay. If the read fails, the error is
 * only logged and callBack is not invoked. The time field is used only in log messages.
 */
package com.zenderio.calendar.task

import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.zenderio.calendar.bean.CalendarEventBean
import com.zenderio.calendar.bean.DateTime
import com.zenderio.calendar.bean.SectionTaskModel
import com.zenderio.calendar.calendarview.CalendarUtil
import com.zenderio.calendar.calendarview.DateProvide
import com.zenderio.calendar.utils.BeanConver
import com.zenderio.calendar.utils.DBHelper
import com.zenderio.calendar.utils.JsonUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SplitEventTask(
    var countId: Int,
    var start: Long,
    var end: Long,
    var time: DateTime,
    var callBack: (Int, List<SectionTaskModel>) -> Unit
) : Runnable {

    /**
     * Date-only pattern in the default time zone; toCalendarString uses it to build the local date
     * that is joined with a clock time and parsed back with TimeUtils.string2Millis.
     */
    val DEL_FORMAT_DATE = SimpleDateFormat("yyyy-MM-dd")

    override fun run() {
        getMonthEvent()
    }

    private fun getMonthEvent() {
        // Repeats are expanded before days are split, so each generated occurrence is itself
        // checked for crossing midnight.
        DBHelper.getCalendarEvent(start, end).subscribe({ list ->
            Log.d("CalendarData1", "${TimeUtils.millis2String(time.start)}-:${TimeUtils.millis2String(time.end)}数据库读取的事件数量:${list.size}")
            val repeatSplitList = spliteRepeatEvent(list, start, end)
            Log.d(
                "CalendarData1",
                "${TimeUtils.millis2String(time.start)}-:${TimeUtils.millis2String(time.end)}拆分重复事件后的事件数量:${repeatSplitList.size}"
            )
            val daySplitList = spliteMutilDayEvent(repeatSplitList, start, end)
            Log.d(
                "CalendarData1",
                "${TimeUtils.millis2String(time.start)}-:${TimeUtils.millis2String(time.end)}拆分多天事件后的事件数量:${daySplitList.size}"
            )
            callBack.invoke(countId, daySplitList)
        }, {
            LogUtils.d("CalendarData ${TimeUtils.millis2String(time.start)}-:${TimeUtils.millis2String(time.end)}数据库读取的事件失败", it)
        })

    }

    /**
     * Returns one SectionTaskModel per event when it stays within a single local date, or several
     * pieces from mutiDay; each piece carries the total piece count and its 1-based index.
     */
    private fun spliteMutilDayEvent(
        list: List<CalendarEventBean>,
        start: Long,
        end: Long
    ): MutableList<SectionTaskModel> {
        val eventTemp = mutableListOf<SectionTaskModel>()
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        for (value in list) {
            Log.d("Calendar", "拆分多天的事件：${GsonUtils.toJson(value)}")
            // A null isAllDay throws inside the subscribe success handler, so no list reaches
            // callBack.
            if (value.isAllDay == null) {
                throw NullPointerException()
            }
            if (value.isAllDay == true) {
                // Whole days are counted by integer division, so an all-day event running from one
                // local midnight to the next gives 1 and becomes a single piece, but only if it
                // lies fully inside the window.
                val day = (value.end - value.start) / 86400000
                if (day == 1L) {
                    if (value.start >= start && value.end <= end) {
                        eventTemp.add(BeanConver.converSectionTaskModel(value, 1L, 1))
                    }
                } else {
                    mutiDay(value, day, eventTemp)
                }
            } else {
                // 考虑时区拼接时间
                val tempStart = value.start + calendar[Calendar.DST_OFFSET] + calendar[Calendar.ZONE_OFFSET]
                // The offsets come from a Calendar created for the current instant, not for the
                // event's own time.
                val tempEnd = value.end + calendar[Calendar.DST_OFFSET] + calendar[Calendar.ZONE_OFFSET]

                // 开始与结束所在日期相差的天数
                val day = tempEnd / 86400000 - tempStart / 86400000
                // For example, at UTC+8 an event from 23:00 to 01:00 the next day shifts onto two
                // different day numbers, so day is 1. Here day is 0, meaning start and end share a
                // local date.
                if (day == 0L) {
                    if (value.start >= start && value.end <= end) {
                        eventTemp.add(BeanConver.converSectionTaskModel(value, 1L, 1))
                    }
                } else {
                    // mutiDay works from the bean's own absolute times.
                    mutiDay(value, day + 1L, eventTemp)
                }
            }

        }
        return eventTemp
    }

    /**
     * Walks forward from item.start one local date at a time, with countDay running from 1 to
     * total, and appends each day's piece to result.
     */
    private fun mutiDay(item: CalendarEventBean, total: Long, result: MutableList<SectionTaskModel>) {

        // 多天的
        val instance = Calendar.getInstance()
        instance.timeInMillis = item.start
        var countDay = 1L
        // countDay also increases for days skipped before start, so a piece's index stays counted
        // from the event's first day rather than from the window.
        while (countDay <= total) {
            if (item.isAllDay == null) {
                throw NullPointerException()
            }
            if (item.isAllDay == true) {
                val eventTemp = item.copy()
                eventTemp.start =
                    TimeUtils.string2Millis("${instance.toCalendarString()} 00:00:00", "yyyy-MM-dd hh:mm:ss")
                eventTemp.end =
                    TimeUtils.string2Millis("${instance.toCalendarString()} 23:59:59", "yyyy-MM-dd hh:mm:ss")
                // All-day pieces cover 00:00:00 to 23:59:59 of each date; the walk stops at the
                // first piece starting after end, while pieces before start are still added.
                if (eventTemp.start > end) {
                    break
                }
                result.add(BeanConver.converSectionTaskModel(eventTemp, total, countDay.toInt()))
                Log.d("Event", "spliteMutilDayEvent-event--start-${item.start}:${eventTemp.start}")
                instance.add(Calendar.DATE, 1)
            } else {
                // 先判断时间段内
                if (instance.timeInMillis < start) {
                    // instance keeps item.start's time of day on every step, so start and end are
                    // compared at that clock time.
                    instance.add(Calendar.DATE, 1)
                } else if (instance.timeInMillis > end) {
                    break
                } else {
                    // The first day runs from the event's real start to 23:59:59.999, the last day
                    // from 00:00 to the event's real end.
                    if (countDay == 1L) {
                        // 处理当天的数据
                        val eventTemp = item.copy()
                        eventTemp.start = instance.timeInMillis
                        eventTemp.end =
                            TimeUtils.string2Millis("${instance.toCalendarString()} 23:59:59 999", "yyyy-MM-dd hh:mm:ss SSS")
                        result.add(BeanConver.converSectionTaskModel(eventTemp, total, countDay.toInt()))
                        Log.d("Event", "spliteMutilDayEvent-event--start-:$eventTemp")
                    } else if (countDay == total) {
                        val eventTemp = item.copy()
                        eventTemp.start =
                                // 处理最后一天的数据
                            TimeUtils.string2Millis("${instance.toCalendarString()} 00:00:00", "yyyy-MM-dd hh:mm:ss")
                        eventTemp.end = item.end
                        result.add(BeanConver.converSectionTaskModel(eventTemp, total, countDay.toInt()))
                        Log.d("Event", "spliteMutilDayEvent-event--start-:$eventTemp")
                    } else {
                        // 中间的数据则直接按照全天显示
                        val eventTemp = item.copy()
                        // Days between the first and the last are shown as full all-day pieces.
                        eventTemp.isAllDay = true
                        eventTemp.start =
                            TimeUtils.string2Millis("${instance.toCalendarString()} 00:00:00", "yyyy-MM-dd hh:mm:ss")
                        eventTemp.end =
                            TimeUtils.string2Millis("${instance.toCalendarString()} 23:59:59 999", "yyyy-MM-dd hh:mm:ss SSS")
                        result.add(BeanConver.converSectionTaskModel(eventTemp, total, countDay.toInt()))
                        Log.d("Event", "spliteMutilDayEvent-event--start-:$eventTemp")
                    }
                    instance.add(Calendar.DATE, 1)
                }
            }
            countDay++
        }
        Log.d("Event", "spliteMutilDayEvent-event--start-size:" + result.size)


    }

    /**
     * Gives the calendar's local date in DEL_FORMAT_DATE form for the day-boundary strings built
     * in mutiDay.
     */
    fun Calendar.toCalendarString(): String {
        return DEL_FORMAT_DATE.format(this.time)
    }

    /**
     * 拆分重复事件
     */
    private fun spliteRepeatEvent(
        list: List<CalendarEventBean>,
        start: Long,
        end: Long
    ): MutableList<CalendarEventBean> {
        val result = mutableListOf<CalendarEventBean>()
        Log.d("Calendar", "拆分重复的事件-事件--------start:${list.size}")
        // Events without a recurrence go through the window check below; those with one are
        // expanded by the first rule in their JSON string list.
        for (value in list) {
            var frequency = value.recurrence
            Log.d("Calendar", "拆分重复的事件：${GsonUtils.toJson(value)}")
            frequency?.replace("=", "=")
            Log.d("Calendar", "XXXUUUIII RepeatEvent 事件:${value.start}  ${value.end}")
            if (!frequency.isNullOrEmpty()) {
                Log.d("Calendar", "CalendarData 重复事件$frequency")
                val bessieData = JsonUtil.getListFromJson(frequency, String::class.java)
                // A recurrence that parses to a null or empty list leaves the event unchanged, as
                // one item.
                if (bessieData.isNullOrEmpty()) {
                    result.add(value)
                    continue
                }
                // A series that begins after end yields nothing for this window.
                if (value.start > end) {
                    continue
                }
                // The match is on the exact text of the first element, so a rule such as
                // "RRULE:FREQ=WEEKLY;INTERVAL=2" falls to the else branch and the event is kept
                // once, unexpanded.
                when (bessieData[0]) {
                    "RRULE:FREQ=WEEKLY" -> {
                        result.addAll(getEveryWeekEvent(value, start, end))
                        continue
                    }
                    "RRULE:FREQ=YEARLY" -> {
                        result.addAll(getEveryYearEvent(value, start, end))
                        continue
                    }
                    "RRULE:FREQ=MONTHLY" -> {
                        result.addAll(getEveryMonthEvent(value, start, end))
                        continue
                    }
                    "RRULE:FREQ=DAILY" -> {
                        result.addAll(getEveryDayEvent(value, start, end))
                        continue
                    }
                    else -> {
                        result.add(value)
                    }
                }

            } else {
                // A one-off event is kept when it spans start, starts at or after end, lies
                // fully inside [start, end], or starts inside it and ends after end.
                if ((value.start < start && value.end > start) || (value.start >= end && value.end > end) || (value.start >= start && value.end <= end) || (value.start >= start && value.start < end && value.end > end)) {
                    result.add(value)
                }


            }
        }
        Log.d("Calendar", "拆分重复的事件-事件-------end:${GsonUtils.toJson(result)}")
        return result
    }

    /**
     * Creates one copy per week entry of the month that contains start, on the event's own weekday.
     */
    private fun getEveryWeekEvent(
        item: CalendarEventBean,
        start: Long,
        end: Long
    ): MutableList<CalendarEventBean> {
        // Occurrences are not checked against end here; each keeps the series' duration and gets
        // an eventId with the UTC start appended.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = start
        val result = mutableListOf<CalendarEventBean>()
        // 以月为归属
        val month = DateProvide.obtainCurrentWeekOfMonthToCount(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH] + 1,
            1
        )
        val entries = month.toMutableList()
        Log.d("Event", "CalendarData getEveryWeekEvent-entries事件---:" + entries.size)
        // The event's weekday: DAY_OF_WEEK runs 1..7, so this gives an index 0..6 into each week's day list.
        calendar.timeInMillis = item.start
        // For example, a series first held on a Wednesday at 09:30 gives indexDay 3 and timeOfDay
        // 34200000.
        val indexDay = calendar[Calendar.DAY_OF_WEEK] - 1
        val timeOfDay = localTimeOfDay(calendar)

        entries.forEach { entry ->
            val eventTemp = item.copy()
            val between = eventTemp.end - eventTemp.start

            eventTemp.eventParentId = eventTemp.eventId
            eventTemp.start =
                entry.value[indexDay].newTimeInMillis + timeOfDay
            // Weeks whose occurrence would fall before the series began are skipped.
            if (eventTemp.start < item.start) {
                return@forEach
            }
            eventTemp.eventId = "${eventTemp.eventId}_${eventTemp.start.long2StringZ()}"
            eventTemp.end = eventTemp.start + between
            result.add(eventTemp)
        }
        Log.d("Event", "CalendarData getEveryWeekEvent-event事件---:" + GsonUtils.toJson(result))


        return result
    }

    private fun getEveryDayEvent(
        item: CalendarEventBean,
        start: Long,
        end: Long
    ): MutableList<CalendarEventBean> {
        // Builds one candidate per entry of DateProvide.obtainMonth for the month containing
        // start, placed at the entry's timeInMillis plus the series' time of day.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = start
        val result = mutableListOf<CalendarEventBean>()
        // 以月为归属
        val month = DateProvide.obtainMonth(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH] + 1, 1
        )
        val entries = month
        Log.d("Calendar", "CalendarData getEveryDayEvent-entries事件---:" + entries.size)
        calendar.timeInMillis = item.start
        val timeOfDay = localTimeOfDay(calendar)


        entries.forEach { entry ->
            val eventTemp = item.copy()
            val between = eventTemp.end - eventTemp.start

            eventTemp.eventParentId = eventTemp.eventId
            // An entry is skipped when the series begins more than one day after the entry's
            // newTimeInMillis.
            if (eventTemp.start > entry.newTimeInMillis + 86400000) {
                return@forEach
            }
            eventTemp.start = entry.timeInMillis + timeOfDay
            eventTemp.eventId = "${eventTemp.eventId}_${eventTemp.start.long2StringZ()}"
            eventTemp.end = eventTemp.start + between
            // Only entries whose newTimeInMillis lies within start..end are returned.
            if (entry.newTimeInMillis >= start && entry.newTimeInMillis <= end) {
                result.add(eventTemp)
            }
        }
        Log.d("Calendar", "CalendarData getEveryDayEvent-event事件---:${result.size}")
        Log.d("Calendar", "CalendarData getEveryDayEvent-event事件---:${GsonUtils.toJson(result)}")

        return result
    }

    private fun getEveryMonthEvent(
        item: CalendarEventBean,
        start: Long,
        end: Long
    ): MutableList<CalendarEventBean> {
        // Yields at most one occurrence: the series' day of month in the month that contains
        // start, with its duration kept.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = item.start
        val result = mutableListOf<CalendarEventBean>()
        Log.d("Event", "CalendarData getEveryMonthEvent-entries--事件-:")
        val day = calendar[Calendar.DATE]
        val timeOfDay = localTimeOfDay(calendar)
        calendar.timeInMillis = start
        // 判断是否超过了当前月的天数
        if (day <= CalendarUtil.getMonthDaysCount(calendar[Calendar.YEAR], calendar[Calendar.MONTH])) {
            // Setting DATE keeps start's own time of day, so adding timeOfDay lands on the series'
            // clock time only when start is at midnight.
            calendar.set(Calendar.DATE, day)

            val eventTemp = item.copy()
            val between = eventTemp.end - eventTemp.start

            eventTemp.eventParentId = eventTemp.eventId
            eventTemp.start =
                calendar.timeInMillis + timeOfDay
            eventTemp.eventId = "${eventTemp.eventId}_${eventTemp.start.long2StringZ()}"
            eventTemp.end = eventTemp.start + between
            result.add(eventTemp)


        }
        Log.d("Event", "getEveryMonthEvent-event-事件--:${GsonUtils.toJson(result)}")
        return result
    }

    private fun getEveryYearEvent(
        item: CalendarEventBean,
        start: Long,
        end: Long
    ): MutableList<CalendarEventBean> {
        // 获取当前月份对应的全年天数
        val result = mutableListOf<CalendarEventBean>()
        // Yields at most one occurrence: item.start moved into the year of start.
        val instance = Calendar.getInstance()
        instance.timeInMillis = start
        val year = if ((instance[Calendar.YEAR]) % 4 == 0) 366 else 365
        val index = instance.get(Calendar.DAY_OF_YEAR)
        if (index > year) {
            return result
        }
        val calendar = instance[Calendar.YEAR]
        instance.timeInMillis = item.start
        // Moves item.start into the year of start.
        instance.set(Calendar.YEAR, calendar)

        // For example, a series begun three years before start's year is placed on the same month,
        // day and time in start's year, and kept only if that moment lies within start..end.
        if (instance.timeInMillis >= start && instance.timeInMillis <= end) {
            // 满足条件
            val eventTemp = item.copy()
            val between = eventTemp.end - eventTemp.start

            eventTemp.eventParentId = eventTemp.eventId
            eventTemp.start =
                instance.timeInMillis
            eventTemp.eventId = "${eventTemp.eventId}_${eventTemp.start.long2StringZ()}"
            eventTemp.end = eventTemp.start + between
            result.add(eventTemp)
        }
        Log.d("Event", "getEveryDayEvent-event--事件-:${GsonUtils.toJson(result)}")
        return result
    }


    /**
     * UTC标准时间字符串转毫秒值
     *
     * @param utcTime 需要转换的时间
     * @return 对应的毫秒值
     */
    // The local time of day of the calendar's time, in milliseconds since its midnight.
    private fun localTimeOfDay(calendar: Calendar): Long =
        calendar[Calendar.HOUR_OF_DAY] * 3600000L + calendar[Calendar.MINUTE] * 60000L +
            calendar[Calendar.SECOND] * 1000L + calendar[Calendar.MILLISECOND]

    /**
     * Parses a yyyy-MM-dd'T'HH:mm:ss.SSS string with an offset, turning a "Z" into "+00:00" so the
     * XXX pattern accepts it.
     */
    private fun stringUTC2Millis(utcTime: String): Long {
        var utcTimeTemp = utcTime
        if (utcTime.contains("Z")) {
            utcTimeTemp = utcTime.replace("Z", "+00:00")
        }
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault())
        return sdf.parse(utcTimeTemp).time
    }

    /**
     * Formats the instant in UTC as yyyyMMdd'T'HHmmss'Z'; occurrences use it as their eventId
     * suffix, so two occurrences of one series in the same second would share an id.
     */
    fun Long.long2StringZ(): String {
        val instant = Date(this)
        val sdf = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(instant)
    }

    /**
     * Formats only the time of day in the default zone, with a leading T, milliseconds and the
     * zone offset.
     */
    private fun mills2CurTimeString(millisTime: Long): String {
        val instant = Date(millisTime)
        val sdf = SimpleDateFormat("'T'HH:mm:ss.SSSXXX", Locale.getDefault())
        return sdf.format(instant)
    }

}
