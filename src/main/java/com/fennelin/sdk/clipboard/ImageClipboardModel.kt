/*
 * Describes a copied image by id, optional local id, size and type. It writes itself to an Android
 * Parcel and reads itself back field by field.
 */
package com.fennelin.sdk.clipboard

import android.os.Parcel
import android.os.Parcelable

data class ImageClipboardModel(
    val imageId: String,
    val imageLocalId: String?,
    val imageWidth: Int,
    val imageHeight: Int,
    val imageType: String
) : IClipboardModel {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel values are read back by position, so this write order must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageId)
        parcel.writeString(imageLocalId)
        parcel.writeInt(imageWidth)
        parcel.writeInt(imageHeight)
        parcel.writeString(imageType)
    }

    companion object CREATOR : Parcelable.Creator<ImageClipboardModel> {
        override fun createFromParcel(parcel: Parcel): ImageClipboardModel {
            // Only imageLocalId may come back null; a null imageId or imageType fails the non-null
            // assertion.
            return ImageClipboardModel(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ImageClipboardModel?> {
            return arrayOfNulls(size)
        }
    }

}
