/*
 * Models one row of the calendar task list, which is either a week header built from a week's
 * Calendar days or a single TaskBean. The constructor used fixes the item type. That type decides
 * what calendar returns and what isContainCalendar compares against.
 */
package com.obrino.fennelin.netmodule.model.calendar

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
     * weeks needs at least seven entries, because getWeekRange reads indexes 0 and 6.
     */
    constructor(weekOfMonth: Int, weeks: List<Calendar>) {
        this.weeks = weeks
        this.weekOfYear = weekOfMonth
        this.week = getWeekRange()
    }

    constructor(task: TaskBean) {
        this.task = task
    }

    val calendar: Calendar?
        get() = when (itemType) {
            2 -> task!!.calendar
            1 -> weeks[0]
            else -> null
        }

    private fun getWeekRange(): String {
        // For example, weekOfYear 12 with first day 3/18 and last day 3/24 gives "Week 12 3/18 -
        // 3/24".
        return MessageFormat.format(
            "Week {0} {1}/{2} - {3}/{4}",
            weekOfYear,
            weeks[0].month,
            weeks[0].day,
            weeks[6].month,
            weeks[6].day
        )
    }

    // 2: task item, 1: week item
    override fun getItemType(): Int {
        // SectionTaskModel.getItemType and the calendar getter both rely on these two values.
        return if (task != null) 2
        else 1
    }

    /**
     * 根据日历判断是否存在
     * */
    fun isContainCalendar(type: TaskPool.TaskType, calendar: Calendar): Boolean {
        return when (type) {
            // The !! means TASK must only be asked of a task row. WEEK asked of a task row returns
            // false, because its weeks list stays empty.
            TaskPool.TaskType.TASK -> task!!.calendar.isSameDay(calendar)
            TaskPool.TaskType.WEEK -> weeks.contains(calendar)
            else -> false
        }
    }

    /**
     * 获取是一年中的第几周的Week数据
     * */
    override fun getWeekOfYear(): Int {
        return weekOfYear
    }

    /**
     * 获取Task
     * 当且仅当一周无事件时调用需要注意判空
     * */
    override fun getTask(): TaskBean? {
        return task
    }

    /**
     * 获取一周的Range
     * */
    override fun getWeek(): String? {
        return week
    }

    override fun toString(): String {
        return "TaskListBean(weeks=${weeks.toString()}, weekOfYear=$weekOfYear)"
    }
}
