package com.obrino.fennelin.im.screen

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import java.io.File
import java.io.FileOutputStream
import android.content.Context
import android.content.ContextWrapper
import com.blankj.utilcode.util.Utils
import com.fennelin.sdk.BaseApp
import com.netease.nim.uikit.customize.manager.CustomerMsgSendImp
import com.netease.nim.uikit.customize.manager.MsgSendManger
import com.netease.nim.uikit.group.GroupHeaderHelper
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nim.uikit.impl.provider.DefaultContactProvider
import com.netease.nimlib.sdk.NIMClient
import com.obrino.fennelin.utils.ClickUtils
import com.obrino.fennelin.room.RoomTestBackend
import com.obrino.fennelin.room.RoomTestBackend.asUser
import com.obrino.fennelin.room.RoomTestBackend.withChannel
import com.obrino.fennelin.App
import com.obrino.fennelin.NIMInitManager
import com.obrino.fennelin.NimSDKOptionConfig
import com.obrino.fennelin.im.SessionHelper
import com.obrino.fennelin.im.preference.UserInfoProvider
import io.reactivex.plugins.RxJavaPlugins
import org.robolectric.RuntimeEnvironment
import android.content.Intent
import android.os.Looper
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.auth.LoginInfo
import com.obrino.fennelin.QueryFriendFunction
import com.obrino.fennelin.database.AppDatabase
import com.obrino.fennelin.im.NimLoginTool
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetConstants
import com.obrino.fennelin.netmodule.model.contact.SendFriendRequestModel
import com.obrino.fennelin.netmodule.model.newlogin.NewLoginResultModel
import fennelin.api.chat.v1.ChatServiceGrpc
import fennelin.api.user.v1.CheckAccountRequest
import fennelin.api.user.v1.GetMyUserInfoRequest
import fennelin.api.user.v1.Phone
import fennelin.api.user.v1.RegisterRequest
import fennelin.api.user.v1.SendVerificationCodeRequest
import fennelin.api.user.v1.UpdatePersonalInfoRequest
import fennelin.api.user.v1.UserServiceGrpc
import fennelin.server.LocalBackend
import fennelin.server.Store
import org.litepal.LitePal
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.atomic.AtomicInteger

/**
 * The IM screens' tests against the local backend (stubs/server): accounts signed up through the
 * backend's sign-up calls, made friends with the app's own friend-request calls, and signed in the
 * way the login screen does it on success (token, cached login result and user, IM login), so each
 * screen then runs as the signed-in user.
 */
object ImSession {
    class User(val token: String, val id: String, val imToken: String, val nickname: String)

    private val phones = AtomicInteger()

    private var started = false

    /**
     * The local backend, then what App.onCreate sets up for these screens: the stores, the IM SDK
     * (the in-process replacement), NIMInitManager, the UI kit with the app's providers, the send
     * queue and SessionHelper. Done once a JVM.
     */
    /** Taps closer than half a second apart are dropped (ClickUtils, real clock): forget the last one. */
    fun clearTapGuard() =
        ClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(ClickUtils, Long.MIN_VALUE / 2)

    fun start() {
        RoomTestBackend.start()
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        KVCacheManager.initMMKV(app)
        NetConstants.APP = app
        AppDatabase.setContext(app)
        LitePal.initialize(app)
        // The launcher (SplashActivity) sets this; screens opened without it relaunch the app.
        NimUIKit.REBOOT_ENTER = true
        clearTapGuard()
        if (started) return
        started = true
        RxJavaPlugins.setErrorHandler { }
        GroupHeaderHelper.init(app)
        // NIMInitManager, SessionHelper and the send queue read the application through App.instance.
        App.instance = App().also {
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
                .apply { isAccessible = true }.invoke(it, app)
        }
        BaseApp.instance = App.instance
        NIMClient.init(app, null, NimSDKOptionConfig.getSDKOptions(app))
        NIMInitManager.getInstance().init(true)
        NimUIKit.init(app, UserInfoProvider(), DefaultContactProvider())
        NimUIKitImpl.setCustomSendMsgManager(CustomerMsgSendImp())
        MsgSendManger.getInstance().init()
        SessionHelper.init()
    }


    /** A new account with the given nickname. */
    fun signUp(nickname: String): User = withChannel { channel ->
        val number = "6" + (5550000 + phones.incrementAndGet())
        val users = UserServiceGrpc.newBlockingStub(channel)
        val temp = users.asUser("").checkAccount(
            CheckAccountRequest.newBuilder()
                .setPhone(Phone.newBuilder().setCountryCode("1").setNumber(number).build()).build()
        ).tempToken
        users.asUser(temp).sendVerificationCode(
            SendVerificationCodeRequest.newBuilder().setRegisterRequest(RegisterRequest.getDefaultInstance()).build()
        )
        val credential = users.asUser(temp)
            .register(RegisterRequest.newBuilder().setVerificationCode(Store.lastCode("+1 $number")).build()).credential
        val token = credential.fennelinToken
        users.asUser(token).updatePersonalInfo(
            UpdatePersonalInfoRequest.newBuilder()
                .setNickname(UpdatePersonalInfoRequest.Option.newBuilder().setValue(nickname)).build()
        )
        val id = users.asUser(token).getMyUserInfo(GetMyUserInfoRequest.getDefaultInstance()).info.profile.userId
        User(token, id, credential.yunxinToken, nickname)
    }

    /** A call to the backend's chat service made directly as [user] (what another device would do). */
    fun <T> chats(user: User, call: (ChatServiceGrpc.ChatServiceBlockingStub) -> T): T = withChannel {
        call(ChatServiceGrpc.newBlockingStub(it).asUser(user.token))
    }

    /** What the login screen does once the backend accepts the user (NewEnterPasswordFragment.loginSuccess). */
    fun signIn(user: User) {
        NetConstants.TOKEN = user.token
        KVCacheManager.saveLoginResult(NewLoginResultModel(user.nickname, "", "Other", user.imToken, user.id, user.token))
        KVCacheManager.setLoginStatus(999)
        NimUIKit.userId = user.id
        NimUIKit.setAccount(user.id)
        AppDatabase.setUserId(user.id)
        KVCacheManager.updateUserInfo(ApiNetManager.getUserInfo().blockingFirst()!!.data)
        var loggedIn: Boolean? = null
        NimLoginTool.loginIM(LoginInfo(user.id, user.imToken)) { loggedIn = it }
        check(await("IM login") { loggedIn }) { "IM login failed" }
    }

    /** a and b ask each other to connect through the app's friend-request call, which makes them friends. */
    fun befriend(a: User, b: User) {
        for ((from, to) in listOf(a to b, b to a)) {
            NetConstants.TOKEN = from.token
            ApiNetManager.sendFriendRequest(to.id, SendFriendRequestModel("hi", "", "1", null)).blockingFirst()
        }
    }

    /** The signed-in user's friends fetched and stored the way the main screen does it at start. */
    fun syncContacts() {
        QueryFriendFunction.apply(ApiNetManager.getFriendsList(0, 1).blockingFirst()!!)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [get] gives a value (replies come back on it). */
    fun <T> await(what: String, get: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The activity the given one started last, waiting for it. */
    fun started(activity: Activity): Intent = await("${activity.javaClass.simpleName} to start a screen") {
        shadowOf(activity).nextStartedActivity
    }

    /** Each view as the last [shot] laid it out: shown, with a height, inside the 1080x1920 window, and a text view with its text. */
    fun assertOnScreen(activity: Activity, vararg ids: Int) {
        for (id in ids) {
            val view = activity.findViewById<View>(id)
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val name = activity.resources.getResourceEntryName(id)
            org.junit.Assert.assertTrue("$name on screen", view.isShown && view.height > 0 && at[1] >= 0 && at[1] + view.height <= 1920)
            if (view is android.widget.TextView) org.junit.Assert.assertTrue("$name has text", view.text.isNotBlank())
        }
    }

    /** Draws the activity's window at a phone's size as target/screens/NAME.png (the test runs in native graphics). */
    fun shot(activity: Activity, name: String) {
        idle()
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).also { it.drawColor(Color.WHITE); root.draw(it) }
        val screens = File(System.getProperty("fennelin.screens", "target/screens")).apply { mkdirs() }
        FileOutputStream(File(screens, "$name.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
