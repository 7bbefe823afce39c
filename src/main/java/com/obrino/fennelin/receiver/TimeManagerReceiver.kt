/*
 * Re-initialises TrueTime on any received broadcast when a context is present and the network is
 * available; otherwise it does nothing.
 */
package com.obrino.fennelin.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.obrino.fennelin.TrueTime
import com.obrino.fennelin.netmodule.utils.isNetworkAvailable

class TimeManagerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null && isNetworkAvailable(context)) TrueTime.init()
    }
}
