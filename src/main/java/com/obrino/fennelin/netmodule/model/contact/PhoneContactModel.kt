/*
 * Holds one phone-book contact, its optional matched user, a server status string and selection
 * state, and serves it to a list adapter, an index view and Parcel. getItemType maps the status to
 * one of four type codes, and getIndexField uses that code to choose the index key. writeToParcel
 * and CREATOR must keep the same field order. Each nullable object or flag is written after a
 * presence int.
 */
package com.obrino.fennelin.netmodule.model.contact

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obrino.indexview.entity.IEntity
import com.obrino.fennelin.database.model.ContactUserModel

data class PhoneContactModel(
    var contactName : String,

    var phoneNumber : String,

    var user : ContactUserModel? = null,

    var status : String? = null,

    var friendCount: Int = 0,

    var isSelected : Boolean? = false,

    val isReadMode : Boolean = true

) : Parcelable, IEntity, MultiItemEntity {

    companion object {

        /**
         * Item type codes from getItemType; UNREGISTER covers a null status and any unrecognised
         * status.
         */
        const val REGISTER_STRANGER = 0
        const val REGISTER_SENT = 1
        const val REGISTER_FRIEND = 2
        const val UNREGISTER = 3

        @JvmField
        val CREATOR = object : Parcelable.Creator<PhoneContactModel> {
            override fun createFromParcel(parcel: Parcel): PhoneContactModel {
                // Reads fields in exactly the order writeToParcel writes them. A presence int of 0
                // yields null for user or isSelected without reading more.
                return PhoneContactModel(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0)
                            ContactUserModel.CREATOR.createFromParcel(parcel)
                        else null,
                        parcel.readString(),
                        parcel.readInt(),
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<PhoneContactModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun getItemType(): Int {

        // Matching is exact and case-sensitive: "friend" gives 2, while "Friend" or null gives 3.
        when (status) {
            "stranger" ->
                return REGISTER_STRANGER
            "requesting" ->
                return REGISTER_SENT
            "friend" ->
                return REGISTER_FRIEND
            else ->
                return UNREGISTER
        }
    }

    override fun getIndexField(): String {
        // Registered users share one index bucket; unregistered contacts are indexed by name
        when (itemType) {
            REGISTER_STRANGER, REGISTER_SENT, REGISTER_FRIEND -> return "\uFFDD"
            // Unregistered contacts sort by contactName, so an empty name gives an empty key.
            UNREGISTER                                        -> return contactName
            else                                              -> throw IllegalArgumentException("Wrong item type, current is $itemType")
        }


    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contactName)
        parcel.writeString(phoneNumber)
        // Reads the mutable property once into a local so the null check and the write see the
        // same value.
        val user = this.user
        if (user != null) {
            // Presence flag 1 is followed by the user's own parcel data; absence writes only 0.
            parcel.writeInt(1)
            user.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        parcel.writeString(status)
        parcel.writeInt(friendCount)
        val isSelected = this.isSelected
        // A non-null value takes two ints and null takes one; for example false writes 1 then 0,
        // and null writes 0.
        if (isSelected != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelected) 1 else 0)
        } else parcel.writeInt(0)
        // isReadMode is never null, so it needs no presence flag, only a single 1 or 0.
        parcel.writeInt(if (isReadMode) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
