package com.obrino.fennelin.database;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.obrino.fennelin.database.model.search.SearchItemChatMsgModel;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of ActionDao. Each method binds its arguments at call time and returns a
 * Single that runs the query on every subscription. The list queries page with limit and offset,
 * newest send_time first.
 */
public final class ActionDao_Impl implements ActionDao {
  private final RoomDatabase __db;

  @Override
  public Single<Integer> queryChatContactCount(String contactId, String content) {
    // Counting distinct msg_id values makes a message stored in several rows count once, as the
    // group by does in the list queries. Rows with type 9 never count. count() always yields
    // exactly one row, so a null contactId gives 0 rather than an error, because contact_id = NULL
    // is never true.
    final String _sql = "SELECT count(DISTINCT msg_id) FROM t_chat_msg_model where contact_id=? and type != 9 and msg_content MATCH ?";
    // 2 is the number of placeholders and must equal the count of ? in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholders are numbered from 1. A null contactId binds SQL NULL, and contact_id = NULL is
    // never true, so nothing matches.
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    _argIndex = 2;
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, content);
    }
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // This runs on each subscription, not when queryChatContactCount is called. The false
        // argument skips copying the cursor, and null supplies no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing or NULL value becomes an
          // EmptyResultSetException on the subscriber instead.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when the empty-result exception is thrown.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement returns to Room's pool only when this Callable is collected, not at the
        // end of call(). Every subscription to the Single runs call() again with the same bound
        // statement.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<SearchItemChatMsgModel>> searchChatTypeMsg(String content, String contactId,
      int type, int offset, int limit) {
    // "group by msg_id" folds rows that share a msg_id into one result, and SQLite takes the other
    // columns from one row of each group without fixing which. The right side of MATCH is a
    // full-text query expression, not a plain substring.
    final String _sql = "SELECT type,session_type,msg_content,contact_id,msg_id,rowid,file_id,file_id2,time,from_account,ext,extLong,send_time,count,width,height FROM t_chat_msg_model  where contact_id=? and type=? and msg_content MATCH ? group by msg_id ORDER by send_time desc limit ? offset ?";
    // 5 is the number of placeholders and must equal the count of ? in _sql. Changing the SQL
    // means renumbering every bind below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, content);
    }
    _argIndex = 4;
    // The SQL reads "limit ? offset ?", so limit fills slot 4 and offset slot 5, the reverse of
    // the parameter order. For offset 20 and limit 10 the page holds the 21st to 30th matches.
    // Swapping the two binds would return 20 rows starting after the 10th.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 5;
    _statement.bindLong(_argIndex, offset);
    return RxRoom.createSingle(new Callable<List<SearchItemChatMsgModel>>() {
      @Override
      public List<SearchItemChatMsgModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name once per query. getColumnIndexOrThrow fails the Single
          // if the SELECT list drops or renames any of these columns, so the SQL and this list
          // must change together.
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "session_type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_content");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
          // rowid appears explicitly in the SELECT list because SQLite leaves it out of a wildcard
          // selection. It is read with getInt below.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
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
          // getCount sizes the list up front. No match gives an empty list, not an error, unlike
          // the count query.
          final List<SearchItemChatMsgModel> _result = new ArrayList<SearchItemChatMsgModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchItemChatMsgModel _item;
            _item = new SearchItemChatMsgModel();
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpSessionType;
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
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpFileId;
            _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            _item.setFileId(_tmpFileId);
            final String _tmpFileId2;
            _tmpFileId2 = _cursor.getString(_cursorIndexOfFileId2);
            _item.setFileId2(_tmpFileId2);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final String _tmpFrom;
            _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            _item.setFrom(_tmpFrom);
            final String _tmpExt;
            _tmpExt = _cursor.getString(_cursorIndexOfExt);
            _item.setExt(_tmpExt);
            final Double _tmpExtLong;
            // extLong is the only numeric field with a NULL check, so SQL NULL stays null here.
            // The other numeric columns land in primitive fields and cannot tell NULL from a
            // stored number.
            if (_cursor.isNull(_cursorIndexOfExtLong)) {
              _tmpExtLong = null;
            } else {
              _tmpExtLong = _cursor.getDouble(_cursorIndexOfExtLong);
            }
            _item.setExtLong(_tmpExtLong);
            final long _tmpSendTime;
            _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
            _item.setSendTime(_tmpSendTime);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item.setCount(_tmpCount);
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            _item.setWidth(_tmpWidth);
            final int _tmpHeight;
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
        // The release happens at collection, not at the end of call(), because each new
        // subscription re-runs the query on this statement.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<SearchItemChatMsgModel>> searchChatAllMsg(String content, String contactId,
      int offset, int limit) {
    // This query matches searchChatTypeMsg without the type filter, so every message type whose
    // content matches is returned. contactId fills slot 1 even though content comes first in the
    // signature.
    final String _sql = "SELECT type,session_type,msg_content,contact_id,msg_id,rowid,file_id,file_id2,time,from_account,ext,extLong,send_time,count,width,height FROM t_chat_msg_model  where contact_id=?  and msg_content MATCH ? group by msg_id ORDER by send_time desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    _argIndex = 2;
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, content);
    }
    _argIndex = 3;
    // Limit fills slot 3 and offset slot 4 to follow "limit ? offset ?" in the SQL, not the order
    // of the method parameters.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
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
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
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
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpSessionType;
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
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpFileId;
            _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            _item.setFileId(_tmpFileId);
            final String _tmpFileId2;
            _tmpFileId2 = _cursor.getString(_cursorIndexOfFileId2);
            _item.setFileId2(_tmpFileId2);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final String _tmpFrom;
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
            final long _tmpSendTime;
            _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
            _item.setSendTime(_tmpSendTime);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item.setCount(_tmpCount);
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            _item.setWidth(_tmpWidth);
            final int _tmpHeight;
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
        // The release happens at collection, not at the end of call(), because each new
        // subscription re-runs the query on this statement.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<SearchItemChatMsgModel>> queryChatImageVideoMsg(String contactId, int offset,
      int limit) {
    // The parentheses are required because AND binds tighter than OR. Without them, type 1 rows
    // from every contact would match as well.
    final String _sql = "SELECT type,session_type,msg_content,contact_id,msg_id,rowid,file_id,file_id2,time,from_account,ext,extLong,send_time,count,width,height  FROM t_chat_msg_model where (type=1 or type=4) and contact_id=? group by msg_id ORDER by send_time desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    _argIndex = 2;
    // Limit binds before offset because that is their order in the SQL text.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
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
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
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
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpSessionType;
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
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpFileId;
            _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            _item.setFileId(_tmpFileId);
            final String _tmpFileId2;
            _tmpFileId2 = _cursor.getString(_cursorIndexOfFileId2);
            _item.setFileId2(_tmpFileId2);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final String _tmpFrom;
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
            final long _tmpSendTime;
            _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
            _item.setSendTime(_tmpSendTime);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item.setCount(_tmpCount);
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            _item.setWidth(_tmpWidth);
            final int _tmpHeight;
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
        // The release happens at collection, not at the end of call(), because each new
        // subscription re-runs the query on this statement.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<SearchItemChatMsgModel>> queryChatOtherMsg(String contactId, int type,
      int offset, int limit) {
    // Only the given type and contact are read, with no full-text filter, so no content argument
    // is bound.
    final String _sql = "SELECT type,session_type,msg_content,contact_id,msg_id,rowid,file_id,file_id2,time,from_account,ext,extLong,send_time,count,width,height FROM t_chat_msg_model where type=? and contact_id=?  group by msg_id   ORDER by send_time desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Here type is the first placeholder and contactId the second, the opposite of
    // searchChatTypeMsg, because this WHERE clause names type first. Slot numbers follow the SQL
    // text, not the argument list.
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    _argIndex = 3;
    // Limit binds before offset because that is their order in the SQL text.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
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
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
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
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpSessionType;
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
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpFileId;
            _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            _item.setFileId(_tmpFileId);
            final String _tmpFileId2;
            _tmpFileId2 = _cursor.getString(_cursorIndexOfFileId2);
            _item.setFileId2(_tmpFileId2);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final String _tmpFrom;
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
            final long _tmpSendTime;
            _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
            _item.setSendTime(_tmpSendTime);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item.setCount(_tmpCount);
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            _item.setWidth(_tmpWidth);
            final int _tmpHeight;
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
        // The release happens at collection, not at the end of call(), because each new
        // subscription re-runs the query on this statement.
        _statement.release();
      }
    });
  }
}
