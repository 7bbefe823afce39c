/*
 * Loads the editable calendars from the local database and flattens them into one list for a
 * sectioned picker. A header entry is inserted whenever calendarType differs from the previous
 * item's type. The finished list goes to the success callback after RxHelper's thread switch, and
 * failures go to the error callback.
 */
package com.obrino.fennelin.mvp.presenter

import com.zenderio.calendar.bean.CalendarBean
import com.zenderio.calendar.utils.DBHelper
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.netmodule.RxHelper

class SelectCalendarPresenter(view: BaseMvpView) : BasePresenterImpl<BaseMvpView>(view) {
    fun getCalendar(
            success: (List<CalendarBean>) -> Unit,
            error: (Throwable) -> Unit) {
        DBHelper.getEditCalendars()
                .map {
                    val data = arrayListOf<CalendarBean>()
                    // Starting at -1, which none of the handled types equals, makes the first
                    // calendar always trigger the header check.
                    var calendarType = -1
                    it.forEach {
                        // Headers follow changes from the previous item, so the input must already
                        // be grouped by type: types 0,0,1 give header,item,item,header,item, but
                        // 0,1,0 would give three headers.
                        if (calendarType != it.calendarType) {
                            calendarType = it.calendarType
                            // Insert a section header before the first calendar of each type
                            when (calendarType) {
                                0 -> {
                                    // Header entries carry only a name and type = 1, unlike the
                                    // calendar items themselves.
                                    data.add(CalendarBean(name = "From Loop", type = 1))
                                }
                                1 -> {
                                    data.add(CalendarBean(name = "From Phone", type = 1))
                                }
                                2 -> {
                                    data.add(CalendarBean(name = "Other Calendar", type = 1))
                                }
                            }
                            data.add(it)
                        } else {
                            data.add(it)
                        }
                    }
                    data
                }
                .compose(RxHelper.singleModeThreadForSingle())
                .subscribe(
                        {
                            success(it)
                        }, {
                    error(it)
                })

    }
}
