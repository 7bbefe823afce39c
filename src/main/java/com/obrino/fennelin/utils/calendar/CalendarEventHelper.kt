/*
 * Turns EventData.EventModel records into calendar display objects. createRepeatedTasks and
 * createUnrepeatedTasks each work out a start and end in milliseconds and pass them to
 * createTasks. createTasks converts both ends to local day numbers and emits one TaskBean per day
 * spanned, built through createTaskBean. createCalendarEventBean instead flattens one event into a
 * single CalendarEventBean, with nested objects stored as JSON strings. Timed events are read from
 * start/end dateTime, and all-day events from start/end date in yyyy-MM-dd. Every entry point
 * dereferences start and end with !!, so both must be present.
 */
package com.obrino.fennelin.utils.calendar

import com.blankj.utilcode.util.TimeUtils
import com.zenderio.calendar.bean.CalendarEventBean
import com.zenderio.calendar.bean.TaskBean
import com.zenderio.calendar.calendarview.Calendar
import com.fennelin.sdk.utils.JsonUtil
import com.obrino.fennelin.netmodule.model.calendar.EventData
import java.text.ParseException
import java.util.Locale
import java.util.TimeZone

object CalendarEventHelper {
    /**
     * 处理重复的事件
     */
    @Throws(ParseException::class)
    fun createRepeatedTasks(
        eventModel: EventData.EventModel, calendar: Calendar
    ): MutableList<TaskBean> {
        var startTimeMills = 0L
        var endTimeMills = 0L
        val tasks: MutableList<TaskBean>
        var eventId = eventModel.eventId
        var isAllDay = false
        // 用于记录重复任务的eventId
        val task = eventModel.copy()
        task.recurringEventId = eventId
        // 2.非全天日程，按原开始时间和时长计算当天的开始结束时间
        if (eventModel.start!!.dateTime != null) {
            val startMills = stringUTC2Millis(eventModel.start!!.dateTime!!)
            val endMills = stringUTC2Millis(eventModel.end!!.dateTime!!)
            val duration = endMills - startMills
            // The chosen day's date string is joined with a time string from the original start.
            // Adding the original duration keeps the length, so a 45-minute event still lasts 45
            // minutes on this day.
            val dateString = calendar.toCalendarString() + mills2CurTimeString(startMills)
            startTimeMills = stringUTC2Millis(dateString)
            // The occurrence id is the series id, an underscore and string2StringZ of this day's
            // start string, so the id changes with the occurrence date.
            eventId = task.recurringEventId + "_" + string2StringZ(dateString)
            task.eventId = eventId
            endTimeMills = startTimeMills + duration
        } else {
            // 3.全天日程，设置eventId
            isAllDay = true
            // The id suffix uses calendar.toString(), while the date arithmetic below uses
            // toCalendarString().
            val calendarString = calendar.toString()
            val startMills = TimeUtils.string2Millis(eventModel.start!!.date!!, "yyyy-MM-dd")
            val endMills = TimeUtils.string2Millis(eventModel.end!!.date!!, "yyyy-MM-dd")
            val duration = endMills - startMills
            // The span is measured between the event's own dates and moved to midnight of the
            // chosen day; for example, an event whose end date is two days after its start keeps a
            // two-day span here.
            startTimeMills = TimeUtils.string2Millis(calendar.toCalendarString(), "yyyy-MM-dd")
            endTimeMills = startTimeMills + duration
            eventId = eventId + "_" + calendarString
            task.eventId = eventId
        }

        // The occurrence day becomes currentStartDate, so a multi-day occurrence is spread from
        // that day onward.
        tasks = createTasks(startTimeMills, endTimeMills, calendar, isAllDay, task)
        return tasks
    }


    /**
     * 处理未重复的事件
     */
    fun createUnrepeatedTasks(eventModel: EventData.EventModel): MutableList<TaskBean> {
        val startTimeMills: Long
        val endTimeMills: Long
        var isAllDay = false
        // 处理未重复的事件
        if (eventModel.start!!.dateTime != null) {
            startTimeMills = stringUTC2Millis(eventModel.start!!.dateTime!!)
            endTimeMills = stringUTC2Millis(eventModel.end!!.dateTime!!)
        } else {
            // 全天事件
            isAllDay = true
            startTimeMills = TimeUtils.string2Millis(eventModel.start!!.date!!, "yyyy-MM-dd")
            endTimeMills = TimeUtils.string2Millis(eventModel.end!!.date!!, "yyyy-MM-dd")
        }
        // The first display day comes from the start instant through millis2Calendar, and the
        // model is passed as is, so every task keeps the event's own eventId.
        val tasks = createTasks(
            startTimeMills, endTimeMills, millis2Calendar(startTimeMills), isAllDay, eventModel
        )
        return tasks
    }

    fun createCalendarEventBean(
        eventModel: EventData.EventModel, color: Int = 0
    ): CalendarEventBean {
        var startTimeMills = 0L
        var endTimeMills = 0L
        var timeZone: String = ""
        var isAllDay = false
        var sTime: String? = null
        var eTime: String? = null
        // Timed events keep their original dateTime strings and the start's time zone, using an
        // empty string when that zone is null.
        if (eventModel.start!!.dateTime != null) {
            startTimeMills = stringUTC2Millis(eventModel.start!!.dateTime!!)
            endTimeMills = stringUTC2Millis(eventModel.end!!.dateTime!!)
            timeZone = eventModel.start!!.timeZone ?: ""
            sTime = eventModel.start!!.dateTime
            eTime = eventModel.end!!.dateTime
        } else {
            // 全天事件
            isAllDay = true
            // The bare date is padded to a midnight timestamp ending in Z, so the same
            // stringUTC2Millis parser used for timed events can read it.
            startTimeMills = stringUTC2Millis(eventModel.start!!.date!! + "T00:00:00.000Z")
            endTimeMills = stringUTC2Millis(eventModel.end!!.date!! + "T00:00:00.000Z")
            // For all-day events this field holds the default locale's display name, not a time
            // zone id.
            timeZone = Locale.getDefault().displayName
            sTime = eventModel.start!!.date
            eTime = eventModel.end!!.date
        }

        // Creator, organizer and reminders are stored as JSON strings, and an absent value becomes
        // an empty string instead of null.
        val createrStr: String = if (eventModel.creator != null) {
            JsonUtil.getStringFromObject(
                eventModel.creator!!, EventData.EventModel.User::class.java
            )
        } else {
            ""
        }
        val organizerStr: String = if (eventModel.organizer != null) {
            JsonUtil.getStringFromObject(
                eventModel.organizer!!, EventData.EventModel.User::class.java
            )
        } else {
            ""
        }
        val remindersStr: String = if (eventModel.reminders != null) {
            JsonUtil.getStringFromObject(
                eventModel.reminders!!, EventData.EventModel.Reminders::class.java
            )
        } else {
            ""
        }
        val recurrenceStr: String = if (eventModel.recurrence != null) {
            JsonUtil.getStringFromObject(
                eventModel.recurrence!!, String::class.java
            )
        } else {
            ""
        }

        // For color, an event color of 0 counts as unset and the caller's color argument is used
        // instead; that argument itself defaults to 0.
        return CalendarEventBean(
            authId = eventModel.authId,
            calendarId = eventModel.calendarId,
            eventId = eventModel.eventId,
            reminders = remindersStr,
            description = eventModel.description ?: "",
            location = eventModel.location ?: "",
            summary = eventModel.summary,
            status = eventModel.status,
            created = eventModel.created,
            organizer = organizerStr,
            creator = createrStr,
            updated = eventModel.updated ?: "",
            start = startTimeMills,
            end = endTimeMills,
            timeZone = timeZone,
            sequence = eventModel.sequence ?: 0,
            transparency = eventModel.transparency ?: "",
            visibility = eventModel.visibility ?: "",
            recurrence = recurrenceStr,
            guestsCanInviteOthers = eventModel.guestsCanInviteOthers,
            guestsCanModify = eventModel.guestsCanModify ?: false,
            guestsCanSeeOtherGuests = eventModel.guestsCanSeeOtherGuests,
            phone = eventModel.phone ?: false,
            color = if (eventModel.color == 0) color else eventModel.color,
            isAllDay = isAllDay,
            startTime = sTime,
            endTime = eTime,
        )
    }

    /**
     * 根据事件的开始和结束时间，以及开始的日期，来构建事件（TaskBean）
     * !!! 不支持创建重复事件 !!!
     */
    private fun createTasks(
        startTimeMills: Long,
        endTimeMills: Long,
        currentStartDate: Calendar,
        isAllDay: Boolean,
        eventModel: EventData.EventModel
    ): MutableList<TaskBean> {
        val tasks = mutableListOf<TaskBean>()
        val startDateCalendar = java.util.Calendar.getInstance(TimeZone.getDefault())
        startDateCalendar.timeInMillis = startTimeMills
        val endDateCalendar = java.util.Calendar.getInstance(TimeZone.getDefault())
        endDateCalendar.timeInMillis = endTimeMills
        // Each instant is shifted by the zone and DST offsets read from the start calendar and
        // then divided by one day, giving a local day number since the epoch. For example, with a
        // +8 h offset and no DST, 23:00 UTC on day 0 gives (82,800,000 + 28,800,000) / 86,400,000
        // = 1. The end count also uses the start's offsets.
        val oneDay: Long = 86400000L
        // 开始日期的距离1970年天数
        val startDateDayCount =
            ((startTimeMills + (startDateCalendar.get(java.util.Calendar.ZONE_OFFSET)) + startDateCalendar.get(
                java.util.Calendar.DST_OFFSET
            )) / oneDay)
        // 结束日期的距离1970年天数. An all-day end is the midnight after its last day, so the moment
        // before it is counted.
        val endDateDayCount =
            ((endTimeMills - (if (isAllDay) 1 else 0) + (startDateCalendar.get(java.util.Calendar.ZONE_OFFSET)) + startDateCalendar.get(
                java.util.Calendar.DST_OFFSET
            )) / oneDay)
        // 判断是否是同一天的事情
        if (startDateDayCount == endDateDayCount) {
            // 只有一天的事情
            val taskBean = createTaskBean(currentStartDate, eventModel, startTimeMills, endTimeMills, 1, 1, isAllDay)
            // A single-day event gives one task with total 1 and current 1, keeping its real start
            // and end.
            tasks.add(taskBean)
        } else {
            // The count of days is inclusive: for example, start day 100 and end day 102 give
            // three tasks with order 1, 2 and 3.
            var currentDayCount = (endDateDayCount - startDateDayCount + 1).toInt()
            var order: Int = 1;// 事件顺序
            var startCalendar = currentStartDate
            for (i in 1..currentDayCount) {
                var taskBean: TaskBean
                if (!isAllDay) {
                    // On the first day of a timed span, the task runs from the real start to
                    // 23:59:59 on that day's date.
                    if (i == 1) {
                        taskBean = createTaskBean(
                            startCalendar,
                            eventModel,
                            startTimeMills,
                            TimeUtils.string2Millis(
                                "${startCalendar.toCalendarString()} 23:59:59", "yyyy-MM-dd hh:mm:ss"
                            ),
                            currentDayCount,
                            order,
                            false
                        )
                        tasks.add(taskBean)
                    } else if (i == currentDayCount) {
                        // On the last day, the task runs from 00:00:00 on that date to the real
                        // end.
                        taskBean = createTaskBean(
                            startCalendar,
                            eventModel,
                            TimeUtils.string2Millis(
                                "${startCalendar.toCalendarString()} 00:00:00", "yyyy-MM-dd hh:mm:ss"
                            ),
                            endTimeMills,
                            currentDayCount,
                            order,
                            false
                        )
                        tasks.add(taskBean)
                    } else {
                        // Middle days of a timed span are flagged all-day and carry the whole
                        // event's start and end, not that day's bounds.
                        taskBean =
                            createTaskBean(startCalendar, eventModel, startTimeMills, endTimeMills, currentDayCount, order, true)
                        tasks.add(taskBean)
                    }
                } else {
                    // In an all-day span, every day's task carries the full span; only the
                    // calendar day and the order differ.
                    taskBean =
                        createTaskBean(startCalendar, eventModel, startTimeMills, endTimeMills, currentDayCount, order, true)
                    tasks.add(taskBean)
                }
                // addDay's result is reassigned, so the next iteration places its task on the
                // following day.
                startCalendar = startCalendar.addDay(1)
                order++
            }
        }
        return tasks
    }

    // 通用（公共）创建taskBean的部分
    private fun createTaskBean(
        taskCalendar: Calendar,
        eventModel: EventData.EventModel,
        startTimeMills: Long,
        endTimeMills: Long,
        total: Int,
        current: Int,
        isAllDay: Boolean
    ): TaskBean {
        // All pieces of one event share its eventId and are told apart only by calendar and
        // curDay. A null color becomes 0. source gives a fixed label when the calendar id contains
        // the domain string in the check, and shows the raw calendar id otherwise.
        return TaskBean(
            authId = eventModel.authId,
            calendarId = eventModel.calendarId,
            eventId = eventModel.eventId,
            name = eventModel.summary,
            calendar = taskCalendar,
            color = eventModel.color ?: 0,
            startMills = startTimeMills,
            endMills = endTimeMills,
            isAllDay = isAllDay,
            location = eventModel.location,
            source = if (eventModel.calendarId.contains("messenger.example")) "FenneLin Calendar" else eventModel.calendarId,
            isShowStartLine = false,
            isShowEndLine = false,
            isShowDate = true,
            totalDay = total,
            curDay = current
        )
    }
}
