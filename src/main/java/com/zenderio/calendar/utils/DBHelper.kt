/*
 * Wraps the app's database access object behind one singleton, so callers can read and write
 * calendars, events, authorized accounts and tokens without touching the database directly. Every
 * method fetches the database with a non-null assertion, so any call made before
 * AppDatabase.getInstance() returns an instance throws. Reads come back as RxJava Single or
 * Observable streams that the caller must subscribe to, while writes call the DAO directly on the
 * calling thread. Two methods also keep CalendarTaskEventHelper.filterCalendarMap, which maps
 * calendar id to a show flag, in step with the database, and both lock on that map.
 */
package com.zenderio.calendar.utils

import com.blankj.utilcode.util.LogUtils
import com.zenderio.calendar.bean.AccountTokens
import com.zenderio.calendar.bean.AuthAccountModel
import com.zenderio.calendar.bean.CalendarBean
import com.zenderio.calendar.bean.CalendarEventBean
import com.zenderio.calendar.bean.CalendarSelectedBean
import com.zenderio.calendar.bean.CalendarTokens
import com.zenderio.calendar.db.AppDatabase
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

object DBHelper {

    private const val TAG = "DBHelper"

    fun insertCalendars(list: List<CalendarBean>) {
        AppDatabase.getInstance()!!.getActionDao().insertCalendars(list)
    }

    fun insertCalendarSelecteds(list: List<CalendarSelectedBean>) {
        AppDatabase.getInstance()!!.getActionDao().insertCalendarSelecteds(list)
    }

    fun insertCalendarEvents(list: List<CalendarEventBean>) {
        AppDatabase.getInstance()!!.getActionDao()?.insertCalendarEvents(list)
    }

    fun getCalendars(): Single<List<CalendarBean>> {
        return AppDatabase.getInstance()!!.getActionDao().getCalendars()
    }

    fun getLocalCalendars(): Single<List<CalendarBean>> {
        return AppDatabase.getInstance()!!.getActionDao().getLocalCalendars()
    }

    /**
     * 获取可编辑的日历
     */
    fun getEditCalendars(): Single<List<CalendarBean>> {
        return AppDatabase.getInstance()!!.getActionDao().getEditCalendars()
    }

    fun insertAuthAccount(list: List<AuthAccountModel>) {
        AppDatabase.getInstance()!!.getActionDao().insertAuthAccounts(list)
    }

    fun getAllAuthAccount(): Observable<List<AuthAccountModel>> {
        return AppDatabase.getInstance()!!.getActionDao().getAllAuthAccount()
    }

    /**
     * Emits the account list once, unlike getAllAuthAccount, whose Observable can emit more than
     * once.
     */
    fun getAllAuthAccountSinge(): Single<List<AuthAccountModel>> {
        return AppDatabase.getInstance()!!.getActionDao().getAllAuthAccountSingle()
    }

    fun getCalendarEvent(
        start: Long,
        end: Long
    ): Single<List<CalendarEventBean>> {
        // The start and end bounds are passed through unchanged, so how they are compared with
        // event times is decided by the DAO query.
        return AppDatabase.getInstance()!!.getActionDao().getCalendarEvent1(start,
            end)
    }

    fun insertAccountToken(bean: AccountTokens) {
        AppDatabase.getInstance()!!.getActionDao().insertAccountTokens(bean)
    }

    fun insertCalendarsToken(bean: CalendarTokens) {
        AppDatabase.getInstance()!!.getActionDao().insertCalendarTokens(bean)
    }

    fun updateCalendarShowStatus(map: HashMap<String, Boolean>) {
        // The in-memory filter is updated under its own lock before the database write, so other
        // code that locks the same map sees the new flags right away; a key missing from the
        // filter is added, for example {"a" to false} sets entry "a" to false.
        synchronized(CalendarTaskEventHelper.filterCalendarMap) {
            for ((key, value) in map) {
                CalendarTaskEventHelper.filterCalendarMap[key] = value
            }
        }
        AppDatabase.getInstance()!!.getActionDao().updateCalendarShowStatus(map)
    }

    fun deleteAuthAccount(model: AuthAccountModel) {
        // The delete and the filter rebuild run on an io thread; any error from the delete is
        // logged by the error handler.
        Observable.just(1)
            .map {
                AppDatabase.getInstance()!!
                    .getActionDao()
                    .deleteAuthAccountAndCalendar(model.authId, model.account)
                // Rebuild the calendar filter from what remains in the database
                getCalendars().subscribe({ it ->
                    synchronized(CalendarTaskEventHelper.filterCalendarMap) {
                        // Clearing before the refill means the calendars deleted with the account
                        // drop out, and the filter ends up holding exactly the calendars that
                        // remain.
                        CalendarTaskEventHelper.filterCalendarMap.clear()
                        it.forEach {
                            // A calendar whose selected value is null is stored as false, so it
                            // counts as not shown.
                            CalendarTaskEventHelper.filterCalendarMap[it.id] =
                                it.selected ?: false
                        }
                    }
                }, {
                    // If reading the calendars fails, clear() never runs and the filter keeps its
                    // previous entries.
                    LogUtils.e(TAG, it)
                })
                // map must return a value; 2 is only passed to the empty success handler below.
                2
            }
            .subscribeOn(Schedulers.io())
            .subscribe({
            }, {
                LogUtils.e(TAG, it)
            })
    }
}
