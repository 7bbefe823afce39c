package com.fennelin.sdk.utils

import android.os.Parcel
import android.os.Parcelable
import com.obrino.fennelin.netmodule.model.contact.PhoneContactModel

/**
 * The phone contacts kept in KVCacheManager (stored as a Parcelable).
 */
class PhoneContactLocalModel(var phoneContacts: List<PhoneContactModel>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(phoneContacts)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhoneContactLocalModel> {
            override fun createFromParcel(parcel: Parcel): PhoneContactLocalModel =
                PhoneContactLocalModel(parcel.createTypedArrayList(PhoneContactModel.CREATOR) ?: ArrayList())

            override fun newArray(size: Int): Array<PhoneContactLocalModel?> = arrayOfNulls(size)
        }
    }
}
