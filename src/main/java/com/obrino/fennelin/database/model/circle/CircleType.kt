/*
 * Shared integer codes: post kinds 1 to 4, comment, like and progress states 5 to 16, and
 * send-post kinds that reuse the post kinds.
 */
package com.obrino.fennelin.database.model.circle

object CircleType {
    const val VIDEO = 1
    const val TEXT_IMAGE = 2 //带文字多张图片
    const val TEXT = 3 //只有文字
    const val LINK = 4 //连接

    const val COMMENT_TYPE_SINGLE = 5
    const val COMMENT_TYPE_REPLY = 6
    const val ADD_LIKE = 7
    const val CANCEL_LIKE = 8
    const val ADD_COMMENT = 9
    const val DELETE_COMMENT = 10
    const val LIKE_LIKING = 11
    const val LIKE_UNLIKING = 12

    const val LIKE_NONE = 13
    const val ON_START = 14
    const val ON_COMPLETE = 15
    const val COMMENT_NONE = 16

    const val SINGLE_IMAGE = 1048579

    /**
     * -1 is outside every post kind, so it can mark that no kind was chosen.
     */
    const val SEND_FRIEND_CIRCLE_TYPE_NONE = -1
    const val SEND_FRIEND_CIRCLE_TYPE_VIDEO = VIDEO
    const val SEND_FRIEND_CIRCLE_TYPE_IMAGE = TEXT_IMAGE
    const val SEND_FRIEND_CIRCLE_TYPE_TEXT = TEXT
    const val SEND_FRIEND_CIRCLE_TYPE_LINK = LINK
}
