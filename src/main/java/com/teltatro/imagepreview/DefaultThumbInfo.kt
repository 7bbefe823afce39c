/*
 * Holds a preview item's thumbnail data, such as URLs, on-screen bounds and media details, and
 * moves it through a Parcel. writeToParcel and CREATOR.createFromParcel must handle the same
 * fields in the same order, because Parcel values carry no names. Each nullable boxed field is
 * preceded by a 1/0 presence flag so that null survives the round trip.
 */
package com.teltatro.imagepreview

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import com.teltatro.imagepreview.enitity.IThumbViewInfo
import kotlin.jvm.JvmField

class DefaultThumbInfo(override var url: String? = "",
                       override var bounds: Rect? = null,
                       override var videoUrl: String? = "",
                       override var header: Boolean? = false,
                       override var position: Int? = -1,
                       override var autoPlay: Boolean = false,
                       override var duration: Int = 0,
                       override var size: Long = 0,
                       override val noForwardToQR: Boolean = false,
                       override var fileSize: Double = 0.0,
                       override var snap: Boolean = false) : IThumbViewInfo, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is url, bounds, videoUrl, header, position, then the plain fields; any new field
     * must go in the same spot in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        // Present bounds write 1 and then the Rect; null writes only 0, so the reader skips the
        // Rect.
        if (bounds != null){
            dest.writeInt(1)
            bounds?.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(videoUrl)
        // A Boolean? takes two ints, flag then value: false writes 1, 0 and null writes just 0.
        if (header != null) {
            dest.writeInt(1)
            dest.writeInt(if (header as Boolean) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        if (position != null) {
            dest.writeInt(1)
            dest.writeInt(position!!)
        } else {
            dest.writeInt(0)
        }
        // Non-null fields are written directly, with booleans stored as 1 or 0.
        dest.writeInt(if (autoPlay) 1 else 0)
        dest.writeInt(duration)
        dest.writeLong(size)
        dest.writeInt(if (noForwardToQR) 1 else 0)
        dest.writeDouble(fileSize)
        dest.writeInt(if (snap) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultThumbInfo> = object : Parcelable.Creator<DefaultThumbInfo> {
            override fun createFromParcel(source: Parcel): DefaultThumbInfo {
                val url = source.readString()
                val bounds: Rect?
                if (source.readInt() != 0) {
                    bounds = Rect.CREATOR.createFromParcel(source)
                } else {
                    bounds = null
                }
                val videoUrl = source.readString()
                val header: Boolean?

                if (source.readInt() != 0) {
                    header = source.readInt() != 0
                } else {
                    header = null
                }
                val position: Int?
                if (source.readInt() != 0) {
                    position = source.readInt()
                } else {
                    position = null
                }
                val autoPlay = source.readInt() != 0
                val duration = source.readInt()
                val size = source.readLong()
                val noForwardToQR = source.readInt() != 0
                val fileSize = source.readDouble()
                val snap = source.readInt() != 0
                // A null url or videoUrl that was read back stays null here rather than reverting
                // to the empty default.
                return DefaultThumbInfo(url, bounds, videoUrl, header, position, autoPlay, duration, size, noForwardToQR, fileSize, snap)
            }

            override fun newArray(size: Int): Array<out DefaultThumbInfo?>? {
                return arrayOfNulls<DefaultThumbInfo?>(size)
            }
        }
    }
}
