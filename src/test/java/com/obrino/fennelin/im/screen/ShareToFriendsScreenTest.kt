/*
 * Exercises sharing and forwarding to friends under Robolectric: ShareToFriendsActivity,
 * ShareContentImpl, ForwardContentImpl and ChatRecordsActivity. Each outcome is checked by reading
 * the recipient's P2P chat through NimCore with the chat helper. A share starts either from a tap
 * on a friend row followed by the dialog's send button, or from a direct call to ShareContentImpl
 * or ForwardContentImpl, given a ShareToFriendsActivity as host and a listener. A combined forward
 * is awaited as a ChatRecordsAttachment message with read status, which is then handed as app_data
 * to ChatRecordsActivity, whose rows are laid out and read.
 */
package com.obrino.fennelin.im.screen

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.netease.nim.uikit.business.session.attachment.MessageAttachment
import com.netease.nimlib.local.NimCore
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.uikit.business.session.attachment.ChatRecordsAttachment
import com.netease.nim.uikit.business.session.attachment.CustomMessageParser
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.obrino.fennelin.R
import com.obrino.fennelin.im.activity.ChatRecordsActivity
import com.obrino.fennelin.ui.activity.BrowserActivity
import com.obrino.fennelin.ui.activity.share.ForwardContentImpl
import com.obrino.fennelin.netmodule.model.share.ShareContentModel
import com.obrino.fennelin.netmodule.model.share.ShareObjectModel
import com.obrino.fennelin.ui.activity.share.OnShareResultListener
import com.obrino.fennelin.ui.activity.share.ShareContentImpl
import com.obrino.fennelin.ui.activity.share.ShareToFriendsActivity
import com.obrino.fennelin.widget.dialog.ShareContentDialog
import com.obrino.indexview.IndexStickyView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Sharing to friends through its screen: the friend list comes from the contacts the app stored,
 * a tap on a friend opens the share dialog, and "send" puts the shared item and the typed words
 * into the chat with that friend; a stranger (no friend record) gets nothing. Messages forwarded
 * together arrive as one chat record, which opens as the list of the messages it holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareToFriendsScreenTest {

    /**
     * Runs ImSession.start before each test; every test then signs up and signs in on top of that
     * session.
     */
    @Before
    fun setUp() = ImSession.start()

    /**
     * Queries the P2P chat with the given account from an empty anchor message, up to 50 messages;
     * an empty result means nothing reached that chat.
     */
    private fun chat(with: String): List<IMMessage> = NimCore.get().queryBlock(
        MessageBuilder.createEmptyMessage(with, SessionTypeEnum.P2P, 0), QueryDirectionEnum.QUERY_OLD, 50, true
    )

    @Test
    fun aLinkIsSharedIntoTheFriendsChat() {
        val me = ImSession.signUp("Cy")
        val friend = ImSession.signUp("Dee")
        ImSession.befriend(me, friend)
        ImSession.signIn(me)
        ImSession.syncContacts()

        // The recipient list is empty, because the friend is picked on the screen and not given in
        // the model.
        val model = ShareContentModel("loopLink", "https://fennelin.us/p/1", "Our trip", mutableListOf(), null, null)
        val screen = Robolectric.buildActivity(
            ShareToFriendsActivity::class.java, Intent().putExtra("app_data", model)
        ).setup().get()
        // The friend rows sit inside an IndexStickyView, so they are looked up in its inner
        // recyclerView.
        val list = screen.findViewById<IndexStickyView>(R.id.index_view).recyclerView
        val row = ImSession.await("the friend listed") {
            // Measured and laid out on every try, so that rows bound since the last try are
            // created before Dee's row is searched for.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { v ->
                v.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "Dee"
            }
        }
        // A tap on the friend's row opens the share dialog for that friend.
        row.performClick()

        val dialog = ImSession.await("the share dialog") {
            // The cast to a nullable type yields null until the dialog fragment has been added
            // under the tag "tag".
            screen.supportFragmentManager.findFragmentByTag("tag") as ShareContentDialog?
        }
        // Lets pending work finish, so that requireView finds the dialog's view.
        ImSession.idle()
        // The typed words arrive as a message of their own, which is why the wait below asks for
        // at least two messages.
        dialog.requireView().findViewById<EditText>(R.id.et_content).setText("see you there")
        dialog.requireView().findViewById<TextView>(R.id.tv_send).performClick()

        // At least two messages: one carrying the link titled "Our trip" and one carrying the
        // typed words.
        val sent = ImSession.await("the shared messages") { chat(friend.id).takeIf { it.size >= 2 } }
        // Messages without a MessageAttachment are dropped instead of failing the cast.
        val texts = sent.mapNotNull { (it.attachment as? MessageAttachment)?.content }
        // The texts are used as the failure message, so a failed check shows what did arrive.
        assertTrue(texts.toString(), texts.any { it.contains("Our trip") })
        assertTrue(texts.toString(), texts.contains("see you there"))
        // Every message must be in Dee's session and must come from the signed-in user.
        assertTrue(sent.all { it.sessionId == friend.id && it.fromAccount == me.id })
    }

    /**
     * NATIVE graphics mode lets Robolectric draw the real pixels of the chat records screenshot
     * taken below.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun messagesForwardedTogetherOpenAsChatRecords() {
        val me = ImSession.signUp("Eli")
        val friend = ImSession.signUp("Fay")
        val other = ImSession.signUp("Gil")
        ImSession.befriend(me, friend)
        ImSession.signIn(me)
        ImSession.syncContacts()
        // Two texts from another chat, picked together in its multi-select.
        val picked = listOf("First words", "Second words").map { text ->
            MessageBuilder.createCustomMessage(
                other.id, SessionTypeEnum.P2P, text, CustomMessageParser().parse(CustomMessageParser.packData(false, text))
            ).also { it.fromAccount = other.id; NimCore.get().receive(it) }
        }
        // Serves only as the host for ForwardContentImpl; its empty loopLink model carries no
        // recipients.
        val host = Robolectric.buildActivity(
            ShareToFriendsActivity::class.java,
            Intent().putExtra("app_data", ShareContentModel("loopLink", "", "", mutableListOf(), null, null))
        ).setup().get()
        // SHARE_TYPE_FORWARD_COMBINE with the two picked messages and Fay as the only recipient,
        // so both are sent together as a single record.
        val model = ShareContentModel(
            ShareContentModel.SHARE_TYPE_FORWARD_COMBINE, null, null,
            mutableListOf(ShareObjectModel(friend.id, SessionTypeEnum.P2P)), null, picked, 99
        )
        // The listener does nothing, because success is judged by the record message turning up in
        // Fay's chat.
        ForwardContentImpl(host).forwardTextMessage(model, "", object : OnShareResultListener {
            override fun onShareResult(result: Boolean) {}
        })
        val record = ImSession.await("the chat record sent") {
            // Only a message holding a ChatRecordsAttachment with read status ends the wait.
            chat(friend.id).firstOrNull { it.attachment is ChatRecordsAttachment && it.status == MsgStatusEnum.read }
        }

        // The record message itself is handed to the screen as its app_data.
        val screen = Robolectric.buildActivity(
            ChatRecordsActivity::class.java, Intent().putExtra("app_data", record)
        ).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.rc_view)
        val texts = ImSession.await("the records listed") {
            rows.measure(0, 0)
            rows.layout(0, 0, 1080, 1920)
            // The list's footer row comes last, with no text.
            (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<TextView>(R.id.tv_text)?.text?.toString()?.takeIf { t -> t.isNotEmpty() } }
                .takeIf { it.size == 2 }
        }
        // The rows must keep the order in which the messages were picked.
        assertEquals(listOf("First words", "Second words"), texts)
        ImSession.shot(screen, "im-chat-records")
        // The timeline and the record list must both be on screen.
        ImSession.assertOnScreen(screen, R.id.tv_timeline, R.id.rc_view)
    }

    @Test
    fun aRoomLinkInAChatRecordJoinsTheRoom_withoutAlsoOpeningTheBrowser() {
        val me = ImSession.signUp("Hana")
        val friend = ImSession.signUp("Ivo")
        val other = ImSession.signUp("Jun")
        ImSession.befriend(me, friend)
        ImSession.signIn(me)
        ImSession.syncContacts()
        // A single message whose text carries the room invitation link.
        val text = "Join us https://fennelin.us/invitation/2abc"
        val picked = listOf(MessageBuilder.createCustomMessage(
            other.id, SessionTypeEnum.P2P, text, CustomMessageParser().parse(CustomMessageParser.packData(false, text))
        ).also { it.fromAccount = other.id; NimCore.get().receive(it) })
        val host = Robolectric.buildActivity(
            ShareToFriendsActivity::class.java,
            Intent().putExtra("app_data", ShareContentModel("loopLink", "", "", mutableListOf(), null, null))
        ).setup().get()
        // Forwarded as a combined record, like the previous case, with Ivo as the only recipient.
        val model = ShareContentModel(
            ShareContentModel.SHARE_TYPE_FORWARD_COMBINE, null, null,
            mutableListOf(ShareObjectModel(friend.id, SessionTypeEnum.P2P)), null, picked, 99
        )
        ForwardContentImpl(host).forwardTextMessage(model, "", object : OnShareResultListener {
            override fun onShareResult(result: Boolean) {}
        })
        val record = ImSession.await("the chat record sent") {
            // The record must have read status before the screen is opened on it.
            chat(friend.id).firstOrNull { it.attachment is ChatRecordsAttachment && it.status == MsgStatusEnum.read }
        }

        val screen = Robolectric.buildActivity(
            ChatRecordsActivity::class.java, Intent().putExtra("app_data", record)
        ).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.rc_view)
        // Picks the row whose text holds the invitation path, since the record screen can list
        // other rows besides it.
        val row = ImSession.await("the record listed") {
            rows.measure(0, 0)
            rows.layout(0, 0, 1080, 1920)
            (0 until rows.childCount).map { rows.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tv_text)?.text?.toString()?.contains("invitation/2abc") == true }
        }
        // A room's invitation (type digit "2") is joined in the app; the link is not also opened.
        row.findViewById<View>(R.id.content_layout).performClick()
        // generateSequence drains every activity started since the screen was built and stops at
        // the first null, so the check sees them all.
        val started = generateSequence { shadowOf(screen).nextStartedActivity }.map { it.component?.className }.toList()
        // The started classes are used as the failure message, so a failed check shows which
        // screens were opened.
        assertFalse(started.toString(), BrowserActivity::class.java.name in started)
    }

    @Test
    fun nothingIsSharedWithSomeoneWhoIsNotAFriend() {
        val me = ImSession.signUp("Jo")
        val stranger = ImSession.signUp("Kai")
        ImSession.signIn(me)
        // Contacts are synced without any befriending, so Kai has no friend record.
        ImSession.syncContacts()

        val model = ShareContentModel(
            "loopLink", "https://fennelin.us/p/2", "Not for you",
            mutableListOf(ShareObjectModel(stranger.id, SessionTypeEnum.P2P)), null, null
        )
        val host = Robolectric.buildActivity(
            ShareToFriendsActivity::class.java, Intent().putExtra("app_data", model)
        ).setup().get()
        var result: Boolean? = null
        // "hello" is the added text, which must not reach the chat either.
        ShareContentImpl(host).doShareLink(model, "hello", object : OnShareResultListener {
            override fun onShareResult(result0: Boolean) { result = result0 }
        })
        // The listener must report false, not merely stay silent.
        assertEquals(false, ImSession.await("the share's outcome") { result })
        // Kai's chat stays empty: neither the link nor "hello" was sent.
        assertTrue(chat(stranger.id).isEmpty())
    }
}
