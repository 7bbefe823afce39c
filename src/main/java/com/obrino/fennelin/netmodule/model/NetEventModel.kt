/*
 * Pairs a string key with a value of any type; FORCE_KICKED_OUT is one such key.
 */
package com.obrino.fennelin.netmodule.model

data class NetEventModel(val key: String, val value: Any) {
    companion object {
        const val FORCE_KICKED_OUT: String = "force_kicked_out"
    }
}
