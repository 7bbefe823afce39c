/*
 * Pairs a command string with its parameters; the companion holds the known command values.
 */
package com.obrino.fennelin.netmodule.model.im

/**
 * Both params and command are non-null types, so each notification must carry a parameters object.
 */
data class NotificationModel(val params: NotificationParamsModel, val command: String) {
    companion object {
        /**
         * The friend, circle and group commands share the "command-N" form, and the numbers jump
         * from 9 to 15.
         */
        const val RECEIVE_ADD_FRIEND_REQUEST = "command-1" // 求加好友
        const val RECEIVE_APPROVE_FRIENDS_REQUEST = "command-2" // 同意好友邀请
        const val RECEIVE_DELETE_FRIEND = "command-3" // 删除好友
        const val RECEIVE_ADD_FRIEND = "command-4"  // 添加好友成功
        const val RECEIVE_CIRCLE_UNREAD_MESSAGE = "command-5" // 朋友圈推送“有新消息”
        const val RECEIVE_CIRCLE_UPDATES = "command-6" //撤销朋友圈未读消息数
        const val RECEIVE_CIRCLE_DELETE_MESSAGE = "command-7" //删除了1个或几个被回复的消息
        const val RECEIVE_FRIEND_REPLY_MESSAGE = "command-8" //点击回复发送消息给朋友
        const val RECEIVE_CANCEL_LINK = "command-9" //点击取消关联某个好友
        const val RECEIVE_GROUP_REQUEST_CHANGE = "command-15" //申请加群，同意申请，自己邀请，
        /**
         * Call commands use plain lowercase words instead of the numbered form.
         */
        const val RECEIVE_TRTC_CALL_INVITE = "call_invite" //远端拨打1v1电话
        const val RECEIVE_TRTC_CALL_UPDATE = "call_update" //电话状态更新
        const val RECEIVE_TRTC_CALL_END = "call_end" //远端挂断1v1电话
        const val CIRCLE_NOTIFICATION_NEW_LIKE = "circle_notification_new_like" // 朋友圈新点赞
        const val CIRCLE_NOTIFICATION_NEW_COMMENT = "circle_notification_new_comment" // 朋友圈新评论
        const val CIRCLE_NOTIFICATION_NEW_FOLLOW = "circle_notification_new_follow" // 朋友圈新关注
        /**
         * Unlike the other circle values, this one is upper case; Kotlin string equality is
         * case-sensitive, so the exact case matters.
         */
        const val CIRCLE_NEW_FOLLOWING_POST = "CIRCLE_NEW_FOLLOWING_POST" // following的人发帖子
    }
}
