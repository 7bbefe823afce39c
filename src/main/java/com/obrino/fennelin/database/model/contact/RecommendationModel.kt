/*
 * Models one row of a friend-recommendation list, which is either a recommended user with
 * friendship status or a placeholder row whose kind is set by itemType. writeToParcel writes the
 * fields in a fixed order, with the user's fields inline. Creator.createFromParcel reads them back
 * in that same order and hands the user part to RecommendationUserModel.CREATOR. Both booleans are
 * sent as ints. The companion factories build placeholder rows with an all-empty user, zero friend
 * count and empty status, so they match none of the status constants.
 */
package com.obrino.fennelin.database.model.contact

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RecommendationModel(
    var keyId: Int = 0,
    var user: RecommendationUserModel,
    var status: String/*”non_friend”, “request_sending”, “request_sent”, “added”*/,
    @SerializedName("if_contact")
    var if_contact: Boolean = false,
    @SerializedName("friend_count")
    var friend_count: Int,
    var remove: Boolean = false, // true:不显示左滑删除按钮 false：显示
    var itemType: Int = 0,  // 0:推荐 1: 空列表 2:置顶 3: 添加好友头部 4: 可能认识的人头部
    var ext: String? = "" //进行好友请求的时候附加的消息内容
) : Parcelable {
    /**
     * Builds a normal item (itemType 0) with empty strings, zero counts and an empty user.
     */
    constructor() : this(0, RecommendationUserModel("", "", "", "", ""), "", false, 0, false, 0, "")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The field order here must match the argument order in createFromParcel exactly, so
        // changing either side means changing both.
        parcel.writeInt(keyId)
        // the user is written inline, without its class name
        user.writeToParcel(parcel, 0)
        parcel.writeString(status)
        // Booleans are written as 1 or 0; on reading, any non-zero int becomes true.
        parcel.writeInt(if (if_contact) 1 else 0)
        parcel.writeInt(friend_count)
        parcel.writeInt(if (remove) 1 else 0)
        parcel.writeInt(itemType)
        // ext may be null: writeString accepts null and readString gives null back.
        parcel.writeString(ext)
    }

    class Creator : Parcelable.Creator<RecommendationModel> {
        override fun createFromParcel(parcel: Parcel): RecommendationModel {
            // Arguments are positional: keyId, user, status, if_contact, friend_count, remove,
            // itemType, ext. The !! on status throws NullPointerException if a null string is read
            // there.
            return RecommendationModel(
                    parcel.readInt(),
                    RecommendationUserModel.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RecommendationModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val TYPE_FRIEND_ALREADY = "added"
        const val TYPE_REQUEST_SENDING = "request_sending"
        const val TYPE_REQUEST_SENT = "request_sent"
        const val TYPE_NOT_FRIEND = "non_friend"

        const val TYPE_NORMAL_ITEM = 0
        /**
         * This constant is private, so code outside the companion gets empty rows through
         * generateEmptyItem.
         */
        private const val TYPE_EMPTY_ITEM = 1
        const val TYPE_TOP_ITEM = 2
        const val TYPE_ADD_FRIEND_TOP = 3
        const val TYPE_ADD_POST_TOP = 4

        @JvmField
        val CREATOR: Parcelable.Creator<RecommendationModel> = Creator()

        //创建空列表的数据
        fun generateEmptyItem(): RecommendationModel {
            return RecommendationModel(user = RecommendationUserModel("", "", "", "", ""), itemType = TYPE_EMPTY_ITEM, friend_count = 0, status = "")
        }

        //置顶item
        fun generateTopItem(): RecommendationModel {
            return RecommendationModel(user = RecommendationUserModel("", "", "", "", ""), itemType = TYPE_TOP_ITEM, friend_count = 0, status = "")
        }

        //添加好友头部的点击文本item
        fun generateAddTopItem(): RecommendationModel {
            return RecommendationModel(user = RecommendationUserModel("", "", "", "", ""), itemType = TYPE_ADD_FRIEND_TOP, friend_count = 0, status = "")
        }

        //可能认识的人点击头部文本item
        fun generateAddPostItem(): RecommendationModel {
            return RecommendationModel(user = RecommendationUserModel("", "", "", "", ""), itemType = TYPE_ADD_POST_TOP, friend_count = 0, status = "")
        }
    }

}
