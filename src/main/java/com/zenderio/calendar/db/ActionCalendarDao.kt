/*
 * Declares the Room DAO for accounts, tokens, calendars, calendar selections and events. Inserts
 * use REPLACE, so writing a row whose key already exists overwrites it. The two default methods
 * compose the generated calls: one turns a show-status map into selection rows, and the other
 * deletes an account with its tokens, calendars and events. Reads come back as RxJava Single,
 * apart from one Observable on the account table.
 */
package com.zenderio.calendar.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.zenderio.calendar.bean.AccountTokens
import com.zenderio.calendar.bean.AuthAccountModel
import com.zenderio.calendar.bean.CalendarBean
import com.zenderio.calendar.bean.CalendarEventBean
import com.zenderio.calendar.bean.CalendarSelectedBean
import com.zenderio.calendar.bean.CalendarTokens

import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface ActionCalendarDao {

    @Query("DELETE FROM auth_account")
    fun deleteAuthAccountAll()

    /**
     * REPLACE deletes the conflicting row and inserts the new one, so writing the same key again
     * upserts instead of failing on a unique constraint.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAccountTokens(tokens: AccountTokens)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCalendarTokens(tokens: CalendarTokens)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAuthAccounts(list: List<AuthAccountModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCalendars(list: List<CalendarBean>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCalendarSelecteds(list: List<CalendarSelectedBean>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCalendarEvents(list: List<CalendarEventBean>)

    @Query("UPDATE calendar set cal_show=:show where cal_id=:id")
    fun changeCalendarShow(id: String, show: Boolean)

    /**
     * Each map entry becomes one CalendarSelectedBean of key and flag, and all of them are written
     * in a single REPLACE insert; an empty map inserts nothing.
     */
    fun updateCalendarShowStatus(map: HashMap<String, @JvmSuppressWildcards Boolean>) {
        val selecteds = map.map {
            CalendarSelectedBean(it.key, it.value)
        }
        insertCalendarSelecteds(selecteds)
    }

    @Query("DELETE FROM auth_account WHERE auth_flag=:authId")
    fun deleteAuthAccount(authId: String)

    @Query("DELETE FROM calendar WHERE cal_authFlag=:authId")
    fun deleteCalendars(authId: String)

    @Query("DELETE FROM calendar_extend WHERE authFlag=:authId")
    fun deleteCalendarsEvent(authId: String)

    @Query("DELETE FROM account_tokens WHERE accountId=:accountId")
    fun deleteAuthAccountToken(accountId: String)

    @Query("DELETE FROM calendar_tokens WHERE accountId=:accountId")
    fun deleteCalendarToken(accountId: String)

    @Query("DELETE FROM calendar_token WHERE calendarId IN (SELECT id FROM calendar WHERE authId=:authId)")
    fun deleteCalendarTokensOfAuth(authId: String)

    /**
     * Each delete runs as its own statement. Account tokens are keyed by accountId, while account,
     * calendar and event rows are keyed by authId. Calendar tokens are found through the
     * account's calendars, so they go before the calendars.
     */
    fun deleteAuthAccountAndCalendar(authId: String, accountId: String) {
        deleteAuthAccountToken(accountId)
        deleteCalendarTokensOfAuth(authId)
        deleteAuthAccount(authId)
        deleteCalendars(authId)
        deleteCalendarsEvent(authId)
    }

    /**
     * Room's Observable emits the current rows and emits again after each change to auth_account,
     * whereas the Single variant below emits once.
     */
    @Query("SELECT * FROM auth_account")
    fun getAllAuthAccount(): Observable<List<AuthAccountModel>>


    @Query("SELECT * FROM auth_account")
    fun getAllAuthAccountSingle(): Single<List<AuthAccountModel>>


    @Query("SELECT * FROM calendar ")
    fun getCalendars(): Single<List<CalendarBean>>

    /**
     * The left joins keep calendars that have no selection or token rows, leaving those columns
     * null. Only types 0 and 2 are returned, with type 0 first.
     */
    @Query("SELECT a.id as id,a.authId as authId,a.type as type,a.account as account,a.name as name,a.`desc` as `desc`,a.color as color,a.calendar_type as calendar_type, b.selected as selected,c.pageToken as pageToken,c.syncToken as syncToken FROM calendar as a left join calendar_selected as b on b.calendarId = a.id left join calendar_token as c on c.calendarId = a.id  where (a.calendar_type =0 or a.calendar_type=2) order by a.calendar_type ")
    fun getEditCalendars(): Single<List<CalendarBean>>

    @Query("SELECT * FROM calendar WHERE cal_authFlag=''")
    fun getLocalCalendars(): Single<List<CalendarBean>>

    /**
     * Returns only events that lie wholly inside the range. A 23:00 to 01:00 event starts within
     * the day but ends after dayEnd, so it is left out here.
     */
    @Query("SELECT * FROM calendar_extend WHERE startTime >= :dayStart and endTime <= :dayEnd ORDER BY startTime")
    fun getCalendarEvent(
        dayStart: Long,
        dayEnd: Long,
    ): Single<List<CalendarEventBean>>
    /**
     * Matches on start time alone with BETWEEN, where both bounds are inclusive. The 23:00 to
     * 01:00 event above is therefore included even though it ends after dayEnd.
     */
    @Query("SELECT * FROM calendar_extend WHERE startTime BETWEEN :dayStart and :dayEnd ORDER BY startTime")
    fun getCalendarEvent1(
        dayStart: Long,
        dayEnd: Long,
    ): Single<List<CalendarEventBean>>

    @Query("SELECT * FROM calendar_extend ORDER BY startTime")
    fun getCalendarEventAll(): Single<List<CalendarEventBean>>
}
