package com.obrino.fennelin.netmodule.utils

import android.app.Application
import com.obrino.fennelin.netmodule.NetConstants

/**
 * Hands the application to the net module, whose network checks read NetConstants.APP.
 */
object LoopAppUtils {

    @JvmStatic
    fun init(application: Application) {
        NetConstants.APP = application
    }
}
