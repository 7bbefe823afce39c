package com.obrino.fennelin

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
 * there opens MainActivity with its tabs, and the next start goes from the splash straight to it.
 * Then a deep link and a push message. App's onCreate runs once a process, so all of it is one test.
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
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        shot(main, "07-main-chats")
        val navigation = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        val tabs = listOf(R.id.tab_campus to "campus", R.id.tab_circle to "circle",
            R.id.tab_calendar to "calendar", R.id.tab_me to "me", R.id.tab_chats to "chats")
        tabs.forEachIndexed { i, (tab, name) ->
            navigation.selectedItemId = tab
            idle()
            val shown = (main as FragmentActivity).supportFragmentManager.findFragmentByTag("main_tab_$tab")
            assertTrue("$name tab shown", shown != null && shown.isVisible)
            if (i < 4) shot(main, "%02d-main-%s".format(8 + i, name))
        }
        // The chats tab leads to the contacts (ContactFragment in its own screen).
        while (shadowOf(main).nextStartedActivity != null) Unit
        main.findViewById<View>(R.id.tv_contacts).performClick()
        assertEquals(DiscoverContactActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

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
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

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
