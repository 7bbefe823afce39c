/*
 * Holds a mini program's id, name, address, icon and auth status, and implements Parcelable so it
 * can be passed between Android components.
 */
package com.obrino.fennelin.netmodule.model.mini

import android.os.Parcel
import android.os.Parcelable

/** 拉取到的小程序 */
data class MiniAppModel(
    val appId:String,
    val appName:String,
    val appAddress:String,
    val appIcon:String,
    val authStatus:String
):Parcelable{
    /**
     * Reads the five strings in exactly the order writeToParcel writes them; a null string in the
     * parcel throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appId)
        parcel.writeString(appName)
        parcel.writeString(appAddress)
        parcel.writeString(appIcon)
        parcel.writeString(authStatus)
    }

    /**
     * Zero because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MiniAppModel> {
        override fun createFromParcel(parcel: Parcel): MiniAppModel {
            return MiniAppModel(parcel)
        }

        override fun newArray(size: Int): Array<MiniAppModel?> {
            return arrayOfNulls(size)
        }
    }
}
