package com.obrino.fennelin.utils

import com.blankj.utilcode.util.NetworkUtils

/**
 * Told by NetworkStateHelper when the network goes away or comes back (with its type).
 */
interface NetStateChangeObserver {

    fun onNetDisconnected()

    fun onNetConnected(networkType: NetworkUtils.NetworkType)
}
