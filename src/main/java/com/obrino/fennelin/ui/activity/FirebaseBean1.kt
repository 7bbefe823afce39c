/*
 * Moves session and call fields between Android components by writing them to a Parcel and
 * rebuilding them. writeToParcel fixes the order, and CREATOR hands each parcel to a private
 * factory that reads the seven fields back in that order. The four trailing values are all
 * String?, so reading two of them out of order would swap their values with no error.
 */
package com.obrino.fennelin.ui.activity

import android.os.Parcel
import android.os.Parcelable

data class FirebaseBean1(
        val sessionName: String?,
        val sessionType: Int?,
        val sessionId: String?,val type: String?, val call_id: String?, val invitor_id: String?, val push_id:String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FirebaseBean1> = object : Parcelable.Creator<FirebaseBean1> {
            override fun createFromParcel(parcel: Parcel): FirebaseBean1? {
                return FirebaseBean1(parcel)
            }

            override fun newArray(size: Int): Array<FirebaseBean1?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads the flag int, then a second int only when the flag is nonzero; the last four
         * string reads map to type, call_id, invitor_id and push_id, in write order.
         */
        private fun FirebaseBean1(parcel: Parcel): FirebaseBean1 {
            return FirebaseBean1(
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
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
        parcel.writeString(type)
        parcel.writeString(call_id)
        parcel.writeString(invitor_id)
        parcel.writeString(push_id)

    }
}
