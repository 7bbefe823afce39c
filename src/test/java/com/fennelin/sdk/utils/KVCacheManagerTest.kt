package com.fennelin.sdk.utils

import android.app.Application
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KVCacheManagerTest {

    @Test
    fun valuesSurviveARestart() {
        val app = RuntimeEnvironment.getApplication()
        KVCacheManager.initMMKV(app)
        KVCacheManager.setLoginStatus(999)
        KVCacheManager.encode("key_recent_account", "someone@example.com")
        KVCacheManager.saveCircleUpdateSum(7)

        // A restart opens the store again from its files; nothing is kept in memory.
        KVCacheManager.initMMKV(app)

        assertTrue(KVCacheManager.isLogin())
        assertEquals("someone@example.com", KVCacheManager.decodeString("key_recent_account"))
        assertEquals(7, KVCacheManager.circleUpdateSum)
        assertTrue(File(app.filesDir, "mmkv_qh").listFiles()!!.isNotEmpty())
    }

    @Test
    fun removedValuesStayRemovedAfterARestart() {
        val app = RuntimeEnvironment.getApplication()
        KVCacheManager.initMMKV(app)
        KVCacheManager.setLoginStatus(999)
        KVCacheManager.deleteValue("key_login_status")

        KVCacheManager.initMMKV(app)

        assertFalse(KVCacheManager.isLogin())
        assertEquals(0, MMKV.defaultMMKV().decodeInt("key_login_status"))
    }
}
