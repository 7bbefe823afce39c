/*
 * Holds a recommended user's display fields and turns them into a parcel as five strings in
 * declaration order. The CREATOR reads them back in that order. RecommendationModel relies on this
 * when it embeds a user inline in its own parcel.
 */
package com.obrino.fennelin.database.model.contact

import android.os.Parcel
import android.os.Parcelable

data class RecommendationUserModel(
    val id: String,
    val userId: String,
    val nickname: String,
    val profilePic: String,
    val gender: String? = "",
) : Parcelable {
    class Creator : Parcelable.Creator<RecommendationUserModel> {
        override fun createFromParcel(parcel: Parcel): RecommendationUserModel {
            return RecommendationUserModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<RecommendationUserModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendationUserModel> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Case-sensitive match: "Male" gives 1 and "Female" gives 0. Anything else, including null or
     * "male", gives -1.
     */
    fun translateGender(): Int {
        return when (gender) {
            "Male" -> 1
            "Female" -> 0
            else -> -1
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            parcel.writeString(id)
            parcel.writeString(userId)
            parcel.writeString(nickname)
            parcel.writeString(profilePic)
            parcel.writeString(gender)
        }
    }
}
