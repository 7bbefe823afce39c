/*
 * Holds a user id, nickname and optional avatar, and flattens them to a Parcel and back so Android
 * can pass the value between components.
 */
package com.obrino.fennelin.netmodule.model.circle

import android.os.Parcel
import android.os.Parcelable

data class CircleHeaderModel(
    var userId: String,
    var nickName: String,
    var avatar: String?
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes; a null userId or nickName throws at the !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(nickName)
        parcel.writeString(avatar)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CircleHeaderModel> {
        override fun createFromParcel(parcel: Parcel): CircleHeaderModel {
            return CircleHeaderModel(parcel)
        }

        override fun newArray(size: Int): Array<CircleHeaderModel?> {
            return arrayOfNulls(size)
        }
    }
}
