/*
 * Parcelable calendar entry that also serves as a multi-type list item, since getItemType returns
 * its type. Nullable Int and Boolean fields are parcelled behind a presence flag, so null values
 * survive the round trip.
 */
package com.zenderio.calendar.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CalendarBean(
	var id: String = "1",
	var authId: String? = null,
	var name: String? = "",
	var desc: String? = "",
	var type: Int? = 0,
	var color: Int? = 0,
	var account: String? = "",
	var selected: Boolean? = true,
	var calendarType: Int = 0,
	var pageToken: String? = "",
	var syncToken: String? = ""
) : MultiItemEntity, Parcelable {
	/**
	 * Each nullable field reads a flag int first. A flag of 0 means null; otherwise the next int
	 * is the value. For example, selected = false is stored as 1 then 0 and reads back as false,
	 * not null.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readInt() else null,
		if (parcel.readInt() != 0) parcel.readInt() else null,
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
		parcel.readInt(),
		parcel.readString(),
		parcel.readString()
	)

	companion object {
		// Item type values matched against getItemType. Because type defaults to 0, a new bean is
		// an ITEM_CALENDAR row.
		const val ITEM_CALENDAR = 0
		const val ITEM_TITLE = 1
		const val ITEM_TITLE_JUMP = 2
		@JvmField
		val CREATOR = object : Parcelable.Creator<CalendarBean> {
			override fun createFromParcel(parcel: Parcel): CalendarBean {
				return CalendarBean(parcel)
			}

			override fun newArray(size: Int): Array<CalendarBean?> {
				return arrayOfNulls(size)
			}
		}
	}

	override fun getItemType(): Int {
		// A null type falls back to 0, the calendar row type.
		return type ?: 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(authId)
		parcel.writeString(name)
		parcel.writeString(desc)
		// Writes 1 and then the value, or only 0 when the field is null. The constructor relies on
		// this pairing to stay aligned with the fields that follow.
		type?.let {
			parcel.writeInt(1)
			parcel.writeInt(it)
		} ?: parcel.writeInt(0)
		color?.let {
			parcel.writeInt(1)
			parcel.writeInt(it)
		} ?: parcel.writeInt(0)
		parcel.writeString(account)
		selected?.let {
			parcel.writeInt(1)
			parcel.writeInt(if (it) 1 else 0)
		} ?: parcel.writeInt(0)
		// calendarType is non-null, so it is written with no presence flag.
		parcel.writeInt(calendarType)
		parcel.writeString(pageToken)
		parcel.writeString(syncToken)
	}

	override fun describeContents(): Int {
		return 0
	}
}
