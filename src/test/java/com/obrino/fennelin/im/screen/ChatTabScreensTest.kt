/*
 * Each test builds the chat tab as a NewSessionListFragment in a bare FragmentActivity, then feeds
 * it through the SDK. It either sends from the signed-in user, or delivers incoming messages with
 * NimCore.get().receive. Screens opened from the tab are built from the intents it started. Work
 * that the app puts on RxJava's io scheduler is caught by swapping in a scheduler that only
 * collects tasks. The test then runs those tasks in an order it picks, and always restores the
 * real scheduler in a finally block. Rows are checked through their view holders, after the list
 * is measured and laid out by hand.
 */
package com.obrino.fennelin.im.screen

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.netease.nim.uikit.loop.view.ListActionPopup
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.obrino.fennelin.im.recentcontact.RecentContactPresenter
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import android.graphics.drawable.GradientDrawable
import androidx.core.graphics.ColorUtils
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.activity.BaseMessageActivity
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity
import com.netease.nim.uikit.business.session.attachment.CustomMessageParser
import com.netease.nimlib.local.NimCore
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.MemberPushOption
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.search.SearchItemContactModel
import com.obrino.fennelin.im.activity.SessionSearchActivity2
import com.obrino.fennelin.ui.activity.chatfolder.AitMeActivity
import com.obrino.fennelin.ui.fragment.chat.NewSessionListFragment
import fennelin.api.chat.v1.CreateGroupChatRequest
import org.junit.Assert.assertEquals
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.business.session.helper.TrackHelper
import fennelin.api.track.v1.InstantEvent
import fennelin.api.track.v1.Report
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The chat tab's entries above its list: the search box opens the session search, where a
 * friend's name finds the friend and a tap opens the chat; "@Me" opens the list of group messages
 * that @-mention me, kept as they arrive (the tab's list counts it unread), and a tap opens that
 * group's chat. Each row shows its own chat's last message, however late its digest comes; a
 * row's long-press menu closes when the list changes under it. A group this device has not met
 * yet shows its name and a readable unread count as its messages come.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatTabScreensTest {

    /**
     * Runs before each test. IM state carries over between tests, so every test signs up new
     * users.
     */
    @Before
    fun setUp() = ImSession.start()

    private fun chatTab(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().also {
        it.supportFragmentManager.beginTransaction().add(android.R.id.content, NewSessionListFragment()).commitNow()
    }

    /**
     * Measures and lays out the list by hand, so that its view holders exist for lookup and
     * clicks. It returns the same list.
     */
    private fun rows(list: RecyclerView): RecyclerView = list.apply { measure(0, 0); layout(0, 0, 1080, 1920) }

    @Test
    fun theSearchBoxFindsAFriendAndOpensTheChat() {
        val me = ImSession.signUp("Quinn")
        val friend = ImSession.signUp("Rosalind")
        ImSession.befriend(me, friend)
        ImSession.signIn(me)
        ImSession.syncContacts()

        val tab = chatTab()
        tab.findViewById<TextView>(R.id.tv_search).performClick()
        val search = Robolectric.buildActivity(SessionSearchActivity2::class.java, ImSession.started(tab)).setup().get()
        // "rosa" is a lowercase prefix of "Rosalind", so the match ignores case.
        search.findViewById<EditText>(R.id.et_search).setText("rosa")
        val list = search.findViewById<RecyclerView>(R.id.recycler_view)
        // Polls until the friend's contact result appears in the adapter. takeIf turns the -1 from
        // a miss into null, which keeps the wait going.
        val at = ImSession.await("the friend found") {
            (list.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { it is SearchItemContactModel && it.contactId == friend.id }
                .takeIf { it >= 0 }
        }
        // Clicks the row at the position the wait found.
        rows(list).findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        val chat = ImSession.started(search)
        assertEquals(P2PMessageActivity::class.java.name, chat.component!!.className)
        assertEquals(friend.id, chat.getStringExtra(BaseMessageActivity.EXTRA_ACCOUNT))
    }

    @Test
    fun aGroupMessageThatMentionsMeIsListedUnderAtMe() {
        val me = ImSession.signUp("Sol")
        val member = ImSession.signUp("Tam")
        ImSession.signIn(me)
        // The group is created through the chat backend as "me", with no other members added.
        val groupId = ImSession.chats(me) {
            it.createGroupChat(CreateGroupChatRequest.newBuilder().setGroupChatName("Hikers").build()).groupId
        }
        var fetched: Boolean? = null
        // Waits until the UI kit's team provider has fetched the new group, so the group's name is
        // known before the tab is built.
        NimUIKit.getTeamProvider().fetchTeamById(groupId) { success, _, _ -> fetched = success }
        assertEquals(true, ImSession.await("the group") { fetched })
        val tab = chatTab()

        // Tam replies to me in the group: the reply's forced push names me.
        val mention = MessageBuilder.createCustomMessage(
            groupId, SessionTypeEnum.Team, "Sol, bring water",
            CustomMessageParser().parse(CustomMessageParser.packData(false, "Sol, bring water"))
        ).apply {
            // The message appears to come from Tam, a user who is not in the group.
            fromAccount = member.id
            // Naming me in the forced-push list is what this test treats as an @-mention of me.
            memberPushOption = MemberPushOption().apply { forcePushList = listOf(me.id) }
        }
        // Delivers the message to this client as an incoming one.
        NimCore.get().receive(mention)
        ImSession.idle()
        // The tab's list shows the group with its unread message.
        val session = rows(tab.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0)!!.itemView
        // The group's row comes first, with one unread message.
        assertEquals("1", session.findViewById<TextView>(R.id.unread_number_tip).text.toString())

        tab.findViewById<TextView>(R.id.tv_ait_me).performClick()
        val aitMe = Robolectric.buildActivity(AitMeActivity::class.java, ImSession.started(tab)).setup().get()
        val list = aitMe.findViewById<RecyclerView>(R.id.listv)
        // Exactly one row: the single mention.
        assertEquals(1, list.adapter!!.itemCount)
        val row = rows(list).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Sol, bring water", row.findViewById<TextView>(R.id.content_tv).text.toString())
        assertEquals("Hikers", row.findViewById<TextView>(R.id.team_name_tv).text.toString())

        row.performClick()
        val chat = ImSession.started(aitMe)
        assertEquals(TeamMessageActivity::class.java.name, chat.component!!.className)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aNewGroupsRowShowsItsNameAndUnreadCount() {
        val me = ImSession.signUp("Xia")
        val owner = ImSession.signUp("Yul")
        ImSession.signIn(me)
        // Here the owner creates the group and adds me, so this device first learns of it from its
        // messages.
        val groupId = ImSession.chats(owner) {
            it.createGroupChat(CreateGroupChatRequest.newBuilder().setGroupChatName("Rowers").addMemberUserIds(me.id).build()).groupId
        }
        val tab = chatTab()
        // Two incoming messages, "row at 6" and "row at 7", so the badge should read 2.
        repeat(2) { NimCore.get().receive(MessageBuilder.createTextMessage(groupId, SessionTypeEnum.Team, "row at ${6 + it}").apply { fromAccount = owner.id }) }
        val list = tab.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits until row 0 shows the group's name. It may first show something else while the
        // group info is fetched.
        ImSession.await("the group's name in its row") {
            rows(list).findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_nickname)?.text?.toString()?.takeIf { it == "Rowers" }
        }
        ImSession.shot(tab, "im-chats-tab-group")
        val badge = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.unread_number_tip)
        // The badge must be laid out and visible, not just hold the text.
        assertTrue(badge.isShown && badge.height > 0)
        assertEquals("2", badge.text.toString())
        // White count on the badge's colour.
        assertTrue(ColorUtils.calculateContrast(badge.currentTextColor, (badge.background as GradientDrawable).color!!.defaultColor) >= 3.0)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun eachRowShowsItsOwnChatsLastMessage() {
        ImSession.signIn(ImSession.signUp("Uma"))
        val tab = chatTab()
        ImSession.idle()
        // The nanoTime suffix keeps these twelve contact ids unseen by earlier tests in the same
        // JVM.
        val ids = (1..12).map { "pen-pal-$it-${System.nanoTime()}" }
        ids.forEach { NimCore.get().receive(MessageBuilder.createTextMessage(it, SessionTypeEnum.P2P, "note for $it").apply { fromAccount = it }) }
        // Waits until the presenter's data holds all twelve new chats.
        ImSession.await("the chats") { RecentContactPresenter.getInstance().getData().takeIf { d -> ids.all { id -> d.any { it.contactId == id } } } }
        val list = rows(tab.findViewById(R.id.recycler_view))
        // One row's height is the unit below: the list is made two rows high, and 16 scrolls of
        // half a row move it 8 rows.
        val row = list.getChildAt(0).height
        // A row without a tv_message view counts as shown, because null != false is true. Only a
        // row whose text is empty fails.
        fun digestsShown() = (0 until list.childCount).all { list.getChildAt(it).findViewById<TextView>(R.id.tv_message)?.text?.isNotEmpty() != false }
        // Waits for every row on screen to fill its digest before the holding starts.
        ImSession.await("the digests") { true.takeIf { digestsShown() } }

        // The digests are worked out off the main thread; here they come back last asked, first
        // answered, while the list, two rows high, is scrolled down eight rows and reuses its rows.
        val held = CopyOnWriteArrayList<Runnable>()
        // While this handler is set, anything scheduled on Schedulers.io() is stored in held
        // instead of run.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from { held += it } }
        try {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(row * 2, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, row * 2)
            // Scrolling rebinds the reused rows, and each bind asks for a digest that now waits in
            // held.
            repeat(16) { list.scrollBy(0, row / 2) }
        } finally {
            // Restoring in finally keeps later tests on the real io scheduler, even if measuring
            // or scrolling throws.
            RxJavaPlugins.setIoSchedulerHandler(null)
        }
        // The last request runs first, so a reused row gets earlier, stale answers after its
        // current one.
        held.reversed().forEach { it.run() }
        ImSession.idle()
        val sessions = (list.adapter as com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter<*, *>).data
        for (view in (0 until list.childCount).map { list.getChildAt(it) }) {
            // Maps the child view back to its adapter position, to find the session it is showing
            // now.
            val contact = sessions[list.getChildAdapterPosition(view)] as RecentContact
            // Rows for chats left by earlier tests are skipped. Only the twelve pen pals have a
            // known digest.
            if (contact.contactId in ids) {
                assertEquals("note for ${contact.contactId}", view.findViewById<TextView>(R.id.tv_message).text.toString())
            }
        }

        // The whole tab, its rows with their digests.
        ImSession.shot(tab, "im-chats-tab")
        // The first shot may catch rows still waiting for their digest. The second is taken once
        // every shown row has one.
        ImSession.await("the rows' digests") { true.takeIf { digestsShown() } }
        ImSession.shot(tab, "im-chats-tab")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aRowsMenuClosesWhenANewChatArrives() {
        val me = ImSession.signUp("Vic")
        val friend = ImSession.signUp("Wes")
        ImSession.befriend(me, friend)
        ImSession.signIn(me)
        NIMClient.getService(MsgService::class.java).sendMessage(MessageBuilder.createTextMessage(friend.id, SessionTypeEnum.P2P, "hey"), false)
        val tab = chatTab()
        ImSession.idle()
        val list = rows(tab.findViewById(R.id.recycler_view))

        // A long press on the chat's row opens its menu over the window.
        val y = list.findViewHolderForAdapterPosition(0)!!.itemView.let { it.top + it.height / 2f }
        // Both events share this down time, so the list reads them as one gesture.
        val down = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20f, y, 0))
        // Idling the looper for a second passes the long-press timeout between down and up, so the
        // long press fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 20f, y, 0))
        val decor = tab.window.decorView as ViewGroup
        // The row menus are found as ListActionPopup children added to the window's decor view.
        fun menus() = (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<ListActionPopup>()
        assertEquals(1, menus().size)

        // A message from a new chat moves the list under the menu: the window's next layout closes
        // the menu, and the window is drawn whole.
        NimCore.get().receive(
            MessageBuilder.createTextMessage("stranger-${me.id}", SessionTypeEnum.P2P, "hello from a stranger").apply { fromAccount = "stranger-${me.id}" }
        )
        // The shot is taken right after the message arrives, before the looper is idled.
        ImSession.shot(tab, "im-chats-tab-menu-closed")
        ImSession.idle()
        assertTrue(menus().isEmpty())
        // The adapter now holds three sessions.
        assertEquals(3, list.adapter!!.itemCount)
    }

    @Test
    fun aReportSavedWhileAnUploadIsOnItsWayIsKeptForTheNextOne() {
        ImSession.signIn(ImSession.signUp("Zed"))
        // A fresh tracking context id for this run, stored in the key-value cache.
        KVCacheManager.encode("track_context_id", "track-${System.nanoTime()}")
        // The buffer is kept as a live reference. The checks below watch it drain as uploads
        // succeed.
        val buffered = TrackHelper.getLoginList().apply { clear() }
        fun report(name: String) = Report.newBuilder().setInstantEvent(InstantEvent.newBuilder().setEventName(name)).build()

        // The first report's upload goes out; the second's waits for a worker thread.
        val held = CopyOnWriteArrayList<Runnable>()
        // The same holding scheduler as above: upload work on io waits in held until run.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from { held += it } }
        try {
            TrackHelper.saveLoginList(report("pin"))
            // Runs only the tasks held so far (the first upload), and clears them so the final
            // loop doesn't run them again. toList takes a copy before running.
            held.toList().also { held.clear() }.forEach { it.run() }
            TrackHelper.saveLoginList(report("share"))
            // report("pin") builds a new message each time. Protobuf messages compare by value, so
            // !in finds the one that was saved.
            ImSession.await("the first upload") { true.takeIf { report("pin") !in buffered } }
            // The report saved while the first upload was in flight is still buffered.
            assertEquals(listOf(report("share")), buffered.toList())
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null)
        }
        // Runs the second upload's held tasks now that the real io scheduler is back.
        held.forEach { it.run() }
        // The buffer empties once the second upload has sent the "share" report.
        ImSession.await("the second upload") { true.takeIf { buffered.isEmpty() } }
    }
}
