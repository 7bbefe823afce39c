/*
 * Shows one fixed location on a map in a full screen with a back button. Callers go through
 * launch, which packs coordinates, address texts and the mode flag into one parcelable extra.
 * onCreate reads that extra back and installs a fragment factory built from it before any fragment
 * is created or restored. It then sets the light status bar and layout and wires the back button.
 */
package com.obrino.fennelin.maps.ui.watch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.jakewharton.rxbinding3.view.clicks
import com.netease.nim.uikit.support.StatusBarUtil
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.maps.R
import com.obrino.fennelin.maps.factory.WatchLocationFragmentFactory

import java.util.concurrent.TimeUnit

class WatchLocationActivity : AppCompatActivity() {

    companion object Launcher {

        private const val KEY_LOCATION_PARAM = "key_location_param"

        /**
         * Starts the screen without waiting for a result; isFireMode defaults to false, which
         * makes the fragment show the normal outer-map icon.
         */
        fun launch(
            context: Context,
            latitude: Double,
            longitude: Double,
            addressName: String,
            addressDetail: String,
            isFireMode: Boolean = false
        ) {
            val intent = Intent(context, WatchLocationActivity::class.java)
            intent.putExtra(
                KEY_LOCATION_PARAM,
                WatchLocationFragmentParameter(latitude, longitude, addressName, addressDetail, isFireMode)
            )
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fragment factory has to be in place before super.onCreate() restores fragments
        initFragmentFactoryOnCreated()
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        StatusBarUtil.setStatusBarColor(
            this,
            R.color.map_color_f4f4f4
        )
        setContentView(R.layout.activity_watch_location)
        binds()
    }

    private fun initFragmentFactoryOnCreated() {
        // A missing extra means the screen was not opened through launch, so it fails at once
        // instead of building a factory with no data.
        val param = intent.getParcelableExtra<WatchLocationFragmentParameter>(KEY_LOCATION_PARAM)
            ?: throw IllegalArgumentException("you should jump this Activity by WatchLocationActivity.launchForResult().")
        supportFragmentManager.fragmentFactory = WatchLocationFragmentFactory.CREATOR.instance(param)
    }

    private fun binds() {
        val vBack = findViewById<ImageView>(R.id.mBtnBack)
        // throttleFirst drops further taps within two seconds of the first, so a quick double tap
        // calls finish only once.
        vBack.clicks()
            .throttleFirst(2000, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle(this))
            .subscribe {
                finish()
            }
    }

}
