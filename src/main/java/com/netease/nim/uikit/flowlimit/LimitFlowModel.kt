/*
 * Holds one session's send-rate state: the two remaining token counts and the second of the last
 * check. It writes this state to a Parcel and reads it back, so it can be stored as a Parcelable.
 */
package com.netease.nim.uikit.flowlimit

import android.os.Parcel
import android.os.Parcelable

data class LimitFlowModel(
    val sessionId: String,
    var short_num: Float,
    var long_num: Float,
    var last_time: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
        parcel.writeFloat(short_num)
        parcel.writeFloat(long_num)
        parcel.writeLong(last_time)
    }

    companion object CREATOR : Parcelable.Creator<LimitFlowModel> {
        override fun createFromParcel(parcel: Parcel): LimitFlowModel {
            // Fields are read in the same order writeToParcel writes them; the non-null assertion
            // throws if the stored session id is null.
            return LimitFlowModel(
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<LimitFlowModel?> {
            return Array(size) { null }
        }
    }
}
