/*
 * Builds the SQLite side of the app's Room database: on first creation it makes the six tables
 * named in TABLES and stamps room_master_table with IDENTITY_HASH, and on each open it hands the
 * database to the invalidation tracker before running the registered callbacks. The TABLES array
 * also drives dropping, clearing and change tracking, so a table added to the schema must be added
 * there too. The only data access object is built on first request and then reused.
 */
package com.zenderio.calendar.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/**
 * Concrete database behind the calendar's AppDatabase, in the form Room's generator gives: the six
 * tables that ActionCalendarDao_Impl reads and writes, at schema version 1, and one lazily built
 * ActionCalendarDao.
 */
public final class AppDatabase_Impl extends AppDatabase {
  private static final String[] TABLES = {"account_token", "calendar_token", "calendar_auth_account",
      "calendar", "calendar_selected", "calendar_event"};

  /**
   * Written into room_master_table when the tables are created, and passed to RoomOpenHelper as
   * the hash it expects to find on later opens.
   */
  private static final String IDENTITY_HASH = "5c0a2f7d3e4b41c89a7e6b1d2f3a4c5e";

  /**
   * volatile, so a thread reading it outside the lock sees a fully built object once another
   * thread has set it.
   */
  private volatile ActionCalendarDao _actionCalendarDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The Delegate's argument is the schema version; the helper calls createAllTables for a new
    // database file and onOpen on every open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `account_token` (`accountId` TEXT NOT NULL, `syncToken` TEXT, `pageToken` TEXT, PRIMARY KEY(`accountId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calendar_token` (`calendarId` TEXT NOT NULL, `accountId` TEXT NOT NULL, `syncToken` TEXT NOT NULL, `pageToken` TEXT, PRIMARY KEY(`calendarId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calendar_auth_account` (`authId` TEXT NOT NULL, `account` TEXT NOT NULL, `oauthType` TEXT NOT NULL, `revoked` INTEGER NOT NULL, `pageToken` TEXT, `syncToken` TEXT, PRIMARY KEY(`authId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calendar` (`id` TEXT NOT NULL, `authId` TEXT, `name` TEXT, `desc` TEXT, `type` INTEGER, `color` INTEGER, `account` TEXT, `selected` INTEGER, `calendar_type` INTEGER NOT NULL, `pageToken` TEXT, `syncToken` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calendar_selected` (`calendarId` TEXT NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`calendarId`))");
        // calendar_event is keyed by calendarId and eventId together, so one event id may appear
        // in several calendars; start and end are required integers while startTime and endTime
        // are optional text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calendar_event` (`authId` TEXT, `calendarId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `eventParentId` TEXT, `reminders` TEXT, `description` TEXT, `location` TEXT, `summary` TEXT, `status` TEXT, `creator` TEXT, `organizer` TEXT, `created` TEXT, `updated` TEXT, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `account` TEXT, `timeZone` TEXT, `sequence` INTEGER, `transparency` TEXT, `visibility` TEXT, `recurrence` TEXT, `guestsCanInviteOthers` INTEGER, `guestsCanModify` INTEGER, `guestsCanSeeOtherGuests` INTEGER, `phone` INTEGER, `color` INTEGER, `isAllDay` INTEGER, `startTime` TEXT, `endTime` TEXT, PRIMARY KEY(`calendarId`, `eventId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id, so running this again
        // overwrites the hash rather than adding a row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Tables are dropped by name from TABLES; room_master_table is not in the list and stays.
        for (String table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        // Registered callbacks are told after the drop that all data was discarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is recorded and change tracking started before user callbacks run, so a
        // callback that queries at open time finds both in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and the tracker watches only the
    // tables in TABLES.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Room's check throws when called on the main thread, since deleting and vacuuming can take
    // long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes run in one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      for (String table : TABLES) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the write-ahead log is checkpointed into the main file and
      // VACUUM shrinks it; VACUUM cannot run inside a transaction, so it is skipped while an outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ActionCalendarDao getActionDao() {
    // Double-checked: the common case reads the volatile field without locking; only early callers
    // synchronize, and the second null check stops two threads from each building an
    // ActionCalendarDao_Impl.
    if (_actionCalendarDao != null) {
      return _actionCalendarDao;
    } else {
      synchronized(this) {
        if (_actionCalendarDao == null) {
          _actionCalendarDao = new ActionCalendarDao_Impl(this);
        }
        return _actionCalendarDao;
      }
    }
  }
}
