/*
 * Holds one contact's profile and lets Android pass it between components as a Parcel.
 * writeToParcel flattens the fields in constructor order, and the CREATOR companion reads them
 * back in that same order to rebuild an equal instance.
 */
package com.obrino.fennelin.database.model

import android.os.Parcel
import android.os.Parcelable

data class ContactUserModel(val id: String, var userId: String ,var nickname : String,
                            val email: String?, var profilePic: String?, val userBio: String?,
                            val imTokenId: String?, val ifEmailConfirm: Boolean, val socialMedia: String?,
                            val schoolId: String?, val schoolName: String?, val schoolShortName: String?,
                            val gender: String?)
: Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userId)
        parcel.writeString(nickname)
        parcel.writeString(email)
        parcel.writeString(profilePic)
        parcel.writeString(userBio)
        parcel.writeString(imTokenId)
        // The boolean is stored as 1 or 0, and createFromParcel turns any nonzero int back into
        // true.
        parcel.writeInt(if (ifEmailConfirm) 1 else 0)
        parcel.writeString(socialMedia)
        parcel.writeString(schoolId)
        parcel.writeString(schoolName)
        parcel.writeString(schoolShortName)
        parcel.writeString(gender)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through the static CREATOR field when it rebuilds an instance
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ContactUserModel> {
        override fun createFromParcel(parcel: Parcel): ContactUserModel {
            // Reads must match the write order above exactly. The first three fields are non-null,
            // so a null string there makes !! throw a NullPointerException.
            return ContactUserModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<ContactUserModel?> {
            return arrayOfNulls(size)
        }
    }
}
