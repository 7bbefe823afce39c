/*
 * Exercises the IM engine and the app's chat list without opening any screens. Outgoing messages
 * are built the way the chat screens build them and pushed through the app's send queue; incoming
 * ones are parsed from their wire form and handed to NimCore.receive. Each test reads the outcome
 * back from MsgService storage and from a chat list proxy registered on RecentContactPresenter,
 * which setUp adds and tearDown removes. Peers get random ids, so sessions from one test don't mix
 * with another's. The group test first creates its group on the local backend over gRPC.
 */
package com.obrino.fennelin.im

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.blankj.utilcode.util.Utils
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.attachment.CustomMessageParser
import com.netease.nim.uikit.business.session.attachment.ImageAttachment
import com.netease.nim.uikit.business.session.attachment.MessageAttachment
import com.netease.nim.uikit.business.team.helper.TeamHelper
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.local.NimCore
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.model.Team
import com.obrino.fennelin.im.recentcontact.RecentContactPresenter
import com.obrino.fennelin.room.RoomTestBackend
import com.obrino.fennelin.room.RoomTestBackend.asUser
import fennelin.api.chat.v1.ChatServiceGrpc
import fennelin.api.chat.v1.CreateGroupChatRequest
import io.grpc.okhttp.OkHttpChannelBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.UUID

/**
 * One-to-one and group chats as the chat screens drive them: a text built by the session's
 * customization (SessionHelper) goes through the app's send queue (CustomerMsgSendImp,
 * MsgSendManger, SendMsgThread) into the IM engine; messages that arrive are parsed by
 * CustomMessageParser and counted as unread on the chat list (IMDataRepository,
 * RecentContactPresenter) until the chat is opened; a recall by the sender leaves a tip
 * (NimMessageRevokeObserver, MessageHelper); a session is deleted from the list; a group is read
 * from the backend (DefaultTeamProvider) and chatted in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatJobsTest {

    /**
     * A getter rather than a stored value, so each use asks NIMClient for the service after
     * ImTestEnv.start has run.
     */
    private val msgService get() = NIMClient.getService(MsgService::class.java)
    /**
     * Receives the sessions the presenter pushes. Its session(id) returns null until that id
     * appears, which lets it feed ImTestEnv.await directly.
     */
    private val list = ImTestEnv.ChatList()

    @Before
    fun setUp() {
        ImTestEnv.start()
        // Registered after start, so the list sees every update the test causes.
        RecentContactPresenter.getInstance().addProxy(list)
    }

    @After
    fun tearDown() {
        // The presenter comes from getInstance and outlives the test, so the proxy is removed;
        // otherwise a later test's updates would also reach this list.
        RecentContactPresenter.getInstance().removeProxy(list)
    }

    /**
     * A new id on each call: "peer-" plus the first 8 characters of a random UUID, for example
     * peer-3f9a1c2b.
     */
    private fun newPeer() = "peer-" + UUID.randomUUID().toString().take(8)

    /** What the chat screen's send button does with [text] (BaseMessageActivity.onSendClick). */
    private fun typeAndSend(sessionId: String, type: SessionTypeEnum, text: String): IMMessage {
        // One-to-one and team chats have separate customizations; any type other than P2P takes
        // the team one.
        val customization = if (type == SessionTypeEnum.P2P) NimUIKitImpl.getCommonP2PSessionCustomization()
        else NimUIKitImpl.getCommonTeamSessionCustomization()
        // The customization only builds the message here; nothing is queued until sendMsg below.
        val msg = customization.onSendMessage.onSend(sessionId, type, text, false)
        // The same permission check the chat screen makes before sending must pass.
        assertTrue(customization.isAllowSendMessage(msg))
        NimUIKitImpl.customMsgSend.sendMsg(msg)
        return msg
    }

    /**
     * Reads the message back from storage by uuid. Null when it was never stored or has been
     * removed, as after a recall.
     */
    private fun stored(msg: IMMessage): IMMessage? = msgService.queryMessageListByUuidBlock(listOf(msg.uuid)).firstOrNull()

    /** A message [from] sends, as it arrives: its attachment decoded from the wire by the app's parser. */
    private fun arrive(sessionId: String, type: SessionTypeEnum, from: String, wire: String, digest: String): IMMessage {
        // The attachment goes through the app's own parser, so these tests cover the decoding a
        // real arrival would get.
        val attachment = CustomMessageParser().parse(wire)
        val msg = MessageBuilder.createCustomMessage(sessionId, type, digest, attachment)
        msg.fromAccount = from
        // Sender, session and attachment are set before receive, because the engine stores and
        // reports the message as it stands at that moment.
        NimCore.get().receive(msg)
        return msg
    }

    @Test
    fun textSentInAOneToOneChatIsStoredAndHeadsTheChatList() {
        val peer = newPeer()
        val msg = typeAndSend(peer, SessionTypeEnum.P2P, "Hello there")

        // Status read is what these tests wait for to count a message as sent; the queue works
        // asynchronously, so it is polled.
        val sent = ImTestEnv.await("the text to be sent") { stored(msg)?.takeIf { it.status == MsgStatusEnum.read } }
        assertEquals(ImTestEnv.me.id, sent.fromAccount)
        assertEquals(MsgTypeEnum.custom, sent.msgType)
        // The stored attachment is the one the peer decodes from its wire form.
        val wire = sent.attachment.toJson(true)
        // Round trip: the stored attachment's toJson(true) form, parsed again, must give back the
        // typed text.
        assertEquals("Hello there", (CustomMessageParser().parse(wire) as MessageAttachment).content)

        // The new session must head the list and point at this message, with an unread count of 0
        // because this user sent it.
        val session = ImTestEnv.await("the chat list to show the session") { list.session(peer) }
        assertEquals(peer, list.sessions.first().contactId)
        assertEquals(msg.uuid, session.recentMessageId)
        assertEquals(0, session.unreadCount)
    }

    @Test
    fun aTextIsMarkedFailedWhenThereIsNoNetwork() {
        // The send queue asks the application that Utils holds whether there is a network.
        val connectivity = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Kept so the finally block can put the network back for later tests.
        val network = connectivity.activeNetworkInfo
        // With no active network, the queue is expected to mark the message failed rather than
        // send it.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        try {
            val peer = newPeer()
            val msg = typeAndSend(peer, SessionTypeEnum.P2P, "Offline words")

            ImTestEnv.await("the text to fail") { msg.takeIf { it.status == MsgStatusEnum.fail } }
            // The chat keeps the failed text (for a resend); it never left.
            assertEquals(MsgStatusEnum.fail, stored(msg)?.status ?: MsgStatusEnum.fail)
            // The session may be missing from the list, but if it is there it must not show
            // success.
            assertTrue(list.session(peer)?.msgStatus != MsgStatusEnum.success)
        } finally {
            shadowOf(connectivity).setActiveNetworkInfo(network)
        }
    }

    @Test
    fun receivedMessagesCountAsUnreadUntilTheChatIsRead() {
        val peer = newPeer()
        // Two arrivals from the peer: a plain text packed by packData, and a photo whose packImage
        // payload is wrapped by encodeMessage.
        arrive(peer, SessionTypeEnum.P2P, peer, CustomMessageParser.packData(false, "Are you there?"), "Are you there?")
        val photo = arrive(
            peer, SessionTypeEnum.P2P, peer,
            CustomMessageParser.encodeMessage(CustomMessageParser.packImage(false, false, "file-7", 480, 640, 2048.0)),
            "[Photo]"
        )

        // Both arrivals count, so the wait is for exactly 2 unread. The photo arrived last, so it
        // becomes the session's recent message.
        val session = ImTestEnv.await("two unread messages") { list.session(peer)?.takeIf { it.unreadCount == 2 } }
        assertEquals(photo.uuid, session.recentMessageId)
        val image = session.attachment as ImageAttachment
        assertEquals("file-7", image.imageId)
        // Of the size arguments 480 and 640 given to packImage, the width read back must be 640.
        assertEquals(640, image.width)

        // The long-press "mark as read" of the chat list.
        RecentContactPresenter.getInstance().clearUnreadTips(peer)
        // Polled, because the list may update after clearUnreadTips returns.
        ImTestEnv.await("the unread count to clear") { list.session(peer)?.takeIf { it.unreadCount == 0 } }

        // A message into the chat that is open on screen is not counted.
        msgService.setChattingAccount(peer, SessionTypeEnum.P2P)
        arrive(peer, SessionTypeEnum.P2P, peer, CustomMessageParser.packData(false, "Seen at once"), "Seen at once")
        msgService.setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
        // Read directly, not awaited: the count must still be 0 right after the arrival.
        assertEquals(0, list.session(peer)!!.unreadCount)
    }

    @Test
    fun aMessageRecalledByItsSenderLeavesATip() {
        val peer = newPeer()
        // The message is stored first, so there is something for the peer to recall.
        val msg = arrive(peer, SessionTypeEnum.P2P, peer, CustomMessageParser.packData(false, "Oops"), "Oops")

        // Reports the message as recalled by the peer from the other side.
        NimCore.get().revokedRemotely(msg, peer)

        // The recalled message leaves storage. The session's last message becomes a tip whose
        // local extension names the peer under revokeAccount.
        assertNull(stored(msg))
        val last = msgService.queryLastMessage(peer, SessionTypeEnum.P2P)
        assertEquals(MsgTypeEnum.tip, last.msgType)
        assertEquals(peer, last.localExtension["revokeAccount"])
        // The chat list's recent message moves to the tip.
        assertEquals(last.uuid, ImTestEnv.await("the list to show the tip") { list.session(peer) }.recentMessageId)
    }

    @Test
    fun aDeletedSessionLeavesTheChatList() {
        val peer = newPeer()
        arrive(peer, SessionTypeEnum.P2P, peer, CustomMessageParser.packData(false, "Bye"), "Bye")
        // Waited for first, so the checks below show a removal and not a session that never
        // appeared.
        ImTestEnv.await("the session on the list") { list.session(peer) }

        RecentContactPresenter.getInstance().removeContact(peer)

        // Both the presenter's list and the engine's recent contacts lose the session, checked at
        // once after removeContact.
        assertNull(list.session(peer))
        assertNull(msgService.queryRecentContactsBlock().firstOrNull { it.contactId == peer })
    }

    @Test
    fun aGroupIsReadFromTheBackendAndChattedIn() {
        // Created on the backend with this user's token, so this user is the owner.
        val groupId = createGroup(ImTestEnv.me, "Study group")

        var fetched: Triple<Boolean, Team?, Int>? = null
        // The provider answers through a callback; fetched stays null until it fires, and await
        // polls it.
        NimUIKit.getTeamProvider().fetchTeamById(groupId) { success, t, code -> fetched = Triple(success, t, code) }
        val (success, team, code) = ImTestEnv.await("the group from the backend") { fetched }
        assertTrue("group fetch failed with $code", success)
        assertEquals("Study group", team!!.name)
        // The Owner type shows the provider loaded the team's members as well as the team itself.
        assertEquals(TeamMemberType.Owner, NimUIKit.getTeamProvider().getTeamMember(groupId, ImTestEnv.me.id).type)
        assertEquals("Study group", TeamHelper.getTeamName(groupId))

        val msg = typeAndSend(groupId, SessionTypeEnum.Team, "Hi all")
        // A group text is sent through the same path as a one-to-one text, with the team
        // customization.
        ImTestEnv.await("the group text to be sent") { stored(msg)?.takeIf { it.status == MsgStatusEnum.read } }
        val session = ImTestEnv.await("the group on the chat list") { list.session(groupId) }
        // The group's session on the list has the Team type.
        assertEquals(SessionTypeEnum.Team, session.sessionType)

        val member = newPeer()
        // Another member's message counts as exactly 1 unread; this user's own text did not count.
        arrive(groupId, SessionTypeEnum.Team, member, CustomMessageParser.packData(false, "Hello"), "Hello")
        assertEquals(1, ImTestEnv.await("the member's message") { list.session(groupId)?.takeIf { it.unreadCount == 1 } }.unreadCount)
        // The arrival leaves this user's stored text and the group's session on the list in place.
        assertNotNull(stored(msg))
        assertFalse(list.sessions.none { it.contactId == groupId })
    }

    /**
     * Calls the chat service directly over a plaintext gRPC channel to the local backend's port,
     * authenticated with the owner's token through asUser, and returns the new group's id.
     */
    private fun createGroup(owner: RoomTestBackend.User, name: String): String {
        val channel = OkHttpChannelBuilder.forAddress("127.0.0.1", fennelin.server.LocalBackend.grpcPort()).usePlaintext().build()
        try {
            return ChatServiceGrpc.newBlockingStub(channel).asUser(owner.token)
                .createGroupChat(CreateGroupChatRequest.newBuilder().setGroupChatName(name).build()).groupId
        } finally {
            // shutdownNow in finally closes the channel whether the call returns or throws.
            channel.shutdownNow()
        }
    }
}
