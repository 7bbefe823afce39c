/*
 * Follows content that other apps share into this one, through the share screens under
 * Robolectric. Each case builds a SEND intent, lets the package manager resolve it against the
 * manifest, and starts ShareSelectionActivity on the resolved component. Every later screen is
 * built from the intent that the screen before it started, obtained with ImSession.started. The
 * two text cases finish in the share dialog and are checked by querying the friend's P2P chat
 * through NimCore, while the picture case stops at the storage request and at the picture being
 * shown. The row helper lays a list out at phone size so that its rows exist before they are
 * searched and clicked.
 */
package com.obrino.fennelin.im.screen

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.uikit.business.session.attachment.MessageAttachment
import com.netease.nimlib.local.NimCore
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.obrino.fennelin.R
import com.obrino.fennelin.ui.activity.share.ShareListActivity
import com.obrino.fennelin.ui.activity.share.ShareSelectionActivity
import com.obrino.fennelin.ui.activity.share.ShareToFriendsActivity
import com.obrino.fennelin.widget.dialog.ShareContentDialog
import com.obrino.indexview.IndexStickyView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Text shared from another app: Android resolves the SEND intent to the app's share screen from
 * the manifest, the user taps "Send to Chat", then "Send to Friends" (shown while nothing is
 * searched), picks a friend and sends; the text arrives in the chat with that friend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareFromOtherAppTest {

    /**
     * Runs ImSession.start before each test; every test signs up and signs in on top of that
     * session.
     */
    @Before
    fun setUp() = ImSession.start()

    /** Lays out a list at a phone's size and gives the first row whose view [find] finds. */
    private fun <T : View> row(list: RecyclerView, what: String, find: (View) -> T?): T = ImSession.await(what) {
        // Measuring and laying out inside the wait means that every retry also creates any rows
        // the adapter has gained since the previous try.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).firstNotNullOfOrNull { find(list.getChildAt(it)) }
    }

    /**
     * NATIVE graphics mode lets Robolectric draw real pixels, which the screenshot of the
     * selection screen below relies on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun sharedTextArrivesInThePickedFriendsChat() {
        val me = ImSession.signUp("Lou")
        val friend = ImSession.signUp("Mia")
        ImSession.befriend(me, friend)
        ImSession.signIn(me)
        // Sending to Mia depends on her friend record, so contacts are synced after befriending
        // and signing in.
        ImSession.syncContacts()

        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Dinner at eight")
        // MATCH_DEFAULT_ONLY keeps only the activities that declare the DEFAULT category, which is
        // how Android resolves an implicit intent for startActivity.
        val target = RuntimeEnvironment.getApplication().packageManager
            .resolveActivity(send, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo
        // Proves that the manifest's intent filter routes plain-text SEND intents to
        // ShareSelectionActivity, before that screen is built by hand.
        assertEquals(ShareSelectionActivity::class.java.name, target.name)
        // Copying the SEND intent keeps its action, type and text, and setClassName pins it to the
        // resolved component, as Android would deliver it.
        val selection = Robolectric.buildActivity(
            ShareSelectionActivity::class.java, Intent(send).setClassName(target.packageName, target.name)
        ).setup().get()
        ImSession.shot(selection, "share-selection-text")
        // The back button, the shared text and both parts of the "Send to Chat" control must be on
        // screen.
        ImSession.assertOnScreen(selection, R.id.tv_back, R.id.tv_text, R.id.iv_send_to_chat, R.id.tv_send_to_chat)
        selection.findViewById<View>(R.id.tv_send_to_chat).performClick()

        // Built from the intent that the selection screen started, so the shared text reaches the
        // list screen the same way it does in the app.
        val list = Robolectric.buildActivity(ShareListActivity::class.java, ImSession.started(selection)).setup().get()
        // isShown is true only when the view and all of its parents are visible, so a row that is
        // present but hidden keeps the wait going.
        row(list.findViewById(R.id.recycler_view), "Send to Friends shown") { it.findViewById<View>(R.id.tv_send_to_friends)?.takeIf { v -> v.isShown } }
            .performClick()

        val friends = Robolectric.buildActivity(ShareToFriendsActivity::class.java, ImSession.started(list)).setup().get()
        // The friends screen nests its list inside an IndexStickyView, so rows are looked up in
        // that view's inner recyclerView.
        row(friends.findViewById<IndexStickyView>(R.id.index_view).recyclerView, "the friend listed") { v ->
            v.takeIf { it.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "Mia" }
        }.performClick()
        // The dialog is a fragment added under the tag "tag"; the nullable cast returns null until
        // it has been added, which keeps the wait going.
        val dialog = ImSession.await("the share dialog") {
            friends.supportFragmentManager.findFragmentByTag("tag") as ShareContentDialog?
        }
        // Runs before requireView, which throws while the dialog does not yet have a view.
        ImSession.idle()
        dialog.requireView().findViewById<TextView>(R.id.tv_send).performClick()

        val sent = ImSession.await("the shared text in the chat") {
            // Reads up to 50 messages of the P2P chat with Mia, using an empty message as the
            // anchor; the shared text arrives inside a MessageAttachment's content.
            NimCore.get().queryBlock(
                MessageBuilder.createEmptyMessage(friend.id, SessionTypeEnum.P2P, 0), QueryDirectionEnum.QUERY_OLD, 50, true
            ).firstOrNull { (it.attachment as? MessageAttachment)?.content?.contains("Dinner at eight") == true }
        }
        // The message must be in Mia's session and must have come from the signed-in user, not
        // from her.
        assertTrue(sent.sessionId == friend.id && sent.fromAccount == me.id)
    }

    @Test
    fun sharedPictureAsksForStorageThenShowsThePicture() {
        val me = ImSession.signUp("Lou")
        // No friend is needed here, because this case stops before any recipient is picked.
        ImSession.signIn(me)
        val app = RuntimeEnvironment.getApplication()
        // Written to the cache directory so that the file URI points to a real picture that can be
        // decoded.
        val picture = File(app.cacheDir, "harbor.png")
        // A 60 by 40 bitmap compressed to PNG is enough for the screen to have a picture to show.
        picture.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        // The storage permission has never been asked for.
        val send = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture))
        // Resolved the same way as the text share, this time for the image/png type with the file
        // URI as the stream.
        val target = app.packageManager.resolveActivity(send, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo
        val selection = Robolectric.buildActivity(
            ShareSelectionActivity::class.java, Intent(send).setClassName(target.packageName, target.name)
        ).setup().get()
        // The shadow records the last permission request the screen made; it is null when none was
        // made, so the check below fails instead of throwing.
        val asked = shadowOf(selection).lastRequestedPermission
        assertTrue("storage asked for", asked?.requestedPermissions?.contains(Manifest.permission.READ_EXTERNAL_STORAGE) == true)

        // The user allows it, and the picture is shown.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // The permission result is delivered by hand with the recorded request code and
        // permissions; asked cannot be null here, because the assert above passed.
        selection.onRequestPermissionsResult(asked!!.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        ImSession.await("the shared picture shown") {
            // The container gaining a child view is taken as the picture being shown.
            selection.findViewById<FrameLayout>(R.id.fl_container).childCount.takeIf { it > 0 }
        }
    }

    @Test
    fun sharedTextSentToARecentChatPickedInMultiSelect() {
        val me = ImSession.signUp("Lou")
        val friend = ImSession.signUp("Mia")
        ImSession.befriend(me, friend)
        ImSession.signIn(me)
        ImSession.syncContacts()
        // Mia has written, so her chat is among the recent ones.
        NimCore.get().receive(MessageBuilder.createTextMessage(friend.id, SessionTypeEnum.P2P, "hi Lou").apply { fromAccount = friend.id })

        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Dinner at eight")
        val target = RuntimeEnvironment.getApplication().packageManager
            .resolveActivity(send, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo
        val selection = Robolectric.buildActivity(
            ShareSelectionActivity::class.java, Intent(send).setClassName(target.packageName, target.name)
        ).setup().get()
        selection.findViewById<View>(R.id.tv_send_to_chat).performClick()

        val list = Robolectric.buildActivity(ShareListActivity::class.java, ImSession.started(selection)).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)
        // Waiting for Mia's row first makes sure the list is filled before multi-select is
        // switched on.
        row(rows, "Mia's chat listed") { v -> v.takeIf { it.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "Mia" } }
        // Multi-select, Mia's chat picked, then Send.
        list.findViewById<View>(R.id.tv_right_text).performClick()
        // The row is looked up again after the toggle, and this click picks the chat, which the
        // "Send (1)" check below confirms.
        row(rows, "Mia's chat listed") { v -> v.takeIf { it.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "Mia" } }
            .performClick()
        // The same tv_right_text view that switched on multi-select now acts as the send button
        // and shows the number of picked chats.
        val button = list.findViewById<TextView>(R.id.tv_right_text)
        assertEquals("Send (1)", button.text.toString())
        button.performClick()
        // In this flow the dialog hangs off the list screen's fragment manager, under the same tag
        // "tag".
        val dialog = ImSession.await("the share dialog") {
            list.supportFragmentManager.findFragmentByTag("tag") as ShareContentDialog?
        }
        // Lets pending work finish before requireView, which throws while the dialog has no view
        // yet.
        ImSession.idle()
        dialog.requireView().findViewById<TextView>(R.id.tv_send).performClick()

        val sent = ImSession.await("the shared text in the chat") {
            // The same query as in the first case: the text must arrive in Mia's chat wrapped in a
            // MessageAttachment.
            NimCore.get().queryBlock(
                MessageBuilder.createEmptyMessage(friend.id, SessionTypeEnum.P2P, 0), QueryDirectionEnum.QUERY_OLD, 50, true
            ).firstOrNull { (it.attachment as? MessageAttachment)?.content?.contains("Dinner at eight") == true }
        }
        // The message must be sent by the signed-in user into Mia's session, not simply be Mia's
        // earlier "hi Lou".
        assertTrue(sent.sessionId == friend.id && sent.fromAccount == me.id)
    }
}
