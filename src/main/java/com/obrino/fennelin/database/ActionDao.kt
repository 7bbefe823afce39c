/*
 * Provides the Room data-access interface for one user's database. It holds queries, inserts,
 * updates and deletes over friends, friend requests, circle posts and their deferred pushes, team
 * info and members, chat messages kept for search, and recommendations. Room generates the
 * implementation from the annotations. The three methods with bodies only chain generated calls in
 * a fixed order, with no surrounding transaction. The return type sets how results arrive:
 * Observable re-emits after writes to the queried table, Single fails when no row matches a
 * single-entity query, Maybe completes empty instead, and plain types run synchronously on the
 * caller's thread.
 */
package com.obrino.fennelin.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Update

import com.obrino.fennelin.database.model.FriendRequestResultModel
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.database.model.circle.CircleModel
import com.obrino.fennelin.database.model.circle.PushCircleOriginModel
import com.obrino.fennelin.database.model.contact.RecommendationModel
import com.obrino.fennelin.database.model.search.ItemTeamMemberModel
import com.obrino.fennelin.database.model.search.SearchItemChatMsgModel
import com.obrino.fennelin.database.model.search.SearchItemTeamModel
import com.obrino.fennelin.database.model.search.SearchMsgTimeModel

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface ActionDao {

    /**
     * Being an Observable, this list is emitted again after any write to the friend table. Unlike
     * the next query, it returns rows with either reverse value. Pinned rows come first, then
     * newest updateTime, with Id breaking ties.
     */
    @Query("select * from friend ORDER BY isTop DESC, updateTime DESC,Id DESC")
    fun queryFriendsList(): Observable<List<FriendsModel>>
    @Query("select * from friend where reverse=0 ORDER BY isTop DESC, updateTime DESC,Id DESC")
    fun queryFriendsListSinge(): Single<List<FriendsModel>>

    /**
     * Only the id list and reverse=0 filter rows here; the query orders them the same way as the
     * full list.
     */
    @Query("select * from friend where reverse=0 and user_id IN(:id) ORDER BY isTop DESC, updateTime DESC,Id DESC")
    fun queryFriendsListSingeNoOwer( owerId: String, id: List<String>): Single<List<FriendsModel>>

    /**
     * Errors with an empty-result failure when no reverse=0 row has this user_id; use the Maybe
     * variant where absence is normal.
     */
    @Query("select * from friend where reverse=0 and user_id=:friendsId")
    fun queryFriendById(friendsId: String): Single<FriendsModel>

    /**
     * Completes without a value instead of failing when no matching row exists.
     */
    @Query("select * from friend where reverse=0 and user_id=:friendId")
    fun queryFriendByIdMaybeEmpty(friendId: String): Maybe<FriendsModel>

    /**
     * Updates every row with this user_id, whatever its reverse value.
     */
    @Query(value = "UPDATE friend SET avatar = :avatar WHERE user_id = :id ")
    fun updateFriendAvatar(id: String, avatar: String)

    /**
     * The caller supplies the LIKE wildcards, so "%ann%" matches a nickname "Joanna". This search
     * reads reverse=1 rows, while the paged search below reads reverse=0 rows.
     */
    @Query("select * from friend where (nickname like :searchWords or friend_nickname like :searchWords) and reverse=1 ")
    fun queryFriendBySearch(searchWords: String): Observable<List<FriendsModel>>

    /**
     * SQLite reads "LIMIT a,b" as offset a, count b, so offset 20 with pageSize 10 returns at most
     * the 21st to 30th matching rows.
     */
    @Query("select * from friend where (nickname like :searchWords or friend_nickname like :searchWords) and reverse=0 LIMIT:offset,:pageSize")
    fun queryFriendBySearchLimit(searchWords: String, offset: Int,pageSize: Int): Single<List<FriendsModel>>

    /**
     * 需要根据 reverse区分是否互相好友
     */
    @Query("select * from friend where reverse=0 and user_id IN(:userIds) ORDER BY isTop DESC, updateTime DESC,Id DESC")
    fun queryFriendsByIds(userIds: Array<String>): Observable<List<FriendsModel>>

    /**
     * This is the reverse=1 counterpart of queryFriendsByIds, with the same ordering.
     */
    @Query("select * from friend where reverse=1 and user_id IN(:userIds) ORDER BY isTop DESC, updateTime DESC,Id DESC")
    fun queryFriendsByIdsAndRevers(userIds: Array<String>): Observable<List<FriendsModel>>

    /**
     * Only reverse=1 rows are touched. Passing false makes them visible to the reverse=0 queries,
     * and Room binds the Boolean as 0 or 1.
     */
    @Query(value = "UPDATE friend SET reverse = :revers WHERE user_id = :userId and reverse=1 ")
    fun reversFriend(userId: String, revers: Boolean)

    /**
     * Leaves any reverse=1 row for the same user unchanged.
     */
    @Query(value = "UPDATE friend SET nickname = :nickName WHERE user_id = :id and reverse=0 ")
    fun updateFriendNickName(id: String, nickName: String)

    /**
     * Despite the name, this is an insert. REPLACE removes any row with the same primary key and
     * then inserts this one.
     */
    @Insert(onConflict = REPLACE)
    fun updateFriendInto(friendsModel: FriendsModel)

    /**
     * REPLACE applies to each element on its own, so list entries sharing a key leave only the
     * last one.
     */
    @Insert(onConflict = REPLACE)
    fun addFriendsList(model: List<FriendsModel>)

    @Delete
    fun deleteContact(friendsModel: FriendsModel)

    @Delete
    fun deleteContacts(friendsModel: List<FriendsModel>)

    /**
     * Removes only the reverse=0 row, so a reverse=1 row for the same user stays.
     */
    @Query("delete from friend where user_id = :userId and reverse=0 ")
    fun deleteFriend(userId: String)

    ////申请数据
    @Query("select * from friendRequest where isExitGroup=0 ORDER BY requestTime DESC")
    fun queryAllFriendRequest(): Observable<List<FriendRequestResultModel>>

    /// 通过 nickname 模糊查询 symbol isExitGroup 未退群的 队列中的记录
    @Query(
        "select * from friendRequest where " +
                "symbol = 1 and " +
                "isExitGroup = 0 and " +
                "(nickname like :nickname OR username like :nickname ) " +
                "ORDER BY requestTime DESC"
    )
    /**
     * The one pattern is checked against both nickname and username, so "%li%" finds a hit in
     * either column.
     */
    fun searchFriendRequestByNickname(nickname: String): Observable<List<FriendRequestResultModel>>

    @Query("SELECT * FROM friendRequest WHERE" +
            " requestId=:requestId ORDER BY requestTime DESC")
    /**
     * The Observable re-queries and emits again whenever the friendRequest table changes.
     */
    fun queryFriendRequestByRequestId(requestId:String):Observable<FriendRequestResultModel>

    @Insert(onConflict = REPLACE)
    fun insertFriendRequest(model: FriendRequestResultModel)

    /**
     * This list overload uses the same REPLACE rule per element as the single-row insert above.
     */
    @Insert(onConflict = REPLACE)
    fun insertFriendRequest(model: List<FriendRequestResultModel>)

    /**
     * 根据　用户id 查询好友申请记录
     */
    @Query("SELECT * FROM friendRequest WHERE userId=:userId ORDER BY requestTime DESC")
    fun queryFriendRequestById(userId: String): Single<FriendRequestResultModel>

    /**
     * Clears every friend request regardless of isExitGroup.
     */
    @Query("delete from friendRequest")
    fun deleteAllFriendRequest()

    /**
     * Clears friend rows of both reverse values.
     */
    @Query("delete from friend")
    fun deleteAllFriends()

    /**
     * The second argument is compared with isDeleting and the third with isSubmitting, so pass the
     * values in that column order.
     */
    @Query("DELETE FROM circle WHERE createUserId=:createUserId AND isDeleting=:isSubmitting AND isSubmitting=:operating ")
    fun deleteAllCircles(createUserId: String, isSubmitting: Boolean, operating: Boolean)

    @Query("DELETE FROM circle WHERE createUserId=:createUserId AND userId=:circleUserId")
    fun deleteCircle(createUserId: String, circleUserId: String)

    /**
     * deleteCircle has three overloads: by creator and user, by circleId, and by entity primary
     * key.
     */
    @Query("DELETE FROM circle WHERE circleId=:circleId ")
    fun deleteCircle(circleId: String)

    @Query("select * from circle where createUserId=:createUserId AND isDeleting=:isDeleting ORDER BY time DESC")
    fun queryAllCircle(createUserId: String, isDeleting: Boolean): Observable<List<CircleModel>>

    /**
     * The first LIMIT value is a row offset, not a page index; pageNo 20 with pageSize 10 returns
     * the 21st to 30th newest rows.
     */
    @Query("SELECT * FROM circle WHERE createUserId=:createUserId AND isDeleting=:isDeleting ORDER BY time DESC LIMIT:pageNo,:pageSize")
    fun queryAllCircle(createUserId: String, isDeleting: Boolean,pageNo:Int, pageSize:Int): Observable<List<CircleModel>>

    /**
     * Returns the list directly and blocks the calling thread, which the database builder allows
     * even on the main thread.
     */
    @Query("SELECT * FROM circle WHERE createUserId=:createUserId AND isDeleting =:isDeleting ORDER BY time DESC")
    fun getAllCircle(createUserId: String, isDeleting: Boolean):List<CircleModel>

    /**
     * A row matches when isSubmitting equals the flag, or when submitState is 2 regardless of that
     * flag.
     */
    @Query("SELECT * FROM circle WHERE createUserId=:createUserId AND isDeleting =:isDeleting AND (isSubmitting=:isSubmitting OR submitState=2 )")
    fun getCirclePushing(createUserId: String, isDeleting: Boolean,isSubmitting:Boolean):List<CircleModel>

    /**
     * Fails when no row matches all three conditions; queryCircleMaybe below completes empty
     * instead.
     */
    @Query("SELECT * FROM circle WHERE createUserId=:createUserId AND circleId=:circleId AND isDeleting =:isDeleting ")
    fun queryCircle(createUserId: String,circleId:String,isDeleting: Boolean): Single<CircleModel>

    @Query("SELECT * FROM circle WHERE createUserId=:createUserId AND circleId=:circleId AND isDeleting =:isDeleting ")
    fun queryCircleMaybe(createUserId: String,circleId:String,isDeleting: Boolean): Maybe<CircleModel>

    @Query("SELECT * FROM circle WHERE createUserId=:createUserId AND (pId=:pushId) ")
    fun queryLocalCircleByPushId(createUserId: String,pushId:String): Single<CircleModel>

    /**
     * One id is checked against both localId and circleId, so the row is found under either
     * identifier.
     */
    @Query("SELECT * FROM circle WHERE createUserId=:createUserId AND (localId=:id OR circleId =:id) ")
    fun queryLocalCircleByTempId(createUserId: String,id:String): Single<CircleModel>

    @Query("UPDATE circle Set isDeleting=:isDeleting WHERE circleId=:circleId")
    fun updateCircle(circleId: String, isDeleting: Boolean)

    /**
     * A row is removed only when its localId equals tempId and differs from its circleId; a row
     * holding the same value in both columns stays.
     */
    @Query("DELETE FROM circle WHERE localId=:tempId AND localId!=circleId ")
    fun deleteCircleByTempId(tempId: String)

    @Insert(onConflict = REPLACE)
    fun addCircles(model:List<CircleModel>)

    @Insert(onConflict = REPLACE)
    fun addCircle(model:CircleModel)

    @Delete
    fun deleteCircle(model: CircleModel)

    /**
     * 创建‘爬楼’留到下次的任务
     */
    @Insert(onConflict = REPLACE)
    fun addStayPush(model:PushCircleOriginModel)

    /**
     * Deletes the deferred push rows with this pushId from stayPush.
     */
    @Query("DELETE FROM stayPush WHERE pushId=:pushId")
    fun deleteStayPush(pushId:String)

    /**
     * Synchronous read of every deferred push row, with no ordering.
     */
    @Query("SELECT * FROM stayPush")
    fun getAllStayPush():List<PushCircleOriginModel>

    // 获取群成员信息
    @Insert(onConflict = REPLACE)
    fun insertTeamMemberInfo(model: ItemTeamMemberModel)
    /**
     * Each member row is inserted with REPLACE on its own primary key.
     */
    @Insert(onConflict = REPLACE)
    fun insertTeamMemberList(list: List<ItemTeamMemberModel>)
    /**
     * This runs the same statement as removeTeamMember below.
     */
    @Query("DELETE FROM team_member_list WHERE teamId =:tid")
    fun cleanTeamMember(tid: String)

    /// 通过 nickname 查询 群成员
    @Query("SELECT * FROM team_member_list WHERE" +
            " (nickname like :searchWords or userId like :searchWords ) " +
            "ORDER BY joinTime LIMIT :count")
    /**
     * Matches nickname or userId with one caller-built pattern, then keeps the first count rows by
     * ascending joinTime.
     */
    fun queryTeamMemberInfoLimit(searchWords:String,count:Int): Single<List<ItemTeamMemberModel>>

    /**
     * 根据 群id 删除其下面 所有的 群成员
     */
    @Query("DELETE FROM team_member_list WHERE teamId =:tid")
    fun removeTeamMember(tid: String)

    /// 根据 群成员 id 删除 一个 群成员
    @Query("DELETE FROM team_member_list WHERE teamId =:tid and userId =:userId")
    fun delTeamMember(tid: String, userId: String)
    ///更新群成员信息中的 群成员昵称
    @Query("UPDATE team_member_list SET nickname =:name WHERE teamId=:teamId AND userId=:account")
    fun updateTeamMemberInfo(name: String, teamId: String, account: String)
    /**
     * Issues one UPDATE per element, outside any transaction, so a failure partway keeps the
     * updates already made.
     */
    fun updateNickNameTeamMemberList(list: List<ItemTeamMemberModel>) {
        list.forEach {
            // The !! throws NullPointerException for an element whose nickname is null, and the
            // updates after it are skipped.
            updateTeamMemberInfo(it.nickname!!, it.teamId, it.userId)
        }
    }

    // 获取群信息
    @Insert(onConflict = REPLACE)
    fun insertTeamList(list: List<SearchItemTeamModel>)
    /**
     * Single-row counterpart of insertTeamList, with the same REPLACE rule.
     */
    @Insert(onConflict = REPLACE)
    fun insertTeamInfo(model: SearchItemTeamModel)

    /// 通过 群icon 或 群name 查询 群信息
    @Query("SELECT * FROM team_info_list WHERE (icon =:searchWords or name like :searchWords) ORDER BY createTime LIMIT :count")
    fun queryTeamInfoLimit2(searchWords:String,count:Int): Single<List<SearchItemTeamModel>>

    /// 通过 群teamId 查询 群信息
    @Query("SELECT * FROM team_info_list WHERE teamId =:teamId  ORDER BY createTime")
    fun queryTeamInfo(teamId:String): Single<SearchItemTeamModel>

    /// 通过 群name 查询 群信息
    @Query("SELECT * FROM team_info_list WHERE name like :searchWords  ORDER BY createTime LIMIT :offset,:pageSize")
    fun queryTeamInfoLimit(searchWords:String,offset:Int,pageSize:Int): Single<List<SearchItemTeamModel>>

    /**
     * 根据群id删除群信息
     */
    @Query("DELETE FROM team_info_list WHERE teamId =:tid")
    fun removeTeam(tid: String)

 /**
 * 退群 根据 群id 删除 群信息和群成员
 */
fun removeTeamInfo(teamId:String){
    // The team row is deleted before its members; the two statements are separate, so a failure in
    // the second leaves member rows behind.
    removeTeam(teamId)
    removeTeamMember(teamId)
}

    /**
     * Sets inGroup on the single team row for this teamId, leaving its member rows as they are.
     */
    @Query("UPDATE team_info_list Set inGroup =:inGroup WHERE teamId =:teamId")
    fun updateTeamExist(inGroup: Int, teamId: String)

    /// 通过 teamId (群id) 更新其群昵称
    @Query("UPDATE team_info_list Set nickname=:name WHERE teamId =:teamId")
    fun updateTeamInfo(name: String, teamId: String)

    //////////////////////////聊天数据//////////////////////////////

    /**
     * 先查询 是否 存在 记录
     */
    @Query("SELECT * FROM chat_msg_time WHERE contactId=:contactId")
    fun queryChatTime(contactId: String): Single<SearchMsgTimeModel>

    /**
     * 新增 msgTime
     */
    @Insert(onConflict = REPLACE)
    fun insertChatTime(model: SearchMsgTimeModel)
    /**
     * 根据 contactId msgTime 删除 聊天 时间
     */
    @Query("DELETE FROM chat_msg_time WHERE contactId =:contactId")
    fun delChatTime(contactId: String)


    /**
     * 新增 聊天记录
     */
    @Insert(onConflict = REPLACE)
    fun insertChatMsg(model: SearchItemChatMsgModel)
    /**
     * List overload of insertChatMsg; each message replaces any row with the same primary key.
     */
    @Insert(onConflict = REPLACE)
    fun insertChatMsgList(list: List<SearchItemChatMsgModel>)

    /**
     * 根据 消息id 删除 聊天 记录
     */
    @Query("DELETE FROM chat_msg_list WHERE msgId =:msgId")
    fun delChatMsg(msgId: String)

    ///////////////////查询当前 本地聊天记录中的第一条未读信息的 消息id//////////////////////
    @Query("select msgId from chat_msg_list where read=0 AND direct=1 AND contactId=:contactId ORDER BY time LIMIT 1")
     fun queryFirstUnreadMsg(contactId: String): Single<String>


    ///////////查询所有聊天记录
    @Query("SELECT * FROM chat_msg_list WHERE  content LIKE :keys   ORDER BY time DESC LIMIT :pageSize")
    fun queryChatMsg(keys: String, offset: Int,pageSize: Int=-1): Single<List<SearchItemChatMsgModel>>

    /**
     * 根据 contactId 查询 本地 聊天记录
     */
    @Query("SELECT * FROM chat_msg_list WHERE contactId = :contactId ORDER BY time DESC")
    fun queryChatAllMsg(contactId: String, offset: Int,max:Int=-1): Single<List<SearchItemChatMsgModel>>

    /**
     * 根据 查询 本地 聊天记录中的图片和视频
     */
    @Query("SELECT * FROM chat_msg_list WHERE contactId = :contactId AND (type = 4 OR type = 5) ORDER BY time DESC")
    fun queryChatImageVideoMsg(contactId: String, offset: Int=0,max:Int=-1): Single<List<SearchItemChatMsgModel>>

    /**
     * Same shape as queryChatImageVideoMsg, but filters on one type value passed in by the caller.
     */
    @Query("SELECT * FROM chat_msg_list WHERE contactId = :contactId AND type = :type ORDER BY time DESC")
    fun queryChatOtherMsg(contactId: String,type:Int, offset: Int,max:Int=-1): Single<List<SearchItemChatMsgModel>>

    /**
     * 根据 contactId msgTime 删除 聊天 记录
     */
    @Query("DELETE FROM chat_msg_list WHERE contactId =:contactId")
    fun delChatMsgByContact(contactId: String)

    /**
     * 根据 contactId 和 关键字 统计 聊天 记录数
     */
    @Query("SELECT COUNT(*) from chat_msg_list  WHERE contactId = :contactId " +
            "AND content like :keys")
    /**
     * COUNT(*) always yields one row, so this emits 0 rather than failing when nothing matches.
     */
    fun queryChatContactCount(contactId: String,keys: String): Single<Int>
    /**
     * 根据 键盘文字内容 查询 本地 聊天记录
     */
    @Query("SELECT * FROM chat_msg_list WHERE contactId = :contactId " +
            "AND content like :keys ORDER BY time DESC LIMIT :offset,:pageSize")
    /**
     * SQLite treats a negative LIMIT as no limit, so the default pageSize of -1 returns every
     * match after offset.
     */
    fun queryChatContactMsg(contactId: String,keys: String, offset: Int=0,pageSize: Int=-1): Single<List<SearchItemChatMsgModel>>

    @Query("SELECT * FROM chat_msg_list WHERE " +
            "content like :keys AND         " +
            "contactId = :contactId AND     " +
            "msgType = :msgType ORDER BY time DESC LIMIT :offset,:max"
               )
    /**
     * Filters on the msgType column, which the queries above do not use; the default max of -1
     * again means no row limit.
     */
    fun searchChatTypeMsg(
        keys:String,contactId: String,msgType:Int,
        offset: Int, max: Int=-1
    ): Single<List<SearchItemChatMsgModel>>

    @Query("SELECT * FROM chat_msg_list WHERE " +
            "content like :keys AND         " +
            "contactId = :contactId  ORDER BY time DESC LIMIT :offset,:max"
    )
    /**
     * Same as searchChatTypeMsg without the msgType filter.
     */
    fun searchChatAllMsg(
        keys:String,contactId: String,
        offset: Int, max: Int=-1
    ): Single<List<SearchItemChatMsgModel>>

    ///////////////////推荐相关
    /**
     * 清空并重新写入推荐数据
     */
    fun refreshRecommendAll(models: List<RecommendationModel>){
        // The delete runs first, so rows missing from models disappear; if the insert then throws,
        // the table is left empty.
        delRecommendAll()
        insertRecommendAll(models)
    }

    @Insert(onConflict = REPLACE)
    fun insertRecommendAll(models: List<RecommendationModel>)

    /**
     * Sets removeType on one row. The three getters at the end split rows by removeType values 0,
     * 1 and 2.
     */
    @Query("UPDATE RecommendationModel Set removeType = :remove Where id=:keyId")
    fun removeRecommendModel(keyId:Int,remove:Int)

    @Query("DELETE FROM RecommendationModel")
    fun delRecommendAll()

    @Update
    fun updateRecommendModel(model:RecommendationModel)

    @Query("DELETE FROM RecommendationModel Where id=:keyId")
    fun deleteRecommend(keyId:Int)

    /**
     * Runs synchronously on the calling thread; getRecommendById below wraps the same query in a
     * Single.
     */
    @Query("SELECT * FROM RecommendationModel Where id=:id Order by id")
    fun getRecommendUserById(id:String):RecommendationModel

    @Query("SELECT * FROM RecommendationModel Where id=:id Order by id")
    fun getRecommendById(id:String): Single<RecommendationModel>

    @Query("SELECT * FROM RecommendationModel Where removeType=0 Order by id")
    fun getRecommend():Single<List<RecommendationModel>>

    @Query("SELECT * FROM RecommendationModel Where removeType=1 Order by id")
    fun getRecommendAdded():Single<List<RecommendationModel>>

    @Query("SELECT * FROM RecommendationModel Where removeType=2 Order by id")
    fun getRecommendRemove():Single<List<RecommendationModel>>

}
