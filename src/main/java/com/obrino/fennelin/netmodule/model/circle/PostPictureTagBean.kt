/*
 * Tag sticker holding content, a tag id, percentX/percentY position values and a direction int,
 * always parceled with type 2. Its fields follow the type int written by the base class.
 */
package com.obrino.fennelin.netmodule.model.circle

import android.os.Parcel
import android.os.Parcelable

data class PostPictureTagBean(val content: String?, val tagId: String?, var percentX: Float, var percentY: Float, var direction: Int) : PostPictureStickerBean(2) {
    /**
     * Reads straight into the fields, so the parcel must already be past the type int, as it is
     * when the base creator dispatches here.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing type 2 first lets PostPictureStickerBean's creator recognise this entry and hand
        // the remaining fields to this constructor.
        super.writeToParcel(parcel, flags)
        parcel.writeString(content)
        parcel.writeString(tagId)
        parcel.writeFloat(percentX)
        parcel.writeFloat(percentY)
        parcel.writeInt(direction)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostPictureTagBean> {
        override fun createFromParcel(parcel: Parcel): PostPictureTagBean {
            return PostPictureTagBean(parcel)
        }

        override fun newArray(size: Int): Array<PostPictureTagBean?> {
            return arrayOfNulls(size)
        }
    }
}
