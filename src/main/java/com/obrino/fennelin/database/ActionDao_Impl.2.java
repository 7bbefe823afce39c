package com.obrino.fennelin.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.obrino.fennelin.database.model.FriendRequestResultModel;
import com.obrino.fennelin.database.model.FriendsModel;
import com.obrino.fennelin.database.model.circle.CircleModel;
import com.obrino.fennelin.database.model.circle.PushCircleOriginModel;
import com.obrino.fennelin.database.model.contact.RecommendationModel;
import com.obrino.fennelin.database.model.search.ItemTeamMemberModel;
import com.obrino.fennelin.database.model.search.SearchItemChatMsgModel;
import com.obrino.fennelin.database.model.search.SearchItemTeamModel;
import com.obrino.fennelin.database.model.search.SearchMsgTimeModel;
import java.util.List;

/**
 * Room implementation of the ActionDao interface for chat messages, teams, friends,
 * circles and recommendations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActionDao_Impl implements ActionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchItemChatMsgModel> __insertionAdapterOfSearchItemChatMsgModel;

  // This adapter serves only insertChatMsgList. The adapter above serves insertChatMsg.
  private final EntityInsertionAdapter<SearchItemChatMsgModel> __insertionAdapterOfSearchItemChatMsgModel_1;

  private final EntityInsertionAdapter<SearchItemTeamModel> __insertionAdapterOfSearchItemTeamModel;

  private final EntityInsertionAdapter<ItemTeamMemberModel> __insertionAdapterOfItemTeamMemberModel;

  private final EntityInsertionAdapter<SearchMsgTimeModel> __insertionAdapterOfSearchMsgTimeModel;

  private final EntityInsertionAdapter<FriendsModel> __insertionAdapterOfFriendsModel;

  private final EntityInsertionAdapter<FriendRequestResultModel> __insertionAdapterOfFriendRequestResultModel;

  private final EntityInsertionAdapter<CircleModel> __insertionAdapterOfCircleModel;

  private final EntityInsertionAdapter<PushCircleOriginModel> __insertionAdapterOfPushCircleOriginModel;

  private final EntityInsertionAdapter<RecommendationModel> __insertionAdapterOfRecommendationModel;

  // Deletion adapters remove rows by the entity's key. Unlike the insertion adapters, they never
  // create rows.
  private final EntityDeletionOrUpdateAdapter<FriendsModel> __deletionAdapterOfFriendsModel;

  private final EntityDeletionOrUpdateAdapter<CircleModel> __deletionAdapterOfCircleModel;

  // Each SharedSQLiteStatement hands out one compiled statement that later calls reuse. Every
  // acquire must be matched by a release, or the next caller gets a freshly compiled copy instead
  // of the shared one.
  private final SharedSQLiteStatement __preparedStmtOfDelChatMsg;

  private final SharedSQLiteStatement __preparedStmtOfDelChatMsgByContact;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTeamInfo;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTeamExist;

  private final SharedSQLiteStatement __preparedStmtOfRemoveTeam;

  private final SharedSQLiteStatement __preparedStmtOfRemoveTeamMember;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTeamMemberInfo;

  private final SharedSQLiteStatement __preparedStmtOfDelTeamMember;

  private final SharedSQLiteStatement __preparedStmtOfCleanTeamMember;

  private final SharedSQLiteStatement __preparedStmtOfDelChatTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFriendAvatar;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFriendNickName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFriend;

  private final SharedSQLiteStatement __preparedStmtOfReversFriend;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFriends;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFriendRequest;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCircle;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCircle_1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCircleByTempId;

  @Override
  public void insertChatMsg(final SearchItemChatMsgModel msg) {
    // Room throws here if the calling thread is inside a suspending (coroutine) transaction. A
    // blocking transaction opened now would wait on a connection that transaction already holds.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchItemChatMsgModel.insert(msg);
      // This must stay the last statement in the try. If the insert throws, the transaction is
      // never marked successful and endTransaction rolls it back. When this runs inside an outer
      // transaction, it only marks this level; the outer caller still decides whether anything is
      // committed.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertChatMsgList(final List<SearchItemChatMsgModel> msgs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This uses a different insertion adapter from insertChatMsg, so a list and a single message
      // may be handled differently on conflict. Check both adapters' conflict strategies before
      // merging the two paths.
      __insertionAdapterOfSearchItemChatMsgModel_1.insert(msgs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTeamInfo(final SearchItemTeamModel team) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchItemTeamModel.insert(team);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTeamList(final List<SearchItemTeamModel> teams) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchItemTeamModel.insert(teams);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTeamMemberInfo(final ItemTeamMemberModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfItemTeamMemberModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTeamMemberList(final List<ItemTeamMemberModel> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfItemTeamMemberModel.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertChatTime(final SearchMsgTimeModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single insert still runs in its own transaction, so it joins an outer transaction if one
      // is open on this thread.
      __insertionAdapterOfSearchMsgTimeModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addFriendsList(final List<FriendsModel> contacts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFriendsModel.insert(contacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFriendInto(final FriendsModel contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Despite the method name, this goes through the insertion adapter, not an update adapter.
      // An existing row with the same key is replaced only if that adapter's conflict strategy
      // does so; otherwise the insert fails or is ignored.
      __insertionAdapterOfFriendsModel.insert(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFriendRequest(final List<FriendRequestResultModel> requests) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFriendRequestResultModel.insert(requests);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFriendRequest(final FriendRequestResultModel request) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFriendRequestResultModel.insert(request);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addCircle(final CircleModel circleModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCircleModel.insert(circleModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addCircles(final List<CircleModel> circleModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCircleModel.insert(circleModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addStayPush(final PushCircleOriginModel originModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPushCircleOriginModel.insert(originModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRecommendAll(final List<RecommendationModel> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecommendationModel.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRecommendModel(final RecommendationModel request) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This also uses the insertion adapter rather than an update, so its behaviour on an
      // existing row follows the adapter's conflict strategy, as in updateFriendInto.
      __insertionAdapterOfRecommendationModel.insert(request);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteContact(final FriendsModel friendsModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The deletion adapter matches the row by the entity's primary key. Other fields of the
      // passed model do not affect which row is removed.
      __deletionAdapterOfFriendsModel.handle(friendsModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteContacts(final List<FriendsModel> friendModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list issues no deletes, but a transaction is still opened and committed.
      __deletionAdapterOfFriendsModel.handleMultiple(friendModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCircle(final CircleModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCircleModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeTeamInfo(final String teamId) {
    // Unlike the other methods, this does not assert against a suspending transaction before
    // opening its own.
    __db.beginTransaction();
    try {
      // Every statement the interface's default implementation issues runs inside this one
      // transaction. A failure partway through rolls all of them back, so no team is left half
      // removed.
      ActionDao.DefaultImpls.removeTeamInfo(this, teamId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNickNameTeamMemberList(final List<ItemTeamMemberModel> models) {
    __db.beginTransaction();
    try {
      // The default implementation may issue many writes. Wrapping them here commits them
      // together, or not at all if one throws.
      ActionDao.DefaultImpls.updateNickNameTeamMemberList(this, models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void refreshRecommendAll(final List<RecommendationModel> models) {
    __db.beginTransaction();
    try {
      // The refresh commits as a single unit. Readers never see the recommendation table between
      // the steps the default implementation performs.
      ActionDao.DefaultImpls.refreshRecommendAll(this, models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delChatMsg(final String chatId) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts. Binding touches only the statement
    // object, so it needs no transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelChatMsg.acquire();
    int _argIndex = 1;
    if (chatId == null) {
      // A null id binds SQL NULL rather than throwing, and the statement still executes.
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chatId);
    }
    __db.beginTransaction();
    try {
      // The number of affected rows is discarded. A call that matches nothing completes without
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release sits in the finally block after endTransaction. The statement goes back to the
      // pool even when execution throws, and it is never handed out while this transaction is
      // still open.
      __preparedStmtOfDelChatMsg.release(_stmt);
    }
  }

  @Override
  public void delChatMsgByContact(final String contacts) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelChatMsgByContact.acquire();
    int _argIndex = 1;
    if (contacts == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contacts);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelChatMsgByContact.release(_stmt);
    }
  }

  @Override
  public void updateTeamInfo(final String teamId, final String teamName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTeamInfo.acquire();
    int _argIndex = 1;
    if (teamId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, teamId);
    }
    _argIndex = 2;
    if (teamName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, teamName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTeamInfo.release(_stmt);
    }
  }

  @Override
  public void updateTeamExist(final int isExist, final String teamId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTeamExist.acquire();
    int _argIndex = 1;
    // The int is bound as is, with no range check. It fills placeholder 1, ahead of the team id.
    _stmt.bindLong(_argIndex, isExist);
    _argIndex = 2;
    if (teamId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, teamId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTeamExist.release(_stmt);
    }
  }

  @Override
  public void removeTeam(final String teamId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveTeam.acquire();
    int _argIndex = 1;
    if (teamId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, teamId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveTeam.release(_stmt);
    }
  }

  @Override
  public void removeTeamMember(final String teamId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveTeamMember.acquire();
    int _argIndex = 1;
    if (teamId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, teamId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveTeamMember.release(_stmt);
    }
  }

  @Override
  public void updateTeamMemberInfo(final String teamId, final String accountId,
      final String nickName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTeamMemberInfo.acquire();
    int _argIndex = 1;
    if (teamId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, teamId);
    }
    _argIndex = 2;
    if (accountId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountId);
    }
    _argIndex = 3;
    if (nickName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, nickName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTeamMemberInfo.release(_stmt);
    }
  }

  @Override
  public void delTeamMember(final String accountId, final String teamId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelTeamMember.acquire();
    int _argIndex = 1;
    if (accountId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountId);
    }
    _argIndex = 2;
    if (teamId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, teamId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelTeamMember.release(_stmt);
    }
  }

  @Override
  public void cleanTeamMember(final String teamId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanTeamMember.acquire();
    int _argIndex = 1;
    if (teamId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, teamId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCleanTeamMember.release(_stmt);
    }
  }

  @Override
  public void delChatTime(final String contacts) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelChatTime.acquire();
    int _argIndex = 1;
    if (contacts == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contacts);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelChatTime.release(_stmt);
    }
  }

  @Override
  public void updateFriendAvatar(final String userId, final String newAvatar) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFriendAvatar.acquire();
    int _argIndex = 1;
    // Binding order follows the placeholders of the prepared statement, not the parameter list.
    // Index 1 is the new avatar and index 2 the user id. Swapping them here or at a call site
    // updates the wrong rows without any error.
    if (newAvatar == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newAvatar);
    }
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFriendAvatar.release(_stmt);
    }
  }

  @Override
  public void updateFriendNickName(final String userId, final String newNickName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFriendNickName.acquire();
    int _argIndex = 1;
    // As in updateFriendAvatar, the new nickname fills placeholder 1 and the user id placeholder
    // 2, the reverse of the parameter order.
    if (newNickName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newNickName);
    }
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFriendNickName.release(_stmt);
    }
  }

  @Override
  public void deleteFriend(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFriend.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFriend.release(_stmt);
    }
  }

  @Override
  public void reversFriend(final String userId, final boolean isMuted) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfReversFriend.acquire();
    int _argIndex = 1;
    // The boolean is stored as 1 or 0. It fills placeholder 1, before the user id.
    _stmt.bindLong(_argIndex, isMuted ? 1L : 0L);
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfReversFriend.release(_stmt);
    }
  }

  @Override
  public void deleteAllFriends() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFriends.acquire();
    // This statement takes no arguments, so nothing is bound between acquire and execute.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFriends.release(_stmt);
    }
  }

  @Override
  public void deleteAllFriendRequest() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFriendRequest.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFriendRequest.release(_stmt);
    }
  }

  @Override
  public void deleteCircle(final String originId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCircle.acquire();
    int _argIndex = 1;
    if (originId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, originId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCircle.release(_stmt);
    }
  }

  @Override
  public void deleteCircle(final String currentUserId, final String originId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCircle_1.acquire();
    int _argIndex = 1;
    // The origin id fills placeholder 1 and the current user id placeholder 2, the reverse of the
    // parameter order. Callers pass the user first.
    if (originId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, originId);
    }
    _argIndex = 2;
    if (currentUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentUserId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCircle_1.release(_stmt);
    }
  }

  @Override
  public void deleteCircleByTempId(final String tempId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCircleByTempId.acquire();
    int _argIndex = 1;
    if (tempId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tempId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCircleByTempId.release(_stmt);
    }
  }
}
