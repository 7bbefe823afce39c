/*
 * Parcelable pair of a calendar id and whether that calendar is selected. Selection defaults to
 * true.
 */
package com.zenderio.calendar.bean

import android.os.Parcel
import android.os.Parcelable

data class CalendarSelectedBean(
	var calendarId: String,
	var selected: Boolean = true
) : Parcelable {
	/**
	 * Reads in write order. A null id throws at the !!, and any nonzero int is read back as
	 * selected.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readInt() != 0
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(calendarId)
		// The Boolean is stored as the int 1 or 0.
		parcel.writeInt(if (selected) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<CalendarSelectedBean> {
			override fun createFromParcel(parcel: Parcel): CalendarSelectedBean {
				return CalendarSelectedBean(parcel)
			}

			override fun newArray(size: Int): Array<CalendarSelectedBean?> {
				return arrayOfNulls(size)
			}
		}
	}
}
