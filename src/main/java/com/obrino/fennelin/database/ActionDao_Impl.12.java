package com.obrino.fennelin.database;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.obrino.fennelin.database.model.circle.OriginConverter;
import com.obrino.fennelin.database.model.circle.OriginResource;
import com.obrino.fennelin.database.model.circle.PushCircleOriginModel;
import com.obrino.fennelin.database.model.contact.RecommendationModel;
import com.obrino.fennelin.database.model.contact.RecommendationUserModel;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads push entries from t_circle_push_model and recommendations from t_recommendation_model.
 * Plain methods query on the calling thread. Single methods defer the query until subscription and
 * rerun it on every subscription.
 */
public final class ActionDao_Impl implements ActionDao {
  /**
   * A single converter instance is shared by every row this DAO reads.
   */
  private final OriginConverter __originConverter = new OriginConverter();

  private final RoomDatabase __db;

  @Override
  public java.util.List<PushCircleOriginModel> getAllStayPush() {
    final String _sql = "SELECT * FROM t_circle_push_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This query blocks, so it must not run inside a suspending transaction. Room's assertion
    // rejects that case.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * is mapped by column name, not by position. Renaming a column in the table without
      // updating these strings makes getColumnIndexOrThrow throw IllegalArgumentException before
      // any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfAvailableTime = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTime");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
      // The list is sized from the row count. An empty table yields an empty list, never null.
      final java.util.List<PushCircleOriginModel> _result = new ArrayList<PushCircleOriginModel>(_cursor.getCount());
      // The cursor starts before the first row, so each row is visited exactly once.
      while (_cursor.moveToNext()) {
        final PushCircleOriginModel _item;
        final java.lang.String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final java.lang.String _tmpAvailableTime;
        _tmpAvailableTime = _cursor.getString(_cursorIndexOfAvailableTime);
        final java.lang.String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final List<OriginResource> _tmpFiles;
        final java.lang.String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFiles);
        // The files column holds one string per row, and __originConverter turns it into the
        // OriginResource list.
        _tmpFiles = __originConverter.stringToObject(_tmp);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final java.lang.String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        final java.lang.String _tmpCreateUserId;
        _tmpCreateUserId = _cursor.getString(_cursorIndexOfCreateUserId);
        // The argument order must match the PushCircleOriginModel constructor. Swapping two String
        // columns here would compile without error but produce wrong values.
        _item = new PushCircleOriginModel(_tmpId,_tmpAvailableTime,_tmpContent,_tmpFiles,_tmpType,_tmpCreatedAt,_tmpCreateUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block closes the cursor and returns the statement to Room's pool, even when a
      // column lookup throws. The statement must not be used after this point.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<RecommendationModel>> getRecommend() {
    // Only rows with remove=0 are returned, so setRemove on these items is always false.
    final String _sql = "SELECT * FROM t_recommendation_model WHERE remove=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing is read from the database until subscription. Because the statement is built here,
    // the SQL and any bound values are fixed when this method is called.
    return RxRoom.createSingle(new Callable<List<RecommendationModel>>() {
      @Override
      public List<RecommendationModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These names must match the columns of t_recommendation_model, including the five user
          // columns stored in the same row.
          final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "key_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "if_contact");
          final int _cursorIndexOfFriendCount = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_count");
          final int _cursorIndexOfRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "remove");
          final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePic");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final List<RecommendationModel> _result = new ArrayList<RecommendationModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecommendationUserModel _tmpUser;
            // The embedded user is null only when all five of its columns are NULL. If even one of
            // them is set, a RecommendationUserModel is built and the other fields are left null.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfNickname) && _cursor.isNull(_cursorIndexOfProfilePic) && _cursor.isNull(_cursorIndexOfGender))) {
              final java.lang.String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final java.lang.String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              final java.lang.String _tmpNickname;
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
              final java.lang.String _tmpProfilePic;
              _tmpProfilePic = _cursor.getString(_cursorIndexOfProfilePic);
              final java.lang.String _tmpGender;
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
              _tmpUser = new RecommendationUserModel(_tmpId,_tmpUserId,_tmpNickname,_tmpProfilePic,_tmpGender);
            }  else  {
              _tmpUser = null;
            }
            final RecommendationModel _item;
            // Unlike PushCircleOriginModel, this model is filled through setters after a
            // no-argument constructor.
            _item = new RecommendationModel();
            final int _tmpKeyId;
            _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
            _item.setKeyId(_tmpKeyId);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final boolean _tmpIf_contact;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIfContact);
            // The flag is stored as an integer and any nonzero value counts as true, so 1 and 2
            // both give true and 0 gives false.
            _tmpIf_contact = _tmp != 0;
            _item.setIf_contact(_tmpIf_contact);
            final int _tmpFriend_count;
            _tmpFriend_count = _cursor.getInt(_cursorIndexOfFriendCount);
            _item.setFriend_count(_tmpFriend_count);
            final boolean _tmpRemove;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRemove);
            // Uses the same integer-to-boolean rule as if_contact: 0 gives false, anything else
            // gives true.
            _tmpRemove = _tmp_1 != 0;
            _item.setRemove(_tmpRemove);
            final String _tmpExt;
            _tmpExt = _cursor.getString(_cursorIndexOfExt);
            _item.setExt(_tmpExt);
            // The user is attached last. It was decoded first from the same cursor row and may be
            // null.
            _item.setUser(_tmpUser);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must stay usable for the next
          // subscription.
          _cursor.close();
        }
      }

      // The statement is released only when this Callable is garbage collected, not in the finally
      // block. RxRoom.createSingle may run call() once per subscription, and every run reuses the
      // same bound statement, so releasing it after the first run would break later subscribers.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<RecommendationModel>> getRecommendAdded() {
    // The status comparison against 'added' is exact and case-sensitive under SQLite's default
    // collation, so a value such as 'Added' is not returned.
    final String _sql = "SELECT * FROM t_recommendation_model WHERE remove=0 AND status= 'added'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<RecommendationModel>>() {
      @Override
      public List<RecommendationModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "key_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "if_contact");
          final int _cursorIndexOfFriendCount = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_count");
          final int _cursorIndexOfRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "remove");
          final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePic");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final List<RecommendationModel> _result = new ArrayList<RecommendationModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecommendationUserModel _tmpUser;
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfNickname) && _cursor.isNull(_cursorIndexOfProfilePic) && _cursor.isNull(_cursorIndexOfGender))) {
              final java.lang.String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final java.lang.String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              final java.lang.String _tmpNickname;
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
              final java.lang.String _tmpProfilePic;
              _tmpProfilePic = _cursor.getString(_cursorIndexOfProfilePic);
              final java.lang.String _tmpGender;
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
              _tmpUser = new RecommendationUserModel(_tmpId,_tmpUserId,_tmpNickname,_tmpProfilePic,_tmpGender);
            }  else  {
              _tmpUser = null;
            }
            final RecommendationModel _item;
            _item = new RecommendationModel();
            final int _tmpKeyId;
            _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
            _item.setKeyId(_tmpKeyId);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final boolean _tmpIf_contact;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIfContact);
            _tmpIf_contact = _tmp != 0;
            _item.setIf_contact(_tmpIf_contact);
            final int _tmpFriend_count;
            _tmpFriend_count = _cursor.getInt(_cursorIndexOfFriendCount);
            _item.setFriend_count(_tmpFriend_count);
            final boolean _tmpRemove;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRemove);
            _tmpRemove = _tmp_1 != 0;
            _item.setRemove(_tmpRemove);
            final String _tmpExt;
            _tmpExt = _cursor.getString(_cursorIndexOfExt);
            _item.setExt(_tmpExt);
            _item.setUser(_tmpUser);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only on garbage collection, for the same re-subscription reason as in
      // getRecommend.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<RecommendationModel> getRecommendById(String contactId) {
    // Matches on the id column of the embedded user, not on key_id, and skips rows marked removed.
    final String _sql = "SELECT * FROM t_recommendation_model WHERE remove=0 AND t_recommendation_model.id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite parameter indexes start at 1, not 0.
    int _argIndex = 1;
    // A null contactId binds SQL NULL. Since "id = NULL" never matches, the Single then always
    // fails with EmptyResultSetException.
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    return RxRoom.createSingle(new Callable<RecommendationModel>() {
      @Override
      public RecommendationModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "key_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "if_contact");
          final int _cursorIndexOfFriendCount = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_count");
          final int _cursorIndexOfRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "remove");
          final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePic");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final RecommendationModel _result;
          // Only the first row is read. If several rows share the same id, the extra rows are
          // ignored and which one comes first is not fixed by the query.
          if(_cursor.moveToFirst()) {
            final RecommendationUserModel _tmpUser;
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfNickname) && _cursor.isNull(_cursorIndexOfProfilePic) && _cursor.isNull(_cursorIndexOfGender))) {
              final java.lang.String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final java.lang.String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              final java.lang.String _tmpNickname;
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
              final java.lang.String _tmpProfilePic;
              _tmpProfilePic = _cursor.getString(_cursorIndexOfProfilePic);
              final java.lang.String _tmpGender;
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
              _tmpUser = new RecommendationUserModel(_tmpId,_tmpUserId,_tmpNickname,_tmpProfilePic,_tmpGender);
            }  else  {
              _tmpUser = null;
            }
            _result = new RecommendationModel();
            final int _tmpKeyId;
            _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
            _result.setKeyId(_tmpKeyId);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final boolean _tmpIf_contact;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIfContact);
            _tmpIf_contact = _tmp != 0;
            _result.setIf_contact(_tmpIf_contact);
            final int _tmpFriend_count;
            _tmpFriend_count = _cursor.getInt(_cursorIndexOfFriendCount);
            _result.setFriend_count(_tmpFriend_count);
            final boolean _tmpRemove;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRemove);
            _tmpRemove = _tmp_1 != 0;
            _result.setRemove(_tmpRemove);
            final String _tmpExt;
            _tmpExt = _cursor.getString(_cursorIndexOfExt);
            _result.setExt(_tmpExt);
            _result.setUser(_tmpUser);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing row is reported through onError as
          // EmptyResultSetException. Subscribers must handle that error instead of checking for
          // null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Kept alive past call() so the bound contactId stays available to every subscription.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<RecommendationModel>> getRecommendRemove() {
    // Returns only rows flagged as removed, so setRemove is true on every item produced here.
    final String _sql = "SELECT * FROM t_recommendation_model WHERE remove=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<RecommendationModel>>() {
      @Override
      public List<RecommendationModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "key_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "if_contact");
          final int _cursorIndexOfFriendCount = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_count");
          final int _cursorIndexOfRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "remove");
          final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePic");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final List<RecommendationModel> _result = new ArrayList<RecommendationModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecommendationUserModel _tmpUser;
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfNickname) && _cursor.isNull(_cursorIndexOfProfilePic) && _cursor.isNull(_cursorIndexOfGender))) {
              final java.lang.String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final java.lang.String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              final java.lang.String _tmpNickname;
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
              final java.lang.String _tmpProfilePic;
              _tmpProfilePic = _cursor.getString(_cursorIndexOfProfilePic);
              final java.lang.String _tmpGender;
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
              _tmpUser = new RecommendationUserModel(_tmpId,_tmpUserId,_tmpNickname,_tmpProfilePic,_tmpGender);
            }  else  {
              _tmpUser = null;
            }
            final RecommendationModel _item;
            _item = new RecommendationModel();
            final int _tmpKeyId;
            _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
            _item.setKeyId(_tmpKeyId);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final boolean _tmpIf_contact;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIfContact);
            _tmpIf_contact = _tmp != 0;
            _item.setIf_contact(_tmpIf_contact);
            final int _tmpFriend_count;
            _tmpFriend_count = _cursor.getInt(_cursorIndexOfFriendCount);
            _item.setFriend_count(_tmpFriend_count);
            final boolean _tmpRemove;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRemove);
            _tmpRemove = _tmp_1 != 0;
            _item.setRemove(_tmpRemove);
            final String _tmpExt;
            _tmpExt = _cursor.getString(_cursorIndexOfExt);
            _item.setExt(_tmpExt);
            _item.setUser(_tmpUser);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only on garbage collection, so repeated subscriptions can reuse the statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public RecommendationModel getRecommendUserById(String userid) {
    // This is the same query as getRecommendById, but it runs synchronously on the calling thread.
    final String _sql = "SELECT * FROM t_recommendation_model WHERE remove=0 AND t_recommendation_model.id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userid binds SQL NULL, which never matches "id = ?", so the result is null.
    if (userid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userid);
    }
    // This query runs and blocks on the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "key_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "if_contact");
      final int _cursorIndexOfFriendCount = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_count");
      final int _cursorIndexOfRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "remove");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePic");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final RecommendationModel _result;
      if(_cursor.moveToFirst()) {
        final RecommendationUserModel _tmpUser;
        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfNickname) && _cursor.isNull(_cursorIndexOfProfilePic) && _cursor.isNull(_cursorIndexOfGender))) {
          final java.lang.String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final java.lang.String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final java.lang.String _tmpNickname;
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
          final java.lang.String _tmpProfilePic;
          _tmpProfilePic = _cursor.getString(_cursorIndexOfProfilePic);
          final java.lang.String _tmpGender;
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
          _tmpUser = new RecommendationUserModel(_tmpId,_tmpUserId,_tmpNickname,_tmpProfilePic,_tmpGender);
        }  else  {
          _tmpUser = null;
        }
        _result = new RecommendationModel();
        final int _tmpKeyId;
        _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
        _result.setKeyId(_tmpKeyId);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final boolean _tmpIf_contact;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIfContact);
        _tmpIf_contact = _tmp != 0;
        _result.setIf_contact(_tmpIf_contact);
        final int _tmpFriend_count;
        _tmpFriend_count = _cursor.getInt(_cursorIndexOfFriendCount);
        _result.setFriend_count(_tmpFriend_count);
        final boolean _tmpRemove;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRemove);
        _tmpRemove = _tmp_1 != 0;
        _result.setRemove(_tmpRemove);
        final String _tmpExt;
        _tmpExt = _cursor.getString(_cursorIndexOfExt);
        _result.setExt(_tmpExt);
        _result.setUser(_tmpUser);
      } else {
        _result = null;
      }
      // This blocking variant returns null when no row matches, while getRecommendById signals the
      // same case as an error.
      return _result;
    } finally {
      _cursor.close();
      // Releasing here is safe because this method executes the statement exactly once.
      _statement.release();
    }
  }

}
