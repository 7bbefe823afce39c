/*
 * A sealed type with two parcelable launch arguments: one carries a team id and an owner, and the
 * other adds a list of existing member ids. Each class writes its fields to a Parcel, and its
 * CREATOR rebuilds the object by reading those fields back in the same order.
 */
package com.obrino.fennelin.im.activity.groupmanage.update

import android.os.Parcel
import android.os.Parcelable

sealed class LaunchParam {
    data class TransferOwner(val teamId: String, val owner: String) : LaunchParam(), Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(teamId)
            dest.writeString(owner)
        }

        companion object CREATOR : Parcelable.Creator<TransferOwner> {
            /**
             * Reads teamId and then owner, the same order writeToParcel uses. A null string read
             * from the parcel makes !! throw.
             */
            override fun createFromParcel(source: Parcel): TransferOwner = TransferOwner(source.readString()!!, source.readString()!!)
            override fun newArray(size: Int): Array<TransferOwner?> = arrayOfNulls(size)
        }
    }

    data class AddAdministrator(val teamId: String, val exists: List<String>, val owner: String) : LaunchParam(), Parcelable {
        override fun describeContents(): Int {return 0 }
        /**
         * The field order is teamId, then the list, then owner. createFromParcel must read them
         * back in exactly this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(teamId)
            dest.writeStringList(exists)
            dest.writeString(owner)
        }


        companion object CREATOR : Parcelable.Creator<AddAdministrator> {
            override fun createFromParcel(source: Parcel): AddAdministrator = AddAdministrator(source.readString()!!, source.createStringArrayList() as List<String>, source.readString()!!)
            override fun newArray(size: Int): Array<AddAdministrator?> = arrayOfNulls(size)
        }
    }
}
