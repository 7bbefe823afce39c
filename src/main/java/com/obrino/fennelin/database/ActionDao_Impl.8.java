package com.obrino.fennelin.database;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.obrino.fennelin.database.model.ContactUserModel;
import com.obrino.fennelin.database.model.FriendRequestResultModel;
import com.obrino.fennelin.database.model.UserApplyInfo;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed implementation of ActionDao. Each query reads t_friends_request, whose flat columns
 * carry the prefixes f_user_ and f_apply_. It splits them into an embedded ContactUserModel and an
 * embedded UserApplyInfo inside each FriendRequestResultModel.
 */
public final class ActionDao_Impl implements ActionDao {
    private final RoomDatabase __db;

    @Override
    public Observable<List<FriendRequestResultModel>> queryAllFriendRequest() {
        // The statement has no bind arguments. It stays acquired for as long as the returned
        // Observable can re-run, and is only released in finalize below.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM t_friends_request", 0);
        // The callable runs again each time t_friends_request is invalidated, so every write to
        // that table makes a fresh list. The false flag means the read is not wrapped in a
        // transaction.
        return RxRoom.createObservable(this.__db, false, new String[]{"t_friends_request"}, new Callable<List<FriendRequestResultModel>>() {

            @Override
            public List<FriendRequestResultModel> call() throws Exception {
                Cursor query = DBUtil.query(ActionDao_Impl.this.__db, acquire, false, null);
                try {
                    // Indices are looked up by name once per run, not per row. A renamed or
                    // missing column throws here on the first run, before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "userId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "f_user_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "f_user_userId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "f_user_nickname");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "f_user_email");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "f_user_profilePic");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "f_user_userBio");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "f_user_imTokenId");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "f_user_ifEmailConfirm");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "f_user_socialMedia");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "f_user_schoolId");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "f_user_schoolName");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "f_user_schoolShortName");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "f_user_gender");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "f_apply_id");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "f_apply_fromUserId");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "f_apply_toUserId");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "f_apply_msg");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "f_apply_status");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "f_apply_applyTime");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "f_apply_processTime");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "f_apply_source");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "f_apply_sourceGroupName");
                    // The list is presized to the row count. An empty table gives an empty list,
                    // never null.
                    ArrayList<FriendRequestResultModel> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        String string = query.getString(columnIndexOrThrow);
                        ContactUserModel contactUserModel;
                        // ContactUserModel is null only when all thirteen f_user_ columns are
                        // null. If even one column holds a value, a full object is built and the
                        // other fields come straight from their null cells.
                        if (query.isNull(columnIndexOrThrow2) && query.isNull(columnIndexOrThrow3) && query.isNull(columnIndexOrThrow4) && query.isNull(columnIndexOrThrow5) && query.isNull(columnIndexOrThrow6) && query.isNull(columnIndexOrThrow7) && query.isNull(columnIndexOrThrow8) && query.isNull(columnIndexOrThrow9) && query.isNull(columnIndexOrThrow10) && query.isNull(columnIndexOrThrow11) && query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14)) {
                            contactUserModel = null;
                        } else {
                            // The email-confirm flag is stored as an integer: 0 maps to false, and
                            // any other value, such as 1, maps to true. Argument order must match
                            // the ContactUserModel constructor exactly, since every value but that
                            // flag is passed positionally as a String.
                            contactUserModel = new ContactUserModel(query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getString(columnIndexOrThrow7), query.getString(columnIndexOrThrow8), query.getInt(columnIndexOrThrow9) != 0, query.getString(columnIndexOrThrow10), query.getString(columnIndexOrThrow11), query.getString(columnIndexOrThrow12), query.getString(columnIndexOrThrow13), query.getString(columnIndexOrThrow14));
                        }
                        UserApplyInfo userApplyInfo;
                        // The same all-null rule applies to the nine f_apply_ columns for
                        // UserApplyInfo.
                        if (query.isNull(columnIndexOrThrow15) && query.isNull(columnIndexOrThrow16) && query.isNull(columnIndexOrThrow17) && query.isNull(columnIndexOrThrow18) && query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20) && query.isNull(columnIndexOrThrow21) && query.isNull(columnIndexOrThrow22) && query.isNull(columnIndexOrThrow23)) {
                            userApplyInfo = null;
                        } else {
                            // Apply time is read as a long and source as an int; every other apply
                            // field is a String. A schema change to these types must be matched
                            // here.
                            userApplyInfo = new UserApplyInfo(query.getString(columnIndexOrThrow15), query.getString(columnIndexOrThrow16), query.getString(columnIndexOrThrow17), query.getString(columnIndexOrThrow18), query.getString(columnIndexOrThrow19), query.getLong(columnIndexOrThrow20), query.getString(columnIndexOrThrow21), query.getInt(columnIndexOrThrow22), query.getString(columnIndexOrThrow23));
                        }
                        // The top-level userId may be null; it is passed through without a check.
                        arrayList.add(new FriendRequestResultModel(string, contactUserModel, userApplyInfo));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed on every run, including when a column lookup or
                    // constructor throws.
                    query.close();
                }
            }

            @Override
            protected void finalize() {
                // Releasing the pooled statement is tied to garbage collection of this callable,
                // because the bound statement is reused on every re-run.
                acquire.release();
            }
        });
    }

    @Override
    public Single<FriendRequestResultModel> queryFriendRequestById(String str) {
        // The parameter filters on the embedded user id, not on the top-level userId column.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM t_friends_request where f_user_id=?", 1);
        // A null argument is bound as SQL NULL. "f_user_id = NULL" matches no row in SQL, so a
        // null id always ends in the empty-result error below.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // No database or table names are passed, so this Single runs once and does not react to
        // later writes.
        return RxRoom.createSingle(new Callable<FriendRequestResultModel>() {

            @Override
            public FriendRequestResultModel call() throws Exception {
                Cursor query = DBUtil.query(ActionDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "userId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "f_user_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "f_user_userId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "f_user_nickname");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "f_user_email");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "f_user_profilePic");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "f_user_userBio");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "f_user_imTokenId");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "f_user_ifEmailConfirm");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "f_user_socialMedia");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "f_user_schoolId");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "f_user_schoolName");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "f_user_schoolShortName");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "f_user_gender");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "f_apply_id");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "f_apply_fromUserId");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "f_apply_toUserId");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "f_apply_msg");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "f_apply_status");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "f_apply_applyTime");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "f_apply_processTime");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "f_apply_source");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "f_apply_sourceGroupName");
                    FriendRequestResultModel friendRequestResultModel = null;
                    // Only the first matching row is used. Any further rows for the same f_user_id
                    // are ignored, and the order among them is not fixed by the query.
                    if (query.moveToFirst()) {
                        String string = query.getString(columnIndexOrThrow);
                        ContactUserModel contactUserModel;
                        if (query.isNull(columnIndexOrThrow2) && query.isNull(columnIndexOrThrow3) && query.isNull(columnIndexOrThrow4) && query.isNull(columnIndexOrThrow5) && query.isNull(columnIndexOrThrow6) && query.isNull(columnIndexOrThrow7) && query.isNull(columnIndexOrThrow8) && query.isNull(columnIndexOrThrow9) && query.isNull(columnIndexOrThrow10) && query.isNull(columnIndexOrThrow11) && query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14)) {
                            contactUserModel = null;
                        } else {
                            contactUserModel = new ContactUserModel(query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getString(columnIndexOrThrow7), query.getString(columnIndexOrThrow8), query.getInt(columnIndexOrThrow9) != 0, query.getString(columnIndexOrThrow10), query.getString(columnIndexOrThrow11), query.getString(columnIndexOrThrow12), query.getString(columnIndexOrThrow13), query.getString(columnIndexOrThrow14));
                        }
                        UserApplyInfo userApplyInfo;
                        if (query.isNull(columnIndexOrThrow15) && query.isNull(columnIndexOrThrow16) && query.isNull(columnIndexOrThrow17) && query.isNull(columnIndexOrThrow18) && query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20) && query.isNull(columnIndexOrThrow21) && query.isNull(columnIndexOrThrow22) && query.isNull(columnIndexOrThrow23)) {
                            userApplyInfo = null;
                        } else {
                            userApplyInfo = new UserApplyInfo(query.getString(columnIndexOrThrow15), query.getString(columnIndexOrThrow16), query.getString(columnIndexOrThrow17), query.getString(columnIndexOrThrow18), query.getString(columnIndexOrThrow19), query.getLong(columnIndexOrThrow20), query.getString(columnIndexOrThrow21), query.getInt(columnIndexOrThrow22), query.getString(columnIndexOrThrow23));
                        }
                        friendRequestResultModel = new FriendRequestResultModel(string, contactUserModel, userApplyInfo);
                    }
                    // An empty result is not delivered as null. It becomes an
                    // EmptyResultSetException that carries the SQL text, so subscribers see it
                    // through onError.
                    if (friendRequestResultModel != null) {
                        return friendRequestResultModel;
                    }
                    // The exception text holds the SQL with its placeholder, not the bound value.
                    throw new EmptyResultSetException("Query returned empty result set: " + acquire.getSql());
                } finally {
                    query.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement is released here and not in call(), so it stays valid until this
                // callable is collected.
                acquire.release();
            }
        });
    }

    @Override
    public Observable<FriendRequestResultModel> queryFriendRequestByRequestId(String str) {
        // The lookup is by the embedded apply id. A null argument is bound as SQL NULL and never
        // matches.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM t_friends_request where f_apply_id=?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // Unlike queryFriendRequestById, this stream re-queries after every change to
        // t_friends_request, so it can follow one request as its status changes.
        return RxRoom.createObservable(this.__db, false, new String[]{"t_friends_request"}, new Callable<FriendRequestResultModel>() {

            @Override
            public FriendRequestResultModel call() throws Exception {
                Cursor query = DBUtil.query(ActionDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "userId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "f_user_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "f_user_userId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "f_user_nickname");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "f_user_email");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "f_user_profilePic");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "f_user_userBio");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "f_user_imTokenId");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "f_user_ifEmailConfirm");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "f_user_socialMedia");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "f_user_schoolId");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "f_user_schoolName");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "f_user_schoolShortName");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "f_user_gender");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "f_apply_id");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "f_apply_fromUserId");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "f_apply_toUserId");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "f_apply_msg");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "f_apply_status");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "f_apply_applyTime");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "f_apply_processTime");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "f_apply_source");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "f_apply_sourceGroupName");
                    FriendRequestResultModel friendRequestResultModel = null;
                    // Only the first matching row is mapped. When nothing matches, the result
                    // stays null.
                    if (query.moveToFirst()) {
                        String string = query.getString(columnIndexOrThrow);
                        ContactUserModel contactUserModel;
                        if (query.isNull(columnIndexOrThrow2) && query.isNull(columnIndexOrThrow3) && query.isNull(columnIndexOrThrow4) && query.isNull(columnIndexOrThrow5) && query.isNull(columnIndexOrThrow6) && query.isNull(columnIndexOrThrow7) && query.isNull(columnIndexOrThrow8) && query.isNull(columnIndexOrThrow9) && query.isNull(columnIndexOrThrow10) && query.isNull(columnIndexOrThrow11) && query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14)) {
                            contactUserModel = null;
                        } else {
                            contactUserModel = new ContactUserModel(query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getString(columnIndexOrThrow7), query.getString(columnIndexOrThrow8), query.getInt(columnIndexOrThrow9) != 0, query.getString(columnIndexOrThrow10), query.getString(columnIndexOrThrow11), query.getString(columnIndexOrThrow12), query.getString(columnIndexOrThrow13), query.getString(columnIndexOrThrow14));
                        }
                        UserApplyInfo userApplyInfo;
                        if (query.isNull(columnIndexOrThrow15) && query.isNull(columnIndexOrThrow16) && query.isNull(columnIndexOrThrow17) && query.isNull(columnIndexOrThrow18) && query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20) && query.isNull(columnIndexOrThrow21) && query.isNull(columnIndexOrThrow22) && query.isNull(columnIndexOrThrow23)) {
                            userApplyInfo = null;
                        } else {
                            userApplyInfo = new UserApplyInfo(query.getString(columnIndexOrThrow15), query.getString(columnIndexOrThrow16), query.getString(columnIndexOrThrow17), query.getString(columnIndexOrThrow18), query.getString(columnIndexOrThrow19), query.getLong(columnIndexOrThrow20), query.getString(columnIndexOrThrow21), query.getInt(columnIndexOrThrow22), query.getString(columnIndexOrThrow23));
                        }
                        friendRequestResultModel = new FriendRequestResultModel(string, contactUserModel, userApplyInfo);
                    }
                    // This path never throws for a missing row. It returns null, which differs
                    // from the Single lookup above, so callers must not expect
                    // EmptyResultSetException here.
                    return friendRequestResultModel;
                } finally {
                    // The cursor is closed after each re-run, while the statement itself stays
                    // acquired for the next run.
                    query.close();
                }
            }

            @Override
            protected void finalize() {
                acquire.release();
            }
        });
    }
}
