package com.obrino.fennelin.im.screen

import android.app.Application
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
 * group's chat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatTabScreensTest {

    @Before
    fun setUp() = ImSession.start()

    private fun chatTab(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().also {
        it.supportFragmentManager.beginTransaction().add(android.R.id.content, NewSessionListFragment()).commitNow()
    }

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
        search.findViewById<EditText>(R.id.et_search).setText("rosa")
        val list = search.findViewById<RecyclerView>(R.id.recycler_view)
        val at = ImSession.await("the friend found") {
            (list.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { it is SearchItemContactModel && it.contactId == friend.id }
                .takeIf { it >= 0 }
        }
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
        val groupId = ImSession.chats(me) {
            it.createGroupChat(CreateGroupChatRequest.newBuilder().setGroupChatName("Hikers").build()).groupId
        }
        var fetched: Boolean? = null
        NimUIKit.getTeamProvider().fetchTeamById(groupId) { success, _, _ -> fetched = success }
        assertEquals(true, ImSession.await("the group") { fetched })
        val tab = chatTab()

        // Tam replies to me in the group: the reply's forced push names me.
        val mention = MessageBuilder.createCustomMessage(
            groupId, SessionTypeEnum.Team, "Sol, bring water",
            CustomMessageParser().parse(CustomMessageParser.packData(false, "Sol, bring water"))
        ).apply {
            fromAccount = member.id
            memberPushOption = MemberPushOption().apply { forcePushList = listOf(me.id) }
        }
        NimCore.get().receive(mention)
        ImSession.idle()
        // The tab's list shows the group with its unread message.
        val session = rows(tab.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("1", session.findViewById<TextView>(R.id.unread_number_tip).text.toString())

        tab.findViewById<TextView>(R.id.tv_ait_me).performClick()
        val aitMe = Robolectric.buildActivity(AitMeActivity::class.java, ImSession.started(tab)).setup().get()
        val list = aitMe.findViewById<RecyclerView>(R.id.listv)
        assertEquals(1, list.adapter!!.itemCount)
        val row = rows(list).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Sol, bring water", row.findViewById<TextView>(R.id.content_tv).text.toString())
        assertEquals("Hikers", row.findViewById<TextView>(R.id.team_name_tv).text.toString())

        row.performClick()
        val chat = ImSession.started(aitMe)
        assertEquals(TeamMessageActivity::class.java.name, chat.component!!.className)
    }
}
