package com.obrino.fennelin.im.screen

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Text shared from another app: Android resolves the SEND intent to the app's share screen from
 * the manifest, the user taps "Send to Chat", then "Send to Friends" (shown while nothing is
 * searched), picks a friend and sends; the text arrives in the chat with that friend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareFromOtherAppTest {

    @Before
    fun setUp() = ImSession.start()

    /** Lays out a list at a phone's size and gives the first row whose view [find] finds. */
    private fun <T : View> row(list: RecyclerView, what: String, find: (View) -> T?): T = ImSession.await(what) {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).firstNotNullOfOrNull { find(list.getChildAt(it)) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun sharedTextArrivesInThePickedFriendsChat() {
        val me = ImSession.signUp("Lou")
        val friend = ImSession.signUp("Mia")
        ImSession.befriend(me, friend)
        ImSession.signIn(me)
        ImSession.syncContacts()

        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Dinner at eight")
        val target = RuntimeEnvironment.getApplication().packageManager
            .resolveActivity(send, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo
        assertEquals(ShareSelectionActivity::class.java.name, target.name)
        val selection = Robolectric.buildActivity(
            ShareSelectionActivity::class.java, Intent(send).setClassName(target.packageName, target.name)
        ).setup().get()
        ImSession.shot(selection, "share-selection-text")
        ImSession.assertOnScreen(selection, R.id.tv_back, R.id.tv_text, R.id.iv_send_to_chat, R.id.tv_send_to_chat)
        selection.findViewById<View>(R.id.tv_send_to_chat).performClick()

        val list = Robolectric.buildActivity(ShareListActivity::class.java, ImSession.started(selection)).setup().get()
        row(list.findViewById(R.id.recycler_view), "Send to Friends shown") { it.findViewById<View>(R.id.tv_send_to_friends)?.takeIf { v -> v.isShown } }
            .performClick()

        val friends = Robolectric.buildActivity(ShareToFriendsActivity::class.java, ImSession.started(list)).setup().get()
        row(friends.findViewById<IndexStickyView>(R.id.index_view).recyclerView, "the friend listed") { v ->
            v.takeIf { it.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "Mia" }
        }.performClick()
        val dialog = ImSession.await("the share dialog") {
            friends.supportFragmentManager.findFragmentByTag("tag") as ShareContentDialog?
        }
        ImSession.idle()
        dialog.requireView().findViewById<TextView>(R.id.tv_send).performClick()

        val sent = ImSession.await("the shared text in the chat") {
            NimCore.get().queryBlock(
                MessageBuilder.createEmptyMessage(friend.id, SessionTypeEnum.P2P, 0), QueryDirectionEnum.QUERY_OLD, 50, true
            ).firstOrNull { (it.attachment as? MessageAttachment)?.content?.contains("Dinner at eight") == true }
        }
        assertTrue(sent.sessionId == friend.id && sent.fromAccount == me.id)
    }
}
