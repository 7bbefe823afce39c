/*
 * Describes one image or video entry of a post for code that works through ImageVideoModel. Width
 * and height are kept as text and parsed to Int on each access. id serves as both the image and a
 * video's first-frame cover, and a non-empty videoId marks the entry as a video.
 */
package com.obrino.fennelin.database.model.circle

import android.os.Parcel
import android.os.Parcelable
import com.blankj.utilcode.util.FileUtils
import com.obrino.fennelin.ImageVideoModel

data class CircleImageModel(
    val width: String,
    val high: String,
    var id: String,
    var videoId: String?,
    var _isAutoPlay: Boolean
) : Parcelable, ImageVideoModel {

    class Creator : Parcelable.Creator<CircleImageModel> {
        override fun createFromParcel(parcel: Parcel): CircleImageModel {
            // Mirrors writeToParcel: width, high, id, videoId, then the autoplay int, where
            // nonzero means true.
            return CircleImageModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CircleImageModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CircleImageModel> = Creator()
    }

    /**
     * toInt throws NumberFormatException when the text is not a decimal integer; the same holds
     * for high in the height getters.
     */
    override fun getIntrinsicWidth(): Int {
        return width.toInt()
    }

    override fun getIntrinsicHeight(): Int {
        return high.toInt()
    }

    /**
     * 是否处于自动播放状态
     */
    override fun isAutoPlay(): Boolean {
        return _isAutoPlay
    }

    /**
     * 仅用于设置自动播放状态
     */
    override fun setAutoPlay(autoPlay: Boolean) {
        this._isAutoPlay = autoPlay
    }

    override fun getVideo(): String? {
        return videoId
    }

    /**
     * 视频第一帧封面图
     */
    override fun getFirstFrameImage(): String? {
        return id
    }

    override fun getImage(): String? {
        return id
    }

    /**
     * Tests videoId for a video and id otherwise: if FileUtils finds a file at that value the type
     * is PATH, else ID, so "/sdcard/a.jpg" naming an existing file gives PATH.
     */
    override fun getType(): ImageVideoModel.Type {
        return if (isVideo) {
            if (FileUtils.isFile(video)) ImageVideoModel.Type.PATH else ImageVideoModel.Type.ID
        } else if (FileUtils.isFile(image)) ImageVideoModel.Type.PATH else ImageVideoModel.Type.ID
    }

    /**
     * Both null and "" mean the entry is not a video.
     */
    override fun isVideo(): Boolean {
        return videoId?.isNotEmpty() ?: false
    }

    override fun hasControlLayer(): Boolean {
        return false
    }

    override fun isForceShowThumbnail(): Boolean {
        return false
    }

    /**
     * Float division, so "1080" and "1920" give 0.5625. A height of "0" yields Infinity, or NaN
     * with width "0", instead of throwing.
     */
    val ratio: Float
        get() = width.toInt() * 1f / high.toInt()

    val widthInt: Int
        get() = width.toInt()

    val heightInt: Int
        get() = high.toInt()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(width)
        parcel.writeString(high)
        parcel.writeString(id)
        parcel.writeString(videoId)
        parcel.writeInt(if (_isAutoPlay) 1 else 0)
    }
}
