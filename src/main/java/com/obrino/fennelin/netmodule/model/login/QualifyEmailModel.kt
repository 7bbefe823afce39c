/*
 * Parcels an area code, a phone number and an optional email, writing and reading the three fields
 * in the same order.
 */
package com.obrino.fennelin.netmodule.model.login

import android.os.Parcel
import android.os.Parcelable

data class QualifyEmailModel(
    val areaCode: String,
    val phone: String,
    var email: String? = null
) :
    Parcelable {
    /**
     * The first two reads use !! and throw on null, while email is read plainly, so a null email
     * written out comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(areaCode)
        parcel.writeString(phone)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QualifyEmailModel> {
        override fun createFromParcel(parcel: Parcel): QualifyEmailModel {
            return QualifyEmailModel(parcel)
        }

        override fun newArray(size: Int): Array<QualifyEmailModel?> {
            return arrayOfNulls(size)
        }
    }
}
