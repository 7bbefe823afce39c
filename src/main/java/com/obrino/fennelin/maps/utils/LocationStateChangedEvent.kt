/*
 * Events on FusedLocationHelper's stream: service started, stopped or released, or an update; only
 * OnLocationUpdate carries a Location.
 */
package com.obrino.fennelin.maps.utils

import android.location.Location

sealed class LocationStateChangedEvent {
    object OnLocationServiceStopped : LocationStateChangedEvent()
    object OnLocationServiceStarted : LocationStateChangedEvent()
    data class OnLocationUpdate(val location: Location) : LocationStateChangedEvent()
    object OnLocationServiceReleased : LocationStateChangedEvent()
}
