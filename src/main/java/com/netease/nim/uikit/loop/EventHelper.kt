/*
 * Holds integer keys for app-wide events, with factory methods that wrap a key, a payload and a
 * flag into an EventMessage. Senders pass one of these constants to create, and receivers compare
 * the message key against the same constants, so each event needs a value of its own. Among the
 * constants shown, no two values are equal. The shorter overloads fill in an empty string payload
 * and a flag of -1.
 */
package com.netease.nim.uikit.loop

object EventHelper {
    /**
     * The key identifies the event for receivers. value and flag are passed to EventMessage as
     * given.
     */
    fun create(key: Int, value: Any, flag: Int): EventMessage {
        return EventMessage(key, value, flag)
    }

    /**
     * Same as the three-argument form with the flag fixed at -1.
     */
    fun create(key: Int, value: Any): EventMessage {
        return EventMessage(key, value, -1)
    }

    /**
     * For events that carry only a key. The value is an empty string and the flag is -1.
     */
    fun create(key: Int): EventMessage {
        return EventMessage(key, "", -1)
    }


//APP
    const val APP_BACKGROUND = 521
    /**
     * Background and foreground use the adjacent values 521 and 520, so receivers must match the
     * exact key.
     */
    const val APP_FOREGROUND = 520

    const val FRIEND_ADD= 280
    /**
     * This key is separate from FRIEND_ADD. A receiver that should react to both must check each
     * value.
     */
    const val FRIEND_ADD_1= 4481
    const val FRIEND_REQUEST_ADD= 277
    const val FRIEND_DELETE= 278
    const val FRIEND_REQUEST_REPLY = 279
    const val FRIEND_REQUEST_APPROVE= 293
    const val ADD_FRIEND_SUCCESS = 325
    const val USER_AVATAR_UPDATE= 273
    const val TYPE_CONTACT_CHANGE = 310
    const val TYPE_UPDATE_GROUP_LINK = 312
    /**
     * 311 falls between the two contact keys above, so the numeric order does not follow the order
     * of declaration.
     */
    const val TYPE_NEW_DELETE_FRIEND = 311

    const val LOGOUT_APP= 295
    const val MAIN_PAGE_SELECTED = 296

    const val SEND_CIRCLE_SUCCESS= 272
    const val CIRCLE_UPDATE= 281
    /*****************************************************************************
     * 帖子详情
     ******************************************************************************/
    const val CIRCLE_DETAIL_DELETE= 274
    const val CIRCLE_DETAIL_LIKE= 275
    const val CIRCLE_DETAIL_COMMENT= 276
    const val CIRCLE_DELETE_SUCCESS= 304
    const val CIRCLE_LIKE_CHANGE= 305
    const val CIRCLE_COMMENT_CHANGE= 306         //评论新增或删除
    const val CANARY_MODE_CHANGE= 307
    const val CIRCLE_COMMENT_EXPAND_STATE= 308  //评论展开与收缩状态
    const val CIRCLE_OWER_LOCK_STATUS = 292
    const val CIRCLE_UNREAD_MESSAGE = 290
    const val CIRCLE_UNREAD_MESSAGE_RESET= 291
    //日历计划
    const val CALENDAR_NEW_EVENT= 313
    const val PUBLIC_CLOSE_ACTIVITY= 384
    /*****************************************************************************
     * 群
     ******************************************************************************/
    const val GROUP_ADD_USER= 288
    const val GROUP_KICK_USER= 289
    const val GROUP_CALL= 368
    /*****************************************************************************
     * 联系人
     ******************************************************************************/
    const val RECEIVE_GROUP_REQUEST_CHANGE= 323
    const val GROUP_MEMBER_REMOVE = 324
    const val GROUP_LIST_TO_MAIN= 294
    const val GROUP_LIST_MINI_PROGRAM= 297
    /*****************************************************************************
     * 日程表
     ******************************************************************************/
    const val CALENDAR_FREFRESH_EVENT= 320
    const val CHAT_CALENDAR_REFRESH_EVENT= 321
    const val RECOMMEND_REFRESH_FORCE= 322

    /*****************************************************************************
     * 视频会议
     ******************************************************************************/

    const val MEETING_START= 327
    /**
     * The meeting keys do not form one contiguous block. They run from 326 to 345 with gaps, then
     * 352 to 356, so receivers should match exact values rather than ranges.
     */
    const val MEETING_END= 328
    const val MUTE= 329 // 禁麦
    const val MUTE_ALL= 337 // 全体禁言
    const val UNMUTE= 336  //解除禁麦
    const val UNMUTE_ALL= 338   //全体解除禁言
    const val CALL= 339  // 点名
    const val CALL_ALL= 340 // 全体点名
    const val ADD_PARTICIPANT= 341 // 添加会议成员
    const val KICK_PARTICIPANT= 342 // 踢出会议成员
    const val REMOVE_USER= 345
    const val REMOVE_USERS= 352 // 批量移除用户
    const val REMOVE_ALL_USERS= 355 // 移除全部
    const val UPDATE_ACTION_TEAM_MEMBER_COUNT = 326
    const val ADD_UPDATE_USER= 343  //单个会议成员状态变更更新
    const val ADD_UPDATE_USERS = 344  //批量会议成员状态变更更新
    const val CALL_INVITE = 353 // 打电话

    const val CALL_UPDATE = 354  // 成员列表状态更新

    /**
     * Publishing keys 400 to 402 lead straight into 403 for user info and 404 to 409 for
     * notifications. These blocks share one numeric run, and new keys must avoid all of it.
     */
    const val POST_PUBLIC_CIRCLE= 400
    const val PUBLIC_CIRCLE_OK= 401
    const val PUBLISH_CIRCLE_FINISH= 402
    /*****************************************************************************
     * 用户信息更新
     ******************************************************************************/
    const val UPDATA_USER_INFO_SUCCESS= 403

    /******************************************************************************
     *
     * 位置相关
     *
     * *******************************************************************************/

    const val EVENT_GRANTED_LOCATION= 535
    /**
     * Granted and denied location results use the adjacent keys 535 and 536.
     */
    const val EVENT_DENIED_LOCATION= 536
    const val EVENT_GO_POST_FROM_MSG= 537

    /** 通知相关模块 */
    const val CIRCLE_NOTIFICATION_NEW_LIKE = 404
    const val CIRCLE_NOTIFICATION_NEW_COMMENT = 405
    const val CIRCLE_NOTIFICATION_NEW_FOLLOW = 406
    const val FOLLOW_STATE_CHANGE = 407
    const val CLEAR_PUBLIC_CIRCLE_NOTIFICATION = 408
    const val JUMP_TO_NEWDISCOVER = 409

    //群聊
    const val JUMP_TO_ROOM= 516
    const val JUMP_TO_USER= 518
    const val JUMP_TO_ROOM_DISABLE= 517
    //创建房间成功
    const val CREATE_SUCCESS_CLOSE = 512
    //修改个人资料成功
    const val PROFILE_UPDATE = 515
    const val ROOM_LIST_CREATE_OR_DELETE = 519
    const val EVENT_GET_CIRCLE_ACCOUNT_DATA = 545 //刷新最新数据
    const val EVENT_GET_CAMPUS_SCHOOL_DATA = 546 //刷新最新数据

    const val CHECK_CIRCLE_ACCOUNT= 531 //查看圈号

    const val CIRCLE_NEW_FOLLOWING_POST = 514
    const val CIRCLE_USER_STATUS_UNLOCK = 534
    const val USER_GUIDE_END = 532
    //用户选择加入群号是否成功
    const val JOIN_GROUP_SUCCEED = 529
    const val UPDATE_ROOM_COUNT = 530

    const val SCHOOL_MANAGE_ADD_DELETE = 528
    const val EVENT_SEND_MSG = 533
    const val EVENT_ADMIN_ONLY_MODE = 544
    /**
     * 513 lies inside the 512 to 548 run used by the room, profile and circle keys. Any new key
     * must avoid every value already declared in this object.
     */
    const val CIRCLE_UPDATA_DISCOVER = 513
    //我的圈子，帖子更改
    const val EVENT_ME_CIRCLE_POST_CHANGE = 547
    const val EVENT_ME_CIRCLE_POST_LIKE = 548
    /**
     * Key for the call-end event, kept apart from REMOVE_ALL_USERS so receivers can tell the two
     * events apart.
     */
    const val CALL_END = 356
}
