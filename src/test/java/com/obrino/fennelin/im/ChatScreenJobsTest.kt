/*
 * Drives the chat screens under Robolectric against the backend that ImSession starts, acting as a
 * signed-in user and checking what the screens show, start or send. Each test begins in setUp,
 * which starts the session, signs up two users, makes them friends and signs in as the first.
 * Tests then put messages in through receive or the message service and open screens through open,
 * so that closeChats can close them. Asynchronous results are polled with ImSession.await. The
 * list and row helpers lay the message list out at a fixed size so that view holders exist before
 * rows are clicked, and the dialog tests host fragments in a bare FragmentActivity that is then
 * re-created.
 */
package com.obrino.fennelin.im

import android.Manifest
import android.app.Application
import android.text.style.ImageSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennelin.sdk.widget.dialog.BottomSelectDialog
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity
import com.netease.nim.uikit.business.session.attachment.AudioMessageAttachment
import com.netease.nim.uikit.business.session.attachment.CustomMessageParser
import com.netease.nim.uikit.business.session.attachment.MessageAttachment
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.local.NimCore
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.obrino.fennelin.R
import com.obrino.fennelin.dialog.SelectVideoCallDialog
import com.obrino.fennelin.im.activity.P2PChatSettingActivity
import com.obrino.fennelin.im.activity.TeamChatSettingActivity
import com.obrino.fennelin.im.activity.groupmanage.update.GroupManageUpdateErrors
import com.obrino.fennelin.im.activity.groupmanage.update.GroupManageUpdatePresenter
import com.obrino.fennelin.im.activity.groupmanage.admin.GroupManagerItemModel
import com.obrino.fennelin.im.activity.groupmanage.update.GroupManagerUpdateItemModel
import com.obrino.fennelin.im.activity.groupmanage.update.IGroupManageUpdateView
import com.obrino.fennelin.im.activity.groupmanage.update.LaunchParam
import com.obrino.fennelin.im.screen.ImSession
import com.netease.nim.uikit.business.session.module.input.GifSearchActivity
import com.netease.nim.uikit.business.session.module.input.adapter.GifSelectAdapter
import com.netease.nim.uikit.common.ui.dialog.ReplyEmojiBottomDialg
import com.netease.nimlib.sdk.msg.model.QuickCommentOption
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import com.obrino.fennelin.netmodule.model.share.ShareContentModel
import com.obrino.fennelin.ui.activity.share.ShareListActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import fennelin.api.chat.v1.CreateGroupChatRequest
import android.content.DialogInterface
import com.netease.nim.uikit.common.ui.dialog.ShareGroupBottomDialg
import com.netease.nim.uikit.loop.ChatEventModel
import com.netease.nim.uikit.loop.view.ConfirmDialogFragment
import com.netease.nimlib.local.TeamImpl
import com.netease.nimlib.sdk.team.model.Team
import com.obrino.fennelin.room.RoomTestBackend
import com.obrino.fennelin.room.RoomTestBackend.asUser
import com.obrino.fennelin.ui.activity.FilePreviewActivity
import com.obrino.fennelin.widget.dialog.MyDialogBuilder
import fennelin.api.file.v1.FileMessage
import fennelin.api.file.v1.FileServiceGrpc
import fennelin.api.file.v1.GetUploadURLRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * A chat screen as a user meets it: the title bar's settings button and the group's name, the
 * call refused to someone who is not a friend, names of group members who are no friends, the
 * input's emoji picker (emoji shown as pictures, deleted whole) and voice button, several
 * messages selected and forwarded together, a pull for older history when there is none, a
 * failed text from the history resent, the GIF search screen, a message's reactions, a group's
 * share dialog and a confirm dialog kept when the screen is re-created, and a received file whose
 * download fails offered for download again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatScreenJobsTest {

    /**
     * A getter, so the service is looked up on every read rather than once when the test class is
     * built, which is before setUp has started the session.
     */
    private val msgService get() = NIMClient.getService(MsgService::class.java)
    /**
     * Both users are assigned in setUp; reading either before setUp throws, as lateinit does.
     */
    private lateinit var me: ImSession.User
    private lateinit var friend: ImSession.User

    /**
     * Holds every controller built through open, or by the dialog tests directly, so closeChats
     * can close it; an activity built any other way is not closed.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /** The chats opened are closed at the end, as a user leaves them (their observers go with them). */
    @After
    fun closeChats() = opened.forEach { it.close() }

    /**
     * setup() takes the activity through create, start and resume, so its views exist when the
     * activity is returned.
     */
    private fun <T : android.app.Activity> open(type: Class<T>, intent: android.content.Intent): T =
        Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()

    /**
     * The order matters: the session must be started before anyone signs up, and the friendship is
     * made before signing in, so it already exists when the signed-in user's chats load.
     */
    @Before
    fun setUp() {
        ImSession.start()
        me = ImSession.signUp("Jo")
        friend = ImSession.signUp("Kim")
        ImSession.befriend(me, friend)
        ImSession.signIn(me)
    }

    /** A text from [from] arrives in the chat with them. */
    private fun receive(from: ImSession.User, text: String): IMMessage =
        MessageBuilder.createCustomMessage(from.id, SessionTypeEnum.P2P, text,
            CustomMessageParser().parse(CustomMessageParser.packData(false, text))).also {
            // The sender is set explicitly so the message counts as coming from them; it is then
            // handed to the local core as an incoming message, which is where the chat list later
            // finds it.
            it.fromAccount = from.id
            NimCore.get().receive(it)
        }

    /**
     * The chat is keyed by the other user's id.
     */
    private fun openChat(with: ImSession.User): P2PMessageActivity =
        open(P2PMessageActivity::class.java, P2PMessageActivity.intent(RuntimeEnvironment.getApplication(), with.id, null, null, false))

    /**
     * measure(0, 0) passes UNSPECIFIED specs, and layout then gives a fixed 1080 by 1920 frame;
     * without a layout the RecyclerView has no view holders, and findViewHolderForAdapterPosition
     * returns null. Each call lays the list out again, so it also picks up rows added since the
     * last call.
     */
    private fun list(screen: P2PMessageActivity) =
        screen.findViewById<RecyclerView>(R.id.messageListView).apply { measure(0, 0); layout(0, 0, 1080, 1920) }

    private fun row(screen: P2PMessageActivity, msg: IMMessage): View {
        val list = list(screen)
        // Rows are matched by uuid, not by object, because the adapter may hold a different
        // IMMessage instance for the same message.
        val at = (list.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as IMMessage).uuid == msg.uuid }
        // If the message is missing, indexOfFirst gives -1; if it is off screen, there is no
        // holder. In both cases the lookup is null and !! fails the test there.
        return list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById(R.id.message_item_content)
    }

    /** The texts shown in a view and its children (a toast's own layout). */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theTitleBarOpensTheChatSettingsAndShowsTheGroupName() {
        val chat = openChat(friend)
        chat.findViewById<View>(R.id.iv_chat_setting).performClick()
        // ImSession.started reads the intent that the chat screen started from its settings
        // button.
        val p2pSettings = ImSession.started(chat)
        assertEquals(P2PChatSettingActivity::class.java.name, p2pSettings.component!!.className)
        // The settings screen gets the friend's id in the "app_data" extra.
        assertEquals(friend.id, p2pSettings.getStringExtra("app_data"))

        // The group is created through the backend as the signed-in user, with the friend as its
        // only other member.
        val groupId = ImSession.chats(me) {
            it.createGroupChat(CreateGroupChatRequest.newBuilder().setGroupChatName("Study group").addMemberUserIds(friend.id).build())
        }.groupId
        val group = open(TeamMessageActivity::class.java, TeamMessageActivity.intent(RuntimeEnvironment.getApplication(), groupId, null, null, false))
        val title = group.findViewById<TextView>(R.id.message_title)
        // The title is filled in asynchronously, so the test polls until it reads the group's name
        // instead of checking it once.
        ImSession.await("the group's name in the title") { title.text.toString().takeIf { it == "Study group" } }
        group.findViewById<View>(R.id.iv_chat_setting).performClick()
        // A group chat's settings button opens the team settings screen rather than the one-to-one
        // screen.
        assertEquals(TeamChatSettingActivity::class.java.name, ImSession.started(group).component!!.className)
    }

    @Test
    fun aCallToSomeoneWhoIsNotAFriendIsRefused() {
        val stranger = ImSession.signUp("Sam")
        receive(stranger, "Hi there")
        val chat = openChat(stranger)
        // The chat asks the backend whether the other side is a friend as it opens.
        ImSession.await("the friendship checked") { true.takeIf { !NimUIKitImpl.getCommonP2PSessionCustomization().isReverse } }
        // The title is also awaited, because it is set after the other user's profile loads.
        ImSession.await("the stranger's name in the title") { true.takeIf { chat.findViewById<TextView>(R.id.message_title).text.toString() == "Sam" } }

        // The action is found by its content description rather than by its position in the bar;
        // single fails if no child matches or if more than one does.
        val bar = chat.findViewById<android.view.ViewGroup>(R.id.message_actions)
        (0 until bar.childCount).map { bar.getChildAt(it) }
            .single { it.contentDescription == chat.getString(R.string.video_call_action) }.performClick()
        // Runs pending main-looper work, so a call dialog would already have been added if the
        // click had opened one.
        ImSession.idle()
        assertTrue(chat.supportFragmentManager.fragments.none { it is SelectVideoCallDialog })
        // The toast uses its own layout, so its text is gathered from the views under it; the
        // joined text doubles as the assertion message on failure.
        val toast = texts(ShadowToast.getLatestToast()?.view).joinToString()
        assertTrue(toast, toast.contains("You are not friends with"))

        // A friend's chat offers calls again (the check runs for each chat opened).
        openChat(friend)
        // The customization is one object shared by all one-to-one chats, so this shows that
        // opening a friend's chat sets it back rather than keeping the stranger's result.
        ImSession.await("calls allowed again") { true.takeIf { NimUIKitImpl.getCommonP2PSessionCustomization().isReverse } }
    }

    @Test
    fun groupMembersWhoAreNoFriendsAreOfferedByName() {
        // Kim's group holds me and Ray, a friend of Kim's whom I don't know.
        val stranger = ImSession.signUp("Ray")
        // The new user is a friend of the friend only, not of the signed-in user.
        ImSession.befriend(friend, stranger)
        // The group is created as the friend, which makes the friend its owner; that is why the
        // owner id passed below is the friend's.
        val groupId = ImSession.chats(friend) {
            it.createGroupChat(CreateGroupChatRequest.newBuilder().setGroupChatName("Club").addMemberUserIds(me.id).addMemberUserIds(stranger.id).build())
        }.groupId
        // Set by the view callback and polled by await until it is no longer null.
        var offered: List<GroupManagerUpdateItemModel>? = null
        val view = object : IGroupManageUpdateView {
            override fun fetchGroupListSuccess(items: List<GroupManagerUpdateItemModel>) { offered = items }
            // Throws with the presenter's message, so a failed fetch is reported with its reason.
            override fun fetchGroupListFailure(message: String) { throw AssertionError("no members: $message") }
            override fun onAddGroupManagersSuccess(items: List<GroupManagerItemModel>) {}
            override fun onAddGroupManagersFailure(error: GroupManageUpdateErrors) {}
            override fun onTransferOwnerSuccess() {}
            override fun onTransferOwnerFailure(error: GroupManageUpdateErrors.MessageError) {}
        }
        // The "transfer the owner" screen's list: every member but the owner, me among them.
        GroupManageUpdatePresenter(view).fetchGroupListByLaunchParam(groupId, LaunchParam.TransferOwner(groupId, friend.id))
        // Compared as a set of account and username pairs, so order does not matter. The member
        // who is not the user's friend is still offered under their username.
        assertEquals(setOf(me.id to "Jo", stranger.id to "Ray"), ImSession.await("the members offered") { offered }.map { it.account to it.username }.toSet())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anEmojiAndAVoiceNoteAreSentFromTheInput() {
        val chat = openChat(friend)
        // The emoji button shows the picker inside the chat screen itself.
        chat.findViewById<View>(R.id.emoji_button).performClick()
        val picker = chat.findViewById<View>(R.id.emoticon_picker_view)
        assertEquals(View.VISIBLE, picker.visibility)
        // Laid out at a fixed size so the grid's first rows get view holders.
        val grid = picker.findViewById<RecyclerView>(R.id.rcv_emoji).apply { measure(0, 0); layout(0, 0, 1080, 600) }
        // Row 0 is the "All" title; the first emoji follows.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ll_emoji).performClick()
        // The input box, whose spans and text are checked below.
        val input = chat.findViewById<EditText>(R.id.editTextMessage)
        // Each picked emoji shows as its picture; the picker's delete takes the last one whole.
        grid.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.ll_emoji).performClick()
        // Each picked emoji is covered by one ImageSpan over its text. Sorted by start, the spans
        // cover 0 to 6 and 6 to 12, so both emoji texts are six characters long and sit next to
        // each other.
        assertEquals(listOf(0 to 6, 6 to 12), input.text.getSpans(0, input.length(), ImageSpan::class.java).map { input.text.getSpanStart(it) to input.text.getSpanEnd(it) }.sortedBy { it.first })
        // Saves a screenshot of the input with both emoji as pictures, under the given name.
        ImSession.shot(chat, "im-chat-emoji-input")
        // The delete removes the second span's whole text in one step.
        picker.findViewById<View>(R.id.ll_emoji_delete).performClick()
        // Only the first picked emoji's text is left, so the first grid emoji is [Like].
        assertEquals("[Like]", input.text.toString())
        chat.findViewById<View>(R.id.buttonSendMessage).performClick()
        // Polls until the latest message in the chat is from the signed-in user and has the read
        // status.
        val text = ImSession.await("the emoji sent") {
            msgService.queryLastMessage(friend.id, SessionTypeEnum.P2P)?.takeIf { it.fromAccount == me.id && it.status == MsgStatusEnum.read }
        }
        // The attachment is parsed again from its JSON; its content is the emoji's text.
        assertEquals("[Like]", (CustomMessageParser().parse(text.attachment.toJson(true)) as MessageAttachment).content)

        // Recording audio needs this runtime permission, so it is granted before the first click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val voice = chat.findViewById<TextView>(R.id.buttonAudioMessage)
        voice.performClick()
        // While recording, the voice button shows the stop label.
        assertEquals(chat.getString(R.string.nim_message_audio_stop), voice.text.toString())
        // Advances the main looper by three seconds, which is the recording time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The second click stops the recording and sends it.
        voice.performClick()
        val note = ImSession.await("the voice note in the chat") {
            msgService.queryLastMessage(friend.id, SessionTypeEnum.P2P)?.takeIf { it.attachment is AudioMessageAttachment }
        }
        // 3000 ms matches the three seconds the looper was advanced.
        assertEquals(3000L, (CustomMessageParser().parse(note.attachment.toJson(true)) as AudioMessageAttachment).duration)
        // The voice note also appears in the chat's own list, not only in the message store.
        assertTrue((list(chat).adapter as BaseQuickAdapter<*, *>).data.any { (it as IMMessage).uuid == note.uuid })
    }

    @Test
    fun twoMessagesAreSelectedAndForwardedAsChatRecords() {
        // Both messages arrive before the chat opens, so both are in the history that it loads.
        val first = receive(friend, "Meet at six")
        val second = receive(friend, "Bring the notes")
        val chat = openChat(friend)
        row(chat, first).performLongClick()
        ImSession.idle()
        // The long-press menu's last entry is Multi Select.
        val menu = (NimUIKitImpl.getSessionListener() as CustomSessionEventListener).popView!!
            .findViewById<RecyclerView>(R.id.recycler_view)
        // The menu is not laid out, so a holder of view type 0 is created and bound straight to
        // the last position before being clicked.
        menu.adapter!!.createViewHolder(menu, 0).also { menu.adapter!!.bindViewHolder(it, menu.adapter!!.itemCount - 1) }.itemView.performClick()
        ImSession.idle()
        // The multi-select bar is showing. The long-pressed message turns out to be selected
        // already, because both uuids reach the share screen below after only the second row is
        // clicked.
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.message_multi_bar).visibility)
        // Clicking a row in this mode adds it to the selection.
        row(chat, second).performClick()
        // Forwarding the selection opens a bottom sheet of forwarding options.
        chat.findViewById<View>(R.id.message_multi_forward).performClick()
        ImSession.idle()

        // single fails if the sheet is missing or shown twice.
        val sheet = chat.supportFragmentManager.fragments.filterIsInstance<BottomSelectDialog>().single()
        // Laid out so that the option rows have view holders.
        val options = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view).apply { measure(0, 0); layout(0, 0, 1080, 600) }
        // "Combined Forward" sends the selection as one chat record.
        options.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_item_select).performClick()
        // The choice starts the share list screen, which carries a ShareContentModel in
        // "app_data".
        val share = ImSession.started(chat)
        assertEquals(ShareListActivity::class.java.name, share.component!!.className)
        val model = share.getSerializableExtra("app_data") as ShareContentModel
        // "forward_combine" marks the combined forward, as against a one-by-one forward.
        assertEquals("forward_combine", model.shareType)
        assertEquals(setOf(first.uuid, second.uuid), model.forwardMessage!!.map { it.uuid }.toSet())
        // Forwarding also ends multi-select mode.
        assertEquals(View.GONE, chat.findViewById<View>(R.id.message_multi_bar).visibility)
    }

    @Test
    fun pullingForOlderHistoryWhenThereIsNoneKeepsTheChat() {
        val hello = receive(friend, "Hello")
        val chat = openChat(friend)
        val refresh = chat.findViewById<SmartRefreshLayout>(R.id.refresh)
        // The whole history is shown, so a pull is offered; the server holds nothing older.
        ImSession.await("the pull offered") { true.takeIf { refresh.autoRefresh() } }
        // One second of looper time lets the refresh animation and the history query run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ImSession.await("the pull finished") { true.takeIf { !refresh.isRefreshing } }
        // The list still holds only the one message: nothing was added by the empty result, and
        // nothing was lost.
        assertEquals(listOf(hello.uuid), (list(chat).adapter as BaseQuickAdapter<*, *>).data.map { (it as IMMessage).uuid })
    }

    @Test
    fun aFailedTextFromTheHistoryIsResentOnce() {
        // No sender is set, unlike receive, so this is an outgoing text to the friend.
        val failed = MessageBuilder.createCustomMessage(friend.id, SessionTypeEnum.P2P, "See you",
            CustomMessageParser().parse(CustomMessageParser.packData(false, "See you")))
        // It is stored with the failed status, so its row shows the alert icon.
        failed.status = MsgStatusEnum.fail
        msgService.saveMessageToLocal(failed, false)
        val chat = openChat(friend)
        // Waits for the friendship check to settle before resending.
        ImSession.await("the friendship checked") { true.takeIf { NimUIKitImpl.getCommonP2PSessionCustomization().isReverse } }
        val list = list(chat)
        val at = (list.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as IMMessage).uuid == failed.uuid }
        // The alert icon on the failed row triggers the resend.
        list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(R.id.message_item_alert).performClick()
        // The resent text shows as a new message, with a uuid other than the failed one's, once it
        // reaches the read status.
        ImSession.await("the text sent again") {
            msgService.queryLastMessage(friend.id, SessionTypeEnum.P2P)?.takeIf { it.uuid != failed.uuid && it.status == MsgStatusEnum.read }
        }
        // Gives the list a second to take in the change.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val shown = (list(chat).adapter as BaseQuickAdapter<*, *>).data.map { (CustomMessageParser().parse((it as IMMessage).attachment.toJson(true)) as MessageAttachment).content }
        // A single "See you" row means the failed row was replaced by the resent one and not shown
        // next to it.
        assertEquals(listOf("See you"), shown)
    }

    @Test
    fun theGifSearchScreenOpensWithItsGrid() {
        val screen = open(GifSearchActivity::class.java, android.content.Intent(RuntimeEnvironment.getApplication(), GifSearchActivity::class.java))
        // The grid's adapter is in place as soon as the screen is set up.
        assertTrue(screen.findViewById<RecyclerView>(R.id.rc_view).adapter is GifSelectAdapter)
    }

    @Test
    fun aMessagesReactionsStayListedWhenTheScreenIsRecreated() {
        // A bare FragmentActivity is enough to host the dialog fragment.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { opened += it }
        // The dialog is given one reaction option.
        ReplyEmojiBottomDialg.newInstance(host.get(), listOf(QuickCommentOption(me.id, 3L, 1L, "")), "")
            .show(host.get().supportFragmentManager, "reactions")
        ImSession.idle()
        // recreate destroys and rebuilds the activity, and the fragment manager restores the
        // dialog under its tag, so the dialog has to rebuild its list from what it saved.
        host.recreate()
        ImSession.idle()
        // The cast fails if no fragment came back under the tag, or a fragment of another type
        // did.
        val dialog = host.get().supportFragmentManager.findFragmentByTag("reactions") as ReplyEmojiBottomDialg
        // One row, matching the one option given before the re-creation.
        assertEquals(1, dialog.requireView().findViewById<ListView>(R.id.lv_dialog_emoji).adapter.count)
    }

    /** Records the group that the share dialog hands on. */
    class SharedGroups {
        /**
         * Groups received, in order of arrival.
         */
        val teams = mutableListOf<Team>()
        /**
         * EventBus calls this for every ChatEventModel posted while registered; only the
         * jump-to-QR-code key is kept, and its value is cast to Team.
         */
        @Subscribe
        fun onEvent(event: ChatEventModel) { if (event.key == ChatEventModel.JUMP_QR_CODE_ACTIVITY) teams += event.value as Team }
    }

    @Test
    fun theGroupShareDialogSharesItsGroupWhenTheScreenIsRecreated() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { opened += it }
        // The dialog is given a share link and a team whose id is "g-1".
        ShareGroupBottomDialg.newInstance(host.get(), "https://example.com/g/1", TeamImpl("g-1"))
            .show(host.get().supportFragmentManager, "share")
        ImSession.idle()
        host.recreate()
        ImSession.idle()
        val dialog = host.get().supportFragmentManager.findFragmentByTag("share") as ShareGroupBottomDialg
        // Registered after the re-creation, so only the click below is counted.
        val shared = SharedGroups().also { EventBus.getDefault().register(it) }
        try {
            // With EventBus's default posting thread mode, the event is delivered during this
            // click, before the assertion runs.
            dialog.requireView().findViewById<View>(com.netease.nim.uikit.R.id.tv_to_share).performClick()
            // The restored dialog still hands on the team it was created with.
            assertEquals(listOf("g-1"), shared.teams.map { it.id })
        } finally {
            // The default bus is shared by the whole process, so the listener is removed even when
            // the assertion fails.
            EventBus.getDefault().unregister(shared)
        }
    }

    @Test
    fun aConfirmDialogKeepsItsMessageWhenTheScreenIsRecreated() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { opened += it }
        // The listener only dismisses the dialog; the message text is what must survive.
        MyDialogBuilder().buildSimpleConfirmDialogFragment(host.get(), "A reset link has been sent", null, DialogInterface.OnClickListener { d, _ -> d.dismiss() })
            .show(host.get().supportFragmentManager, "confirm")
        ImSession.idle()
        host.recreate()
        ImSession.idle()
        // The builder's dialog comes back as a ConfirmDialogFragment after the re-creation.
        val dialog = host.get().supportFragmentManager.findFragmentByTag("confirm") as ConfirmDialogFragment
        // The message is read from the platform's standard message view inside the restored
        // dialog.
        assertEquals("A reset link has been sent", dialog.requireDialog().findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun aFileWhoseDownloadFailsOffersTheDownloadAgain() {
        // The friend's upload never finished: the backend knows the file but holds no bytes for it.
        val fileId = RoomTestBackend.withChannel {
            // The upload URL is requested as the friend, through a blocking stub on the test
            // backend's channel; its uuid serves as the file id, and nothing is ever uploaded to
            // it.
            FileServiceGrpc.newBlockingStub(it).asUser(friend.token)
                .getUploadURL(GetUploadURLRequest.newBuilder().setFile(FileMessage.newBuilder().setSizeInBytes(1200)).build()).uuid
        }
        // A file message for that id, named notes.txt with a size of 1200, is encoded, parsed back
        // and received from the friend.
        val file = MessageBuilder.createCustomMessage(friend.id, SessionTypeEnum.P2P, "[File]",
            CustomMessageParser().parse(CustomMessageParser.encodeMessage(CustomMessageParser.packFileData("txt", fileId, "notes.txt", 1200.0))))
            .also { it.fromAccount = friend.id; NimCore.get().receive(it) }
        val chat = openChat(friend)
        // Clicking a file row starts the preview screen, which is opened here with the started
        // intent.
        row(chat, file).performClick()
        val preview = open(FilePreviewActivity::class.java, ImSession.started(chat))
        val download = preview.findViewById<TextView>(R.id.tv_down_open)
        download.performClick()
        // The button hides while the download runs.
        assertEquals(View.GONE, download.visibility)
        // It comes back once the download has failed.
        ImSession.await("the download button back") { true.takeIf { download.visibility == View.VISIBLE } }
        // Closing the preview and opening it again checks that the failed download is not
        // remembered as a finished one.
        preview.finish()
        row(chat, file).performClick()
        val again = open(FilePreviewActivity::class.java, ImSession.started(chat))
        // The button offers the download again rather than opening the file.
        assertEquals("Download", again.findViewById<TextView>(R.id.tv_down_open).text.toString())
    }
}
