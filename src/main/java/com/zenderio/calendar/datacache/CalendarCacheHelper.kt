/*
 * Keeps a process-wide LruCache of arbitrary values keyed by string, plus a separate unbounded map
 * of Long flags; reset clears only the LruCache and leaves the flags in place.
 */
package com.zenderio.calendar.datacache

import android.util.Log
import android.util.LruCache

object CalendarCacheHelper {

    @Volatile
    var completeCount = 0

    private var mMemoryCache: LruCache<String, Any>
    private var map: HashMap<String, Long>

    init {
        // Max heap in kilobytes divided by 16; a 256 MB heap gives 262144 / 16 = 16384 as the
        // LruCache's max size.
        val cacheSize = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        val mCacheSize = cacheSize / 16
        map = hashMapOf()
        mMemoryCache = LruCache<String, Any>(mCacheSize)
    }

    fun getList(key: String): List<Any>? {
        // If the value stored under the key is not a List, this cast throws ClassCastException.
        return mMemoryCache[key] as List<Any>?
    }

    fun setList(key: String, value: List<Any>) {
        mMemoryCache.put(key, value)
    }

    fun getValue(key: String): Any? {
        return mMemoryCache[key]
    }

    fun setValue(key: String, value: Any) {
        mMemoryCache.put(key, value)
    }

    fun getFlag(key: String): Long? {
        return map[key]
    }

    fun setFlag(key: String, value: Long) {
        map[key] = value
    }

    fun reset() {
        if (mMemoryCache.size() > 0) {
            Log.d("CalendarCacheHelper", "mMemoryCache.size() ${mMemoryCache.size()}")
            mMemoryCache.evictAll()
            Log.d("CalendarCacheHelper", "mMemoryCache.size()${mMemoryCache.size()}")
        }
    }


}
