package com.obrino.fennelin

import java.util.concurrent.ConcurrentHashMap

/**
 * Hands objects from one screen to the next in memory (for data too large or not fit for an
 * Intent): put under a key, then get by it.
 */
object MemoryManager {

    private val store = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun put(key: String, value: Any?) {
        if (value == null) store.remove(key) else store[key] = value
    }

    @JvmStatic
    fun get(key: String): Any? = store[key]

    @JvmStatic
    fun remove(key: String): Any? = store.remove(key)
}
