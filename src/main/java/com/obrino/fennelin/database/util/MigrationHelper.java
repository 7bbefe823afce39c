/*
 * Room migrations that step the schema from version 1 to 8, with one Migration object per step,
 * each running raw SQL that creates tables or adds columns. Once registered with the database
 * builder, Room runs the steps in sequence to reach the current version. It then checks the
 * resulting tables against the entities, and any column, type, nullability or default that differs
 * from the entity definitions makes that check fail.
 */
package com.obrino.fennelin.database.util;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * @desc: Room升级配置
 */
public class MigrationHelper {

    /**
     * Creates two tables from scratch, and IF NOT EXISTS skips a table already present, leaving
     * its existing columns as they are. Columns marked NOT NULL have no default, so every insert
     * must supply them.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Create the new table
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `t_circle_model` " +
                            "(`_id` TEXT NOT NULL, " +
                            "`comments` TEXT NOT NULL, " +
                            "`likes` TEXT NOT NULL, " +
                            "`isSelected` INTEGER NOT NULL, " +
                            "`isSubmitting` INTEGER NOT NULL, " +
                            "`isDeleting` INTEGER NOT NULL, " +
                            "`createUserId` TEXT, " +
                            "`pushId` TEXT, " +
                            "`operating` INTEGER NOT NULL, " +
                            "`availableTime` INTEGER, " +
                            "`content` TEXT, " +
                            "`createTime` INTEGER, " +
                            "`files` TEXT, " +
                            "`id` TEXT, " +
                            "`status` INTEGER, " +
                            "`type` INTEGER, " +
                            "`userId` TEXT, " +
                            "`locking` INTEGER, " +
                            "PRIMARY KEY(`_id`))");
            // Create the new table
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `t_circle_push_model` " +
                            "(`_id` TEXT NOT NULL, " +
                            "`availableTime` TEXT NOT NULL, " +
                            "`content` TEXT NOT NULL, " +
                            "`files` TEXT NOT NULL, " +
                            "`type` INTEGER NOT NULL, " +
                            "`created_at` TEXT NOT NULL, " +
                            "`createUserId` TEXT NOT NULL, " +
                            "PRIMARY KEY(`_id`))");

        }
    };

    /**
     * Each step runs inside the open helper's upgrade transaction, so a failing statement rolls
     * back the whole upgrade rather than leaving half a step applied.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing request rows get NULL in the new column, and the extra space after the
            // table name does not matter to SQLite.
            database.execSQL("ALTER TABLE t_friends_request  ADD COLUMN f_apply_sourceGroupName TEXT");
        }
    };


    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite fills existing rows with the column DEFAULT, so teams already stored get ext
            // '' and in_group 1 without an UPDATE.
            database.execSQL("ALTER TABLE t_team_info  ADD COLUMN ext TEXT DEFAULT '' ");
            database.execSQL("ALTER TABLE t_team_info  ADD COLUMN in_group INTEGER DEFAULT 1");
        }
    };


    /**
     * AUTOINCREMENT makes SQLite record the highest key_id used in sqlite_sequence, so ids of
     * deleted rows are not handed out again.
     */
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Create the new table
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `t_recommendation_model` " +
                            "(`key_id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                            "`status` TEXT NOT NULL, " +
                            "`if_contact` INTEGER NOT NULL, " +
                            "`friend_count` INTEGER NOT NULL, " +
                            "`remove` INTEGER NOT NULL ," +
                            "`ext` TEXT , "+
                            " `id` TEXT NOT NULL, " +
                            "`userId` TEXT NOT NULL, "+
                            " `nickname` TEXT NOT NULL, " +
                            "`profilePic` TEXT NOT NULL ," +
                            " `gender` TEXT )");

        }
    };

    /**
     * Adds the same column to three tables, and DEFAULT NULL leaves existing rows with NULL,
     * exactly as with no default.
     */
    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE t_friends_model ADD COLUMN `f_user_socialMedia` TEXT DEFAULT NULL");
            database.execSQL("ALTER TABLE t_friends_request ADD COLUMN `f_user_socialMedia` TEXT DEFAULT NULL");
            database.execSQL("ALTER TABLE ContactUserModel ADD COLUMN `socialMedia` TEXT DEFAULT NULL");
        }
    };

    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite's ADD COLUMN takes one column per statement, hence three statements per
            // table, and existing rows get '' in each of the nine new columns.
            database.execSQL("ALTER TABLE t_friends_model ADD COLUMN `f_user_schoolId` TEXT DEFAULT ''");
            database.execSQL("ALTER TABLE t_friends_model ADD COLUMN `f_user_schoolName` TEXT DEFAULT ''");
            database.execSQL("ALTER TABLE t_friends_model ADD COLUMN `f_user_schoolShortName` TEXT DEFAULT ''");

            database.execSQL("ALTER TABLE t_friends_request ADD COLUMN `f_user_schoolId` TEXT DEFAULT ''");
            database.execSQL("ALTER TABLE t_friends_request ADD COLUMN `f_user_schoolName` TEXT DEFAULT ''");
            database.execSQL("ALTER TABLE t_friends_request ADD COLUMN `f_user_schoolShortName` TEXT DEFAULT ''");

            database.execSQL("ALTER TABLE ContactUserModel ADD COLUMN `schoolId` TEXT DEFAULT ''");
            database.execSQL("ALTER TABLE ContactUserModel ADD COLUMN `schoolName` TEXT DEFAULT ''");
            database.execSQL("ALTER TABLE ContactUserModel ADD COLUMN `schoolShortName` TEXT DEFAULT ''");
        }
    };

    public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Adds a gender column to the same three tables as the previous two steps, with
            // existing rows defaulting to ''.
            database.execSQL("ALTER TABLE t_friends_model ADD COLUMN `f_user_gender` TEXT DEFAULT ''");
            database.execSQL("ALTER TABLE t_friends_request ADD COLUMN `f_user_gender` TEXT DEFAULT ''");
            database.execSQL("ALTER TABLE ContactUserModel ADD COLUMN `gender` TEXT DEFAULT ''");
        }
    };

}
