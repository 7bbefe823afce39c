/*
 * Carries a scanned user's avatar URL, nickname, bio and id through a Parcel. writeToParcel writes
 * the four strings in declaration order, and CREATOR reads them back in that same order. Because
 * every field is a String, reordering either side would swap values silently rather than fail.
 */
package com.obrino.fennelin.netmodule.model.contact

import android.os.Parcel
import android.os.Parcelable

data class ScanContactResultModel(
    val avatarUrl: String,
    val nickName: String,
    val userBio : String,
    val id : String
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ScanContactResultModel> {
            override fun createFromParcel(parcel: Parcel): ScanContactResultModel {
                return ScanContactResultModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<ScanContactResultModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Order here must match the constructor argument order used in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatarUrl)
        parcel.writeString(nickName)
        parcel.writeString(userBio)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }
}
