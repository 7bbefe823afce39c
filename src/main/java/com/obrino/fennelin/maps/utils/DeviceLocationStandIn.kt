/*
 * isNeeded decides whether this class is used by asking GoogleApiAvailability, and it counts a
 * RuntimeException from that check as unavailable. lastLocation returns the newest fix among all
 * providers' last known locations. start replaces any earlier listener and subscribes the new one
 * to every enabled provider on the main looper; stop removes it. A missing permission is caught
 * per provider instead of failing the whole call.
 */
package com.obrino.fennelin.maps.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import com.blankj.utilcode.util.LogUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import io.reactivex.Maybe

/**
 * Stand-in for the fused location provider where Google Play services don't run: the device's
 * own LocationManager gives the last known location and the live updates.
 */
class DeviceLocationStandIn(context: Context) {

    companion object {
        /** True where Google Play services can't serve this app (missing, or not set up). */
        fun isNeeded(context: Context): Boolean = try {
            // Any result other than SUCCESS counts as needing this class, including cases where
            // Play services is present but needs an update.
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS
        } catch (e: RuntimeException) {
            true
        }
    }

    private val mLocationManager =
        context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var mListener: LocationListener? = null

    @SuppressLint("MissingPermission")
    fun lastLocation(): Maybe<Location> = Maybe.fromCallable<Location> {
        // The work runs on subscription. A null from maxByOrNull, meaning no provider had a fix,
        // makes the Maybe complete empty.
        mLocationManager.allProviders
            .mapNotNull { provider ->
                try {
                    // A provider that throws SecurityException is skipped, and the remaining
                    // providers still count.
                    mLocationManager.getLastKnownLocation(provider)
                } catch (e: SecurityException) {
                    null
                }
            }
            .maxByOrNull { it.time }
    }

    @SuppressLint("MissingPermission")
    fun start(intervalMillis: Long, onLocation: (Location) -> Unit) {
        // The previous listener is removed first, so calling start twice does not double the
        // callbacks.
        stop()
        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) = onLocation(location)
            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
            override fun onProviderEnabled(provider: String) {}
            override fun onProviderDisabled(provider: String) {}
        }
        mListener = listener
        // Only providers enabled at this moment are used, and a distance of 0 means updates come
        // by time only.
        for (provider in mLocationManager.getProviders(true)) {
            try {
                // The main looper makes onLocation run on the main thread.
                mLocationManager.requestLocationUpdates(provider, intervalMillis, 0f, listener, Looper.getMainLooper())
            } catch (e: SecurityException) {
                LogUtils.e("DeviceLocationStandIn: no location permission for $provider")
            }
        }
    }

    fun stop() {
        // Does nothing when start was never called, and leaves no listener behind afterwards.
        mListener?.let { mLocationManager.removeUpdates(it) }
        mListener = null
    }
}
