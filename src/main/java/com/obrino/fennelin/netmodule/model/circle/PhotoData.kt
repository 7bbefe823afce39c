/*
 * Holds one picture's size, file paths, filter and adjust settings and its sticker list, and
 * carries them across Android Parcels. The parcel constructor reads the fields in exactly the
 * order writeToParcel writes them, so both lists must change together. The stickers are read back
 * through PostPictureStickerBean's creator, which picks the subclass for each element.
 */
package com.obrino.fennelin.netmodule.model.circle

import android.os.Parcel
import android.os.Parcelable

data class PhotoData(var width: Int, var height: Int, var path: String? = null, var realPath: String? = null, var preCrop: String? = null,
                     var filterPath: String? = null, var stickerPath: String? = null, var filterIndex: Int = 0,
                     var filterIntensity: Int = 100, var adjustPosition: Int = 0, var adjust: IntArray = intArrayOf(50, 50, 50, 50, 50),
                     var tagList: ArrayList<PostPictureStickerBean>?) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.createIntArray()!!,
            parcel.createTypedArrayList(PostPictureStickerBean)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeString(path)
        parcel.writeString(realPath)
        parcel.writeString(preCrop)
        parcel.writeString(filterPath)
        parcel.writeString(stickerPath)
        parcel.writeInt(filterIndex)
        parcel.writeInt(filterIntensity)
        parcel.writeInt(adjustPosition)
        parcel.writeIntArray(adjust)
        // writeTypedList writes -1 for a null list, and createTypedArrayList turns that back into
        // null, so a null tagList survives the round trip.
        parcel.writeTypedList(tagList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhotoData> {
        override fun createFromParcel(parcel: Parcel): PhotoData {
            return PhotoData(parcel)
        }

        override fun newArray(size: Int): Array<PhotoData?> {
            return arrayOfNulls(size)
        }
    }


}
