/*
 * Wraps the list of PublishEntity items for a post being published and parcels it as a count
 * followed by each entity written inline. Reading mirrors this by taking the count and then
 * calling PublishEntity's creator that many times in order.
 */
package com.obrino.fennelin.netmodule.model.circle

import android.os.Parcel
import android.os.Parcelable

/**
 * 发布动态
 */
data class PublishCircleEntity(var picList: MutableList<PublishEntity> = arrayListOf()) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so the creator knows how many entities to read; an empty list
        // writes just 0.
        parcel.writeInt(picList.size)
        picList.forEach {
            // Entities are written back to back with no null markers, so every element must be
            // non-null.
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PublishCircleEntity> {
            override fun createFromParcel(parcel: Parcel): PublishCircleEntity {
                val size = parcel.readInt()
                // Capacity is preset to the count; a count of 0 yields an empty list.
                val list = ArrayList<PublishEntity>(size)
                for (i in 0 until size) {
                    list.add(PublishEntity.CREATOR.createFromParcel(parcel))
                }
                return PublishCircleEntity(list)
            }

            override fun newArray(size: Int): Array<PublishCircleEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
