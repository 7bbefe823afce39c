/*
 * Shows one place on a Google map. initView reads the place from the launching intent, fills the
 * title and address, sets up Places and the fused location client, and asks the map fragment for
 * its map. onMapReady stores the map, turns on the my-location layer, starts location updates,
 * drops a marker at the place and moves the camera there. The guide button passes the same
 * coordinates to the Google Maps app, and onDestroy removes the location updates.
 */
package com.obrino.fennelin.ui.circle

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.protobuf.ByteString
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.toast
import fennelin.api.circle.v1.Place

class GMapActivity : BaseActivity(), OnMapReadyCallback {

    private lateinit var placesClient: PlacesClient
    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null

    private lateinit var mMap: GoogleMap

    /**
     * Set in initView before getMapAsync is called, and read again by onMapReady and the guide
     * button.
     */
    private lateinit var place: Place

    override fun getLayoutId(): Int  = R.layout.activity_gmap

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)

        // The "data" extra must hold a Place serialized as a protobuf ByteString. Any other type
        // fails the cast.
        place = Place.parseFrom(intent.getSerializableExtra("data") as ByteString)

        val titleTv = findViewById<TextView>(R.id.title_tv)
        titleTv.text = place.name
        val addressTv = findViewById<TextView>(R.id.address_tv)
        addressTv.text = place.location

        Places.initialize(applicationContext, getString(R.string.google_maps_key))
        this.placesClient = Places.createClient(this)
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        // The layout must contain a SupportMapFragment with id map, or the !! throws. onMapReady
        // runs later, once the map loads.
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)

        findViewById<ImageView>(R.id.guide_btn).setOnClickListener {
            startGoogleMap(place.latitude, place.longitude)
        }
        findViewById<FrameLayout>(R.id.back_btn).setOnClickListener {
            finish()
        }
    }

    /**
     * Coordinates are inserted as given, so "31.2" and "121.5" give
     * google.navigation:q=31.2,121.5. setPackage limits the intent to the Google Maps app. Without
     * it installed, startActivity throws and the hint toast is shown instead.
     */
    private fun startGoogleMap(feaLat:String, feaLong:String){
        try {
            val uri: Uri = Uri.parse("google.navigation:q=${feaLat},${feaLong}")
            val mapIntent = Intent(Intent.ACTION_VIEW, uri)
            mapIntent.setPackage("com.google.android.apps.maps")
            startActivity(mapIntent)
        } catch(e: Exception){
            toast(this, "Please install google map.", "hint")
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        if (googleMap == null){
            return
        }
        mMap = googleMap
        updateLocateUI()
        getDeviceLocation()
        val markerOptions = MarkerOptions()

        mMap.addMarker(markerOptions
            .position(LatLng(place.latitude.toDouble(), place.longitude.toDouble()))
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_mark))
            .infoWindowAnchor(0.5f, 0.5f)
        )

        val original = LatLng(place.latitude.toDouble(), place.longitude.toDouble())
        // The camera jumps to the place at zoom 12 without animation.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(original, 12.0f))
    }

    private fun updateLocateUI(){
        // The my-location layer needs location permission to be granted already. Otherwise the
        // Maps SDK throws SecurityException.
        mMap.isMyLocationEnabled = true
        mMap.uiSettings?.isMyLocationButtonEnabled = true
    }

    private fun getDeviceLocation(){
        val locationRequest = LocationRequest().apply {
            // Updates come only after the device moves at least 1000 metres, at a 5000 ms interval
            // with balanced power accuracy.
            this.smallestDisplacement = 1000F
            this.interval = 5000
            this.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        }
        // Callbacks run on the main looper, the thread this is called on.
        mFusedLocationProviderClient?.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    }

    /**
     * Updates are removed here so the main-looper callbacks don't outlive the activity.
     */
    override fun onDestroy() {
        mFusedLocationProviderClient?.removeLocationUpdates(locationCallback)
        super.onDestroy()
    }

    /**
     * lazy makes the request and the removal use the same callback instance, which
     * removeLocationUpdates needs in order to match.
     */
    private val locationCallback by lazy {
        object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                if ((locationResult as Any?) != null) {
                    locationResult.lastLocation
                }
            }
        }
    }

}
