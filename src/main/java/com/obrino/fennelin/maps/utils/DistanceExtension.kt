/*
 * Lets a distance label be written as a - b for two Place or two LatLng values, using
 * DistanceHelper to compute kilometres and then format them as text.
 */
package com.obrino.fennelin.maps.utils

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place

operator fun Place.minus(other: Place) : String {
    // Returns an empty string when either place lacks coordinates, so the !! calls below only run
    // on non-null values.
    return if (latLng == null || other.latLng == null) {
        ""
    } else {
        DistanceHelper.getDistance(
            this.latLng!!.latitude,
            this.latLng!!.longitude,
            other.latLng!!.latitude,
            other.latLng!!.longitude
        )
            .run(DistanceHelper::parseDistance2String)
    }
}

operator fun LatLng.minus(other: LatLng) : String {
    return DistanceHelper.getDistance(
        latitude,
        longitude,
        other.latitude,
        other.longitude
    )
        .run(DistanceHelper::parseDistance2String)
}
