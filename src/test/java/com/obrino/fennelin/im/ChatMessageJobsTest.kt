/*
 * Runs chat screens and message actions under Robolectric as a signed-in user who is friends with
 * a second user. Each test checks what the screen or action stored in MsgService, showed in the
 * open chat's message list, or uploaded to the backend. Screens are built from the intents the app
 * starts, and every controller added to opened is closed after the test. Actions that need only a
 * message list use MessageList inside a Container around a bare FragmentActivity. Media tests fill
 * a fake media store provider, pick on the real picker screen, hand its result back to the chat,
 * and fetch the uploads back as the friend.
 */
package com.obrino.fennelin.im

import android.app.Activity
import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.fennelin.sdk.decode.FileDecodeHelper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.widget.Button
import com.luck.picture.lib.PictureSelectorActivity
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity
import com.obrino.fennelin.room.RoomTestBackend
import com.obrino.fennelin.room.RoomTestBackend.asUser
import com.obrino.fennelin.utils.getImageIdFromJson
import fennelin.api.chat.v1.CreateGroupChatRequest
import fennelin.api.file.v1.FileServiceGrpc
import fennelin.api.file.v1.GetDownloadURLRequest
import java.io.ByteArrayOutputStream
import java.net.URL
import org.junit.Assert.assertArrayEquals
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
import com.obrino.fennelin.im.session.actions.PickMediaAction
import com.obrino.fennelin.im.session.actions.ReplyAction
import com.netease.nim.uikit.business.recent.RecentContactConstant
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.luck.picture.lib.PictureSelector
import com.netease.nim.uikit.business.session.attachment.AudioMessageAttachment
import com.netease.nim.uikit.business.session.attachment.ImageAttachment
import com.netease.nim.uikit.business.session.attachment.MessageAttachment
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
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
import com.obrino.fennelin.widget.audio.AudioPlayer
import org.robolectric.shadows.ShadowBluetoothAdapter
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * A one-to-one chat's settings screen (pin to top, mute, clear the history the open chat shows)
 * and the chat's message actions that build their own messages: a business card picked from the contacts (NameCardAction) and a reply
 * quoting a received text (ReplyAction), each stored in the chat and handed to the message list;
 * a location picked from the chat screen's action bar is sent with its map snapshot uploaded;
 * pictures and a video picked on the picker screen from the device's media store are sent, in a
 * one-to-one and in a group chat; my own text is recalled from its
 * long-press menu; a received file is forwarded from its long-press menu (the chat list drawing
 * chat-record and business-card bubbles beside it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatMessageJobsTest {

    /**
     * A getter, so each use asks NIMClient for the service after setUp has started the session.
     */
    private val msgService get() = NIMClient.getService(MsgService::class.java)
    private lateinit var me: ImSession.User
    private lateinit var friend: ImSession.User

    /**
     * Controllers added here are closed by closeChats after each test.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /** The chats opened are closed at the end, as a user leaves them (their observers go with them). */
    @After
    fun closeChats() = opened.forEach { it.close() }

    /**
     * Both users are signed up and made friends before the first one signs in, so chats with the
     * friend start from an existing friendship.
     */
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
        /**
         * Every message an action adds locally, in order. The tests take single(), so exactly one
         * must be added.
         */
        val shown = mutableListOf<IMMessage>()
        /**
         * Reports success without sending anything, so whatever the tests find in storage was
         * stored by the action itself.
         */
        override fun sendMessage(msg: IMMessage): Boolean = true
        override fun addLocalMessage(msg: IMMessage) { shown += msg }
        override fun onInputPanelExpand() {}
        override fun shouldCollapseInputPanel() {}
        override fun isLongClickEnabled(): Boolean = true
        override fun isDrawerOpen(): Boolean = false
        override fun onItemFooterClick(message: IMMessage) {}
    }

    /**
     * A Container for the one-to-one chat with the friend, built on a plain FragmentActivity with
     * [list] as its proxy; no chat screen is created.
     */
    private fun chatWith(list: MessageList) = Container(
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), friend.id, SessionTypeEnum.P2P, list
    )

    /**
     * single() throws unless exactly one stored message has the uuid.
     */
    private fun stored(msg: IMMessage): IMMessage = msgService.queryMessageListByUuidBlock(listOf(msg.uuid)).single()

    @Test
    fun theChatSettingsPinAndMuteTheChat() {
        // The settings screen is opened for the friend's chat through the app_data extra.
        val screen = Robolectric.buildActivity(
            P2PChatSettingActivity::class.java, Intent().putExtra("app_data", friend.id)
        ).setup().get()
        // The switches ignore changes in the first 500 ms after the screen opens, timed by the
        // wall clock (System.currentTimeMillis), which the looper's idleFor doesn't move.
        Thread.sleep(600)

        // The pin switch's effect is read at once, with no wait, so the sticky tag must be set
        // during the click.
        screen.findViewById<SwitchCompat>(R.id.tv_stick_switch).performClick()
        val pinned = msgService.queryRecentContact(friend.id, SessionTypeEnum.P2P)
        assertTrue(pinned != null && CommonUtil.isTagSet(pinned, RecentContactConstant.RECENT_TAG_STICKY))

        // Muting is awaited, and shows as the friend service no longer asking to notify for the
        // friend's messages.
        screen.findViewById<SwitchCompat>(R.id.tv_switch_mute).performClick()
        ImSession.await("the chat muted") {
            true.takeIf { !NIMClient.getService(FriendService::class.java).isNeedMessageNotify(friend.id) }
        }
    }

    @Test
    fun aLocationIsSentFromTheChatScreen() {
        // openChat lands a friend's message first, so the chat already has a session.
        val screen = openChat()
        // The location action is found by content description among the action bar's direct
        // children; single fails if none or more than one match.
        val bar = screen.findViewById<ViewGroup>(R.id.message_actions)
        (0 until bar.childCount).map { bar.getChildAt(it) }
            .single { it.contentDescription == screen.getString(R.string.location_action) }.performClick()
        // Idling lets the launch run before the started activity is read.
        ImSession.idle()
        // The location picker must be started for a result, since its answer comes back through
        // onActivityResult.
        assertEquals(PostLocationActivity::class.java.name, shadowOf(screen).nextStartedActivityForResult.intent.component!!.className)

        // The picker's answer: the place and a snapshot of the map.
        val picked = Bundle().apply {
            putDouble("result_lat", 40.5)
            putDouble("result_lng", -73.25)
            putString("result_name", "Corner Cafe")
            putString("result_detail", "1 Main St")
            // The map snapshot travels in the bundle as a binder wrapping a 64x48 bitmap.
            putBinder("result_bitmap", BitmapBinder(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)))
        }
        // The result goes to the PostLocationLauncherProxy fragment on the chat screen, which must
        // be the only one there, rather than to the activity.
        screen.supportFragmentManager.fragments.filterIsInstance<PostLocationLauncherProxy>().single()
            .onActivityResult(100, Activity.RESULT_OK, Intent().putExtras(picked))

        // Waits until the last message in the chat is a location with status read, which these
        // tests take as sent.
        val sent = ImSession.await("the location sent") {
            msgService.queryLastMessage(friend.id, SessionTypeEnum.P2P)?.takeIf { it.attachment is LocationAttachment && it.status == MsgStatusEnum.read }
        }
        // Parsed back from its wire form, so the check covers what the friend would decode.
        val location = CustomMessageParser().parse(sent.attachment.toJson(true)) as LocationAttachment
        assertEquals(listOf("Corner Cafe", "1 Main St"), listOf(location.title, location.subtitle))
        assertEquals(40.5, location.latitude, 0.0)
        // A non-empty fileId shows the snapshot was uploaded before the message went out.
        assertTrue("snapshot not uploaded", !location.fileId.isNullOrEmpty())
        // The sent location also appears in the open chat's list.
        assertTrue(shown(screen, sent))
    }

    @Test
    fun aTextWithAnEmojiIsSentFromANewChat() {
        // Built without openChat, so no message exists with the friend yet and the chat is new.
        val screen = Robolectric.buildActivity(
            P2PMessageActivity::class.java, P2PMessageActivity.intent(RuntimeEnvironment.getApplication(), friend.id, null, null, false)
        ).setup().also { opened += it }.get()
        // The text ends with an emoji written as a surrogate pair, and it must come back unchanged
        // after the send and parse.
        screen.findViewById<EditText>(R.id.editTextMessage).setText("On my way \uD83D\uDE00")
        screen.findViewById<View>(R.id.buttonSendMessage).performClick()

        val sent = ImSession.await("the text sent") {
            msgService.queryLastMessage(friend.id, SessionTypeEnum.P2P)?.takeIf { it.fromAccount == me.id && it.status == MsgStatusEnum.read }
        }
        assertEquals("On my way \uD83D\uDE00", (CustomMessageParser().parse(sent.attachment.toJson(true)) as MessageAttachment).content)
        assertTrue(shown(screen, sent))
    }

    /** The device's media store: each picture or video inserted is kept with its file (in the shared DCIM folder) and listed newest first. */
    class MediaStoreProvider : ContentProvider() {
        /**
         * Newest first: each insert goes to index 0, so after three saves the last one saved is at
         * position 0.
         */
        val rows = mutableListOf<ContentValues>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Ids start at 1 and follow the row count, so the third insert gets id 3.
            val id = rows.size + 1L
            // The file is named by DISPLAY_NAME in the shared DCIM folder, so two items with the
            // same name would share one file.
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).apply { mkdirs() }, values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
            // Copies the caller's values, then adds the id, the file path and the media type.
            rows.add(0, ContentValues(values).apply {
                put(MediaStore.MediaColumns._ID, id)
                put(MediaStore.MediaColumns.DATA, file.path)
                // Any URI with a video path segment is stored as a video; every other URI is
                // stored as an image.
                put(MediaStore.Files.FileColumns.MEDIA_TYPE,
                    if (uri.pathSegments.contains("video")) MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO else MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
            })
            // The returned URI ends in the id, which openFile parses back to find the row.
            return ContentUris.withAppendedId(uri, id)
        }
        /** The media, or for a thumbnail query (its id the argument) the clip's frame. */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                // A plain query returns every row in the projection's columns, ignoring selection
                // and sort. A thumbnails query returns the frame path of the row whose id equals
                // the single argument, or nothing if that row has no frame.
                if (!uri.pathSegments.contains("thumbnails")) rows.forEach { row -> addRow(projection!!.map { row.get(it) }) }
                else rows.filter { it.getAsString(MediaStore.MediaColumns._ID) == args?.single() && it.containsKey(THUMBNAIL) }.forEach { addRow(arrayOf(it.get(THUMBNAIL))) }
            }
        /**
         * Opens the row's file in the requested mode; single throws if no row has the URI's id.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(rows.single { it.getAsLong(MediaStore.MediaColumns._ID) == ContentUris.parseId(uri) }.getAsString(MediaStore.MediaColumns.DATA)),
                ParcelFileDescriptor.parseMode(mode))
        /**
         * No MIME type is reported, and delete and update change nothing.
         */
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            /** Where a clip's first frame is kept (the thumbnail the device makes). */
            const val THUMBNAIL = "thumbnail"
        }
    }

    private lateinit var mediaStore: MediaStoreProvider
    /**
     * 4096 bytes counting 0 to 255 over and over, compared byte for byte once fetched back from
     * the backend.
     */
    private val clip = ByteArray(4096) { it.toByte() }
    /**
     * A green frame with three different channels, so the grid's colour check passes once the
     * video cell draws it.
     */
    private val firstFrame = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40, 170, 60)) }

    /** Two 80x60 pictures and a 4 s clip saved to the device's media store, as apps save them. */
    private fun fillMediaStore() {
        // Registered under the media store authority, so the app's media queries reach this
        // provider.
        mediaStore = Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // An 80x60 picture of a single colour, compressed at quality 90.
        fun picture(colour: Int, format: Bitmap.CompressFormat) = ByteArrayOutputStream().also {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }.compress(format, 90, it)
        }.toByteArray()
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        fun save(table: Uri, name: String, type: String, bytes: ByteArray) {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, type)
                put(MediaStore.MediaColumns.WIDTH, 80)
                put(MediaStore.MediaColumns.HEIGHT, 60)
                // Videos also get a 4000 ms duration and a PNG of the first frame in the cache,
                // whose path goes in the thumbnail column.
                if (type.startsWith("video")) {
                    put(MediaStore.MediaColumns.DURATION, 4000)
                    val frame = File(RuntimeEnvironment.getApplication().cacheDir, "$name.png").apply { outputStream().use { firstFrame.compress(Bitmap.CompressFormat.PNG, 100, it) } }
                    put(MediaStoreProvider.THUMBNAIL, frame.path)
                }
            }
            // The row is inserted first, then the bytes are written through openFile on the
            // returned URI, so the file exists at the path the row names.
            resolver.openOutputStream(resolver.insert(table, values)!!)!!.use { it.write(bytes) }
        }
        // Saved in this order, with newest first, the rows end as clip.mp4 at 0, dunes.jpg at 1
        // and harbor.png at 2.
        save(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "harbor.png", "image/png", picture(Color.rgb(40, 120, 200), Bitmap.CompressFormat.PNG))
        save(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "dunes.jpg", "image/jpeg", picture(Color.rgb(210, 160, 60), Bitmap.CompressFormat.JPEG))
        save(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "clip.mp4", "video/mp4", clip)
        // Read and write storage permissions are granted to the application before the picker
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** Photo on the chat's action bar, then on the picker screen the media [names] tapped and Done: the picker's answer goes back to the chat. */
    private fun pickOnThePickerScreen(chat: Activity, vararg names: String, screenName: String) {
        // The Photo action is found by content description among the action bar's children, as the
        // location action is.
        val bar = chat.findViewById<ViewGroup>(R.id.message_actions)
        (0 until bar.childCount).map { bar.getChildAt(it) }
            .single { it.contentDescription == chat.getString(R.string.input_panel_photo) }.performClick()
        // The request is kept so the picker's result can be delivered back against its intent.
        val request = shadowOf(chat).nextStartedActivityForResult
        // The picker is built from the intent the chat started and closed with the other
        // controllers.
        val picker = Robolectric.buildActivity(PictureSelectorActivity::class.java, request.intent).setup().also { opened += it }.get()
        // The picker's layout is read by position: the content's first child holds the grid at
        // index 0 and the Done button at index 1.
        val screen = picker.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val grid = screen.getChildAt(0) as RecyclerView
        // The screen laid out at the phone's size, as each change redraws it.
        fun laidOut() = picker.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        // Waits until the grid's adapter lists all three saved items.
        ImSession.await("the media listed") { grid.adapter?.takeIf { it.itemCount == 3 } }
        for (name in names) {
            laidOut()
            // A name's grid position is taken as its index in the provider's rows, which relies on
            // the grid listing them in the same newest-first order.
            grid.findViewHolderForAdapterPosition(mediaStore.rows.indexOfFirst { it.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) == name })!!.itemView.performClick()
        }
        // Each cell shows its picture or the clip's frame in colour (the grey placeholder gone).
        ImSession.await("the thumbnails shown") {
            // A cell counts as coloured when its centre pixel's channels differ. For example
            // rgb(40, 120, 200) has red different from green, while a grey placeholder has all
            // three equal.
            laidOut()
            true.takeIf {
                grid.childCount == 3 && (0 until 3).all { i ->
                    ((grid.getChildAt(i) as ImageView).drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }
                        ?.let { Color.red(it) != Color.green(it) || Color.green(it) != Color.blue(it) } == true
                }
            }
        }
        // Shot after the colour wait, so the picture shows drawn thumbnails.
        ImSession.shot(picker, screenName)
        (screen.getChildAt(1) as Button).also { assertEquals("Done", it.text.toString()) }.performClick()
        // Tapping Done finishes the picker; its result intent is read only once it is finishing.
        ImSession.await("the picker closed") { picker.takeIf { it.isFinishing } }
        // The picked media are read from the picker's result intent.
        val picked = PictureSelector.obtainMultipleResult(shadowOf(picker).resultIntent)
        // The device's decoder gives a picked clip's first frame (the chat's thumbnail).
        picked.filter { it.mimeType.startsWith("video") }
            .forEach { ShadowMediaMetadataRetriever.addFrame(it.androidQToPath, 200, firstFrame) }
        // The picker's result is delivered to the chat against the original request.
        shadowOf(chat).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
    }

    /** A file as [user]'s app gets it: its download link from the backend, then its bytes. */
    private fun fetchedBy(user: ImSession.User, fileId: String): ByteArray = RoomTestBackend.withChannel { channel ->
        URL(FileServiceGrpc.newBlockingStub(channel).asUser(user.token)
            .getDownloadURL(GetDownloadURLRequest.newBuilder().setFileUuid(fileId).build()).downloadUrl).readBytes()
    }

    /** The chat's messages in [session] that went out, once there are [count]. */
    private fun sentIn(session: String, type: SessionTypeEnum, count: Int): List<IMMessage> = ImSession.await("$count messages sent") {
        // Reads up to 20 of the session's messages in the old direction and keeps this user's
        // messages with status read. Null is returned until exactly [count] match, so await keeps
        // polling.
        NimCore.get().queryBlock(MessageBuilder.createEmptyMessage(session, type, 0), QueryDirectionEnum.QUERY_OLD, 20, true)
            .filter { it.fromAccount == me.id && it.status == MsgStatusEnum.read }.takeIf { it.size == count }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    // A phone's screen, the size the screens are drawn at.
    @Config(qualifiers = "w1080dp-h1920dp")
    fun twoPicturesPickedOnThePickerScreenAreSentAndShown() {
        // The media store is filled before the chat opens.
        fillMediaStore()
        val screen = openChat()
        pickOnThePickerScreen(screen, "harbor.png", "dunes.jpg", screenName = "im-picker-two-pictures")

        // Two pictures picked go out as two separate messages.
        val sent = sentIn(friend.id, SessionTypeEnum.P2P, 2)
        // Kim's app gets each picture from the backend: the 80x60 blue one and the sand one.
        val fetched = sent.map { CustomMessageParser().parse(it.attachment.toJson(true)) as ImageAttachment }
            .map { fetchedBy(friend, it.imageId!!.getImageIdFromJson()).let { bytes -> BitmapFactory.decodeByteArray(bytes, 0, bytes.size) } }
        // Both decode at the saved 80x60 size.
        assertTrue(fetched.all { it.width == 80 && it.height == 60 })
        // At the centre pixel (40, 30), rgb(40, 120, 200) gives blue above red (true) and rgb(210,
        // 160, 60) gives blue below red (false). The set must hold both values, so each picture
        // arrived.
        assertEquals(setOf(true, false), fetched.map { Color.blue(it.getPixel(40, 30)) > Color.red(it.getPixel(40, 30)) }.toSet())
        // Every sent picture also appears in the open chat's list.
        assertTrue(sent.all { shown(screen, it) })
        ImSession.shot(screen, "im-chat-picked-pictures")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w1080dp-h1920dp")
    fun aPictureAndAVideoPickedInAGroupChatAreSent() {
        fillMediaStore()
        // The group is created on the backend with the friend as a member, and its id is taken
        // from the reply.
        val groupId = ImSession.chats(me) {
            it.createGroupChat(CreateGroupChatRequest.newBuilder().setGroupChatName("Study group").addMemberUserIds(friend.id).build())
        }.groupId
        // The group chat screen is built from its own intent for the group's id.
        val chat = Robolectric.buildActivity(TeamMessageActivity::class.java,
            TeamMessageActivity.intent(RuntimeEnvironment.getApplication(), groupId, null, null, false)).setup().also { opened += it }.get()
        // A picture and the clip are picked together in one pass.
        pickOnThePickerScreen(chat, "harbor.png", "clip.mp4", screenName = "im-picker-picture-and-video")

        val sent = sentIn(groupId, SessionTypeEnum.Team, 2)
        val attachments = sent.map { CustomMessageParser().parse(it.attachment.toJson(true)) }
        val image = attachments.filterIsInstance<ImageAttachment>().single()
        val video = attachments.filterIsInstance<CustomVideoAttachment>().single()
        // The clip saved with a 4000 ms duration must come back as 4 in the video attachment.
        assertEquals(4L, video.duration)
        // Kim gets the picture and the clip as they were picked.
        assertTrue(fetchedBy(friend, image.imageId!!.getImageIdFromJson()).isNotEmpty())
        // The clip fetched by the friend must match the saved bytes exactly.
        assertArrayEquals(clip, fetchedBy(friend, video.fileId!!))
        // Both messages also appear in the group chat's list.
        assertTrue(sent.all { shown(chat, it) })
        ImSession.shot(chat, "im-group-picked-picture-and-video")
    }

    @Test
    fun aVoiceNoteIsUploadedAndSent() {
        // A 2048-byte file in the cache is sent as the recording.
        val note = File(RuntimeEnvironment.getApplication().cacheDir, "note.aac").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        // What the chat's recorder hands on when a recording ends: the session's audio message, into the send queue.
        val msg = NimUIKitImpl.getCommonP2PSessionCustomization().onSendMessage.onSendAudio(friend.id, SessionTypeEnum.P2P, note, 3000, false)
        NimUIKitImpl.customMsgSend.sendMsg(msg)

        val sent = ImSession.await("the voice note sent") {
            msgService.queryMessageListByUuidBlock(listOf(msg.uuid)).firstOrNull()?.takeIf { it.status == MsgStatusEnum.read }
        }
        val audio = CustomMessageParser().parse(sent.attachment.toJson(true)) as AudioMessageAttachment
        assertEquals(3000L, audio.duration)
        // The fileId must be set and must not start with "local"; the id itself is the assertion's
        // message when it fails.
        assertTrue(audio.fileId, !audio.fileId.isNullOrEmpty() && !audio.fileId.startsWith("local"))
    }

    @Test
    fun aVoiceNotePlaysOnAPhoneWithoutBluetooth() {
        // A phone (or emulator) with no Bluetooth adapter at all.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false)
        // The note is written to the cache like any recording.
        val note = File(RuntimeEnvironment.getApplication().cacheDir, "hello.aac").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        // The media player shadow is told the note lasts 3000 ms, so playback can start on it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(note.path), ShadowMediaPlayer.MediaInfo(3000, 0))
        val msg = NimUIKitImpl.getCommonP2PSessionCustomization().onSendMessage.onSendAudio(friend.id, SessionTypeEnum.P2P, note, 3000, false)
        NimUIKitImpl.customMsgSend.sendMsg(msg)
        // The note must be sent before the chat opens, so the chat's list holds it.
        ImSession.await("the voice note sent") {
            msgService.queryMessageListByUuidBlock(listOf(msg.uuid)).firstOrNull()?.takeIf { it.status == MsgStatusEnum.read }
        }

        val screen = openChat()
        // Measured with zero specs and laid out at 1080x1920, so findViewHolderForAdapterPosition
        // has view holders.
        val list = screen.findViewById<RecyclerView>(R.id.messageListView).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        // The note's position in the adapter's data, found by uuid.
        val at = (list.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as IMMessage).uuid == msg.uuid }
        val play = list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(R.id.message_item_audio_playing_animation)
        // Idled before the tap so the bound row is ready.
        ImSession.idle()
        play.performClick()
        // Robolectric moves its clock a frame at each redraw of the playing waveform, so the three
        // seconds may be over within one idle: the player holding this note and its length shows it played.
        ImSession.await("the voice note playing") { true.takeIf { AudioPlayer.mAudioUniqueKey == msg.uuid && AudioPlayer.mDuration == 3000L } }
    }

    @Test
    fun aVoiceNotesWaveformFollowsItsLoudness() {
        // One second of 16-bit samples at 15000 (bytes 0x98 0x3A), half of the waveform's scale.
        val note = File(RuntimeEnvironment.getApplication().cacheDir, "loud.pcm")
            .apply { writeBytes(ByteArray(88200) { if (it % 2 == 0) 0x98.toByte() else 0x3A.toByte() }) }
        // Set by the handler on the main looper when decoding reports its stop message; await
        // polls it until then.
        var bars: List<Float>? = null
        val handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                // Only the stop message carries the finished list of bars.
                if (msg.what == FileDecodeHelper.GET_WAVEFORM_DATA_STOP) bars = msg.obj as List<Float>
            }
        }
        FileDecodeHelper.getWaveformData(note.path, handler, 1L)
        val waveform = ImSession.await("the voice note's waveform") { bars }
        // The first bar must be close to 0.5 of the scale, within 0.45 to 0.55.
        assertTrue("$waveform", waveform.first() in 0.45f..0.55f)
    }

    @Test
    fun myTextIsRecalledFromItsLongPressMenu() {
        // The text is typed and sent through the chat screen itself.
        val screen = openChat()
        screen.findViewById<EditText>(R.id.editTextMessage).setText("Wrong chat")
        screen.findViewById<View>(R.id.buttonSendMessage).performClick()
        val sent = ImSession.await("the text sent") {
            msgService.queryLastMessage(friend.id, SessionTypeEnum.P2P)?.takeIf { it.fromAccount == me.id && it.status == MsgStatusEnum.read }
        }
        // Laid out so the sent text's row has a view holder.
        val list = screen.findViewById<RecyclerView>(R.id.messageListView).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        val at = (list.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as IMMessage).uuid == sent.uuid }
        // The long press goes to the bubble's content view, which opens the message menu.
        list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(R.id.message_item_content).performLongClick()
        // Idled so the long-press menu is shown before it is read.
        ImSession.idle()

        // The menu's last action is Recall.
        val menu = (NimUIKitImpl.getSessionListener() as CustomSessionEventListener).popView!!
            .findViewById<RecyclerView>(R.id.recycler_view)
        // A holder is created and bound to the last position by hand, without a layout pass, and
        // its view is tapped.
        val recall = menu.adapter!!.createViewHolder(menu, 0).also { menu.adapter!!.bindViewHolder(it, menu.adapter!!.itemCount - 1) }
        recall.itemView.performClick()

        // The recalled text leaves storage, a tip becomes the last message, and the open chat's
        // list no longer shows the text.
        ImSession.await("the text recalled") { true.takeIf { msgService.queryMessageListByUuidBlock(listOf(sent.uuid)).isEmpty() } }
        val tip = msgService.queryLastMessage(friend.id, SessionTypeEnum.P2P)
        assertEquals(MsgTypeEnum.tip, tip.msgType)
        assertFalse(shown(screen, sent))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aReceivedCsvFileShowsItsLetterOnAColouredIconInTheChatAndItsPreview() {
        // A csv file arrives from the friend before the chat opens, so its bubble is in the first
        // load.
        NimCore.get().receive(MessageBuilder.createCustomMessage(friend.id, SessionTypeEnum.P2P, "[File]",
            CustomMessageParser().parse(CustomMessageParser.encodeMessage(CustomMessageParser.packFileData("csv", "f-csv", "lab-budget.csv", 1200.0))))
            .also { it.fromAccount = friend.id })
        val screen = openChat()
        val list = screen.findViewById<RecyclerView>(R.id.messageListView).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        // The file's bubble is found by its file name in the adapter's data.
        val at = (list.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { ((it as IMMessage).attachment as? CustomFileAttachment)?.fileName == "lab-budget.csv" }
        val bubble = list.findViewHolderForAdapterPosition(at)!!.itemView
        // 'l' (108) takes the first of the four letter icons.
        assertEquals("L", bubble.findViewById<TextView>(R.id.tv_file_text).text.toString())
        // createdFromResId gives the drawable the icon was set from.
        assertEquals(R.drawable.icon_chat_file_1, shadowOf(bubble.findViewById<ImageView>(R.id.iv_file_type).drawable).createdFromResId)
        ImSession.shot(screen, "im-chat-csv-file")

        // Tapping the bubble starts the preview, which is built from that intent.
        bubble.findViewById<View>(R.id.message_item_content).performClick()
        val preview = Robolectric.buildActivity(FilePreviewActivity::class.java, ImSession.started(screen)).setup().also { opened += it }.get()
        assertEquals("L", preview.findViewById<TextView>(R.id.tv_file_text).text.toString())
        assertEquals(R.drawable.icon_chat_file_1, shadowOf(preview.findViewById<ImageView>(R.id.iv_file_type_icon).drawable).createdFromResId)
        ImSession.shot(preview, "im-file-preview-csv")
    }

    /** The chat screen with the friend, opened from the friend's message. */
    private fun openChat(): P2PMessageActivity {
        // The friend's message arrives first, so the chat opens on an existing session with a row
        // to show.
        NimCore.get().receive(
            MessageBuilder.createCustomMessage(friend.id, SessionTypeEnum.P2P, "Where are you?",
                CustomMessageParser().parse(CustomMessageParser.packData(false, "Where are you?"))).also { it.fromAccount = friend.id }
        )
        // The one-to-one chat with the friend, built from its intent and closed after the test.
        return Robolectric.buildActivity(
            P2PMessageActivity::class.java, P2PMessageActivity.intent(RuntimeEnvironment.getApplication(), friend.id, null, null, false)
        ).setup().also { opened += it }.get()
    }

    /**
     * Checks the adapter's data rather than drawn rows, so a message that is not laid out still
     * counts as shown.
     */
    private fun shown(screen: Activity, msg: IMMessage): Boolean =
        (screen.findViewById<RecyclerView>(R.id.messageListView).adapter as BaseQuickAdapter<*, *>).data.any { (it as IMMessage).uuid == msg.uuid }

    @Test
    fun historyClearedFromTheSettingsLeavesTheOpenChat() {
        val chat = openChat()
        // A live reference to the adapter's data list, read again after the clear.
        val rows = (chat.findViewById<RecyclerView>(R.id.messageListView).adapter as BaseQuickAdapter<*, *>).data
        ImSession.await("the friend's message shown") { true.takeIf { rows.isNotEmpty() } }
        // The settings icon starts the settings screen, which is built from that intent.
        chat.findViewById<View>(R.id.iv_chat_setting).performClick()
        val settings = Robolectric.buildActivity(P2PChatSettingActivity::class.java, ImSession.started(chat)).setup().also { opened += it }.get()
        settings.findViewById<View>(R.id.tv_clear_chat).performClick()
        ImSession.idle()
        // The clear row opens a bottom sheet fragment, which is found after an idle.
        val sheet = settings.supportFragmentManager.fragments.filterIsInstance<BottomSelectDialog>().single()
        // The sheet's second row is "Clear".
        sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view).apply { measure(0, 0); layout(0, 0, 1080, 600) }
            .findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_item_select).performClick()
        // Back is pressed on settings, and the open chat's list is then checked to be empty.
        settings.findViewById<View>(R.id.iv_back).performClick()
        ImSession.idle()
        assertTrue(settings.isFinishing)
        // The same list the chat showed at the start is now empty.
        assertTrue(rows.isEmpty())
    }

    @Test
    fun aBusinessCardPickedFromTheContactsIsPutInTheChat() {
        val list = MessageList()
        // The action is given a Container whose list is MessageList.
        val action = NameCardAction().apply { setContainer(chatWith(list)) }
        // The picked friend carries the nickname, picture and user id the card must repeat; the
        // other fields are left empty.
        val picked = FriendsModel(
            "f-1", ContactUserModel("u-card", "u-card", "Lee", null, "pic-9", null, null, false, null, null, null, null, null),
            null, false
        )
        // The pick is delivered as the contact picker's result, with the friend model under
        // result_data.
        action.onActivityResult(9, Activity.RESULT_OK, Intent().putExtra("result_data", picked))

        // The action both stores the card and adds it to the list, exactly once.
        val msg = list.shown.single()
        assertEquals(friend.id, msg.sessionId)
        val card = CustomMessageParser().parse(stored(msg).attachment.toJson(true)) as BusinessCardAttachment
        // The stored card, parsed back, carries the picked nickname, picture and user id.
        assertEquals(listOf("Lee", "pic-9", "u-card"), listOf(card.nickName, card.profilePic, card.id))
    }

    @Test
    fun aReplyQuotesTheReceivedText() {
        // The quoted message is a custom text from the friend, received so it exists in storage.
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
        // onClick builds the reply from the message and content set above.
        action.onClick()

        val msg = list.shown.single()
        assertEquals(friend.id, msg.sessionId)
        val reply = CustomMessageParser().parse(stored(msg).attachment.toJson(true)) as ReplyMessageAttachment
        assertEquals("Noon works", reply.content)
        assertEquals("See you at noon", reply.replyContent)
        // The reply keeps the quoted message's uuid and its sender.
        assertEquals(quoted.uuid, reply.replyMsdId)
        assertEquals(friend.id, reply.replyUserId)
        // Replying leaves the quoted message in storage.
        assertFalse(msgService.queryMessageListByUuidBlock(listOf(quoted.uuid)).isEmpty())
    }

    @Test
    fun aReplyToAPlainTextQuotesThatText() {
        // Like the test above, but the quoted message is a plain text message rather than a custom
        // one.
        val quoted = MessageBuilder.createTextMessage(friend.id, SessionTypeEnum.P2P, "See you at noon")
        quoted.fromAccount = friend.id
        NimCore.get().receive(quoted)

        val list = MessageList()
        ReplyAction().apply {
            setContainer(chatWith(list))
            setMessage(quoted)
            setContent("Noon works")
        }.onClick()

        val reply = CustomMessageParser().parse(stored(list.shown.single()).attachment.toJson(true)) as ReplyMessageAttachment
        assertEquals("Noon works", reply.content)
        assertEquals("See you at noon", reply.replyContent)
    }

    @Test
    fun aPictureFromTheAlbumGoesOutWithItsFileSize() {
        // An 80x60 PNG written to the cache, whose length is the file size the image message must
        // carry.
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "size.png").apply {
            outputStream().use { Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val list = MessageList()
        // sendImage is called with the file's path and its 80x60 size.
        PickMediaAction().apply { setContainer(chatWith(list)) }.sendImage(picture.path, 80, 60, false, false)

        val image = CustomMessageParser().parse(stored(list.shown.single()).attachment.toJson(true)) as ImageAttachment
        // The attachment's fileSize must equal the file's length in bytes.
        assertEquals(picture.length().toDouble(), image.fileSize, 0.0)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFileIsForwardedFromItsMenuBesideRecordAndCardBubbles() {
        ImSession.syncContacts()
        // Three custom bubbles arrive from the friend: a chat record, a business card and a file,
        // each encoded as on the wire.
        for ((digest, data) in listOf(
            "[Chat Records]" to CustomMessageParser.packCombineForwardData("merge-1", listOf("Kim: Lunch?", "Jo: Sure")),
            "[Business Card]" to CustomMessageParser.packNameCard("Lee", "", "u-card"),
            "[File]" to CustomMessageParser.packFileData("pdf", "file-1", "Notes.pdf", 2048.0),
        )) {
            NimCore.get().receive(MessageBuilder.createCustomMessage(friend.id, SessionTypeEnum.P2P, digest,
                CustomMessageParser().parse(CustomMessageParser.encodeMessage(data))).also { it.fromAccount = friend.id })
        }
        // The chat opens after the arrivals and a text is sent from it.
        val screen = openChat()
        screen.findViewById<EditText>(R.id.editTextMessage).setText("On my way")
        screen.findViewById<View>(R.id.buttonSendMessage).performClick()
        ImSession.await("my text sent") {
            msgService.queryLastMessage(friend.id, SessionTypeEnum.P2P)?.takeIf { it.fromAccount == me.id && it.status == MsgStatusEnum.read }
        }
        // Shot after the send, so the picture shows the three bubbles and the sent text.
        ImSession.shot(screen, "im-chat-bubbles")

        val list = screen.findViewById<RecyclerView>(R.id.messageListView).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        // The file's row is found by its file name in the adapter's data.
        val at = (list.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { ((it as IMMessage).attachment as? CustomFileAttachment)?.fileName == "Notes.pdf" }
        list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(R.id.message_item_content).performLongClick()
        ImSession.idle()
        // The long-press menu's items are bound by hand and the one whose label reads Forward is
        // tapped.
        val menu = (NimUIKitImpl.getSessionListener() as CustomSessionEventListener).popView!!.findViewById<RecyclerView>(R.id.recycler_view)
        (0 until menu.adapter!!.itemCount).map { i -> menu.adapter!!.createViewHolder(menu, 0).also { menu.adapter!!.bindViewHolder(it, i) } }
            .single { it.itemView.findViewById<TextView>(R.id.tv_action).text.toString() == "Forward" }.itemView.performClick()

        // The share list's recent chats; the friend's chat takes the tap.
        val share = Robolectric.buildActivity(ShareListActivity::class.java, ImSession.started(screen)).setup().get()
        // The forward target is the share list's row at position 1; the wait needs more than one
        // row before it lays out and returns that holder.
        val chats = share.findViewById<RecyclerView>(R.id.recycler_view)
        ImSession.await("the chats listed") {
            chats.adapter?.takeIf { it.itemCount > 1 }?.let { chats.measure(0, 0); chats.layout(0, 0, 1080, 1920); chats.findViewHolderForAdapterPosition(1) }
        }.itemView.performClick()
        // The forward dialog is found in the share list's fragment manager under the tag "tag".
        val dialog = ImSession.await("the forward dialog") { share.supportFragmentManager.findFragmentByTag("tag") as ShareContentDialog? }
        ImSession.idle()
        // The dialog's preview must name the forwarded file.
        val preview = dialog.requireView().findViewById<FrameLayout>(R.id.fl_container).getChildAt(0)
        assertEquals("Notes.pdf", preview.findViewById<TextView>(R.id.tv_title).text.toString())
        dialog.requireView().findViewById<TextView>(R.id.tv_send).performClick()
        // Forwarding is confirmed by a message from this user carrying Notes.pdf among the chat's
        // latest 50 messages.
        ImSession.await("the file forwarded") {
            NimCore.get().queryBlock(MessageBuilder.createEmptyMessage(friend.id, SessionTypeEnum.P2P, 0), QueryDirectionEnum.QUERY_OLD, 50, true)
                .firstOrNull { it.fromAccount == me.id && (it.attachment as? CustomFileAttachment)?.fileName == "Notes.pdf" }
        }
    }
}
