/*
 * Wraps either a header string or a TaskListBean row for a sectioned, multi-type list. Each item
 * keeps a month Calendar so rows can be grouped by month.
 */
package com.obrino.fennelin.netmodule.model.calendar

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.SectionMultiEntity
import com.zenderio.calendar.calendarview.Calendar

class SectionTaskModel : SectionMultiEntity<TaskListBean>, MultiItemEntity {
    var task: TaskListBean? = null
    var monthCalendar: Calendar?=null

    /**
     * Copies only year and month into a new Calendar, so later changes to the caller's instance do
     * not reach it.
     */
    constructor(isHeader: Boolean,header:String,calendar:Calendar) : super(isHeader,header) {
        val newCal = Calendar()
        newCal.year = calendar.year
        newCal.month = calendar.month
        this.monthCalendar = newCal
    }

    constructor(task: TaskListBean) : super(task) {
        this.task = task
        this.monthCalendar = task.calendar
    }

    override fun getItemType(): Int {
        // Header items have no task, so they report -1. Rows report their TaskListBean type.
        return task.takeIf { it !=null }?.itemType ?: -1
    }

    override fun toString(): String {
        return "SectionTaskModel(task=$task, monthCalendar=$monthCalendar)"+"\n"
    }
}
