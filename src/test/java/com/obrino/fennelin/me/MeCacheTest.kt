/*
 * Checks that MeCache.showUpdateContentVersion is an empty string before any write, reads back
 * what is written, and is stored in the KV store under MeCache.SHOW_UPDATE_CONTENT_VERSION.
 */
package com.obrino.fennelin.me

import android.app.Application
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.me.cache.MeCache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MeCacheTest {

    @Test
    fun remembersTheVersionWhoseUpdateNotesWereShown() {
        // The KV store is initialized with the application before MeCache reads or writes through
        // it.
        KVCacheManager.initMMKV(RuntimeEnvironment.getApplication())
        assertEquals("", MeCache.showUpdateContentVersion)

        MeCache.showUpdateContentVersion = "2.26.3"
        assertEquals("2.26.3", MeCache.showUpdateContentVersion)
        assertEquals("2.26.3", KVCacheManager.decodeString(MeCache.SHOW_UPDATE_CONTENT_VERSION))
    }
}
