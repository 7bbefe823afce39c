/*
 * Displays a single given location on a map, with its name, address and a button that hands the
 * coordinates to an external navigation app. Once the view exists, the fragment sets up the Places
 * client, wires the button and asks for location permission. The map is requested only after
 * permission is granted, and onMapReady then places the marker, moves the camera and fills the
 * bottom panel. Everything shown comes from the constructor parameter.
 */
package com.obrino.fennelin.maps.ui.watch

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.jakewharton.rxbinding3.view.clicks
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.maps.R
import com.obrino.fennelin.maps.utils.isPackageNameAvailable
import com.obrino.fennelin.maps.utils.scale

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

const val DEFAULT_ZOOM = 18f

/**
 * The parameter arrives through the constructor, so the system cannot recreate this fragment with
 * a no-argument constructor and needs a FragmentFactory.
 */
class WatchLocationFragment(
    private val mParameter: WatchLocationFragmentParameter
) : Fragment(), IMapLocationView,
    PermissionUtils.FullCallback,
    OnMapReadyCallback {

    private var mPresenter: WatchLocationPresenter = WatchLocationPresenter(this)
    private lateinit var mMapFragment: SupportMapFragment
    /**
     * Stays null until onMapReady, which only follows a granted permission.
     */
    private var mMap: GoogleMap? = null
    private lateinit var mPlaces: PlacesClient

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_watch_location, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The map is a child fragment declared in the layout; the cast fails if that id holds
        // anything but a SupportMapFragment.
        mMapFragment = childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment
        initPlacesIfNotInitial()
        binds()
        checkPermissionsAndRequest()
    }

    private fun binds() {
        val vMapOuter = requireView().findViewById<ImageView>(R.id.mBtnOuterMap)
        vMapOuter.clicks()
            .throttleFirst(2000, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle(this))
            .subscribe {
                onSharedButtonClicked()
            }
    }

    private fun checkPermissionsAndRequest() {
        PermissionUtils
            .permission(PermissionConstants.LOCATION)
            .callback(this)
            .request()
    }

    private fun initPlacesIfNotInitial() {
        // Initialization is skipped when already done, so opening the screen again only creates a
        // fresh client.
        if (!Places.isInitialized()) {
            Places.initialize(requireContext(), getString(R.string.google_maps_key))
        }
        mPlaces = Places.createClient(requireContext());
    }

    override fun onGranted(permissionsGranted: MutableList<String>) {
        // Broadcasts the "location permission granted" event
        EventBus.getDefault().post(EventHelper.create(535))
        // This is the only place the map is requested, so without permission no marker, camera
        // move or address text is ever applied.
        mMapFragment.getMapAsync(this)
    }

    override fun onDenied(
        permissionsDeniedForever: MutableList<String>,
        permissionsDenied: MutableList<String>
    ) {
        // Broadcasts the "location permission denied" event
        EventBus.getDefault().post(EventHelper.create(536))
        // A plain denial only posts the event; the settings dialog appears only when some
        // permission was denied for good, since the system will not prompt again.
        if (permissionsDeniedForever.isNotEmpty()) {
            MaterialDialog(requireContext()).apply {
                message(text = "To continue, you have to enable location permission for Loop in system settings")
                positiveButton(text = "Setting") {
                    it.dismiss()
                    PermissionUtils.launchAppDetailsSettings()
                }
                negativeButton(text = "Cancel")
            }.show()
        }
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(map: GoogleMap) {
        mMap = map
        // The device position and its button are turned off, so only the passed target is shown.
        mMap?.isMyLocationEnabled = false
        mMap?.uiSettings?.isMyLocationButtonEnabled = false
        val target = LatLng(mParameter.latitude, mParameter.longitude)
        renderMarker(map, target)
        renderBottomLayout(map, target)
    }

    /**
     * Reveals the bottom panel, jumps the camera to the target without animation, and picks the
     * outer-map icon: isFireMode true gives the fire-mode drawable, false the normal one.
     */
    private fun renderBottomLayout(map: GoogleMap, target: LatLng) {
        val vBottom = requireView().findViewById<ConstraintLayout>(R.id.mBottomLayout)
        vBottom.setVisibility(View.VISIBLE)
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, DEFAULT_ZOOM))
        val vAddressName = requireView().findViewById<TextView>(R.id.mTvAddressName)
        vAddressName.text = mParameter.addressName
        val vAddressDetail = requireView().findViewById<TextView>(R.id.mTvAddressDetail)
        vAddressDetail.text = mParameter.addressDetail
        val vBtnOuterMap = requireView().findViewById<ImageView>(R.id.mBtnOuterMap)
        val drawableId = if (mParameter.isFireMode) {
            R.drawable.icon_map_open_other_fire_mode
        } else {
            R.drawable.icon_map_open_other_normal
        }
        vBtnOuterMap.setImageDrawable(requireContext().getDrawable(drawableId))
    }

    private fun renderMarker(map: GoogleMap, target: LatLng) {
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_map_target_point)
        // The decoded drawable goes through scale with 0.3 before becoming the fixed,
        // non-draggable marker icon.
        val descriptor = BitmapDescriptorFactory.fromBitmap(bitmap.scale(0.3f))
        val marker = MarkerOptions()
        marker.position(target)
        marker.icon(descriptor)
        marker.draggable(false)
        map.addMarker(marker)
    }

    private fun onSharedButtonClicked() {
        // Hands off only when the maps app is present; a URI such as
        // google.navigation:q=40.7,-74.0 opens navigation to the target's latitude and longitude.
        if (requireContext().isPackageNameAvailable("com.google.android.apps.maps")) {
            val gmmIntentUri =
                Uri.parse("google.navigation:q=${mParameter.latitude},${mParameter.longitude}")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            startActivity(mapIntent)
        } else {
            ToastUtils.showShort("You have not installed Google Maps yet")
        }
    }

}
