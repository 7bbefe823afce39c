/*
 * Shows a bottom-anchored dialog that asks for location permission, fetches the device location
 * once and has PostLocationPresenter look up nearby addresses for it. The results fill a list
 * whose rows report back here. Picking an address or choosing no location is passed to a listener,
 * and then the dialog closes. The presenter and the fused location helper are registered as
 * lifecycle observers, so they follow this fragment. Two listener slots are kept: one on the
 * instance and one in the companion object, and the instance one is tried first.
 */
package com.obrino.fennelin.maps.ui.post

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.fennelin.sdk.widget.dialog.BaseDialogFragment
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.dependencykit.R
import com.obrino.fennelin.maps.api.entity.MapNearbyResult
import com.obrino.fennelin.maps.api.throwable.MapError
import com.obrino.fennelin.maps.utils.FusedLocationHelper
import com.obrino.fennelin.maps.utils.LocationStateChangedEvent
import org.greenrobot.eventbus.EventBus

/**
 * Acts as the presenter's view, the permission callback and the adapter's click target, so all
 * three report back into this one object.
 */
class BottomSelectLocationDialog : BaseDialogFragment(),
    IPostLocationView,
    PermissionUtils.FullCallback,NearAddressListAdapter.OnClickListener {
    private var layoutManager: LinearLayoutManager? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var cancelView: View

    private var mMap: GoogleMap? = null
    private lateinit var mPlaces: PlacesClient
    private lateinit var mPresenter: PostLocationPresenter
    /**
     * Set on the first location update, so the camera moves to the user only once and later
     * updates are ignored.
     */
    private var isUserLocationUpdated = false
    private var isGrantLocationPermission = false
    private var isMoveCameraByUserGesture = true
    /**
     * Read before the companion mListener whenever a result is delivered.
     */
    private var listener:OnBottomSelectListener? =null

    override fun provideContext() = requireContext()

    override fun getLayoutId() = R.layout.dialog_bottom_select_layout
    /**
     * Window settings are applied first. The cancel view is hidden, and the list's title row
     * offers closing through onCloseDialogClick. The permission request starts before the
     * presenter is built, but the location fetch does not wait for its result.
     */
    override fun init(v: View, savedInstanceState: Bundle?) {
        setVerticalFull(false)
        setDimAmount(0.5f)
        setWindowAnimationId(R.style.BottomDialogAnim)
        recyclerView=v.findViewById(R.id.recycler_view)
        cancelView =v.findViewById(R.id.tv_cancel)
        cancelView.visibility=View.GONE
        checkPermissionsAndRequest()
        initPlacesIfNotInitial()
        initPresenter()
    }

    /**
     * Builds the helper and the presenter and starts a one-shot location fetch. Only then are both
     * registered as lifecycle observers.
     */
    private fun initPresenter() {
        val fusedLocationHelper =
            provideContext().run { FusedLocationHelper(this) }

        mPresenter = PostLocationPresenter(
            this,
            fusedLocationHelper
        )
        // If fetchLocationMaybe returns null, no search starts. Coordinates are sent as a
        // "lat,lng" string: 31.2 and 121.4 become "31.2,121.4".
        context?.let {
            fusedLocationHelper.fetchLocationMaybe(it)
                ?.subscribe({ deviceLocation ->
                    val location =
                        "${deviceLocation.latitude},${deviceLocation.longitude}"
                    // The result arrives asynchronously, and getString needs an attached fragment.
                    // This check drops results that arrive after detach.
                    if (isAdded) {
                        mPresenter.getNearAddressList(
                            location,
                            getString(com.obrino.fennelin.maps.R.string.google_maps_key)
                        )
                    }
                }, {
                    // Failures are only logged, and the list stays unfilled.
                    it.printStackTrace()
                    LogUtils.e("fetchLocationMaybe error: ${it.message}")
                })
        }

        lifecycle.addObserver(fusedLocationHelper)
        lifecycle.addObserver(mPresenter)
    }

    /**
     * Places initialization is process-wide, so it runs once, but each dialog still creates its
     * own client.
     */
    private fun initPlacesIfNotInitial() {
        if (!Places.isInitialized()) {
            Places.initialize(requireContext(), getString(com.obrino.fennelin.maps.R.string.google_maps_key))
        }
        mPlaces = Places.createClient(requireContext())
    }

    /**
     * Runs on every resume, so the location service restarts each time the dialog comes back.
     * Gravity is set here because the dialog window exists by this point.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.startLocationService()
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    fun setOnBottomSelectListener(listener: OnBottomSelectListener){
        this.listener=listener
    }
    /**
     * Releases keyboard references held by the dialog window, but only when a window exists.
     */
    override fun onStop() {
        if (dialog?.window != null) {
            KeyboardUtils.fixSoftInputLeaks(
                dialog!!.window!!
            )
        }
        super.onStop()
    }

    /**
     * The shared listener is cleared only when the activity is not being recreated and the shared
     * listener is still this instance's own. A listener set by a newer dialog is therefore kept.
     */
    override fun onDestroy() {
        if (activity?.isChangingConfigurations != true && mListener === listener) {
            mListener = null
        }
        super.onDestroy()
    }

    /**
     * Only the first OnLocationUpdate has an effect. All events are logged.
     */
    override fun onLocationServiceStateChanged(event: LocationStateChangedEvent) {
        LogUtils.d("PostLocationFragment.LocationStateChangedEvent: $event")
        when (event) {
            is LocationStateChangedEvent.OnLocationUpdate -> {
                if (isUserLocationUpdated.not()) {
                    isUserLocationUpdated = true
                    moveCamera2UserLocation(
                        LatLng(
                            event.location.latitude,
                            event.location.longitude
                        )
                    )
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

    override fun onNearbySearchStart() {
    }

    /**
     * Each successful search builds a new layout manager and adapter, which replace any earlier
     * list. Change animations are turned off so the adapter's full refresh after a selection
     * redraws rows without crossfading.
     */
    override fun onNearbySearchSuccess(nearbyModels: List<MapNearbyResult>) {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        (recyclerView.itemAnimator as androidx.recyclerview.widget.SimpleItemAnimator).supportsChangeAnimations = false
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER

        val adapter = NearAddressListAdapter(nearbyModels)
        adapter.setOnClickListener(this)
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    override fun onNearbySearchFailure(mapError: MapError) {
    }

    /**
     * Requests the "LOCATION" permission group, with the answer delivered to onGranted or
     * onDenied.
     */
    private fun checkPermissionsAndRequest() {
        PermissionUtils.permission(
            "LOCATION"
        ).callback(this)
            .request()
    }

    /**
     * Posts an EventHelper event with code 535 on the default EventBus.
     */
    override fun onGranted(permissionsGranted: List<String>) {
        isGrantLocationPermission = true
        EventBus.getDefault().post(EventHelper.create(535))
    }

    /**
     * Posts code 536 on every denial. The settings prompt appears only for permissions denied
     * forever, because the system will not ask for those again.
     */
    override fun onDenied(
        permissionsDeniedForever: List<String>,
        permissionsDenied: List<String>
    ) {
        EventBus.getDefault().post(EventHelper.create(536))
        if (permissionsDeniedForever.isNotEmpty()) {
            MaterialDialog(requireContext()).show {
                message(text = getString(com.obrino.fennelin.maps.R.string.request_location_permission))
                positiveButton(text = "Setting") {
                    it.dismiss()
                    PermissionUtils.launchAppDetailsSettings()
                }
                negativeButton(text = "Cancel")
            }
        }
    }

    /**
     * Uses the given location, or else the presenter's last known one. With neither, it restarts
     * the location service and returns without moving. While mMap is null the moveCamera call does
     * nothing.
     */
    private fun moveCamera2UserLocation(location: LatLng? = null) {
        val userLocation = location ?: mPresenter.getUserLastLocation()

        if (userLocation == null) {
            LogUtils.e("PostLocationFragment.moveCamera2UserLocation -> userLocation = null")
            mPresenter.startLocationService()
            return
        }

        val update = CameraUpdateFactory.newLatLngZoom(
            LatLng(
                userLocation.latitude,
                userLocation.longitude
            ), 18f
        )

        isMoveCameraByUserGesture = true
        mMap?.moveCamera(update)
    }

    /**
     * Receives the outcome: either one chosen nearby result or the choice of no location.
     */
    interface OnBottomSelectListener {
        fun onBottomSelect(selectModel:MapNearbyResult)
        fun onNoLocationSelect()
    }

    /**
     * Tries the instance listener and then the companion one. The dialog is dismissed even when
     * neither is set.
     */
    override fun onLocalSelectClick(model: MapNearbyResult) {
        (listener ?: mListener)?.onBottomSelect(model)
        dismiss()
    }

    override fun onCloseDialogClick() {
        dismiss()
    }

    override fun onNoLocationClick() {
        (listener ?: mListener)?.onNoLocationSelect()
        dismiss()
    }

    /**
     * mListener is static, so it outlives the dialog and is shared by every instance. newInstance
     * fills both it and the instance listener.
     */
    companion object {
        const val EXTRA_DATA_LIST = "data_list"
        var mListener: OnBottomSelectListener? =null

        fun newInstance(listener: OnBottomSelectListener): BottomSelectLocationDialog {
            mListener=listener
            return BottomSelectLocationDialog().also { it.listener = listener }
        }
    }
}
