/*
 * Defines the concrete Room database for the app: it builds the SQLite open helper, describes
 * eleven entity tables and hands out one shared ActionDao. When a file is opened, the
 * RoomOpenHelper delegate built in createOpenHelper either creates every table and stamps the
 * identity hash into room_master_table, or checks the existing layout table by table in
 * onValidateSchema. onOpen then stores the connection in mDatabase and starts the invalidation
 * tracker that createInvalidationTracker built over the same eleven tables. clearAllTables empties
 * those tables in one transaction and then compacts the file, and getActionDao creates its DAO
 * lazily, once per database instance.
 */
package com.obrino.fennelin.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Each of the eleven tables is named in four places that must stay in step: the CREATE statements
 * in createAllTables, the DROP list in dropAllTables, the checks in onValidateSchema, and the
 * table lists in createInvalidationTracker and clearAllTables. Adding a table to only some of
 * these leaves it uncreated, unchecked, unobserved or uncleared.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Holds the single DAO handed out by getActionDao; it is null until the first call. It is
   * volatile so that the unsynchronized fast-path read in getActionDao sees a fully built instance
   * once another thread has assigned it inside the lock.
   */
  private volatile ActionDao _actionDao;

  /**
   * Builds the open helper from the configuration that Room passes in, wiring in the callback that
   * creates, drops, opens and validates the schema. The helper itself is only returned here; table
   * work happens later, when the file is first opened through it.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 8. The first hash string passed to the
    // RoomOpenHelper after the delegate must equal the value that createAllTables writes into
    // room_master_table; the open helper compares the stored hash with it to decide whether an
    // existing file already has this schema or must go through validation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      // Runs on a brand-new file. Every statement uses IF NOT EXISTS, so calling it again, for
      // example after dropAllTables, does not fail on tables that are still present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // friendsId is the only key. Among the f_user_ columns, f_user_id, f_user_userId,
        // f_user_nickname and f_user_ifEmailConfirm are NOT NULL, while every f_friend_ column may
        // be null, so a row can be stored with none of its f_friend_ values filled in.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_friends_model` (`friendsId` TEXT NOT NULL, `revers` INTEGER NOT NULL, `f_user_id` TEXT NOT NULL, `f_user_userId` TEXT NOT NULL, `f_user_nickname` TEXT NOT NULL, `f_user_email` TEXT, `f_user_profilePic` TEXT, `f_user_userBio` TEXT, `f_user_imTokenId` TEXT, `f_user_ifEmailConfirm` INTEGER NOT NULL, `f_user_socialMedia` TEXT, `f_user_schoolId` TEXT, `f_user_schoolName` TEXT, `f_user_schoolShortName` TEXT, `f_user_gender` TEXT, `f_friend_id` TEXT, `f_friend_userId` TEXT, `f_friend_friendId` TEXT, `f_friend_remarks` TEXT, `f_friend_status` TEXT, `f_friend_addTime` TEXT, `f_friend_source` INTEGER, `f_friend_updateTime` TEXT, PRIMARY KEY(`friendsId`))");
        // ContactUserModel holds the same thirteen user columns that t_friends_model and
        // t_friends_request carry under the f_user_ prefix, here without a prefix and keyed by id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContactUserModel` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `nickname` TEXT NOT NULL, `email` TEXT, `profilePic` TEXT, `userBio` TEXT, `imTokenId` TEXT, `ifEmailConfirm` INTEGER NOT NULL, `socialMedia` TEXT, `schoolId` TEXT, `schoolName` TEXT, `schoolShortName` TEXT, `gender` TEXT, PRIMARY KEY(`id`))");
        // Unlike the f_friend_ columns of t_friends_model, status, addTime and source are NOT NULL
        // here, so a row needs all three to be inserted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FriendsDetailModel` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `friendId` TEXT NOT NULL, `remarks` TEXT, `status` TEXT NOT NULL, `addTime` TEXT NOT NULL, `source` INTEGER NOT NULL, `updateTime` TEXT, PRIMARY KEY(`id`))");
        // Keyed by userId alone, so the table holds at most one row per userId. f_apply_applyTime
        // is an INTEGER while f_apply_processTime is TEXT, so the two times of a request are
        // stored in different forms.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_friends_request` (`userId` TEXT NOT NULL, `f_user_id` TEXT NOT NULL, `f_user_userId` TEXT NOT NULL, `f_user_nickname` TEXT NOT NULL, `f_user_email` TEXT, `f_user_profilePic` TEXT, `f_user_userBio` TEXT, `f_user_imTokenId` TEXT, `f_user_ifEmailConfirm` INTEGER NOT NULL, `f_user_socialMedia` TEXT, `f_user_schoolId` TEXT, `f_user_schoolName` TEXT, `f_user_schoolShortName` TEXT, `f_user_gender` TEXT, `f_apply_id` TEXT NOT NULL, `f_apply_fromUserId` TEXT NOT NULL, `f_apply_toUserId` TEXT NOT NULL, `f_apply_msg` TEXT, `f_apply_status` TEXT NOT NULL, `f_apply_applyTime` INTEGER NOT NULL, `f_apply_processTime` TEXT, `f_apply_source` INTEGER NOT NULL, `f_apply_sourceGroupName` TEXT, PRIMARY KEY(`userId`))");
        // The only virtual table in this schema. It uses FTS4 with the named tokenizer and has no
        // declared primary key. This exact SQL string is repeated word for word in
        // onValidateSchema, so any edit here must be made there too, or validation will report a
        // mismatch on files created with the edited text.
        _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `t_chat_msg_model` USING FTS4(`type` INTEGER NOT NULL, `msg_id` TEXT NOT NULL, `session_type` INTEGER NOT NULL, `msg_content` TEXT NOT NULL, `contact_id` TEXT NOT NULL, `file_id` TEXT, `file_id2` TEXT, `from_account` TEXT, `ext` TEXT, `extLong` REAL, `time` INTEGER NOT NULL, `send_time` INTEGER NOT NULL, `owner` TEXT, `count` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, tokenize=mmicu)");
        // The primary key spans team_id and user_id, so one member can appear in many teams and a
        // team can hold many members, but each pair appears only once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_team_member_info` (`team_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `pic_info` TEXT, `nickname` TEXT, `remarks` TEXT, PRIMARY KEY(`team_id`, `user_id`))");
        // in_group is a nullable INTEGER, so besides its stored numbers it can also be absent;
        // avatar_urls and owner are required text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_team_info` (`team_id` TEXT NOT NULL, `team_name` TEXT NOT NULL, `avatar_urls` TEXT NOT NULL, `owner` TEXT NOT NULL, `content` TEXT, `remarks` TEXT, `in_group` INTEGER, `ext` TEXT, PRIMARY KEY(`team_id`))");
        // Keyed by contact_id, so each contact has at most one stored start_time and end_time
        // pair.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_chat_msg_time_model` (`contact_id` TEXT NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, PRIMARY KEY(`contact_id`))");
        // The table's key is _id; the separate id column is an ordinary nullable text column, so
        // neither uniqueness nor presence is enforced on it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_circle_model` (`_id` TEXT NOT NULL, `comments` TEXT NOT NULL, `likes` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `isSubmitting` INTEGER NOT NULL, `isDeleting` INTEGER NOT NULL, `createUserId` TEXT, `pushId` TEXT, `operating` INTEGER NOT NULL, `availableTime` INTEGER, `content` TEXT, `createTime` INTEGER, `files` TEXT, `id` TEXT, `status` INTEGER, `type` INTEGER, `userId` TEXT, `locking` INTEGER, PRIMARY KEY(`_id`))");
        // Every column here is NOT NULL, and availableTime is TEXT, unlike the INTEGER
        // availableTime column of t_circle_model.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_circle_push_model` (`_id` TEXT NOT NULL, `availableTime` TEXT NOT NULL, `content` TEXT NOT NULL, `files` TEXT NOT NULL, `type` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `createUserId` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // key_id is an AUTOINCREMENT integer key, so SQLite assigns a new, larger id on each
        // insert that leaves it unset and does not reuse ids of deleted rows. id and userId carry
        // no unique constraint, so the same user can appear in several rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_recommendation_model` (`key_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` TEXT NOT NULL, `if_contact` INTEGER NOT NULL, `friend_count` INTEGER NOT NULL, `remove` INTEGER NOT NULL, `ext` TEXT, `id` TEXT NOT NULL, `userId` TEXT NOT NULL, `nickname` TEXT NOT NULL, `profilePic` TEXT NOT NULL, `gender` TEXT)");
        // room_master_table is created alongside the entity tables but is not in the drop,
        // validation, tracker or clear lists, so it keeps its row through dropAllTables and
        // clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row in room_master_table, replacing
        // the old hash instead of adding a second row when the tables are rebuilt.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9114dbfbf03df537bc5ca7d85c8777e1')");
      }

      // Drops all eleven entity tables and leaves room_master_table in place, then tells each
      // registered callback, in list order, that the data was destroyed. createAllTables is what
      // rebuilds the tables afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `t_friends_model`");
        _db.execSQL("DROP TABLE IF EXISTS `ContactUserModel`");
        _db.execSQL("DROP TABLE IF EXISTS `FriendsDetailModel`");
        _db.execSQL("DROP TABLE IF EXISTS `t_friends_request`");
        _db.execSQL("DROP TABLE IF EXISTS `t_chat_msg_model`");
        _db.execSQL("DROP TABLE IF EXISTS `t_team_member_info`");
        _db.execSQL("DROP TABLE IF EXISTS `t_team_info`");
        _db.execSQL("DROP TABLE IF EXISTS `t_chat_msg_time_model`");
        _db.execSQL("DROP TABLE IF EXISTS `t_circle_model`");
        _db.execSQL("DROP TABLE IF EXISTS `t_circle_push_model`");
        _db.execSQL("DROP TABLE IF EXISTS `t_recommendation_model`");
        // mCallbacks is checked for null before every loop over it in this delegate, so no
        // callback list needs to be registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Tables already exist when this runs, since createAllTables precedes it for a new file;
      // this only forwards the event to each registered callback in order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Called each time a file is opened, after creation or validation has passed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised and before callbacks run, so both see
        // this connection as the database's current one.
        mDatabase = _db;
        // Prepares the tracker from createInvalidationTracker on this connection, so later writes
        // to the observed tables can be reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before any migration runs, removes Room's FTS content-sync triggers from the file through
      // DBUtil. This schema's only FTS table, t_chat_msg_model, declares no external content
      // table, and onPostMigrate below adds nothing back.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the expected layout of each table with the one read from the open file, in a
      // fixed order, and stops at the first difference. For example, if the file's t_team_info
      // lacked the ext column, the read info would hold 7 columns instead of 8, equals would fail,
      // and a false result naming t_team_info and its model class would be returned without
      // checking t_team_info's successors.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity 23 matches the twenty-three columns put into this map below, so the map is
        // sized for them.
        final HashMap<String, TableInfo.Column> _columnsTFriendsModel = new HashMap<String, TableInfo.Column>(23);
        // The Column arguments are: name, declared type, NOT NULL flag, position within the
        // primary key (1 for the first key column, 0 when the column is not part of the key),
        // default value (none here), and where the description comes from.
        _columnsTFriendsModel.put("friendsId", new TableInfo.Column("friendsId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsModel.put("revers", new TableInfo.Column("revers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsModel.put("f_user_id", new TableInfo.Column("f_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsModel.put("f_user_userId", new TableInfo.Column("f_user_userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsModel.put("f_user_nickname", new TableInfo.Column("f_user_nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsModel.put("f_user_email", new TableInfo.Column("f_user_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsModel.put("f_user_profilePic", new TableInfo.Column("f_user_profilePic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsModel.put("f_user_userBio", new TableInfo.Column("f_user_userBio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsModel.put("f_user_imTokenId", new TableInfo.Column("f_user_imTokenId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsModel.put("f_user_ifEmailConfirm", new TableInfo.Column("f_user_ifEmailConfirm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsModel.put("f_user_socialMedia", new TableInfo.Column("f_user_socialMedia", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsModel.put("f_user_schoolId", new TableInfo.Column("f_user_schoolId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsModel.put("f_user_schoolName", new TableInfo.Column("f_user_schoolName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsModel.put("f_user_schoolShortName", new TableInfo.Column("f_user_schoolShortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsModel.put("f_user_gender", new TableInfo.Column("f_user_gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsModel.put("f_friend_id", new TableInfo.Column("f_friend_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsModel.put("f_friend_userId", new TableInfo.Column("f_friend_userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsModel.put("f_friend_friendId", new TableInfo.Column("f_friend_friendId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsModel.put("f_friend_remarks", new TableInfo.Column("f_friend_remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsModel.put("f_friend_status", new TableInfo.Column("f_friend_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsModel.put("f_friend_addTime", new TableInfo.Column("f_friend_addTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsModel.put("f_friend_source", new TableInfo.Column("f_friend_source", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsModel.put("f_friend_updateTime", new TableInfo.Column("f_friend_updateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the expected layout lists no foreign keys and no indices for this table;
        // the same holds for every table in this schema.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTFriendsModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTFriendsModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTFriendsModel = new TableInfo("t_friends_model", _columnsTFriendsModel, _foreignKeysTFriendsModel, _indicesTFriendsModel);
        // Reads what the open file actually holds under this table name, using the same
        // connection; a table missing from the file yields an info with no columns, which cannot
        // equal the expected one.
        final TableInfo _existingTFriendsModel = TableInfo.read(_db, "t_friends_model");
        if (! _infoTFriendsModel.equals(_existingTFriendsModel)) {
          // The message gives the table name, the model class it belongs to in parentheses, then
          // the expected and found descriptions, so a maintainer can compare the two dumps column
          // by column.
          return new RoomOpenHelper.ValidationResult(false, "t_friends_model(com.obrino.fennelin.database.model.FriendsModel).\n"
                  + " Expected:\n" + _infoTFriendsModel + "\n"
                  + " Found:\n" + _existingTFriendsModel);
        }
        // Same check for ContactUserModel: thirteen columns, keyed by id, and the table name and
        // model name are identical here.
        final HashMap<String, TableInfo.Column> _columnsContactUserModel = new HashMap<String, TableInfo.Column>(13);
        _columnsContactUserModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactUserModel.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactUserModel.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactUserModel.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactUserModel.put("profilePic", new TableInfo.Column("profilePic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactUserModel.put("userBio", new TableInfo.Column("userBio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactUserModel.put("imTokenId", new TableInfo.Column("imTokenId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactUserModel.put("ifEmailConfirm", new TableInfo.Column("ifEmailConfirm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactUserModel.put("socialMedia", new TableInfo.Column("socialMedia", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactUserModel.put("schoolId", new TableInfo.Column("schoolId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactUserModel.put("schoolName", new TableInfo.Column("schoolName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactUserModel.put("schoolShortName", new TableInfo.Column("schoolShortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactUserModel.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactUserModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactUserModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactUserModel = new TableInfo("ContactUserModel", _columnsContactUserModel, _foreignKeysContactUserModel, _indicesContactUserModel);
        final TableInfo _existingContactUserModel = TableInfo.read(_db, "ContactUserModel");
        if (! _infoContactUserModel.equals(_existingContactUserModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ContactUserModel(com.obrino.fennelin.database.model.ContactUserModel).\n"
                  + " Expected:\n" + _infoContactUserModel + "\n"
                  + " Found:\n" + _existingContactUserModel);
        }
        // FriendsDetailModel: eight columns, keyed by id, with status, addTime and source expected
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsFriendsDetailModel = new HashMap<String, TableInfo.Column>(8);
        _columnsFriendsDetailModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendsDetailModel.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendsDetailModel.put("friendId", new TableInfo.Column("friendId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendsDetailModel.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendsDetailModel.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendsDetailModel.put("addTime", new TableInfo.Column("addTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendsDetailModel.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendsDetailModel.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFriendsDetailModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFriendsDetailModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFriendsDetailModel = new TableInfo("FriendsDetailModel", _columnsFriendsDetailModel, _foreignKeysFriendsDetailModel, _indicesFriendsDetailModel);
        final TableInfo _existingFriendsDetailModel = TableInfo.read(_db, "FriendsDetailModel");
        if (! _infoFriendsDetailModel.equals(_existingFriendsDetailModel)) {
          return new RoomOpenHelper.ValidationResult(false, "FriendsDetailModel(com.obrino.fennelin.database.model.FriendsDetailModel).\n"
                  + " Expected:\n" + _infoFriendsDetailModel + "\n"
                  + " Found:\n" + _existingFriendsDetailModel);
        }
        // t_friends_request: twenty-three columns, with userId as the single primary key column at
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsTFriendsRequest = new HashMap<String, TableInfo.Column>(23);
        _columnsTFriendsRequest.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsRequest.put("f_user_id", new TableInfo.Column("f_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsRequest.put("f_user_userId", new TableInfo.Column("f_user_userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsRequest.put("f_user_nickname", new TableInfo.Column("f_user_nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsRequest.put("f_user_email", new TableInfo.Column("f_user_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsRequest.put("f_user_profilePic", new TableInfo.Column("f_user_profilePic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsRequest.put("f_user_userBio", new TableInfo.Column("f_user_userBio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsRequest.put("f_user_imTokenId", new TableInfo.Column("f_user_imTokenId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsRequest.put("f_user_ifEmailConfirm", new TableInfo.Column("f_user_ifEmailConfirm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsRequest.put("f_user_socialMedia", new TableInfo.Column("f_user_socialMedia", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsRequest.put("f_user_schoolId", new TableInfo.Column("f_user_schoolId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsRequest.put("f_user_schoolName", new TableInfo.Column("f_user_schoolName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsRequest.put("f_user_schoolShortName", new TableInfo.Column("f_user_schoolShortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsRequest.put("f_user_gender", new TableInfo.Column("f_user_gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsRequest.put("f_apply_id", new TableInfo.Column("f_apply_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsRequest.put("f_apply_fromUserId", new TableInfo.Column("f_apply_fromUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsRequest.put("f_apply_toUserId", new TableInfo.Column("f_apply_toUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsRequest.put("f_apply_msg", new TableInfo.Column("f_apply_msg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsRequest.put("f_apply_status", new TableInfo.Column("f_apply_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsRequest.put("f_apply_applyTime", new TableInfo.Column("f_apply_applyTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsRequest.put("f_apply_processTime", new TableInfo.Column("f_apply_processTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsRequest.put("f_apply_source", new TableInfo.Column("f_apply_source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFriendsRequest.put("f_apply_sourceGroupName", new TableInfo.Column("f_apply_sourceGroupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTFriendsRequest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTFriendsRequest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTFriendsRequest = new TableInfo("t_friends_request", _columnsTFriendsRequest, _foreignKeysTFriendsRequest, _indicesTFriendsRequest);
        final TableInfo _existingTFriendsRequest = TableInfo.read(_db, "t_friends_request");
        if (! _infoTFriendsRequest.equals(_existingTFriendsRequest)) {
          return new RoomOpenHelper.ValidationResult(false, "t_friends_request(com.obrino.fennelin.database.model.FriendRequestResultModel).\n"
                  + " Expected:\n" + _infoTFriendsRequest + "\n"
                  + " Found:\n" + _existingTFriendsRequest);
        }
        // The FTS table is described by its set of column names and its creation SQL instead of by
        // per-column types and key positions, so it is checked with FtsTableInfo rather than
        // TableInfo.
        final HashSet<String> _columnsTChatMsgModel = new HashSet<String>(17);
        _columnsTChatMsgModel.add("type");
        _columnsTChatMsgModel.add("msg_id");
        _columnsTChatMsgModel.add("session_type");
        _columnsTChatMsgModel.add("msg_content");
        _columnsTChatMsgModel.add("contact_id");
        _columnsTChatMsgModel.add("file_id");
        _columnsTChatMsgModel.add("file_id2");
        _columnsTChatMsgModel.add("from_account");
        _columnsTChatMsgModel.add("ext");
        _columnsTChatMsgModel.add("extLong");
        _columnsTChatMsgModel.add("time");
        _columnsTChatMsgModel.add("send_time");
        _columnsTChatMsgModel.add("owner");
        _columnsTChatMsgModel.add("count");
        _columnsTChatMsgModel.add("width");
        _columnsTChatMsgModel.add("height");
        // This SQL string must equal the CREATE VIRTUAL TABLE text in createAllTables character
        // for character.
        final FtsTableInfo _infoTChatMsgModel = new FtsTableInfo("t_chat_msg_model", _columnsTChatMsgModel, "CREATE VIRTUAL TABLE IF NOT EXISTS `t_chat_msg_model` USING FTS4(`type` INTEGER NOT NULL, `msg_id` TEXT NOT NULL, `session_type` INTEGER NOT NULL, `msg_content` TEXT NOT NULL, `contact_id` TEXT NOT NULL, `file_id` TEXT, `file_id2` TEXT, `from_account` TEXT, `ext` TEXT, `extLong` REAL, `time` INTEGER NOT NULL, `send_time` INTEGER NOT NULL, `owner` TEXT, `count` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, tokenize=mmicu)");
        // FtsTableInfo.read takes the description of the virtual table from the open file, to be
        // compared with the expected one just built.
        final FtsTableInfo _existingTChatMsgModel = FtsTableInfo.read(_db, "t_chat_msg_model");
        if (! _infoTChatMsgModel.equals(_existingTChatMsgModel)) {
          return new RoomOpenHelper.ValidationResult(false, "t_chat_msg_model(com.obrino.fennelin.database.model.search.SearchItemChatMsgModel).\n"
                  + " Expected:\n" + _infoTChatMsgModel + "\n"
                  + " Found:\n" + _existingTChatMsgModel);
        }
        // t_team_member_info is the only table in this schema with a key that spans two columns.
        final HashMap<String, TableInfo.Column> _columnsTTeamMemberInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsTTeamMemberInfo.put("team_id", new TableInfo.Column("team_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 makes user_id the second column of the composite key after team_id; swapping
        // the positions would describe a different key and fail against files built by
        // createAllTables.
        _columnsTTeamMemberInfo.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTeamMemberInfo.put("pic_info", new TableInfo.Column("pic_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTeamMemberInfo.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTeamMemberInfo.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTTeamMemberInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTTeamMemberInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTTeamMemberInfo = new TableInfo("t_team_member_info", _columnsTTeamMemberInfo, _foreignKeysTTeamMemberInfo, _indicesTTeamMemberInfo);
        final TableInfo _existingTTeamMemberInfo = TableInfo.read(_db, "t_team_member_info");
        if (! _infoTTeamMemberInfo.equals(_existingTTeamMemberInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "t_team_member_info(com.obrino.fennelin.database.model.search.ItemTeamMemberModel).\n"
                  + " Expected:\n" + _infoTTeamMemberInfo + "\n"
                  + " Found:\n" + _existingTTeamMemberInfo);
        }
        // t_team_info: eight columns keyed by team_id; in_group and ext are nullable.
        final HashMap<String, TableInfo.Column> _columnsTTeamInfo = new HashMap<String, TableInfo.Column>(8);
        _columnsTTeamInfo.put("team_id", new TableInfo.Column("team_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTeamInfo.put("team_name", new TableInfo.Column("team_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTeamInfo.put("avatar_urls", new TableInfo.Column("avatar_urls", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTeamInfo.put("owner", new TableInfo.Column("owner", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTeamInfo.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTeamInfo.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTeamInfo.put("in_group", new TableInfo.Column("in_group", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTeamInfo.put("ext", new TableInfo.Column("ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTTeamInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTTeamInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTTeamInfo = new TableInfo("t_team_info", _columnsTTeamInfo, _foreignKeysTTeamInfo, _indicesTTeamInfo);
        final TableInfo _existingTTeamInfo = TableInfo.read(_db, "t_team_info");
        if (! _infoTTeamInfo.equals(_existingTTeamInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "t_team_info(com.obrino.fennelin.database.model.search.SearchItemTeamModel).\n"
                  + " Expected:\n" + _infoTTeamInfo + "\n"
                  + " Found:\n" + _existingTTeamInfo);
        }
        // t_chat_msg_time_model: three columns, all NOT NULL, keyed by contact_id.
        final HashMap<String, TableInfo.Column> _columnsTChatMsgTimeModel = new HashMap<String, TableInfo.Column>(3);
        _columnsTChatMsgTimeModel.put("contact_id", new TableInfo.Column("contact_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTChatMsgTimeModel.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTChatMsgTimeModel.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTChatMsgTimeModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTChatMsgTimeModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTChatMsgTimeModel = new TableInfo("t_chat_msg_time_model", _columnsTChatMsgTimeModel, _foreignKeysTChatMsgTimeModel, _indicesTChatMsgTimeModel);
        final TableInfo _existingTChatMsgTimeModel = TableInfo.read(_db, "t_chat_msg_time_model");
        if (! _infoTChatMsgTimeModel.equals(_existingTChatMsgTimeModel)) {
          return new RoomOpenHelper.ValidationResult(false, "t_chat_msg_time_model(com.obrino.fennelin.database.model.search.SearchMsgTimeModel).\n"
                  + " Expected:\n" + _infoTChatMsgTimeModel + "\n"
                  + " Found:\n" + _existingTChatMsgTimeModel);
        }
        // t_circle_model: eighteen columns keyed by _id, with id listed as an ordinary nullable
        // column.
        final HashMap<String, TableInfo.Column> _columnsTCircleModel = new HashMap<String, TableInfo.Column>(18);
        _columnsTCircleModel.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCircleModel.put("comments", new TableInfo.Column("comments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCircleModel.put("likes", new TableInfo.Column("likes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCircleModel.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCircleModel.put("isSubmitting", new TableInfo.Column("isSubmitting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCircleModel.put("isDeleting", new TableInfo.Column("isDeleting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCircleModel.put("createUserId", new TableInfo.Column("createUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCircleModel.put("pushId", new TableInfo.Column("pushId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCircleModel.put("operating", new TableInfo.Column("operating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCircleModel.put("availableTime", new TableInfo.Column("availableTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCircleModel.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCircleModel.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCircleModel.put("files", new TableInfo.Column("files", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCircleModel.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCircleModel.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCircleModel.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCircleModel.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCircleModel.put("locking", new TableInfo.Column("locking", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTCircleModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTCircleModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTCircleModel = new TableInfo("t_circle_model", _columnsTCircleModel, _foreignKeysTCircleModel, _indicesTCircleModel);
        final TableInfo _existingTCircleModel = TableInfo.read(_db, "t_circle_model");
        if (! _infoTCircleModel.equals(_existingTCircleModel)) {
          return new RoomOpenHelper.ValidationResult(false, "t_circle_model(com.obrino.fennelin.database.model.circle.CircleModel).\n"
                  + " Expected:\n" + _infoTCircleModel + "\n"
                  + " Found:\n" + _existingTCircleModel);
        }
        // t_circle_push_model: seven columns, all NOT NULL, keyed by _id.
        final HashMap<String, TableInfo.Column> _columnsTCirclePushModel = new HashMap<String, TableInfo.Column>(7);
        _columnsTCirclePushModel.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Declared TEXT here, whereas the availableTime column of t_circle_model is INTEGER,
        // matching the two CREATE statements.
        _columnsTCirclePushModel.put("availableTime", new TableInfo.Column("availableTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCirclePushModel.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCirclePushModel.put("files", new TableInfo.Column("files", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCirclePushModel.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCirclePushModel.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCirclePushModel.put("createUserId", new TableInfo.Column("createUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTCirclePushModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTCirclePushModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTCirclePushModel = new TableInfo("t_circle_push_model", _columnsTCirclePushModel, _foreignKeysTCirclePushModel, _indicesTCirclePushModel);
        final TableInfo _existingTCirclePushModel = TableInfo.read(_db, "t_circle_push_model");
        if (! _infoTCirclePushModel.equals(_existingTCirclePushModel)) {
          return new RoomOpenHelper.ValidationResult(false, "t_circle_push_model(com.obrino.fennelin.database.model.circle.PushCircleOriginModel).\n"
                  + " Expected:\n" + _infoTCirclePushModel + "\n"
                  + " Found:\n" + _existingTCirclePushModel);
        }
        // t_recommendation_model: eleven columns with key_id as the key.
        final HashMap<String, TableInfo.Column> _columnsTRecommendationModel = new HashMap<String, TableInfo.Column>(11);
        // key_id is the AUTOINCREMENT column from createAllTables; its description here is just
        // INTEGER, NOT NULL and key position 1.
        _columnsTRecommendationModel.put("key_id", new TableInfo.Column("key_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRecommendationModel.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRecommendationModel.put("if_contact", new TableInfo.Column("if_contact", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRecommendationModel.put("friend_count", new TableInfo.Column("friend_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRecommendationModel.put("remove", new TableInfo.Column("remove", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRecommendationModel.put("ext", new TableInfo.Column("ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRecommendationModel.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRecommendationModel.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRecommendationModel.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRecommendationModel.put("profilePic", new TableInfo.Column("profilePic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRecommendationModel.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTRecommendationModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTRecommendationModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTRecommendationModel = new TableInfo("t_recommendation_model", _columnsTRecommendationModel, _foreignKeysTRecommendationModel, _indicesTRecommendationModel);
        final TableInfo _existingTRecommendationModel = TableInfo.read(_db, "t_recommendation_model");
        if (! _infoTRecommendationModel.equals(_existingTRecommendationModel)) {
          return new RoomOpenHelper.ValidationResult(false, "t_recommendation_model(com.obrino.fennelin.database.model.contact.RecommendationModel).\n"
                  + " Expected:\n" + _infoTRecommendationModel + "\n"
                  + " Found:\n" + _existingTRecommendationModel);
        }
        // Reached only when all eleven tables matched; no message is needed in that case, so null
        // is passed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing runs after a migration, so the FTS triggers removed in onPreMigrate are not put
      // back here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "9114dbfbf03df537bc5ca7d85c8777e1", "644390a0b465c692244d94175c87ba19");
    // The configuration carries the app context, the database name from Room's configuration and
    // the callback built above; a null name gives an in-memory database with no file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from Room's configuration turns this configuration into the actual helper;
    // opening a database through it later is what runs the callback's create, validate and open
    // steps.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker that watches the eleven entity tables for writes so observers of query
   * results can be told when data changes.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // An FTS4 table stores its rows in a real shadow table named with a _content suffix, so
    // t_chat_msg_model is mapped to t_chat_msg_model_content and writes are detected on that table
    // instead.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
    _shadowTablesMap.put("t_chat_msg_model", "t_chat_msg_model_content");
    // No database views are declared, so the view map is empty.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables created in createAllTables; a table missing from this list
    // would be written without its observers being notified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_friends_model","ContactUserModel","FriendsDetailModel","t_friends_request","t_chat_msg_model","t_team_member_info","t_team_info","t_chat_msg_time_model","t_circle_model","t_circle_push_model","t_recommendation_model");
  }

  /**
   * Deletes every row from the eleven entity tables, keeping their structure and the
   * room_master_table row.
   */
  @Override
  public void clearAllTables() {
    // Rejects calls made on the main thread before any work starts, since the deletes and the
    // vacuum below touch the whole file.
    super.assertNotMainThread();
    // Opens or reuses the writable connection; the deletes and the clean-up after the transaction
    // all run on this same connection.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The begin is inside the try so that endTransaction in finally runs whatever happens; if a
    // DELETE throws, setTransactionSuccessful is skipped, every delete rolls back together, the
    // finally block still runs and the exception continues to the caller.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_friends_model`");
      _db.execSQL("DELETE FROM `ContactUserModel`");
      _db.execSQL("DELETE FROM `FriendsDetailModel`");
      _db.execSQL("DELETE FROM `t_friends_request`");
      _db.execSQL("DELETE FROM `t_chat_msg_model`");
      _db.execSQL("DELETE FROM `t_team_member_info`");
      _db.execSQL("DELETE FROM `t_team_info`");
      _db.execSQL("DELETE FROM `t_chat_msg_time_model`");
      _db.execSQL("DELETE FROM `t_circle_model`");
      _db.execSQL("DELETE FROM `t_circle_push_model`");
      _db.execSQL("DELETE FROM `t_recommendation_model`");
      // Marking success last means the deletes are committed only if all eleven statements ran
      // without error.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back the transaction; this must come before the checkpoint and VACUUM,
      // which cannot do their work while the transaction is still open.
      super.endTransaction();
      // A full WAL checkpoint copies logged changes into the main file; the cursor is closed at
      // once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses to run VACUUM inside a transaction, so it is skipped whenever the
      // connection is still in one, for example when clearAllTables is called from within an
      // enclosing transaction.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the space freed by the deletes is returned instead of being kept as
        // free pages.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns the same ActionDao_Impl for every call on this database instance, creating it on first
   * use with double-checked locking.
   */
  @Override
  public ActionDao getActionDao() {
    // Fast path: once the DAO exists, callers return without taking the lock.
    if (_actionDao != null) {
      return _actionDao;
    } else {
      // Only the first callers, while the field is still null, reach this lock; it serialises them
      // so just one instance is built.
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // first check and acquiring the lock; without this recheck two instances could be built.
        if(_actionDao == null) {
          _actionDao = new ActionDao_Impl(this);
        }
        return _actionDao;
      }
    }
  }
}
