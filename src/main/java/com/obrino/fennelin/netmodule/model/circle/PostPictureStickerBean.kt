/*
 * Base sticker whose only parceled field is an int type. Subclasses write that int first through
 * super.writeToParcel, and the creator reads it to decide which subclass builds itself from the
 * rest of the parcel.
 */
package com.obrino.fennelin.netmodule.model.circle

import android.os.Parcel
import android.os.Parcelable

open class PostPictureStickerBean(val type: Int) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostPictureStickerBean> {
        override fun createFromParcel(parcel: Parcel): PostPictureStickerBean {
            // Reading the type consumes the leading int, so the chosen subclass constructor starts
            // at its own fields; an unknown type returns this plain bean and reads nothing more.
            val sticker = PostPictureStickerBean(parcel)
            return when (sticker.type) {
                1 -> {
                    PostPictureTextBean(parcel)
                }
                2 -> {
                    PostPictureTagBean(parcel)
                }
                else -> sticker
            }
        }

        override fun newArray(size: Int): Array<PostPictureStickerBean?> {
            return arrayOfNulls(size)
        }
    }
}
