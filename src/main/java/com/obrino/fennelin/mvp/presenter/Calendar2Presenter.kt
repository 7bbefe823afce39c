/*
 * Builds the drawer's calendar list from the local database and inserts section-header beans
 * between groups of calendars. The mapping runs on the io scheduler; result or error is then
 * called on the main thread, and errors are logged first.
 */
package com.obrino.fennelin.mvp.presenter

import com.zenderio.calendar.bean.CalendarBean
import com.zenderio.calendar.utils.DBHelper
import com.obrino.fennelin.widget.dialog.drawer.CalendarDrawerView

import android.graphics.Color
import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class Calendar2Presenter(view : CalendarDrawerView){

    fun getCalendarList(error: ((Throwable)->Unit), result : ((List<CalendarBean>)->Unit)){
        DBHelper.getCalendars()
                .map {
                    val cals = arrayListOf<CalendarBean>()
                    // No loop calendars present: add the loop header and a placeholder entry
                    if(it.isNotEmpty() && (it[0].calendarType == 1
                                    || it[0].calendarType == 2)){
                        cals.add(CalendarBean(type = 1, name = "From Loop"))
                        cals.add(CalendarBean(type = 0, color = Color.GREEN, name = "Loop Calendar"))
                    }
                    // -1 matches none of the known types, so the first item always counts as a
                    // change of group.
                    var lastCalendarType = -1
                    it.forEach { item ->
                        if(lastCalendarType != item.calendarType){
                            lastCalendarType = item.calendarType
                            // Types outside 0 to 2 get no header, but their items are still added.
                            when(lastCalendarType){
                                0 -> {cals.add(CalendarBean(type = 1, name = "From Loop"))}
                                1 -> {cals.add(CalendarBean(type = 1, name = "From Phone"))}
                                2 -> {cals.add(CalendarBean(type = 2, name = "Other Calendar"))}
                            }
                        }
                        // Each real calendar is marked type 0, which sets it apart from the header
                        // beans of type 1 or 2.
                        item.type = 0
                        cals.add(item)
                    }
                    // An empty input leaves this at -1 and gives an empty list. For input types
                    // [1, 1], the output is From Loop, Loop Calendar, From Phone, both items, and
                    // then this Other Calendar header with nothing under it.
                    if(lastCalendarType == 1){
                        cals.add(CalendarBean(type = 2, name = "Other Calendar"))
                    }
                    cals as List<CalendarBean>
                }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({result(it)}, {Log.e("Calendar2Presenter", "-error:", it);error(it);})

    }
}
