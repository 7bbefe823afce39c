package com.obrino.fennelin.database;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.obrino.fennelin.database.model.ContactUserModel;
import com.obrino.fennelin.database.model.FriendsDetailModel;
import com.obrino.fennelin.database.model.FriendsModel;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Read-only queries over t_friends_model, each mapping a row into FriendsModel with two optional
 * embedded parts: a ContactUserModel from the f_user_ columns and a FriendsDetailModel from the
 * f_friend_ columns.
 */
@SuppressWarnings("unchecked")
public final class ActionDao_Impl implements ActionDao {
  private final RoomDatabase __db;

  /**
   * Emits the single friend whose friendsId equals friendId. It errors with
   * EmptyResultSetException when no row matches, because a Single cannot emit null.
   */
  @Override
  public Single<FriendsModel> queryFriendById(final String friendId) {
    final String _sql = "SELECT * FROM t_friends_model where friendsId=?";
    // The statement comes from Room's shared pool and is sized for exactly one argument. It is
    // kept for the Single's whole life, so it is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL. Since "friendsId = NULL" is never true, a null id always ends in
    // EmptyResultSetException.
    if (friendId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, friendId);
    }
    // Nothing runs until subscription, and each subscription runs the query again with the same
    // bound statement.
    return RxRoom.createSingle(new Callable<FriendsModel>() {
      @Override
      public FriendsModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookup is by name and throws if a column is missing. The SELECT * table must
          // therefore keep every column named here, including the prefixed embedded ones.
          final int _cursorIndexOfFriendsId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendsId");
          final int _cursorIndexOfRevers = CursorUtil.getColumnIndexOrThrow(_cursor, "revers");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_userId");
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
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_id");
          final int _cursorIndexOfUserId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_userId");
          final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_friendId");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_remarks");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_status");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_addTime");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_source");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_updateTime");
          final FriendsModel _result;
          // Only the first row is mapped. If several rows share a friendsId, the rest are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpFriendsId;
            _tmpFriendsId = _cursor.getString(_cursorIndexOfFriendsId);
            final boolean _tmpRevers;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRevers);
            // The boolean is stored as an integer; any non-zero value reads as true and NULL reads
            // as false.
            _tmpRevers = _tmp != 0;
            final ContactUserModel _tmpUser;
            // The embedded user is null only when all thirteen of its columns are NULL. If even
            // one is set, an object is built and the remaining NULL columns become null strings
            // and false.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfNickname) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfProfilePic) && _cursor.isNull(_cursorIndexOfUserBio) && _cursor.isNull(_cursorIndexOfImTokenId) && _cursor.isNull(_cursorIndexOfIfEmailConfirm) && _cursor.isNull(_cursorIndexOfSocialMedia) && _cursor.isNull(_cursorIndexOfSchoolId) && _cursor.isNull(_cursorIndexOfSchoolName) && _cursor.isNull(_cursorIndexOfSchoolShortName) && _cursor.isNull(_cursorIndexOfGender))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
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
              // getInt returns 0 for a NULL column, so a partly filled user gets ifEmailConfirm
              // false rather than an error.
              _tmp_1 = _cursor.getInt(_cursorIndexOfIfEmailConfirm);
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
              _tmpUser = new ContactUserModel(_tmpId,_tmpUserId,_tmpNickname,_tmpEmail,_tmpProfilePic,_tmpUserBio,_tmpImTokenId,_tmpIfEmailConfirm,_tmpSocialMedia,_tmpSchoolId,_tmpSchoolName,_tmpSchoolShortName,_tmpGender);
            }  else  {
              _tmpUser = null;
            }
            final FriendsDetailModel _tmpFriend;
            // Same rule for the friend detail: it is null only when all eight f_friend_ columns
            // are NULL.
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfUserId_1) && _cursor.isNull(_cursorIndexOfFriendId) && _cursor.isNull(_cursorIndexOfRemarks) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfAddTime) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfUpdateTime))) {
              final String _tmpId_1;
              _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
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
              // source is an int, so a NULL value here reads as 0 and cannot be told apart from a
              // stored 0.
              _tmpSource = _cursor.getInt(_cursorIndexOfSource);
              final String _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
              _tmpFriend = new FriendsDetailModel(_tmpId_1,_tmpUserId_1,_tmpFriendId,_tmpRemarks,_tmpStatus,_tmpAddTime,_tmpSource,_tmpUpdateTime);
            }  else  {
              _tmpFriend = null;
            }
            _result = new FriendsModel(_tmpFriendsId,_tmpUser,_tmpFriend,_tmpRevers);
          }  else  {
            _result = null;
          }
          // This check comes after mapping, so an empty cursor surfaces as an error on the Single.
          // Catching it is the caller's only way to see "not found".
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement goes back to the pool only when the Callable is collected. Releasing
      // it right after call() would break a re-subscription, which binds nothing anew.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits friends whose user nickname or friend remarks match keyword under SQL LIKE. It emits
   * again each time t_friends_model changes.
   */
  @Override
  public Observable<List<FriendsModel>> queryFriendBySearch(final String keyword) {
    // The keyword is bound as given, with no wildcards added. Callers wanting a substring match
    // must supply them: "%an%" matches "Dan" and "Anna", while "an" alone matches only the whole
    // value "an". For ASCII letters SQLite's LIKE ignores case.
    final String _sql = "SELECT * FROM t_friends_model where f_user_nickname LIKE ? OR f_friend_remarks LIKE ?";
    // Two placeholders take the same keyword, so both bindings below must stay in step.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null keyword binds NULL to both placeholders. "LIKE NULL" is never true, so the list is
    // empty, not an error.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 2;
    // Second placeholder, for f_friend_remarks.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // The table list tells Room which invalidations re-run the query. If this query ever reads
    // another table, that table must be added here or changes to it will not be emitted.
    return RxRoom.createObservable(__db, false, new String[]{"t_friends_model"}, new Callable<List<FriendsModel>>() {
      @Override
      public  List<FriendsModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFriendsId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendsId");
          final int _cursorIndexOfRevers = CursorUtil.getColumnIndexOrThrow(_cursor, "revers");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_userId");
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
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_id");
          final int _cursorIndexOfUserId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_userId");
          final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_friendId");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_remarks");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_status");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_addTime");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_source");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_updateTime");
          // Capacity comes from the row count. An empty cursor yields an empty list, never null.
          final List<FriendsModel> _result = new ArrayList<FriendsModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FriendsModel _item;
            final String _tmpFriendsId;
            _tmpFriendsId = _cursor.getString(_cursorIndexOfFriendsId);
            final boolean _tmpRevers;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRevers);
            _tmpRevers = _tmp != 0;
            final ContactUserModel _tmpUser;
            // A friend row with no user data keeps a null user. Code reading nickname through this
            // list must allow for that.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfNickname) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfProfilePic) && _cursor.isNull(_cursorIndexOfUserBio) && _cursor.isNull(_cursorIndexOfImTokenId) && _cursor.isNull(_cursorIndexOfIfEmailConfirm) && _cursor.isNull(_cursorIndexOfSocialMedia) && _cursor.isNull(_cursorIndexOfSchoolId) && _cursor.isNull(_cursorIndexOfSchoolName) && _cursor.isNull(_cursorIndexOfSchoolShortName) && _cursor.isNull(_cursorIndexOfGender))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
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
              _tmpUser = new ContactUserModel(_tmpId,_tmpUserId,_tmpNickname,_tmpEmail,_tmpProfilePic,_tmpUserBio,_tmpImTokenId,_tmpIfEmailConfirm,_tmpSocialMedia,_tmpSchoolId,_tmpSchoolName,_tmpSchoolShortName,_tmpGender);
            }  else  {
              _tmpUser = null;
            }
            final FriendsDetailModel _tmpFriend;
            // Likewise, the friend detail is null when every f_friend_ column is NULL.
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfUserId_1) && _cursor.isNull(_cursorIndexOfFriendId) && _cursor.isNull(_cursorIndexOfRemarks) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfAddTime) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfUpdateTime))) {
              final String _tmpId_1;
              _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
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
              _tmpSource = _cursor.getInt(_cursorIndexOfSource);
              final String _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
              _tmpFriend = new FriendsDetailModel(_tmpId_1,_tmpUserId_1,_tmpFriendId,_tmpRemarks,_tmpStatus,_tmpAddTime,_tmpSource,_tmpUpdateTime);
            }  else  {
              _tmpFriend = null;
            }
            _item = new FriendsModel(_tmpFriendsId,_tmpUser,_tmpFriend,_tmpRevers);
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
   * Emits the friends whose friendsId is in ids, re-querying on every change to t_friends_model.
   * Row order follows SQLite, not the order of ids, and an id with no row is simply absent.
   */
  @Override
  public Observable<List<FriendsModel>> queryFriendsByIds(final String[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM t_friends_model WHERE friendsId IN (");
    // ids.length is read before anything is checked, so a null array throws here, at call time
    // rather than on subscription.
    final int _inputSize = ids.length;
    // One "?" per element. For ids {"a","b","c"} the SQL becomes "SELECT * FROM t_friends_model
    // WHERE friendsId IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // An empty array gives "IN ()", which SQLite accepts and which matches no rows.
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders. The "+ 0" means no argument exists
    // besides the ids. SQLite caps the number of bound parameters per statement, so a very large
    // array can make the query fail.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    // Arguments are 1-based and bound in array order. In the example, "a" goes to 1, "b" to 2 and
    // "c" to 3.
    for (String _item : ids) {
      // A null element binds NULL, which never equals any friendsId, so it contributes no row.
      // Duplicate ids do not duplicate rows, since IN tests membership.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createObservable(__db, false, new String[]{"t_friends_model"}, new Callable<List<FriendsModel>>() {
      @Override
      public  List<FriendsModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFriendsId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendsId");
          final int _cursorIndexOfRevers = CursorUtil.getColumnIndexOrThrow(_cursor, "revers");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_userId");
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
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_id");
          final int _cursorIndexOfUserId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_userId");
          final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_friendId");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_remarks");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_status");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_addTime");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_source");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_updateTime");
          final List<FriendsModel> _result = new ArrayList<FriendsModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FriendsModel _item_1;
            final String _tmpFriendsId;
            _tmpFriendsId = _cursor.getString(_cursorIndexOfFriendsId);
            final boolean _tmpRevers;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRevers);
            _tmpRevers = _tmp != 0;
            final ContactUserModel _tmpUser;
            // As in the other queries, the user is built unless all its columns are NULL.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfNickname) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfProfilePic) && _cursor.isNull(_cursorIndexOfUserBio) && _cursor.isNull(_cursorIndexOfImTokenId) && _cursor.isNull(_cursorIndexOfIfEmailConfirm) && _cursor.isNull(_cursorIndexOfSocialMedia) && _cursor.isNull(_cursorIndexOfSchoolId) && _cursor.isNull(_cursorIndexOfSchoolName) && _cursor.isNull(_cursorIndexOfSchoolShortName) && _cursor.isNull(_cursorIndexOfGender))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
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
              _tmpUser = new ContactUserModel(_tmpId,_tmpUserId,_tmpNickname,_tmpEmail,_tmpProfilePic,_tmpUserBio,_tmpImTokenId,_tmpIfEmailConfirm,_tmpSocialMedia,_tmpSchoolId,_tmpSchoolName,_tmpSchoolShortName,_tmpGender);
            }  else  {
              _tmpUser = null;
            }
            final FriendsDetailModel _tmpFriend;
            // As in the other queries, the friend detail is built unless all its columns are NULL.
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfUserId_1) && _cursor.isNull(_cursorIndexOfFriendId) && _cursor.isNull(_cursorIndexOfRemarks) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfAddTime) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfUpdateTime))) {
              final String _tmpId_1;
              _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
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
              _tmpSource = _cursor.getInt(_cursorIndexOfSource);
              final String _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
              _tmpFriend = new FriendsDetailModel(_tmpId_1,_tmpUserId_1,_tmpFriendId,_tmpRemarks,_tmpStatus,_tmpAddTime,_tmpSource,_tmpUpdateTime);
            }  else  {
              _tmpFriend = null;
            }
            _item_1 = new FriendsModel(_tmpFriendsId,_tmpUser,_tmpFriend,_tmpRevers);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing on collection keeps the statement and its bound ids alive for every re-query the
      // Observable makes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
