/*
 * Acts as the common list-item base for circle notices: it reports item type 0 to the multi-type
 * adapter and parcels as one int, which CREATOR reads to return a new instance or null.
 */
package com.obrino.fennelin.netmodule.model.circle

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

open class CircleNoticeBaseModel() : Parcelable, MultiItemEntity {

    /**
     * Both subclasses shown here override this with their own type value.
     */
    override fun getItemType() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence marker; a 0 makes CREATOR return null
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CircleNoticeBaseModel> {
        override fun createFromParcel(parcel: Parcel): CircleNoticeBaseModel? {
            if (parcel.readInt() != 0) {
                return CircleNoticeBaseModel()
            }
            return null
        }

        override fun newArray(size: Int): Array<CircleNoticeBaseModel?> {
            return arrayOfNulls(size)
        }
    }
}
