package com.obrino.fennelin.netmodule.model.profile

import android.os.Parcel
import android.os.Parcelable

data class PersonalSocialMediaModel(
    var Instagram: String? = null,
    var Linkedin: String? = null,
    var Twitter: String? = null,
    var GitHub: String? = null
) : Parcelable {

    /**
     * True only when all four fields are null or ""; a string of spaces still counts as set.
     */
    fun isEmpty(): Boolean {
        return Instagram.isNullOrEmpty() && Linkedin.isNullOrEmpty() && Twitter.isNullOrEmpty() && GitHub.isNullOrEmpty()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order must match createFromParcel; a null field is written as null and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Instagram)
        parcel.writeString(Linkedin)
        parcel.writeString(Twitter)
        parcel.writeString(GitHub)
    }
    class Creator : Parcelable.Creator<PersonalSocialMediaModel> {
        override fun createFromParcel(parcel: Parcel): PersonalSocialMediaModel {
            // Reads the four strings in the same order writeToParcel wrote them.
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
