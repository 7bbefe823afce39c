/*
 * Holds an authorized flag and target id, and implements Parcelable so the pair can be passed
 * between Android components in a Parcel.
 */
package com.obrino.fennelin.netmodule.model.mini

import android.os.Parcel
import android.os.Parcelable

/** 小程序授权后返回的参数 */
data class AuthorizedModel(
    var authorized:Boolean,
    val targetId:String
):Parcelable{
    /**
     * Reads in the same order writeToParcel writes: any nonzero int means true, and a null
     * targetId throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (authorized) 1 else 0)
        parcel.writeString(targetId)
    }

    companion object CREATOR : Parcelable.Creator<AuthorizedModel> {
        override fun createFromParcel(parcel: Parcel): AuthorizedModel {
            return AuthorizedModel(parcel)
        }

        override fun newArray(size: Int): Array<AuthorizedModel?> {
            return arrayOfNulls(size)
        }
    }
}
