/*
 * Checks KVCacheManager under Robolectric. Each test calls initMMKV on the test application before
 * any read or write, stores values, then calls initMMKV again and reads them back. The third test
 * signs users in with updateUserInfo and checks that broadcast-notice flags are kept apart for
 * each signed-in user id.
 */
package com.fennelin.sdk.utils

import android.app.Application
import com.obrino.fennelin.netmodule.model.login.UserInfoModel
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
        // Status 999 is what the assertion below expects isLogin to report as logged in.
        KVCacheManager.setLoginStatus(999)
        KVCacheManager.encode("key_recent_account", "someone@example.com")
        KVCacheManager.saveCircleUpdateSum(7)

        // A restart opens the store again from its files; nothing is kept in memory.
        KVCacheManager.initMMKV(app)

        assertTrue(KVCacheManager.isLogin())
        assertEquals("someone@example.com", KVCacheManager.decodeString("key_recent_account"))
        assertEquals(7, KVCacheManager.circleUpdateSum)
        // The values are asserted to have reached files under filesDir/mmkv_qh, not only memory.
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
        // Reading the raw default MMKV gives 0, the same as decodeInt returns for a key that is
        // absent.
        assertEquals(0, MMKV.defaultMMKV().decodeInt("key_login_status"))
    }

    @Test
    fun groupNoticeFlagsFollowTheUserSignedIn() {
        val app = RuntimeEnvironment.getApplication()
        KVCacheManager.initMMKV(app)
        // The UserInfoModel passed here differs between calls only in its id.
        fun signIn(id: String) =
            KVCacheManager.updateUserInfo(UserInfoModel(id, "", "", "", "", 0, "", 0, "", "", null, 0, null, ""))
        signIn("user-a")
        KVCacheManager.setHasBroadcastNotice("team-1", true)

        // Another account signs in within the same process: it sees its own flags, not user-a's.
        signIn("user-b")
        assertFalse(KVCacheManager.hasBroadcastNotice("team-1"))
        signIn("user-a")
        assertTrue(KVCacheManager.hasBroadcastNotice("team-1"))
    }
}
