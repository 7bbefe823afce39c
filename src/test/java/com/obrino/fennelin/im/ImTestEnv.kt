package com.obrino.fennelin.im

import android.content.ContextWrapper
import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.Utils
import com.fennelin.sdk.BaseApp
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.impl.provider.DefaultContactProvider
import com.netease.nim.uikit.customize.manager.CustomerMsgSendImp
import com.netease.nim.uikit.customize.manager.MsgSendManger
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.obrino.fennelin.App
import com.obrino.fennelin.NIMInitManager
import com.obrino.fennelin.NimSDKOptionConfig
import com.obrino.fennelin.im.preference.UserInfoProvider
import com.obrino.fennelin.im.recentcontact.RecentContactPresenter
import com.obrino.fennelin.im.recentcontact.folder.FolderProxy
import com.obrino.fennelin.netmodule.NetConstants
import com.obrino.fennelin.netmodule.model.newlogin.NewLoginResultModel
import com.obrino.fennelin.room.RoomTestBackend
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The IM side of the app as App.onCreate and the login start it: the SDK (the in-process
 * replacement), NIMInitManager (message filter, IMDataRepository), the UI kit with the app's user
 * and contact providers, the send queue (MsgSendManger and its SendMsgThread), SessionHelper (the
 * attachment parser, the chat customizations, the revoke observer), then NimLoginTool's login with
 * the account a backend sign-up gave. Done once a JVM; the IM engine keeps its state between tests.
 */
object ImTestEnv {
    lateinit var me: RoomTestBackend.User
        private set
    private var started = false

    fun start() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        KVCacheManager.initMMKV(app)
        NetConstants.APP = app
        RoomTestBackend.start()
        if (started) {
            RoomTestBackend.actAs(me)
            keepLogin()
            return
        }
        me = RoomTestBackend.signUp()
        RoomTestBackend.actAs(me)
        keepLogin()

        // The IM start-up code reads the application through App.instance and BaseApp.instance;
        // the test's application stands behind them.
        App.instance = App().also { attachBase(it, app) }
        BaseApp.instance = App.instance
        NIMClient.init(app, null, NimSDKOptionConfig.getSDKOptions(app))
        NIMInitManager.getInstance().init(true)
        NimUIKit.init(app, UserInfoProvider(), DefaultContactProvider())
        NimUIKitImpl.setCustomSendMsgManager(CustomerMsgSendImp())
        MsgSendManger.getInstance().init()
        SessionHelper.init()

        var loggedIn: Boolean? = null
        NimLoginTool.loginIM(LoginInfo(me.id, me.token)) { loggedIn = it }
        await("the IM login") { loggedIn }
        check(loggedIn == true) { "IM login failed" }
        started = true
    }

    /** What the app's login keeps of the account (the send queue counts sent messages by it); each test's store starts empty. */
    private fun keepLogin() {
        KVCacheManager.saveLoginResult(NewLoginResultModel("Me", "", "", me.token, me.id, me.token))
    }

    private fun attachBase(wrapper: ContextWrapper, base: android.content.Context) {
        val attach = ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", android.content.Context::class.java)
        attach.isAccessible = true
        attach.invoke(wrapper, base)
    }

    /** Runs the main looper until [get] gives a value (the SDK's callbacks come back on it). */
    fun <T> await(what: String, get: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The chat list as a screen on it sees it: the sessions RecentContactPresenter hands on. */
    class ChatList : FolderProxy {
        var refreshes = 0
        val sessions: List<RecentContact> get() = RecentContactPresenter.getInstance().getData()

        fun session(id: String): RecentContact? = sessions.firstOrNull { it.contactId == id }

        override fun kickedOut() {}
        override fun statusCool() {}
        override fun netBroken() {}
        override fun connecting() {}
        override fun loginIng() {}
        override fun unLogin() {}
        override fun versionError() {}
        override fun forbidden() {}
        override fun handleMessagePop(
            view: View, sessionPosition: Int, recentContact: RecentContact, mark: String, read: Int,
            pin: String, mute: String, rawX: Float, rawY: Float,
        ) {}
        override fun refresh() { refreshes++ }
        override fun scrollToTop() {}
    }
}
