/*
 * Moves session fields between Android components by writing them to a Parcel and rebuilding them.
 * writeToParcel fixes the field order, and CREATOR hands each parcel to a private factory that
 * must read them back in exactly that order.
 */
package com.obrino.fennelin.ui.activity

import android.os.Parcel
import android.os.Parcelable

data class FirebaseBean(
        val sessionName: String?,
        val sessionType: Int?,
        val sessionId: String?,
        val extras: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FirebaseBean> = object : Parcelable.Creator<FirebaseBean> {
            override fun createFromParcel(parcel: Parcel): FirebaseBean? {
                return FirebaseBean(parcel)
            }

            override fun newArray(size: Int): Array<FirebaseBean?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The flag int is read first, and a second int is consumed only when the flag is nonzero,
         * so a null sessionType takes one int slot and a present value takes two.
         */
        private fun FirebaseBean(parcel: Parcel): FirebaseBean {
            return FirebaseBean(
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString()

            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionName)
        // A leading 1 marks a present sessionType, a lone 0 marks null
        if (sessionType != null) {
            parcel.writeInt(1)
            parcel.writeInt(sessionType)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(sessionId)
        parcel.writeString(extras)

    }
}
