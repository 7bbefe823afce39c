/*
 * Holds one group's details and moves them between Android components through a Parcel.
 * writeToParcel writes the ten fields in constructor order, and createFromParcel reads them back
 * in that same order. Adding, removing or reordering a field therefore means changing both methods
 * together. When reading, any null string becomes "" and a null avatar list becomes an empty list.
 */
package com.obrino.fennelin.netmodule.model.im

import android.os.Parcel
import android.os.Parcelable

data class GroupInfoModel(
        val groupName: String,
        val groupNotice: String,
        val qrCode: String,
        val createTime: Long,
        val avatarUrls: List<String>,
        val id: String,
        val members_num: Int = 0,
        val membersNum: Int = 0,
        val noticeOperator: String,
        val noticeUpdatedTime: Long
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupName)
        parcel.writeString(groupNotice)
        parcel.writeString(qrCode)
        parcel.writeLong(createTime)
        // The list is written with its size first, which createStringArrayList reads back into a
        // new ArrayList.
        parcel.writeStringList(avatarUrls)
        parcel.writeString(id)
        parcel.writeInt(members_num)
        parcel.writeInt(membersNum)
        parcel.writeString(noticeOperator)
        parcel.writeLong(noticeUpdatedTime)
    }

    /**
     * Zero means no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupInfoModel> {
        override fun createFromParcel(parcel: Parcel): GroupInfoModel {
            return GroupInfoModel(
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readLong(),
                    parcel.createStringArrayList() ?: emptyList<String>(),
                    parcel.readString() ?: "",
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString() ?: "",
                    parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<GroupInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
