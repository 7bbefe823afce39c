/*
 * Owns one Room database per user, stored in a file named after the current userId and opened
 * through a WCDB open-helper factory with a cipher spec, and hands out its ActionDao. The
 * companion holds the context, the userId and a lazily built shared instance. setContext must run
 * before the first instance access, and changing userId closes and drops the cached instance so
 * the next access opens the new user's file. The instance getter uses double-checked locking on
 * the class object, the same lock the userId setter takes.
 */
package com.obrino.fennelin.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.obrino.fennelin.database.model.FriendRequestResultModel
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.database.model.circle.CircleModel
import com.obrino.fennelin.database.model.circle.PushCircleOriginModel
import com.obrino.fennelin.database.model.contact.RecommendationModel
import com.obrino.fennelin.database.model.search.ItemTeamMemberModel
import com.obrino.fennelin.database.model.search.SearchItemChatMsgModel
import com.obrino.fennelin.database.model.search.SearchItemTeamModel
import com.obrino.fennelin.database.model.search.SearchMsgTimeModel
import com.obrino.fennelin.database.util.MigrationHelper
import com.tencent.wcdb.database.SQLiteCipherSpec
import com.tencent.wcdb.room.db.WCDBOpenHelperFactory

/**
 * Raising version needs a matching migration in the builder below. No destructive fallback is
 * configured, so Room throws when it opens a file at an older version without a migration path.
 */
@Database(
    entities = [FriendsModel::class, FriendRequestResultModel::class,
        RecommendationModel::class,
        SearchMsgTimeModel::class, SearchItemChatMsgModel::class,
        SearchItemTeamModel::class, ItemTeamMemberModel::class,//群信息
        CircleModel::class,PushCircleOriginModel::class],
    version = 8
)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Room generates this method's body; the actionDao property below only forwards to it.
     */
    abstract fun getActionDao(): ActionDao

    /** The DAO as a property, as the callers read it (`getInstance()?.actionDao`). */
    @get:JvmName("actionDaoValue")
    val actionDao: ActionDao
        get() = getActionDao()

    companion object {
        // The JvmName renames keep these property accessors from clashing with setContext,
        // setUserId and getInstance, which would otherwise have identical JVM signatures.
        @get:JvmName("contextValue")
        @set:JvmName("contextValue")
        var context: Context? = null
        @get:JvmName("userIdValue")
        @set:JvmName("userIdValue")
        var userId = ""
            set(id) {
                // Setting the same id keeps the cached instance. A different id clears it so the
                // next access opens that user's file. The old instance is closed before it is cleared.
                synchronized(AppDatabase::class) {
                    if (field != id) {
                        field = id
                        sInstance?.close()
                        sInstance = null
                    }
                }
            }

        // @Volatile lets a thread that reads a non-null value outside the lock see the fully built
        // instance.
        @Volatile
        var sInstance: AppDatabase? = null

        fun setContext(context: Context?) {
            this.context = context
        }

        fun setUserId(id: String) {
            userId = id
        }

        @JvmStatic
        fun getInstance(): AppDatabase? = instance

        @get:JvmName("instanceValue")
        val instance: AppDatabase?
            get() {
                if (sInstance == null) {
                    synchronized(
                        AppDatabase::class
                    ) {
                        // This second check inside the lock stops two threads that both saw null
                        // from each building a database.
                        if (sInstance != null) {
                            return sInstance
                        }

                        val cipherSpec = SQLiteCipherSpec()
                            .setPageSize(4096)
                            .setKDFIteration(64000)

                        val factory = WCDBOpenHelperFactory()
                            .cipherSpec(cipherSpec)
                            .writeAheadLoggingEnabled(true) // db 开启 WAL模式
                            .asyncCheckpointEnabled(true) // 异步checkPoint优化查询性能

                        // The context!! throws if setContext was never called. A userId of "42"
                        // opens the file "42_loop2_db.db". allowMainThreadQueries lets the DAO's
                        // blocking methods run on the main thread.
                        sInstance = Room.databaseBuilder(
                            context!!, AppDatabase::class.java, userId + "_loop2_db.db"
                        )
                            .allowMainThreadQueries()
                            .addMigrations(
                                MigrationHelper.MIGRATION_1_2, MigrationHelper.MIGRATION_2_3,
                                MigrationHelper.MIGRATION_3_4, MigrationHelper.MIGRATION_4_5,
                                MigrationHelper.MIGRATION_5_6, MigrationHelper.MIGRATION_6_7,
                                MigrationHelper.MIGRATION_7_8
                            )
                            .openHelperFactory(factory)
                            .build()
                    }
                }
                return sInstance
            }
    }
}
