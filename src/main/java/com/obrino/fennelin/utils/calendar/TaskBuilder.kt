/*
 * Turns one calendar event into a list of TaskBean pieces, one per day the event touches. Both
 * public entry points parse the start and end the same way and then hand off to createTasks.
 * createTasks turns the two timestamps into day indices and, for a multi-day span, steps a
 * Calendar forward one day per piece. createTaskBean copies the shared event fields into each
 * piece, along with that piece's time range, the piece count and its 1-based position.
 */
package com.obrino.fennelin.utils.calendar

import com.blankj.utilcode.util.TimeUtils
import com.zenderio.calendar.calendarview.Calendar
import com.obrino.fennelin.netmodule.model.calendar.EventData
import com.obrino.fennelin.netmodule.model.calendar.TaskBean

/**
 * Holds no state, so each call builds its own list.
 */
object TaskBuilder {


    fun createRepeatedTasks(
        eventModel: EventData.EventModel,
        calendar: Calendar
    ): List<TaskBean> {
        // The passed model is changed before any parsing, so recurringEventId stays set even if a
        // later !! throws.
        eventModel.recurringEventId = eventModel.eventId
        val isAllDay: Boolean
        val startTimeMills: Long
        val endTimeMills: Long

        // A start dateTime marks a timed event; without one it is all-day and
        // only the "yyyy-MM-dd" date is parsed. A missing field throws through the !!.
        if (eventModel.start!!.dateTime != null) {
            isAllDay = false
            startTimeMills = stringUTC2Millis(eventModel.start!!.dateTime!!)
            endTimeMills = stringUTC2Millis(eventModel.end!!.dateTime!!)
        } else {
            isAllDay = true
            startTimeMills = TimeUtils.string2Millis(eventModel.start!!.date!!, "yyyy-MM-dd")
            endTimeMills = TimeUtils.string2Millis(eventModel.end!!.date!!, "yyyy-MM-dd")
        }
        // The times come from the model and not from calendar, so every occurrence built this way
        // carries the same millisecond range and differs only in its starting Calendar.
        return createTasks(startTimeMills, endTimeMills, calendar, isAllDay, eventModel)
    }

    /**
     * Unlike createRepeatedTasks, this leaves recurringEventId untouched and takes the first day
     * from the parsed start time.
     */
    fun createUnrepeatedTasks(
        eventModel: EventData.EventModel
    ): List<TaskBean> {
        val isAllDay: Boolean
        val startTimeMills: Long
        val endTimeMills: Long
        val currentStartDate: Calendar

        if (eventModel.start!!.dateTime != null) {
            isAllDay = false
            startTimeMills = stringUTC2Millis(eventModel.start!!.dateTime!!)
            endTimeMills = stringUTC2Millis(eventModel.end!!.dateTime!!)
        } else {
            isAllDay = true
            startTimeMills = TimeUtils.string2Millis(eventModel.start!!.date!!, "yyyy-MM-dd")
            endTimeMills = TimeUtils.string2Millis(eventModel.end!!.date!!, "yyyy-MM-dd")
        }
        currentStartDate = millis2Calendar(startTimeMills)

        return createTasks(startTimeMills, endTimeMills, currentStartDate, isAllDay, eventModel)
    }

    private fun createTasks(
        startTimeMills: Long,
        endTimeMills: Long,
        currentStartDate: Calendar,
        isAllDay: Boolean,
        eventModel: EventData.EventModel
    ): List<TaskBean> {
        // Reassigned after each piece, so piece i is given the day i - 1 days after the first.
        var tempStartDate = currentStartDate
        val tasks = mutableListOf<TaskBean>()

        // 8-hour offset applied before splitting the timestamps into day indices
        val timeMillsOffset = 28800000L
        val millisPerDay = 24 * 60 * 60 * 1000L
        // Day indices come from the shifted timestamps. For example, 28800000 + 86400000 ms gives
        // index 1. An all-day end is the midnight after its last day, so the moment before it is
        // counted.
        val startDayIndex = (startTimeMills + timeMillsOffset) / millisPerDay
        val endDayIndex = (endTimeMills - (if (isAllDay) 1 else 0) + timeMillsOffset) / millisPerDay
        // Worked example for an all-day event: a start of -28800000 gives index 0, and an end of
        // 57600000 gives (57600000 - 1 + 28800000) / 86400000 = 0. That is one piece. Without the
        // -1 the end index would be 1, giving two pieces.
        if (startDayIndex == endDayIndex) {
            tasks += createTaskBean(
                tempStartDate,
                eventModel,
                startTimeMills,
                endTimeMills,
                1,
                1,
                isAllDay
            )
        } else {
            // Day indices 3 through 5 give size 3. An end index below the start index gives a size
            // of zero or less, so the loop does not run and an empty list is returned.
            val size = (endDayIndex - startDayIndex).toInt() + 1
            for (i in 1..size) {
                // Every all-day piece keeps the event's full range and differs from the others
                // only in its Calendar and position.
                if (isAllDay) {
                    tasks += createTaskBean(
                        tempStartDate,
                        eventModel,
                        startTimeMills,
                        endTimeMills,
                        size,
                        i,
                        true
                    )
                } else {
                    // A timed event spanning several days is split into pieces. The first piece
                    // ends at 23:59:59 of its first day and the last starts at 00:00:00 of its final day.
                    // Middle days keep the full range and are marked all-day.
                    when (i) {
                        1 -> {
                            // Worked example: with startDayIndex 0, the end is 86400000 - 28800000
                            // - 1000 = 57599000, one second before the shifted boundary of day 1.
                            tasks += createTaskBean(
                                tempStartDate,
                                eventModel,
                                startTimeMills,
                                (startDayIndex + 1) * millisPerDay - timeMillsOffset - 1000,
                                size,
                                i,
                                false
                            )
                        }
                        size -> {
                            // Worked example: with endDayIndex 2, the start is 172800000 -
                            // 28800000 = 144000000. A timed end that falls exactly on a boundary
                            // is counted in the next day, so this piece then has zero length.
                            tasks += createTaskBean(
                                tempStartDate,
                                eventModel,
                                endDayIndex * millisPerDay - timeMillsOffset,
                                endTimeMills,
                                size,
                                i,
                                false
                            )
                        }
                        else -> {
                            tasks += createTaskBean(
                                tempStartDate,
                                eventModel,
                                startTimeMills,
                                endTimeMills,
                                size,
                                i,
                                true
                            )
                        }
                    }
                }
                // The result of addDay is assigned back before the next piece is built.
                tempStartDate = tempStartDate.addDay(1)
            }
        }

        // Pieces are in day order, with current running from 1 to total.
        return tasks
    }

    /**
     * Arguments are passed by position, so their order must match the TaskBean constructor. The
     * three literal flags are the same for every piece.
     */
    private fun createTaskBean(
        taskCalendar: Calendar,
        eventModel: EventData.EventModel,
        startTimeMills: Long,
        endTimeMills: Long,
        total: Int,
        current: Int,
        isAllDay: Boolean
    ): TaskBean {
        // A null color becomes 0, and a calendarId containing "zenderio.com" is shown under a fixed
        // label.
        return TaskBean(
            eventModel.authId,
            eventModel.calendarId,
            eventModel.eventId,
            eventModel.summary,
            taskCalendar,
            eventModel.color ?: 0,
            startTimeMills,
            endTimeMills,
            isAllDay,
            eventModel.location,
            if (eventModel.calendarId.contains("zenderio.com")) "FenneLin Calendar" else eventModel.calendarId,
            false,
            false,
            true,
            total,
            current
        )
    }
}
