/*
 * Drives the message search screens end to end under Robolectric, on the session that ImSession
 * starts before each test. The chat cases sign users up, befriend them, sign one in and sync
 * contacts, then share links through ShareContentImpl so that the search screens have messages to
 * find. Each search screen is built from an intent carrying its extras, and its results are read
 * back from its RecyclerView inside ImSession.await, because the searches finish after the screen
 * is set up. The group case skips sharing: it writes a group and a member straight into
 * AppDatabase's actionDao and then searches for them by the member's name.
 */
package com.obrino.fennelin.im.screen

import android.app.Application
import android.content.Intent
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obrino.fennelin.R
import com.obrino.fennelin.database.AppDatabase
import com.obrino.fennelin.database.model.search.ItemTeamMemberModel
import com.obrino.fennelin.database.model.search.SearchItemChatMsgModel
import com.obrino.fennelin.database.model.search.SearchItemTeamModel
import com.obrino.fennelin.im.activity.ChatSettingMsgActivity
import com.obrino.fennelin.im.activity.SessionSearchMoreActivity
import com.obrino.fennelin.im.activity.SessionSearchMsgMutiActivity
import com.obrino.fennelin.netmodule.model.share.ShareContentModel
import com.obrino.fennelin.netmodule.model.share.ShareObjectModel
import com.obrino.fennelin.ui.activity.share.OnShareResultListener
import com.obrino.fennelin.ui.activity.share.ShareContentImpl
import com.obrino.fennelin.ui.activity.share.ShareToFriendsActivity
import com.netease.nim.uikit.common.util.sys.TimeUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Message search through its screens: what was shared into a chat is written to the app's search
 * index, and the per-chat result list ("N related messages") and the chat-history search of the
 * chat settings find it by word, narrowing as the words change; each result is dated by when its
 * message was sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageSearchScreensTest {

    /**
     * Runs ImSession.start before each test; every test then signs up and signs in on top of that
     * session.
     */
    @Before
    fun setUp() = ImSession.start()

    @Test
    fun sharedWordsAreFoundInTheChat() {
        val me = ImSession.signUp("Hal")
        val friend = ImSession.signUp("Ida")
        ImSession.befriend(me, friend)
        ImSession.signIn(me)
        // Contacts are synced after signing in and befriending, so Ida's friend record is stored
        // before anything is shared to her.
        ImSession.syncContacts()
        // Taken before any share, so the send time of every listed result must be at or after it.
        val started = System.currentTimeMillis()

        // Two links shared into the chat with the friend, through the app's share code.
        val host = Robolectric.buildActivity(
            ShareToFriendsActivity::class.java,
            Intent().putExtra("app_data", ShareContentModel("loopLink", "", "", mutableListOf(), null, null))
        ).setup().get()
        // Both titles hold "lake" but only the second holds "cold", which gives the counts of 2
        // and then 1 checked below.
        for (title in listOf("Trip to the lake", "The lake is cold")) {
            // Stays null until the listener fires, and the wait below uses it as its result, so
            // the assert needs the listener to have reported true.
            var done: Boolean? = null
            val model = ShareContentModel(
                "loopLink", "https://fennelin.us/p", title,
                mutableListOf(ShareObjectModel(friend.id, SessionTypeEnum.P2P)), null, null
            )
            // The empty string is passed as the added words, so only the link itself goes into the
            // chat.
            ShareContentImpl(host).doShareLink(model, "", object : OnShareResultListener {
                override fun onShareResult(result: Boolean) { done = result }
            })
            assertEquals(true, ImSession.await("the share of \"$title\"") { done })
        }

        // Opened for the chat with Ida, with "lake" as the key, false for isGroup, and a count of
        // 2 matching the two shares.
        val results = Robolectric.buildActivity(
            SessionSearchMsgMutiActivity::class.java,
            Intent().putExtra("contactId", friend.id).putExtra("keys", "lake")
                .putExtra("isGroup", false).putExtra("count", 2)
        ).setup().get()
        val count = results.findViewById<TextView>(R.id.tv_msg_content)
        // The count text is compared as a whole string, so any other number keeps the wait going.
        ImSession.await("two results") { count.text.toString().takeIf { it == "2 related messages" } }
        // The count and the list come from two searches; the list may come second.
        ImSession.await("two results listed") { results.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount.takeIf { it == 2 } }
        // RecyclerView creates its child rows only after a measure and a layout; 1080 by 1920 is a
        // phone-sized area, large enough to hold both rows.
        val rows = results.findViewById<RecyclerView>(R.id.recycler_view).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        for (row in (0 until rows.childCount).map { rows.getChildAt(it) }) {
            // Each row's tag holds its SearchItemChatMsgModel, and the time shown must equal
            // TimeUtil's formatting of that model's sendTime.
            val sent = (row.tag as SearchItemChatMsgModel).sendTime
            assertTrue(sent >= started)
            assertEquals(TimeUtil.getTimeShowString(sent, false), row.findViewById<TextView>(R.id.tv_time).text.toString())
        }
        // Typing a new key into the same screen runs the search again, and only "The lake is cold"
        // holds "cold".
        results.findViewById<EditText>(R.id.et_search).setText("cold")
        ImSession.await("one result") { count.text.toString().takeIf { it == "1 related messages" } }

        // The chat's own history search (chat settings, "search chat content").
        val history = Robolectric.buildActivity(
            ChatSettingMsgActivity::class.java,
            Intent().putExtra("group", false).putExtra("contactId", friend.id).putExtra("msgType", 2)
        ).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.rv_content)
        // Before any key is typed, the history list is empty, so whatever appears next comes from
        // the search alone.
        assertEquals(0, list.adapter!!.itemCount)
        // The lower-case key "trip" must still find "Trip to the lake", and must not find the
        // other share.
        history.findViewById<EditText>(R.id.et_search).setText("trip")
        // Only the SearchItemChatMsgModel entries of the adapter's data count as matches; any
        // other entries are skipped.
        val found = ImSession.await("the history match") {
            (list.adapter as BaseQuickAdapter<*, *>).data.filterIsInstance<SearchItemChatMsgModel>().takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("Trip to the lake"), found.map { it.content })
    }

    @Test
    fun aSearchWithAPlusSignHighlightsItsWords() {
        val me = ImSession.signUp("Jo")
        val friend = ImSession.signUp("Kim")
        ImSession.befriend(me, friend)
        ImSession.signIn(me)
        ImSession.syncContacts()
        val host = Robolectric.buildActivity(
            ShareToFriendsActivity::class.java,
            Intent().putExtra("app_data", ShareContentModel("loopLink", "", "", mutableListOf(), null, null))
        ).setup().get()
        var done: Boolean? = null
        val model = ShareContentModel(
            "loopLink", "https://fennelin.us/p", "+1 for the lake",
            mutableListOf(ShareObjectModel(friend.id, SessionTypeEnum.P2P)), null, null
        )
        ShareContentImpl(host).doShareLink(model, "", object : OnShareResultListener {
            override fun onShareResult(result: Boolean) { done = result }
        })
        assertEquals(true, ImSession.await("the share") { done })

        val results = Robolectric.buildActivity(
            SessionSearchMsgMutiActivity::class.java,
            Intent().putExtra("contactId", friend.id).putExtra("keys", "+1")
                .putExtra("isGroup", false).putExtra("count", 1)
        ).setup().get()
        // A single share was made, so the wait ends only when exactly one row is listed.
        ImSession.await("the result listed") { results.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount.takeIf { it == 1 } }
        val rows = results.findViewById<RecyclerView>(R.id.recycler_view).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        // The content is read as Spanned so that its color spans can be checked as well as its
        // text.
        val content = rows.getChildAt(0).findViewById<TextView>(R.id.tv_content).text as Spanned
        assertEquals("+1 for the lake", content.toString())
        // The key is highlighted as typed, plus sign and all.
        val span = content.getSpans(0, content.length, ForegroundColorSpan::class.java).single()
        // Span ends are exclusive, so 0 to 2 covers exactly "+1", the first two characters, with
        // no span on the rest of the text.
        assertEquals(0 to 2, content.getSpanStart(span) to content.getSpanEnd(span))
    }

    @Test
    fun aGroupIsFoundByAMembersNameTypedWithACapital() {
        val me = ImSession.signUp("Lia")
        ImSession.signIn(me)
        // A group and its member as the group screens store them for search; the member has no group nickname.
        val dao = AppDatabase.getInstance()!!.actionDao
        // Written straight through the DAO, so the search finds the group without any group screen
        // having been opened.
        dao.insertTeamInfo(SearchItemTeamModel("g-hikers", "Hikers", "[]", me.id))
        // "Annabel" starts with "Ann", the key typed below, and the member row is tied to the
        // group through "g-hikers".
        dao.insertTeamMemberInfo(ItemTeamMemberModel("g-hikers", "u-annabel", "{}", "Annabel", null))

        // The "Groups" title row of the search opens this screen with the typed key.
        val more = Robolectric.buildActivity(
            SessionSearchMoreActivity::class.java, Intent().putExtra("key", "Ann").putExtra("type", 2)
        ).setup().get()
        val list = more.findViewById<RecyclerView>(R.id.recycler_view)
        val found = ImSession.await("the group") {
            (list.adapter as BaseQuickAdapter<*, *>).data.filterIsInstance<SearchItemTeamModel>().takeIf { it.isNotEmpty() }
        }
        // The result carries the member's name that matched as its content, beside the group's own
        // name "Hikers", which does not hold "Ann".
        assertEquals(listOf("Hikers" to "Annabel"), found.map { it.teamName to it.content })
    }
}
