/*
 * Creates a FusedLocationHelper, adds it to the activity's lifecycle observers, and shows each
 * OnLocationUpdate as "latitude,longitude". The button opens the place picker, writes the picked
 * name and detail, and passes the place on to the watch screen. Both streams are bound to the
 * activity's lifecycle, so they end with it.
 */
package com.obrino.fennelin.maps

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.maps.ui.post.PostLocationActivity
import com.obrino.fennelin.maps.ui.watch.WatchLocationActivity
import com.obrino.fennelin.maps.utils.FusedLocationHelper
import com.obrino.fennelin.maps.utils.LocationStateChangedEvent

/**
 * Developer screen (opened from the test list once location is granted): shows the location
 * updates of FusedLocationHelper, picks a place and shows the picked one on the watch screen.
 */
class TestLocationActivity : AppCompatActivity() {

    private lateinit var mLocationHelper: FusedLocationHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_location)
        val tvLocation = findViewById<TextView>(R.id.tv_location)
        val tvResult = findViewById<TextView>(R.id.tv_result)

        mLocationHelper = FusedLocationHelper(this)
        // The helper is added as an observer before the stream is fetched, so it follows the
        // activity's lifecycle events.
        lifecycle.addObserver(mLocationHelper)
        mLocationHelper.fetchLocationUpdateObservable(this)
            .ofType(LocationStateChangedEvent.OnLocationUpdate::class.java)
            .`as`(bindToLifecycle(this))
            .subscribe {
                tvLocation.text = "${it.location.latitude},${it.location.longitude}"
            }

        findViewById<Button>(R.id.btn_post_location).setOnClickListener {
            // Each tap starts a new picker and a new subscription.
            PostLocationActivity.launchForResult(this)
                .`as`(bindToLifecycle(this))
                .subscribe { result ->
                    tvResult.text = "${result.name} ${result.detail}"
                    // The watch screen gets the picked coordinates, name and detail.
                    WatchLocationActivity.launch(
                        this, result.latitude, result.longitude, result.name, result.detail
                    )
                }
        }
    }
}
