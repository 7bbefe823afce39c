package com.obrino.fennelin.database.model

import android.os.Parcel
import android.os.Parcelable

data class FriendRequestResultModel(var userId: String, val user: ContactUserModel, var apply: UserApplyInfo): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        // Nested objects are written inline with no type tag, so createFromParcel must call their
        // creators directly, in this same order.
        user.writeToParcel(parcel, 0)
        apply.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FriendRequestResultModel> {
        override fun createFromParcel(parcel: Parcel): FriendRequestResultModel {
            return FriendRequestResultModel(
                parcel.readString()!!,
                ContactUserModel.CREATOR.createFromParcel(parcel),
                UserApplyInfo.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<FriendRequestResultModel?> {
            return arrayOfNulls(size)
        }
    }
}
