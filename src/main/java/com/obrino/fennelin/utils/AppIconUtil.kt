/*
 * Switches which of three components in this package is enabled, so that only the chosen one ends
 * up enabled and the other two disabled. setHalloweenIcon and setDefaultIcon each pick a target
 * name and hand it to updateIcon. updateIcon walks the fixed list and calls enableComponent or
 * disableComponent for each entry. Each of those reads the current setting first and skips the
 * write when it already matches.
 */
package com.obrino.fennelin.utils

import android.app.Activity
import android.content.ComponentName
import android.content.pm.PackageManager

object AppIconUtil {

    private const val DEFAULT = "com.obrino.fennelin.ui.activity.SplashActivity"

    private const val HALLOWEEN_DAY = "com.obrino.fennelin.hallowin_white"
    private const val HALLOWEEN_NIGHT = "com.obrino.fennelin.hallowin"


    /**
     * Each update visits every name in this array, and a component not listed here is never
     * touched.
     */
    private val componentNames = arrayOf(DEFAULT, HALLOWEEN_DAY, HALLOWEEN_NIGHT)

    fun setHalloweenIcon(activity: Activity, darkMode: Boolean) {
        val value = if (darkMode) HALLOWEEN_NIGHT else HALLOWEEN_DAY
        updateIcon(activity, value)
    }

    fun setDefaultIcon(activity: Activity) {
        updateIcon(activity, DEFAULT)
    }

    private fun updateIcon(activity: Activity, targetComponent: String) {
        componentNames.forEach {
            if (it == targetComponent) {
                enableComponent(activity, ComponentName(activity.baseContext, it))
            } else {
                disableComponent(activity, ComponentName(activity.baseContext, it))
            }
        }
    }

    private fun enableComponent(activity: Activity, componentName: ComponentName) {
        // Only an explicit ENABLED state skips the write, so a component still at its manifest
        // default state is set explicitly.
        if (activity.packageManager.getComponentEnabledSetting(componentName) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) return

        activity.packageManager.setComponentEnabledSetting(
            componentName,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, // 可用
            PackageManager.DONT_KILL_APP // 不退出app
        )
    }

    private fun disableComponent(activity: Activity, componentName: ComponentName) {
        if (activity.packageManager.getComponentEnabledSetting(componentName) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) return
        activity.packageManager.setComponentEnabledSetting(
            componentName,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, // 不可用
            PackageManager.DONT_KILL_APP // 不退出app
        )
    }


}
