/*
 * Holds the nine string fields of a circle post and makes them Parcelable, so the post can be
 * stored in the key-value cache or passed between Android components. A Parcel keeps no field
 * names, so writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.obrino.fennelin.circle.bean

import android.os.Parcel
import android.os.Parcelable

data class CircleLastPostBean(val post_id: String,
                              val post_picture_id:String,
                              val post_picture_info:String,
                              val post_title:String,
                              val post_content:String,
                              val user_loop_id:String,
                              val circle_nickname:String,
                              val circle_avatar:String,
                              val circle_school_name:String):Parcelable {
    /**
     * Reads the strings back in the order writeToParcel wrote them. Each !! throws if a slot reads
     * as null, so a reorder or a missing field on either side breaks rebuilding.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(post_id)
        parcel.writeString(post_picture_id)
        parcel.writeString(post_picture_info)
        parcel.writeString(post_title)
        parcel.writeString(post_content)
        parcel.writeString(user_loop_id)
        parcel.writeString(circle_nickname)
        parcel.writeString(circle_avatar)
        parcel.writeString(circle_school_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up CREATOR to rebuild instances from a Parcel. newArray returns slots that
     * stay null until the caller fills them.
     */
    companion object CREATOR : Parcelable.Creator<CircleLastPostBean> {
        override fun createFromParcel(parcel: Parcel): CircleLastPostBean {
            return CircleLastPostBean(parcel)
        }

        override fun newArray(size: Int): Array<CircleLastPostBean?> {
            return arrayOfNulls(size)
        }
    }
}
