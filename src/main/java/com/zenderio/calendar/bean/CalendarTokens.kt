/*
 * Holds one calendar's account ID, sync token and page token so they can be passed between Android
 * components as a Parcelable. Fields are written and read back in one fixed order.
 */
package com.zenderio.calendar.bean

import android.os.Parcel
import android.os.Parcelable

data class CalendarTokens(
    var calendarId: String = "",
    var accountId: String = "",
    var syncToken: String = "",
    var pageToken: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(calendarId)
        parcel.writeString(accountId)
        parcel.writeString(syncToken)
        parcel.writeString(pageToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CalendarTokens> {
        /**
         * Reads in write order. The first three strings must have been non-null or the !! throws,
         * while pageToken may come back null.
         */
        override fun createFromParcel(parcel: Parcel): CalendarTokens {
            return CalendarTokens(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CalendarTokens?> {
            return arrayOfNulls(size)
        }
    }


}
