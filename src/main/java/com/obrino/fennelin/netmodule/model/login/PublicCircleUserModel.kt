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
     * Reads fields in the same order writeToParcel writes them, so change both together. Any null
     * string fails on !!.
     */
    constructor(parcel: Parcel) : this(
        AccountDetail.RegisterStatusEnum.valueOf(parcel.readString()!!),
        AccountDetail.AccountStatusEnum.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        PictureBean.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        SchoolBean.CREATOR.createFromParcel(parcel),
        parcel.readLong(),
        GenderEnum.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(registerStatus.name)
        parcel.writeString(accountStatus.name)
        parcel.writeString(circle_user_id)
        parcel.writeString(loop_user_id)
        parcel.writeString(email)
        // Written inline to match the constructor's direct createFromParcel call, so
        // profile_picture and school can never be null here.
        profile_picture.writeToParcel(parcel, 0)
        parcel.writeString(name)
        school.writeToParcel(parcel, 0)
        parcel.writeLong(streamer)
        parcel.writeString(gender.name)
        parcel.writeString(bio)
        parcel.writeString(userName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PublicCircleUserModel> {
        override fun createFromParcel(parcel: Parcel): PublicCircleUserModel {
            return PublicCircleUserModel(parcel)
        }

        override fun newArray(size: Int): Array<PublicCircleUserModel?> {
            return arrayOfNulls(size)
        }
    }
}
