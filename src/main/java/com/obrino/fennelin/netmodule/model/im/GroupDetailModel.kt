/*
 * Carries a group's details between Android components by flattening them into a Parcel and
 * rebuilding them from one. writeToParcel writes the fields in a fixed order. The Parcel
 * constructor, reached through CREATOR.createFromParcel, reads them back in that same order, so
 * both lists must change together.
 */
package com.obrino.fennelin.netmodule.model.im

import android.os.Parcel
import android.os.Parcelable

data class GroupDetailModel(
        val id: String,
        val groupName: String,
        val qrCode: String,
        val status: String,
        val groupCreator: String,
        val groupOwner: String,
        val createTime: Long,
        var groupNotice: String,
        val jmessageId: String,
        val linkCode: String,
        val memberCanUpdateGroupName: Boolean,
        val memberCanUpdateGroupNotice: Boolean,
        val memberCanAtAll: Boolean,
        var noticeOperator: String?,
        var noticeUpdatedTime: String?,
        var broadcastNotice: Boolean,
        var joinMode: Boolean,
        var emailValidation: Boolean? = null
) : Parcelable {
    /**
     * Reads each value in the exact order writeToParcel wrote it, and the !! calls throw if a
     * non-null string field comes back null. For emailValidation, a written pair 1,0 yields false
     * and a lone 0 yields null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(groupName)
        parcel.writeString(qrCode)
        parcel.writeString(status)
        parcel.writeString(groupCreator)
        parcel.writeString(groupOwner)
        parcel.writeLong(createTime)
        parcel.writeString(groupNotice)
        parcel.writeString(jmessageId)
        parcel.writeString(linkCode)
        // Booleans travel as ints, 1 for true and 0 for false, and any nonzero value is decoded as
        // true.
        parcel.writeInt(if (memberCanUpdateGroupName) 1 else 0)
        parcel.writeInt(if (memberCanUpdateGroupNotice) 1 else 0)
        parcel.writeInt(if (memberCanAtAll) 1 else 0)
        // Nullable strings are written as they are, so a null survives the round trip.
        parcel.writeString(noticeOperator)
        parcel.writeString(noticeUpdatedTime)
        parcel.writeInt(if (broadcastNotice) 1 else 0)
        parcel.writeInt(if (joinMode) 1 else 0)
        // Presence flag, followed by the value only when present
        emailValidation?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run { parcel.writeInt(0) }

    }

    /**
     * Zero reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object by the name CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<GroupDetailModel> {
        override fun createFromParcel(parcel: Parcel): GroupDetailModel {
            return GroupDetailModel(parcel)
        }

        override fun newArray(size: Int): Array<GroupDetailModel?> {
            return arrayOfNulls(size)
        }
    }
}
