/*
 * Converts calendar data between the app's bean types. A CalendarEventBean becomes the
 * SectionTaskModel, TaskListBean and TaskBean nesting used by the agenda. A SectionTaskModel is
 * unpacked into a WeekViewEvent for the week view, with the list converter giving each one a
 * numeric id built from year, month and position.
 */
package com.zenderio.calendar.utils

import android.graphics.Color
import com.zenderio.calendar.bean.CalendarEventBean
import com.zenderio.calendar.bean.SectionTaskModel
import com.zenderio.calendar.bean.TaskBean
import com.zenderio.calendar.bean.TaskListBean
import com.zenderio.calendar.weekview.WeekViewEvent
import java.util.Calendar

object BeanConver {


    fun converSectionTaskModel(
        bean: CalendarEventBean,
        total: Long,
        current: Int
    ): SectionTaskModel {
        // Date fields come from the start time in the default time zone, and MONTH is 0-based,
        // hence the +1.
        val calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = bean.start
        var dateTime = com.zenderio.calendar.calendarview.Calendar()
        dateTime.year = calendar.get(Calendar.YEAR)
        dateTime.month = calendar.get(Calendar.MONTH) + 1
        dateTime.day = calendar.get(Calendar.DAY_OF_MONTH)
        // DAY_OF_WEEK runs 1..7 from Sunday; week is 0..6, the agenda's index into week_string_array.
        dateTime.week = calendar.get(Calendar.DAY_OF_WEEK) - 1
        // The display name falls back to the calendar id. A phone calendar with a non-empty
        // account uses the account instead, and because that check runs last it wins over the
        // local-planner rename.
        var calendarName = bean.calendarId
        if (calendarName?.contains("planner.example") == true) {
            calendarName = "Local Planner"
        }
        if (bean.phone == true) {
            if (!bean.account.isNullOrEmpty()) {
                calendarName = bean.account ?: ""
            }
        }
        // isAllDay!! throws if the bean leaves it null, and total is truncated to Int.
        val event = TaskBean(
            bean.authId,
            bean.calendarId,
            bean.eventId,
            bean.summary,
            dateTime,
            bean.color ?: Color.LTGRAY,
            bean.start,
            bean.end,
            bean.isAllDay!!,
            bean.location,
            calendarName
            ,isShowStartLine = false,isShowEndLine = false
           ,isShowDate = true,totalDay = total.toInt(),curDay = current
        )

        val task = TaskListBean(event)
        return SectionTaskModel(
            task
        )
    }

    fun converListWeekViewEvent(beans: List<SectionTaskModel>,year:Int,month:Int):MutableList<WeekViewEvent>{
        return ArrayList<WeekViewEvent>().apply {
            // The id is the decimal concatenation of year, two-digit month and index, e.g. year
            // 12, month 3, index 5 gives "12035". toInt throws NumberFormatException once the
            // string exceeds Int range.
            beans.forEachIndexed{ index, sectionTaskModel ->
                add(converWeekViewEvent(sectionTaskModel,"${year}${"%02d".format(month)}${index}".toInt() ))
            }
        }
    }

    fun converWeekViewEvent(bean: SectionTaskModel, index: Int): WeekViewEvent {
        val startTime: Calendar =Calendar.getInstance()
        startTime.timeInMillis = bean.task!!.task!!.startMills
        val endTime: Calendar = Calendar.getInstance()
        endTime.timeInMillis =  bean.task!!.task!!.endMills
        var event  =  WeekViewEvent(index, bean.task!!.task!!.eventId,bean.task!!.task!!.name,bean.task!!.task!!.location, startTime, endTime, bean.task!!.task!!.isAllDay)
        event.source = bean.task!!.task!!.source
        // A color of 0 is treated as unset and drawn blue.
        event.color = if( bean.task!!.task!!.color==0) Color.BLUE  else  bean.task!!.task!!.color
        return  event
    }

}
