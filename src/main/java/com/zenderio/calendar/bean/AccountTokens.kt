/*
 * Parcelable holder for an account id and its sync and page tokens. The fields are written and
 * read back in the same order, so the object can be passed between Android components.
 */
package com.zenderio.calendar.bean

import android.os.Parcel
import android.os.Parcelable

data class AccountTokens(
	var accountId: String = "",
	var syncToken: String? = "",
	var pageToken: String? = ""
) : Parcelable {
	/**
	 * Reads fields in the exact order writeToParcel writes them. A null accountId in the parcel
	 * throws at the !! instead of defaulting to an empty string.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readString(),
		parcel.readString()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(accountId)
		parcel.writeString(syncToken)
		parcel.writeString(pageToken)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<AccountTokens> {
			override fun createFromParcel(parcel: Parcel): AccountTokens {
				return AccountTokens(parcel)
			}

			override fun newArray(size: Int): Array<AccountTokens?> {
				return arrayOfNulls(size)
			}
		}
	}
}
