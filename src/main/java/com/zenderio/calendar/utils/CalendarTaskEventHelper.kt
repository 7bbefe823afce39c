/*
 * Builds month-long millisecond ranges, hands them to SplitTaskManager to load, and reads back the
 * cached events of the month containing a given time, optionally keeping only selected calendars.
 * filterCalendarMap is shared state, refilled asynchronously by initCalendarEvent and read by
 * getSelectedCalendarEvents, both under a lock on the map.
 */
package com.zenderio.calendar.utils

import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.zenderio.calendar.bean.DateTime
import com.zenderio.calendar.bean.SectionTaskModel
import com.zenderio.calendar.datacache.CalendarCacheHelper
import com.zenderio.calendar.task.SplitTaskManager
import io.reactivex.schedulers.Schedulers
import java.util.Calendar

object CalendarTaskEventHelper {

    /**
     * These are step values: 0 means only the month containing the time, while 1 and -1 are the
     * month deltas getDateTime adds per step.
     */
    val monthInitType = 0
    var monthNextType = 1
        private set
    var monthPrevType = -1
        private set


    /**
     * Maps calendar id to its selected flag. getSelectedCalendarEvents keeps only events whose
     * calendar maps to true; unknown ids count as false.
     */
    val filterCalendarMap = HashMap<String, Boolean>()

    /**
     * 根据时间设定范围
     */
    fun initCalendarEvent(monthOffset: Int, time: Long = System.currentTimeMillis()) {
        // The query runs on the io scheduler, so range building below proceeds at once.
        // getSelectedCalendarEvents sees the old or empty map until this callback clears and
        // refills it.
        DBHelper.getCalendars().subscribeOn(Schedulers.io())
            .subscribe({
                Log.d("Calendar", "initCalendar:${it.size}")
                synchronized(filterCalendarMap) {
                    filterCalendarMap.clear()
                    it.forEach {
                        filterCalendarMap[it.id] = it.selected ?: false
                    }
                }
            }, {
                Log.d("Calendar", "initCalendar error:", it)
            })
        // The final list is the current month first, then monthOffset months after time, then
        // monthOffset months before now. For example, offset 2 with time in May gives May, June,
        // July, April, March.
        var dateTimeList = getDateTime(time, monthOffset, monthNextType)
        dateTimeList.addAll(getDateTime(System.currentTimeMillis(), monthOffset, monthPrevType))
        dateTimeList.add(0, getCurrentMonth())
        Log.d("Calendar", "initCalendarEvent:${GsonUtils.toJson(dateTimeList)}")
        SplitTaskManager.startTask(dateTimeList)

    }

    fun getCalendarEvent(
        time: Long,
        monthOffset: Int,
        type: Int,
        success: (List<SectionTaskModel>,key:String) -> Unit
    ) {
        val dateTimeList = getDateTime(time, monthOffset, type)
        SplitTaskManager.startTask(dateTimeList)
        val month: DateTime = getCurrentMonth(time)
        val monthList = CalendarCacheHelper.getList(month.key)
        // When nothing is cached for the month, the caller gets an empty list, not null, alongside
        // the key.
        if (monthList.isNullOrEmpty()){
            success.invoke(ArrayList<SectionTaskModel>(),month.key)
        }else{
            success.invoke(monthList as List<SectionTaskModel>,month.key)
        }

    }

    fun getSelectedCalendarEvents(
        time: Long,
        monthOffset: Int,
        type: Int
    ):List<SectionTaskModel> {
        val dateTimeList = getDateTime(time, monthOffset, type)
        Log.d("getCalendarEvent1","getCalendarEvent1---xxxx--"+type+"--:"+dateTimeList.size)

        SplitTaskManager.startTask(dateTimeList)
        val month: DateTime = getCurrentMonth(time)
        val monthList = CalendarCacheHelper.getList(month.key)
        var realList = monthList ?: ArrayList()
        val needList = arrayListOf<SectionTaskModel>()
        // Entries that are not SectionTaskModel are skipped, and !! throws if a matching entry's
        // task chain is null.
        realList.forEach{
            if(it is SectionTaskModel){
                if (synchronized(filterCalendarMap) { filterCalendarMap[it.task!!.task!!.calendarId] }?:false){
                    needList.add(it)
                }
            }
        }
        // This log assumes the key splits on '_' into two millisecond values.
        val timeArr = month.key.split("_")
        Log.d("getCalendarEvent1","读取事件"+ TimeUtils.millis2String(time)+"--事件数量---"+type+"--:"+ TimeUtils.millis2String(timeArr[0].toLong())+"-:"+
                TimeUtils.millis2String(timeArr[1].toLong())+"  :"+needList.size)
        return needList
    }


    /**
     * 当前月份格式化
     */
    private fun getCurrentMonth(startTime: Long = System.currentTimeMillis()): DateTime {
        val currentDate: Calendar = Calendar.getInstance()
        currentDate.setTimeInMillis(startTime)
        currentDate.set(Calendar.DAY_OF_MONTH, 1)
        currentDate.set(Calendar.HOUR_OF_DAY, 0)
        currentDate.set(Calendar.MINUTE, 0)
        currentDate.set(Calendar.SECOND, 0)
        currentDate.set(Calendar.MILLISECOND, 0)
        val startTime = currentDate.timeInMillis
        Log.d("Calendar", "getCurrentMonth start:${currentDate.time}")
        // Moving to the last day after day 1 yields the inclusive end, e.g. a 30-day month spans
        // day 1 00:00:00.000 to day 30 23:59:59.999.
        currentDate.set(Calendar.DAY_OF_MONTH, currentDate.getActualMaximum(Calendar.DAY_OF_MONTH))
        currentDate.set(Calendar.HOUR_OF_DAY, 23)
        currentDate.set(Calendar.MINUTE, 59)
        currentDate.set(Calendar.SECOND, 59)
        currentDate.set(Calendar.MILLISECOND, 999)
        val endTime = currentDate.timeInMillis
        Log.d("Calendar", "getCurrentMonth start:${currentDate.time}")

        return DateTime(startTime, endTime)
    }

    /**
     * 按偏移的月数逐月生成时间范围
     */
    private fun getDateTime(startTime: Long, leftOffsetMonth: Int, monthNextType: Int): ArrayList<DateTime> {
        var result = ArrayList<DateTime>()
        // The parameter shadows the monthNextType property, so this compares the caller's step.
        if (monthNextType == monthInitType) {
            result.add(getCurrentMonth(startTime))
            return result
        }
        val instance: Calendar = Calendar.getInstance()
        instance.setTimeInMillis(startTime)
        (1..leftOffsetMonth).forEach {
            Log.d("Calendar", "getDateTime init:${monthNextType.times(it)}")
            // Steps accumulate on one Calendar, so months come nearest first. The day is reset to
            // 1 after add because add clamps, e.g. from day 31 into a 30-day month.
            instance.add(Calendar.MONTH, monthNextType)
            instance.set(Calendar.DAY_OF_MONTH, 1)
            instance.set(Calendar.HOUR_OF_DAY, 0)
            instance.set(Calendar.MINUTE, 0)
            instance.set(Calendar.SECOND, 0)
            instance.set(Calendar.MILLISECOND, 0)
            val startTime = instance.getTimeInMillis()
            instance.set(Calendar.DAY_OF_MONTH, instance.getActualMaximum(Calendar.DAY_OF_MONTH))
            instance.set(Calendar.HOUR_OF_DAY, 23)
            instance.set(Calendar.MINUTE, 59)
            instance.set(Calendar.SECOND, 59)
            instance.set(Calendar.MILLISECOND, 999)
            val endTime = instance.getTimeInMillis()
            // Index it - 1 always equals the current size, so this appends.
            result.add(it - 1,DateTime(startTime, endTime))
        }
        return result
    }


}
