/*
 * Pulls third-party calendar data from the network into the local database as a chain of three
 * stages. refreshAuthAccount stores the authorized accounts and then calls refreshCalendar.
 * refreshCalendar queues one local entry plus one entry per stored account, and fetches each
 * calendar list through getCalendar. When that finishes, it calls refreshCalendarEvent, which
 * fetches events for each non-type-1 calendar through getCalendarEvent and then reloads the event
 * cache. The two queue fields are shared: the stage loops drain them, and the response handlers
 * append follow-up pages to them.
 */
package com.obrino.fennelin.utils.calendar

import android.graphics.Color
import android.text.TextUtils
import android.util.Log

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.zenderio.calendar.bean.AccountTokens
import com.zenderio.calendar.bean.CalendarBean
import com.zenderio.calendar.bean.CalendarEventBean
import com.zenderio.calendar.bean.CalendarSelectedBean
import com.zenderio.calendar.bean.CalendarTokens
import com.zenderio.calendar.datacache.CalendarCacheHelper
import com.zenderio.calendar.utils.CalendarTaskEventHelper
import com.zenderio.calendar.utils.DBHelper
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.netmodule.model.calendar.EventData
import com.obrino.fennelin.netmodule.model.calendar.RequestCalendarInfo

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.LinkedList

object CalendarManager {

    /**
     * Queue of calendar-list requests, each holding an authId, page and sync tokens, and an
     * account name. refreshCalendar drains it, and getCalendar appends to it.
     */
    private val accountList: LinkedList<RequestCalendarInfo> = LinkedList()
    /**
     * Queue of calendars whose events still need fetching. refreshCalendarEvent clears and refills
     * it, and getCalendarEvent re-adds a calendar when a page token comes back.
     */
    private val calendarList: LinkedList<CalendarBean> = LinkedList()

    /**
     * 刷新三方授权账号
     */
    fun refreshAuthAccount() {
        // A null payload makes map throw, so the error branch runs instead and refreshCalendar is
        // not reached.
        ApiNetManager.getAuthList().subscribeOn(Schedulers.io()).map { it!! }
            .subscribe(NetObserver({
                // An empty account list skips the insert, but the sync time is still stamped and
                // the chain still continues.
                if (it.isNotEmpty()) DBHelper.insertAuthAccount(it)

                CalendarCacheHelper.setFlag("calendar_api_account_syns_time", System.currentTimeMillis())
                //更新授权账号成功，刷新日历
                refreshCalendar()
            }, {
                LogUtils.e("刷新授权账号错误---$it")
            })
        )
    }

    /**
     * 请求指定账号的日历列表，并写入数据库
     */
    private fun getCalendar(authId: String?, pageToken: String?, syncToken: String?, account: String) {
        Log.d("Calendar", "开始请求账号日历：$account")
        // Requests up to 1000 calendars per page. A null authId with an empty account is the local
        // entry that refreshCalendar queues first.
        ApiNetManager.getUserCalendarList(authId, 1000, pageToken, syncToken).map { it!! }
            .subscribe(NetObserver({ it ->
                Log.d("Calendar", "请求的$account 日历事件数量：${it.items.size}")
                val calendarList: MutableList<CalendarBean> = mutableListOf()
                val calendarSelectedList: MutableList<CalendarSelectedBean> = mutableListOf()

                it.items.forEach {
                    // The calendar type is 0 for the local entry and 2 for an authorized account.
                    // Color.parseColor throws on a malformed backgroundColor, which stops this
                    // callback before any database write.
                    calendarList.add(
                        CalendarBean(
                            it.calendarId, it.authId, it.summary, null, null,
                            Color.parseColor(it.backgroundColor), null, null, if (authId == null) 0 else 2
                        )
                    )
                    calendarSelectedList.add(CalendarSelectedBean(it.calendarId, it.selected))
                    Log.d(
                        "Calendar",
                        "loop日历写入数据库成功" + pageToken + " " + pageToken + "---" + GsonUtils.toJson(it)
                    )
                }

                // A token row is written for the account even when items is empty, so the returned
                // tokens are kept for the next request.
                val token = AccountTokens(account, it.syncToken, it.pageToken)
                DBHelper.insertAccountToken(token)

                if (calendarList.isNotEmpty()) DBHelper.insertCalendars(calendarList)
                if (calendarSelectedList.isNotEmpty()) DBHelper.insertCalendarSelecteds(calendarSelectedList)
                if (!TextUtils.isEmpty(it.pageToken)) {
                    // A follow-up page is queued only when the response carries a non-empty
                    // pageToken. The follow-up reuses the tokens from the response.
                    accountList.add(
                        RequestCalendarInfo(
                            authId,
                            it.pageToken,
                            it.syncToken,
                            account
                        )
                    )
                }

                Log.d("Calendar", "结束请求一次，账号日历：$account")
            }, {
                Log.e("Calendar", "获取日历错误---$it")
            }))
    }


    /**
     * 刷新所有日历、账号日历，包括账号日历的事件
     */
    fun refreshCalendar() {
        // Runs on an io thread. The entry with null authId and empty account stands for the local
        // calendar list.
        Observable.create<Boolean> {
            accountList.add(RequestCalendarInfo(null, null, null, ""))
            // Stored accounts reach the queue only if this read emits before the while loop below
            // starts.
            DBHelper.getAllAuthAccountSinge().subscribe(Consumer { list ->
                for (model in list) {
                    accountList.add(
                        RequestCalendarInfo(
                            model.authId,
                            model.pageToken,
                            model.syncToken,
                            model.account
                        )
                    )
                }
            }, Consumer {
                LogUtils.e("读取日历账号信息失败---$it")
            })
            // Removing from the head gives FIFO order. Entries appended while the loop is running
            // are also taken.
            while (accountList.size > 0) {
                val value = accountList.removeAt(0)
                getCalendar(value.authId, value.pageToken, value.syncToken, value.account)
            }
            it.onNext(true)
            it.onComplete()
        }.subscribeOn(Schedulers.io()).subscribe(Consumer {
            //刷新日历成功，记录同步时间
            CalendarCacheHelper.setFlag("calendar_api_calendar_syns_time", System.currentTimeMillis())
            //更新完日历，开始更新日历事件
            refreshCalendarEvent()
        }, Consumer {
            LogUtils.e("刷新所有日历错误---$it")
        })
    }


    /**
     * 刷新日历上的事件，最后初始化日历事件
     */
    fun refreshCalendarEvent() {
        // There is no subscribeOn here, so this runs on the calling thread; when reached from
        // refreshCalendar, that is its io thread.
        Observable.create<Boolean> {
            // Clearing first drops calendars left over from an earlier run before reloading from
            // the database.
            calendarList.clear()
            DBHelper.getEditCalendars().subscribe(Consumer { list ->
                calendarList.addAll(list)
            }, Consumer { t ->
                LogUtils.e("从数据库获取日历失败---", t)
            })
            while (calendarList.size > 0) {
                val bean = calendarList.removeAt(0)
                // Calendars of type 1 never have events requested.
                if (bean.calendarType == 1) {
                    continue
                }
                getCalendarEvent(bean)
            }
            it.onNext(true)
            it.onComplete()
        }.subscribe(Consumer { b ->
            Log.d("Calendar", "刷新所有日历事件---$b")
            //刷新日历事件成功，记录同步时间
            CalendarCacheHelper.setFlag("calendar_api_event_syns_time", System.currentTimeMillis())
            //刷新日历成功，完成次数+1
            CalendarCacheHelper.completeCount = CalendarCacheHelper.completeCount + 1
            //初始化所有日历数据
            Log.d("Calendar", "初始化所有日历事件---")
            // Months read before this sync are read again from the database.
            CalendarCacheHelper.reset()
            CalendarTaskEventHelper.initCalendarEvent(2)
        }, Consumer { t ->

            Log.e("Calendar", "刷新所有日历事件错误---$t")
        })
    }

    /**
     * 刷新日历上的事件
     */
    fun getCalendarEvent(calendar: CalendarBean) {
        ApiNetManager.getEvents(
            calendar.authId,
            calendar.id,
            pageToken = calendar.pageToken,
            syncToken = calendar.syncToken,
            singleEvents = false
        ).subscribe(Consumer<BaseModel<EventData>> { t ->
            val eventBeans = ArrayList<CalendarEventBean>()
            // authId is copied onto every item, including items skipped below for having no start.
            for (eventSimpleBean in t.data.items) {
                eventSimpleBean.authId = calendar.authId
                if (eventSimpleBean.start == null) continue
                // A calendar without a colour passes 0 as the event colour.
                val bean = CalendarEventHelper.createCalendarEventBean(
                    eventSimpleBean,
                    calendar.color ?: 0
                )
                eventBeans.add(bean)
            }
            // Any non-null pageToken, even an empty one, re-queues this same bean with the new
            // tokens.
            if (t.data.pageToken != null) {
                calendar.pageToken = t.data.pageToken
                calendar.syncToken = t.data.syncToken
                calendarList.add(calendar)
            }
            // A null account is stored as an empty string in the token row.
            val accountToken = calendar.account ?: ""
            val calendarToken = CalendarTokens(
                calendar.id,
                accountToken,
                t.data.syncToken,
                t.data.pageToken
            )
            // Tokens are saved even when the page holds no events.
            DBHelper.insertCalendarsToken(calendarToken)
            if (eventBeans.isNotEmpty()) {
                // Before the insert, events with no colour take the calendar colour, and a null
                // recurrence becomes an empty string.
                eventBeans.forEach { itb ->
                    if (itb.color == null) {
                        itb.color = calendar.color
                    }
                    if (itb.recurrence == null) {
                        itb.recurrence = ""
                    }
                }
                DBHelper.insertCalendarEvents(eventBeans)
            }
            Log.d(
                "Calendar",
                "刷新日历事件---:" + calendar.id + "----" + calendar.name + " ------" + calendarList.size
            )
        }, Consumer<Throwable> { e ->
            Log.d("Calendar", "刷新日历事件错误---:" + calendar.id + "----" + calendar.name + " ", e)
        })
    }
}
