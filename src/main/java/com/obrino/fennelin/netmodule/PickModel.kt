/*
 * Describes one picked image or video file, exposes it through the picker and media-display
 * interfaces, and lets it travel in a Parcel between Android components. The video and image
 * getters both return the local path, url serves only as the first-frame image, and setAutoPlay
 * changes the auto-play flag in place.
 */
package com.obrino.fennelin.netmodule

import android.os.Parcel
import android.os.Parcelable
import com.obrino.fennelin.ImageVideoModel

/**
 * Because this is a data class with var fields, equality and hash include _isAutoPlay, so toggling
 * that flag changes how the instance compares.
 */
data class PickModel(
    var type: String,
    var path: String,
    var url: String?,
    var duration: Long,
    var width: Int,
    var height: Int,
    var _isAutoPlay: Boolean
): IPickerModel, ImageVideoModel, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the read order in createFromParcel; the Boolean is stored as
     * 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(path)
        parcel.writeString(url)
        parcel.writeLong(duration)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(if (_isAutoPlay) 1 else 0)
    }

    /**
     * Any type other than "Video", including "Image", is treated as an image.
     */
    override fun isVideo(): Boolean = type == VIDEO_TYPE

    override fun getVideo(): String = path

    override fun getImage(): String = path

    /**
     * A missing url yields an empty string rather than null.
     */
    override fun getFirstFrameImage(): String = url?: ""

    override fun getType(): ImageVideoModel.Type = ImageVideoModel.Type.PATH

    /** The file kind held in type ("Image" or "Video"), under the name the post presenter reads. */
    val type_2: String
        get() = type
    override fun hasControlLayer(): Boolean = false
    override fun isAutoPlay(): Boolean {
        return _isAutoPlay
    }

    override fun isForceShowThumbnail(): Boolean = false

    override fun getIntrinsicWidth(): Int = width

    override fun getIntrinsicHeight(): Int = height

    override fun getPickerPath(): String = path

    override fun setAutoPlay(playing: Boolean) {
        _isAutoPlay = playing
    }

    companion object {
        const val IMAGE_TYPE = "Image"
        const val VIDEO_TYPE = "Video"
        @JvmField
        val CREATOR = object : Parcelable.Creator<PickModel> {
            override fun newArray(size: Int): Array<PickModel?> {
                return arrayOfNulls(size)
            }

            // type and path are read with !!, so they must never have been written as null; url is
            // the only field allowed to be null.
            override fun createFromParcel(parcel: Parcel): PickModel {
                return PickModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }
        }
    }
}
