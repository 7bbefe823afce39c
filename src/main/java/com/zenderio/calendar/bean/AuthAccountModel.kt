/*
 * Parcelable record of an authorized account: its auth id, account, OAuth type, revoked flag and
 * the paging and sync tokens. The Parcel constructor and writeToParcel must keep the same field
 * order, or every later field is misread.
 */
package com.zenderio.calendar.bean

import android.os.Parcel
import android.os.Parcelable

data class AuthAccountModel(
	var authId: String,
	var account: String,
	var oauthType: String,
	var revoked: Boolean,
	var pageToken: String? = "",
	var syncToken: String? = ""
) : Parcelable {
	/**
	 * The first three strings must be non-null in the parcel, since a null read throws at the !!,
	 * while both tokens may come back null.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readInt() != 0,
		parcel.readString(),
		parcel.readString()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(authId)
		parcel.writeString(account)
		parcel.writeString(oauthType)
		// revoked is stored as the int 1 or 0 and restored by the constructor as any nonzero
		// value.
		parcel.writeInt(if (revoked) 1 else 0)
		parcel.writeString(pageToken)
		parcel.writeString(syncToken)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<AuthAccountModel> {
			override fun createFromParcel(parcel: Parcel): AuthAccountModel {
				return AuthAccountModel(parcel)
			}

			override fun newArray(size: Int): Array<AuthAccountModel?> {
				return arrayOfNulls(size)
			}
		}
	}
}
