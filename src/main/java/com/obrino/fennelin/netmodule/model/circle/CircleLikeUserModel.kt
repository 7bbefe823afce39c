/*
 * Records a user id, an image id and a Long timestamp, and writes all three to a Parcel so the
 * value can be rebuilt on the other side.
 */
package com.obrino.fennelin.netmodule.model.circle

import android.os.Parcel
import android.os.Parcelable

data class CircleLikeUserModel(
    var userId: String,
    var imageId: String,
    var createTime: Long
) :Parcelable{
    /**
     * Field order must match writeToParcel; a null id string throws at the !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(imageId)
        parcel.writeLong(createTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CircleLikeUserModel> {
        override fun createFromParcel(parcel: Parcel): CircleLikeUserModel {
            return CircleLikeUserModel(parcel)
        }

        override fun newArray(size: Int): Array<CircleLikeUserModel?> {
            return arrayOfNulls(size)
        }
    }
}
