package com.obrino.fennelin.database;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obrino.fennelin.database.model.ContactUserModel;
import com.obrino.fennelin.database.model.FriendRequestResultModel;
import com.obrino.fennelin.database.model.FriendsDetailModel;
import com.obrino.fennelin.database.model.FriendsModel;
import com.obrino.fennelin.database.model.UserApplyInfo;
import com.obrino.fennelin.database.model.circle.Circle;
import com.obrino.fennelin.database.model.circle.CircleModel;
import com.obrino.fennelin.database.model.circle.CommentConverter;
import com.obrino.fennelin.database.model.circle.LikeConverter;
import com.obrino.fennelin.database.model.circle.OriginConverter;
import com.obrino.fennelin.database.model.circle.PushCircleOriginModel;
import com.obrino.fennelin.database.model.contact.RecommendationModel;
import com.obrino.fennelin.database.model.contact.RecommendationUserModel;
import com.obrino.fennelin.database.model.search.ItemTeamMemberModel;
import com.obrino.fennelin.database.model.search.SearchItemChatMsgModel;
import com.obrino.fennelin.database.model.search.SearchItemTeamModel;
import com.obrino.fennelin.database.model.search.SearchMsgTimeModel;

/**
 * Room implementation of ActionDao. The constructor sets up the insert and delete
 * adapters and the shared statements used for chat messages, teams, friends, circles
 * and recommendations.
 */
public final class ActionDao_Impl implements ActionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchItemChatMsgModel> __insertionAdapterOfSearchItemChatMsgModel;

  /**
   * This adapter writes to the same table as the adapter above, but aborts on a conflict instead
   * of replacing.
   */
  private final EntityInsertionAdapter<SearchItemChatMsgModel> __insertionAdapterOfSearchItemChatMsgModel_1;

  private final EntityInsertionAdapter<SearchItemTeamModel> __insertionAdapterOfSearchItemTeamModel;

  private final EntityInsertionAdapter<ItemTeamMemberModel> __insertionAdapterOfItemTeamMemberModel;

  private final EntityInsertionAdapter<SearchMsgTimeModel> __insertionAdapterOfSearchMsgTimeModel;

  private final EntityInsertionAdapter<FriendsModel> __insertionAdapterOfFriendsModel;

  private final EntityInsertionAdapter<FriendRequestResultModel> __insertionAdapterOfFriendRequestResultModel;

  private final EntityInsertionAdapter<CircleModel> __insertionAdapterOfCircleModel;

  private final EntityInsertionAdapter<PushCircleOriginModel> __insertionAdapterOfPushCircleOriginModel;

  private final EntityInsertionAdapter<RecommendationModel> __insertionAdapterOfRecommendationModel;

  private final EntityDeletionOrUpdateAdapter<FriendsModel> __deletionAdapterOfFriendsModel;

  private final EntityDeletionOrUpdateAdapter<CircleModel> __deletionAdapterOfCircleModel;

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

  private final SharedSQLiteStatement __preparedStmtOfUpdateCircle;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCircles;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStayPush;

  private final SharedSQLiteStatement __preparedStmtOfDelRecommendAll;

  private final SharedSQLiteStatement __preparedStmtOfRemoveRecommendModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecommend;

  /**
   * Each converter is a single instance shared by every bind call in this DAO.
   */
  private final CommentConverter __commentConverter = new CommentConverter();

  private final LikeConverter __likeConverter = new LikeConverter();

  private final OriginConverter __originConverter = new OriginConverter();

  /**
   * Each createQuery string is compiled when its statement is first acquired, not here. A broken
   * SQL string therefore only fails when its method is first used.
   */
  public ActionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchItemChatMsgModel = new EntityInsertionAdapter<SearchItemChatMsgModel>(__db) {
      @Override
      public String createQuery() {
        // The rowid goes through nullif(?, 0). A model whose id is 0 inserts NULL, and SQLite then
        // assigns the next rowid. Any other id targets that exact rowid. With OR REPLACE, saving a
        // model with id 42 deletes the stored row 42, or any row that clashes on another unique
        // column, and writes this one in its place.
        return "INSERT OR REPLACE INTO `t_chat_msg_model` (`rowid`,`type`,`msg_id`,`session_type`,`msg_content`,`contact_id`,`file_id`,`file_id2`,`from_account`,`ext`,`extLong`,`time`,`send_time`,`owner`,`count`,`width`,`height`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchItemChatMsgModel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getType());
        if (value.getMsgId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMsgId());
        }
        stmt.bindLong(4, value.getSessionType());
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        if (value.getContactId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContactId());
        }
        if (value.getFileId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFileId());
        }
        if (value.getFileId2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFileId2());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFrom());
        }
        if (value.getExt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExt());
        }
        if (value.getExtLong() == null) {
          stmt.bindNull(11);
        } else {
          // extLong is bound with bindDouble, so the column receives a floating-point value rather
          // than an integer.
          stmt.bindDouble(11, value.getExtLong());
        }
        // time and sendTime are primitives and always bound, so these columns are never NULL for
        // rows written here.
        stmt.bindLong(12, value.getTime());
        stmt.bindLong(13, value.getSendTime());
        if (value.getOwner() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOwner());
        }
        stmt.bindLong(15, value.getCount());
        stmt.bindLong(16, value.getWidth());
        stmt.bindLong(17, value.getHeight());
      }
    };
    this.__insertionAdapterOfSearchItemChatMsgModel_1 = new EntityInsertionAdapter<SearchItemChatMsgModel>(__db) {
      @Override
      public String createQuery() {
        // This adapter uses the same table, columns and bind order as the adapter above. Only the
        // conflict clause differs. With OR ABORT, a clash on rowid or any unique column fails the
        // statement instead of overwriting. Re-inserting a model whose id is already stored
        // therefore throws rather than updating. If a column is added, the two bind methods must
        // change together.
        return "INSERT OR ABORT INTO `t_chat_msg_model` (`rowid`,`type`,`msg_id`,`session_type`,`msg_content`,`contact_id`,`file_id`,`file_id2`,`from_account`,`ext`,`extLong`,`time`,`send_time`,`owner`,`count`,`width`,`height`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchItemChatMsgModel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getType());
        if (value.getMsgId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMsgId());
        }
        stmt.bindLong(4, value.getSessionType());
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        if (value.getContactId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContactId());
        }
        if (value.getFileId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFileId());
        }
        if (value.getFileId2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFileId2());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFrom());
        }
        if (value.getExt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExt());
        }
        if (value.getExtLong() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getExtLong());
        }
        stmt.bindLong(12, value.getTime());
        stmt.bindLong(13, value.getSendTime());
        if (value.getOwner() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOwner());
        }
        stmt.bindLong(15, value.getCount());
        stmt.bindLong(16, value.getWidth());
        stmt.bindLong(17, value.getHeight());
      }
    };
    this.__insertionAdapterOfSearchItemTeamModel = new EntityInsertionAdapter<SearchItemTeamModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes the clashing row and writes all eight columns from the model. A null
        // field therefore overwrites the stored value with NULL rather than keeping it. in_group
        // is nullable and bound as an integer.
        return "INSERT OR REPLACE INTO `t_team_info` (`team_id`,`team_name`,`avatar_urls`,`owner`,`content`,`remarks`,`in_group`,`ext`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchItemTeamModel value) {
        if (value.getTeamId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTeamId());
        }
        if (value.getTeamName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTeamName());
        }
        if (value.getAvatarUrls() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatarUrls());
        }
        if (value.getOwner() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOwner());
        }
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemarks());
        }
        if (value.getInGroup() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getInGroup());
        }
        if (value.getExt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExt());
        }
      }
    };
    this.__insertionAdapterOfItemTeamMemberModel = new EntityInsertionAdapter<ItemTeamMemberModel>(__db) {
      @Override
      public String createQuery() {
        // As with teams, a replaced member row takes every column from the model, so null fields
        // clear what was stored before.
        return "INSERT OR REPLACE INTO `t_team_member_info` (`team_id`,`user_id`,`pic_info`,`nickname`,`remarks`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemTeamMemberModel value) {
        if (value.getTeamId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTeamId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getPicId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPicId());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickname());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRemarks());
        }
      }
    };
    this.__insertionAdapterOfSearchMsgTimeModel = new EntityInsertionAdapter<SearchMsgTimeModel>(__db) {
      @Override
      public String createQuery() {
        // start and end are always bound, so they are never NULL. Only contact_id can be NULL.
        return "INSERT OR REPLACE INTO `t_chat_msg_time_model` (`contact_id`,`start_time`,`end_time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchMsgTimeModel value) {
        if (value.getContactId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContactId());
        }
        stmt.bindLong(2, value.getStart());
        stmt.bindLong(3, value.getEnd());
      }
    };
    this.__insertionAdapterOfFriendsModel = new EntityInsertionAdapter<FriendsModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_friends_model` (`friendsId`,`revers`,`f_user_id`,`f_user_userId`,`f_user_nickname`,`f_user_email`,`f_user_profilePic`,`f_user_userBio`,`f_user_imTokenId`,`f_user_ifEmailConfirm`,`f_user_socialMedia`,`f_user_schoolId`,`f_user_schoolName`,`f_user_schoolShortName`,`f_user_gender`,`f_friend_id`,`f_friend_userId`,`f_friend_friendId`,`f_friend_remarks`,`f_friend_status`,`f_friend_addTime`,`f_friend_source`,`f_friend_updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FriendsModel value) {
        if (value.getFriendsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFriendsId());
        }
        final int _tmp;
        // Booleans are stored as 1 for true and 0 for false. Queries comparing revers must bind
        // those numbers.
        _tmp = value.getRevers() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final ContactUserModel _tmpUser = value.getUser();
        if (_tmpUser != null) {
          if (_tmpUser.getId() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpUser.getId());
          }
          if (_tmpUser.getUserId() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpUser.getUserId());
          }
          if (_tmpUser.getNickname() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpUser.getNickname());
          }
          if (_tmpUser.getEmail() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpUser.getEmail());
          }
          if (_tmpUser.getProfilePic() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpUser.getProfilePic());
          }
          if (_tmpUser.getUserBio() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpUser.getUserBio());
          }
          if (_tmpUser.getImTokenId() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpUser.getImTokenId());
          }
          final int _tmp_1;
          _tmp_1 = _tmpUser.getIfEmailConfirm() ? 1 : 0;
          stmt.bindLong(10, _tmp_1);
          if (_tmpUser.getSocialMedia() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpUser.getSocialMedia());
          }
          if (_tmpUser.getSchoolId() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpUser.getSchoolId());
          }
          if (_tmpUser.getSchoolName() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpUser.getSchoolName());
          }
          if (_tmpUser.getSchoolShortName() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpUser.getSchoolShortName());
          }
          if (_tmpUser.getGender() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpUser.getGender());
          }
        } else {
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        final FriendsDetailModel _tmpFriend = value.getFriend();
        if (_tmpFriend != null) {
          if (_tmpFriend.getId() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpFriend.getId());
          }
          if (_tmpFriend.getUserId() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpFriend.getUserId());
          }
          if (_tmpFriend.getFriendId() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpFriend.getFriendId());
          }
          if (_tmpFriend.getRemarks() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpFriend.getRemarks());
          }
          if (_tmpFriend.getStatus() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpFriend.getStatus());
          }
          if (_tmpFriend.getAddTime() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpFriend.getAddTime());
          }
          // source is a primitive and is always bound as a number when a friend is present.
          stmt.bindLong(22, _tmpFriend.getSource());
          if (_tmpFriend.getUpdateTime() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpFriend.getUpdateTime());
          }
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
      }
    };
    this.__insertionAdapterOfFriendRequestResultModel = new EntityInsertionAdapter<FriendRequestResultModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_friends_request` (`userId`,`f_user_id`,`f_user_userId`,`f_user_nickname`,`f_user_email`,`f_user_profilePic`,`f_user_userBio`,`f_user_imTokenId`,`f_user_ifEmailConfirm`,`f_user_socialMedia`,`f_user_schoolId`,`f_user_schoolName`,`f_user_schoolShortName`,`f_user_gender`,`f_apply_id`,`f_apply_fromUserId`,`f_apply_toUserId`,`f_apply_msg`,`f_apply_status`,`f_apply_applyTime`,`f_apply_processTime`,`f_apply_source`,`f_apply_sourceGroupName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FriendRequestResultModel value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        // In this table the user block starts at position 2, one lower than in t_friends_model,
        // because there is no revers column before it. Bind code copied between the two friend
        // adapters must shift every index by one.
        final ContactUserModel _tmpUser = value.getUser();
        if (_tmpUser != null) {
          if (_tmpUser.getId() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, _tmpUser.getId());
          }
          if (_tmpUser.getUserId() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpUser.getUserId());
          }
          if (_tmpUser.getNickname() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpUser.getNickname());
          }
          if (_tmpUser.getEmail() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpUser.getEmail());
          }
          if (_tmpUser.getProfilePic() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpUser.getProfilePic());
          }
          if (_tmpUser.getUserBio() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpUser.getUserBio());
          }
          if (_tmpUser.getImTokenId() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpUser.getImTokenId());
          }
          final int _tmp;
          _tmp = _tmpUser.getIfEmailConfirm() ? 1 : 0;
          stmt.bindLong(9, _tmp);
          if (_tmpUser.getSocialMedia() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpUser.getSocialMedia());
          }
          if (_tmpUser.getSchoolId() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpUser.getSchoolId());
          }
          if (_tmpUser.getSchoolName() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpUser.getSchoolName());
          }
          if (_tmpUser.getSchoolShortName() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpUser.getSchoolShortName());
          }
          if (_tmpUser.getGender() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpUser.getGender());
          }
        } else {
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        final UserApplyInfo _tmpApply = value.getApply();
        if (_tmpApply != null) {
          if (_tmpApply.getId() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpApply.getId());
          }
          if (_tmpApply.getFromUserId() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpApply.getFromUserId());
          }
          if (_tmpApply.getToUserId() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpApply.getToUserId());
          }
          if (_tmpApply.getMsg() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpApply.getMsg());
          }
          if (_tmpApply.getStatus() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpApply.getStatus());
          }
          // applyTime is bound as an integer while processTime is bound as text, so the two times
          // are stored in different forms.
          stmt.bindLong(20, _tmpApply.getApplyTime());
          if (_tmpApply.getProcessTime() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpApply.getProcessTime());
          }
          stmt.bindLong(22, _tmpApply.getSource());
          if (_tmpApply.getSourceGroupName() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpApply.getSourceGroupName());
          }
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
      }
    };
    this.__insertionAdapterOfCircleModel = new EntityInsertionAdapter<CircleModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_circle_model` (`_id`,`comments`,`likes`,`isSelected`,`isSubmitting`,`isDeleting`,`createUserId`,`pushId`,`operating`,`availableTime`,`content`,`createTime`,`files`,`id`,`status`,`type`,`userId`,`locking`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CircleModel value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.get_id());
        }
        final String _tmp;
        // Comments and likes are stored as the strings the converters produce. A null from a
        // converter stores NULL. Changing a converter's output does not rewrite rows already
        // written, so those rows keep the old format.
        _tmp = __commentConverter.objectToString(value.getComments());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __likeConverter.objectToString(value.getLikes());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final int _tmp_2;
        // isSelected, isSubmitting, isDeleting and operating are stored as 1 or 0. Statements that
        // filter on them must bind the same numbers.
        _tmp_2 = value.isSelected() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isSubmitting() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isDeleting() ? 1 : 0;
        stmt.bindLong(6, _tmp_4);
        if (value.getCreateUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreateUserId());
        }
        if (value.getPushId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPushId());
        }
        final int _tmp_5;
        _tmp_5 = value.getOperating() ? 1 : 0;
        stmt.bindLong(9, _tmp_5);
        final Circle _tmpFriendCircle = value.getFriendCircle();
        if (_tmpFriendCircle != null) {
          // availableTime is bound as an integer here. The push adapter binds its own
          // availableTime column as text.
          stmt.bindLong(10, _tmpFriendCircle.getAvailableTime());
          if (_tmpFriendCircle.getContent() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpFriendCircle.getContent());
          }
          stmt.bindLong(12, _tmpFriendCircle.getCreateTime());
          if (_tmpFriendCircle.getFiles() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpFriendCircle.getFiles());
          }
          if (_tmpFriendCircle.getId() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpFriendCircle.getId());
          }
          stmt.bindLong(15, _tmpFriendCircle.getStatus());
          stmt.bindLong(16, _tmpFriendCircle.getType());
          if (_tmpFriendCircle.getUserId() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpFriendCircle.getUserId());
          }
          final int _tmp_6;
          _tmp_6 = _tmpFriendCircle.getLocking() ? 1 : 0;
          stmt.bindLong(18, _tmp_6);
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
      }
    };
    this.__insertionAdapterOfPushCircleOriginModel = new EntityInsertionAdapter<PushCircleOriginModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_circle_push_model` (`_id`,`availableTime`,`content`,`files`,`type`,`created_at`,`createUserId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushCircleOriginModel value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.get_id());
        }
        if (value.getAvailableTime() == null) {
          stmt.bindNull(2);
        } else {
          // availableTime is bound as text here. The circle adapter binds the column of the same
          // name as an integer.
          stmt.bindString(2, value.getAvailableTime());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        final String _tmp;
        // Files are stored as the string the origin converter produces. A null result stores NULL.
        _tmp = __originConverter.objectToString(value.getFiles());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindLong(5, value.getType());
        if (value.getCreated_at() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreated_at());
        }
        if (value.getCreateUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreateUserId());
        }
      }
    };
    this.__insertionAdapterOfRecommendationModel = new EntityInsertionAdapter<RecommendationModel>(__db) {
      @Override
      public String createQuery() {
        // key_id follows the same nullif(?, 0) rule. A keyId of 0 lets SQLite pick a new key, so
        // key 0 is never stored. A nonzero keyId replaces whatever row already holds that key.
        return "INSERT OR REPLACE INTO `t_recommendation_model` (`key_id`,`status`,`if_contact`,`friend_count`,`remove`,`ext`,`id`,`userId`,`nickname`,`profilePic`,`gender`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecommendationModel value) {
        stmt.bindLong(1, value.getKeyId());
        if (value.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStatus());
        }
        final int _tmp;
        _tmp = value.getIf_contact() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getFriend_count());
        final int _tmp_1;
        _tmp_1 = value.getRemove() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.getExt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExt());
        }
        final RecommendationUserModel _tmpUser = value.getUser();
        if (_tmpUser != null) {
          if (_tmpUser.getId() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpUser.getId());
          }
          if (_tmpUser.getUserId() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpUser.getUserId());
          }
          if (_tmpUser.getNickname() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpUser.getNickname());
          }
          if (_tmpUser.getProfilePic() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpUser.getProfilePic());
          }
          if (_tmpUser.getGender() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpUser.getGender());
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
      }
    };
    this.__deletionAdapterOfFriendsModel = new EntityDeletionOrUpdateAdapter<FriendsModel>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on friendsId only. A model with a null friendsId binds NULL, and
        // friendsId = NULL is never true in SQL, so nothing is removed.
        return "DELETE FROM `t_friends_model` WHERE `friendsId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FriendsModel value) {
        if (value.getFriendsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFriendsId());
        }
      }
    };
    this.__deletionAdapterOfCircleModel = new EntityDeletionOrUpdateAdapter<CircleModel>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on _id only. A model with a null _id binds NULL, and that matches no
        // row.
        return "DELETE FROM `t_circle_model` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CircleModel value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.get_id());
        }
      }
    };
    this.__preparedStmtOfDelChatMsg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binding a null msg_id deletes nothing, because msg_id = NULL is never true.
        final String _query = "DELETE from t_chat_msg_model WHERE msg_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDelChatMsgByContact = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from t_chat_msg_model WHERE contact_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTeamInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE t_team_info SET team_name= ? WHERE team_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTeamExist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // in_group is stored as an integer and may be NULL, because the insert adapter binds NULL
        // when the model holds none.
        final String _query = "UPDATE t_team_info SET in_group=? WHERE team_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveTeam = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from t_team_info where team_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveTeamMember = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from t_team_member_info where team_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTeamMemberInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both team_id and user_id must match. If either bound value is null, no row is updated.
        final String _query = "UPDATE t_team_member_info SET remarks= ? WHERE team_id = ? and user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelTeamMember = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from t_team_member_info WHERE team_id =? and user_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfCleanTeamMember = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This deletes the same rows as the team_id statement used for removeTeamMember. Only a
        // trailing space differs in the SQL text.
        final String _query = "DELETE from t_team_member_info WHERE team_id =? ";
        return _query;
      }
    };
    this.__preparedStmtOfDelChatTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from t_chat_msg_time_model WHERE contact_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFriendAvatar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This update is keyed on friendsId, so binding a null id changes no row.
        final String _query = "update t_friends_model set f_user_profilePic = ? where friendsId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFriendNickName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update t_friends_model set f_user_nickname = ? where friendsId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFriend = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This delete is keyed on f_user_id, the embedded user's id. The delete adapter and the
        // avatar and nickname updates use friendsId instead. Rows saved with a null user hold NULL
        // here and cannot be matched.
        final String _query = "DELETE FROM t_friends_model where f_user_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfReversFriend = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This update is also keyed on f_user_id, not friendsId. revers holds 0 or 1.
        final String _query = "update t_friends_model set revers=? where f_user_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFriends = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This has no WHERE clause, so every friend row is removed.
        final String _query = "DELETE from t_friends_model";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFriendRequest = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This has no WHERE clause, so every friend request row is removed.
        final String _query = "DELETE from t_friends_request";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCircle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This matches the embedded circle's id column. The delete adapter and the _id statement
        // below match the _id key instead.
        final String _query = "DELETE from t_circle_model WHERE t_circle_model.id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCircle_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both userId and createUserId must equal the bound values. A row with NULL in either
        // column never matches.
        final String _query = "DELETE from t_circle_model WHERE t_circle_model.userId =? AND createUserId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCircleByTempId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This matches the _id key, the same column the delete adapter uses.
        final String _query = "DELETE from t_circle_model WHERE _id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCircle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This update is keyed on the embedded circle id, like the id-based delete. isDeleting is
        // stored as 0 or 1.
        final String _query = "update t_circle_model set isDeleting=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCircles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All three conditions must hold. isSubmitting and operating only ever hold 0 or 1 for
        // rows written by the adapter, so the bound values must be 0 or 1 to match anything.
        final String _query = "DELETE from t_circle_model WHERE createUserId=? AND isSubmitting=? AND operating=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteStayPush = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from t_circle_push_model WHERE _id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDelRecommendAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This has no WHERE clause, so every recommendation row is removed.
        final String _query = "DELETE from t_recommendation_model";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveRecommendModel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // id here is the embedded user's id column (position 7), not key_id. Rows saved with a
        // null user hold NULL in id, so this update never reaches them. remove is stored as 0 or
        // 1, so callers bind 1 or 0.
        final String _query = "update t_recommendation_model set remove=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecommend = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This delete is keyed on key_id, the value assigned through nullif when the row was
        // inserted.
        final String _query = "DELETE from t_recommendation_model WHERE key_id=?";
        return _query;
      }
    };
  }

}
