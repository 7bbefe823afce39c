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
import java.util.List;
import android.database.Cursor;
import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.util.StringUtil;
import io.reactivex.Observable;
import io.reactivex.Maybe;
import com.obrino.fennelin.database.model.circle.Comment;
import com.obrino.fennelin.database.model.circle.Like;
import com.obrino.fennelin.database.model.circle.OriginResource;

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

  @Override
  public void updateCircle(String bodyId, boolean _score) {
    // Throws if called inside a suspending (coroutine) transaction, where a blocking write on this
    // thread could deadlock.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCircle.acquire();
    int _argIndex = 1;
    // SQLite has no boolean type, so the flag is stored as 1 or 0 in the first placeholder.
    final int _tmp = _score ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    // A null bodyId is bound as SQL NULL. If the SQL compares it with "=", no row matches and
    // nothing is updated.
    _argIndex = 2;
    if (bodyId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bodyId);
    }
    // The change is committed only if executeUpdateDelete returns normally. If it throws,
    // endTransaction rolls back because setTransactionSuccessful was never reached.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the statement is released, so the statement is back in the
      // pool only after the write has finished.
      __db.endTransaction();
      __preparedStmtOfUpdateCircle.release(_stmt);
    }
  }

  @Override
  public void deleteAllCircles(String userId, boolean isPrivate, boolean stage) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCircles.acquire();
    // Bind order must follow the placeholder order in the SQL: userId, then isPrivate, then stage
    // (both as 1 or 0).
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    final int _tmp = isPrivate ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    final int _tmp_1 = stage ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCircles.release(_stmt);
    }
  }

  @Override
  public void deleteStayPush(String channel) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStayPush.acquire();
    int _argIndex = 1;
    if (channel == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channel);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteStayPush.release(_stmt);
    }
  }

  @Override
  public void delRecommendAll() {
    // No parameters are bound, so this statement always affects the same rows regardless of caller
    // state.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelRecommendAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelRecommendAll.release(_stmt);
    }
  }

  @Override
  public void removeRecommendModel(int recommendType, int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveRecommendModel.acquire();
    // id fills the first placeholder and recommendType the second, the reverse of the parameter
    // order. Swapping them here would silently target other rows.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, recommendType);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveRecommendModel.release(_stmt);
    }
  }

  @Override
  public void deleteRecommend(int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecommend.acquire();
    int _argIndex = 1;
    // type is bound as a 64-bit integer. Any int value is accepted, and a value that matches no
    // row deletes nothing.
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecommend.release(_stmt);
    }
  }

  @Override
  public Single<List<FriendsModel>> queryFriendBySearchLimit(String text, int page,
      int pageSize) {
    // page is used directly as the row OFFSET, not as a page number. For example, pageSize 20 with
    // page 40 returns rows 41 to 60. Callers must pass the offset already multiplied out.
    final String _sql = "SELECT * FROM t_friends_model where f_user_nickname LIKE ? OR f_friend_remarks LIKE ? limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // The same text is bound to both LIKE placeholders, so a row matches on nickname or remarks.
    // The caller must add any % wildcards itself. A null text makes both LIKE tests NULL, so no
    // row matches.
    int _argIndex = 1;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    _argIndex = 2;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 4;
    _statement.bindLong(_argIndex, page);
    return RxRoom.createSingle(new Callable<List<FriendsModel>>() {
      @Override
      public List<FriendsModel> call() throws Exception {
        // The query runs on each subscription, not when this method is called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once before the loop. getColumnIndexOrThrow throws if the
          // SELECT no longer yields a column of that name.
          final int _cursorIndexOfFriendsId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendsId");
          final int _cursorIndexOfRevers = CursorUtil.getColumnIndexOrThrow(_cursor, "revers");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_id");
          final int _cursorIndexOfUserUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_user_userId");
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
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_id");
          final int _cursorIndexOfUserId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_userId");
          final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_friendId");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_remarks");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_status");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_addTime");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_source");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "f_friend_updateTime");
          // getCount() only sizes the list up front. An empty result gives an empty list, never an
          // error.
          final List<FriendsModel> _result = new ArrayList<FriendsModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FriendsModel _item;
            final String _tmpFriendsId;
            _tmpFriendsId = _cursor.getString(_cursorIndexOfFriendsId);
            final boolean _tmpRevers;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRevers);
            // Any non-zero stored value reads as true.
            _tmpRevers = _tmp != 0;
            final ContactUserModel _tmpFUser;
            // The embedded user is null only when all thirteen of its columns are NULL, as with a
            // row that has no joined user data. If even one column is set, a user is built and the
            // other fields may be null.
            if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserUserId) && _cursor.isNull(_cursorIndexOfNickname) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfProfilePic) && _cursor.isNull(_cursorIndexOfUserBio) && _cursor.isNull(_cursorIndexOfImTokenId) && _cursor.isNull(_cursorIndexOfIfEmailConfirm) && _cursor.isNull(_cursorIndexOfSocialMedia) && _cursor.isNull(_cursorIndexOfSchoolId) && _cursor.isNull(_cursorIndexOfSchoolName) && _cursor.isNull(_cursorIndexOfSchoolShortName) && _cursor.isNull(_cursorIndexOfGender))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfUserId);
              final String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserUserId);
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
              // A NULL in this column reads as 0 and so becomes false, not null.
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
              _tmpFUser = new ContactUserModel(_tmpId,_tmpUserId,_tmpNickname,_tmpEmail,_tmpProfilePic,_tmpUserBio,_tmpImTokenId,_tmpIfEmailConfirm,_tmpSocialMedia,_tmpSchoolId,_tmpSchoolName,_tmpSchoolShortName,_tmpGender);
            } else {
              _tmpFUser = null;
            }
            final FriendsDetailModel _tmpFriendsDetail;
            // The same all-NULL rule applies to the friend detail: it is null only when all eight
            // of its columns are NULL.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId_1) && _cursor.isNull(_cursorIndexOfFriendId) && _cursor.isNull(_cursorIndexOfRemarks) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfAddTime) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfUpdateTime))) {
              final String _tmpId_1;
              _tmpId_1 = _cursor.getString(_cursorIndexOfId);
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
              // getInt returns 0 for a NULL source, so a missing source cannot be told apart from
              // 0.
              _tmpSource = _cursor.getInt(_cursorIndexOfSource);
              final String _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
              _tmpFriendsDetail = new FriendsDetailModel(_tmpId_1,_tmpUserId_1,_tmpFriendId,_tmpRemarks,_tmpStatus,_tmpAddTime,_tmpSource,_tmpUpdateTime);
            } else {
              _tmpFriendsDetail = null;
            }
            _item = new FriendsModel(_tmpFriendsId,_tmpFUser,_tmpFriendsDetail,_tmpRevers);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement is kept for the Single's lifetime so that each subscription can run
        // it again. It returns to the pool only when this callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<SearchItemChatMsgModel>> queryChatMsg(String text, int page, int pageSize) {
    // MATCH only works on a full-text table, so text uses full-text query syntax rather than LIKE
    // patterns. GROUP BY contact_id yields one row per contact, with count holding that contact's
    // distinct matching messages. The other columns come from one row of the group as SQLite picks
    // it.
    final String _sql = "SELECT type,session_type,msg_content,contact_id,msg_id,rowid,file_id,file_id2,time,COUNT(DISTINCT msg_id) as count,ext,extLong,send_time,width,height FROM t_chat_msg_model  where msg_content MATCH ? GROUP BY contact_id ORDER by send_time desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    _argIndex = 2;
    // As above, page is the row OFFSET and pageSize the LIMIT.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, page);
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
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
          final int _cursorIndexOfFileId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id2");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          // count is an alias defined in the SELECT (COUNT(DISTINCT msg_id)), not a stored column.
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
          final int _cursorIndexOfExtLong = CursorUtil.getColumnIndexOrThrow(_cursor, "extLong");
          final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final List<SearchItemChatMsgModel> _result = new ArrayList<SearchItemChatMsgModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchItemChatMsgModel _item;
            _item = new SearchItemChatMsgModel();
            final  int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final  int _tmpSessionType;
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
            final  int _tmpId;
            // rowid is SQLite's implicit row key, selected explicitly so it can be read here.
            _tmpId = _cursor.getInt(_cursorIndexOfRowid);
            _item.setId(_tmpId);
            final String _tmpFileId;
            _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            _item.setFileId(_tmpFileId);
            final String _tmpFileId2;
            _tmpFileId2 = _cursor.getString(_cursorIndexOfFileId2);
            _item.setFileId2(_tmpFileId2);
            final  long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final  int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item.setCount(_tmpCount);
            final String _tmpExt;
            _tmpExt = _cursor.getString(_cursorIndexOfExt);
            _item.setExt(_tmpExt);
            // extLong is read as a nullable Double so that a stored NULL stays null instead of
            // becoming 0.0.
            final Double _tmpExtLong;
            if (_cursor.isNull(_cursorIndexOfExtLong)) {
              _tmpExtLong = null;
            } else {
              _tmpExtLong = _cursor.getDouble(_cursorIndexOfExtLong);
            }
            _item.setExtLong(_tmpExtLong);
            final  long _tmpSendTime;
            _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
            _item.setSendTime(_tmpSendTime);
            final  int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            _item.setWidth(_tmpWidth);
            final  int _tmpHeight;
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
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<SearchItemChatMsgModel>> queryChatContactMsg(String contactId, String text,
      int page, int pageSize) {
    // Limited to one contact, and rows with type 9 are left out. Grouping by msg_id collapses
    // duplicate rows of the same message into one, newest send_time first. Here count is a stored
    // column, unlike in queryChatMsg.
    final String _sql = "SELECT type,session_type,msg_content,contact_id,msg_id,rowid,file_id,file_id2,time,from_account,ext,extLong,send_time,count,width,height FROM t_chat_msg_model  where contact_id=? and type != 9 and msg_content MATCH ? group by msg_id ORDER by send_time desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null contactId makes "contact_id=?" NULL, so the query returns an empty list.
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    _argIndex = 2;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    _argIndex = 3;
    // As in the other searches, page is the row OFFSET.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 4;
    _statement.bindLong(_argIndex, page);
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
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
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
            final  int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final  int _tmpSessionType;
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
            final  int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfRowid);
            _item.setId(_tmpId);
            final String _tmpFileId;
            _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            _item.setFileId(_tmpFileId);
            final String _tmpFileId2;
            _tmpFileId2 = _cursor.getString(_cursorIndexOfFileId2);
            _item.setFileId2(_tmpFileId2);
            final  long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final  String _tmpFrom;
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
            final  long _tmpSendTime;
            _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
            _item.setSendTime(_tmpSendTime);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item.setCount(_tmpCount);
            final  int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            _item.setWidth(_tmpWidth);
            final  int _tmpHeight;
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
        _statement.release();
      }
    });
  }

  @Override
  public Single<String> queryFirstUnreadMsg(String contactId) {
    // Returns the msg_id with the earliest send_time for the contact, skipping type 9 rows. Only
    // the first row is read.
    final String _sql = "SELECT msg_id FROM t_chat_msg_model  where contact_id=? and type != 9 ORDER by send_time asc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    return RxRoom.createSingle(new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // An empty cursor and a NULL msg_id both lead to the exception below.
          if(_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          if (_result == null) {
            // A Single cannot emit null, so "no message" arrives as an EmptyResultSetException in
            // onError. Callers must handle that error instead of checking for null.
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

  @Override
  public java.util.List<PushCircleOriginModel> getAllStayPush() {
    final String _sql = "SELECT * FROM t_circle_push_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This query blocks, so it must not run inside a suspending transaction. Room's assertion
    // rejects that case.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * is mapped by column name, not by position. Renaming a column in the table without
      // updating these strings makes getColumnIndexOrThrow throw IllegalArgumentException before
      // any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfAvailableTime = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTime");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
      // The list is sized from the row count. An empty table yields an empty list, never null.
      final java.util.List<PushCircleOriginModel> _result = new ArrayList<PushCircleOriginModel>(_cursor.getCount());
      // The cursor starts before the first row, so each row is visited exactly once.
      while (_cursor.moveToNext()) {
        final PushCircleOriginModel _item;
        final java.lang.String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final java.lang.String _tmpAvailableTime;
        _tmpAvailableTime = _cursor.getString(_cursorIndexOfAvailableTime);
        final java.lang.String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final List<OriginResource> _tmpFiles;
        final java.lang.String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFiles);
        // The files column holds one string per row, and __originConverter turns it into the
        // OriginResource list.
        _tmpFiles = __originConverter.stringToObject(_tmp);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final java.lang.String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        final java.lang.String _tmpCreateUserId;
        _tmpCreateUserId = _cursor.getString(_cursorIndexOfCreateUserId);
        // The argument order must match the PushCircleOriginModel constructor. Swapping two String
        // columns here would compile without error but produce wrong values.
        _item = new PushCircleOriginModel(_tmpId,_tmpAvailableTime,_tmpContent,_tmpFiles,_tmpType,_tmpCreatedAt,_tmpCreateUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block closes the cursor and returns the statement to Room's pool, even when a
      // column lookup throws. The statement must not be used after this point.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<RecommendationModel>> getRecommend() {
    // Only rows with remove=0 are returned, so setRemove on these items is always false.
    final String _sql = "SELECT * FROM t_recommendation_model WHERE remove=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing is read from the database until subscription. Because the statement is built here,
    // the SQL and any bound values are fixed when this method is called.
    return RxRoom.createSingle(new Callable<List<RecommendationModel>>() {
      @Override
      public List<RecommendationModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These names must match the columns of t_recommendation_model, including the five user
          // columns stored in the same row.
          final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "key_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "if_contact");
          final int _cursorIndexOfFriendCount = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_count");
          final int _cursorIndexOfRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "remove");
          final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePic");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final List<RecommendationModel> _result = new ArrayList<RecommendationModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecommendationUserModel _tmpUser;
            // The embedded user is null only when all five of its columns are NULL. If even one of
            // them is set, a RecommendationUserModel is built and the other fields are left null.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfNickname) && _cursor.isNull(_cursorIndexOfProfilePic) && _cursor.isNull(_cursorIndexOfGender))) {
              final java.lang.String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final java.lang.String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              final java.lang.String _tmpNickname;
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
              final java.lang.String _tmpProfilePic;
              _tmpProfilePic = _cursor.getString(_cursorIndexOfProfilePic);
              final java.lang.String _tmpGender;
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
              _tmpUser = new RecommendationUserModel(_tmpId,_tmpUserId,_tmpNickname,_tmpProfilePic,_tmpGender);
            }  else  {
              _tmpUser = null;
            }
            final RecommendationModel _item;
            // Unlike PushCircleOriginModel, this model is filled through setters after a
            // no-argument constructor.
            _item = new RecommendationModel();
            final int _tmpKeyId;
            _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
            _item.setKeyId(_tmpKeyId);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final boolean _tmpIf_contact;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIfContact);
            // The flag is stored as an integer and any nonzero value counts as true, so 1 and 2
            // both give true and 0 gives false.
            _tmpIf_contact = _tmp != 0;
            _item.setIf_contact(_tmpIf_contact);
            final int _tmpFriend_count;
            _tmpFriend_count = _cursor.getInt(_cursorIndexOfFriendCount);
            _item.setFriend_count(_tmpFriend_count);
            final boolean _tmpRemove;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRemove);
            // Uses the same integer-to-boolean rule as if_contact: 0 gives false, anything else
            // gives true.
            _tmpRemove = _tmp_1 != 0;
            _item.setRemove(_tmpRemove);
            final String _tmpExt;
            _tmpExt = _cursor.getString(_cursorIndexOfExt);
            _item.setExt(_tmpExt);
            // The user is attached last. It was decoded first from the same cursor row and may be
            // null.
            _item.setUser(_tmpUser);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must stay usable for the next
          // subscription.
          _cursor.close();
        }
      }

      // The statement is released only when this Callable is garbage collected, not in the finally
      // block. RxRoom.createSingle may run call() once per subscription, and every run reuses the
      // same bound statement, so releasing it after the first run would break later subscribers.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<RecommendationModel>> getRecommendAdded() {
    // The status comparison against 'added' is exact and case-sensitive under SQLite's default
    // collation, so a value such as 'Added' is not returned.
    final String _sql = "SELECT * FROM t_recommendation_model WHERE remove=0 AND status= 'added'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<RecommendationModel>>() {
      @Override
      public List<RecommendationModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "key_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "if_contact");
          final int _cursorIndexOfFriendCount = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_count");
          final int _cursorIndexOfRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "remove");
          final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePic");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final List<RecommendationModel> _result = new ArrayList<RecommendationModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecommendationUserModel _tmpUser;
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfNickname) && _cursor.isNull(_cursorIndexOfProfilePic) && _cursor.isNull(_cursorIndexOfGender))) {
              final java.lang.String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final java.lang.String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              final java.lang.String _tmpNickname;
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
              final java.lang.String _tmpProfilePic;
              _tmpProfilePic = _cursor.getString(_cursorIndexOfProfilePic);
              final java.lang.String _tmpGender;
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
              _tmpUser = new RecommendationUserModel(_tmpId,_tmpUserId,_tmpNickname,_tmpProfilePic,_tmpGender);
            }  else  {
              _tmpUser = null;
            }
            final RecommendationModel _item;
            _item = new RecommendationModel();
            final int _tmpKeyId;
            _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
            _item.setKeyId(_tmpKeyId);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final boolean _tmpIf_contact;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIfContact);
            _tmpIf_contact = _tmp != 0;
            _item.setIf_contact(_tmpIf_contact);
            final int _tmpFriend_count;
            _tmpFriend_count = _cursor.getInt(_cursorIndexOfFriendCount);
            _item.setFriend_count(_tmpFriend_count);
            final boolean _tmpRemove;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRemove);
            _tmpRemove = _tmp_1 != 0;
            _item.setRemove(_tmpRemove);
            final String _tmpExt;
            _tmpExt = _cursor.getString(_cursorIndexOfExt);
            _item.setExt(_tmpExt);
            _item.setUser(_tmpUser);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only on garbage collection, for the same re-subscription reason as in
      // getRecommend.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<RecommendationModel> getRecommendById(String contactId) {
    // Matches on the id column of the embedded user, not on key_id, and skips rows marked removed.
    final String _sql = "SELECT * FROM t_recommendation_model WHERE remove=0 AND t_recommendation_model.id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite parameter indexes start at 1, not 0.
    int _argIndex = 1;
    // A null contactId binds SQL NULL. Since "id = NULL" never matches, the Single then always
    // fails with EmptyResultSetException.
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    return RxRoom.createSingle(new Callable<RecommendationModel>() {
      @Override
      public RecommendationModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "key_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "if_contact");
          final int _cursorIndexOfFriendCount = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_count");
          final int _cursorIndexOfRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "remove");
          final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePic");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final RecommendationModel _result;
          // Only the first row is read. If several rows share the same id, the extra rows are
          // ignored and which one comes first is not fixed by the query.
          if(_cursor.moveToFirst()) {
            final RecommendationUserModel _tmpUser;
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfNickname) && _cursor.isNull(_cursorIndexOfProfilePic) && _cursor.isNull(_cursorIndexOfGender))) {
              final java.lang.String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final java.lang.String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              final java.lang.String _tmpNickname;
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
              final java.lang.String _tmpProfilePic;
              _tmpProfilePic = _cursor.getString(_cursorIndexOfProfilePic);
              final java.lang.String _tmpGender;
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
              _tmpUser = new RecommendationUserModel(_tmpId,_tmpUserId,_tmpNickname,_tmpProfilePic,_tmpGender);
            }  else  {
              _tmpUser = null;
            }
            _result = new RecommendationModel();
            final int _tmpKeyId;
            _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
            _result.setKeyId(_tmpKeyId);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final boolean _tmpIf_contact;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIfContact);
            _tmpIf_contact = _tmp != 0;
            _result.setIf_contact(_tmpIf_contact);
            final int _tmpFriend_count;
            _tmpFriend_count = _cursor.getInt(_cursorIndexOfFriendCount);
            _result.setFriend_count(_tmpFriend_count);
            final boolean _tmpRemove;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRemove);
            _tmpRemove = _tmp_1 != 0;
            _result.setRemove(_tmpRemove);
            final String _tmpExt;
            _tmpExt = _cursor.getString(_cursorIndexOfExt);
            _result.setExt(_tmpExt);
            _result.setUser(_tmpUser);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing row is reported through onError as
          // EmptyResultSetException. Subscribers must handle that error instead of checking for
          // null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Kept alive past call() so the bound contactId stays available to every subscription.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<RecommendationModel>> getRecommendRemove() {
    // Returns only rows flagged as removed, so setRemove is true on every item produced here.
    final String _sql = "SELECT * FROM t_recommendation_model WHERE remove=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<RecommendationModel>>() {
      @Override
      public List<RecommendationModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "key_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "if_contact");
          final int _cursorIndexOfFriendCount = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_count");
          final int _cursorIndexOfRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "remove");
          final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePic");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final List<RecommendationModel> _result = new ArrayList<RecommendationModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecommendationUserModel _tmpUser;
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfNickname) && _cursor.isNull(_cursorIndexOfProfilePic) && _cursor.isNull(_cursorIndexOfGender))) {
              final java.lang.String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final java.lang.String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              final java.lang.String _tmpNickname;
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
              final java.lang.String _tmpProfilePic;
              _tmpProfilePic = _cursor.getString(_cursorIndexOfProfilePic);
              final java.lang.String _tmpGender;
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
              _tmpUser = new RecommendationUserModel(_tmpId,_tmpUserId,_tmpNickname,_tmpProfilePic,_tmpGender);
            }  else  {
              _tmpUser = null;
            }
            final RecommendationModel _item;
            _item = new RecommendationModel();
            final int _tmpKeyId;
            _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
            _item.setKeyId(_tmpKeyId);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final boolean _tmpIf_contact;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIfContact);
            _tmpIf_contact = _tmp != 0;
            _item.setIf_contact(_tmpIf_contact);
            final int _tmpFriend_count;
            _tmpFriend_count = _cursor.getInt(_cursorIndexOfFriendCount);
            _item.setFriend_count(_tmpFriend_count);
            final boolean _tmpRemove;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRemove);
            _tmpRemove = _tmp_1 != 0;
            _item.setRemove(_tmpRemove);
            final String _tmpExt;
            _tmpExt = _cursor.getString(_cursorIndexOfExt);
            _item.setExt(_tmpExt);
            _item.setUser(_tmpUser);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only on garbage collection, so repeated subscriptions can reuse the statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public RecommendationModel getRecommendUserById(String userid) {
    // This is the same query as getRecommendById, but it runs synchronously on the calling thread.
    final String _sql = "SELECT * FROM t_recommendation_model WHERE remove=0 AND t_recommendation_model.id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userid binds SQL NULL, which never matches "id = ?", so the result is null.
    if (userid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userid);
    }
    // This query runs and blocks on the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "key_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "if_contact");
      final int _cursorIndexOfFriendCount = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_count");
      final int _cursorIndexOfRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "remove");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePic");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final RecommendationModel _result;
      if(_cursor.moveToFirst()) {
        final RecommendationUserModel _tmpUser;
        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfNickname) && _cursor.isNull(_cursorIndexOfProfilePic) && _cursor.isNull(_cursorIndexOfGender))) {
          final java.lang.String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final java.lang.String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final java.lang.String _tmpNickname;
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
          final java.lang.String _tmpProfilePic;
          _tmpProfilePic = _cursor.getString(_cursorIndexOfProfilePic);
          final java.lang.String _tmpGender;
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
          _tmpUser = new RecommendationUserModel(_tmpId,_tmpUserId,_tmpNickname,_tmpProfilePic,_tmpGender);
        }  else  {
          _tmpUser = null;
        }
        _result = new RecommendationModel();
        final int _tmpKeyId;
        _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
        _result.setKeyId(_tmpKeyId);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final boolean _tmpIf_contact;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIfContact);
        _tmpIf_contact = _tmp != 0;
        _result.setIf_contact(_tmpIf_contact);
        final int _tmpFriend_count;
        _tmpFriend_count = _cursor.getInt(_cursorIndexOfFriendCount);
        _result.setFriend_count(_tmpFriend_count);
        final boolean _tmpRemove;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRemove);
        _tmpRemove = _tmp_1 != 0;
        _result.setRemove(_tmpRemove);
        final String _tmpExt;
        _tmpExt = _cursor.getString(_cursorIndexOfExt);
        _result.setExt(_tmpExt);
        _result.setUser(_tmpUser);
      } else {
        _result = null;
      }
      // This blocking variant returns null when no row matches, while getRecommendById signals the
      // same case as an error.
      return _result;
    } finally {
      _cursor.close();
      // Releasing here is safe because this method executes the statement exactly once.
      _statement.release();
    }
  }
}
