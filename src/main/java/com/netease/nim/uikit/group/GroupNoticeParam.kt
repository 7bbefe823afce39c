/*
 * Carries a group's notice text, its last updater, the update time and an optional edit permission
 * across Android components as a Parcelable. writeToParcel and Creator.createFromParcel must read
 * and write the fields in the same order, because a Parcel holds values by position and not by
 * name.
 */
package com.netease.nim.uikit.group

import android.os.Parcel
import android.os.Parcelable

data class GroupNoticeParam(
    var sessionId: String, //sessionId
    var groupNotice: String, //群公告
    var groupOperator: String, //更新人
    var noticeUpdateTime: String, //更新时间
    var memberCanUpdateGroupNotice: Boolean?//是否可以更新
) : Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(sessionId)
            writeString(groupNotice)
            writeString(groupOperator)
            writeString(noticeUpdateTime)
            // a leading 1 marks a present value, followed by the value itself
            val canUpdate = memberCanUpdateGroupNotice
            if (canUpdate != null) {
                writeInt(1)
                writeInt(if (canUpdate) 1 else 0)
            } else {
                writeInt(0)
            }
        }
    }

    class Creator : Parcelable.Creator<GroupNoticeParam> {
        override fun createFromParcel(`in`: Parcel): GroupNoticeParam {
            // Strings come back in the order they were written. The nullable Boolean comes back
            // from a flag int followed by a value int: true is written as 1,1, false as 1,0 and
            // null as a single 0, so a 0 flag yields null without reading a second int.
            return GroupNoticeParam(
                sessionId = `in`.readString()!!,
                groupNotice = `in`.readString()!!,
                groupOperator = `in`.readString()!!,
                noticeUpdateTime = `in`.readString()!!,
                memberCanUpdateGroupNotice = if (`in`.readInt() != 0) `in`.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<GroupNoticeParam?> {
            return arrayOfNulls(size);
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator();
    }
}
