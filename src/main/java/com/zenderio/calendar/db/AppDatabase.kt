/*
 * Declares the Room database over six entities and hands out one shared instance per user.
 * getInstance opens it lazily through a WCDB open helper configured with a cipher spec,
 * write-ahead logging and asynchronous checkpoints, and it names the file after userId. Setting a
 * different userId closes and clears the instance, so the next getInstance call opens that user's
 * file.
 */
package com.zenderio.calendar.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.zenderio.calendar.bean.AccountTokens
import com.zenderio.calendar.bean.AuthAccountModel
import com.zenderio.calendar.bean.CalendarBean
import com.zenderio.calendar.bean.CalendarEventBean
import com.zenderio.calendar.bean.CalendarSelectedBean
import com.zenderio.calendar.bean.CalendarTokens

import com.tencent.wcdb.database.SQLiteCipherSpec
import com.tencent.wcdb.room.db.WCDBOpenHelperFactory

@Database(
    entities = [AccountTokens::class, CalendarTokens::class, AuthAccountModel::class,
        CalendarBean::class, CalendarSelectedBean::class, CalendarEventBean::class],
    exportSchema = false,
    version = 1)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getActionDao(): ActionCalendarDao

    companion object {

        @Volatile
        private var sInstance: AppDatabase? = null

        /**
         * Must be set before the first getInstance call; the builder dereferences it with !! and
         * throws if it is still null.
         */
        var context: Context? = null

        // switching user closes and drops the cached instance so the next call opens that user's database
        var userId: String = ""
            set(id) {
                synchronized(AppDatabase::class) {
                    if (field != id) {
                        field = id
                        sInstance?.close()
                        sInstance = null
                    }
                }
            }

        /**
         * Uses double-checked locking. The volatile read skips the lock once the database is open,
         * and the second read inside the lock stops two threads from both building it. The lock is
         * shared with the userId setter, so a user switch cannot interleave with an open.
         */
        fun getInstance(): AppDatabase? {
            var instance = sInstance
            if (instance == null) {
                synchronized(AppDatabase::class) {
                    instance = sInstance
                    if (instance == null) {
                        val cipherSpec = SQLiteCipherSpec()
                            .setPageSize(4096)
                            .setKDFIteration(64000)
                        val factory: SupportSQLiteOpenHelper.Factory = WCDBOpenHelperFactory()
                            .cipherSpec(cipherSpec)
                            .writeAheadLoggingEnabled(true)
                            .asyncCheckpointEnabled(true)

                        // allowMainThreadQueries lets DAO calls run on the main thread without
                        // Room's thread check throwing.
                        instance = Room
                            .databaseBuilder(context!!, AppDatabase::class.java, "${userId}_loop2_calendar.db")
                            .allowMainThreadQueries()
                            .openHelperFactory(factory)
                            .build()
                        sInstance = instance
                    }
                }
            }
            return instance
        }

    }
}
