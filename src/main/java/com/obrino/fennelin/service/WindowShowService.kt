package com.obrino.fennelin.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.obrino.fennelin.utils.floating.FloatWindowManager

/**
 * Started when a web page or mini app is minimised: shows the floating ball that leads back to it
 * (when the app may draw over other apps; without that permission it stops at once).
 */
class WindowShowService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        FloatWindowManager.getInstance().showPermissionWindow(this) {
            stopSelf()
        }
        return START_NOT_STICKY
    }
}
