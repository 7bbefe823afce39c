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

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * This is the Room implementation of ActionDao over t_circle_model. Each row maps to a CircleModel
 * whose embedded Circle is stored in the same row. getAllCircle and getCirclePushing read
 * immediately on the calling thread, while queryCircle and queryCircleMaybe defer the read until
 * subscription.
 */
public final class ActionDao_Impl implements ActionDao {
  private final RoomDatabase __db;

  /**
   * One converter instance per DAO is shared by every query in this class.
   */
  private final CommentConverter __commentConverter = new CommentConverter();

  private final LikeConverter __likeConverter = new LikeConverter();

  @Override
  public List<CircleModel> getAllCircle(final String userId, final boolean isDeleting) {
    // Rows come newest first by createTime. Rows with equal createTime have no defined order.
    final String _sql = "SELECT * FROM t_circle_model WHERE isDeleting=? AND createUserId=? order by createTime DESC";
    // The count passed to acquire, here 2, must equal the number of placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // SQLite has no boolean type, so true binds 1 and false binds 0. This matches how the flag
    // columns are read back with != 0.
    _statement.bindLong(_argIndex, isDeleting ? 1 : 0);
    _argIndex = 2;
    // A null userId binds SQL NULL. In SQL, "createUserId=NULL" is never true, so a null userId
    // returns an empty list rather than the rows that have no creator.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // This read blocks the calling thread. Room rejects it while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read. A renamed or dropped
      // column throws here, so no partly built result is returned.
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
      // "_id" and "id" are separate columns. "_id" is the CircleModel key and is passed first to
      // its constructor, while "id" belongs to the embedded Circle.
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLocking = CursorUtil.getColumnIndexOrThrow(_cursor, "locking");
      // The list is sized to the row count up front, so it never grows inside the loop. For
      // example, 12 matching rows give a capacity of 12, and no rows give an empty list.
      final List<CircleModel> _result = new ArrayList<CircleModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CircleModel _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final List<Comment> _tmpComments;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfComments);
        // Comments and likes are each stored as one serialized string column. They are rebuilt
        // into lists here by their converters.
        _tmpComments = __commentConverter.stringToObject(_tmp);
        final List<Like> _tmpLikes;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfLikes);
        _tmpLikes = __likeConverter.stringToObject(_tmp_1);
        final boolean _tmpIsSelected;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
        // Any nonzero stored value reads as true: 1 or 2 give true, and only 0 gives false.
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
        // The Circle is built only from the second group of columns, from availableTime through
        // locking.
        final Circle _tmpCircle;
        // The embedded Circle is null only when all of its columns are null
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
        // The CircleModel is built after its embedded Circle, so the Circle may be null here when
        // all of its columns were null.
        _item = new CircleModel(_tmpId,_tmpCircle,_tmpComments,_tmpLikes,_tmpIsSelected,_tmpIsSubmitting,_tmpIsDeleting,_tmpCreateUserId,_tmpPushId,_tmpOperating);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<CircleModel> queryCircle(final String userId, final String circleId,
      final boolean isDeleting) {
    // There is no ORDER BY or LIMIT. If several rows match, SQL does not define which one
    // moveToFirst lands on, and the other rows are ignored.
    final String _sql = "SELECT * FROM t_circle_model WHERE isDeleting=? AND id=? AND createUserId=?";
    // There are three placeholders: isDeleting, id and createUserId, bound in that order below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isDeleting ? 1 : 0);
    _argIndex = 2;
    // A null circleId or userId binds NULL, which matches no row, so the Single fails with
    // EmptyResultSetException.
    if (circleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, circleId);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Arguments are bound now, when the method is called. The query itself runs only when the
    // Single is subscribed, and it runs again on each later subscription.
    return RxRoom.createSingle(new Callable<CircleModel>() {
      @Override
      public CircleModel call() throws Exception {
        // This runs at subscription time, on whatever thread the subscriber uses. Unlike the
        // blocking queries, it makes no suspending-transaction check.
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
          // Only the first row is read. An empty cursor leaves the result null.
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
            // The embedded Circle is null only when all of its columns are null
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
          // If no row matches, this throws an EmptyResultSetException carrying the SQL text. The
          // Single then ends in an error and never emits null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is garbage-collected, not after each
      // call. A Single can be subscribed more than once, and every subscription reruns the query
      // with the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<CircleModel> queryCircleMaybe(final String userId, final String circleId,
      final boolean isDeleting) {
    final String _sql = "SELECT * FROM t_circle_model WHERE isDeleting=? AND id=? AND createUserId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isDeleting ? 1 : 0);
    _argIndex = 2;
    // A null circleId or userId matches no row, so the Maybe completes empty.
    if (circleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, circleId);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Maybe.fromCallable treats a null return as completion without an item. A missing row
    // therefore gives an empty Maybe, not an error.
    return Maybe.fromCallable(new Callable<CircleModel>() {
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
            // The embedded Circle is null only when all of its columns are null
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
          // A null result here becomes an empty completion of the Maybe. It is not an error.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in queryCircle, the statement is kept until the callable is collected, because each
      // subscription reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<CircleModel> getCirclePushing(final String userId, final boolean isDeleting,
      final boolean isSubmitting) {
    // Placeholders are filled in SQL order: isDeleting, then createUserId, then isSubmitting. This
    // is not the parameter order of the method.
    final String _sql = "SELECT * FROM t_circle_model WHERE isDeleting=? AND createUserId=? AND isSubmitting=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isDeleting ? 1 : 0);
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, isSubmitting ? 1 : 0);
    __db.assertNotSuspendingTransaction();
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
      final List<CircleModel> _result = new ArrayList<CircleModel>(_cursor.getCount());
      // There is no ORDER BY, so the list follows whatever order SQLite returns the matching rows
      // in.
      while (_cursor.moveToNext()) {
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
        // The embedded Circle is null only when all of its columns are null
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
      _statement.release();
    }
  }
}
