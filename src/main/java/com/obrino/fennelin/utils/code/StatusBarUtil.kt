package com.obrino.fennelin.utils.code

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.blankj.utilcode.util.BarUtils
import com.obrino.fennelin.R

/**
 * Status bar handling of the app's screens: content drawn behind a transparent status bar
 * (immersive), dark or light status bar icons, full screen, and views padded or moved below the
 * status bar.
 */
object StatusBarUtil {

    /**
     * Lets the content draw behind the status bar, which becomes color (transparent by default).
     */
    @JvmStatic
    @JvmOverloads
    fun immersive(activity: Activity, color: Int = Color.TRANSPARENT) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val decor = window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = color
    }

    /**
     * Dark status bar icons on a light bar when dark is true, light icons otherwise.
     */
    @JvmStatic
    fun darkMode(activity: Activity, dark: Boolean) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (dark) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /** Colours the status bar; color is a colour value, not a resource id. */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /** Hides the status bar. */
    @JvmStatic
    fun enterFullScreen(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /** Shows the status bar again. */
    @JvmStatic
    fun exitFullScreen(activity: Activity) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * Adds the status bar height to the view's top padding (and to its height when that is
     * fixed), so its content starts below the status bar. Done once per view.
     */
    @JvmStatic
    fun setPaddingSmart(context: Context?, view: View?) {
        if (context == null || view == null || view.getTag(TAG_PADDED) == true) return
        val statusBar = BarUtils.getStatusBarHeight()
        val lp = view.layoutParams
        if (lp != null && lp.height > 0) {
            lp.height += statusBar
            view.layoutParams = lp
        }
        view.setPadding(view.paddingLeft, view.paddingTop + statusBar, view.paddingRight, view.paddingBottom)
        view.setTag(TAG_PADDED, true)
    }

    /**
     * Moves the view down by the status bar height (its top margin). Done once per view.
     */
    @JvmStatic
    fun setMargin(context: Context?, view: View?) {
        if (context == null || view == null || view.getTag(TAG_MARGIN) == true) return
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.topMargin += BarUtils.getStatusBarHeight()
        view.layoutParams = lp
        view.setTag(TAG_MARGIN, true)
    }

    private val TAG_PADDED = R.id.core_tag_status_bar_padded
    private val TAG_MARGIN = R.id.core_tag_status_bar_margin
}
