package com.obrino.fennelin.database;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.obrino.fennelin.database.model.ContactUserModel;
import com.obrino.fennelin.database.model.FriendRequestResultModel;
import com.obrino.fennelin.database.model.FriendsDetailModel;
import com.obrino.fennelin.database.model.FriendsModel;
import com.obrino.fennelin.database.model.UserApplyInfo;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads friend and friend-request rows through Room. Each method binds its arguments when it is
 * called, not when the result is subscribed to, so a returned stream always queries with the
 * values passed at that moment.
 */
public final class ActionDao_Impl implements ActionDao{
    private final RoomDatabase __db;

    /**
     * Searches friend requests whose sender nickname matches the given LIKE pattern.
     */
    @Override
    public Observable<List<FriendRequestResultModel>> searchFriendRequestByNickname(final String nickname) {
        // The argument is used as the whole LIKE pattern. The caller must supply any % or _
        // wildcards, and without them only an exact match returns rows. SQLite's default LIKE
        // ignores ASCII case.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_friends_request where f_user_nickname LIKE ?", 1);

        // A null nickname binds NULL. "LIKE NULL" is never true, so the stream emits empty lists
        // rather than failing.
        if (nickname == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, nickname);
        }
        // The stream queries once per subscription and again whenever t_friends_request changes.
        // Changes to any other table do not trigger a new emission. The read does not run inside a
        // transaction.
        return RxRoom.createObservable(__db, false, new String[]{"t_friends_request"}, new Callable<List<FriendRequestResultModel>>() {
            @Override
            public List<FriendRequestResultModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Each lookup throws if the column is absent from "SELECT *". Renaming or
                    // removing a column in the table breaks the query here, before any row is
                    // read. The indices are resolved once and reused for every row.
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfFId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_id");
                    final int _cursorIndexOfFUserUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_userId");
                    final int _cursorIndexOfFUserNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_nickname");
                    final int _cursorIndexOfFUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_email");
                    final int _cursorIndexOfFUserProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_profilePic");
                    final int _cursorIndexOfFUserUserBio = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_userBio");
                    final int _cursorIndexOfFUserImTokenId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_imTokenId");
                    final int _cursorIndexOfFUserIfEmailConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_ifEmailConfirm");
                    final int _cursorIndexOfFUserSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_socialMedia");
                    final int _cursorIndexOfFUserSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_schoolId");
                    final int _cursorIndexOfFUserSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_schoolName");
                    final int _cursorIndexOfFUserSchoolShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_schoolShortName");
                    final int _cursorIndexOfFUserGender = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_gender");
                    final int _cursorIndexOfFApplyId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_apply_id");
                    final int _cursorIndexOfFApplyFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_apply_fromUserId");
                    final int _cursorIndexOfFApplyToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_apply_toUserId");
                    final int _cursorIndexOfFApplyMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "f_apply_msg");
                    final int _cursorIndexOfFApplyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "f_apply_status");
                    final int _cursorIndexOfFApplyApplyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "f_apply_applyTime");
                    final int _cursorIndexOfFApplyProcessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "f_apply_processTime");
                    final int _cursorIndexOfFApplySource = CursorUtil.getColumnIndexOrThrow(_cursor, "f_apply_source");
                    final int _cursorIndexOfFApplySourceGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "f_apply_sourceGroupName");
                    // The list is sized to the row count up front. No matches yield an empty list,
                    // never null.
                    final List<FriendRequestResultModel> _result = new ArrayList<FriendRequestResultModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final FriendRequestResultModel _item;
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final ContactUserModel _tmp;
                        // The nested contact is null only when every one of its thirteen columns
                        // is NULL. If even one is set, the object is built and the NULL columns
                        // come through as null strings, or as 0 and false for the numeric and
                        // boolean fields. A partly filled row therefore never reads as "no
                        // contact".
                        if (_cursor.isNull(_cursorIndexOfFId) && _cursor.isNull(_cursorIndexOfFUserUserId) && _cursor.isNull(_cursorIndexOfFUserNickname) && _cursor.isNull(_cursorIndexOfFUserEmail) && _cursor.isNull(_cursorIndexOfFUserProfilePic) && _cursor.isNull(_cursorIndexOfFUserUserBio) && _cursor.isNull(_cursorIndexOfFUserImTokenId) && _cursor.isNull(_cursorIndexOfFUserIfEmailConfirm) && _cursor.isNull(_cursorIndexOfFUserSocialMedia) && _cursor.isNull(_cursorIndexOfFUserSchoolId) && _cursor.isNull(_cursorIndexOfFUserSchoolName) && _cursor.isNull(_cursorIndexOfFUserSchoolShortName) && _cursor.isNull(_cursorIndexOfFUserGender)) {
                            _tmp = null;
                        } else {
                            final String _tmpId;
                            _tmpId = _cursor.getString(_cursorIndexOfFId);
                            final String _tmpUserId_1;
                            _tmpUserId_1 = _cursor.getString(_cursorIndexOfFUserUserId);
                            final String _tmpNickname;
                            _tmpNickname = _cursor.getString(_cursorIndexOfFUserNickname);
                            final String _tmpEmail;
                            _tmpEmail = _cursor.getString(_cursorIndexOfFUserEmail);
                            final String _tmpProfilePic;
                            _tmpProfilePic = _cursor.getString(_cursorIndexOfFUserProfilePic);
                            final String _tmpUserBio;
                            _tmpUserBio = _cursor.getString(_cursorIndexOfFUserUserBio);
                            final String _tmpImTokenId;
                            _tmpImTokenId = _cursor.getString(_cursorIndexOfFUserImTokenId);
                            final boolean _tmpIfEmailConfirm;
                            final int _tmp_1;
                            // SQLite cursors return 0 for a NULL integer, so a NULL ifEmailConfirm
                            // decodes as false. It cannot be told apart from a stored 0.
                            _tmp_1 = _cursor.getInt(_cursorIndexOfFUserIfEmailConfirm);
                            _tmpIfEmailConfirm = _tmp_1 != 0;
                            final String _tmpSocialMedia;
                            _tmpSocialMedia = _cursor.getString(_cursorIndexOfFUserSocialMedia);
                            final String _tmpSchoolId;
                            _tmpSchoolId = _cursor.getString(_cursorIndexOfFUserSchoolId);
                            final String _tmpSchoolName;
                            _tmpSchoolName = _cursor.getString(_cursorIndexOfFUserSchoolName);
                            final String _tmpSchoolShortName;
                            _tmpSchoolShortName = _cursor.getString(_cursorIndexOfFUserSchoolShortName);
                            final String _tmpGender;
                            _tmpGender = _cursor.getString(_cursorIndexOfFUserGender);
                            _tmp = new ContactUserModel(_tmpId,_tmpUserId_1,_tmpNickname,_tmpEmail,_tmpProfilePic,_tmpUserBio,_tmpImTokenId,_tmpIfEmailConfirm,_tmpSocialMedia,_tmpSchoolId,_tmpSchoolName,_tmpSchoolShortName,_tmpGender);
                        }
                        final UserApplyInfo _tmp_2;
                        // As with the contact above, the apply info is null only when all nine
                        // f_apply_ columns are NULL. Otherwise it is built, and NULL fields fall
                        // back to null or 0.
                        if (_cursor.isNull(_cursorIndexOfFApplyId) && _cursor.isNull(_cursorIndexOfFApplyFromUserId) && _cursor.isNull(_cursorIndexOfFApplyToUserId) && _cursor.isNull(_cursorIndexOfFApplyMsg) && _cursor.isNull(_cursorIndexOfFApplyStatus) && _cursor.isNull(_cursorIndexOfFApplyApplyTime) && _cursor.isNull(_cursorIndexOfFApplyProcessTime) && _cursor.isNull(_cursorIndexOfFApplySource) && _cursor.isNull(_cursorIndexOfFApplySourceGroupName)) {
                            _tmp_2 = null;
                        } else {
                            final String _tmpId_1;
                            _tmpId_1 = _cursor.getString(_cursorIndexOfFApplyId);
                            final String _tmpFromUserId;
                            _tmpFromUserId = _cursor.getString(_cursorIndexOfFApplyFromUserId);
                            final String _tmpToUserId;
                            _tmpToUserId = _cursor.getString(_cursorIndexOfFApplyToUserId);
                            final String _tmpMsg;
                            _tmpMsg = _cursor.getString(_cursorIndexOfFApplyMsg);
                            final String _tmpStatus;
                            _tmpStatus = _cursor.getString(_cursorIndexOfFApplyStatus);
                            final long _tmpApplyTime;
                            // applyTime is a primitive long, so a NULL column becomes 0 rather
                            // than null.
                            _tmpApplyTime = _cursor.getLong(_cursorIndexOfFApplyApplyTime);
                            final String _tmpProcessTime;
                            _tmpProcessTime = _cursor.getString(_cursorIndexOfFApplyProcessTime);
                            final int _tmpSource;
                            // source is a primitive int, so NULL becomes 0, the same as a stored
                            // 0.
                            _tmpSource = _cursor.getInt(_cursorIndexOfFApplySource);
                            final String _tmpSourceGroupName;
                            _tmpSourceGroupName = _cursor.getString(_cursorIndexOfFApplySourceGroupName);
                            _tmp_2 = new UserApplyInfo(_tmpId_1,_tmpFromUserId,_tmpToUserId,_tmpMsg,_tmpStatus,_tmpApplyTime,_tmpProcessTime,_tmpSource,_tmpSourceGroupName);
                        }
                        _item = new FriendRequestResultModel(_tmpUserId,_tmp,_tmp_2);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when mapping a row throws. The statement itself
                    // stays open for later re-queries.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled statement is returned only when this Callable is collected. It has to
                // outlive the first emission because every re-query reuses the same bound
                // statement.
                _statement.release();
            }
        });
    }

    @Override
    public Observable<List<FriendsModel>> queryFriendsByIdsAndRevers(final String[] ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("*");
        _stringBuilder.append(" FROM t_friends_model WHERE friendsId IN (");
        // ids must not be null, or this line throws before any query exists. An empty array gives
        // "IN ()", which SQLite accepts and which matches no rows, so the stream emits an empty
        // list.
        final int _inputSize = ids.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // The fixed filters decide what callers get. revers=1 makes the decoded revers flag true
        // for every row here. "f_friend_id is not NULL" makes the friend block below always
        // non-null, because one non-NULL column is enough to build it.
        _stringBuilder.append(") AND revers=1 AND f_friend_id is not NULL");
        final String _sql = _stringBuilder.toString();
        // There is one bound argument per id and no others. For example, three ids give "IN
        // (?,?,?)", an argument count of 3 and bind indices 1 to 3.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // The ids are bound in array order to match the placeholders, and a null id is bound as
        // NULL, which never equals friendsId. A duplicate id does not duplicate rows, because IN
        // matches each row at most once.
        for (String _item : ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // Only changes to t_friends_model trigger a new emission. Edits to other tables that alter
        // the friend data do not.
        return RxRoom.createObservable(__db, false, new String[]{"t_friends_model"}, new Callable<List<FriendsModel>>() {
            @Override
            public List<FriendsModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfFriendsId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendsId");
                    final int _cursorIndexOfRevers = CursorUtil.getColumnIndexOrThrow(_cursor, "revers");
                    final int _cursorIndexOfFId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_id");
                    final int _cursorIndexOfFUserUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_userId");
                    final int _cursorIndexOfFUserNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_nickname");
                    final int _cursorIndexOfFUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_email");
                    final int _cursorIndexOfFUserProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_profilePic");
                    final int _cursorIndexOfFUserUserBio = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_userBio");
                    final int _cursorIndexOfFUserImTokenId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_imTokenId");
                    final int _cursorIndexOfFUserIfEmailConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_ifEmailConfirm");
                    final int _cursorIndexOfFUserSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_socialMedia");
                    final int _cursorIndexOfFUserSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_schoolId");
                    final int _cursorIndexOfFUserSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_schoolName");
                    final int _cursorIndexOfFUserSchoolShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_schoolShortName");
                    final int _cursorIndexOfFUserGender = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_gender");
                    final int _cursorIndexOfFFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_id");
                    final int _cursorIndexOfFFriendUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_userId");
                    final int _cursorIndexOfFFriendFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_friendId");
                    final int _cursorIndexOfFFriendRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_remarks");
                    final int _cursorIndexOfFFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_status");
                    final int _cursorIndexOfFFriendAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_addTime");
                    final int _cursorIndexOfFFriendSource = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_source");
                    final int _cursorIndexOfFFriendUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_updateTime");
                    final List<FriendsModel> _result = new ArrayList<FriendsModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final FriendsModel _item_1;
                        final String _tmpFriendsId;
                        _tmpFriendsId = _cursor.getString(_cursorIndexOfFriendsId);
                        final boolean _tmpRevers;
                        final int _tmp;
                        // revers is stored as an integer and any non-zero value reads as true.
                        // Under the revers=1 filter it is always true here.
                        _tmp = _cursor.getInt(_cursorIndexOfRevers);
                        _tmpRevers = _tmp != 0;
                        final ContactUserModel _tmpContactUserModel;
                        if (_cursor.isNull(_cursorIndexOfFId) && _cursor.isNull(_cursorIndexOfFUserUserId) && _cursor.isNull(_cursorIndexOfFUserNickname) && _cursor.isNull(_cursorIndexOfFUserEmail) && _cursor.isNull(_cursorIndexOfFUserProfilePic) && _cursor.isNull(_cursorIndexOfFUserUserBio) && _cursor.isNull(_cursorIndexOfFUserImTokenId) && _cursor.isNull(_cursorIndexOfFUserIfEmailConfirm) && _cursor.isNull(_cursorIndexOfFUserSocialMedia) && _cursor.isNull(_cursorIndexOfFUserSchoolId) && _cursor.isNull(_cursorIndexOfFUserSchoolName) && _cursor.isNull(_cursorIndexOfFUserSchoolShortName) && _cursor.isNull(_cursorIndexOfFUserGender)) {
                            _tmpContactUserModel = null;
                        } else {
                            final String _tmpId;
                            _tmpId = _cursor.getString(_cursorIndexOfFId);
                            final String _tmpUserId;
                            _tmpUserId = _cursor.getString(_cursorIndexOfFUserUserId);
                            final String _tmpNickname;
                            _tmpNickname = _cursor.getString(_cursorIndexOfFUserNickname);
                            final String _tmpEmail;
                            _tmpEmail = _cursor.getString(_cursorIndexOfFUserEmail);
                            final String _tmpProfilePic;
                            _tmpProfilePic = _cursor.getString(_cursorIndexOfFUserProfilePic);
                            final String _tmpUserBio;
                            _tmpUserBio = _cursor.getString(_cursorIndexOfFUserUserBio);
                            final String _tmpImTokenId;
                            _tmpImTokenId = _cursor.getString(_cursorIndexOfFUserImTokenId);
                            final boolean _tmpIfEmailConfirm;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfFUserIfEmailConfirm);
                            _tmpIfEmailConfirm = _tmp_1 != 0;
                            final String _tmpSocialMedia;
                            _tmpSocialMedia = _cursor.getString(_cursorIndexOfFUserSocialMedia);
                            final String _tmpSchoolId;
                            _tmpSchoolId = _cursor.getString(_cursorIndexOfFUserSchoolId);
                            final String _tmpSchoolName;
                            _tmpSchoolName = _cursor.getString(_cursorIndexOfFUserSchoolName);
                            final String _tmpSchoolShortName;
                            _tmpSchoolShortName = _cursor.getString(_cursorIndexOfFUserSchoolShortName);
                            final String _tmpGender;
                            _tmpGender = _cursor.getString(_cursorIndexOfFUserGender);
                            _tmpContactUserModel = new ContactUserModel(_tmpId,_tmpUserId,_tmpNickname,_tmpEmail,_tmpProfilePic,_tmpUserBio,_tmpImTokenId,_tmpIfEmailConfirm,_tmpSocialMedia,_tmpSchoolId,_tmpSchoolName,_tmpSchoolShortName,_tmpGender);
                        }
                        final FriendsDetailModel _tmpFriendsDetailModel;
                        // The friend block is null only if all eight f_friend_ columns are NULL.
                        // That cannot happen in this query because of the f_friend_id filter.
                        if (_cursor.isNull(_cursorIndexOfFFriendId) && _cursor.isNull(_cursorIndexOfFFriendUserId) && _cursor.isNull(_cursorIndexOfFFriendFriendId) && _cursor.isNull(_cursorIndexOfFFriendRemarks) && _cursor.isNull(_cursorIndexOfFFriendStatus) && _cursor.isNull(_cursorIndexOfFFriendAddTime) && _cursor.isNull(_cursorIndexOfFFriendSource) && _cursor.isNull(_cursorIndexOfFFriendUpdateTime)) {
                            _tmpFriendsDetailModel = null;
                        } else {
                            final String _tmpId_1;
                            _tmpId_1 = _cursor.getString(_cursorIndexOfFFriendId);
                            final String _tmpUserId_1;
                            _tmpUserId_1 = _cursor.getString(_cursorIndexOfFFriendUserId);
                            final String _tmpFriendId;
                            _tmpFriendId = _cursor.getString(_cursorIndexOfFFriendFriendId);
                            final String _tmpRemarks;
                            _tmpRemarks = _cursor.getString(_cursorIndexOfFFriendRemarks);
                            final String _tmpStatus;
                            _tmpStatus = _cursor.getString(_cursorIndexOfFFriendStatus);
                            final String _tmpAddTime;
                            _tmpAddTime = _cursor.getString(_cursorIndexOfFFriendAddTime);
                            final int _tmpSource;
                            // source is a primitive int, so a NULL column reads as 0.
                            _tmpSource = _cursor.getInt(_cursorIndexOfFFriendSource);
                            final String _tmpUpdateTime;
                            _tmpUpdateTime = _cursor.getString(_cursorIndexOfFFriendUpdateTime);
                            _tmpFriendsDetailModel = new FriendsDetailModel(_tmpId_1,_tmpUserId_1,_tmpFriendId,_tmpRemarks,_tmpStatus,_tmpAddTime,_tmpSource,_tmpUpdateTime);
                        }
                        _item_1 = new FriendsModel(_tmpFriendsId,_tmpContactUserModel,_tmpFriendsDetailModel,_tmpRevers);
                        _result.add(_item_1);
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
    public Maybe<FriendsModel> queryFriendByIdMaybeEmpty(final String friendsId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_friends_model where friendsId=?", 1);
        // A null friendsId binds NULL. "friendsId=NULL" matches nothing, so the Maybe completes
        // empty.
        if (friendsId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, friendsId);
        }
        // The Maybe reads once per subscription and does not re-query when the table changes.
        // Returning null from the Callable makes it complete without a value instead of emitting
        // an error.
        return Maybe.fromCallable(new Callable<FriendsModel>() {
            @Override
            public FriendsModel call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfFriendsId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendsId");
                    final int _cursorIndexOfRevers = CursorUtil.getColumnIndexOrThrow(_cursor, "revers");
                    final int _cursorIndexOfFId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_id");
                    final int _cursorIndexOfFUserUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_userId");
                    final int _cursorIndexOfFUserNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_nickname");
                    final int _cursorIndexOfFUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_email");
                    final int _cursorIndexOfFUserProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_profilePic");
                    final int _cursorIndexOfFUserUserBio = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_userBio");
                    final int _cursorIndexOfFUserImTokenId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_imTokenId");
                    final int _cursorIndexOfFUserIfEmailConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_ifEmailConfirm");
                    final int _cursorIndexOfFUserSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_socialMedia");
                    final int _cursorIndexOfFUserSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_schoolId");
                    final int _cursorIndexOfFUserSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_schoolName");
                    final int _cursorIndexOfFUserSchoolShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_schoolShortName");
                    final int _cursorIndexOfFUserGender = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_gender");
                    final int _cursorIndexOfFFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_id");
                    final int _cursorIndexOfFFriendUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_userId");
                    final int _cursorIndexOfFFriendFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_friendId");
                    final int _cursorIndexOfFFriendRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_remarks");
                    final int _cursorIndexOfFFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_status");
                    final int _cursorIndexOfFFriendAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_addTime");
                    final int _cursorIndexOfFFriendSource = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_source");
                    final int _cursorIndexOfFFriendUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_updateTime");
                    final FriendsModel _result;
                    // Only the first matching row is mapped. Any further rows with the same
                    // friendsId are ignored.
                    if(_cursor.moveToFirst()) {
                        final String _tmpFriendsId;
                        _tmpFriendsId = _cursor.getString(_cursorIndexOfFriendsId);
                        final boolean _tmpRevers;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfRevers);
                        _tmpRevers = _tmp != 0;
                        final ContactUserModel _tmpContactUserModel;
                        // The contact rule is the same as in the other queries: null only when all
                        // of its columns are NULL.
                        if (_cursor.isNull(_cursorIndexOfFId) && _cursor.isNull(_cursorIndexOfFUserUserId) && _cursor.isNull(_cursorIndexOfFUserNickname) && _cursor.isNull(_cursorIndexOfFUserEmail) && _cursor.isNull(_cursorIndexOfFUserProfilePic) && _cursor.isNull(_cursorIndexOfFUserUserBio) && _cursor.isNull(_cursorIndexOfFUserImTokenId) && _cursor.isNull(_cursorIndexOfFUserIfEmailConfirm) && _cursor.isNull(_cursorIndexOfFUserSocialMedia) && _cursor.isNull(_cursorIndexOfFUserSchoolId) && _cursor.isNull(_cursorIndexOfFUserSchoolName) && _cursor.isNull(_cursorIndexOfFUserSchoolShortName) && _cursor.isNull(_cursorIndexOfFUserGender)) {
                            _tmpContactUserModel = null;
                        } else {
                            final String _tmpId;
                            _tmpId = _cursor.getString(_cursorIndexOfFId);
                            final String _tmpUserId;
                            _tmpUserId = _cursor.getString(_cursorIndexOfFUserUserId);
                            final String _tmpNickname;
                            _tmpNickname = _cursor.getString(_cursorIndexOfFUserNickname);
                            final String _tmpEmail;
                            _tmpEmail = _cursor.getString(_cursorIndexOfFUserEmail);
                            final String _tmpProfilePic;
                            _tmpProfilePic = _cursor.getString(_cursorIndexOfFUserProfilePic);
                            final String _tmpUserBio;
                            _tmpUserBio = _cursor.getString(_cursorIndexOfFUserUserBio);
                            final String _tmpImTokenId;
                            _tmpImTokenId = _cursor.getString(_cursorIndexOfFUserImTokenId);
                            final boolean _tmpIfEmailConfirm;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfFUserIfEmailConfirm);
                            _tmpIfEmailConfirm = _tmp_1 != 0;
                            final String _tmpSocialMedia;
                            _tmpSocialMedia = _cursor.getString(_cursorIndexOfFUserSocialMedia);
                            final String _tmpSchoolId;
                            _tmpSchoolId = _cursor.getString(_cursorIndexOfFUserSchoolId);
                            final String _tmpSchoolName;
                            _tmpSchoolName = _cursor.getString(_cursorIndexOfFUserSchoolName);
                            final String _tmpSchoolShortName;
                            _tmpSchoolShortName = _cursor.getString(_cursorIndexOfFUserSchoolShortName);
                            final String _tmpGender;
                            _tmpGender = _cursor.getString(_cursorIndexOfFUserGender);
                            _tmpContactUserModel = new ContactUserModel(_tmpId,_tmpUserId,_tmpNickname,_tmpEmail,_tmpProfilePic,_tmpUserBio,_tmpImTokenId,_tmpIfEmailConfirm,_tmpSocialMedia,_tmpSchoolId,_tmpSchoolName,_tmpSchoolShortName,_tmpGender);
                        }
                        final FriendsDetailModel _tmpFriendsDetailModel;
                        // Unlike the list query, nothing here filters on f_friend_id. A friend row
                        // with no detail columns set therefore yields a null FriendsDetailModel.
                        if (_cursor.isNull(_cursorIndexOfFFriendId) && _cursor.isNull(_cursorIndexOfFFriendUserId) && _cursor.isNull(_cursorIndexOfFFriendFriendId) && _cursor.isNull(_cursorIndexOfFFriendRemarks) && _cursor.isNull(_cursorIndexOfFFriendStatus) && _cursor.isNull(_cursorIndexOfFFriendAddTime) && _cursor.isNull(_cursorIndexOfFFriendSource) && _cursor.isNull(_cursorIndexOfFFriendUpdateTime)) {
                            _tmpFriendsDetailModel = null;
                        } else {
                            final String _tmpId_1;
                            _tmpId_1 = _cursor.getString(_cursorIndexOfFFriendId);
                            final String _tmpUserId_1;
                            _tmpUserId_1 = _cursor.getString(_cursorIndexOfFFriendUserId);
                            final String _tmpFriendId;
                            _tmpFriendId = _cursor.getString(_cursorIndexOfFFriendFriendId);
                            final String _tmpRemarks;
                            _tmpRemarks = _cursor.getString(_cursorIndexOfFFriendRemarks);
                            final String _tmpStatus;
                            _tmpStatus = _cursor.getString(_cursorIndexOfFFriendStatus);
                            final String _tmpAddTime;
                            _tmpAddTime = _cursor.getString(_cursorIndexOfFFriendAddTime);
                            final int _tmpSource;
                            _tmpSource = _cursor.getInt(_cursorIndexOfFFriendSource);
                            final String _tmpUpdateTime;
                            _tmpUpdateTime = _cursor.getString(_cursorIndexOfFFriendUpdateTime);
                            _tmpFriendsDetailModel = new FriendsDetailModel(_tmpId_1,_tmpUserId_1,_tmpFriendId,_tmpRemarks,_tmpStatus,_tmpAddTime,_tmpSource,_tmpUpdateTime);
                        }
                        _result = new FriendsModel(_tmpFriendsId,_tmpContactUserModel,_tmpFriendsDetailModel,_tmpRevers);
                    } else {
                        // No matching row gives null, which the Maybe turns into an empty
                        // completion.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if decoding fails. The statement stays until
                    // finalize so that a re-subscription can run it again.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement goes back to the pool once the Callable is no longer reachable.
                // Every subscription before then reuses it.
                _statement.release();
            }
        });
    }

}
