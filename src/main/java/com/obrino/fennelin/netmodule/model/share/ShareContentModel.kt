/*
 * Holds a forwarding request that can travel through Java serialization: a shareType string taken
 * from the companion constants, an optional url and title, the target sessions in shareTo,
 * optional media and IM messages, and a numeric forwardType. Each instance fills its own list of
 * allowed types in init, and ifAbleToForward checks shareType against that list.
 */
package com.obrino.fennelin.netmodule.model.share

import com.netease.nimlib.sdk.msg.model.IMMessage

import java.io.Serializable

data class ShareContentModel(
    /*
     *    forward类型
     */
        var shareType: String,
        var shareUrl: String?,
        var shareTitle: String?,
    /*
     * 目标对象
     */
        var shareTo: MutableList<ShareObjectModel>,
    /*
    * 媒体相关信息
    */
        var media: List<ShareMediaModel>?,
        var forwardMessage: List<IMMessage>?,
        var forwardType: Int = 0
) : Serializable {

    companion object {
        const val MAX_FORWARD_COUNT = 9

        /**
         * shareType
         */
        const val SHARE_TYPE_FORWARD_TEXT = "forward_text"
        const val SHARE_TYPE_FORWARD_IMAGE = "forward_image"
        const val SHARE_TYPE_FORWARD_VIDEO = "forward_video"
        const val SHARE_TYPE_FORWARD_PASTER = "forward_paster"
        const val SHARE_TYPE_FORWARD_FILE = "forward_file"
        const val SHARE_TYPE_FORWARD_LINK = "forward_link"
        /**
         * This type is not added to shareTypeList, so ifAbleToForward returns false for
         * "loopLink".
         */
        const val SHARE_TYPE_LOOP_LINK = "loopLink"
        const val SHARE_TYPE_MESSAGE_PACK = "forward_message_pack"
        const val SHARE_TYPE_FORWARD_COMBINE = "forward_combine"
        const val SHARE_TYPE_FORWARD_LOCATION = "forward_location"
        const val SHARE_TYPE_FORWARD_CALENDAR = "forward_calendar"
        const val SHARE_TYPE_FORWARD_POST = "forward_circle_post"

        const val TYPE_COMBINE_FORWARD = 99
        const val MEDIA_TYPE_TEXT = 12
        const val MEDIA_TYPE_IMAGE = 10
        const val MEDIA_TYPE_VIDEO = 11
        const val MEDIA_TYPE_MULTI_IMAGE = 13
    }

    // 是否可以转发
    fun ifAbleToForward(): Boolean {
        // The check is an exact, case-sensitive string match: "forward_text" gives true, while
        // "Forward_Text" or an unlisted type gives false.
        return shareTypeList.contains(this.shareType)
    }

    /**
     * This field is not a constructor parameter, so equals, hashCode and copy ignore it. Each new
     * instance, including one made by copy, rebuilds it in init.
     */
    private val shareTypeList: ArrayList<String> = ArrayList()

    /**
     * This block runs after the shareTypeList initializer above, because Kotlin runs initializers
     * in the order they appear in the source, and it adds eleven types.
     */
    init {
        shareTypeList.add(SHARE_TYPE_FORWARD_TEXT)
        shareTypeList.add(SHARE_TYPE_FORWARD_IMAGE)
        shareTypeList.add(SHARE_TYPE_FORWARD_VIDEO)
        shareTypeList.add(SHARE_TYPE_FORWARD_PASTER)
        shareTypeList.add(SHARE_TYPE_FORWARD_FILE)
        shareTypeList.add(SHARE_TYPE_FORWARD_LINK)
        shareTypeList.add(SHARE_TYPE_MESSAGE_PACK)
        shareTypeList.add(SHARE_TYPE_FORWARD_COMBINE)
        shareTypeList.add(SHARE_TYPE_FORWARD_LOCATION)
        shareTypeList.add(SHARE_TYPE_FORWARD_CALENDAR)
        shareTypeList.add(SHARE_TYPE_FORWARD_POST)
    }

}
