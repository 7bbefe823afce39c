package com.obrino.fennelin.database;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.obrino.fennelin.database.model.search.ItemTeamMemberModel;
import com.obrino.fennelin.database.model.search.SearchItemChatMsgModel;
import com.obrino.fennelin.database.model.search.SearchItemTeamModel;
import com.obrino.fennelin.database.model.search.SearchMsgTimeModel;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation. Each method acquires a pooled RoomSQLiteQuery, binds its arguments, and
 * returns a Single that runs the query on each subscription. The statement is released only in the
 * Callable's finalize, so it stays bound while the Single is alive and can be resubscribed.
 */
@SuppressWarnings("unchecked")
public final class ActionDao_Impl implements ActionDao {
  private final RoomDatabase __db;










  @Override
  public Single<List<SearchItemChatMsgModel>> queryChatAllMsg(String contact_id, int offset,
      int limit) {
    // GROUP BY msg_id collapses rows sharing a msg_id into one. The columns of that one row come
    // from whichever row SQLite picks in the group. Results are newest first by send_time.
    final String _sql = "SELECT type,session_type,msg_content,contact_id,msg_id,rowid,file_id,file_id2,time,from_account,ext,extLong,send_time,count,width,height FROM t_chat_msg_model where contact_id=?  group by msg_id ORDER by send_time desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null contact_id binds NULL, and "contact_id = NULL" matches no row, so the list is empty.
    if (contact_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contact_id);
    }
    // LIMIT precedes OFFSET in the SQL, so limit is ?2 and offset is ?3. With offset 20 and limit
    // 20 this returns the 21st to 40th newest messages.
    _argIndex = 2;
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
          // Capacity is sized from the row count so adding rows does not grow the list.
          final List<SearchItemChatMsgModel> _result = new ArrayList<SearchItemChatMsgModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchItemChatMsgModel _item;
            _item = new SearchItemChatMsgModel();
            // int, long and String columns are read without an isNull check. Primitive fields have
            // no null state.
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
            // extLong is a nullable Double. isNull keeps a stored NULL distinct from 0.0, which
            // getDouble cannot express.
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

      // Returns the statement to Room's pool once this Callable is collected, not after each call.
      // That lets a resubscription reuse the bound arguments.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<SearchItemTeamModel> queryTeamInfo(String team_id) {
    // LIMIT 1 means only the first matching team is read.
    final String _sql = "SELECT * from t_team_info WHERE team_id =? limit 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null team_id matches nothing and ends in EmptyResultSetException.
    if (team_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, team_id);
    }
    return RxRoom.createSingle(new Callable<SearchItemTeamModel>() {
      @Override
      public SearchItemTeamModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
          final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "team_name");
          final int _cursorIndexOfAvatarUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_urls");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfInGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "in_group");
          final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
          final SearchItemTeamModel _result;
          if(_cursor.moveToFirst()) {
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpTeamName;
            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
            final String _tmpAvatarUrls;
            _tmpAvatarUrls = _cursor.getString(_cursorIndexOfAvatarUrls);
            final String _tmpOwner;
            _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpRemarks;
            _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            // in_group is nullable here and stays null when the column holds NULL.
            final Integer _tmpInGroup;
            if (_cursor.isNull(_cursorIndexOfInGroup)) {
              _tmpInGroup = null;
            } else {
              _tmpInGroup = _cursor.getInt(_cursorIndexOfInGroup);
            }
            final String _tmpExt;
            _tmpExt = _cursor.getString(_cursorIndexOfExt);
            _result = new SearchItemTeamModel(_tmpTeamId,_tmpTeamName,_tmpAvatarUrls,_tmpOwner,_tmpContent,_tmpRemarks,_tmpInGroup,_tmpExt);
          } else {
            _result = null;
          }
          // No matching team surfaces as an EmptyResultSetException. The Single then signals an
          // error instead of emitting null, so callers must handle onError for a missing team.
          if (_result == null) {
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





  @Override
  public Single<List<SearchItemTeamModel>> queryTeamInfoLimit(String name, int offset, int limit) {
    // The name is bound five times. ?1 and ?2 filter member nickname/remarks inside the LEFT JOIN,
    // and ?3 to ?5 match team_name, nickname or remarks in the outer WHERE. Only teams with
    // in_group = 1 are kept. GROUP_CONCAT joins the matching members' nicknames and remarks with
    // ',' into content and remarks. A team matched by name alone has NULL content. Teams are
    // ordered by the send_time of their row in d. A team with no messages has a NULL send_time and
    // sorts last under DESC.
    final String _sql = "SELECT c.team_id as team_id,c.team_name as team_name,GROUP_CONCAT(c.nickname,',') as content,GROUP_CONCAT(c.remarks,',') as remarks,c.owner as owner,c.avatar_urls as avatar_urls FROM ((SELECT a.team_id,a.team_name,b.nickname,b.remarks,a.avatar_urls,a.owner,a.in_group FROM t_team_info as a LEFT JOIN (SELECT * FROM t_team_member_info WHERE t_team_member_info.nickname LIKE ? or t_team_member_info.remarks LIKE ?) as b on a.team_id = b.team_id WHERE a.in_group = 1) AS c ) left join (select * from t_chat_msg_model as e group by e.contact_id order by max(e.send_time) DESC )  as d on c.team_id =d.contact_id WHERE  c.team_name LIKE ? OR c.nickname LIKE ? or c.remarks LIKE ? GROUP BY c.team_id order by d.send_time desc LIMIT ? offset ?";
    // Seven placeholders: five copies of name, then limit, then offset. They must be bound in this
    // order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    // Name is passed to LIKE as given, so any wildcards must already be in it, e.g. "%ab%". A null
    // name makes every LIKE yield NULL, so the result is an empty list.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 3;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 4;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 5;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // SQL puts LIMIT before OFFSET, so limit goes to ?6 and offset to ?7, the reverse of the
    // parameter order.
    _argIndex = 6;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 7;
    _statement.bindLong(_argIndex, offset);
    return RxRoom.createSingle(new Callable<List<SearchItemTeamModel>>() {
      @Override
      public List<SearchItemTeamModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
          final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "team_name");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfAvatarUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_urls");
          final List<SearchItemTeamModel> _result = new ArrayList<SearchItemTeamModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchItemTeamModel _item;
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpTeamName;
            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpRemarks;
            _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            final String _tmpOwner;
            _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
            final String _tmpAvatarUrls;
            _tmpAvatarUrls = _cursor.getString(_cursorIndexOfAvatarUrls);
            // in_group and ext are not selected by this query, so they are left null. Every row
            // still has in_group = 1 from the WHERE clause.
            final Integer _tmpInGroup = null;
            final String _tmpExt = null;
            _item = new SearchItemTeamModel(_tmpTeamId,_tmpTeamName,_tmpAvatarUrls,_tmpOwner,_tmpContent,_tmpRemarks,_tmpInGroup,_tmpExt);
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
  public Single<List<SearchItemTeamModel>> queryTeamInfoLimit2(String team_name, int limit) {
    // There is no ORDER BY, so which rows fill the limit is left to SQLite. team_name is the LIKE
    // pattern as given.
    final String _sql = "SELECT * from t_team_info where team_name like ? limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null team_name makes LIKE yield NULL, so the list is empty.
    if (team_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, team_name);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createSingle(new Callable<List<SearchItemTeamModel>>() {
      @Override
      public List<SearchItemTeamModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
          final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "team_name");
          final int _cursorIndexOfAvatarUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_urls");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfInGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "in_group");
          final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
          final List<SearchItemTeamModel> _result = new ArrayList<SearchItemTeamModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchItemTeamModel _item;
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpTeamName;
            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
            final String _tmpAvatarUrls;
            _tmpAvatarUrls = _cursor.getString(_cursorIndexOfAvatarUrls);
            final String _tmpOwner;
            _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpRemarks;
            _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            final Integer _tmpInGroup;
            if (_cursor.isNull(_cursorIndexOfInGroup)) {
              _tmpInGroup = null;
            } else {
              _tmpInGroup = _cursor.getInt(_cursorIndexOfInGroup);
            }
            final String _tmpExt;
            _tmpExt = _cursor.getString(_cursorIndexOfExt);
            _item = new SearchItemTeamModel(_tmpTeamId,_tmpTeamName,_tmpAvatarUrls,_tmpOwner,_tmpContent,_tmpRemarks,_tmpInGroup,_tmpExt);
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
  public Single<List<ItemTeamMemberModel>> queryTeamMemberInfoLimit(String name, int limit) {
    // The same name is bound to both ?1 and ?2, so a member matches on either nickname or remarks.
    // limit goes to ?3. Row order is not specified.
    final String _sql = "SELECT * FROM t_team_member_info where nickname LIKE ? OR remarks LIKE ? limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null name matches no member and gives an empty list.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createSingle(new Callable<List<ItemTeamMemberModel>>() {
      @Override
      public List<ItemTeamMemberModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfPicInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "pic_info");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final List<ItemTeamMemberModel> _result = new ArrayList<ItemTeamMemberModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ItemTeamMemberModel _item;
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpPicInfo;
            _tmpPicInfo = _cursor.getString(_cursorIndexOfPicInfo);
            final String _tmpNickname;
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            final String _tmpRemarks;
            _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            _item = new ItemTeamMemberModel(_tmpTeamId,_tmpUserId,_tmpPicInfo,_tmpNickname,_tmpRemarks);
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
  public Single<SearchMsgTimeModel> queryChatTime(String contact_id) {
    // There is no LIMIT. If several rows share contact_id, moveToFirst keeps only the first one
    // SQLite returns.
    final String _sql = "SELECT * FROM t_chat_msg_time_model where contact_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (contact_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contact_id);
    }
    return RxRoom.createSingle(new Callable<SearchMsgTimeModel>() {
      @Override
      public SearchMsgTimeModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
          final SearchMsgTimeModel _result;
          if(_cursor.moveToFirst()) {
            final String _tmpContactId;
            _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            _result = new SearchMsgTimeModel(_tmpContactId,_tmpStartTime,_tmpEndTime);
          } else {
            _result = null;
          }
          // No time row for this contact_id makes the Single fail with EmptyResultSetException
          // rather than emit a default.
          if (_result == null) {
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
