/*
 * Lets the user pick a place on a map and hands it back to the calling activity as an Intent
 * result with coordinates, name, address and a cropped map snapshot. Control runs from onStart's
 * permission request to onGranted, which asks for the map asynchronously, then to onMapReady,
 * which starts the presenter's location service. The first location update centres the camera on
 * the user, and each camera idle after a counted move asks the presenter for nearby places to fill
 * the list, whose checked item becomes the selection. Three status flags gate searching and
 * sending, while isMoveCameraByUserGesture tells counted moves from moves to an already chosen
 * place. Send draws a pin, snapshots the map and finishes the activity.
 */
package com.obrino.fennelin.maps.ui.post

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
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
import com.obrino.fennelin.maps.api.entity.MapNearbyResult
import com.obrino.fennelin.maps.api.throwable.MapError
import com.obrino.fennelin.maps.ui.search.SearchLocationFragment
import com.obrino.fennelin.maps.utils.BitmapBinder
import com.obrino.fennelin.maps.utils.FusedLocationHelper
import com.obrino.fennelin.maps.utils.LocationStateChangedEvent
import com.obrino.fennelin.maps.utils.cropCenter
import com.obrino.fennelin.maps.utils.scale
import kotlinx.android.synthetic.main.fragment_post_location.*
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

/**
 * isFireMode picks the alternate my-location icon, send-button colours and list adapter style;
 * rightString, when not empty, replaces the send button's text.
 */
class PostLocationFragment(
    private val isFireMode: Boolean,
    private val rightString: String = ""
) : Fragment(), IPostLocationView, PermissionUtils.FullCallback, OnMapReadyCallback,
    GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraMoveListener {

    companion object {
        /**
         * Keys of the result Intent's extras; the snapshot travels as a binder wrapped in
         * BitmapBinder under RESULT_BITMAP, the coordinates as doubles and the name and address as
         * strings.
         */
        const val RESULT_BITMAP = "result_bitmap"
        const val RESULT_LAT = "result_lat"
        const val RESULT_LNG = "result_lng"
        const val RESULT_NAME = "result_name"
        const val RESULT_DETAIL = "result_detail"
    }

    //UI
    private lateinit var mMapFragment: SupportMapFragment

    //services
    private lateinit var mPlaces: PlacesClient
    private lateinit var mPresenter: PostLocationPresenter

    //status buffer
    private var isUserLocationUpdated = false
    private var isGrantLocationPermission = false
    private var isMapReady = false

    //map data
    private var mSelectLocation: MapNearbyResult? = null
    private var mMap: GoogleMap? = null
    /**
     * Set false just before moving the camera to a chosen place, so that move keeps the selection
     * and its idle skips the nearby search and then restores the flag to true;
     * moveCamera2UserLocation sets it true, so that move does clear the selection and trigger a
     * search.
     */
    private var isMoveCameraByUserGesture = true

    private val isTargetLocationSelected
        get() = mSelectLocation != null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_post_location, container, false)
    }

    /**
     * Places must be initialised before anything uses the client, the send button starts disabled
     * until a nearby search succeeds, and binds needs the inflated views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initPlacesIfNotInitial()
        initPresenter()
        updateSendButtonState(false)
        binds()
        mMapFragment = childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment

        //ui config
        mBtnMyLocation.setImageDrawable(
            requireContext().getDrawable(
                if (isFireMode) {
                    R.drawable.icon_map_my_location_fire_mode
                } else {
                    R.drawable.icon_map_my_location_normal
                }
            )
        )
    }

    /**
     * Runs on every start, so coming back from the settings screen re-checks the permission; each
     * grant calls getMapAsync again.
     */
    override fun onStart() {
        super.onStart()

        checkPermissionsAndRequest()
    }

    /**
     * Each click stream keeps only the first click in any two-second window and is disposed with
     * the fragment's lifecycle, so a quick double tap on Send cannot start two snapshots.
     */
    private fun binds() {

        //"Send" click
        mBtnSend.clicks()
            .throttleFirst(2000, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle(this))
            .subscribe { onSendButtonClicked() }

        //My location button
        mBtnMyLocation.clicks()
            .throttleFirst(2000, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle(this))
            .subscribe {
                moveCamera2UserLocation()
            }

        //"Back" click
        mBtnBack.clicks()
            .throttleFirst(2000, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle(this))
            .subscribe {
                requireActivity().finish()
            }

        mSearchView.clicks()
            .throttleFirst(2000, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle(this))
            .subscribe {
                onSearchViewClicked()
            }
    }

    /**
     * Places is initialised once per process with the maps key, but a new client is created each
     * time the view is created.
     */
    private fun initPlacesIfNotInitial() {
        if (!Places.isInitialized()) {
            Places.initialize(requireContext(), getString(R.string.google_maps_key))
        }
        mPlaces = Places.createClient(requireContext())

        //右のボタンのテキスト
        if (rightString.isNotEmpty()) {
            mBtnSend.text = rightString
        }
    }

    /**
     * The location helper and the presenter both observe this fragment's lifecycle, so they follow
     * its start and stop without explicit calls here.
     */
    private fun initPresenter() {
        val locationHelper = FusedLocationHelper(requireContext())
        mPresenter = PostLocationPresenter(this, locationHelper)
        lifecycle.addObserver(locationHelper)
        lifecycle.addObserver(mPresenter)
    }

    /**
     * The result arrives through this fragment's FullCallback methods, onGranted or onDenied.
     */
    private fun checkPermissionsAndRequest() {
        PermissionUtils.permission("LOCATION")
            .callback(this)
            .request()
    }

    /**
     * If neither fine nor coarse location is granted, the map is left unconfigured, isMapReady
     * stays false and mMap stays null, so camera idles and Send do nothing.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        if (
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        isMapReady = true

        googleMap.isMyLocationEnabled = true
        googleMap.uiSettings?.isMyLocationButtonEnabled = false
        googleMap.setOnCameraMoveStartedListener(this)
        googleMap.setOnCameraMoveListener(this)
        googleMap.setOnCameraIdleListener(this)

        mMap = googleMap

        //位置情報更新
        mPresenter.startLocationService()
    }

    /**
     * The reason code is ignored; only the flag decides whether a starting move drops the current
     * selection.
     */
    override fun onCameraMoveStarted(reason: Int) {
        if (isMoveCameraByUserGesture) {
            mSelectLocation = null
        }
    }

    override fun onCameraMove() {
    }

    /**
     * Checks run in order: map ready, then permission, then first user location; only after all
     * pass is the camera centre used.
     */
    override fun onCameraIdle() {

        fun printNotLoadPoiReason(reasonAsString: String) {
            LogUtils.w("PostLocationFragment.onCameraIdle, but not loading POI data, because $reasonAsString.")
        }

        if (!isMapReady) {
            printNotLoadPoiReason("map isn't ready")
            return
        }

        if (!isGrantLocationPermission) {
            printNotLoadPoiReason("location permission not grant.")
            return
        }

        if (!isUserLocationUpdated) {
            printNotLoadPoiReason("permission not get user's location.")
            return
        }

        // mMap is assigned in the same onMapReady call that sets isMapReady, so it is set once the
        // first check passes.
        val target = mMap!!.cameraPosition.target
        LogUtils.d("PostLocationFragment.onCameraIdle: target = $target")

        // A counted move searches around the camera centre using the maps key; a move to an
        // already chosen place only consumes the flag.
        if (isMoveCameraByUserGesture) {
            mPresenter.nearbySearch(
                target.latitude,
                target.longitude,
                getString(R.string.google_maps_key)
            )
        } else {
            isMoveCameraByUserGesture = true
        }
    }

    /**
     * Every failed precondition is only logged and the click is dropped, so the button can be
     * enabled yet do nothing.
     */
    private fun onSendButtonClicked() {

        if (!isGrantLocationPermission) {
            LogUtils.e("PostLocationFragment.onSendButtonClicked: ERROR is isGrantLocationPermission = false")
            return
        }

        if (!isUserLocationUpdated) {
            LogUtils.e("PostLocationFragment.onSendButtonClicked: ERROR is isUserLocationUpdated = false")
            return
        }

        if (!isMapReady) {
            LogUtils.e("PostLocationFragment.onSendButtonClicked: ERROR is isMapReady = false")
            return
        }

        if (!isTargetLocationSelected) {
            LogUtils.e("PostLocationFragment.onSendButtonClicked: ERROR is isTargetLocationSelected = false")
            return
        }

        val selectLocation = requireNotNull(mSelectLocation)
        // The centre overlay is hidden and replaced by a real map marker at the camera target so
        // the pin appears inside the snapshot; the returned coordinates come from the selected
        // place, not from the camera target.
        val map = requireNotNull(mMap)

        //case 1.非表示
        mIvMarker.visibility = View.GONE

        //case 2.ターゲットポイント
        val pinBitmap = BitmapFactory.decodeResource(
            resources,
            R.drawable.icon_map_target_point
        )

        val pinDescriptor = BitmapDescriptorFactory.fromBitmap(pinBitmap.scale(0.3f))
        val markerOptions = MarkerOptions().apply {
            position(map.cameraPosition.target)

            icon(pinDescriptor)

            draggable(false)
        }
        val marker = map.addMarker(markerOptions)

        // The snapshot arrives later in a callback; a null bitmap returns without setting a result
        // or finishing.
        map.snapshot { bitmap: Bitmap? ->
            bitmap ?: return@snapshot

            //case3.snapshot作成後、markerを削除
            marker?.remove()

            val lat = selectLocation.geometry.location.lat
            val lng = selectLocation.geometry.location.lng
            val name = selectLocation.name
            val detail = selectLocation.address

            val croppedProductCoverBitmap: Bitmap = bitmap.cropCenter()

            val result = Intent()
            result.putExtras(Bundle().apply {
                putDouble(RESULT_LAT, lat)
                putDouble(RESULT_LNG, lng)
                putString(RESULT_NAME, name)
                putString(RESULT_DETAIL, detail)
                putBinder(RESULT_BITMAP, BitmapBinder(croppedProductCoverBitmap))
            })

            val activity = requireActivity()

            activity.setResult(Activity.RESULT_OK, result)

            activity.finish()
        }
    }

    /**
     * Only the first location update moves the camera; later updates are ignored, so the map does
     * not jump back while the user browses.
     */
    override fun onLocationServiceStateChanged(event: LocationStateChangedEvent) {
        LogUtils.d("PostLocationFragment.LocationStateChangedEvent: $event")
        when (event) {
            is LocationStateChangedEvent.OnLocationUpdate -> {
                if (!isUserLocationUpdated) {
                    // Setting this before moving the camera means the idle that follows the move
                    // passes the third check and runs a nearby search around the user.
                    isUserLocationUpdated = true
                    //ユーザーの位置を検索範囲として
                    moveCamera2UserLocation(LatLng(event.location.latitude, event.location.longitude))
                }
            }
            is LocationStateChangedEvent.OnLocationServiceStopped -> {
                // do nothing
            }
            is LocationStateChangedEvent.OnLocationServiceStarted -> {
                // do nothing
            }
            is LocationStateChangedEvent.OnLocationServiceReleased -> {
                // do nothing
            }
        }
    }

    /**
     * The map is only requested after permission, so onMapReady's permission check normally
     * passes.
     */
    override fun onGranted(permissionsGranted: MutableList<String>) {

        isGrantLocationPermission = true

        mMapFragment.getMapAsync(this)

        //notify that the location permission was granted
        EventBus.getDefault().post(EventHelper.create(535))
    }

    /**
     * The event is posted for any denial, but the dialog appears only when some permission is
     * denied forever, since a normal request can no longer show a prompt; Setting opens the app's
     * details page.
     */
    override fun onDenied(
        permissionsDeniedForever: MutableList<String>,
        permissionsDenied: MutableList<String>
    ) {
        EventBus.getDefault().post(EventHelper.create(536))

        if (permissionsDeniedForever.isNotEmpty()) {
            MaterialDialog(requireContext()).show {
                message(
                    text = getString(R.string.request_location_permission)
                )

                positiveButton(
                    text = "Setting",
                    click = {
                        it.dismiss()
                        PermissionUtils.launchAppDetailsSettings()
                    }
                )
                negativeButton(text = "Cancel")
            }
        }
    }

    /**
     * Runs on the UI thread; while a search runs the list is cleared and Send disabled, though
     * both only happen once an adapter exists from an earlier success.
     */
    override fun onNearbySearchStart() {

        requireActivity().runOnUiThread {
            mLocationListProgressBar.visibility = View.VISIBLE

            (mRecyclerView.adapter as? PostLocationListAdapter)?.let {
                it.submitList(null, true)
                updateSendButtonState(false)
            }

        }
    }

    /**
     * The adapter is created on the first successful search and wires its checked callback into
     * onLocationSelected; Send is enabled here even when the result list is empty.
     */
    override fun onNearbySearchSuccess(nearbyModels: List<MapNearbyResult>) {
        LogUtils.d("PostLocationFragment.onNearbySearchSuccess: $nearbyModels")
        mLocationListProgressBar.visibility = View.GONE
        val adapter = mRecyclerView.adapter as? PostLocationListAdapter
            ?: PostLocationListAdapter(isFireMode).apply {
                mRecyclerView.adapter = this

                observeCheckedEvent { model, isAutoSelected ->

                    onLocationSelected(
                        model,
                        isAutoSelected)
                }
            }

        adapter.submitList(nearbyModels, true)
        updateSendButtonState(true)
    }

    /**
     * The list keeps whatever it held, but Send stays disabled until a later search succeeds.
     */
    override fun onNearbySearchFailure(mapError: MapError) {
        LogUtils.e("PostLocationFragment.onNearbySearchFailure: $mapError")

        mLocationListProgressBar.visibility = View.GONE

        updateSendButtonState(false)
    }

    override fun provideContext(): Context {
        return requireContext()
    }

    /**
     * The place is always stored as the selection; an automatic check from the list returns early
     * so the camera stays put, while any other selection recentres the camera on the place at the
     * current zoom.
     */
    private fun onLocationSelected(
        model: MapNearbyResult,
        isAutoSelectFromSearchPage: Boolean
    ) {
        mSelectLocation = model

        if (isAutoSelectFromSearchPage) {
            return
        }

        val map = requireNotNull(mMap)

        //try move camera to this location
        val newCameraPosition = CameraUpdateFactory.newLatLngZoom(
            LatLng(model.geometry.location.lat, model.geometry.location.lng),
            map.cameraPosition.zoom
        )

        //skip the nearby search on the next onCameraIdle
        isMoveCameraByUserGesture = false

        map.moveCamera(newCameraPosition)
    }

    /**
     * A last known user location is required because the search page is opened around it; the
     * toolbar is hidden while that page is shown and restored on its dismiss event.
     */
    private fun onSearchViewClicked() {
        LogUtils.d("PostLocationFragment.onSearchViewClicked")

        if(mPresenter.getUserLastLocation() == null) {
            LogUtils.e("Try display SearchLocationFragment, but can't get user location.")
            return
        }

        //隠す
        mToolbar.visibility = View.GONE

        SearchLocationFragment.instanceAndObserve(
            requireActivity().supportFragmentManager,
            R.id.mFragmentContainer,
            requireNotNull(mPresenter.getUserLastLocation())
        )
            .`as`(bindToLifecycle(this))
            .subscribe { event: SearchLocationFragment.Event ->
                when (event) {
                    is SearchLocationFragment.Event.DisplayEvent -> {
                        LogUtils.d("SearchLocationFragment.DisplayEvent")
                    }
                    is SearchLocationFragment.Event.CancelButtonClickedEvent -> {
                        LogUtils.d("SearchLocationFragment.CancelButtonClickedEvent")
                    }
                    is SearchLocationFragment.Event.DismissEvent -> {
                        LogUtils.d("SearchLocationFragment.DismissEvent")
                        //表示
                        mToolbar.visibility = View.VISIBLE
                    }
                    is SearchLocationFragment.Event.LocationItemClickedEvent -> {
                        // A picked search result is put first in the list, the list scrolls to it,
                        // and it is selected with a camera move that skips the next nearby search.
                        LogUtils.d("SearchLocationFragment.LocationItemClickedEvent: $event")

                        mRecyclerView.smoothScrollToPosition(0)

                        (mRecyclerView.adapter as? PostLocationListAdapter)?.let {
                            it.submitListByReplaceFirstItem(event.item)
                        }

                        onLocationSelected(event.item, false)
                    }
                }
            }
    }

    /**
     * With no argument the presenter's last location is used; if that is also null the location
     * service is restarted and the camera does not move.
     */
    private fun moveCamera2UserLocation(userLocation: LatLng? = null) {
        val targetLocation = userLocation ?: mPresenter.getUserLastLocation()
        if (targetLocation == null) {
            LogUtils.e("PostLocationFragment.moveCamera2UserLocation -> userLocation = null")

            //try to start the location service again
            mPresenter.startLocationService()
            return
        }

        // Zoom 18 is applied each time, replacing whatever zoom the user had.
        val newCameraPosition = CameraUpdateFactory.newLatLngZoom(
            LatLng(targetLocation.latitude, targetLocation.longitude),
            18f
        )

        isMoveCameraByUserGesture = true

        // Does nothing while the map is not ready, since mMap is still null.
        mMap?.moveCamera(newCameraPosition)
    }

    /**
     * Enabled and disabled text colours come in a pair picked by isFireMode, for example the first
     * resource of the pair when enabled in fire mode.
     */
    private fun updateSendButtonState(isEnable: Boolean) {
        mBtnSend.isClickable = isEnable

        val (activeTextColorRes: Int, disableTextColorRes: Int) =
            if (isFireMode) {
                Pair(R.color.snap_orange, R.color.snap_orange_50)
            } else {
                Pair(R.color.color_007aff, R.color.official_account_color)
            }

        mBtnSend.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isEnable) {
                    activeTextColorRes
                } else {
                    disableTextColorRes
                }
            )
        )
    }
}
