/*
 * Rescales display metrics so that the screen width spans 400 dp, for both the application and the
 * given activity. The first call records the original densities and registers a configuration
 * callback; every call then writes the same three new values into both metric objects.
 */
package com.netease.nim.uikit.support

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration

object ScreenAdapterUtil {
    private var sRoncompatDennsity = 0f
    private var sRoncompatScaledDensity = 0f
    fun setCustomDensity(activity: Activity, application: Application) {
        val appDisPlayMetrics = application.resources.displayMetrics
        // Zero means the originals are not yet recorded, so they are recorded and the callback is
        // registered only on the first call.
        if (sRoncompatDennsity == 0f) {
            sRoncompatDennsity = appDisPlayMetrics.density
            sRoncompatScaledDensity = appDisPlayMetrics.scaledDensity
            // Track the system font scale so scaled density follows user settings
            application.registerComponentCallbacks(object : ComponentCallbacks {
                override fun onConfigurationChanged(newConfig: Configuration) {
                    if (newConfig.fontScale > 0) {
                        sRoncompatScaledDensity = application.resources.displayMetrics.scaledDensity
                    }
                }

                override fun onLowMemory() {}
            })
        }
        //获取当前设计图宽dp
        val targetDensity = appDisPlayMetrics.widthPixels / 400f
        // Keeps the font-to-density ratio: an original scaled density of 3.3 over a density of 3.0
        // gives 1.1 × 2.7 = 2.97.
        val targetScaleDensity = sRoncompatScaledDensity / sRoncompatDennsity * targetDensity
        // 160 dpi corresponds to density 1, so 2.7 gives 432.
        val targetDensitydpi = (160f * targetDensity).toInt()
        appDisPlayMetrics.density = targetDensity
        appDisPlayMetrics.scaledDensity = targetScaleDensity
        appDisPlayMetrics.densityDpi = targetDensitydpi
        val activityDpMetrics = activity.resources.displayMetrics
        activityDpMetrics.density = targetDensity
        activityDpMetrics.scaledDensity = targetScaleDensity
        activityDpMetrics.densityDpi = targetDensitydpi
    }
}
