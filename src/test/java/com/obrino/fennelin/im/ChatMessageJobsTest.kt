package com.obrino.fennelin.im

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import com.netease.nim.uikit.business.session.attachment.BusinessCardAttachment
import com.netease.nim.uikit.business.session.attachment.CustomMessageParser
import com.netease.nim.uikit.business.session.attachment.ReplyMessageAttachment
import com.netease.nim.uikit.business.session.module.Container
import com.netease.nim.uikit.business.session.module.ModuleProxy
import com.netease.nim.uikit.common.CommonUtil
import com.netease.nimlib.local.NimCore
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.ContactUserModel
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.im.activity.P2PChatSettingActivity
import com.obrino.fennelin.im.screen.ImSession
import com.obrino.fennelin.im.session.actions.NameCardAction
import com.obrino.fennelin.im.session.actions.ReplyAction
import com.netease.nim.uikit.business.recent.RecentContactConstant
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
import java.time.Duration

/**
 * A one-to-one chat's settings screen (pin to top, mute) and the chat's message actions that
 * build their own messages: a business card picked from the contacts (NameCardAction) and a reply
 * quoting a received text (ReplyAction), each stored in the chat and handed to the message list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatMessageJobsTest {

    private val msgService get() = NIMClient.getService(MsgService::class.java)
    private lateinit var me: ImSession.User
    private lateinit var friend: ImSession.User

    @Before
    fun setUp() {
        ImSession.start()
        me = ImSession.signUp("Jo")
        friend = ImSession.signUp("Kim")
        ImSession.befriend(me, friend)
        ImSession.signIn(me)
    }

    /** The chat screen's list as the actions see it. */
    private class MessageList : ModuleProxy {
        val shown = mutableListOf<IMMessage>()
        override fun sendMessage(msg: IMMessage): Boolean = true
        override fun addLocalMessage(msg: IMMessage) { shown += msg }
        override fun onInputPanelExpand() {}
        override fun shouldCollapseInputPanel() {}
        override fun isLongClickEnabled(): Boolean = true
        override fun isDrawerOpen(): Boolean = false
        override fun onItemFooterClick(message: IMMessage) {}
    }

    private fun chatWith(list: MessageList) = Container(
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), friend.id, SessionTypeEnum.P2P, list
    )

    private fun stored(msg: IMMessage): IMMessage = msgService.queryMessageListByUuidBlock(listOf(msg.uuid)).single()

    @Test
    fun aBusinessCardPickedFromTheContactsIsPutInTheChat() {
        val list = MessageList()
        val action = NameCardAction().apply { setContainer(chatWith(list)) }
        val picked = FriendsModel(
            "f-1", ContactUserModel("u-card", "u-card", "Lee", null, "pic-9", null, null, false, null, null, null, null, null),
            null, false
        )
        action.onActivityResult(9, Activity.RESULT_OK, Intent().putExtra("result_data", picked))

        val msg = list.shown.single()
        assertEquals(friend.id, msg.sessionId)
        val card = CustomMessageParser().parse(stored(msg).attachment.toJson(true)) as BusinessCardAttachment
        assertEquals(listOf("Lee", "pic-9", "u-card"), listOf(card.nickName, card.profilePic, card.id))
    }

    @Test
    fun aReplyQuotesTheReceivedText() {
        val quoted = MessageBuilder.createCustomMessage(
            friend.id, SessionTypeEnum.P2P, "See you at noon",
            CustomMessageParser().parse(CustomMessageParser.packData(false, "See you at noon"))
        )
        quoted.fromAccount = friend.id
        NimCore.get().receive(quoted)

        val list = MessageList()
        val action = ReplyAction().apply {
            setContainer(chatWith(list))
            setMessage(quoted)
            setContent("Noon works")
        }
        action.onClick()

        val msg = list.shown.single()
        assertEquals(friend.id, msg.sessionId)
        val reply = CustomMessageParser().parse(stored(msg).attachment.toJson(true)) as ReplyMessageAttachment
        assertEquals("Noon works", reply.content)
        assertEquals("See you at noon", reply.replyContent)
        assertEquals(quoted.uuid, reply.replyMsdId)
        assertEquals(friend.id, reply.replyUserId)
        assertFalse(msgService.queryMessageListByUuidBlock(listOf(quoted.uuid)).isEmpty())
    }
}
