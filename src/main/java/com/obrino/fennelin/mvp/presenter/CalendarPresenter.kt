/*
 * Gathers calendars from every linked account into the view, then requests events for each one.
 * getAllAccount stores the accounts in the view and requests a calendar list for each non-revoked
 * account, plus one list with no authId. getUserCalendarList follows page tokens, appends items to
 * the view's calendarList and counts finished accounts in accountNum. Once all of them are
 * counted, getCalendarEvents runs for each calendar. Event creation and deletion are single
 * requests whose errors are logged.
 */
package com.obrino.fennelin.mvp.presenter

import com.blankj.utilcode.util.LogUtils
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.mvp.contract.CalendarContract
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.calendar.CalendarEventDetailModel
import io.reactivex.functions.Consumer

class CalendarPresenter(view: CalendarContract.View) :
    BasePresenterImpl<CalendarContract.View>(view), CalendarContract.Presenter {
    /**
     * Counts the accounts whose calendar list has reached its last page; it is matched against the
     * non-revoked account count plus one.
     */
    private var accountNum = 0;
    private var calendarNum = 0
    override fun getCalendarEvents(
        calendarId: String,
        authId: String?,
        eventListPageToken: String?,
        eventListSyncToken: String?
    ) {
        view?.updateData()
    }

    override fun getUserCalendarList(
        authId: String?,
        calendarListPageToken: String?,
        calendarListSyncToken: String?
    ) {
        ApiNetManager
            .getUserCalendarList(
                authId, 1000, calendarListPageToken,
                calendarListSyncToken
            )
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe(
                NetObserver({
                    // A null pageToken marks the last page, so the account counts as finished;
                    // otherwise the next page is fetched with the same authId and this handler
                    // runs again for it.
                    if (it.pageToken == null) {
                        accountNum++
                    } else {
                        getUserCalendarList(authId, it.pageToken, it.syncToken)
                    }
                    it.items?.let {
                        if (it.isNotEmpty()) {
                            view?.calendarList?.addAll(it)
                        }
                    }
                    // One extra list request is made for the default account (null authId)
                    if (accountNum == view?.authAccountList!!.count { !it.revoked } + 1) {
                        view?.calendarList?.forEach {
                            getCalendarEvents(it.calendarId, it.authId, null, null)
                        }
                    }
                }) {
                    LogUtils.e("calendar", it)
                })
    }

    override fun getAllAccount() {
        ApiNetManager.getAuthList().compose(RxHelper.singleModeThread()).`as`(bindToLifecycle())
            .subscribe(NetObserver({
                if (it.isNotEmpty()) {
                    // Accounts, revoked ones included, go into the view before any calendar
                    // request starts, so the completion count in getUserCalendarList can read
                    // them.
                    view?.authAccountList!!.addAll(it)
                    for (model in it) {
                        if (!model.revoked) {
                            getUserCalendarList(model.authId, null, null)
                        }
                    }
                }
                // This runs even when no accounts came back, so the null-authId list is requested
                // on every successful response.
                getUserCalendarList(null, null, null)
            }, {
                LogUtils.e("calendar", it)
            }))
    }

    override fun createEvent(calendarId: String, calendarEventDetailModel: CalendarEventDetailModel) {
        ApiNetManager.createEvent(calendarId, calendarEventDetailModel).compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle()).subscribe(NetObserver({
            }, {
                LogUtils.e("calendar", it)
            }))
    }
    override fun deleteEvent(authId: String?, calendarId: String, eventId: String, position: Int) {
        ApiNetManager.deleteEvent(authId, calendarId, eventId).compose(RxHelper.singleModeThread()).`as`(bindToLifecycle())
            .subscribe(Consumer {
                // Only response code 1000 removes the item from the view; any other code leaves
                // the view unchanged.
                if (it.code == 1000) {
                    view?.deleteItem(authId,calendarId,eventId)
                }
            }, Consumer {
                LogUtils.e("calendar", it)
            })
    }

    // Parses a hex colour string into an opaque ARGB colour int
    private fun String.hexString2ColorInt():Int{
        return  this.replace("#","").toInt(16) or 0xff000000.toInt()
    }
}
