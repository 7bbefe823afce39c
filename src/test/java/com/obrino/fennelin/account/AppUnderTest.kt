package com.obrino.fennelin.account

import android.content.Context
import android.content.ContextWrapper
import com.blankj.utilcode.util.Utils
import com.fennelin.sdk.utils.KVCacheManager
import com.google.firebase.FirebaseApp
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.impl.provider.DefaultContactProvider
import com.obrino.fennelin.App
import com.obrino.fennelin.NetWorkConfig
import com.obrino.fennelin.database.AppDatabase
import com.obrino.fennelin.im.preference.UserInfoProvider
import com.obrino.fennelin.netmodule.NetConstants
import com.obrino.fennelin.room.RoomTestBackend
import org.robolectric.RuntimeEnvironment

/**
 * What App.onCreate sets up for the screens and presenters under test (the key-value store, the
 * network settings pointed at the local backend, the database's context), with the local backend
 * started. App.onCreate itself runs once per JVM only (its clipboard manager refuses a second
 * start), so the code that calls App.getInstance() gets an App object that was not started.
 */
object AppUnderTest {
    fun prepare() {
        RoomTestBackend.start()
        val app = RuntimeEnvironment.getApplication()
        KVCacheManager.initMMKV(app)
        Utils.init(app)
        NetConstants.APP = app
        NetConstants.BASE_URL = NetWorkConfig.HTTP_URL
        AppDatabase.setContext(app)
        // As the manifest's FirebaseInitProvider does when the app starts.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        // The app was entered through its launcher (SplashActivity), so screens do not relaunch it.
        NimUIKit.REBOOT_ENTER = true
        NimUIKit.init(app, UserInfoProvider(), DefaultContactProvider())
        try {
            App.instance
        } catch (e: UninitializedPropertyAccessException) {
            App.instance = App()
        }
    }

    /** Code that reads the assets through App.getInstance() gets the test's application behind it. */
    fun withAssets() {
        if (App.instance.baseContext == null) {
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
                .apply { isAccessible = true }.invoke(App.instance, RuntimeEnvironment.getApplication())
        }
    }
}
