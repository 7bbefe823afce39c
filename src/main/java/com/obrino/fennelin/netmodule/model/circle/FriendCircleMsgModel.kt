/*
 * Holds one friend-circle message and carries it as a Parcelable. The sender id, creation time,
 * recipient id and content are written in declaration order and read back in that order by the
 * nested Creator.
 */
package com.obrino.fennelin.netmodule.model.circle

import android.os.Parcel
import android.os.Parcelable

data class FriendCircleMsgModel(
        val msg_id: String,
        val from_user_id: String,
        val create_time: Long,
        val to_user_id: String,
        val content: String
        ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FriendCircleMsgModel> = Creator()
    }

    class Creator : Parcelable.Creator<FriendCircleMsgModel> {
        /**
         * The reads mirror writeToParcel's order; each readString()!! throws NullPointerException
         * on a null string.
         */
        override fun createFromParcel(`in`: Parcel): FriendCircleMsgModel {
            return FriendCircleMsgModel(
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readLong(),
                    `in`.readString()!!,
                    `in`.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FriendCircleMsgModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msg_id)
        parcel.writeString(from_user_id)
        // create_time sits between the strings as a long, so both sides must keep it in third
        // place.
        parcel.writeLong(create_time)
        parcel.writeString(to_user_id)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

}
