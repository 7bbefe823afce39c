/*
 * Runs the app's real activities under Robolectric against the local room backend, steering them
 * by clicks and raw touch events. setUp prepares the app and grants the microphone and overlay
 * permissions. signIn or actAs picks the account that backend calls and the app's stored login
 * use, and two-device tests switch it before each device acts. Results are read by polling
 * activity maps (memberMap, speakerRequestMap), the newest dialog fragment, window views, the
 * started-activity queue, or the backend queried as another user. Each test destroys its activity
 * controllers in a finally block, so a failed await does not leave screens running into the next
 * test.
 */
package com.obrino.fennelin.room

import android.Manifest
import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.R
import com.obrino.fennelin.account.AppUnderTest
import com.obrino.fennelin.netmodule.model.newlogin.NewLoginResultModel
import com.obrino.fennelin.room.RoomTestBackend.User
import com.obrino.fennelin.room.RoomTestBackend.actAs
import com.obrino.fennelin.room.RoomTestBackend.await
import com.obrino.fennelin.room.ui.CreateRoomActivity
import com.obrino.fennelin.room.ui.RoomActivity
import fennelin.api.room.v1.AcceptSpeakerRequestFromWaitlistRequest
import fennelin.api.room.v1.CreateRoomRequest
import fennelin.api.common.paging.v1.PagingRequest
import fennelin.api.room.v1.GetRoomsRequest
import fennelin.api.room.v1.RoomType
import fennelin.api.room.v1.SubmitSpeakerRequestRequest
import fennelin.api.room.v1.GetMemberInfoRequest
import fennelin.api.room.v1.GetPublicRoomInfoRequest
import fennelin.api.room.v1.Role
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowActivityManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.android.controller.ActivityController
import android.app.ActivityManager
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.WindowManagerGlobal
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import com.netease.nim.uikit.business.session.attachment.CustomMessageParser
import com.netease.nimlib.local.NimCore
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.obrino.fennelin.MainActivity
import com.obrino.fennelin.discover.activity.profile.NewFriendDetailActivity
import com.obrino.fennelin.im.screen.ImSession
import com.obrino.fennelin.utils.floating.FloatWindowApplicationLifecycle
import com.obrino.fennelin.ui.circle.explore.ExploreTracer
import fennelin.api.room.v1.DestroyRoomRequest
import fennelin.api.room.v1.GetMyShareLinkRequest
import fennelin.api.room.v1.RoomServiceGrpc
import io.grpc.stub.ClientCalls
import java.time.Duration
import org.robolectric.annotation.GraphicsMode

/**
 * Voice rooms through their screens, as a signed-in moderator: the create screen makes the room
 * and opens it; the room screen lists its members; a raised hand is accepted in the applications
 * dialog, the speaker made a moderator in the member dialog (and a listener invited to speak
 * there accepts on her own screen), the room renamed in the settings
 * dialog and its link shared from the share page; a moderator leaves while another goes on, and
 * a moderator left alone ends the room; the moderator badge's dialog explains the role until
 * "Got it". A room's link tapped in a chat joins it as a listener, and a closed room's link in a
 * tapped push says so; a room's link in a tapped push opens the room once the floating window is
 * allowed; a member's "View profile" floats the room and opens their profile, and the
 * floating window brings the room back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoiceRoomScreensTest {

    /**
     * Runs before every test. The floating-window permission is on by default, and tests that need
     * it off clear it themselves.
     */
    @Before
    fun setUp() {
        AppUnderTest.prepare()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowSettings.setCanDrawOverlays(true)
    }

    /**
     * Sets both the backend's acting user and the login result the app reads from its key-value
     * cache. Only the user id and token come from the user passed in.
     */
    private fun signIn(user: User) {
        actAs(user)
        KVCacheManager.saveLoginResult(NewLoginResultModel("Alice", "", "Other", "", user.id, user.token))
    }

    /** A tap that the screens' double-click guard lets through. */
    private fun tap(view: View) {
        // Waits 550 ms after any earlier tap, so the guard does not drop this one as a repeat.
        Thread.sleep(550)
        view.performClick()
        RoomTestBackend.await("tap handled") { true }
    }

    /**
     * The lookup goes out with the credentials of by, so the role is as the backend reports it to
     * that user.
     */
    private fun role(of: User, by: User, roomId: String): Role = RoomTestBackend.rooms(by) {
        it.getMemberInfo(GetMemberInfoRequest.newBuilder().setRoomId(roomId).setTargetId(of.id).build())
    }.member.role

    /**
     * Only the most recently added dialog fragment is taken, and it is null until that fragment
     * has a view, so the await waits for the dialog to be built. An older dialog that is still
     * open would hide a newer one only if it were added later.
     */
    private fun dialog(activity: RoomActivity): View = await("dialog") {
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.view
    }

    /** Lays a list out on a phone-sized screen so that its rows exist. */
    private fun RecyclerView.laidOut(): RecyclerView = apply {
        // Without an exact measure and layout, the list has no child views and tile lookups would
        // find nothing.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /** A member's tile (the adapter tags its portrait with the user id). */
    private fun RecyclerView.tile(userId: String): View? =
        (0 until laidOut().childCount).map { getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.portrait_iv)?.tag == userId }

    /** The room screen from the intent that RoomActivity.start hands the app. */
    private fun open(intent: android.content.Intent) = Robolectric.buildActivity(RoomActivity::class.java, intent).setup()

    @Test
    fun aLongPressOnCreateMakesOneRoom() {
        val alice = RoomTestBackend.signUp()
        signIn(alice)
        val app = RuntimeEnvironment.getApplication()
        // The user id in the name keeps rooms made by other tests on the shared backend out of the
        // final count.
        val name = "Held lounge ${alice.id}"
        val create = Robolectric.buildActivity(CreateRoomActivity::class.java).setup().get()
        create.findViewById<EditText>(R.id.input_et).setText(name)
        Thread.sleep(550)
        // The finger rests on the button a moment before it lifts.
        val button = create.findViewById<TextView>(R.id.create_btn)
        val down = SystemClock.uptimeMillis()
        // The down and up events share one down time and are about 550 ms apart, so they form a
        // single held press, not two taps.
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        Thread.sleep(550)
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
        await("the room opened") { shadowOf(app).nextStartedActivity }
        // After the room screen starts, a second of sleep and a main-looper idle let any duplicate
        // create request finish before the rooms are counted.
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        val rooms = RoomTestBackend.rooms(alice) {
            // A page size of 1000 fetches the room list in one page, so a duplicate cannot hide on
            // a later page.
            it.getRooms(GetRoomsRequest.newBuilder().setPagingRequest(PagingRequest.newBuilder().setPageSize(1000)).build())
        }.roomsList
        // Exactly one room with this name means the held press created the room once.
        assertEquals(1, rooms.count { it.roomName == name })
    }

    @Test
    fun createEnterManageShareAndLeave() {
        val alice = RoomTestBackend.signUp()
        val bob = RoomTestBackend.signUp()
        val carol = RoomTestBackend.signUp()
        signIn(alice)
        val app = RuntimeEnvironment.getApplication()

        val create = Robolectric.buildActivity(CreateRoomActivity::class.java).setup().get()
        create.findViewById<EditText>(R.id.input_et).setText("Study lounge")
        Thread.sleep(550)
        val now = SystemClock.uptimeMillis()
        // Only a down event is sent. The test expects the create button to act on it alone and
        // start the room screen.
        create.findViewById<TextView>(R.id.create_btn).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        val toRoom = await("the room opened") { shadowOf(app).nextStartedActivity }
        assertEquals(RoomActivity::class.java.name, toRoom.component!!.className)
        // The new room's id is read from the intent the create screen started, not from the
        // backend.
        val roomId = toRoom.getStringExtra(RoomActivity.ROOM_ID)!!

        val controller = open(toRoom)
        val room = controller.get()
        try {
            // memberMap keeps the role as an int, so it is compared with the enum's number.
            await("alice in the room as moderator") { room.memberMap[alice.id]?.takeIf { it.role == Role.ROLE_MODERATOR.number } }
            await("room name") { room.findViewById<TextView>(R.id.room_name_tv).text.toString().takeIf { it == "Study lounge" } }

            // Bob and Carol come in; Bob raises his hand on his own device.
            RoomTestBackend.joinRoom(bob, roomId)
            RoomTestBackend.joinRoom(carol, roomId)
            val list = room.findViewById<RecyclerView>(R.id.room_list)
            // The let returns non-null only when both tiles are present, so the await covers both
            // joiners.
            await("members listed") { list.tile(bob.id)?.let { list.tile(carol.id) } }
            // The application is sent by the backend as Bob. The moderator's screen learns of it
            // only through the room's own updates.
            RoomTestBackend.rooms(bob) { it.submitSpeakerRequest(SubmitSpeakerRequestRequest.newBuilder().setRoomId(roomId).build()) }
            await("bob's application") { room.speakerRequestMap[bob.id] }
            await("the moderator sees the count") { room.findViewById<TextView>(R.id.rising_count_tv).takeIf { it.visibility == View.VISIBLE && it.text.toString() == "1" } }

            // Applications dialog: Bob is made a speaker.
            tap(room.findViewById(R.id.apply_btn))
            // The dialog's list is laid out by hand so that its first row exists.
            val applications = dialog(room).findViewById<RecyclerView>(R.id.recycler).laidOut()
            // The request time arrives in nanoseconds and is dated now (not in January 1970).
            assertTrue(room.speakerRequestMap[bob.id]!!.requestTime > 1_600_000_000_000L)
            assertEquals("Just now", applications.getChildAt(0).findViewById<TextView>(R.id.time_tv).text.toString())
            // Bob's request is the only one, so the first row is his.
            tap(applications.getChildAt(0).findViewById(R.id.agree_btn))
            await("bob speaking") { role(bob, alice, roomId).takeIf { it == Role.ROLE_SPEAKER } }
            (room.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()).dismissAllowingStateLoss()
            await("bob a speaker on screen") { room.memberMap[bob.id]?.takeIf { it.role == Role.ROLE_SPEAKER.number } }

            // Member dialog: Bob is made a moderator.
            tap(await("bob's tile") { list.tile(bob.id) })
            // The member dialog opened by the tile tap is now the newest dialog, so dialog() finds
            // its moderator button.
            tap(dialog(room).findViewById(R.id.set_moderator_btn))
            await("bob moderating") { role(bob, alice, roomId).takeIf { it == Role.ROLE_MODERATOR } }

            // Settings dialog: the room is renamed.
            tap(room.findViewById(R.id.setting_layout))
            dialog(room).findViewById<EditText>(R.id.topic_et).setText("Quiet study")
            // Both lookups return the same settings dialog, because it stays the newest fragment
            // until it closes.
            tap(dialog(room).findViewById(R.id.done_tv))
            await("renamed") {
                RoomTestBackend.rooms(alice) { it.getPublicRoomInfo(GetPublicRoomInfoRequest.newBuilder().setRoomId(roomId).build()) }
                    .room.roomName.takeIf { it == "Quiet study" }
            }

            // Share page: the room's link.
            tap(room.findViewById(R.id.share_btn))
            val link = await("link shown") {
                // The share page is the fragment tagged "rf". ifEmpty keeps the await polling
                // until the link text is filled in.
                room.supportFragmentManager.findFragmentByTag("rf")?.view?.findViewById<TextView>(R.id.link_tv)?.text?.toString()?.ifEmpty { null }
            }
            assertTrue(link, link.startsWith("https://fennelin.us/invitation/2"))
            tap(room.supportFragmentManager.findFragmentByTag("rf")!!.requireView().findViewById(R.id.ll_share_more))
            // The share-more action starts a chooser whose target intent is carried in
            // EXTRA_INTENT, and the shared text must end with the link shown.
            val shared = shadowOf(room).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
            assertTrue(shared.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.endsWith(link))
            // The share page is closed first, so the leave button sits on the room screen and not
            // under the page.
            room.closeFragment()

            // With Bob moderating too, Alice leaves at once and the room goes on without her.
            tap(room.findViewById(R.id.leave_btn))
            await("left the room") { room.isFinishing.takeIf { it } }
            // Two members remain, Bob and Carol. Because Bob also moderates, Alice's leaving does
            // not end the room.
            assertEquals(2L, RoomTestBackend.rooms(bob) {
                it.getPublicRoomInfo(GetPublicRoomInfoRequest.newBuilder().setRoomId(roomId).build())
            }.room.memberCount)
        } finally {
            // Torn down even when an await fails, so this room screen does not outlive the test.
            controller.pause().stop().destroy()
        }
    }

    /** [user] signed in as after the login screen, with the main screen open under the others. */
    private fun mainScreenOf(user: ImSession.User): ActivityController<MainActivity> {
        // The session starts, the tracer initializes and the user signs in before MainActivity is
        // built, so the main screen opens with a signed-in user.
        ImSession.start()
        // As App.onCreate does for the circle tab's explore page.
        ExploreTracer.init()
        ImSession.signIn(user)
        return Robolectric.buildActivity(MainActivity::class.java, Intent()).setup()
    }

    private fun startedOf(type: Class<*>): Intent = await("${type.simpleName} started") {
        // Pulls started intents off the queue until one matches the class. Non-matching ones are
        // used up along the way, and an empty queue yields null, so await tries again.
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun roomLinkTappedInAChat_joinsAsListener_andAClosedRoomsLinkInAPushSaysItEnded() {
        // The floating window is off, so tapping the link must first ask for it.
        ShadowSettings.setCanDrawOverlays(false)
        val bob = ImSession.signUp("Bob")
        val avery = ImSession.signUp("Avery")
        // The two users are made friends before the chat between them opens.
        ImSession.befriend(bob, avery)
        val main = mainScreenOf(avery)
        // The chat account's token and id are wrapped as a backend User, so the room belongs to
        // the same account that sends the link.
        val owner = User(bob.token, bob.id)
        val roomId = RoomTestBackend.createRoom(owner, "Book club")
        val link = RoomTestBackend.rooms(owner) { it.getMyShareLink(GetMyShareLinkRequest.newBuilder().setRoomId(roomId).build()) }.link
        // Bob pastes his room's link into their chat; Avery taps it there.
        NimCore.get().receive(MessageBuilder.createCustomMessage(bob.id, SessionTypeEnum.P2P, link,
            CustomMessageParser().parse(CustomMessageParser.packData(false, "Join us: $link"))).also { it.fromAccount = bob.id })
        // The chat screen opens with Bob as the other party, so Bob's message is in its list.
        val chat = Robolectric.buildActivity(P2PMessageActivity::class.java,
            P2PMessageActivity.intent(RuntimeEnvironment.getApplication(), bob.id, null, null, false)).setup()
        try {
            val list = chat.get().findViewById<RecyclerView>(R.id.messageListView)
            val text = await("the link shown") {
                (0 until list.laidOut().childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_text) }.firstOrNull { it.text.contains(link) }
            }
            ImSession.shot(chat.get(), "room-link-in-chat")
            (text.text as Spanned).getSpans(0, text.length(), ClickableSpan::class.java).single().onClick(text)
            // The floating window is off: the chat in front asks for it, and hands the settings' answer on.
            val ask = await("asked over the chat") {
                (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing && it.windowContext == chat.get() }
            }
            ask.getActionButton(WhichButton.POSITIVE).performClick()
            val toSettings = shadowOf(chat.get()).nextStartedActivityForResult
            ShadowSettings.setCanDrawOverlays(true)
            // Overlays are switched on before the settings result comes back with RESULT_OK, so
            // the chat's handling of that result can go on to open the room.
            shadowOf(chat.get()).receiveResult(toSettings.intent, android.app.Activity.RESULT_OK, null)
            val toRoom = startedOf(RoomActivity::class.java)
            assertEquals(roomId, toRoom.getStringExtra(RoomActivity.ROOM_ID))
            // The extra defaults to true here, so a false result shows the intent set it
            // explicitly to false.
            assertEquals(false, toRoom.getBooleanExtra(RoomActivity.IS_HOST, true))
            // The role is read as the owner, which confirms the tap really joined the room as
            // audience.
            assertEquals(Role.ROLE_AUDIENCE, role(User(avery.token, avery.id), owner, roomId))

            // Bob ends the room; the link in a tapped LINK push tells Avery so.
            RoomTestBackend.rooms(owner) {
                // The destroy call goes out through the stub's own channel and call options, so it
                // runs under the owner's credentials.
                ClientCalls.blockingUnaryCall(it.channel, RoomServiceGrpc.getDestroyRoomMethod(), it.callOptions, DestroyRoomRequest.newBuilder().setRoomId(roomId).build())
            }
            // A new intent to the running main screen with type "link" and the link's last path
            // segment stands for the tapped push.
            main.newIntent(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("type", "link").putExtra("link", link.substringAfterLast('/')))
            // The toast shows in a window of its own (the app may draw over others).
            await("told the room ended") { WindowManagerGlobal.getInstance().windowViews.flatMap { texts(it) }.takeIf { "The lounge has ended" in it } }
        } finally {
            chat.pause().stop().destroy()
            main.pause().stop().destroy()
        }
    }

    @Test
    fun roomLinkInAPush_opensTheRoomOnceTheFloatingWindowIsAllowed() {
        // Overlays start off, so the push has to go through the permission dialog.
        ShadowSettings.setCanDrawOverlays(false)
        val bob = ImSession.signUp("Bob")
        val avery = ImSession.signUp("Avery")
        val main = mainScreenOf(avery)
        val owner = User(bob.token, bob.id)
        val roomId = RoomTestBackend.createRoom(owner, "Chess club")
        val link = RoomTestBackend.rooms(owner) { it.getMyShareLink(GetMyShareLinkRequest.newBuilder().setRoomId(roomId).build()) }.link
        try {
            // A tapped LINK push; the app asks for the floating window, and the user goes to allow it.
            main.newIntent(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("type", "link").putExtra("link", link.substringAfterLast('/')))
            val ask = await("asked for the floating window") {
                (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing && main.get().getString(R.string.floating_disable) in texts(it.view) }
            }
            ask.getActionButton(WhichButton.POSITIVE).performClick()
            val toSettings = shadowOf(main.get()).nextStartedActivityForResult
            // The positive button leads to the system screen for drawing over other apps.
            assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, toSettings.intent.action)
            // Allowed there, the user comes back: the room opens.
            ShadowSettings.setCanDrawOverlays(true)
            // The result arrives with overlays now allowed, and that is what lets the room screen
            // start.
            shadowOf(main.get()).receiveResult(toSettings.intent, android.app.Activity.RESULT_OK, null)
            assertEquals(roomId, startedOf(RoomActivity::class.java).getStringExtra(RoomActivity.ROOM_ID))
        } finally {
            main.pause().stop().destroy()
        }
    }

    @Test
    @Config(shadows = [TasksToFront::class])
    fun viewProfile_floatsTheRoomAndOpensTheProfile_andTheWindowBringsTheRoomBack() {
        val alice = ImSession.signUp("Alice")
        val bob = ImSession.signUp("Bob")
        val main = mainScreenOf(alice)
        val owner = User(alice.token, alice.id)
        val created = RoomTestBackend.rooms(owner) {
            // The room is created directly, because RoomActivity.start needs the room id, the
            // numeric room id, the signature and the private map key from the reply.
            it.createRoom(CreateRoomRequest.newBuilder().setName("Poetry").setType(RoomType.ROOM_TYPE_PUBLIC).build())
        }
        RoomTestBackend.joinRoom(User(bob.token, bob.id), created.roomId)
        // start only queues an intent on the application; startedOf takes it off the queue and
        // open builds the screen from it.
        RoomActivity.start(false, RuntimeEnvironment.getApplication(), true, created.roomId, created.trtcRoomId.toInt(), created.sig, created.privateMapKey)
        val controller = open(startedOf(RoomActivity::class.java))
        try {
            val room = controller.get()
            val list = room.findViewById<RecyclerView>(R.id.room_list)
            tap(await("bob's tile") { list.tile(bob.id) })
            val viewButton = dialog(room).findViewById<View>(R.id.view_btn)
            // The button's only text is the label the test expects.
            assertEquals(listOf("View profile"), texts(viewButton))
            tap(viewButton)
            // The room floats; once its window is up, Bob's profile opens.
            assertTrue(shadowOf(room).isTaskMovedToBack)
            // A second of main-looper time passes, and only then is the profile screen's start
            // looked for.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The profile screen receives the member's id in the "app_data" extra.
            assertEquals(bob.id, startedOf(NewFriendDetailActivity::class.java).getStringExtra("app_data"))

            // A tap on the floating window brings the room's task to the front.
            FloatWindowApplicationLifecycle.appInBack = false
            // The floating portrait is looked up across all window roots, since it is not inside
            // the room screen.
            val portrait = WindowManagerGlobal.getInstance().windowViews.firstNotNullOf { it.findViewById<View>(R.id.floating_portrait) }
            Thread.sleep(550)
            val now = SystemClock.uptimeMillis()
            // Down and up share one timestamp, so they make a quick tap and not a press.
            portrait.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            portrait.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
            // Exactly one request to bring a task to the front, and it is for the room's task.
            assertEquals(listOf(room.taskId), TasksToFront.moved)
        } finally {
            controller.pause().stop().destroy()
            main.pause().stop().destroy()
        }
    }

    /** The tasks that the app asks the system to bring to the front. */
    @Implements(ActivityManager::class)
    class TasksToFront : ShadowActivityManager() {
        /**
         * Replaces the system call, so the test sees which task ids the app asked to bring
         * forward.
         */
        @Implementation
        protected fun moveTaskToFront(taskId: Int, flags: Int) {
            moved += taskId
        }

        companion object {
            /**
             * Kept in the companion, so the ids stay readable from the test whichever shadow
             * instance recorded them.
             */
            val moved = mutableListOf<Int>()
        }
    }

    /**
     * Walks the view tree depth first and collects the text of every TextView. Any other leaf view
     * adds nothing.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun moderatorBadge_explainsTheModerator_untilGotIt() {
        val alice = RoomTestBackend.signUp()
        val bob = RoomTestBackend.signUp()
        signIn(alice)
        val created = RoomTestBackend.rooms(alice) {
            it.createRoom(CreateRoomRequest.newBuilder().setName("Reading").setType(RoomType.ROOM_TYPE_PUBLIC).build())
        }
        RoomTestBackend.joinRoom(bob, created.roomId)
        val app = RuntimeEnvironment.getApplication()
        RoomActivity.start(false, app, true, created.roomId, created.trtcRoomId.toInt(), created.sig, created.privateMapKey)
        val controller = open(shadowOf(app).nextStartedActivity)
        try {
            val room = controller.get()
            val list = room.findViewById<RecyclerView>(R.id.room_list)
            // The tap goes to the moderator badge inside the creator's own tile, not to the tile
            // itself.
            tap(await("alice's tile") { list.tile(alice.id) }.findViewById(R.id.moderator_layout))
            val shown = dialog(room)
            val texts = mutableListOf<String>()
            // Collects the same texts as texts() above, into a local list.
            fun collect(v: View) {
                if (v is TextView) texts += v.text.toString()
                if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
            }
            collect(shown)
            // The collected texts are the assertion message, so a failure shows what the dialog
            // actually displayed.
            assertTrue(texts.toString(), texts.contains(room.getString(R.string.room_moderator_content)))
            assertEquals("Got it", shown.findViewById<TextView>(R.id.got_it_tv).text.toString())
            tap(shown.findViewById(R.id.got_it_tv))
            // takeIf maps false to null, so the await ends only when no dialog fragment is left.
            await("the dialog closed") { room.supportFragmentManager.fragments.none { it is DialogFragment }.takeIf { it } }
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun newSpeakersFirstUnmuteIsTaken() {
        val bob = RoomTestBackend.signUp()
        val avery = RoomTestBackend.signUp()
        val roomId = RoomTestBackend.createRoom(bob, "Poetry")
        // Joining returns the ids and keys that Avery's room screen needs to start.
        val joined = RoomTestBackend.joinRoom(avery, roomId)
        // Avery applies and Bob accepts through the backend, so she is already a speaker when her
        // screen opens.
        RoomTestBackend.rooms(avery) { it.submitSpeakerRequest(SubmitSpeakerRequestRequest.newBuilder().setRoomId(roomId).build()) }
        RoomTestBackend.rooms(bob) {
            it.acceptSpeakerRequestFromWaitlist(AcceptSpeakerRequestFromWaitlistRequest.newBuilder().setRoomId(roomId).setTargetId(avery.id).build())
        }
        // Avery signs in after the backend setup and before her screen opens, so the screen runs
        // as her.
        signIn(avery)
        val app = RuntimeEnvironment.getApplication()
        RoomActivity.start(false, app, false, roomId, joined.trtcRoomId.toInt(), joined.sig, joined.privateMapKey)
        val controller = open(shadowOf(app).nextStartedActivity)
        try {
            val room = controller.get()
            // The await waits until her own entry shows both the speaker role and muted.
            await("avery a muted speaker") { room.memberMap[avery.id]?.takeIf { it.role == Role.ROLE_SPEAKER.number && it.mute } }
            tap(room.findViewById(R.id.mute_btn))
            // The mute state is read from the backend as Bob after exactly one tap.
            await("unmuted at the first tap") {
                RoomTestBackend.rooms(bob) { it.getMemberInfo(GetMemberInfoRequest.newBuilder().setRoomId(roomId).setTargetId(avery.id).build()) }
                    .member.takeIf { !it.mute }
            }
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun moderatorsInvitationToSpeak_reachesTheListener_whoAcceptsAndSpeaks() {
        val bob = RoomTestBackend.signUp()
        val avery = RoomTestBackend.signUp()
        val created = RoomTestBackend.rooms(bob) {
            it.createRoom(CreateRoomRequest.newBuilder().setName("Poetry").setType(RoomType.ROOM_TYPE_PUBLIC).build())
        }
        val joined = RoomTestBackend.joinRoom(avery, created.roomId)
        val app = RuntimeEnvironment.getApplication()
        // Bob's room screen and Avery's, each on its own device: each runs as its user.
        RoomActivity.start(false, app, true, created.roomId, created.trtcRoomId.toInt(), created.sig, created.privateMapKey)
        // Each intent is taken off the queue right after its start call, so the two screens'
        // intents cannot get mixed up.
        val bobsIntent = shadowOf(app).nextStartedActivity
        RoomActivity.start(false, app, false, created.roomId, joined.trtcRoomId.toInt(), joined.sig, joined.privateMapKey)
        val averysIntent = shadowOf(app).nextStartedActivity
        // Each user signs in just before that user's screen opens, so each screen holds its own
        // user's login.
        signIn(bob)
        val bobs = open(bobsIntent)
        val list = bobs.get().findViewById<RecyclerView>(R.id.room_list)
        // Avery's tile is captured on Bob's screen before the sign-in switches to Avery.
        val averysTile = await("avery's tile on bob's screen") { list.tile(avery.id) }
        signIn(avery)
        val averys = open(averysIntent)
        try {
            await("avery listening") { averys.get().memberMap[avery.id]?.takeIf { it.role == Role.ROLE_AUDIENCE.number } }
            // A listener's buttons stand together: no count row among them.
            assertEquals(View.GONE, averys.get().findViewById<View>(R.id.rising_count_tv).visibility)

            // Bob opens Avery's tile and invites her to speak.
            actAs(bob)
            tap(averysTile)
            tap(dialog(bobs.get()).findViewById(R.id.set_speaker_btn))

            // Avery is asked on her screen, and accepts.
            val ask = await("avery invited") {
                (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.windowContext === averys.get() && it.isShowing && texts(it.view).any { t -> "invited you to join as a speaker" in t } }
            }
            // Avery's acceptance must reach the backend under her own account.
            actAs(avery)
            ask.getActionButton(WhichButton.POSITIVE).performClick()
            // The role is confirmed on the backend first, then on each screen.
            await("avery speaking") { role(avery, bob, created.roomId).takeIf { it == Role.ROLE_SPEAKER } }
            await("a speaker on avery's screen") { averys.get().memberMap[avery.id]?.takeIf { it.role == Role.ROLE_SPEAKER.number } }
            await("a speaker on bob's screen") { bobs.get().memberMap[avery.id]?.takeIf { it.role == Role.ROLE_SPEAKER.number } }
            // The invitation was Avery's alone.
            assertTrue(ShadowDialog.getShownDialogs().none { d ->
                d is MaterialDialog && d.windowContext === bobs.get() && texts(d.view).any { "invited you" in it }
            })
        } finally {
            averys.pause().stop().destroy()
            bobs.pause().stop().destroy()
        }
    }

    @Test
    fun moderatorLeftAloneEndsTheRoom() {
        val alice = RoomTestBackend.signUp()
        signIn(alice)
        val created = RoomTestBackend.rooms(alice) {
            it.createRoom(CreateRoomRequest.newBuilder().setName("Late night").setType(RoomType.ROOM_TYPE_PUBLIC).build())
        }
        val app = RuntimeEnvironment.getApplication()
        RoomActivity.start(false, app, true, created.roomId, created.trtcRoomId.toInt(), created.sig, created.privateMapKey)
        val controller = open(shadowOf(app).nextStartedActivity)
        try {
            // Alone in the room, the moderator is asked to close it.
            val ask = await("asked to close") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing } }
            ask.getActionButton(WhichButton.POSITIVE).performClick()
            await("room ended") { controller.get().isFinishing.takeIf { it } }
            // The ended room must be missing from the backend's room list.
            assertTrue(RoomTestBackend.rooms(alice) { it.getRooms(GetRoomsRequest.getDefaultInstance()) }
                .roomsList.none { it.roomId == created.roomId })
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
