package com.obrino.fennelin.im

import android.app.Activity
import android.app.Application
import android.content.Intent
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
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.netease.nim.uikit.business.session.attachment.AudioMessageAttachment
import com.netease.nim.uikit.business.session.attachment.ImageAttachment
import com.netease.nim.uikit.business.session.attachment.MessageAttachment
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.obrino.fennelin.im.session.actions.PickMediaAction
import java.io.File
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import com.netease.nim.uikit.business.session.attachment.LocationAttachment
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.obrino.fennelin.maps.ui.post.PostLocationActivity
import com.obrino.fennelin.maps.ui.post.PostLocationLauncherProxy
import com.obrino.fennelin.maps.utils.BitmapBinder
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import com.netease.nim.uikit.business.session.attachment.CustomVideoAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.widget.FrameLayout
import android.widget.TextView
import com.netease.nim.uikit.business.session.attachment.CustomFileAttachment
import com.obrino.fennelin.ui.activity.share.ShareListActivity
import com.obrino.fennelin.widget.dialog.ShareContentDialog
import com.obrino.fennelin.ui.activity.FilePreviewActivity
import android.widget.ImageView
import com.fennelin.sdk.widget.dialog.BottomSelectDialog

/**
 * A one-to-one chat's settings screen (pin to top, mute, clear the history the open chat shows)
 * and the chat's message actions that build their own messages: a business card picked from the contacts (NameCardAction) and a reply
 * quoting a received text (ReplyAction), each stored in the chat and handed to the message list;
 * a location picked from the chat screen's action bar is sent with its map snapshot uploaded; a
 * picked video is uploaded with its first frame and sent; my own text is recalled from its
 * long-press menu; a received file is forwarded from its long-press menu (the chat list drawing
 * chat-record and business-card bubbles beside it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatMessageJobsTest {

    private val msgService get() = NIMClient.getService(MsgService::class.java)
    private lateinit var me: ImSession.User
    private lateinit var friend: ImSession.User

    private val opened = mutableListOf<ActivityController<*>>()

    /** The chats opened are closed at the end, as a user leaves them (their observers go with them). */
    @After
    fun closeChats() = opened.forEach { it.close() }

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
    fun theChatSettingsPinAndMuteTheChat() {
        val screen = Robolectric.buildActivity(
            P2PChatSettingActivity::class.java, Intent().putExtra("app_data", friend.id)
        ).setup().get()
        // The switches ignore changes in the first 500 ms after the screen opens, timed by the
        // wall clock (System.currentTimeMillis), which the looper's idleFor doesn't move.
        Thread.sleep(600)

        screen.findViewById<SwitchCompat>(R.id.tv_stick_switch).performClick()
        val pinned = msgService.queryRecentContact(friend.id, SessionTypeEnum.P2P)
        assertTrue(pinned != null && CommonUtil.isTagSet(pinned, RecentContactConstant.RECENT_TAG_STICKY))

        screen.findViewById<SwitchCompat>(R.id.tv_switch_mute).performClick()
        ImSession.await("the chat muted") {
            true.takeIf { !NIMClient.getService(FriendService::class.java).isNeedMessageNotify(friend.id) }
        }
    }

    @Test
    fun aLocationIsSentFromTheChatScreen() {
        val screen = openChat()
        val bar = screen.findViewById<ViewGroup>(R.id.message_actions)
        (0 until bar.childCount).map { bar.getChildAt(it) }
            .single { it.contentDescription == screen.getString(R.string.location_action) }.performClick()
        ImSession.idle()
        assertEquals(PostLocationActivity::class.java.name, shadowOf(screen).nextStartedActivityForResult.intent.component!!.className)

        // The picker's answer: the place and a snapshot of the map.
        val picked = Bundle().apply {
            putDouble("result_lat", 40.5)
            putDouble("result_lng", -73.25)
            putString("result_name", "Corner Cafe")
            putString("result_detail", "1 Main St")
            putBinder("result_bitmap", BitmapBinder(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)))
        }
        screen.supportFragmentManager.fragments.filterIsInstance<PostLocationLauncherProxy>().single()
            .onActivityResult(100, Activity.RESULT_OK, Intent().putExtras(picked))

        val sent = ImSession.await("the location sent") {
            msgService.queryLastMessage(friend.id, SessionTypeEnum.P2P)?.takeIf { it.attachment is LocationAttachment && it.status == MsgStatusEnum.read }
        }
        val location = CustomMessageParser().parse(sent.attachment.toJson(true)) as LocationAttachment
        assertEquals(listOf("Corner Cafe", "1 Main St"), listOf(location.title, location.subtitle))
        assertEquals(40.5, location.latitude, 0.0)
        assertTrue("snapshot not uploaded", !location.fileId.isNullOrEmpty())
        assertTrue(shown(screen, sent))
    }

    @Test
    fun aTextWithAnEmojiIsSentFromANewChat() {
        val screen = Robolectric.buildActivity(
            P2PMessageActivity::class.java, P2PMessageActivity.intent(RuntimeEnvironment.getApplication(), friend.id, null, null, false)
        ).setup().also { opened += it }.get()
        screen.findViewById<EditText>(R.id.editTextMessage).setText("On my way \uD83D\uDE00")
        screen.findViewById<View>(R.id.buttonSendMessage).performClick()

        val sent = ImSession.await("the text sent") {
            msgService.queryLastMessage(friend.id, SessionTypeEnum.P2P)?.takeIf { it.fromAccount == me.id && it.status == MsgStatusEnum.read }
        }
        assertEquals("On my way \uD83D\uDE00", (CustomMessageParser().parse(sent.attachment.toJson(true)) as MessageAttachment).content)
        assertTrue(shown(screen, sent))
    }

    @Test
    fun aPhotoAndAGifPickedInTheChatAreUploadedAndSent() {
        val screen = openChat()
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val photo = File(dir, "photo.png").apply {
            outputStream().use { Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val gif = File(dir, "wave.gif").apply { writeBytes(photo.readBytes()) }
        val picked = listOf(photo to "image/png", gif to "image/gif").map { (file, type) ->
            LocalMedia().apply { setPath(file.path); setAndroidQToPath(file.path); setMimeType(type); setWidth(80); setHeight(60) }
        }
        // The gallery's answer, as the chat screen hands it to its action.
        NimUIKitImpl.getCommonP2PSessionCustomization().actions.filterIsInstance<PickMediaAction>().single()
            .onActivityResult(0x04, Activity.RESULT_OK, PictureSelector.putIntentResult(picked))

        val sent = ImSession.await("the two images sent") {
            NimCore.get().queryBlock(MessageBuilder.createEmptyMessage(friend.id, SessionTypeEnum.P2P, 0), QueryDirectionEnum.QUERY_OLD, 20, true)
                .filter { it.attachment is ImageAttachment && it.status == MsgStatusEnum.read }.takeIf { it.size == 2 }
        }
        val images = sent.map { CustomMessageParser().parse(it.attachment.toJson(true)) as ImageAttachment }
        assertEquals(setOf(false, true), images.map { it.isGif }.toSet())
        assertTrue(images.map { it.imageId }.toString(), images.none { it.imageId.isNullOrEmpty() || it.imageId!!.startsWith("local") })
        assertTrue(sent.all { shown(screen, it) })
    }

    @Test
    fun aVoiceNoteIsUploadedAndSent() {
        val note = File(RuntimeEnvironment.getApplication().cacheDir, "note.aac").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        // What the chat's recorder hands on when a recording ends: the session's audio message, into the send queue.
        val msg = NimUIKitImpl.getCommonP2PSessionCustomization().onSendMessage.onSendAudio(friend.id, SessionTypeEnum.P2P, note, 3000, false)
        NimUIKitImpl.customMsgSend.sendMsg(msg)

        val sent = ImSession.await("the voice note sent") {
            msgService.queryMessageListByUuidBlock(listOf(msg.uuid)).firstOrNull()?.takeIf { it.status == MsgStatusEnum.read }
        }
        val audio = CustomMessageParser().parse(sent.attachment.toJson(true)) as AudioMessageAttachment
        assertEquals(3000L, audio.duration)
        assertTrue(audio.fileId, !audio.fileId.isNullOrEmpty() && !audio.fileId.startsWith("local"))
    }

    @Test
    fun aVideoPickedInTheChatIsUploadedAndSent() {
        val screen = openChat()
        val clip = File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        // The device's decoder gives the clip's first frame (the chat's thumbnail).
        ShadowMediaMetadataRetriever.addFrame(clip.path, 200, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888))
        val picked = LocalMedia().apply { setPath(clip.path); setAndroidQToPath(clip.path); setMimeType("video/mp4"); setDuration(4000) }
        NimUIKitImpl.getCommonP2PSessionCustomization().actions.filterIsInstance<PickMediaAction>().single()
            .onActivityResult(0x04, Activity.RESULT_OK, PictureSelector.putIntentResult(listOf(picked)))

        val sent = ImSession.await("the video sent") {
            msgService.queryLastMessage(friend.id, SessionTypeEnum.P2P)?.takeIf { it.attachment is CustomVideoAttachment && it.status == MsgStatusEnum.read }
        }
        val video = CustomMessageParser().parse(sent.attachment.toJson(true)) as CustomVideoAttachment
        assertEquals(4L, video.duration)
        assertTrue(video.fileId, listOf(video.fileId, video.thumbnailImgId).none { it.isNullOrEmpty() || it.startsWith("local") })
        assertTrue(shown(screen, sent))
    }

    @Test
    fun myTextIsRecalledFromItsLongPressMenu() {
        val screen = openChat()
        screen.findViewById<EditText>(R.id.editTextMessage).setText("Wrong chat")
        screen.findViewById<View>(R.id.buttonSendMessage).performClick()
        val sent = ImSession.await("the text sent") {
            msgService.queryLastMessage(friend.id, SessionTypeEnum.P2P)?.takeIf { it.fromAccount == me.id && it.status == MsgStatusEnum.read }
        }
        val list = screen.findViewById<RecyclerView>(R.id.messageListView).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        val at = (list.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as IMMessage).uuid == sent.uuid }
        list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(R.id.message_item_content).performLongClick()
        ImSession.idle()

        // The menu's last action is Recall.
        val menu = (NimUIKitImpl.getSessionListener() as CustomSessionEventListener).popView!!
            .findViewById<RecyclerView>(R.id.recycler_view)
        val recall = menu.adapter!!.createViewHolder(menu, 0).also { menu.adapter!!.bindViewHolder(it, menu.adapter!!.itemCount - 1) }
        recall.itemView.performClick()

        ImSession.await("the text recalled") { true.takeIf { msgService.queryMessageListByUuidBlock(listOf(sent.uuid)).isEmpty() } }
        val tip = msgService.queryLastMessage(friend.id, SessionTypeEnum.P2P)
        assertEquals(MsgTypeEnum.tip, tip.msgType)
        assertFalse(shown(screen, sent))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aReceivedCsvFileShowsItsLetterOnAColouredIconInTheChatAndItsPreview() {
        NimCore.get().receive(MessageBuilder.createCustomMessage(friend.id, SessionTypeEnum.P2P, "[File]",
            CustomMessageParser().parse(CustomMessageParser.encodeMessage(CustomMessageParser.packFileData("csv", "f-csv", "lab-budget.csv", 1200.0))))
            .also { it.fromAccount = friend.id })
        val screen = openChat()
        val list = screen.findViewById<RecyclerView>(R.id.messageListView).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        val at = (list.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { ((it as IMMessage).attachment as? CustomFileAttachment)?.fileName == "lab-budget.csv" }
        val bubble = list.findViewHolderForAdapterPosition(at)!!.itemView
        // 'l' (108) takes the first of the four letter icons.
        assertEquals("L", bubble.findViewById<TextView>(R.id.tv_file_text).text.toString())
        assertEquals(R.drawable.icon_chat_file_1, shadowOf(bubble.findViewById<ImageView>(R.id.iv_file_type).drawable).createdFromResId)
        ImSession.shot(screen, "im-chat-csv-file")

        bubble.findViewById<View>(R.id.message_item_content).performClick()
        val preview = Robolectric.buildActivity(FilePreviewActivity::class.java, ImSession.started(screen)).setup().also { opened += it }.get()
        assertEquals("L", preview.findViewById<TextView>(R.id.tv_file_text).text.toString())
        assertEquals(R.drawable.icon_chat_file_1, shadowOf(preview.findViewById<ImageView>(R.id.iv_file_type_icon).drawable).createdFromResId)
        ImSession.shot(preview, "im-file-preview-csv")
    }

    /** The chat screen with the friend, opened from the friend's message. */
    private fun openChat(): P2PMessageActivity {
        NimCore.get().receive(
            MessageBuilder.createCustomMessage(friend.id, SessionTypeEnum.P2P, "Where are you?",
                CustomMessageParser().parse(CustomMessageParser.packData(false, "Where are you?"))).also { it.fromAccount = friend.id }
        )
        return Robolectric.buildActivity(
            P2PMessageActivity::class.java, P2PMessageActivity.intent(RuntimeEnvironment.getApplication(), friend.id, null, null, false)
        ).setup().also { opened += it }.get()
    }

    private fun shown(screen: P2PMessageActivity, msg: IMMessage): Boolean =
        (screen.findViewById<RecyclerView>(R.id.messageListView).adapter as BaseQuickAdapter<*, *>).data.any { (it as IMMessage).uuid == msg.uuid }

    @Test
    fun historyClearedFromTheSettingsLeavesTheOpenChat() {
        val chat = openChat()
        val rows = (chat.findViewById<RecyclerView>(R.id.messageListView).adapter as BaseQuickAdapter<*, *>).data
        ImSession.await("the friend's message shown") { true.takeIf { rows.isNotEmpty() } }
        chat.findViewById<View>(R.id.iv_chat_setting).performClick()
        val settings = Robolectric.buildActivity(P2PChatSettingActivity::class.java, ImSession.started(chat)).setup().also { opened += it }.get()
        settings.findViewById<View>(R.id.tv_clear_chat).performClick()
        ImSession.idle()
        val sheet = settings.supportFragmentManager.fragments.filterIsInstance<BottomSelectDialog>().single()
        // The sheet's second row is "Clear".
        sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view).apply { measure(0, 0); layout(0, 0, 1080, 600) }
            .findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_item_select).performClick()
        settings.findViewById<View>(R.id.iv_back).performClick()
        ImSession.idle()
        assertTrue(settings.isFinishing)
        assertTrue(rows.isEmpty())
    }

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

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFileIsForwardedFromItsMenuBesideRecordAndCardBubbles() {
        ImSession.syncContacts()
        for ((digest, data) in listOf(
            "[Chat Records]" to CustomMessageParser.packCombineForwardData("merge-1", listOf("Kim: Lunch?", "Jo: Sure")),
            "[Business Card]" to CustomMessageParser.packNameCard("Lee", "", "u-card"),
            "[File]" to CustomMessageParser.packFileData("pdf", "file-1", "Notes.pdf", 2048.0),
        )) {
            NimCore.get().receive(MessageBuilder.createCustomMessage(friend.id, SessionTypeEnum.P2P, digest,
                CustomMessageParser().parse(CustomMessageParser.encodeMessage(data))).also { it.fromAccount = friend.id })
        }
        val screen = openChat()
        screen.findViewById<EditText>(R.id.editTextMessage).setText("On my way")
        screen.findViewById<View>(R.id.buttonSendMessage).performClick()
        ImSession.await("my text sent") {
            msgService.queryLastMessage(friend.id, SessionTypeEnum.P2P)?.takeIf { it.fromAccount == me.id && it.status == MsgStatusEnum.read }
        }
        ImSession.shot(screen, "im-chat-bubbles")

        val list = screen.findViewById<RecyclerView>(R.id.messageListView).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        val at = (list.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { ((it as IMMessage).attachment as? CustomFileAttachment)?.fileName == "Notes.pdf" }
        list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(R.id.message_item_content).performLongClick()
        ImSession.idle()
        val menu = (NimUIKitImpl.getSessionListener() as CustomSessionEventListener).popView!!.findViewById<RecyclerView>(R.id.recycler_view)
        (0 until menu.adapter!!.itemCount).map { i -> menu.adapter!!.createViewHolder(menu, 0).also { menu.adapter!!.bindViewHolder(it, i) } }
            .single { it.itemView.findViewById<TextView>(R.id.tv_action).text.toString() == "Forward" }.itemView.performClick()

        // The share list's recent chats; the friend's chat takes the tap.
        val share = Robolectric.buildActivity(ShareListActivity::class.java, ImSession.started(screen)).setup().get()
        val chats = share.findViewById<RecyclerView>(R.id.recycler_view)
        ImSession.await("the chats listed") {
            chats.adapter?.takeIf { it.itemCount > 1 }?.let { chats.measure(0, 0); chats.layout(0, 0, 1080, 1920); chats.findViewHolderForAdapterPosition(1) }
        }.itemView.performClick()
        val dialog = ImSession.await("the forward dialog") { share.supportFragmentManager.findFragmentByTag("tag") as ShareContentDialog? }
        ImSession.idle()
        val preview = dialog.requireView().findViewById<FrameLayout>(R.id.fl_container).getChildAt(0)
        assertEquals("Notes.pdf", preview.findViewById<TextView>(R.id.tv_title).text.toString())
        dialog.requireView().findViewById<TextView>(R.id.tv_send).performClick()
        ImSession.await("the file forwarded") {
            NimCore.get().queryBlock(MessageBuilder.createEmptyMessage(friend.id, SessionTypeEnum.P2P, 0), QueryDirectionEnum.QUERY_OLD, 50, true)
                .firstOrNull { it.fromAccount == me.id && (it.attachment as? CustomFileAttachment)?.fileName == "Notes.pdf" }
        }
    }
}
