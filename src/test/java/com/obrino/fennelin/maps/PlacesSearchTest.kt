package com.obrino.fennelin.maps

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.obrino.fennelin.maps.api.GoogleMapServiceManager
import com.obrino.fennelin.maps.api.entity.MapNearbyResult
import com.obrino.fennelin.maps.api.throwable.MapError
import com.obrino.fennelin.R
import com.obrino.fennelin.maps.ui.post.IPostLocationView
import com.obrino.fennelin.maps.ui.post.PostLocationActivity
import com.obrino.fennelin.maps.ui.post.PostLocationPresenter
import com.obrino.fennelin.maps.ui.search.ISearchLocationView
import com.obrino.fennelin.maps.ui.search.SearchLocationFragment
import com.obrino.fennelin.maps.ui.search.SearchLocationPresenter
import com.obrino.fennelin.maps.utils.FusedLocationHelper
import com.obrino.fennelin.maps.utils.LocationStateChangedEvent
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * The place searches of the map screens, through their presenters and the screen that attaches a
 * place to a post, against a places service on this machine that the fennelin.places.url setting
 * points at.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlacesSearchTest {

    /** One places service for the whole run: the manager reads the setting once. */
    object Places {
        val queries = mutableListOf<Map<String, String>>()

        private val places = listOf(
            Triple("p1", "Harbour Cafe", "1 Pier Road"),
            Triple("p2", "Library", "2 Book Street"),
            Triple("p3", "Cafe Lumen", "3 Light Lane")
        )

        init {
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext("/places/") { exchange ->
                val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }
                    .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
                synchronized(queries) { queries.add(query + ("path" to exchange.requestURI.path)) }
                val text = query["query"]
                val found = places.filter { text == null || it.second.contains(text, ignoreCase = true) }
                val addressKey = if (exchange.requestURI.path.endsWith("textsearch/json")) "formatted_address" else "vicinity"
                val results = found.joinToString(",") { (id, name, address) ->
                    """{"place_id":"$id","name":"$name","$addressKey":"$address","geometry":{"location":{"lat":22.3,"lng":114.1}}}"""
                }
                val status = if (found.isEmpty()) "ZERO_RESULTS" else "OK"
                val body = """{"status":"$status","results":[$results]}""".toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            server.start()
            System.setProperty(GoogleMapServiceManager.PLACES_URL_PROPERTY,
                "http://127.0.0.1:${server.address.port}/places/")
        }
    }

    private fun waitFor(millis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun textSearchShowsMatchingPlacesAroundTheUser() {
        // Touching Places starts the service and sets the setting before the manager's first use.
        Places.queries.size
        val found = mutableListOf<MapNearbyResult>()
        val started = mutableListOf<String>()
        val view = object : ISearchLocationView {
            override fun onTextSearchStart(queryText: String) { started.add(queryText) }
            override fun onTextSearchSuccess(items: List<MapNearbyResult>) { found.addAll(items) }
            override fun onTextSearchFailure(mapError: MapError) { throw AssertionError("$mapError") }
        }
        val presenter = SearchLocationPresenter(view, LatLng(22.3, 114.1))
        // The presenter subscribes to its queries on a background thread, so a query is sent
        // again until one gets through.
        val end = System.currentTimeMillis() + 10_000
        while (found.isEmpty() && System.currentTimeMillis() < end) {
            presenter.textSearch("cafe", "test-key")
            waitFor(700) { found.isNotEmpty() }
        }
        assertEquals(listOf("Harbour Cafe", "Cafe Lumen"), found.map { it.name })
        assertEquals(listOf("1 Pier Road", "3 Light Lane"), found.map { it.address })
        assertEquals("cafe", started.last())
        val sent = synchronized(Places.queries) { Places.queries.last { it["query"] == "cafe" } }
        assertEquals("22.3,114.1", sent["location"])
        assertEquals("test-key", sent["key"])
    }

    @Test
    fun nearbySearchListsThePlacesAroundAPoint() {
        // Touching Places starts the service and sets the setting before the manager's first use.
        Places.queries.size
        val context = RuntimeEnvironment.getApplication()
        val found = mutableListOf<MapNearbyResult>()
        val view = object : IPostLocationView {
            override fun provideContext(): Context = context
            override fun onLocationServiceStateChanged(event: LocationStateChangedEvent) {}
            override fun onNearbySearchStart() {}
            override fun onNearbySearchSuccess(nearbyModels: List<MapNearbyResult>) { found.addAll(nearbyModels) }
            override fun onNearbySearchFailure(mapError: MapError) { throw AssertionError("$mapError") }
        }
        val presenter = PostLocationPresenter(view, FusedLocationHelper(context))
        presenter.getNearAddressList("22.3,114.1", "test-key")

        waitFor { found.isNotEmpty() }
        assertEquals(listOf("p1", "p2", "p3"), found.map { it.placeId })
        assertEquals("2 Book Street", found[1].address)
        assertEquals(22.3, found[0].geometry.location.lat, 0.0)
        assertTrue(synchronized(Places.queries) { Places.queries.any { it["path"]!!.endsWith("nearbysearch/json") && it["location"] == "22.3,114.1" } })
    }

    private fun RecyclerView.rows(): RecyclerView = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun postLocation_listsNearbyPlaces_andReturnsOneFoundBySearch() {
        Places.queries.size
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val screen = Robolectric.buildActivity(PostLocationActivity::class.java).setup().get()
        val nearby = screen.findViewById<RecyclerView>(R.id.mRecyclerView)
        // The device reports where the user is.
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 22.3; longitude = 114.1; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(here)
        waitFor { nearby.adapter?.itemCount == 3 }
        assertEquals(3, nearby.adapter?.itemCount)

        screen.findViewById<View>(R.id.mSearchView).performClick()
        waitFor { screen.supportFragmentManager.fragments.any { it is SearchLocationFragment } }
        val search = screen.supportFragmentManager.fragments.first { it is SearchLocationFragment }.requireView()
        val found = search.findViewById<RecyclerView>(R.id.mRecyclerView)
        // The search presenter takes its queries on a background thread: typed again until one gets through.
        val end = System.currentTimeMillis() + 10_000
        while (found.adapter?.itemCount != 1 && System.currentTimeMillis() < end) {
            search.findViewById<EditText>(R.id.mEtSearchView).setText("lumen")
            waitFor(700) { found.adapter?.itemCount == 1 }
        }
        found.rows().getChildAt(0).performClick()
        waitFor { screen.supportFragmentManager.fragments.none { it is SearchLocationFragment } }

        screen.findViewById<View>(R.id.mBtnSend).performClick()
        waitFor { screen.isFinishing }
        val result = shadowOf(screen).resultIntent
        assertEquals("Cafe Lumen", result.getStringExtra("result_name"))
        assertEquals("3 Light Lane", result.getStringExtra("result_detail"))
    }
}
