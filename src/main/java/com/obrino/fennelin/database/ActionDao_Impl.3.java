package com.obrino.fennelin.database;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obrino.fennelin.database.model.ContactUserModel;
import com.obrino.fennelin.database.model.FriendsDetailModel;
import com.obrino.fennelin.database.model.FriendsModel;
import com.obrino.fennelin.database.model.search.SearchItemChatMsgModel;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation. Each write method reuses one shared statement per SQL text and runs it
 * in its own transaction. Each read method returns an RxJava Single that runs its query on
 * subscription.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActionDao_Impl implements ActionDao {
  private final RoomDatabase __db;

  // A shared statement is taken with acquire() and must be returned with release() on every path,
  // or later callers cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCircle;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCircles;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStayPush;

  private final SharedSQLiteStatement __preparedStmtOfDelRecommendAll;

  private final SharedSQLiteStatement __preparedStmtOfRemoveRecommendModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecommend;

  @Override
  public void updateCircle(String bodyId, boolean _score) {
    // Throws if called inside a suspending (coroutine) transaction, where a blocking write on this
    // thread could deadlock.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCircle.acquire();
    int _argIndex = 1;
    // SQLite has no boolean type, so the flag is stored as 1 or 0 in the first placeholder.
    final int _tmp = _score ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    // A null bodyId is bound as SQL NULL. If the SQL compares it with "=", no row matches and
    // nothing is updated.
    _argIndex = 2;
    if (bodyId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bodyId);
    }
    // The change is committed only if executeUpdateDelete returns normally. If it throws,
    // endTransaction rolls back because setTransactionSuccessful was never reached.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the statement is released, so the statement is back in the
      // pool only after the write has finished.
      __db.endTransaction();
      __preparedStmtOfUpdateCircle.release(_stmt);
    }
  }

  @Override
  public void deleteAllCircles(String userId, boolean isPrivate, boolean stage) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCircles.acquire();
    // Bind order must follow the placeholder order in the SQL: userId, then isPrivate, then stage
    // (both as 1 or 0).
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    final int _tmp = isPrivate ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    final int _tmp_1 = stage ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCircles.release(_stmt);
    }
  }

  @Override
  public void deleteStayPush(String channel) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStayPush.acquire();
    int _argIndex = 1;
    if (channel == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channel);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteStayPush.release(_stmt);
    }
  }

  @Override
  public void delRecommendAll() {
    // No parameters are bound, so this statement always affects the same rows regardless of caller
    // state.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelRecommendAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelRecommendAll.release(_stmt);
    }
  }

  @Override
  public void removeRecommendModel(int recommendType, int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveRecommendModel.acquire();
    // id fills the first placeholder and recommendType the second, the reverse of the parameter
    // order. Swapping them here would silently target other rows.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, recommendType);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveRecommendModel.release(_stmt);
    }
  }

  @Override
  public void deleteRecommend(int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecommend.acquire();
    int _argIndex = 1;
    // type is bound as a 64-bit integer. Any int value is accepted, and a value that matches no
    // row deletes nothing.
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecommend.release(_stmt);
    }
  }

  @Override
  public Single<List<FriendsModel>> queryFriendBySearchLimit(String text, int page,
      int pageSize) {
    // page is used directly as the row OFFSET, not as a page number. For example, pageSize 20 with
    // page 40 returns rows 41 to 60. Callers must pass the offset already multiplied out.
    final String _sql = "SELECT * FROM t_friends_model where f_user_nickname LIKE ? OR f_friend_remarks LIKE ? limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // The same text is bound to both LIKE placeholders, so a row matches on nickname or remarks.
    // The caller must add any % wildcards itself. A null text makes both LIKE tests NULL, so no
    // row matches.
    int _argIndex = 1;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    _argIndex = 2;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 4;
    _statement.bindLong(_argIndex, page);
    return RxRoom.createSingle(new Callable<List<FriendsModel>>() {
      @Override
      public List<FriendsModel> call() throws Exception {
        // The query runs on each subscription, not when this method is called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once before the loop. getColumnIndexOrThrow throws if the
          // SELECT no longer yields a column of that name.
          final int _cursorIndexOfFriendsId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendsId");
          final int _cursorIndexOfRevers = CursorUtil.getColumnIndexOrThrow(_cursor, "revers");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_id");
          final int _cursorIndexOfUserUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_nickname");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_email");
          final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_profilePic");
          final int _cursorIndexOfUserBio = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_userBio");
          final int _cursorIndexOfImTokenId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_imTokenId");
          final int _cursorIndexOfIfEmailConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_ifEmailConfirm");
          final int _cursorIndexOfSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_socialMedia");
          final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_schoolId");
          final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_schoolName");
          final int _cursorIndexOfSchoolShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_schoolShortName");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_gender");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_id");
          final int _cursorIndexOfUserId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_userId");
          final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_friendId");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_remarks");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_status");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_addTime");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_source");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_updateTime");
          // getCount() only sizes the list up front. An empty result gives an empty list, never an
          // error.
          final List<FriendsModel> _result = new ArrayList<FriendsModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FriendsModel _item;
            final String _tmpFriendsId;
            _tmpFriendsId = _cursor.getString(_cursorIndexOfFriendsId);
            final boolean _tmpRevers;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRevers);
            // Any non-zero stored value reads as true.
            _tmpRevers = _tmp != 0;
            final ContactUserModel _tmpFUser;
            // The embedded user is null only when all thirteen of its columns are NULL, as with a
            // row that has no joined user data. If even one column is set, a user is built and the
            // other fields may be null.
            if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserUserId) && _cursor.isNull(_cursorIndexOfNickname) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfProfilePic) && _cursor.isNull(_cursorIndexOfUserBio) && _cursor.isNull(_cursorIndexOfImTokenId) && _cursor.isNull(_cursorIndexOfIfEmailConfirm) && _cursor.isNull(_cursorIndexOfSocialMedia) && _cursor.isNull(_cursorIndexOfSchoolId) && _cursor.isNull(_cursorIndexOfSchoolName) && _cursor.isNull(_cursorIndexOfSchoolShortName) && _cursor.isNull(_cursorIndexOfGender))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfUserId);
              final String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserUserId);
              final String _tmpNickname;
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
              final String _tmpEmail;
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              final String _tmpProfilePic;
              _tmpProfilePic = _cursor.getString(_cursorIndexOfProfilePic);
              final String _tmpUserBio;
              _tmpUserBio = _cursor.getString(_cursorIndexOfUserBio);
              final String _tmpImTokenId;
              _tmpImTokenId = _cursor.getString(_cursorIndexOfImTokenId);
              final boolean _tmpIfEmailConfirm;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIfEmailConfirm);
              // A NULL in this column reads as 0 and so becomes false, not null.
              _tmpIfEmailConfirm = _tmp_1 != 0;
              final String _tmpSocialMedia;
              _tmpSocialMedia = _cursor.getString(_cursorIndexOfSocialMedia);
              final String _tmpSchoolId;
              _tmpSchoolId = _cursor.getString(_cursorIndexOfSchoolId);
              final String _tmpSchoolName;
              _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
              final String _tmpSchoolShortName;
              _tmpSchoolShortName = _cursor.getString(_cursorIndexOfSchoolShortName);
              final String _tmpGender;
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
              _tmpFUser = new ContactUserModel(_tmpId,_tmpUserId,_tmpNickname,_tmpEmail,_tmpProfilePic,_tmpUserBio,_tmpImTokenId,_tmpIfEmailConfirm,_tmpSocialMedia,_tmpSchoolId,_tmpSchoolName,_tmpSchoolShortName,_tmpGender);
            } else {
              _tmpFUser = null;
            }
            final FriendsDetailModel _tmpFriendsDetail;
            // The same all-NULL rule applies to the friend detail: it is null only when all eight
            // of its columns are NULL.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId_1) && _cursor.isNull(_cursorIndexOfFriendId) && _cursor.isNull(_cursorIndexOfRemarks) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfAddTime) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfUpdateTime))) {
              final String _tmpId_1;
              _tmpId_1 = _cursor.getString(_cursorIndexOfId);
              final String _tmpUserId_1;
              _tmpUserId_1 = _cursor.getString(_cursorIndexOfUserId_1);
              final String _tmpFriendId;
              _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
              final String _tmpRemarks;
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              final String _tmpAddTime;
              _tmpAddTime = _cursor.getString(_cursorIndexOfAddTime);
              final int _tmpSource;
              // getInt returns 0 for a NULL source, so a missing source cannot be told apart from
              // 0.
              _tmpSource = _cursor.getInt(_cursorIndexOfSource);
              final String _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
              _tmpFriendsDetail = new FriendsDetailModel(_tmpId_1,_tmpUserId_1,_tmpFriendId,_tmpRemarks,_tmpStatus,_tmpAddTime,_tmpSource,_tmpUpdateTime);
            } else {
              _tmpFriendsDetail = null;
            }
            _item = new FriendsModel(_tmpFriendsId,_tmpFUser,_tmpFriendsDetail,_tmpRevers);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement is kept for the Single's lifetime so that each subscription can run
        // it again. It returns to the pool only when this callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<SearchItemChatMsgModel>> queryChatMsg(String text, int page, int pageSize) {
    // MATCH only works on a full-text table, so text uses full-text query syntax rather than LIKE
    // patterns. GROUP BY contact_id yields one row per contact, with count holding that contact's
    // distinct matching messages. The other columns come from one row of the group as SQLite picks
    // it.
    final String _sql = "SELECT type,session_type,msg_content,contact_id,msg_id,rowid,file_id,file_id2,time,COUNT(DISTINCT msg_id) as count,ext,extLong,send_time,width,height FROM t_chat_msg_model  where msg_content MATCH ? GROUP BY contact_id ORDER by send_time desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    _argIndex = 2;
    // As above, page is the row OFFSET and pageSize the LIMIT.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, page);
    return RxRoom.createSingle(new Callable<List<SearchItemChatMsgModel>>() {
      @Override
      public List<SearchItemChatMsgModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "session_type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_content");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
          final int _cursorIndexOfFileId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id2");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          // count is an alias defined in the SELECT (COUNT(DISTINCT msg_id)), not a stored column.
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
          final int _cursorIndexOfExtLong = CursorUtil.getColumnIndexOrThrow(_cursor, "extLong");
          final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final List<SearchItemChatMsgModel> _result = new ArrayList<SearchItemChatMsgModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchItemChatMsgModel _item;
            _item = new SearchItemChatMsgModel();
            final  int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final  int _tmpSessionType;
            _tmpSessionType = _cursor.getInt(_cursorIndexOfSessionType);
            _item.setSessionType(_tmpSessionType);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _item.setContent(_tmpContent);
            final String _tmpContactId;
            _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
            _item.setContactId(_tmpContactId);
            final String _tmpMsgId;
            _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
            _item.setMsgId(_tmpMsgId);
            final  int _tmpId;
            // rowid is SQLite's implicit row key, selected explicitly so it can be read here.
            _tmpId = _cursor.getInt(_cursorIndexOfRowid);
            _item.setId(_tmpId);
            final String _tmpFileId;
            _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            _item.setFileId(_tmpFileId);
            final String _tmpFileId2;
            _tmpFileId2 = _cursor.getString(_cursorIndexOfFileId2);
            _item.setFileId2(_tmpFileId2);
            final  long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final  int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item.setCount(_tmpCount);
            final String _tmpExt;
            _tmpExt = _cursor.getString(_cursorIndexOfExt);
            _item.setExt(_tmpExt);
            // extLong is read as a nullable Double so that a stored NULL stays null instead of
            // becoming 0.0.
            final Double _tmpExtLong;
            if (_cursor.isNull(_cursorIndexOfExtLong)) {
              _tmpExtLong = null;
            } else {
              _tmpExtLong = _cursor.getDouble(_cursorIndexOfExtLong);
            }
            _item.setExtLong(_tmpExtLong);
            final  long _tmpSendTime;
            _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
            _item.setSendTime(_tmpSendTime);
            final  int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            _item.setWidth(_tmpWidth);
            final  int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            _item.setHeight(_tmpHeight);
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

  @Override
  public Single<List<SearchItemChatMsgModel>> queryChatContactMsg(String contactId, String text,
      int page, int pageSize) {
    // Limited to one contact, and rows with type 9 are left out. Grouping by msg_id collapses
    // duplicate rows of the same message into one, newest send_time first. Here count is a stored
    // column, unlike in queryChatMsg.
    final String _sql = "SELECT type,session_type,msg_content,contact_id,msg_id,rowid,file_id,file_id2,time,from_account,ext,extLong,send_time,count,width,height FROM t_chat_msg_model  where contact_id=? and type != 9 and msg_content MATCH ? group by msg_id ORDER by send_time desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null contactId makes "contact_id=?" NULL, so the query returns an empty list.
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    _argIndex = 2;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    _argIndex = 3;
    // As in the other searches, page is the row OFFSET.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 4;
    _statement.bindLong(_argIndex, page);
    return RxRoom.createSingle(new Callable<List<SearchItemChatMsgModel>>() {
      @Override
      public List<SearchItemChatMsgModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "session_type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_content");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
          final int _cursorIndexOfFileId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id2");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from_account");
          final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
          final int _cursorIndexOfExtLong = CursorUtil.getColumnIndexOrThrow(_cursor, "extLong");
          final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final List<SearchItemChatMsgModel> _result = new ArrayList<SearchItemChatMsgModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchItemChatMsgModel _item;
            _item = new SearchItemChatMsgModel();
            final  int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final  int _tmpSessionType;
            _tmpSessionType = _cursor.getInt(_cursorIndexOfSessionType);
            _item.setSessionType(_tmpSessionType);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _item.setContent(_tmpContent);
            final String _tmpContactId;
            _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
            _item.setContactId(_tmpContactId);
            final String _tmpMsgId;
            _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
            _item.setMsgId(_tmpMsgId);
            final  int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfRowid);
            _item.setId(_tmpId);
            final String _tmpFileId;
            _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            _item.setFileId(_tmpFileId);
            final String _tmpFileId2;
            _tmpFileId2 = _cursor.getString(_cursorIndexOfFileId2);
            _item.setFileId2(_tmpFileId2);
            final  long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final  String _tmpFrom;
            _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            _item.setFrom(_tmpFrom);
            final String _tmpExt;
            _tmpExt = _cursor.getString(_cursorIndexOfExt);
            _item.setExt(_tmpExt);
            final Double _tmpExtLong;
            if (_cursor.isNull(_cursorIndexOfExtLong)) {
              _tmpExtLong = null;
            } else {
              _tmpExtLong = _cursor.getDouble(_cursorIndexOfExtLong);
            }
            _item.setExtLong(_tmpExtLong);
            final  long _tmpSendTime;
            _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
            _item.setSendTime(_tmpSendTime);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item.setCount(_tmpCount);
            final  int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            _item.setWidth(_tmpWidth);
            final  int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            _item.setHeight(_tmpHeight);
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

  @Override
  public Single<String> queryFirstUnreadMsg(String contactId) {
    // Returns the msg_id with the earliest send_time for the contact, skipping type 9 rows. Only
    // the first row is read.
    final String _sql = "SELECT msg_id FROM t_chat_msg_model  where contact_id=? and type != 9 ORDER by send_time asc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    return RxRoom.createSingle(new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // An empty cursor and a NULL msg_id both lead to the exception below.
          if(_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          if (_result == null) {
            // A Single cannot emit null, so "no message" arrives as an EmptyResultSetException in
            // onError. Callers must handle that error instead of checking for null.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
}
