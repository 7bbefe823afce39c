/*
 * Parcelable contact ID with start and end values that default to zero.
 */
package com.obrino.fennelin.database.model.search

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SearchMsgTimeModel(
    var contactId: String,
    var start: Long = 0,
    var end: Long = 0
):Parcelable
