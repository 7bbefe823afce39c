/*
 * Represents a section title row in the notice list: its type doubles as the adapter item type,
 * and it parcels as the title string followed by the type int.
 */
package com.obrino.fennelin.netmodule.model.circle

import android.os.Parcel
import android.os.Parcelable

data class CircleNoticeTitleModel(val title: String, val type: Int) : CircleNoticeBaseModel() {
    override fun getItemType() = type

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(type)
    }

    companion object CREATOR : Parcelable.Creator<CircleNoticeTitleModel> {
        override fun createFromParcel(parcel: Parcel): CircleNoticeTitleModel {
            // Reads title then type, matching writeToParcel; a null title throws.
            return CircleNoticeTitleModel(
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CircleNoticeTitleModel?> {
            return arrayOfNulls(size)
        }
    }
}
