/*
 * Turns fused-provider location updates into a stream of LocationStateChangedEvent values sent
 * through one PublishSubject. fetchLocationUpdateObservable creates the provider client on its
 * first call and checks the device settings before it starts updates. ON_RESUME, ON_STOP and
 * ON_DESTROY then start updates, stop them and release everything. When
 * DeviceLocationStandIn.isNeeded holds at construction, mStandIn supplies locations and the
 * client, settings and API-client steps are skipped. The subject replays nothing, so a subscriber
 * misses every event sent before it subscribed. After recycleResource completes the subject, later
 * events are dropped.
 */
package com.obrino.fennelin.maps.utils

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.location.Location
import android.os.Bundle
import android.os.Looper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.blankj.utilcode.util.LogUtils
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Publishes location state changes from the fused location provider, driven by a lifecycle.
 */
class FusedLocationHelper(context: Context) : LifecycleObserver {
    companion object {
        /**
         * Desired update interval in milliseconds; FASTEST_INTERVAL caps how often updates may
         * arrive.
         */
        private const val UPDATE_INTERVAL = 2000L
        private const val FASTEST_INTERVAL = 1000L
        /**
         * Request code passed to startResolutionForResult; the hosting Activity receives it in
         * onActivityResult.
         */
        const val REQUEST_CHECK_SETTINGS = 10
    }

    private val mLocationSubject = PublishSubject.create<LocationStateChangedEvent>()
    /**
     * A failed API-client connection is reported to subscribers as a stopped service.
     */
    private val mGoogleConnectionFailedListener = GoogleApiClient.OnConnectionFailedListener {
        mLocationSubject.onNext(LocationStateChangedEvent.OnLocationServiceStopped)
    }
    /**
     * These callbacks do nothing, so connecting by itself starts no updates; they are kept as a
     * field so recycleResource can unregister them.
     */
    private val mGoogleConnectionCallbacks = object : GoogleApiClient.ConnectionCallbacks {
        override fun onConnected(bundle: Bundle?) {

        }

        override fun onConnectionSuspended(status: Int) {

        }
    }
    private val mLocationRequest = LocationRequest()
    private var mGoogleApiClient: GoogleApiClient? = GoogleApiClient.Builder(context)
        .addOnConnectionFailedListener(mGoogleConnectionFailedListener)
        .addConnectionCallbacks(mGoogleConnectionCallbacks)
        .addApi(LocationServices.API)
        .build()

    /**
     * Stays null until the first fetchLocationUpdateObservable call; while null,
     * startLocationUpdates requests nothing from the fused provider.
     */
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Decided once in the constructor; when non-null, every fetch and start path goes through it.
     */
    private val mStandIn: DeviceLocationStandIn? =
        if (DeviceLocationStandIn.isNeeded(context)) DeviceLocationStandIn(context) else null
    /**
     * recycleResource sets this to null, which makes startLocationUpdates return before it
     * requests updates or emits Started.
     */
    private var mInternalLocationCallback: LocationCallback? = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Results without a last location are dropped instead of being sent downstream.
            if (locationResult.lastLocation == null) {
                return
            }
            val location = locationResult.lastLocation
            mLocationSubject.onNext(LocationStateChangedEvent.OnLocationUpdate(location))
        }
    }

    init {
        mLocationRequest.apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = UPDATE_INTERVAL
            fastestInterval = FASTEST_INTERVAL
        }
    }

    /**
     * One-shot last known location: an empty Maybe when the provider has none, an error when the
     * task fails, and mStandIn's answer when it is present.
     */
    fun fetchLocationMaybe(context: Context): Maybe<Location> {
        mStandIn?.let { return it.lastLocation() }
        val subject = PublishSubject.create<Location>()
        LocationServices.getFusedLocationProviderClient(context)
            .lastLocation
            .addOnSuccessListener {
                // A null location skips onNext, so onComplete leaves singleElement empty.
                it?.apply(subject::onNext)
                subject.onComplete()
            }
            .addOnFailureListener {
                subject.onError(it)
            }
        return subject.hide().singleElement()
    }

    /**
     * Checks the location settings on first use, connects the Google API client if needed
     * and returns the stream of location state events.
     */
    @Suppress("DEPRECATION")
    fun fetchLocationUpdateObservable(context: Context): Observable<LocationStateChangedEvent> {
        // Skips the settings check and client setup, because mStandIn supplies locations on its
        // own.
        if (mStandIn != null) {
            startLocationUpdates()
            return mLocationSubject.hide()
        }
        // Only the first call creates the client and runs the settings check; later calls reuse
        // the client and do not check again.
        if (mFusedLocationClient == null) {
            mFusedLocationClient = if (context is Activity) {
                LocationServices.getFusedLocationProviderClient(context)
            } else {
                LocationServices.getFusedLocationProviderClient(context)
            }

            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest)
            val locationSettingsRequest = builder.build()

            val settingsClient = if (context is Activity) {
                LocationServices.getSettingsClient(context)
            } else {
                LocationServices.getSettingsClient(context)
            }

            // Updates start only on success; every failure path below just logs or shows a dialog
            // and emits no event.
            settingsClient.checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener {
                    startLocationUpdates()
                }
                .addOnFailureListener { e ->
                    when ((e as ApiException).statusCode) {
                        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                            LogUtils.e("FusedLocationUtils", "Location settings are inadequate, and cannot be " + "fixed here. Fix in Settings.")
                        }
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                            LogUtils.e("Location settings are not satisfied. Attempting to upgrade location settings ")

                            // The resolution dialog needs an Activity; the outcome goes to its
                            // onActivityResult, and nothing here restarts updates after it.
                            if (context is Activity) {
                                try {
                                    // Show the dialog by calling startResolutionForResult(), and check the
                                    // result in onActivityResult().
                                    val rae = e as ResolvableApiException
                                    rae.startResolutionForResult(
                                        context,
                                        REQUEST_CHECK_SETTINGS
                                    )
                                } catch (sie: IntentSender.SendIntentException) {
                                    LogUtils.e("PendingIntent unable to execute request.")
                                }
                            }
                        }
                    }
                }
        }

        // Updates can be requested twice, here and in the settings success listener; re-requesting
        // with the same callback replaces the earlier request rather than adding another.
        if (mGoogleApiClient?.isConnected == true) {
            startLocationUpdates()
        } else if (!mGoogleApiClient!!.isConnecting) {
            mGoogleApiClient!!.connect()
        }

        // hide() returns a view of the subject that cannot be cast back and sent events.
        return mLocationSubject.hide()
    }

    /**
     * @param lifecycleOwner fragment, activity
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleOwnerCreate(lifecycleOwner: LifecycleOwner) {
        // Runs on every resume, not only after creation, so updates resume after each ON_STOP.
        startLocationUpdates()
    }

    /**
     * Fires only if this helper has been added as an observer to the owner's lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onLifecycleOwnerStopped(lifecycleOwner: LifecycleOwner) {
        stopLocationUpdates()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onLifecycleOwnerDestroy(lifecycleOwner: LifecycleOwner) {
        // Releases everything on ON_DESTROY, so this instance cannot be restarted afterwards.
        recycleResource()
    }

    fun startLocationUpdates() {
        // mStandIn gets the same interval and feeds its locations into the shared subject.
        mStandIn?.start(UPDATE_INTERVAL) {
            mLocationSubject.onNext(LocationStateChangedEvent.OnLocationUpdate(it))
        }
        val callback = mInternalLocationCallback ?: return
        // Results arrive on the calling thread's Looper. If the client is still null, nothing is
        // requested here, yet Started is still emitted below.
        mFusedLocationClient?.requestLocationUpdates(
            mLocationRequest,
            callback,
            Looper.myLooper()
        )
        mLocationSubject.onNext(LocationStateChangedEvent.OnLocationServiceStarted)
    }

    fun stopLocationUpdates() {
        mStandIn?.stop()
        mInternalLocationCallback?.let { mFusedLocationClient?.removeLocationUpdates(it) }
        // Stopped is emitted even when updates were never started.
        mLocationSubject.onNext(LocationStateChangedEvent.OnLocationServiceStopped)
    }

    /**
     * Releases the location client, disconnects the Google API client and completes the event stream.
     */
    fun recycleResource() {
        // Stops mStandIn first, then clears the callback so later start calls return early.
        mStandIn?.stop()
        mInternalLocationCallback = null

        if (mFusedLocationClient != null) {
            mFusedLocationClient = null
        }

        // The API client is only disconnected and cleared while it is connected or connecting;
        // otherwise it is left as it is.
        if (mGoogleApiClient?.isConnected == true || mGoogleApiClient?.isConnecting == true) {
            mGoogleApiClient?.unregisterConnectionCallbacks(mGoogleConnectionCallbacks)
            mGoogleApiClient?.unregisterConnectionFailedListener(mGoogleConnectionFailedListener)
            mGoogleApiClient?.disconnect()
            mGoogleApiClient = null
        }

        // Released is the last event; once onComplete runs, later onNext calls are ignored and new
        // subscribers receive only completion.
        mLocationSubject.onNext(LocationStateChangedEvent.OnLocationServiceReleased)
        mLocationSubject.onComplete()
    }
}
