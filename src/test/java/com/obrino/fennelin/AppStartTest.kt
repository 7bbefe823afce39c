package com.obrino.fennelin

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.widget.dialog.BottomSelectDialog
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.obrino.fennelin.circle.CircleTestBackend
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import com.netease.nimlib.local.NimCore
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.obrino.fennelin.im.screen.ImSession
import com.netease.nim.uikit.business.session.attachment.CustomMessageParser
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.ui.activity.FilePreviewActivity
import com.obrino.fennelin.ui.activity.profile.PersonalDetailActivity
import com.obrino.fennelin.ui.fragment.circle.CircleFollowFragment
import com.obrino.fennelin.ui.fragment.circle.PuclicCircleAdapter
import fennelin.api.circle.v1.CreateNewAccountRequest
import fennelin.api.circle.v1.FollowRequest
import fennelin.api.circle.v1.UnlockCircleRequest
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obrino.fennelin.discover.activity.DiscoverContactActivity
import com.obrino.fennelin.ui.activity.AppGuideActivity
import com.obrino.fennelin.ui.activity.DeepLinkActivity
import com.obrino.fennelin.ui.activity.SplashActivity
import com.obrino.fennelin.ui.newlogin.NewLoginActivity
import com.google.firebase.messaging.RemoteMessage
import com.obrino.fennelin.utils.MyFirebaseMessagingService
import fennelin.server.Accounts
import fennelin.server.LocalBackend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.json.JSONObject
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The app's start as Android runs it: the Application from the manifest (App), then the launcher
 * SplashActivity, with the local backend (stubs/server) on 127.0.0.1 and the app pointed at it.
 * On a fresh install the splash opens the guide, whose last page opens the login screen; a login
 * there opens MainActivity with its tabs (the circle's follow page among them), a new portrait from
 * the Me tab and a file received in a chat; the next start goes from the splash straight to it.
 * Then a deep link and two pushes whose notifications are tapped. App's onCreate runs once a
 * process (a second start in the same Robolectric sandbox throws), so all of it is one test.
 * Each screen shown is written as a PNG to target/screens (or -Dfennelin.screens=DIR).
 */
@RunWith(AndroidHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start(0, 0)
            System.setProperty("fennelin.grpc.host", "127.0.0.1")
            System.setProperty("fennelin.grpc.port", LocalBackend.grpcPort().toString())
            System.setProperty("fennelin.http.url", "http://127.0.0.1:${LocalBackend.httpPort()}/")
            System.setProperty("fennelin.ntp.host", "127.0.0.1")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            LocalBackend.stop()
        }
    }

    private val screens = File(System.getProperty("fennelin.screens", "target/screens")).apply { mkdirs() }

    @Test
    fun freshInstallLogsInAndReachesMain() {
        val app = RuntimeEnvironment.getApplication() as App
        assertEquals(App::class.java, app.javaClass)
        Accounts.phoneAccount("1", "2025550143", "secret-pass", "Robin")

        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(app, SplashActivity::class.java)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        shot(splash, "01-splash")

        // The splash waits a second on a timer before it opens the guide.
        val toGuide = nextStarted(splash)
        assertEquals(AppGuideActivity::class.java.name, toGuide.component?.className)
        val guide = Robolectric.buildActivity(AppGuideActivity::class.java, toGuide).setup().get()
        shot(guide, "02-guide")

        val next = guide.findViewById<TextView>(R.id.next_tv)
        repeat(3) { page ->
            next.performClick()
            idle()
            if (page < 2) shot(guide, "0${3 + page}-guide-page${page + 2}")
        }
        val toLogin = nextStarted(guide)
        assertEquals(NewLoginActivity::class.java.name, toLogin.component?.className)
        val login = Robolectric.buildActivity(NewLoginActivity::class.java, toLogin).setup().get()
        shot(login, "05-login")

        // The phone number's account has a password, so the next page asks for it.
        login.findViewById<EditText>(R.id.et_phone).setText("2025550143")
        login.findViewById<View>(R.id.tv_next).performClick()
        waitFor("the password page") { login.findViewById<EditText>(R.id.et_password) != null }
        shot(login, "06-password")
        login.findViewById<EditText>(R.id.et_password).setText("secret-pass")
        login.findViewById<View>(R.id.tv_next).performClick()

        val toMain = nextStarted(login, 20_000)
        assertEquals(MainActivity::class.java.name, toMain.component?.className)
        // Robin's circle is unlocked and follows Kai, who has posted once.
        val kai = CircleTestBackend.member("Kai")
        CircleTestBackend.post(kai, "Harbour run")
        CircleTestBackend.circle(KVCacheManager.getLoginResult().token) {
            it.createNewAccount(CreateNewAccountRequest.newBuilder().setName("Robin").build())
            it.unlockCircle(UnlockCircleRequest.getDefaultInstance())
            it.follow(FollowRequest.newBuilder().setCircleUserId(kai.circleUserId).build())
        }
        val mainScreen = Robolectric.buildActivity(MainActivity::class.java, toMain).setup()
        val main = mainScreen.get()
        shot(main, "07-main-chats")
        val navigation = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        val tabs = listOf(R.id.tab_campus to "campus", R.id.tab_circle to "circle",
            R.id.tab_calendar to "calendar", R.id.tab_me to "me", R.id.tab_chats to "chats")
        fun page(id: Int) = (main as FragmentActivity).supportFragmentManager.findFragmentByTag("main_tab_$id")!!
        tabs.forEachIndexed { i, (tab, name) ->
            navigation.selectedItemId = tab
            idle()
            assertTrue("$name tab shown", page(tab).isVisible && navigation.selectedItemId == tab)
            if (i < 4) shot(main, "%02d-main-%s".format(8 + i, name))
        }
        // The circle's follow page lists Kai's post once.
        page(R.id.tab_circle).requireView().findViewById<View>(R.id.ll_follow).performClick()
        val follow = page(R.id.tab_circle).childFragmentManager.fragments.filterIsInstance<CircleFollowFragment>().single()
        val posts = (follow.requireView().findViewById<RecyclerView>(R.id.rv_public_circle).adapter as PuclicCircleAdapter).data
        waitFor("the followed post") { posts.isNotEmpty() }
        repeat(10) { idle(); Thread.sleep(50) }
        assertEquals(listOf("Harbour run"), posts.map { it.title })
        // The chats tab leads to the contacts (ContactFragment in its own screen).
        while (shadowOf(main).nextStartedActivity != null) Unit
        main.findViewById<View>(R.id.tv_contacts).performClick()
        assertEquals(DiscoverContactActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // Below the chats, the footer's share rows show while its phone-contacts card stays hidden.
        val chatList = laidOut(page(R.id.tab_chats).requireView().findViewById(R.id.recycler_view))
        assertTrue(chatList.findViewById<View>(R.id.ll_copy_link).isShown && !chatList.findViewById<View>(R.id.cl_footview).isShown)

        // A new portrait from the Me tab: the album's picture is read (native graphics) and uploaded.
        val portraitBefore = ApiNetManager.getUserInfo().blockingFirst()!!.data!!.profilePic
        navigation.selectedItemId = R.id.tab_me
        while (shadowOf(main).nextStartedActivity != null) Unit
        page(R.id.tab_me).requireView().findViewById<View>(R.id.ivProfile).performClick()
        val detail = Robolectric.buildActivity(PersonalDetailActivity::class.java, nextStarted(main)).setup().get()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        detail.findViewById<View>(R.id.tv_picture).performClick()
        idle()
        val sheet = detail.supportFragmentManager.fragments.filterIsInstance<BottomSelectDialog>().single()
        laidOut(sheet.requireView().findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_item_select).performClick()
        idle()
        val toAlbum = shadowOf(detail).nextStartedActivityForResult
        val photo = File(app.cacheDir, "portrait.png")
        photo.outputStream().use { Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(detail).receiveResult(toAlbum.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(
            PictureConfig.EXTRA_RESULT_SELECTION, arrayListOf(LocalMedia().apply { path = photo.path; mimeType = "image/png" })))
        waitFor("the new portrait saved") { ApiNetManager.getUserInfo().blockingFirst()!!.data!!.profilePic != portraitBefore }

        // A file Ada sends arrives in the chats tab; her chat's file bubble opens its preview.
        val ada = ImSession.signUp("Ada")
        NimCore.get().receive(MessageBuilder.createCustomMessage(ada.id, SessionTypeEnum.P2P, "[File]", CustomMessageParser().parse(
            CustomMessageParser.encodeMessage(CustomMessageParser.packFileData("txt", "f1", "lab-notes.txt", 1200.0)))).also { it.fromAccount = ada.id })
        navigation.selectedItemId = R.id.tab_chats
        idle()
        while (shadowOf(main).nextStartedActivity != null) Unit
        laidOut(page(R.id.tab_chats).requireView().findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val chat = Robolectric.buildActivity(P2PMessageActivity::class.java, nextStarted(main)).setup().get()
        val messages = laidOut(chat.findViewById(R.id.messageListView))
        messages.findViewHolderForAdapterPosition(messages.adapter!!.itemCount - 1)!!.itemView.findViewById<View>(R.id.message_item_content).performClick()
        val preview = Robolectric.buildActivity(FilePreviewActivity::class.java, nextStarted(chat)).setup().get()
        assertEquals("lab-notes.txt", preview.findViewById<TextView>(R.id.tv_file_name).text.toString())

        // Logged in, the next start goes from the splash to the main screen.
        val again = Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java)).setup().get()
        assertEquals(MainActivity::class.java.name, nextStarted(again).component?.className)

        // A link that is not an invitation is handed to the browser, and the link screen closes.
        val link = Uri.parse("https://fennelin.us/about")
        val linkScreen = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()
        val opened = shadowOf(linkScreen.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(link, opened.data)
        assertTrue(linkScreen.get().isFinishing)

        // A push message handed to the messaging service shows the app's notification.
        val payload = JSONObject().put("title", "Fennelin").put("body", "A link for you")
            .put("extras", JSONObject().put("type", "LINK").put("link", "https://fennelin.us/about").toString())
        Robolectric.setupService(MyFirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("app@fcm").addData("payload", payload.toString()).build())
        idle()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertTrue(posted.any { it.extras.getCharSequence(Notification.EXTRA_TEXT) == "A link for you" })
        // Tapped, it hands the main screen the link (MainPresenter asks JumpHelper to join its room);
        // a tapped one-shot notification leaves the next one its own extras.
        val linkTap = posted.single { it.extras.getCharSequence(Notification.EXTRA_TEXT) == "A link for you" }.contentIntent
        linkTap.send()
        mainScreen.newIntent(shadowOf(linkTap).savedIntent)

        // A new-courses push: its notification, tapped, opens the campus tab's groups.
        val courses = JSONObject().put("title", "Fennelin").put("body", "New courses for you")
            .put("extras", JSONObject().put("type", "NEW_COURSES").toString())
        Robolectric.setupService(MyFirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("app@fcm").addData("payload", courses.toString()).build())
        idle()
        val tap = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getCharSequence(Notification.EXTRA_TEXT) == "New courses for you" }.contentIntent
        mainScreen.newIntent(shadowOf(tap).savedIntent)
        idle()
        assertEquals(R.id.tab_campus, navigation.selectedItemId)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The list laid out at a phone's size, so its rows exist. */
    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /** Runs the main looper until the condition holds (at most 20 s). */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("waited for $what", System.currentTimeMillis() < deadline)
            idle()
            Thread.sleep(50)
        }
    }

    /** The next activity the given one starts, running the main looper until it does. */
    private fun nextStarted(activity: Activity, timeoutMs: Long = 10_000): Intent {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        val intent: Intent? = shadowOf(activity).nextStartedActivity
        assertNotNull("${activity.javaClass.simpleName} started nothing", intent)
        return intent!!
    }

    /** Draws the activity's window at a phone's size and writes it as a PNG. */
    private fun shot(activity: Activity, name: String) {
        idle()
        val root = activity.window.decorView
        val width = 1080
        val height = 1920
        root.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(width, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(height, android.view.View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        root.draw(canvas)
        FileOutputStream(File(screens, "$name.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
