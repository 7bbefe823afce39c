package com.obrino.fennelin.database;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.obrino.fennelin.database.model.circle.Circle;
import com.obrino.fennelin.database.model.circle.CircleModel;
import com.obrino.fennelin.database.model.circle.Comment;
import com.obrino.fennelin.database.model.circle.CommentConverter;
import com.obrino.fennelin.database.model.circle.Like;
import com.obrino.fennelin.database.model.circle.LikeConverter;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads CircleModel rows from t_circle_model for one creating user. Each CircleModel is rebuilt
 * with its nested Circle and its comment and like lists. Single lookups fail on a missing row,
 * while list queries emit again on table changes.
 */
public final class ActionDao_Impl implements ActionDao {
    private final RoomDatabase __db;

    /**
     * One converter instance per DAO, shared by every query and subscription that this object
     * serves.
     */
    private final CommentConverter __commentConverter = new CommentConverter();

    private final LikeConverter __likeConverter = new LikeConverter();

    @Override
    public Single<CircleModel> queryLocalCircleByPushId(String currentUserId, String pushId) {
        final String _sql = "SELECT * FROM t_circle_model WHERE pushId=? AND createUserId=?";
        // The count given to acquire must equal the number of placeholders in the SQL. Here it is
        // 2, for pushId and createUserId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Binding order follows the placeholders in the SQL, not the parameter order. pushId goes
        // to slot 1 and currentUserId to slot 2, although the method takes currentUserId first.
        // Swapping these silently matches no rows.
        int _argIndex = 1;
        // A null argument binds SQL NULL. Since "pushId = NULL" is never true in SQL, a null
        // pushId or user finds no row and ends in EmptyResultSetException.
        if (pushId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pushId);
        }
        _argIndex = 2;
        if (currentUserId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, currentUserId);
        }
        // Nothing is queried when this method returns. The SELECT runs once per subscription, on
        // whichever scheduler the subscriber uses, and each subscription reads the current table
        // contents.
        return RxRoom.createSingle(new Callable<CircleModel>() {
            @Override
            public CircleModel call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are resolved by name once before any row is read. If a
                    // column such as "locking" is missing from the table, getColumnIndexOrThrow
                    // throws at query time, and the Single fails with that exception instead of
                    // EmptyResultSetException.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
                    final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
                    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
                    final int _cursorIndexOfIsSubmitting = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubmitting");
                    final int _cursorIndexOfIsDeleting = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleting");
                    final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
                    final int _cursorIndexOfPushId = CursorUtil.getColumnIndexOrThrow(_cursor, "pushId");
                    final int _cursorIndexOfOperating = CursorUtil.getColumnIndexOrThrow(_cursor, "operating");
                    final int _cursorIndexOfAvailableTime = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTime");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
                    // The table has both "_id" and "id". "_id" is the CircleModel key, and "id" is
                    // the nested Circle's own id, read into the Circle constructor. Mixing them up
                    // would store one id where the other is expected.
                    final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfLocking = CursorUtil.getColumnIndexOrThrow(_cursor, "locking");
                    final CircleModel _result;
                    // Only the first row is used. If pushId and createUserId together match
                    // several rows, the rest are ignored, and which one comes first is not fixed
                    // because the SQL has no ORDER BY.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final List<Comment> _tmpComments;
                        final String _tmp;
                        // comments and likes are stored as single text columns and turned into
                        // lists by the shared converters. The stored text format must stay
                        // whatever these converters' stringToObject accepts.
                        _tmp = _cursor.getString(_cursorIndexOfComments);
                        _tmpComments = __commentConverter.stringToObject(_tmp);
                        final List<Like> _tmpLikes;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfLikes);
                        _tmpLikes = __likeConverter.stringToObject(_tmp_1);
                        final boolean _tmpIsSelected;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
                        // Booleans are stored as integers, and any nonzero value reads as true.
                        // This matches the 1/0 encoding used when binding isDeleting in the list
                        // queries.
                        _tmpIsSelected = _tmp_2 != 0;
                        final boolean _tmpIsSubmitting;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSubmitting);
                        _tmpIsSubmitting = _tmp_3 != 0;
                        final boolean _tmpIsDeleting;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleting);
                        _tmpIsDeleting = _tmp_4 != 0;
                        final String _tmpCreateUserId;
                        _tmpCreateUserId = _cursor.getString(_cursorIndexOfCreateUserId);
                        final String _tmpPushId;
                        _tmpPushId = _cursor.getString(_cursorIndexOfPushId);
                        final boolean _tmpOperating;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfOperating);
                        _tmpOperating = _tmp_5 != 0;
                        final Circle _tmpCircle;
                        // The nested Circle is null only when all nine of its columns are NULL. If
                        // even one is set, the rest are read as they are: NULL numeric columns
                        // become 0 (locking becomes false) and NULL text columns become null. So a
                        // partly filled row still yields a Circle, never null.
                        if (_cursor.isNull(_cursorIndexOfAvailableTime) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfCreateTime) && _cursor.isNull(_cursorIndexOfFiles) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfLocking)) {
                            _tmpCircle = null;
                        } else {
                            final int _tmpAvailableTime;
                            _tmpAvailableTime = _cursor.getInt(_cursorIndexOfAvailableTime);
                            final String _tmpContent;
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                            final long _tmpCreateTime;
                            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                            final String _tmpFiles;
                            _tmpFiles = _cursor.getString(_cursorIndexOfFiles);
                            final String _tmpId_1;
                            _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
                            final int _tmpStatus;
                            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                            final int _tmpType;
                            _tmpType = _cursor.getInt(_cursorIndexOfType);
                            final String _tmpUserId;
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                            final boolean _tmpLocking;
                            final int _tmp_6;
                            _tmp_6 = _cursor.getInt(_cursorIndexOfLocking);
                            _tmpLocking = _tmp_6 != 0;
                            // Argument order must follow the Circle constructor. availableTime is
                            // read as int and createTime as long, so a createTime value beyond the
                            // int range is kept intact.
                            _tmpCircle = new Circle(_tmpAvailableTime,_tmpContent,_tmpCreateTime,_tmpFiles,_tmpId_1,_tmpStatus,_tmpType,_tmpUserId,_tmpLocking);
                        }
                        // Argument order must follow the CircleModel constructor. The Circle built
                        // above may be null here when its nine columns were all NULL.
                        _result = new CircleModel(_tmpId,_tmpCircle,_tmpComments,_tmpLikes,_tmpIsSelected,_tmpIsSubmitting,_tmpIsDeleting,_tmpCreateUserId,_tmpPushId,_tmpOperating);
                    } else {
                        _result = null;
                    }
                    // RxJava's Single cannot emit null. A missing row is therefore reported as an
                    // EmptyResultSetException through onError, and subscribers must handle that
                    // error rather than check for null.
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every path, including when EmptyResultSetException
                    // is thrown or a converter fails. The statement itself stays open until
                    // finalize.
                    _cursor.close();
                }
            }

            // The bound statement is returned to the pool only when this callable is finalized,
            // not after each run. Every subscription to the returned Single reuses the same
            // statement with the same arguments.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<CircleModel> queryLocalCircleByTempId(String user, String tempId) {
        // This lookup matches on the row's own _id, not on pushId. tempId is bound to slot 1 and
        // user to slot 2, again in placeholder order rather than parameter order.
        final String _sql = "SELECT * FROM t_circle_model WHERE _id=? AND createUserId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (tempId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, tempId);
        }
        _argIndex = 2;
        if (user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user);
        }
        return RxRoom.createSingle(new Callable<CircleModel>() {
            @Override
            public CircleModel call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
                    final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
                    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
                    final int _cursorIndexOfIsSubmitting = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubmitting");
                    final int _cursorIndexOfIsDeleting = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleting");
                    final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
                    final int _cursorIndexOfPushId = CursorUtil.getColumnIndexOrThrow(_cursor, "pushId");
                    final int _cursorIndexOfOperating = CursorUtil.getColumnIndexOrThrow(_cursor, "operating");
                    final int _cursorIndexOfAvailableTime = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTime");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
                    final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfLocking = CursorUtil.getColumnIndexOrThrow(_cursor, "locking");
                    final CircleModel _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final List<Comment> _tmpComments;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfComments);
                        _tmpComments = __commentConverter.stringToObject(_tmp);
                        final List<Like> _tmpLikes;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfLikes);
                        _tmpLikes = __likeConverter.stringToObject(_tmp_1);
                        final boolean _tmpIsSelected;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
                        _tmpIsSelected = _tmp_2 != 0;
                        final boolean _tmpIsSubmitting;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSubmitting);
                        _tmpIsSubmitting = _tmp_3 != 0;
                        final boolean _tmpIsDeleting;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleting);
                        _tmpIsDeleting = _tmp_4 != 0;
                        final String _tmpCreateUserId;
                        _tmpCreateUserId = _cursor.getString(_cursorIndexOfCreateUserId);
                        final String _tmpPushId;
                        _tmpPushId = _cursor.getString(_cursorIndexOfPushId);
                        final boolean _tmpOperating;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfOperating);
                        _tmpOperating = _tmp_5 != 0;
                        final Circle _tmpCircle;
                        if (_cursor.isNull(_cursorIndexOfAvailableTime) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfCreateTime) && _cursor.isNull(_cursorIndexOfFiles) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfLocking)) {
                            _tmpCircle = null;
                        } else {
                            final int _tmpAvailableTime;
                            _tmpAvailableTime = _cursor.getInt(_cursorIndexOfAvailableTime);
                            final String _tmpContent;
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                            final long _tmpCreateTime;
                            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                            final String _tmpFiles;
                            _tmpFiles = _cursor.getString(_cursorIndexOfFiles);
                            final String _tmpId_1;
                            _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
                            final int _tmpStatus;
                            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                            final int _tmpType;
                            _tmpType = _cursor.getInt(_cursorIndexOfType);
                            final String _tmpUserId;
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                            final boolean _tmpLocking;
                            final int _tmp_6;
                            _tmp_6 = _cursor.getInt(_cursorIndexOfLocking);
                            _tmpLocking = _tmp_6 != 0;
                            _tmpCircle = new Circle(_tmpAvailableTime,_tmpContent,_tmpCreateTime,_tmpFiles,_tmpId_1,_tmpStatus,_tmpType,_tmpUserId,_tmpLocking);
                        }
                        _result = new CircleModel(_tmpId,_tmpCircle,_tmpComments,_tmpLikes,_tmpIsSelected,_tmpIsSubmitting,_tmpIsDeleting,_tmpCreateUserId,_tmpPushId,_tmpOperating);
                    } else {
                        _result = null;
                    }
                    if(_result == null) {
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
    public Observable<List<CircleModel>> queryAllCircle(String user, boolean isDeleting, int fromIndex,
            int pageSize) {
        // LIMIT takes pageSize and OFFSET takes fromIndex, which counts rows, not pages. For
        // example, pageSize 20 with fromIndex 40 returns rows 41 to 60 of the newest-first order.
        // In SQLite a negative LIMIT means no upper bound.
        final String _sql = "SELECT * FROM t_circle_model WHERE isDeleting=? AND createUserId=? order by createTime DESC  LIMIT ? OFFSET ?";
        // Four placeholders: isDeleting, createUserId, LIMIT and OFFSET, in that order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        final int _tmp;
        // isDeleting is bound as 1 or 0. Rows whose isDeleting holds any other nonzero value are
        // not matched by either true or false.
        _tmp = isDeleting ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user);
        }
        // Slot 3 is LIMIT and slot 4 is OFFSET, matching their order in the SQL text. The method
        // declares fromIndex before pageSize, so the arguments are bound in the opposite order to
        // the signature.
        _argIndex = 3;
        _statement.bindLong(_argIndex, pageSize);
        _argIndex = 4;
        _statement.bindLong(_argIndex, fromIndex);
        // The query runs again and a fresh list is emitted whenever t_circle_model is written to.
        // Any change to the table triggers this, including rows of other users or other isDeleting
        // values, so subscribers may receive the same content more than once.
        return RxRoom.createObservable(__db, false, new String[]{"t_circle_model"}, new Callable<List<CircleModel>>() {
            @Override
            public List<CircleModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
                    final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
                    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
                    final int _cursorIndexOfIsSubmitting = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubmitting");
                    final int _cursorIndexOfIsDeleting = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleting");
                    final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
                    final int _cursorIndexOfPushId = CursorUtil.getColumnIndexOrThrow(_cursor, "pushId");
                    final int _cursorIndexOfOperating = CursorUtil.getColumnIndexOrThrow(_cursor, "operating");
                    final int _cursorIndexOfAvailableTime = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTime");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
                    final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfLocking = CursorUtil.getColumnIndexOrThrow(_cursor, "locking");
                    // The list is sized from the row count up front. With no matching rows it is
                    // empty, never null, and an empty list is still emitted to the Observable.
                    final List<CircleModel> _result = new ArrayList<CircleModel>(_cursor.getCount());
                    // Rows are added in cursor order, so the list keeps the newest-first order
                    // from ORDER BY createTime DESC.
                    while(_cursor.moveToNext()) {
                        final CircleModel _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final List<Comment> _tmpComments;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfComments);
                        _tmpComments = __commentConverter.stringToObject(_tmp);
                        final List<Like> _tmpLikes;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfLikes);
                        _tmpLikes = __likeConverter.stringToObject(_tmp_1);
                        final boolean _tmpIsSelected;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
                        _tmpIsSelected = _tmp_2 != 0;
                        final boolean _tmpIsSubmitting;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSubmitting);
                        _tmpIsSubmitting = _tmp_3 != 0;
                        final boolean _tmpIsDeleting;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleting);
                        _tmpIsDeleting = _tmp_4 != 0;
                        final String _tmpCreateUserId;
                        _tmpCreateUserId = _cursor.getString(_cursorIndexOfCreateUserId);
                        final String _tmpPushId;
                        _tmpPushId = _cursor.getString(_cursorIndexOfPushId);
                        final boolean _tmpOperating;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfOperating);
                        _tmpOperating = _tmp_5 != 0;
                        final Circle _tmpCircle;
                        if (_cursor.isNull(_cursorIndexOfAvailableTime) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfCreateTime) && _cursor.isNull(_cursorIndexOfFiles) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfLocking)) {
                            _tmpCircle = null;
                        } else {
                            final int _tmpAvailableTime;
                            _tmpAvailableTime = _cursor.getInt(_cursorIndexOfAvailableTime);
                            final String _tmpContent;
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                            final long _tmpCreateTime;
                            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                            final String _tmpFiles;
                            _tmpFiles = _cursor.getString(_cursorIndexOfFiles);
                            final String _tmpId_1;
                            _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
                            final int _tmpStatus;
                            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                            final int _tmpType;
                            _tmpType = _cursor.getInt(_cursorIndexOfType);
                            final String _tmpUserId;
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                            final boolean _tmpLocking;
                            final int _tmp_6;
                            _tmp_6 = _cursor.getInt(_cursorIndexOfLocking);
                            _tmpLocking = _tmp_6 != 0;
                            _tmpCircle = new Circle(_tmpAvailableTime,_tmpContent,_tmpCreateTime,_tmpFiles,_tmpId_1,_tmpStatus,_tmpType,_tmpUserId,_tmpLocking);
                        }
                        _item = new CircleModel(_tmpId,_tmpCircle,_tmpComments,_tmpLikes,_tmpIsSelected,_tmpIsSubmitting,_tmpIsDeleting,_tmpCreateUserId,_tmpPushId,_tmpOperating);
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
    public Observable<List<CircleModel>> queryAllCircle(String user, boolean isDeleting) {
        // Same filter and ordering as the paged overload but with no LIMIT or OFFSET, so every
        // matching row is loaded into memory on each emission.
        final String _sql = "SELECT * FROM t_circle_model WHERE isDeleting=? AND createUserId=? order by createTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        final int _tmp;
        _tmp = isDeleting ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user);
        }
        // Re-emission follows the same rule as the paged query: any write to t_circle_model
        // triggers it, whether or not a matching row changed.
        return RxRoom.createObservable(__db, false, new String[]{"t_circle_model"}, new Callable<List<CircleModel>>() {
            @Override
            public List<CircleModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
                    final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
                    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
                    final int _cursorIndexOfIsSubmitting = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubmitting");
                    final int _cursorIndexOfIsDeleting = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleting");
                    final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
                    final int _cursorIndexOfPushId = CursorUtil.getColumnIndexOrThrow(_cursor, "pushId");
                    final int _cursorIndexOfOperating = CursorUtil.getColumnIndexOrThrow(_cursor, "operating");
                    final int _cursorIndexOfAvailableTime = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTime");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
                    final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfLocking = CursorUtil.getColumnIndexOrThrow(_cursor, "locking");
                    // An empty match still produces an empty list rather than an error, unlike the
                    // single-row lookups, which fail on no rows.
                    final List<CircleModel> _result = new ArrayList<CircleModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CircleModel _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final List<Comment> _tmpComments;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfComments);
                        _tmpComments = __commentConverter.stringToObject(_tmp);
                        final List<Like> _tmpLikes;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfLikes);
                        _tmpLikes = __likeConverter.stringToObject(_tmp_1);
                        final boolean _tmpIsSelected;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
                        _tmpIsSelected = _tmp_2 != 0;
                        final boolean _tmpIsSubmitting;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSubmitting);
                        _tmpIsSubmitting = _tmp_3 != 0;
                        final boolean _tmpIsDeleting;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleting);
                        _tmpIsDeleting = _tmp_4 != 0;
                        final String _tmpCreateUserId;
                        _tmpCreateUserId = _cursor.getString(_cursorIndexOfCreateUserId);
                        final String _tmpPushId;
                        _tmpPushId = _cursor.getString(_cursorIndexOfPushId);
                        final boolean _tmpOperating;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfOperating);
                        _tmpOperating = _tmp_5 != 0;
                        final Circle _tmpCircle;
                        if (_cursor.isNull(_cursorIndexOfAvailableTime) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfCreateTime) && _cursor.isNull(_cursorIndexOfFiles) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfLocking)) {
                            _tmpCircle = null;
                        } else {
                            final int _tmpAvailableTime;
                            _tmpAvailableTime = _cursor.getInt(_cursorIndexOfAvailableTime);
                            final String _tmpContent;
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                            final long _tmpCreateTime;
                            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                            final String _tmpFiles;
                            _tmpFiles = _cursor.getString(_cursorIndexOfFiles);
                            final String _tmpId_1;
                            _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
                            final int _tmpStatus;
                            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                            final int _tmpType;
                            _tmpType = _cursor.getInt(_cursorIndexOfType);
                            final String _tmpUserId;
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                            final boolean _tmpLocking;
                            final int _tmp_6;
                            _tmp_6 = _cursor.getInt(_cursorIndexOfLocking);
                            _tmpLocking = _tmp_6 != 0;
                            _tmpCircle = new Circle(_tmpAvailableTime,_tmpContent,_tmpCreateTime,_tmpFiles,_tmpId_1,_tmpStatus,_tmpType,_tmpUserId,_tmpLocking);
                        }
                        _item = new CircleModel(_tmpId,_tmpCircle,_tmpComments,_tmpLikes,_tmpIsSelected,_tmpIsSubmitting,_tmpIsDeleting,_tmpCreateUserId,_tmpPushId,_tmpOperating);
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
