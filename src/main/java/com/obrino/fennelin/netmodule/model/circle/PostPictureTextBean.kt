/*
 * Text sticker holding content, a float matrix, text and background colours, a typeface name and
 * an alignment, always parceled with type 1. Its fields follow the type int written by the base
 * class and are read back in the same order.
 */
package com.obrino.fennelin.netmodule.model.circle

import android.os.Parcel
import android.os.Parcelable

class PostPictureTextBean(val content: String?, val matrixValue: FloatArray?, val textColor: Int, val textBackground: Int, val typefaceName: String?, val alignment: Int) : PostPictureStickerBean(1) {
    /**
     * Expects the type int to be consumed already, as PostPictureStickerBean's creator does before
     * calling this for type 1.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.createFloatArray(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Type 1 goes first so the base creator can route this entry here.
        super.writeToParcel(parcel, flags)
        parcel.writeString(content)
        // A null matrix is written as length -1, and createFloatArray returns null for it, so null
        // round-trips.
        parcel.writeFloatArray(matrixValue)
        parcel.writeInt(textColor)
        parcel.writeInt(textBackground)
        parcel.writeString(typefaceName)
        parcel.writeInt(alignment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostPictureTextBean> {
        override fun createFromParcel(parcel: Parcel): PostPictureTextBean {
            return PostPictureTextBean(parcel)
        }

        override fun newArray(size: Int): Array<PostPictureTextBean?> {
            return arrayOfNulls(size)
        }
    }
}
