package com.obrino.fennelin.room

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.firebase.messaging.RemoteMessage
import com.obrino.fennelin.MainActivity
import com.obrino.fennelin.R
import com.obrino.fennelin.discover.activity.FriendRequestActivity
import com.obrino.fennelin.im.screen.ImSession
import com.obrino.fennelin.me.MeNotificationsActivity
import com.obrino.fennelin.ui.circle.explore.ExploreTracer
import com.obrino.fennelin.utils.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Friend requests pushed while the app is in the background: the main screen's chats tab (where
 * the contacts and their requests wait) shows how many came once the user is back on it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FriendRequestBadgeTest {

    @Test
    fun twoFriendRequestsPushedInTheBackground_badgeTheChatsTabOnReturn() {
        ImSession.start()
        ExploreTracer.init()
        ImSession.signIn(ImSession.signUp("Nia"))
        // Screens that earlier tests in this JVM left started count as on screen for the app's
        // foreground check (utilcode); this app process starts with none.
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl").let { impl ->
            val lifecycle = impl.getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null)
            impl.getDeclaredField("mForegroundCount").apply { isAccessible = true }.setInt(lifecycle, 0)
        }
        // The user leaves the main screen; the app goes to the background.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().pause().stop()

        repeat(2) {
            Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage.Builder("app@fcm")
                .addData("notificationType", "FRIEND_REQUEST").addData("title", "Fennelin").addData("body", "New friend request").build())
        }

        // The user comes back to the main screen.
        main.restart().resume()
        try {
            val badge = main.get().findViewById<BottomNavigationView>(R.id.bottom_navigation).getBadge(R.id.tab_chats)
            assertEquals(2, badge?.number)
        } finally {
            main.pause().stop().destroy()
        }
    }

    @Test
    fun chatMessagePushedInTheBackground_isNotified() {
        val main = leaveTheAppSignedInAs("Ada")
        val friend = ImSession.signUp("Ola")

        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage.Builder("app@fcm")
            .addData("notificationType", "SESSION").addData("sessionType", "P2P").addData("sessionId", friend.id)
            .addData("title", "Ola").addData("body", "Lunch at noon?").build())

        try {
            // The chat is not muted, so its message is notified.
            assertTrue(posted().any { it.extras.getCharSequence(Notification.EXTRA_TEXT) == "Lunch at noon?" })
        } finally {
            main.destroy()
        }
    }

    @Test
    fun friendRequestPushedWithTheTypeKey_tappedOpensTheRequests() {
        val main = leaveTheAppSignedInAs("Ida")

        // A push that carries its text as a notification and its kind under "type".
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage.Builder("app@fcm")
            .addData("type", "FRIEND_REQUEST").addData("gcm.n.e", "1")
            .addData("gcm.n.title", "Fennelin").addData("gcm.n.body", "Ola wants to be friends").build())

        try {
            val tap = posted().single { it.extras.getCharSequence(Notification.EXTRA_TEXT) == "Ola wants to be friends" }.contentIntent
            assertEquals(FriendRequestActivity::class.java.name, shadowOf(tap).savedIntent.component?.className)
        } finally {
            main.destroy()
        }
    }

    @Test
    fun soundTurnedOffAfterAPush_theNextPushIsSilent() {
        val main = leaveTheAppSignedInAs("Eve")
        val friend = ImSession.signUp("Fay")
        val push = { body: String ->
            Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage.Builder("app@fcm")
                .addData("notificationType", "SESSION").addData("sessionType", "P2P").addData("sessionId", friend.id)
                .addData("title", "Fay").addData("body", body).build())
        }
        val settings = Robolectric.buildActivity(MeNotificationsActivity::class.java).setup()
        val sound = settings.get().findViewById<SwitchMaterial>(R.id.switcher_sound)
        ImSession.await("the settings, sound on") { sound.isChecked.takeIf { it } }
        settings.pause().stop()
        push("Lunch at noon?")

        // Back in the notification settings the user turns the sound off and leaves; the next message comes silent.
        settings.restart().resume()
        sound.performClick()
        ImSession.await("the sound setting saved") { sound.isEnabled.takeIf { it } }
        settings.pause().stop()
        push("Or at one?")
        try {
            val silent = posted().single { it.extras.getCharSequence(Notification.EXTRA_TEXT) == "Or at one?" }
            val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
            assertNull(manager.getNotificationChannel(silent.channelId).sound)
        } finally {
            settings.destroy()
            main.destroy()
        }
    }

    /** Signs a new account in, shows the main screen and leaves it: the app is in the background. */
    private fun leaveTheAppSignedInAs(nickname: String): ActivityController<MainActivity> {
        ImSession.start()
        ExploreTracer.init()
        ImSession.signIn(ImSession.signUp(nickname))
        // As in the test above: screens left started by earlier tests don't count as on screen.
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl").let { impl ->
            val lifecycle = impl.getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null)
            impl.getDeclaredField("mForegroundCount").apply { isAccessible = true }.setInt(lifecycle, 0)
        }
        return Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().pause().stop()
    }

    private fun posted() =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications
}
