/*
 * Chooses at view creation between the Play services map and a local panel. When
 * DeviceLocationStandIn.isNeeded reports true, onCreateView builds a coloured FrameLayout with a
 * centred label and wraps it in a StandInMap. getMapAsync then hands that map's googleMap to the
 * callback instead of calling the superclass. StandInMap answers the map delegate's calls through
 * java.lang.reflect.Proxy handlers. It keeps the camera position and the registered listeners as
 * its own state, and redraws the label's coordinates on each camera move. Because standIn is set
 * only inside onCreateView, a getMapAsync call made before the view exists goes to the superclass.
 */
package com.obrino.fennelin.maps.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.obrino.fennelin.maps.utils.DeviceLocationStandIn
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * Stand-in for the map renderer: where Google Play services run, this is the ordinary
 * SupportMapFragment. Where they don't (no Play services on the device or host), it shows a plain
 * panel with the camera's coordinates, and hands out a GoogleMap whose camera moves, listeners,
 * markers and snapshots are kept here, so the map screens' code runs unchanged.
 */
class LocalMapFragment : SupportMapFragment() {

    /**
     * Non-null only on the branch without Play services, and getMapAsync tests it to decide which
     * map to hand out.
     */
    private var standIn: StandInMap? = null

    /**
     * Negates DeviceLocationStandIn.isNeeded, and requireContext throws if the fragment is not
     * attached, which onCreateView guarantees.
     */
    private fun playServicesAvailable(): Boolean = !DeviceLocationStandIn.isNeeded(requireContext())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (playServicesAvailable()) {
            return super.onCreateView(inflater, container, savedInstanceState)
        }
        val panel = FrameLayout(inflater.context)
        panel.setBackgroundColor(Color.rgb(0xDD, 0xEE, 0xD5))
        val label = TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.rgb(0x33, 0x44, 0x33))
            text = "Map"
        }
        panel.addView(label, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // refreshLabel replaces the bare "Map" text at once, so the panel starts by showing the
        // initial target, latitude and longitude 0 to five decimals.
        standIn = StandInMap(panel, label).also { it.refreshLabel() }
        return panel
    }

    override fun getMapAsync(callback: OnMapReadyCallback) {
        val map = standIn
        if (map == null) {
            super.getMapAsync(callback)
            return
        }
        // onMapReady runs on a later main-thread turn, not inside this call, and requireView
        // throws if the view is already gone.
        requireView().post { callback.onMapReady(map.googleMap) }
    }

    private class StandInMap(private val panel: View, private val label: TextView) {
        /**
         * Starts at latitude and longitude 0, zoom 2, no tilt or bearing, and each camera update
         * replaces the whole position.
         */
        private var camera = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
        /**
         * Keyed by the delegate setter's name, such as setOnCameraIdleListener. It holds the
         * setter's parameter type, which fire searches for the callback method, and the listener
         * object.
         */
        private val listeners = HashMap<String, Pair<Class<*>, Any>>()

        /**
         * Lazy so the factory delegates are installed once, on first access. That access happens
         * in the posted runnable just before onMapReady, so the callback can already build camera
         * updates.
         */
        val googleMap: GoogleMap by lazy {
            installFactories()
            GoogleMap(proxy(IGoogleMapDelegate::class.java) { m, args -> onMapCall(m, args) })
        }

        fun refreshLabel() {
            label.text = "Map\n%.5f, %.5f".format(camera.target.latitude, camera.target.longitude)
        }

        /**
         * Matches delegate methods by name, and anything unmatched returns default of its return
         * type, so primitive getters give 0 or false and object getters null.
         */
        private fun onMapCall(m: Method, args: Array<out Any?>): Any? {
            val name = m.name
            return when {
                name == "getCameraPosition" -> camera
                name == "moveCamera" || name.startsWith("animateCamera") -> {
                    // The wrapped object is whatever installFactories' handler produced. Only a
                    // CameraPosition moves the camera; anything else is ignored without firing
                    // listeners.
                    val update: Any? = ObjectWrapper.unwrap(args[0] as com.google.android.gms.dynamic.IObjectWrapper)
                    if (update is CameraPosition) {
                        // Listeners fire in the order start, move, idle. The start callback gets
                        // one Int argument and the others none, which is how fire tells their
                        // methods apart.
                        fire("setOnCameraMoveStartedListener", GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION)
                        // The camera is replaced before the move and idle callbacks, so a listener
                        // reading getCameraPosition already sees the new target.
                        camera = update
                        refreshLabel()
                        fire("setOnCameraMoveListener")
                        fire("setOnCameraIdleListener")
                    }
                    null
                }
                name.startsWith("setOn") && name.endsWith("Listener") -> {
                    val listener = args.firstOrNull()
                    // A null argument removes the registration, and a second registration under
                    // the same setter name replaces the first.
                    if (listener != null) listeners[name] = Pair(m.parameterTypes[0], listener) else listeners.remove(name)
                    null
                }
                // Every UI settings call answers with its return type's default, so setters do
                // nothing and getters report false or 0.
                name == "getUiSettings" -> proxy(IUiSettingsDelegate::class.java) { um, _ -> default(um.returnType) }
                // Each addMarker call returns a fresh proxy of the declared marker type, whose
                // calls also answer with defaults.
                name == "addMarker" -> proxy(m.returnType) { mm, _ -> default(mm.returnType) }
                name == "snapshot" -> {
                    // coerceAtLeast(1) keeps createBitmap from throwing on a zero size when the
                    // panel has not been laid out yet.
                    val bitmap = Bitmap.createBitmap(
                        panel.width.coerceAtLeast(1), panel.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                    panel.draw(Canvas(bitmap))
                    val callback = args[0]!!
                    // Finds the callback method taking exactly one Bitmap and invokes it
                    // synchronously with the drawn bitmap, and first throws if there is none.
                    m.parameterTypes[0].methods.first { it.parameterTypes.contentEquals(arrayOf(Bitmap::class.java)) }
                        .invoke(callback, bitmap)
                    null
                }
                else -> default(m.returnType)
            }
        }

        private fun fire(setter: String, vararg extra: Any) {
            // Without a registered listener for that setter nothing fires.
            val (type, listener) = listeners[setter] ?: return
            // Takes the first public method whose parameter count equals extra's size. asBinder is
            // skipped because it also takes no arguments and would otherwise be picked for the
            // move and idle callbacks.
            val method = type.methods
                .firstOrNull { it.name != "asBinder" && it.parameterTypes.size == extra.size } ?: return
            method.invoke(listener, *extra)
        }

        private fun installFactories() {
            // The handler returns wrapped CameraPosition values, which onMapCall's moveCamera
            // branch unwraps. newLatLng keeps the current zoom and zoomTo keeps the current
            // target, both with tilt and bearing 0, and any other factory call yields the current
            // camera.
            CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate::class.java) { m, args ->
                when (m.name) {
                    "newCameraPosition" -> ObjectWrapper.wrap(args[0]!!)
                    "newLatLng" -> ObjectWrapper.wrap(CameraPosition(args[0] as LatLng, camera.zoom, 0f, 0f))
                    "newLatLngZoom" -> ObjectWrapper.wrap(CameraPosition(args[0] as LatLng, args[1] as Float, 0f, 0f))
                    "zoomTo" -> ObjectWrapper.wrap(CameraPosition(camera.target, args[0] as Float, 0f, 0f))
                    else -> ObjectWrapper.wrap(camera)
                }
            })
            // Looked up by reflection as the one-argument zza, invoked with a null receiver. Its
            // parameter type is the interface proxied below, whose handler wraps the call's first
            // argument, or a new Object when there is none.
            val descriptorFactory = BitmapDescriptorFactory::class.java.methods
                .first { it.name == "zza" && it.parameterTypes.size == 1 }
            descriptorFactory.invoke(null, proxy(descriptorFactory.parameterTypes[0]) { _, args ->
                ObjectWrapper.wrap(args.firstOrNull() ?: Any())
            })
        }

        companion object {
            /**
             * equals, hashCode and toString are answered by identity here; every other call goes
             * to handler, with an empty array for no-argument calls.
             */
            @Suppress("UNCHECKED_CAST")
            fun <T> proxy(type: Class<T>, handler: (Method, Array<out Any?>) -> Any?): T =
                Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
                    when (method.name) {
                        "equals" -> self === args?.get(0)
                        "hashCode" -> System.identityHashCode(self)
                        "toString" -> "StandIn(${type.simpleName})"
                        else -> handler(method, args ?: emptyArray())
                    }
                } as T

            /**
             * A proxy that returns null for a primitive return type throws, so primitives get a
             * boxed zero or false, while reference types get null.
             */
            fun default(type: Class<*>): Any? = when (type) {
                java.lang.Boolean.TYPE -> false
                java.lang.Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                java.lang.Float.TYPE -> 0f
                java.lang.Double.TYPE -> 0.0
                else -> null
            }
        }
    }
}
