/*
 * Holds a post draft (photos, topic, title, content, creation time and optional post and place
 * data) and flattens it to an Android Parcel and back. writeToParcel and createFromParcel must
 * read and write the fields in the same order.
 */
package com.obrino.fennelin.netmodule.model.circle

import android.os.Parcel
import android.os.Parcelable

data class PublishEntity(
    var picList: MutableList<PhotoData>,
    var topicId: String,
    var topicName: String,
    var title: String,
    var content: String,
    var createTime: Long,
    var postId: String? = null,
    var placeId: String? = null,
    var placeName: String? = null
) :
    Parcelable {
    companion object CREATOR : Parcelable.Creator<PublishEntity> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PublishEntity {
            // The count written first by writeToParcel tells how many parcelable photo entries
            // follow, so an empty picList round-trips as 0 with no entries.
            val len = parcel.readInt()
            val list = ArrayList<PhotoData?>(len)
            for (i in 0 until len) {
                // The class loader of PublishEntity is passed so the reader can locate PhotoData.
                val item = parcel.readParcelable<PhotoData>(PublishEntity::class.java.classLoader)
                list.add(item)
            }
            // Reads follow the write order exactly; the four required strings are asserted
            // non-null, and the last three come back as null when null was written.
            return PublishEntity(
                list as MutableList<PhotoData>,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PublishEntity?> {
            return arrayOfNulls(size)
        }

    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(picList.size)
        picList.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeString(topicId)
        parcel.writeString(topicName)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeLong(createTime)
        parcel.writeString(postId)
        parcel.writeString(placeId)
        parcel.writeString(placeName)
    }


}
