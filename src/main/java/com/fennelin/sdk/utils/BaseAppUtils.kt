package com.fennelin.sdk.utils

import android.app.Application
import com.blankj.utilcode.util.Utils

/**
 * Holds the Application for the sdk's helpers; App calls init once at start.
 */
object BaseAppUtils {

    @JvmStatic
    lateinit var application: Application
        private set

    @JvmStatic
    fun init(app: Application) {
        application = app
        Utils.init(app)
    }
}
