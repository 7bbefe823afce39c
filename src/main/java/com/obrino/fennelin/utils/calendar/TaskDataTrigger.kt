/*
 * Builds a sectioned, week-grouped list model for a month and fills it with occurrences of
 * repeating events. The month builders emit a header row for the month's first day, followed by
 * one row per week entry from DateProvide. withMergeSequence sorts such rows together with event
 * rows by monthCalendar, and addLine then flags runs of type-2 rows that share a monthCalendar so
 * they link up. Each getEvery*Tasks function parses the event start and checks the receiver's
 * month against it. It expands matching days through CalendarEventHelper.createRepeatedTasks,
 * returns the rows inside the month and passes the rows outside it to action.
 */
package com.obrino.fennelin.utils.calendar

import com.zenderio.calendar.bean.SectionTaskModel
import com.zenderio.calendar.bean.TaskBean
import com.zenderio.calendar.bean.TaskListBean
import com.zenderio.calendar.calendarview.Calendar
import com.zenderio.calendar.calendarview.CalendarUtil
import com.zenderio.calendar.calendarview.DateProvide
import com.obrino.fennelin.netmodule.model.calendar.EventData
import java.text.ParseException

fun Calendar.getDefaultTasks(weekStart: Int, ): MutableList<SectionTaskModel> {
    val tasks = mutableListOf<SectionTaskModel>()
    // Only the receiver's year and month are read; the header uses a fresh copy pinned to day 1,
    // so the receiver is not modified.
    val monthCalendar = Calendar().apply { this.year = this@getDefaultTasks.year ; this.month = this@getDefaultTasks.month ; this.day = 1; }
    tasks.add(SectionTaskModel(true, monthCalendar.month.getMonthAbridge(),monthCalendar))
    // Each week entry becomes one row, with its key converted by toInt and its value kept as
    // given.
    DateProvide.obtainCurrentWeekOfMonthToCount(this.year, this.month, weekStart).forEach { entry ->
        val tasksListBean = TaskListBean(entry.key.toInt(), entry.value)
        tasks.add(SectionTaskModel(tasksListBean))
    }
    return tasks
}

/**
 * Same layout as getDefaultTasks, for the month after the receiver; December rolls over to January
 * of the next year.
 */
fun Calendar.getNextTasks( weekStart: Int, ): MutableList<SectionTaskModel> {
    val tasks = mutableListOf<SectionTaskModel>()
    val nextMonthCalendar = getNextMonthCalendar()
    tasks.add(SectionTaskModel(true, nextMonthCalendar.month.getMonthAbridge(),nextMonthCalendar))
    DateProvide.obtainCurrentWeekOfMonthToCount(nextMonthCalendar.year, nextMonthCalendar.month, weekStart).forEach { entry ->
        val tasksListBean = TaskListBean(entry.key.toInt(), entry.value)
        tasks.add(SectionTaskModel(tasksListBean))
    }
    return tasks
}

/**
 * Same layout for the month before the receiver; January rolls back to December of the previous
 * year.
 */
fun Calendar.getPreTasks( weekStart: Int, ): MutableList<SectionTaskModel> {
    val tasks = mutableListOf<SectionTaskModel>()
    val lastMonthCalendar = getLastMonthCalendar()
    tasks.add(SectionTaskModel(true, lastMonthCalendar.month.getMonthAbridge(),lastMonthCalendar))
    DateProvide.obtainCurrentWeekOfMonthToCount(lastMonthCalendar.year, lastMonthCalendar.month, weekStart).forEach { entry ->
        val tasksListBean = TaskListBean(entry.key.toInt(), entry.value)
        tasks.add(SectionTaskModel(tasksListBean))
    }
    return tasks
}

fun List<SectionTaskModel>.withMergeSequence(schedulesTasks: List<SectionTaskModel>): MutableList<SectionTaskModel>{
    // The + makes a new list, so neither input is changed.
    val result = this.toMutableList() + schedulesTasks
    val resultList = result.toMutableList()
    if (resultList.size > 1){
        // compareValues puts rows with a null monthCalendar first; the sort is stable, so equal
        // rows keep their order, with this list's rows ahead of schedulesTasks rows.
        resultList.sortWith { o1: SectionTaskModel ,o2: SectionTaskModel -> compareValues(o1.monthCalendar,o2.monthCalendar)}
    }
    return resultList
}


/**
 * Two passes compare each type-2 row with the last type-2 row seen. Within a run of equal
 * monthCalendar values, every row except the first hides its date and shows a start line, and
 * every row except the last shows an end line. Example: A, A, B gives the first A an end line, the
 * second A a start line and no date, and B nothing. Rows of other types are skipped. A type-2 row
 * without a task or inner task throws at the !! accesses.
 */
fun List<SectionTaskModel>.addLine(){
    var lastCalendar: Calendar? = null
    this.forEach {sectionTaskModel ->
        if (sectionTaskModel.itemType == 2) {
            if (lastCalendar == null) {
                // 如果上一个月份为null，更新为当前月份
                lastCalendar = sectionTaskModel.monthCalendar
            } else if (lastCalendar == sectionTaskModel.monthCalendar) {
                // 如果上一个月份与当前月份相同，隐藏日期，显示起始线
                sectionTaskModel.task!!.task!!.isShowStartLine = true
                sectionTaskModel.task!!.task!!.isShowDate = false
            } else {
                lastCalendar = sectionTaskModel.monthCalendar
            }
        }
    }
    // Reset so the backward pass starts a new run at the end of the list.
    lastCalendar = null
    this.asReversed().forEach {sectionTaskModel ->
        if (sectionTaskModel.itemType == 2) {
            if (lastCalendar == null) {
                lastCalendar = sectionTaskModel.monthCalendar
            } else if (lastCalendar == sectionTaskModel.monthCalendar) {
                sectionTaskModel.task!!.task!!.isShowEndLine = true
            } else {
                lastCalendar = sectionTaskModel.monthCalendar
            }
        }
    }
    this.asReversed()
}

/**
 * Returns a new Calendar on day 1 of the following month, e.g. month 5 gives month 6 of the same
 * year and month 12 gives month 1 of year + 1.
 */
fun Calendar.getNextMonthCalendar(): Calendar {
    val calendar = Calendar()
    if (this.month == 12){
        calendar.year = this.year + 1
        calendar.month = 1
        calendar.day = 1
    }else{
        calendar.year = this.year
        calendar.month = this.month + 1
        calendar.day = 1
    }
    return calendar
}

/**
 * Mirror of getNextMonthCalendar: month 1 gives month 12 of year - 1.
 */
fun Calendar.getLastMonthCalendar(): Calendar {
    val calendar = Calendar()
    if (this.month == 1){
        calendar.year = this.year - 1
        calendar.month = 12
        calendar.day = 1
    }else{
        calendar.year = this.year
        calendar.month = this.month - 1
        calendar.day = 1
    }
    return calendar
}


/**
 * 处理每天重复的事件
 */
@Throws(ParseException::class)
fun Calendar.getEveryDayTasks( weekStart: Int,eventModel: EventData.EventModel,action: (List<SectionTaskModel>) -> Unit): MutableList<SectionTaskModel> {
    // Daily repeats: each day of the receiver's month on or after the start gets occurrences.
    val tasks = mutableListOf<TaskBean>()
    val outTasks = mutableListOf<SectionTaskModel>()
    // With a dateTime the start is parsed from it as UTC, otherwise from the all-day date.
    // A missing field throws.
    val eventDateTimeStr = if (eventModel.start!!.dateTime != null){
        stringUTC2Calender(eventModel.start!!.dateTime!!)
    }else{
        dateString2Calendar(eventModel.start!!.date!!)
    }

    // Proceeds when the event starts in the receiver's month or the receiver is on or after the
    // start; otherwise an empty list is returned and action is not called.
    if ((eventDateTimeStr.year == year && eventDateTimeStr.month == month) || compareTo(eventDateTimeStr) >= 0) {
        // 公历月天数
        for (calendar in DateProvide.obtainMonth(year,month,weekStart))
            if (calendar.year == year && calendar.month == month && calendar >= eventDateTimeStr) {
                tasks.addAll(CalendarEventHelper.createRepeatedTasks(eventModel, calendar))
            }
        // Occurrences from createRepeatedTasks that fall outside this month go to action instead
        // of the returned list.
        val outMonthSectionTaskModels = mutableListOf<SectionTaskModel>()
        tasks.forEach {taskBean ->
            if (taskBean.calendar.year == year && taskBean.calendar.month == month) {
                outTasks.add(SectionTaskModel(TaskListBean(taskBean)))
            } else {
                outMonthSectionTaskModels.add(SectionTaskModel(TaskListBean(taskBean)))
            }
        }

        action(outMonthSectionTaskModels)
    }

    return outTasks
}

/**
 * 处理每周重复的事件
 */
@Throws(ParseException::class)
fun Calendar.getEveryWeekTasks( weekStart: Int, eventModel: EventData.EventModel,action: (List<SectionTaskModel>) -> Unit): MutableList<SectionTaskModel> {
    val tasks = mutableListOf<TaskBean>()
    val outTasks = mutableListOf<SectionTaskModel>()
    val eventDateTimeStr = if (eventModel.start!!.dateTime != null) {
        stringUTC2Calender(eventModel.start!!.dateTime!!)
    } else {
        dateString2Calendar(eventModel.start!!.date!!)
    }

    if ((eventDateTimeStr.year == year && eventDateTimeStr.month == month) || compareTo(eventDateTimeStr) >= 0) {
        // The start's weekday is stored so that each week below can be matched against it.
        eventDateTimeStr.week = CalendarUtil.getWeekFormCalendar(eventDateTimeStr)
        val startTime = DateProvide.obtainCurrentWeekOfMonthToCount(getLastMonthCalendar().year,getLastMonthCalendar().month,weekStart)

        val obtainCurrentWeekOfMonthToCount = DateProvide.obtainCurrentWeekOfMonthToCount(year,month,weekStart).toMutableList()
        // The previous month's last week entry is put first, giving one more week to search; days
        // outside this month are dropped by the check below.
        obtainCurrentWeekOfMonthToCount.add(0,startTime.last())
        // 公历月周数

        obtainCurrentWeekOfMonthToCount.forEach { entry ->
            val calendar = entry.value.first { CalendarUtil.getWeekFormCalendar(it) == eventDateTimeStr.week }
            // The first call above throws NoSuchElementException if a week has no day with the
            // start's weekday.
            if (calendar.year == year && calendar.month == month && calendar >= eventDateTimeStr) {
                tasks.addAll(CalendarEventHelper.createRepeatedTasks(eventModel, calendar))
            }
        }

        val outMonthSectionTaskModels = mutableListOf<SectionTaskModel>()
        tasks.forEach {taskBean ->
            if (taskBean.calendar.year == year && taskBean.calendar.month == month) {
                outTasks.add(SectionTaskModel(TaskListBean(taskBean)))
            } else {
                outMonthSectionTaskModels.add(SectionTaskModel(TaskListBean(taskBean)))
            }
        }

        // Called once per pass through this branch, with an empty list when every occurrence lies
        // inside the month.
        action(outMonthSectionTaskModels)
    }

    return outTasks
}

/**
 * 处理每月重复的事件
 */
@Throws(ParseException::class)
fun Calendar.getEveryMonthTasks( eventModel: EventData.EventModel,action: (List<SectionTaskModel>) -> Unit): MutableList<SectionTaskModel> {
    // Monthly repeats: the start's day-of-month, placed in the receiver's month.
    val tasks = mutableListOf<TaskBean>()
    val outTasks = mutableListOf<SectionTaskModel>()
    val eventDateTimeStr = if (eventModel.start!!.dateTime != null){
        stringUTC2Calender(eventModel.start!!.dateTime!!)
    }else{
        dateString2Calendar(eventModel.start!!.date!!)
    }
    val monthDaysCount = CalendarUtil.getMonthDaysCount(year, month)
    // If the month is shorter than the start's day, e.g. a start on the 31st against a 30-day
    // month, no occurrence is built and action is not called.
    if ((eventDateTimeStr.year == year && eventDateTimeStr.month == month) || compareTo(eventDateTimeStr) >= 0) {
        // 公历月天数
        if (monthDaysCount >= eventDateTimeStr.day) {
            val getCalendar = getCalendar(year, month, eventDateTimeStr.day)
            tasks.addAll(CalendarEventHelper.createRepeatedTasks(eventModel, getCalendar))

            val outMonthSectionTaskModels = mutableListOf<SectionTaskModel>()
            tasks.forEach {taskBean ->
                if (taskBean.calendar.year == year && taskBean.calendar.month == month) {
                    outTasks.add(SectionTaskModel(TaskListBean(taskBean)))
                } else {
                    outMonthSectionTaskModels.add(SectionTaskModel(TaskListBean(taskBean)))
                }
            }

            action(outMonthSectionTaskModels)
            return outTasks
        }

    }

    return outTasks
}

/**
 * 处理每年重复的事件
 */
@Throws(ParseException::class)
fun Calendar.getEveryYearTasks( eventModel: EventData.EventModel,action: (List<SectionTaskModel>) -> Unit): MutableList<SectionTaskModel> {
    // Yearly repeats: the start's month and day, only when the receiver is in the start's month.
    val tasks = mutableListOf<TaskBean>()
    val outTasks = mutableListOf<SectionTaskModel>()
    val eventDateTimeStr = if (eventModel.start!!.dateTime != null){
        stringUTC2Calender(eventModel.start!!.dateTime!!)
    }else{
        dateString2Calendar(eventModel.start!!.date!!)
    }
    val monthDaysCount = CalendarUtil.getMonthDaysCount(year, month)
    // Only the year is compared; in the start year the single candidate is the start's own date.
    if (year >= eventDateTimeStr.year) {
        // 公历月天数
        if (this.month == eventDateTimeStr.month && monthDaysCount >= eventDateTimeStr.day) {
            // A start on day 29 of month 2 yields nothing in years where that month has 28 days.
            val getCalendar = getCalendar(year, month, eventDateTimeStr.day)
            tasks.addAll(CalendarEventHelper.createRepeatedTasks(eventModel, getCalendar))
            val outMonthSectionTaskModels = mutableListOf<SectionTaskModel>()
            tasks.forEach {taskBean ->
                if (taskBean.calendar.year == year && taskBean.calendar.month == month) {
                    outTasks.add(SectionTaskModel(TaskListBean(taskBean)))
                } else {
                    outMonthSectionTaskModels.add(SectionTaskModel(TaskListBean(taskBean)))
                }
            }

            action(outMonthSectionTaskModels)
        }

    }

    return outTasks
}
