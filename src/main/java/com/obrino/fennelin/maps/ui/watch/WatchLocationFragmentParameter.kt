/*
 * Carries the target's coordinates, address texts and mode flag through the launching Intent as
 * one parcelable extra.
 */
package com.obrino.fennelin.maps.ui.watch

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class WatchLocationFragmentParameter(
    val latitude: Double,
    val longitude: Double,
    val addressName: String,
    val addressDetail: String,
    val isFireMode: Boolean,
) : Parcelable
