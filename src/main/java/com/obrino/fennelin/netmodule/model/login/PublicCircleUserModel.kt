/*
 * Carries a user's public account profile between Android components as a Parcelable.
 * writeToParcel flattens the twelve fields in a fixed order: enums as their names, the picture and
 * school as nested parcelables and the rest as strings and a long. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Any field added or moved must change both
 * lists together.
 */
package com.obrino.fennelin.netmodule.model.login

import android.os.Parcel
import android.os.Parcelable
import fennelin.api.circle.v1.AccountDetail
import fennelin.api.circle.v1.GenderEnum

data class PublicCircleUserModel(
    var registerStatus: AccountDetail.RegisterStatusEnum,
    var accountStatus: AccountDetail.AccountStatusEnum,
    var circle_user_id: String,
    var loop_user_id: String,
    var email: String,
    var profile_picture: PictureBean,
    var name: String,
    var school: SchoolBean,
    var streamer: Long,
    var gender: GenderEnum,
    var bio: String,
    var userName: String
) :
    Parcelable {
    /**
     * Every string and nested read is forced with !!, so a parcel holding a null there throws
     * instead of building the model; valueOf also throws on an enum name it doesn't know.
     */
    constructor(parcel: Parcel) : this(
        AccountDetail.RegisterStatusEnum.valueOf(parcel.readString()!!),
        AccountDetail.AccountStatusEnum.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable<PictureBean>(PictureBean::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readParcelable<SchoolBean>(SchoolBean::class.java.classLoader)!!,
        parcel.readLong(),
        GenderEnum.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Enums go in by name rather than ordinal, so reordering their constants keeps old parcels
     * readable, but renaming one breaks valueOf on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(registerStatus.name)
        parcel.writeString(accountStatus.name)
        parcel.writeString(circle_user_id)
        parcel.writeString(loop_user_id)
        parcel.writeString(email)
        // Written with writeParcelable to match the constructor's readParcelable; profile_picture
        // and school are never null here.
        parcel.writeParcelable(profile_picture, 0)
        parcel.writeString(name)
        parcel.writeParcelable(school, 0)
        // streamer is the only primitive field and must stay at this slot to match readLong in the
        // constructor.
        parcel.writeLong(streamer)
        parcel.writeString(gender.name)
        parcel.writeString(bio)
        parcel.writeString(userName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild parcels, which naming the companion
     * object provides.
     */
    companion object CREATOR : Parcelable.Creator<PublicCircleUserModel> {
        override fun createFromParcel(parcel: Parcel): PublicCircleUserModel {
            return PublicCircleUserModel(parcel)
        }

        override fun newArray(size: Int): Array<PublicCircleUserModel?> {
            return arrayOfNulls(size)
        }
    }
}
