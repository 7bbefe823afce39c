/*
 * Carries one floating-window entry (icon, title, url, a type code and an app id) so that Android
 * can pass it between components as a Parcelable. Fields are written and read back in one fixed
 * order. As a data class, equality compares all five fields, and FloatUrlHelper relies on this to
 * find duplicates and to remove entries.
 */
package com.obrino.fennelin.utils.floating

import android.os.Parcel
import android.os.Parcelable

data class FloatModel(
    val icon: String?,
    val title: String?,
    val url: String,
    val type: Int,
    val appId: String? = ""
): Parcelable{
    override fun describeContents()=0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with (parcel){
            writeString(icon)
            writeString(title)
            writeString(url)
            writeInt(type)
            writeString(appId)
        }
    }

    companion object CREATOR : Parcelable.Creator<FloatModel> {
        override fun createFromParcel(parcel: Parcel): FloatModel {
            with(parcel){
                // The read order must match writeToParcel exactly; the url field is non-null, so a
                // null string in that slot fails the !! check.
                return FloatModel(
                    readString(),
                    readString(),
                    readString()!!,
                    readInt(),
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<FloatModel?> {
            return arrayOfNulls(size)
        }
    }

}
