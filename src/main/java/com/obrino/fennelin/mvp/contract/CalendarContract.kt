/*
 * Declares the calendar screen's contract: the view holds four mutable lists (calendars,
 * authorized accounts, repeated and unrepeated events) and is told to redraw through updateData,
 * while the presenter's methods fetch accounts, calendars and events and create or delete events.
 */
package com.obrino.fennelin.mvp.contract

import com.zenderio.calendar.bean.AuthAccountModel
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import com.obrino.fennelin.netmodule.model.calendar.CalendarData
import com.obrino.fennelin.netmodule.model.calendar.CalendarEventDetailModel
import com.obrino.fennelin.netmodule.model.calendar.EventData

interface CalendarContract {
    interface View : BaseMvpView {

        var calendarList : ArrayList<CalendarData.CalendarModel>

        var authAccountList: ArrayList<AuthAccountModel>

        var repeatedEventList : ArrayList<EventData.EventModel>

        var unrepeatedEventList : ArrayList<EventData.EventModel>

        fun updateData()

        /**
         * Takes the same three ids as Presenter.deleteEvent, without the list position.
         */
        fun deleteItem(authId : String?, calendarId : String, eventId : String)

    }

    interface Presenter : BasePresenter<View> {

        fun getAllAccount()

        /**
         * authId is nullable here and in every other method of this contract that takes it; page
         * and sync tokens are passed separately.
         */
        fun getUserCalendarList(authId : String?, calendarListPageToken : String?, calendarListSyncToken : String?)

        fun getCalendarEvents(calendarId : String, authId : String?, eventListPageToken : String?, eventListSyncToken : String?)

        fun createEvent(calendarId : String, calendarEventDetailModel: CalendarEventDetailModel)

        fun deleteEvent(authId: String?, calendarId: String, eventId: String, position: Int)

    }
}
