/*
 * Holds four optional profile links, which Gson maps to the capitalized JSON keys, and carries
 * them through an Android Parcel. writeToParcel writes the four strings in a fixed order, and
 * Creator reads them back in that same order, including nulls. isEmpty reports whether no link is
 * set.
 */
package com.obrino.fennelin.netmodule.model.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PersonalSocialMediaModel(
    @SerializedName("Instagram") var instagram: String? = null,
    @SerializedName("Linkedin") var linkedin: String? = null,
    @SerializedName("Twitter") var twitter: String? = null,
    @SerializedName("GitHub") var gitHub: String? = null
) : Parcelable {

    /**
     * Returns true only when all four links are null or empty strings. A single non-empty value,
     * such as a twitter entry, makes it false.
     */
    fun isEmpty(): Boolean {
        return instagram.isNullOrEmpty() && linkedin.isNullOrEmpty() && twitter.isNullOrEmpty() && gitHub.isNullOrEmpty()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(instagram)
        parcel.writeString(linkedin)
        parcel.writeString(twitter)
        parcel.writeString(gitHub)
    }
    class Creator : Parcelable.Creator<PersonalSocialMediaModel> {
        override fun createFromParcel(parcel: Parcel): PersonalSocialMediaModel {
            // These positional arguments follow the order used in writeToParcel: instagram,
            // linkedin, twitter, gitHub.
            return PersonalSocialMediaModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PersonalSocialMediaModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalSocialMediaModel> = Creator()
    }

}
