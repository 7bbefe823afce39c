/*
 * Represents one row of the task list: either a week header built from a list of day calendars, or
 * a single TaskBean. The constructor used decides the item type, and that type decides what
 * getCalendar and isContainCalendar look at.
 */
package com.zenderio.calendar.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenderio.calendar.calendarview.Calendar
import com.zenderio.calendar.tasklist.task.ITaskList
import com.zenderio.calendar.tasklist.task.TaskPool
import java.text.MessageFormat

class TaskListBean : MultiItemEntity, ITaskList<TaskBean> {

    private var weeks: List<Calendar> = ArrayList()

    private var weekOfYear: Int = 0

    private var week: String? = null

    private var task: TaskBean? = null

    /**
     * weeks must hold at least seven entries, because getWeekRange reads indices 0 and 6 straight
     * away. The weekOfMonth argument is stored as weekOfYear.
     */
    constructor(weekOfMonth: Int, weeks: List<Calendar>) {
        this.weeks = weeks
        this.weekOfYear = weekOfMonth
        this.week = getWeekRange()
    }

    constructor(task: TaskBean) {
        this.task = task
    }

    /**
     * Task rows return the task's own day, and header rows return the first day of their week.
     */
    fun getCalendar(): Calendar? {
        return when (itemType) {
            2 -> this.task!!.calendar
            1 -> this.weeks[0]
            else -> null
        }
    }

    private fun getWeekRange(): String {
        // For example, weekOfYear 5 with weeks[0] at month 1, day 29 and weeks[6] at month 2, day
        // 4 gives "Week 5 1/29 - 2/4".
        return MessageFormat.format(
            "Week {0} {1}/{2} - {3}/{4}",
            weekOfYear,
            weeks[0].month,
            weeks[0].day,
            weeks[6].month,
            weeks[6].day
        )
    }

    // 2 = single task row, 1 = week header row
    override fun getItemType(): Int {
        return if (this.task != null) {
            2
        } else {
            1
        }
    }

    fun isContainCalendar(type: TaskPool.TaskType, calendar: Calendar): Boolean {
        // TASK matches a task row on the same day, so a header row always gives false. WEEK uses
        // list contains, which depends on Calendar equality. All other types give false.
        return when (type) {
            TaskPool.TaskType.TASK -> {
                this.getTask()?.let { task->
                    task.calendar.isSameDay(calendar)
                } ?: false
            }
            TaskPool.TaskType.WEEK -> this.weeks.contains(calendar)
            else -> false
        }
    }

    override fun getWeekOfYear(): Int {
        return weekOfYear
    }

    override fun getTask(): TaskBean? {
        return task
    }

    override fun getWeek(): String? {
        return week
    }

    override fun toString(): String {
        return "TaskListBean(weeks=$weeks, weekOfYear=$weekOfYear)"
    }

}
