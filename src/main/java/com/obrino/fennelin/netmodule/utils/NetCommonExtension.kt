/*
 * Reports whether the device has a connected network via the system ConnectivityManager;
 * netAvailable reads its context from NetConstants.APP, so that must be set before any call.
 */
package com.obrino.fennelin.netmodule.utils

import android.content.Context
import android.net.ConnectivityManager

import com.obrino.fennelin.netmodule.NetConstants

fun Any.netAvailable(block: (available: Boolean) -> Unit) {
    block.invoke(this.isNetworkAvailable(NetConstants.APP!!))
}

fun Any.isNetworkAvailable(context: Context): Boolean {
    val manager = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    val info = manager.activeNetworkInfo
    return info != null && info.isAvailable && info.isConnected
}
