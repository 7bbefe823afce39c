/*
 * Describes a remote image by URL and pixel size, and can be passed between Android components as
 * a Parcelable.
 */
package com.obrino.fennelin.netmodule.model.other

import android.os.Parcel
import android.os.Parcelable

data class DisplayImageModel(var width: Int, var height: Int, var imageUrl: String) : Parcelable {

    /**
     * Divides as floats, so 300 by 200 gives 1.5, and a zero height gives Infinity or NaN instead
     * of an exception.
     */
    fun getRatio(): Float {
        return width.toFloat() / height
    }

    /**
     * The write order of width, height, then imageUrl must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DisplayImageModel> {
        override fun createFromParcel(parcel: Parcel): DisplayImageModel {
            return DisplayImageModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DisplayImageModel?> {
            return arrayOfNulls(size)
        }
    }
}
