/*
 * URL and pixel size of one GIF rendition, made Parcelable so it can travel in a Bundle or Intent.
 * writeToParcel and the Parcel constructor must handle fields in the same order.
 */
package com.netease.nim.uikit.api.model.gif

import android.os.Parcel
import android.os.Parcelable

data class GifFixWidthModel(
    val url: String,
    val width: Int,
    val height: Int
) : Parcelable {
    /**
     * Reads url, width, height in the order they were written; a null url string throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    /**
     * No file descriptors inside, so no content flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GifFixWidthModel> {
        override fun createFromParcel(parcel: Parcel): GifFixWidthModel {
            return GifFixWidthModel(parcel)
        }

        override fun newArray(size: Int): Array<GifFixWidthModel?> {
            return arrayOfNulls(size)
        }
    }

}
