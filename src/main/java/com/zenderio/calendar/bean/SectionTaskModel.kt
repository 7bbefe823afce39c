/*
 * Wraps either a section header or a TaskListBean row so a sectioned, multi-type list adapter can
 * show it. Each instance keeps the Calendar its row belongs to.
 */
package com.zenderio.calendar.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.SectionMultiEntity
import com.zenderio.calendar.calendarview.Calendar

class SectionTaskModel : SectionMultiEntity<TaskListBean>, MultiItemEntity {

    var task: TaskListBean? = null

    /**
     * The property getter is renamed on the JVM so it does not clash with the explicit
     * getMonthCalendar() below.
     */
    @get:JvmName("monthCalendar")
    var monthCalendar: Calendar? = null

    fun getMonthCalendar(): Calendar? = monthCalendar

    /**
     * Only year, month and day are copied into a new Calendar, so later changes to the caller's
     * object do not reach this header.
     */
    constructor(isHeader: Boolean, header: String, calendar: Calendar) : super(isHeader, header) {
        val copy = Calendar()
        copy.year = calendar.year
        copy.month = calendar.month
        copy.day = calendar.day
        monthCalendar = copy
    }

    constructor(taskListBean: TaskListBean) : super(taskListBean) {
        this.task = taskListBean
        this.monthCalendar = taskListBean.getCalendar()
    }

    override fun getItemType(): Int {
        // Headers carry no task and report -1. Rows take the wrapped TaskListBean's type, which is
        // 1 or 2.
        return task?.itemType ?: -1
    }

    override fun toString(): String {
        return "SectionTaskModel(task=$task, monthCalendar=$monthCalendar)\n"
    }
}
