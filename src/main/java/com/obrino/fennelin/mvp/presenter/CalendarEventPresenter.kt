/*
 * Fetches one calendar event's details by id through ApiNetManager, moves the organizer to the
 * front of its attendee list and reports the outcome to a callback. The request passes through
 * RxHelper.singleModeThread and then a map step that does the reordering. It is then bound to the
 * caller's lifecycle and consumed by a NetObserver whose two branches both call result. On success
 * the flag is true, with the event info and an empty message. On failure it is false, with null
 * and the error text.
 */
package com.obrino.fennelin.mvp.presenter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.obrino.fennelin.MemoryManager
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.netmodule.model.calendar.CalendarMember
import com.obrino.fennelin.netmodule.model.calendar.ChatCalendarEventInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class CalendarEventPresenter{
    fun getEventInfo(context: Context, eventId:String, result:(Boolean, ChatCalendarEventInfo?,String)->Unit){
        MemoryManager.get("clickEventInfo")
        ApiNetManager.getChatCalendarEventInfo(eventId)
            .compose(RxHelper.singleModeThread())
            .map(Function<BaseModel<ChatCalendarEventInfo>, BaseModel<ChatCalendarEventInfo>> {
                // Move the organizer to the front of the attendee list
                if (it.isRequestSuccess()) {
                    val ofl = it.data.attendees
                    if (ofl != null && ofl.isNotEmpty()) {
                        var organizer: CalendarMember? = null
                        for (of in ofl) {
                            // A null organizer flag compares unequal to true, so that member is
                            // treated as not the organizer.
                            if (of.organizer == true) {
                                organizer = of
                                break
                            }
                        }
                        if (organizer != null){
                            // The reordered list is built in a new ArrayList and assigned back, so
                            // only the first flagged member moves: [A, B(organizer), C] becomes
                            // [B, A, C]. With no organizer, or a failed response, the data passes
                            // through unchanged.
                            val tempOfl = ArrayList<CalendarMember>()
                            tempOfl.addAll(ofl)
                            tempOfl.remove(organizer)
                            tempOfl.add(0, organizer)
                            it.data.attendees = tempOfl
                        }
                        return@Function it
                    }
                }

                return@Function it
            })
            .`as`(bindToLifecycle(context as LifecycleOwner))
            .subscribe(NetObserver({calendarEventInfo ->
                result(true, calendarEventInfo, "")
            },{ errorMsg->
                result(false, null, errorMsg)
            }))
    }
}
