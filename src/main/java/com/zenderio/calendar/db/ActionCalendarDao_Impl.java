/*
 * Stores and reads calendars, per-calendar show flags, events, auth accounts and sync tokens
 * through Room, across six tables. Inserts go through one insertion adapter per table; each
 * compiles an INSERT OR REPLACE and binds an entity's fields by position. Updates and deletes use
 * shared prepared statements; each method acquires one, binds it, runs it in its own transaction
 * and releases it. Reads bind a pooled query and wrap the cursor-to-bean mapping in a Callable for
 * RxRoom, so no SQL runs until someone subscribes. Two methods run the interface's default bodies
 * inside one outer transaction. Deleting an auth account's calendar tokens reads the calendar
 * table, so it must come before that account's calendars are deleted.
 */
package com.zenderio.calendar.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenderio.calendar.bean.AccountTokens;
import com.zenderio.calendar.bean.AuthAccountModel;
import com.zenderio.calendar.bean.CalendarBean;
import com.zenderio.calendar.bean.CalendarEventBean;
import com.zenderio.calendar.bean.CalendarSelectedBean;
import com.zenderio.calendar.bean.CalendarTokens;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each instance is tied to the single RoomDatabase given to its constructor. Every adapter and
 * shared statement below is built against it once and reused for the life of the instance.
 */
public final class ActionCalendarDao_Impl implements ActionCalendarDao {
  /**
   * Database that every adapter, shared statement and read Callable here runs against. It also
   * owns the transactions that the write methods open and close.
   */
  private final RoomDatabase __db;

  /**
   * Used by insertCalendars. The adapter's insert loops over the list, binding each bean into the
   * same compiled statement and executing it before moving to the next.
   */
  private final EntityInsertionAdapter<CalendarBean> __insertionAdapterOfCalendarBean;

  /**
   * Used by insertCalendarSelecteds to write one show flag per calendar. changeCalendarShow can
   * only update a row that this adapter has already created.
   */
  private final EntityInsertionAdapter<CalendarSelectedBean> __insertionAdapterOfCalendarSelectedBean;

  /**
   * Used by insertCalendarEvents. This is the only path here that writes calendar_event rows,
   * which all three event queries then read.
   */
  private final EntityInsertionAdapter<CalendarEventBean> __insertionAdapterOfCalendarEventBean;

  /**
   * Used by insertAuthAccounts. Because it replaces whole rows, re-inserting an account resets
   * revoked and both token columns to the bean's values.
   */
  private final EntityInsertionAdapter<AuthAccountModel> __insertionAdapterOfAuthAccountModel;

  /**
   * Used by insertCalendarTokens for a single bean. getCalendars and getEditCalendars later join
   * calendar_token on calendarId to fill in each calendar's tokens.
   */
  private final EntityInsertionAdapter<CalendarTokens> __insertionAdapterOfCalendarTokens;

  /**
   * Used by insertAccountTokens for a single bean. getAllAuthAccount joins these rows to auth
   * accounts by the account name.
   */
  private final EntityInsertionAdapter<AccountTokens> __insertionAdapterOfAccountTokens;

  /**
   * Shared UPDATE for changeCalendarShow. acquire returns the cached compiled statement when it is
   * free and a fresh one when another caller holds it, so every acquire must be matched by a
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfChangeCalendarShow;

  /**
   * Deletes account_token rows; used by deleteAuthAccountToken.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAuthAccountToken;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCalendarToken;

  /**
   * Its subquery depends on calendar rows still being present, as explained where its SQL is
   * built.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCalendarTokensOfAuth;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAuthAccount;

  /**
   * Takes no parameter and is never bound; it empties calendar_auth_account.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAuthAccountAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCalendars;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCalendarsEvent;

  /**
   * Only stores the database and builds the adapters and statements. No SQL is compiled until the
   * first acquire, so constructing this object does not touch the database.
   */
  public ActionCalendarDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCalendarBean = new EntityInsertionAdapter<CalendarBean>(__db) {
      @Override
      public String createQuery() {
        // On a clash with the table's primary key or a unique column, SQLite deletes the old row
        // and inserts this one. Re-inserting a calendar therefore overwrites every column,
        // including selected and both tokens, instead of merging with the stored values.
        return "INSERT OR REPLACE INTO `calendar` (`id`,`authId`,`name`,`desc`,`type`,`color`,`account`,`selected`,`calendar_type`,`pageToken`,`syncToken`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalendarBean value) {
        // A null String is bound as SQL NULL, not as an empty string, so readers get null back
        // from getString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAuthId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAuthId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDesc());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          // type and color are nullable Integers. The null check comes first because passing a
          // null Integer to bindLong would fail when it is unboxed.
          stmt.bindLong(5, value.getType());
        }
        if (value.getColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getColor());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAccount());
        }
        // SQLite has no boolean type. selected is stored as 1 for true, 0 for false and NULL when
        // the bean leaves it unset.
        final Integer _tmp;
        if (value.getSelected() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSelected() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        // calendarType has no null branch. It is the column the readers filter and sort on:
        // getLocalCalendars selects value 1, and getEditCalendars selects 0 or 2.
        stmt.bindLong(9, value.getCalendarType());
        // These tokens go into calendar's own columns. getCalendars and getEditCalendars take
        // their tokens from calendar_token instead; only getLocalCalendars returns the values
        // written here.
        if (value.getPageToken() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPageToken());
        }
        if (value.getSyncToken() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSyncToken());
        }
      }
    };
    this.__insertionAdapterOfCalendarSelectedBean = new EntityInsertionAdapter<CalendarSelectedBean>(__db) {
      @Override
      public String createQuery() {
        // Holds one show flag per calendarId. These are the rows that the left joins in
        // getCalendars and getEditCalendars read selected from.
        return "INSERT OR REPLACE INTO `calendar_selected` (`calendarId`,`selected`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalendarSelectedBean value) {
        if (value.getCalendarId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCalendarId());
        }
        // Unlike calendar.selected, this flag has no NULL branch: it is written as 1 or 0.
        final int _tmp;
        _tmp = value.getSelected() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__insertionAdapterOfCalendarEventBean = new EntityInsertionAdapter<CalendarEventBean>(__db) {
      @Override
      public String createQuery() {
        // Twenty-nine columns, bound below in exactly this order. Backquoting every name matters
        // for `end`, which is an SQL keyword.
        return "INSERT OR REPLACE INTO `calendar_event` (`authId`,`calendarId`,`eventId`,`eventParentId`,`reminders`,`description`,`location`,`summary`,`status`,`creator`,`organizer`,`created`,`updated`,`start`,`end`,`account`,`timeZone`,`sequence`,`transparency`,`visibility`,`recurrence`,`guestsCanInviteOthers`,`guestsCanModify`,`guestsCanSeeOtherGuests`,`phone`,`color`,`isAllDay`,`startTime`,`endTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalendarEventBean value) {
        // deleteCalendarsEvent matches on this authId column. An event stored with a null authId
        // is never reached by it, because authId = NULL is never true in SQL.
        if (value.getAuthId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAuthId());
        }
        if (value.getCalendarId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCalendarId());
        }
        // eventId and eventParentId are plain strings to this adapter. Whether a second insert
        // with the same eventId replaces the first depends on the table's key.
        if (value.getEventId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventId());
        }
        if (value.getEventParentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEventParentId());
        }
        if (value.getReminders() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReminders());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLocation());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSummary());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatus());
        }
        if (value.getCreator() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreator());
        }
        if (value.getOrganizer() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOrganizer());
        }
        // created and updated are stored as text. The range queries filter on the numeric start
        // and end columns, not on these.
        if (value.getCreated() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreated());
        }
        if (value.getUpdated() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpdated());
        }
        // start and end are bound as plain longs with no null branch. They are the values that
        // getCalendarEvent and getCalendarEvent1 compare against their range bounds.
        stmt.bindLong(14, value.getStart());
        stmt.bindLong(15, value.getEnd());
        if (value.getAccount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAccount());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTimeZone());
        }
        // sequence is a nullable Integer. The null check must come before bindLong so that a
        // missing sequence is stored as NULL instead of failing on unboxing.
        if (value.getSequence() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getSequence());
        }
        if (value.getTransparency() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTransparency());
        }
        if (value.getVisibility() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getVisibility());
        }
        // recurrence is stored as given. Every branch of getCalendarEvent1 tests recurrence = ''
        // or recurrence <> '', and NULL passes neither test. So an event saved with a null
        // recurrence never comes back from that query, although it can still match
        // getCalendarEvent.
        if (value.getRecurrence() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRecurrence());
        }
        // The nullable Boolean flags from here through isAllDay share one pattern: null stays
        // NULL, true becomes 1 and false becomes 0, with a separate Integer temp for each.
        final Integer _tmp;
        if (value.getGuestsCanInviteOthers() == null) {
          _tmp = null;
        } else {
          _tmp = value.getGuestsCanInviteOthers() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp);
        }
        final Integer _tmp_1;
        if (value.getGuestsCanModify() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getGuestsCanModify() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getGuestsCanSeeOtherGuests() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getGuestsCanSeeOtherGuests() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getPhone() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getPhone() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_3);
        }
        // The event's color is independent of the calendar's color column; both are nullable
        // Integers stored as integers.
        if (value.getColor() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getColor());
        }
        final Integer _tmp_4;
        if (value.isAllDay() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isAllDay() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, _tmp_4);
        }
        // startTime and endTime are separate text columns. The numeric start and end above are the
        // ones the range queries use.
        if (value.getStartTime() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getEndTime());
        }
      }
    };
    this.__insertionAdapterOfAuthAccountModel = new EntityInsertionAdapter<AuthAccountModel>(__db) {
      @Override
      public String createQuery() {
        // Six columns. The token columns here sit beside the account_token table that
        // getAllAuthAccount actually reads tokens from.
        return "INSERT OR REPLACE INTO `calendar_auth_account` (`authId`,`account`,`oauthType`,`revoked`,`pageToken`,`syncToken`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthAccountModel value) {
        if (value.getAuthId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAuthId());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount());
        }
        if (value.getOauthType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOauthType());
        }
        // revoked has no null branch and is stored as 1 or 0. Both account readers turn any
        // non-zero value back into true.
        final int _tmp;
        _tmp = value.getRevoked() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // getAllAuthAccount and getAllAuthAccountSingle fill their tokens from account_token, not
        // from these two columns.
        if (value.getPageToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPageToken());
        }
        if (value.getSyncToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSyncToken());
        }
      }
    };
    this.__insertionAdapterOfCalendarTokens = new EntityInsertionAdapter<CalendarTokens>(__db) {
      @Override
      public String createQuery() {
        // Holds tokens keyed by calendar. deleteCalendarToken removes them by accountId, and
        // deleteCalendarTokensOfAuth removes them through the calendar's authId.
        return "INSERT OR REPLACE INTO `calendar_token` (`calendarId`,`accountId`,`syncToken`,`pageToken`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalendarTokens value) {
        // calendarId is the value getCalendars joins on, so a token row is visible in a calendar
        // listing only when it matches that calendar's id.
        if (value.getCalendarId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCalendarId());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountId());
        }
        if (value.getSyncToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSyncToken());
        }
        if (value.getPageToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPageToken());
        }
      }
    };
    this.__insertionAdapterOfAccountTokens = new EntityInsertionAdapter<AccountTokens>(__db) {
      @Override
      public String createQuery() {
        // Account-level tokens. The account readers match accountId against
        // calendar_auth_account.account, not against authId.
        return "INSERT OR REPLACE INTO `account_token` (`accountId`,`syncToken`,`pageToken`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountTokens value) {
        // A null accountId stored here can never match the account readers' join, because NULL
        // compares as unknown.
        if (value.getAccountId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccountId());
        }
        if (value.getSyncToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSyncToken());
        }
        if (value.getPageToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPageToken());
        }
      }
    };
    // Each shared statement has a fixed SQL text and only its parameters change. It is compiled
    // once and rebound on every call.
    this.__preparedStmtOfChangeCalendarShow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only changes rows that already exist. For a calendarId with no calendar_selected row,
        // the update affects nothing and no row is created.
        final String _query = "UPDATE calendar_selected SET selected= ? WHERE calendarId = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAuthAccountToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The parameter is matched against account_token.accountId, the same value
        // getAllAuthAccount joins to an account's account column.
        final String _query = "DELETE from account_token WHERE accountId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCalendarToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes calendar tokens by their own accountId column, whether or not the matching
        // calendar rows still exist.
        final String _query = "DELETE from calendar_token WHERE accountId =?";
        return _query;
      }
    };
    // Run this before deleteCalendars for the same authId. The subquery finds calendar ids through
    // calendar.authId, so once those calendar rows are deleted it matches nothing and the token
    // rows remain.
    this.__preparedStmtOfDeleteCalendarTokensOfAuth = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The tokens of the calendars that belong to that auth account.
        final String _query = "DELETE from calendar_token WHERE calendarId IN (SELECT id FROM calendar WHERE authId =?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAuthAccount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the auth account row. That account's tokens, calendars and events each have
        // their own delete.
        final String _query = "DELETE from calendar_auth_account WHERE authId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAuthAccountAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row of calendar_auth_account goes. Calendars, events, show flags
        // and both token tables are left as they are.
        final String _query = "DELETE from calendar_auth_account ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCalendars = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes calendar rows only. Their calendar_selected flags and their events stay until
        // they are deleted separately.
        final String _query = "DELETE from calendar WHERE authId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCalendarsEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches the event's own authId column, so it does not depend on the calendar rows for
        // that authId still existing.
        final String _query = "DELETE from calendar_event WHERE authId =?";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list in one transaction. Either every bean is stored, or, if one insert
   * throws, none is. An empty list still opens and commits an empty transaction.
   */
  @Override
  public void insertCalendars(List<CalendarBean> bean) {
    // Throws if this thread is inside one of Room's suspending transactions, where a blocking DAO
    // call like this one is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCalendarBean.insert(bean);
      // Reached only when insert returns normally. If it throws, this line is skipped and the
      // endTransaction in finally rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both paths, so the transaction never stays open. It commits only if it was marked
      // successful.
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing batch for show flags. Because of INSERT OR REPLACE, a flag already stored
   * for the same key is overwritten.
   */
  @Override
  public void insertCalendarSelecteds(List<CalendarSelectedBean> bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCalendarSelectedBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes a batch of events in one transaction. For a large sync this is also faster than
   * committing each row separately.
   */
  @Override
  public void insertCalendarEvents(List<CalendarEventBean> bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCalendarEventBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes a batch of auth accounts in one transaction. A failure in any bean leaves no account
   * from this batch stored.
   */
  @Override
  public void insertAuthAccounts(List<AuthAccountModel> bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAuthAccountModel.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-row insert, still wrapped in a transaction so that it can nest inside a caller's outer
   * transaction.
   */
  @Override
  public void insertCalendarTokens(CalendarTokens bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCalendarTokens.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-row insert of account tokens. It replaces any stored row that clashes on the table's
   * key.
   */
  @Override
  public void insertAccountTokens(AccountTokens bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountTokens.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the interface's default body between beginTransaction and endTransaction. Its writes on
   * this thread commit only if it returns normally, and they roll back if it throws.
   */
  @Override
  public void updateCalendarShowStatus(HashMap<String, Boolean> calendarIds) {
    __db.beginTransaction();
    try {
      // Passes this instance so that the default body calls the methods of this class. Their own
      // transactions nest inside this one, and an inner failure makes the whole outer transaction
      // roll back.
      ActionCalendarDao.DefaultImpls.updateCalendarShowStatus(ActionCalendarDao_Impl.this, calendarIds);
      // Reached only after the default body has returned without throwing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same outer-transaction wrapper for the account-removal default body. If that body deletes both
   * calendar tokens and calendars for authId, deleteCalendarTokensOfAuth has to run first.
   */
  @Override
  public void deleteAuthAccountAndCalendar(String account, String authId) {
    __db.beginTransaction();
    try {
      ActionCalendarDao.DefaultImpls.deleteAuthAccountAndCalendar(ActionCalendarDao_Impl.this, account, authId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds before the transaction opens and runs the UPDATE inside it. The statement is released in
   * finally even when the update throws, so the cached statement stays reusable.
   */
  @Override
  public void changeCalendarShow(String calendarId, boolean show) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeCalendarShow.acquire();
    int _argIndex = 1;
    final int _tmp;
    // show is stored as 1 for true and 0 for false, matching how the readers decode selected.
    _tmp = show ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // calendarId = NULL is never true in SQL, so a null id updates no row.
    if (calendarId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, calendarId);
    }
    __db.beginTransaction();
    try {
      // The count of changed rows from executeUpdateDelete is not returned; the method is void
      // either way.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, in finally. Skipping the release would make later callers
      // compile a new statement each time.
      __preparedStmtOfChangeCalendarShow.release(_stmt);
    }
  }

  /**
   * Removes the account_token row for accountId inside its own transaction.
   */
  @Override
  public void deleteAuthAccountToken(String accountId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAuthAccountToken.acquire();
    int _argIndex = 1;
    // A null accountId deletes nothing, since accountId = NULL never matches.
    if (accountId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAuthAccountToken.release(_stmt);
    }
  }

  /**
   * Removes calendar_token rows by their accountId column. Tokens stored under a different
   * accountId for the same calendars remain.
   */
  @Override
  public void deleteCalendarToken(String accountId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCalendarToken.acquire();
    int _argIndex = 1;
    // As with the other deletes, a null argument is bound as NULL and matches no row.
    if (accountId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCalendarToken.release(_stmt);
    }
  }

  /**
   * Removes the tokens of every calendar whose authId matches. This only works while those
   * calendar rows still exist.
   */
  @Override
  public void deleteCalendarTokensOfAuth(String authId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCalendarTokensOfAuth.acquire();
    int _argIndex = 1;
    if (authId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, authId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCalendarTokensOfAuth.release(_stmt);
    }
  }

  /**
   * Deletes the auth account row only. Its account_token row, calendars and events each need their
   * own call.
   */
  @Override
  public void deleteAuthAccount(String authId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAuthAccount.acquire();
    int _argIndex = 1;
    if (authId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, authId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAuthAccount.release(_stmt);
    }
  }

  /**
   * Takes no argument, so nothing is bound before the DELETE runs.
   */
  @Override
  public void deleteAuthAccountAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAuthAccountAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAuthAccountAll.release(_stmt);
    }
  }

  /**
   * Deletes the calendars of one authId. Their calendar_selected flags and their events are not
   * touched here.
   */
  @Override
  public void deleteCalendars(String authId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCalendars.acquire();
    int _argIndex = 1;
    if (authId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, authId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCalendars.release(_stmt);
    }
  }

  /**
   * Deletes every event row stored with this authId. Events stored with a different or null authId
   * stay.
   */
  @Override
  public void deleteCalendarsEvent(String authId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCalendarsEvent.acquire();
    int _argIndex = 1;
    if (authId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, authId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCalendarsEvent.release(_stmt);
    }
  }

  /**
   * Lists every calendar in ascending calendar_type, each joined with its show flag and its
   * calendar_token tokens. The query runs on each subscription and is not re-emitted on later
   * table changes.
   */
  @Override
  public Single<List<CalendarBean>> getCalendars() {
    // The left joins keep calendars that have no show flag or token row; those come back with null
    // selected and null tokens. A calendar with two matching rows in either table would appear
    // once per match. `desc` is backquoted because DESC is an SQL keyword, and each column is
    // aliased to the name the mapping looks up.
    final String _sql = "SELECT a.id as id,a.authId as authId,a.type as type,a.account as account,a.name as name,a.`desc` as `desc`,a.color as color,a.calendar_type as calendar_type, b.selected as selected, c.pageToken as pageToken,c.syncToken as syncToken FROM calendar as a left join calendar_selected as b on b.calendarId = a.id left join calendar_token as c on c.calendarId = a.id order by a.calendar_type";
    // Zero bind arguments. The same pooled query object serves every subscription to the returned
    // Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs the Callable when the Single is subscribed. An exception thrown while
    // mapping reaches the subscriber's onError.
    return RxRoom.createSingle(new Callable<List<CalendarBean>>() {
      @Override
      public List<CalendarBean> call() throws Exception {
        // false means the cursor is read directly rather than copied into memory first; null means
        // no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws IllegalArgumentException if the named column is missing, so each alias in the
          // SQL must match the string looked up here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAuthId = CursorUtil.getColumnIndexOrThrow(_cursor, "authId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfCalendarType = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_type");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfPageToken = CursorUtil.getColumnIndexOrThrow(_cursor, "pageToken");
          final int _cursorIndexOfSyncToken = CursorUtil.getColumnIndexOrThrow(_cursor, "syncToken");
          // Presized to the row count so that the list does not grow while rows are added.
          final List<CalendarBean> _result = new ArrayList<CalendarBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CalendarBean _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpAuthId;
            _tmpAuthId = _cursor.getString(_cursorIndexOfAuthId);
            final Integer _tmpType;
            // The isNull check comes first because getInt cannot represent a missing value, and
            // type must stay null when nothing was stored.
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final String _tmpAccount;
            _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            final Integer _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            }
            final int _tmpCalendarType;
            // calendar_type is read with no null check, as a primitive int.
            _tmpCalendarType = _cursor.getInt(_cursorIndexOfCalendarType);
            final Boolean _tmpSelected;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSelected)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSelected);
            }
            // A calendar with no calendar_selected row gives NULL here, which maps to a null
            // Boolean rather than false. A stored 1 gives true, 0 gives false, and any other
            // non-zero value also gives true.
            _tmpSelected = _tmp == null ? null : _tmp != 0;
            final String _tmpPageToken;
            _tmpPageToken = _cursor.getString(_cursorIndexOfPageToken);
            final String _tmpSyncToken;
            _tmpSyncToken = _cursor.getString(_cursorIndexOfSyncToken);
            // The constructor order is id, authId, name, desc, type, color, account, selected,
            // calendarType, pageToken, syncToken. This follows the insert order, not the SELECT
            // order; values are fetched by column index, so the order of the SELECT list does not
            // matter.
            _item = new CalendarBean(_tmpId,_tmpAuthId,_tmpName,_tmpDesc,_tmpType,_tmpColor,_tmpAccount,_tmpSelected,_tmpCalendarType,_tmpPageToken,_tmpSyncToken);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so that the cursor is released even if mapping a row throws.
          _cursor.close();
        }
      }

      // Returns the pooled query to Room only when this Callable is garbage collected. call() must
      // not release it, because the Single can be subscribed again and reuse the same statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists only calendars with calendar_type 1, with no join and no ordering.
   */
  @Override
  public Single<List<CalendarBean>> getLocalCalendars() {
    // SELECT * reads calendar's own selected, pageToken and syncToken columns, which are the
    // values written by insertCalendars, not the joined flag and tokens the other calendar readers
    // return.
    final String _sql = "SELECT * FROM calendar where calendar_type =1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<CalendarBean>>() {
      @Override
      public List<CalendarBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every entity column is looked up by name, so a renamed column in the calendar table
          // would fail here instead of mapping silently.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAuthId = CursorUtil.getColumnIndexOrThrow(_cursor, "authId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfCalendarType = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_type");
          final int _cursorIndexOfPageToken = CursorUtil.getColumnIndexOrThrow(_cursor, "pageToken");
          final int _cursorIndexOfSyncToken = CursorUtil.getColumnIndexOrThrow(_cursor, "syncToken");
          final List<CalendarBean> _result = new ArrayList<CalendarBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CalendarBean _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpAuthId;
            _tmpAuthId = _cursor.getString(_cursorIndexOfAuthId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final Integer _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            }
            final String _tmpAccount;
            _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            final Boolean _tmpSelected;
            final Integer _tmp;
            // This selected value comes from calendar.selected. It is null only if the calendar
            // row itself was stored with a null flag.
            if (_cursor.isNull(_cursorIndexOfSelected)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSelected);
            }
            _tmpSelected = _tmp == null ? null : _tmp != 0;
            final int _tmpCalendarType;
            _tmpCalendarType = _cursor.getInt(_cursorIndexOfCalendarType);
            final String _tmpPageToken;
            _tmpPageToken = _cursor.getString(_cursorIndexOfPageToken);
            final String _tmpSyncToken;
            _tmpSyncToken = _cursor.getString(_cursorIndexOfSyncToken);
            // Built in the same order as in getCalendars, so beans from both readers are filled
            // the same way apart from where selected and the tokens come from.
            _item = new CalendarBean(_tmpId,_tmpAuthId,_tmpName,_tmpDesc,_tmpType,_tmpColor,_tmpAccount,_tmpSelected,_tmpCalendarType,_tmpPageToken,_tmpSyncToken);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists calendars with calendar_type 0 or 2, joined exactly as in getCalendars. The ordering
   * puts every type-0 calendar before the type-2 ones.
   */
  @Override
  public Single<List<CalendarBean>> getEditCalendars() {
    // The parentheses keep the OR within the filter, and the WHERE applies after both left joins.
    // Calendars of type 1 are left out.
    final String _sql = "SELECT a.id as id,a.authId as authId,a.type as type,a.account as account,a.name as name,a.`desc` as `desc`,a.color as color,a.calendar_type as calendar_type, b.selected as selected,c.pageToken as pageToken,c.syncToken as syncToken FROM calendar as a left join calendar_selected as b on b.calendarId = a.id left join calendar_token as c on c.calendarId = a.id  where (a.calendar_type =0 or a.calendar_type=2) order by a.calendar_type ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<CalendarBean>>() {
      @Override
      public List<CalendarBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAuthId = CursorUtil.getColumnIndexOrThrow(_cursor, "authId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfCalendarType = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_type");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfPageToken = CursorUtil.getColumnIndexOrThrow(_cursor, "pageToken");
          final int _cursorIndexOfSyncToken = CursorUtil.getColumnIndexOrThrow(_cursor, "syncToken");
          final List<CalendarBean> _result = new ArrayList<CalendarBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CalendarBean _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpAuthId;
            _tmpAuthId = _cursor.getString(_cursorIndexOfAuthId);
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final String _tmpAccount;
            _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            final Integer _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            }
            final int _tmpCalendarType;
            _tmpCalendarType = _cursor.getInt(_cursorIndexOfCalendarType);
            final Boolean _tmpSelected;
            final Integer _tmp;
            // A missing calendar_selected row maps to null, not to false.
            if (_cursor.isNull(_cursorIndexOfSelected)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSelected);
            }
            _tmpSelected = _tmp == null ? null : _tmp != 0;
            final String _tmpPageToken;
            _tmpPageToken = _cursor.getString(_cursorIndexOfPageToken);
            final String _tmpSyncToken;
            _tmpSyncToken = _cursor.getString(_cursorIndexOfSyncToken);
            // Same argument order as the CalendarBean insert columns. The joined token values fill
            // pageToken and syncToken.
            _item = new CalendarBean(_tmpId,_tmpAuthId,_tmpName,_tmpDesc,_tmpType,_tmpColor,_tmpAccount,_tmpSelected,_tmpCalendarType,_tmpPageToken,_tmpSyncToken);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns every event whose status is not 'canceled'. Comparing NULL with <> gives unknown, so
   * events stored with a NULL status are left out as well.
   */
  @Override
  public Single<List<CalendarEventBean>> getCalendarEventAll() {
    // a.* returns only calendar_event's columns, so the cursor names match the entity fields
    // looked up below. The query takes no arguments.
    final String _sql = "SELECT a.* FROM calendar_event as a left join calendar_selected as b on  b.calendarId = a.calendarId where a.status<>'canceled' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<CalendarEventBean>>() {
      @Override
      public List<CalendarEventBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Twenty-nine lookups, one per calendar_event column. A column missing from the table
          // throws here before any row is read.
          final int _cursorIndexOfAuthId = CursorUtil.getColumnIndexOrThrow(_cursor, "authId");
          final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarId");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfEventParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventParentId");
          final int _cursorIndexOfReminders = CursorUtil.getColumnIndexOrThrow(_cursor, "reminders");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
          final int _cursorIndexOfOrganizer = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfTransparency = CursorUtil.getColumnIndexOrThrow(_cursor, "transparency");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfRecurrence = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrence");
          final int _cursorIndexOfGuestsCanInviteOthers = CursorUtil.getColumnIndexOrThrow(_cursor, "guestsCanInviteOthers");
          final int _cursorIndexOfGuestsCanModify = CursorUtil.getColumnIndexOrThrow(_cursor, "guestsCanModify");
          final int _cursorIndexOfGuestsCanSeeOtherGuests = CursorUtil.getColumnIndexOrThrow(_cursor, "guestsCanSeeOtherGuests");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllDay");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          // Sized from the cursor's row count. A query with no matching rows yields an empty list
          // rather than an error.
          final List<CalendarEventBean> _result = new ArrayList<CalendarEventBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CalendarEventBean _item;
            final String _tmpAuthId;
            _tmpAuthId = _cursor.getString(_cursorIndexOfAuthId);
            final String _tmpCalendarId;
            _tmpCalendarId = _cursor.getString(_cursorIndexOfCalendarId);
            final String _tmpEventId;
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            final String _tmpEventParentId;
            _tmpEventParentId = _cursor.getString(_cursorIndexOfEventParentId);
            final String _tmpReminders;
            _tmpReminders = _cursor.getString(_cursorIndexOfReminders);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpLocation;
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            final String _tmpSummary;
            _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpCreator;
            _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
            final String _tmpOrganizer;
            _tmpOrganizer = _cursor.getString(_cursorIndexOfOrganizer);
            final String _tmpCreated;
            _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            final String _tmpUpdated;
            _tmpUpdated = _cursor.getString(_cursorIndexOfUpdated);
            final long _tmpStart;
            // start and end are read as primitive longs with no null check.
            _tmpStart = _cursor.getLong(_cursorIndexOfStart);
            final long _tmpEnd;
            _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
            final String _tmpAccount;
            _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            final String _tmpTimeZone;
            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            final Integer _tmpSequence;
            // sequence keeps null when nothing is stored, instead of turning into 0.
            if (_cursor.isNull(_cursorIndexOfSequence)) {
              _tmpSequence = null;
            } else {
              _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            }
            final String _tmpTransparency;
            _tmpTransparency = _cursor.getString(_cursorIndexOfTransparency);
            final String _tmpVisibility;
            _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
            final String _tmpRecurrence;
            _tmpRecurrence = _cursor.getString(_cursorIndexOfRecurrence);
            final Boolean _tmpGuestsCanInviteOthers;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfGuestsCanInviteOthers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfGuestsCanInviteOthers);
            }
            // The four guest and phone flags and isAllDay decode NULL to null, 0 to false and any
            // other value to true.
            _tmpGuestsCanInviteOthers = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpGuestsCanModify;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfGuestsCanModify)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfGuestsCanModify);
            }
            _tmpGuestsCanModify = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpGuestsCanSeeOtherGuests;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfGuestsCanSeeOtherGuests)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfGuestsCanSeeOtherGuests);
            }
            _tmpGuestsCanSeeOtherGuests = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpPhone;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfPhone);
            }
            _tmpPhone = _tmp_3 == null ? null : _tmp_3 != 0;
            final Integer _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            }
            final Boolean _tmpIsAllDay;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsAllDay)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsAllDay);
            }
            _tmpIsAllDay = _tmp_4 == null ? null : _tmp_4 != 0;
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            // Twenty-nine arguments in insert-column order. Keep this call in step with the
            // adapter's bind order when fields change.
            _item = new CalendarEventBean(_tmpAuthId,_tmpCalendarId,_tmpEventId,_tmpEventParentId,_tmpReminders,_tmpDescription,_tmpLocation,_tmpSummary,_tmpStatus,_tmpCreator,_tmpOrganizer,_tmpCreated,_tmpUpdated,_tmpStart,_tmpEnd,_tmpAccount,_tmpTimeZone,_tmpSequence,_tmpTransparency,_tmpVisibility,_tmpRecurrence,_tmpGuestsCanInviteOthers,_tmpGuestsCanModify,_tmpGuestsCanSeeOtherGuests,_tmpPhone,_tmpColor,_tmpIsAllDay,_tmpStartTime,_tmpEndTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed whether mapping finishes or throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement once the Callable is collected, after the last possible
        // subscription.
        _statement.release();
      }
    });
  }

  /**
   * Returns events not marked 'canceled' that pass at least one of five start/end tests against
   * the given bounds.
   */
  @Override
  public Single<List<CalendarEventBean>> getCalendarEvent(long start, long end) {
    // With S = start and E = end as bound below, a row passes if it is non-recurring with start <=
    // E, or start >= S and end <= E, or start <= S and end >= E, or start <= S and end <= E, or
    // start >= S and end >= E. For S = 100 and E = 200, a non-recurring event from 150 to 180
    // passes the first and second tests. `end` is backquoted because END is a keyword.
    final String _sql = "SELECT a.* FROM calendar_event as a left join calendar_selected as b on b.calendarId = a.calendarId  WHERE a.status<>'canceled' and ((start <=? and recurrence='') or (start >= ? and `end` <=?) or (start <= ? and `end` >=?) or (start <= ? and `end` <=?) or (start >= ? and `end` >=?)) ";
    // Nine placeholders, so the pooled query is acquired with nine slots. This count has to match
    // the ? marks in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    // Bound values follow the placeholders from left to right: odd positions take end and even
    // positions take start, beginning with end at position 1.
    int _argIndex = 1;
    // Binding happens once, before the Single is returned, so every subscription uses these same
    // bounds.
    _statement.bindLong(_argIndex, end);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    _statement.bindLong(_argIndex, end);
    _argIndex = 4;
    _statement.bindLong(_argIndex, start);
    _argIndex = 5;
    _statement.bindLong(_argIndex, end);
    _argIndex = 6;
    _statement.bindLong(_argIndex, start);
    _argIndex = 7;
    _statement.bindLong(_argIndex, end);
    _argIndex = 8;
    _statement.bindLong(_argIndex, start);
    _argIndex = 9;
    _statement.bindLong(_argIndex, end);
    return RxRoom.createSingle(new Callable<List<CalendarEventBean>>() {
      @Override
      public List<CalendarEventBean> call() throws Exception {
        // The query runs only on subscription. Room's query path refuses the main thread unless
        // the database was built to allow it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAuthId = CursorUtil.getColumnIndexOrThrow(_cursor, "authId");
          final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarId");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfEventParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventParentId");
          final int _cursorIndexOfReminders = CursorUtil.getColumnIndexOrThrow(_cursor, "reminders");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
          final int _cursorIndexOfOrganizer = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfTransparency = CursorUtil.getColumnIndexOrThrow(_cursor, "transparency");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfRecurrence = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrence");
          final int _cursorIndexOfGuestsCanInviteOthers = CursorUtil.getColumnIndexOrThrow(_cursor, "guestsCanInviteOthers");
          final int _cursorIndexOfGuestsCanModify = CursorUtil.getColumnIndexOrThrow(_cursor, "guestsCanModify");
          final int _cursorIndexOfGuestsCanSeeOtherGuests = CursorUtil.getColumnIndexOrThrow(_cursor, "guestsCanSeeOtherGuests");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllDay");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final List<CalendarEventBean> _result = new ArrayList<CalendarEventBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CalendarEventBean _item;
            final String _tmpAuthId;
            _tmpAuthId = _cursor.getString(_cursorIndexOfAuthId);
            final String _tmpCalendarId;
            _tmpCalendarId = _cursor.getString(_cursorIndexOfCalendarId);
            final String _tmpEventId;
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            final String _tmpEventParentId;
            _tmpEventParentId = _cursor.getString(_cursorIndexOfEventParentId);
            final String _tmpReminders;
            _tmpReminders = _cursor.getString(_cursorIndexOfReminders);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpLocation;
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            final String _tmpSummary;
            _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpCreator;
            _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
            final String _tmpOrganizer;
            _tmpOrganizer = _cursor.getString(_cursorIndexOfOrganizer);
            final String _tmpCreated;
            _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            final String _tmpUpdated;
            _tmpUpdated = _cursor.getString(_cursorIndexOfUpdated);
            final long _tmpStart;
            // These are the same numeric columns the WHERE clause compared, read as primitive
            // longs.
            _tmpStart = _cursor.getLong(_cursorIndexOfStart);
            final long _tmpEnd;
            _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
            final String _tmpAccount;
            _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            final String _tmpTimeZone;
            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            final Integer _tmpSequence;
            if (_cursor.isNull(_cursorIndexOfSequence)) {
              _tmpSequence = null;
            } else {
              _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            }
            final String _tmpTransparency;
            _tmpTransparency = _cursor.getString(_cursorIndexOfTransparency);
            final String _tmpVisibility;
            _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
            final String _tmpRecurrence;
            // recurrence comes back as stored. A row that passed the first test has an empty
            // recurrence, while rows from the other tests may have any value.
            _tmpRecurrence = _cursor.getString(_cursorIndexOfRecurrence);
            final Boolean _tmpGuestsCanInviteOthers;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfGuestsCanInviteOthers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfGuestsCanInviteOthers);
            }
            _tmpGuestsCanInviteOthers = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpGuestsCanModify;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfGuestsCanModify)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfGuestsCanModify);
            }
            _tmpGuestsCanModify = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpGuestsCanSeeOtherGuests;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfGuestsCanSeeOtherGuests)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfGuestsCanSeeOtherGuests);
            }
            _tmpGuestsCanSeeOtherGuests = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpPhone;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfPhone);
            }
            _tmpPhone = _tmp_3 == null ? null : _tmp_3 != 0;
            final Integer _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            }
            final Boolean _tmpIsAllDay;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsAllDay)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsAllDay);
            }
            _tmpIsAllDay = _tmp_4 == null ? null : _tmp_4 != 0;
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            // Same mapping as in getCalendarEventAll; only the WHERE clause and its bound values
            // differ.
            _item = new CalendarEventBean(_tmpAuthId,_tmpCalendarId,_tmpEventId,_tmpEventParentId,_tmpReminders,_tmpDescription,_tmpLocation,_tmpSummary,_tmpStatus,_tmpCreator,_tmpOrganizer,_tmpCreated,_tmpUpdated,_tmpStart,_tmpEnd,_tmpAccount,_tmpTimeZone,_tmpSequence,_tmpTransparency,_tmpVisibility,_tmpRecurrence,_tmpGuestsCanInviteOthers,_tmpGuestsCanModify,_tmpGuestsCanSeeOtherGuests,_tmpPhone,_tmpColor,_tmpIsAllDay,_tmpStartTime,_tmpEndTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns events not marked 'canceled' that overlap the range when non-recurring, and recurring
   * events that start no later than end.
   */
  @Override
  public Single<List<CalendarEventBean>> getCalendarEvent1(long start, long end) {
    // With S = start and E = end as bound below, non-recurring events pass with start <= S and end
    // >= S, or start >= S and end >= E, or start <= E and end >= S. Recurring events, where
    // recurrence <> '', pass with start <= E. For S = 100 and E = 200, a non-recurring event from
    // 150 to 180 passes the third test, and a recurring event starting at 50 passes the last.
    final String _sql = "SELECT a.* FROM calendar_event as a left join calendar_selected as b on b.calendarId = a.calendarId  WHERE a.status<>'canceled' and ((start <=? and `end` >=? and recurrence='') or (start >=? and `end` >=? and recurrence='')  or (start <=? and `end` >=? and recurrence='') or (start <= ? and (recurrence<>'')))";
    // Seven placeholders, and the pooled query is sized to match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    // The bound values in order are S, S, S, E, E, S, E, matching the placeholders from left to
    // right.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    _statement.bindLong(_argIndex, start);
    _argIndex = 4;
    _statement.bindLong(_argIndex, end);
    _argIndex = 5;
    _statement.bindLong(_argIndex, end);
    _argIndex = 6;
    _statement.bindLong(_argIndex, start);
    _argIndex = 7;
    _statement.bindLong(_argIndex, end);
    return RxRoom.createSingle(new Callable<List<CalendarEventBean>>() {
      @Override
      public List<CalendarEventBean> call() throws Exception {
        // Each subscription runs the query again with the bounds fixed above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAuthId = CursorUtil.getColumnIndexOrThrow(_cursor, "authId");
          final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarId");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfEventParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventParentId");
          final int _cursorIndexOfReminders = CursorUtil.getColumnIndexOrThrow(_cursor, "reminders");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
          final int _cursorIndexOfOrganizer = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfTransparency = CursorUtil.getColumnIndexOrThrow(_cursor, "transparency");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfRecurrence = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrence");
          final int _cursorIndexOfGuestsCanInviteOthers = CursorUtil.getColumnIndexOrThrow(_cursor, "guestsCanInviteOthers");
          final int _cursorIndexOfGuestsCanModify = CursorUtil.getColumnIndexOrThrow(_cursor, "guestsCanModify");
          final int _cursorIndexOfGuestsCanSeeOtherGuests = CursorUtil.getColumnIndexOrThrow(_cursor, "guestsCanSeeOtherGuests");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllDay");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final List<CalendarEventBean> _result = new ArrayList<CalendarEventBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CalendarEventBean _item;
            final String _tmpAuthId;
            _tmpAuthId = _cursor.getString(_cursorIndexOfAuthId);
            final String _tmpCalendarId;
            _tmpCalendarId = _cursor.getString(_cursorIndexOfCalendarId);
            final String _tmpEventId;
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            final String _tmpEventParentId;
            _tmpEventParentId = _cursor.getString(_cursorIndexOfEventParentId);
            final String _tmpReminders;
            _tmpReminders = _cursor.getString(_cursorIndexOfReminders);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpLocation;
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            final String _tmpSummary;
            _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpCreator;
            _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
            final String _tmpOrganizer;
            _tmpOrganizer = _cursor.getString(_cursorIndexOfOrganizer);
            final String _tmpCreated;
            _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            final String _tmpUpdated;
            _tmpUpdated = _cursor.getString(_cursorIndexOfUpdated);
            final long _tmpStart;
            _tmpStart = _cursor.getLong(_cursorIndexOfStart);
            final long _tmpEnd;
            _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
            final String _tmpAccount;
            _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            final String _tmpTimeZone;
            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            final Integer _tmpSequence;
            if (_cursor.isNull(_cursorIndexOfSequence)) {
              _tmpSequence = null;
            } else {
              _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            }
            final String _tmpTransparency;
            _tmpTransparency = _cursor.getString(_cursorIndexOfTransparency);
            final String _tmpVisibility;
            _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
            final String _tmpRecurrence;
            // For rows returned here, recurrence is never NULL, since a NULL fails both the = ''
            // and the <> '' tests.
            _tmpRecurrence = _cursor.getString(_cursorIndexOfRecurrence);
            final Boolean _tmpGuestsCanInviteOthers;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfGuestsCanInviteOthers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfGuestsCanInviteOthers);
            }
            _tmpGuestsCanInviteOthers = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpGuestsCanModify;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfGuestsCanModify)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfGuestsCanModify);
            }
            _tmpGuestsCanModify = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpGuestsCanSeeOtherGuests;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfGuestsCanSeeOtherGuests)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfGuestsCanSeeOtherGuests);
            }
            _tmpGuestsCanSeeOtherGuests = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpPhone;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfPhone);
            }
            _tmpPhone = _tmp_3 == null ? null : _tmp_3 != 0;
            final Integer _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            }
            final Boolean _tmpIsAllDay;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsAllDay)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsAllDay);
            }
            _tmpIsAllDay = _tmp_4 == null ? null : _tmp_4 != 0;
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            // Built the same way as in the other two event readers, so callers can merge their
            // results.
            _item = new CalendarEventBean(_tmpAuthId,_tmpCalendarId,_tmpEventId,_tmpEventParentId,_tmpReminders,_tmpDescription,_tmpLocation,_tmpSummary,_tmpStatus,_tmpCreator,_tmpOrganizer,_tmpCreated,_tmpUpdated,_tmpStart,_tmpEnd,_tmpAccount,_tmpTimeZone,_tmpSequence,_tmpTransparency,_tmpVisibility,_tmpRecurrence,_tmpGuestsCanInviteOthers,_tmpGuestsCanModify,_tmpGuestsCanSeeOtherGuests,_tmpPhone,_tmpColor,_tmpIsAllDay,_tmpStartTime,_tmpEndTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally; the result list is independent of the cursor and stays valid after
          // it is closed.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Unlike the Single readers, createObservable registers the two table names with Room's
   * invalidation tracker. The first list is emitted on subscribe, and the query reruns with a
   * fresh emission whenever a write touches either table.
   */
  @Override
  public Observable<List<AuthAccountModel>> getAllAuthAccount() {
    // The unqualified account refers to calendar_auth_account.account, since account_token has no
    // column of that name. Tokens therefore come from the account_token row whose accountId equals
    // the account name, not the authId. An account with no token row gets null tokens, and the
    // token columns stored on calendar_auth_account are not read. SQLite matches table names
    // regardless of case, so ACCOUNT_TOKEN is account_token.
    final String _sql = "SELECT a.authId,a.account,a.oauthType,a.revoked,b.syncToken as syncToken,b.pageToken as pageToken FROM calendar_auth_account as a left join ACCOUNT_TOKEN as b on b.accountId = account ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not run inside a transaction. The string array lists the tables
    // whose changes trigger a rerun.
    return RxRoom.createObservable(__db, false, new String[]{"calendar_auth_account","ACCOUNT_TOKEN"}, new Callable<List<AuthAccountModel>>() {
      @Override
      public List<AuthAccountModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAuthId = CursorUtil.getColumnIndexOrThrow(_cursor, "authId");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfOauthType = CursorUtil.getColumnIndexOrThrow(_cursor, "oauthType");
          // revoked is selected by its bare name, so the cursor column is named revoked and this
          // lookup finds it.
          final int _cursorIndexOfRevoked = CursorUtil.getColumnIndexOrThrow(_cursor, "revoked");
          final int _cursorIndexOfSyncToken = CursorUtil.getColumnIndexOrThrow(_cursor, "syncToken");
          final int _cursorIndexOfPageToken = CursorUtil.getColumnIndexOrThrow(_cursor, "pageToken");
          final List<AuthAccountModel> _result = new ArrayList<AuthAccountModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AuthAccountModel _item;
            final String _tmpAuthId;
            _tmpAuthId = _cursor.getString(_cursorIndexOfAuthId);
            final String _tmpAccount;
            _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            final String _tmpOauthType;
            _tmpOauthType = _cursor.getString(_cursorIndexOfOauthType);
            final boolean _tmpRevoked;
            final int _tmp;
            // revoked is read as a plain int with no null check, and any non-zero value becomes
            // true.
            _tmp = _cursor.getInt(_cursorIndexOfRevoked);
            _tmpRevoked = _tmp != 0;
            final String _tmpSyncToken;
            _tmpSyncToken = _cursor.getString(_cursorIndexOfSyncToken);
            final String _tmpPageToken;
            _tmpPageToken = _cursor.getString(_cursorIndexOfPageToken);
            // The constructor takes pageToken before syncToken, the reverse of the SELECT list.
            // Values are fetched by column index, so the order in the SELECT has no effect.
            _item = new AuthAccountModel(_tmpAuthId,_tmpAccount,_tmpOauthType,_tmpRevoked,_tmpPageToken,_tmpSyncToken);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on each run; a rerun after a table change opens a new cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the Callable is collected, since the Observable reuses the same query
        // for every rerun.
        _statement.release();
      }
    });
  }

  /**
   * Runs the same join as getAllAuthAccount once per subscription and does not watch the tables
   * for changes.
   */
  @Override
  public Single<List<AuthAccountModel>> getAllAuthAccountSingle() {
    // The same SQL as in getAllAuthAccount apart from spacing, so both readers return identical
    // rows for the same data.
    final String _sql = "SELECT a.authId,a.account,a.oauthType,a.revoked,b.syncToken as syncToken,b.pageToken as pageToken  FROM calendar_auth_account as a left join ACCOUNT_TOKEN as b on b.accountId = account ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<AuthAccountModel>>() {
      @Override
      public List<AuthAccountModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAuthId = CursorUtil.getColumnIndexOrThrow(_cursor, "authId");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfOauthType = CursorUtil.getColumnIndexOrThrow(_cursor, "oauthType");
          final int _cursorIndexOfRevoked = CursorUtil.getColumnIndexOrThrow(_cursor, "revoked");
          final int _cursorIndexOfSyncToken = CursorUtil.getColumnIndexOrThrow(_cursor, "syncToken");
          final int _cursorIndexOfPageToken = CursorUtil.getColumnIndexOrThrow(_cursor, "pageToken");
          final List<AuthAccountModel> _result = new ArrayList<AuthAccountModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AuthAccountModel _item;
            final String _tmpAuthId;
            _tmpAuthId = _cursor.getString(_cursorIndexOfAuthId);
            final String _tmpAccount;
            _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            final String _tmpOauthType;
            _tmpOauthType = _cursor.getString(_cursorIndexOfOauthType);
            final boolean _tmpRevoked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRevoked);
            _tmpRevoked = _tmp != 0;
            final String _tmpSyncToken;
            _tmpSyncToken = _cursor.getString(_cursorIndexOfSyncToken);
            final String _tmpPageToken;
            _tmpPageToken = _cursor.getString(_cursorIndexOfPageToken);
            // Same constructor order as in getAllAuthAccount, with pageToken passed before
            // syncToken.
            _item = new AuthAccountModel(_tmpAuthId,_tmpAccount,_tmpOauthType,_tmpRevoked,_tmpPageToken,_tmpSyncToken);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement once the Single's Callable is collected.
        _statement.release();
      }
    });
  }
}
