package com.obrino.fennelin.database;

import android.database.Cursor;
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
 * Reads rows of t_friends_model through Room and maps each row to a FriendsModel that holds a
 * ContactUserModel (columns prefixed f_user_) and a FriendsDetailModel (columns prefixed
 * f_friend_). All three queries share the same row mapping, so a column rename must be made in
 * every copy.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActionDao_Impl implements ActionDao {
  // Database that every statement below runs against; queries go through DBUtil.query on this
  // instance.
  private final RoomDatabase __db;

  // Emits a fresh list each time t_friends_model changes, not just once, so subscribers must
  // expect repeated emissions.
  @Override
  public Observable<List<FriendsModel>> queryFriendsList() {
    // GROUP BY f_user_id keeps one row per distinct f_user_id, and all rows with a null f_user_id
    // fall into a single group. The other columns of a group come from one of its rows, and SQLite
    // does not promise which one.
    final String _sql = "SELECT * FROM t_friends_model group by f_user_id";
    // The statement has no parameters (argument count 0). It is reused for every re-run of the
    // query and is held until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing the table name is what makes Room re-run the Callable when that table is
    // invalidated. A query that reads another table would need that table listed here too, or its
    // changes would not trigger an update.
    return RxRoom.createObservable(__db, false, new String[]{"t_friends_model"}, new Callable<List<FriendsModel>>() {
      @Override
      public List<FriendsModel> call() throws Exception {
        // Runs on whatever thread executes the Callable. No cancellation signal is passed, so a
        // started query runs to the end.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once, before the loop. A missing column throws here,
          // before any row is read, which surfaces a schema mismatch at once.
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
          // getCount walks the whole result to size the list, so an empty table yields an empty
          // list, never null.
          final List<FriendsModel> _result = new ArrayList<FriendsModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FriendsModel _item;
            final String _tmpFriendsId;
            _tmpFriendsId = _cursor.getString(_cursorIndexOfFriendsId);
            final boolean _tmpRevers;
            final int _tmp;
            // Stored as an integer. Any non-zero value maps to true, and a null column reads as 0,
            // so it maps to false.
            _tmp = _cursor.getInt(_cursorIndexOfRevers);
            _tmpRevers = _tmp != 0;
            final ContactUserModel _tmpUser;
            // The nested user is null only when every one of its 13 columns is null. If even one
            // column holds a value, the object is built and the other null columns pass through as
            // null Strings.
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
              // Inside a built user, a null f_user_ifEmailConfirm reads as 0 and becomes false, so
              // false here does not tell apart "unset" from "not confirmed".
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
            } else {
              _tmpUser = null;
            }
            final FriendsDetailModel _tmpFriend;
            // Same rule for the friend part: all 8 f_friend_ columns must be null for the field to
            // be null.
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
              // An int column. A null f_friend_source on an otherwise present friend reads as 0.
              _tmpSource = _cursor.getInt(_cursorIndexOfSource);
              final String _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
              _tmpFriend = new FriendsDetailModel(_tmpId_1,_tmpUserId_1,_tmpFriendId,_tmpRemarks,_tmpStatus,_tmpAddTime,_tmpSource,_tmpUpdateTime);
            } else {
              _tmpFriend = null;
            }
            // Either nested part may be null, so callers must check both before use.
            _item = new FriendsModel(_tmpFriendsId,_tmpUser,_tmpFriend,_tmpRevers);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so a mapping error on any row still frees the cursor.
          _cursor.close();
        }
      }

      // Returns the pooled statement only when this Callable is collected. The statement must stay
      // acquired while the Observable can still re-run the query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same query and mapping as queryFriendsList, but it runs once per subscription and does not
  // watch the table for changes.
  @Override
  public Single<List<FriendsModel>> queryFriendsListSinge() {
    final String _sql = "SELECT * FROM t_friends_model group by f_user_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // No table list is passed here, so later writes to t_friends_model are not seen until the
    // caller subscribes again.
    return RxRoom.createSingle(new Callable<List<FriendsModel>>() {
      @Override
      public List<FriendsModel> call() throws Exception {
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
            final FriendsModel _item;
            final String _tmpFriendsId;
            _tmpFriendsId = _cursor.getString(_cursorIndexOfFriendsId);
            final boolean _tmpRevers;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRevers);
            _tmpRevers = _tmp != 0;
            final ContactUserModel _tmpUser;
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
            } else {
              _tmpUser = null;
            }
            final FriendsDetailModel _tmpFriend;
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
            } else {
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

      // The statement is shared by every subscription to this Single, so it is released only when
      // the Callable itself is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns one row per f_user_id, excluding own and every id in friendsUserId. The SQL text and
  // the bindings are built when this method is called, not on subscription, so later edits to the
  // list have no effect.
  @Override
  public Single<List<FriendsModel>> queryFriendsListSingeNoOwer(String own, List<String> friendsUserId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // If own is null, the bound NULL makes "f_user_id != ?" unknown for every row, so the result
    // is empty. Rows whose own f_user_id is null are also always dropped by this comparison.
    _stringBuilder.append(" FROM t_friends_model where f_user_id != ");
    _stringBuilder.append("?");
    // A null entry in friendsUserId makes NOT IN unknown for every row that does not match, so the
    // result becomes empty. An empty list gives "not in ()", which SQLite treats as true for every
    // row.
    _stringBuilder.append(" and f_user_id not in (");
    final int _inputSize = friendsUserId.size();
    // Writes one "?" per list element, separated by commas. For example, 3 ids give "?,?,?".
    // SQLite caps the number of host parameters, so a very long list makes the statement fail.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") group by f_user_id");
    final String _sql = _stringBuilder.toString();
    // One slot for own plus one for each id. For example, 3 ids give 4 arguments, bound at indices
    // 1 to 4.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indices start at 1, and own must occupy index 1 because its "?" comes first in
    // the text.
    int _argIndex = 1;
    if (own == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, own);
    }
    // List items start at index 2 and follow list order, which matches the order of the
    // placeholders appended above.
    _argIndex = 2;
    for (String _item : friendsUserId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Each subscription re-runs the query with the same bindings made above.
    return RxRoom.createSingle(new Callable<List<FriendsModel>>() {
      @Override
      public List<FriendsModel> call() throws Exception {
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
            final FriendsModel _item;
            final String _tmpFriendsId;
            _tmpFriendsId = _cursor.getString(_cursorIndexOfFriendsId);
            final boolean _tmpRevers;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRevers);
            _tmpRevers = _tmp != 0;
            final ContactUserModel _tmpUser;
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
            } else {
              _tmpUser = null;
            }
            final FriendsDetailModel _tmpFriend;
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
            } else {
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
}
