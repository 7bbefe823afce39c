/*
 * Drives the app's call screens under Robolectric against the local backend, then checks what the
 * screens show and what the backend records. setUp runs before each test: it starts the IM
 * session, grants the call permissions and allows overlays. Each screen is opened through open,
 * which records its controller in opened so that tearDown can destroy the screens newest first and
 * reset the floating-window statics and the shared calling instance. Robolectric only records the
 * screens the app starts, so startedOf takes the matching intent and the test opens that screen
 * itself. Backend state is read or changed as a chosen user through RoomTestBackend.calls. Every
 * wait goes through await, which idles the main looper and polls every 20 ms until the lambda
 * gives a non-null value, failing after 60 seconds.
 */
package com.obrino.fennelin.room

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennelin.sdk.utils.KVCacheManager
import androidx.fragment.app.FragmentActivity
import com.netease.nim.uikit.business.session.module.Container
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nimlib.local.NimCore
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nim.uikit.business.session.module.ModuleProxy
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.obrino.fennelin.App
import com.obrino.fennelin.MainActivity
import com.obrino.fennelin.im.session.actions.VideoCallAction
import com.obrino.fennelin.R
import com.obrino.fennelin.dialog.MeetingMemberEditDialog
import com.obrino.fennelin.dialog.SelectDeclineDialog
import com.obrino.fennelin.dialog.SelectVideoCallDialog
import com.obrino.fennelin.im.screen.ImSession
import com.obrino.fennelin.localmodel.TrtcUserInfoBean
import com.obrino.fennelin.netmodule.NetConstants
import com.obrino.fennelin.netmodule.model.newlogin.NewLoginResultModel
import com.obrino.fennelin.room.RoomTestBackend.await
import com.obrino.fennelin.ui.activity.trtc.JoinMeetingActivity
import com.obrino.fennelin.ui.activity.trtc.MoreMemberActivity
import com.obrino.fennelin.ui.activity.trtc.TrtcViewActivity
import com.obrino.fennelin.ui.activity.trtc.TrtcViewRoomActivity
import com.obrino.fennelin.ui.activity.trtc.floating.FloatingWindowHelper
import com.obrino.fennelin.ui.activity.trtc.participant.ParticipantActivity
import com.obrino.fennelin.ui.activity.trtc.selector.SelectMemberActivity
import fennelin.api.chat.v1.CreateGroupChatRequest
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import com.tencent.liteav.trtccalling.model.impl.MyTRTCCallingImpl
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import fennelin.api.call.v1.CallOrigin
import fennelin.api.call.v1.CreateCallRequest
import fennelin.api.call.v1.DialType
import fennelin.api.call.v1.DissolveRoomRequest
import fennelin.api.call.v1.InviteRequest
import fennelin.api.call.v1.JoinRequest
import fennelin.api.call.v1.Member
import fennelin.api.call.v1.OpenQueryRequest
import fennelin.api.call.v1.QueryRequest
import fennelin.api.call.v1.RoomDetail
import fennelin.api.call.v1.RoomMemberDetail.MemberStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import java.io.File
import org.robolectric.shadows.ShadowSettings

/**
 * Calls through their screens: a video call started with a chat's call button rings the friend
 * and shrinks into the floating window; an incoming call is answered on the ringing screen and
 * another declined; a meeting named on the naming screen is found by its id on the join screen,
 * joined, and its participants listed; the host removes a participant through the participants
 * screen's edit dialog; an invitation arriving as a custom notification rings on the main screen;
 * a team chat's call button picks members and starts the group call, which shrinks to a window.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallScreensTest {

    /**
     * A getter rather than a stored value, so each use reads the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every controller that open builds is added here before setup runs, so a screen whose setup
     * throws is still torn down.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        // Started before anything else, because the sign-ups, chats and screens below depend on
        // the IM session.
        ImSession.start()
        // Granted up front so the call screens don't stop at a permission prompt that a test can't
        // answer.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The floating window checks rely on overlay drawing being allowed: attach2Window is
        // asserted true after the shrink buttons.
        ShadowSettings.setCanDrawOverlays(true)
        // Cleared each time because App.instance outlives a single test, so a calling flag left
        // set by an earlier test would carry over.
        App.instance.setIsCalling(false)
    }

    @After
    fun tearDown() {
        // Reversed so the newest screen goes first. runCatching keeps one failing teardown, for
        // example of a screen the test already finished, from skipping the rest.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // These statics would otherwise carry one test's floating window into the next test's
        // asserts.
        FloatingWindowHelper.attach2Window = false
        FloatingWindowHelper.taskId = 0
        // Drops the shared calling instance so the next test builds a fresh one.
        MyTRTCCallingImpl.destroySharedInstance()
    }

    /** The chat's message list, as the call button sees it. */
    private class ChatList : ModuleProxy {
        /**
         * Reports every send as successful without storing anything; the call button only needs a
         * container to hold.
         */
        override fun sendMessage(msg: IMMessage): Boolean = true
        override fun addLocalMessage(msg: IMMessage) {}
        override fun onInputPanelExpand() {}
        override fun shouldCollapseInputPanel() {}
        override fun isLongClickEnabled(): Boolean = true
        override fun isDrawerOpen(): Boolean = false
        override fun onItemFooterClick(message: IMMessage) {}
    }

    /**
     * Copies the token and id, so backend calls are made under the same identity that ImSession
     * created.
     */
    private fun backendUser(u: ImSession.User) = RoomTestBackend.User(u.token, u.id)

    /** Signed in as [u] for the screens' calls (token and cached login), as the login screen leaves it. */
    private fun actAs(u: ImSession.User) {
        // The token the app sends with its requests; RoomTestBackend.actAs sets the same field.
        NetConstants.TOKEN = u.token
        // The cached login is filled positionally: nickname, an empty string, "Other", IM token,
        // user id and app token.
        KVCacheManager.saveLoginResult(NewLoginResultModel(u.nickname, "", "Other", u.imToken, u.id, u.token))
    }

    private fun <A : android.app.Activity> open(type: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    /** The next screen the app starts of the given type. */
    private fun startedOf(type: Class<*>): Intent = await("${type.simpleName} started") {
        // Pulls the started intents one by one until the queue is empty and keeps the first whose
        // component matches. Intents of other types are consumed and lost: if MainActivity and
        // then TrtcViewActivity were started, the MainActivity intent is dropped.
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
    }

    /** A sheet's words, top to bottom. */
    private fun words(sheet: View, vararg ids: Int) = ids.map { sheet.findViewById<TextView>(it).text.toString() }

    /** Draws [view] at a phone's width as target/screens/NAME.png. */
    private fun shot(view: View, name: String) {
        // The width is fixed at 1080 px; the height is measured up to 1920 px, and layout then
        // uses whatever height was measured.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
        // The height is at least 1 because Bitmap.createBitmap rejects a zero height, which an
        // empty view would measure to.
        val bitmap = Bitmap.createBitmap(1080, maxOf(1, view.measuredHeight), Bitmap.Config.ARGB_8888)
        // Painted light gray first so that the transparent parts of a sheet stand out in the
        // image.
        Canvas(bitmap).also { it.drawColor(Color.LTGRAY); view.draw(it) }
        // The fennelin.screens system property can redirect the images. The default path is
        // relative to the working directory.
        val screens = File(System.getProperty("fennelin.screens", "target/screens")).apply { mkdirs() }
        File(screens, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Queries the call as owner and returns its room detail; called again on every poll, so each
     * poll sees fresh state.
     */
    private fun call(owner: ImSession.User, callId: String): RoomDetail =
        RoomTestBackend.calls(backendUser(owner)) { it.query(QueryRequest.newBuilder().setCallId(callId).build()) }.roomDetail

    /**
     * Gives null when the user isn't in the member list, so takeIf inside await keeps polling
     * until the wanted status appears.
     */
    private fun status(owner: ImSession.User, callId: String, of: ImSession.User) =
        call(owner, callId).membersList.firstOrNull { it.memberId == of.id }?.status

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun videoCallFromAChatRingsTheFriendAndShrinksToAFloatingWindow() {
        val ava = ImSession.signUp("Ava")
        val ben = ImSession.signUp("Ben")
        ImSession.befriend(ava, ben)
        ImSession.signIn(ava)
        ImSession.syncContacts()

        // The chat hands its container to its call button (BaseMessageActivity.setupActions).
        val chat = open(FragmentActivity::class.java, Intent())
        // The friend's id is the P2P session id the button calls. ChatList only fills the
        // container's message-list slot.
        val action = VideoCallAction.getInstance().apply { setContainer(Container(chat, ben.id, SessionTypeEnum.P2P, ChatList())) }
        action.onClick()
        // Runs the looper so that the dialog's fragment transaction commits before it is looked up
        // under "tag".
        ImSession.idle()
        val sheet = (chat.supportFragmentManager.findFragmentByTag("tag") as SelectVideoCallDialog).requireView()
        // Reads the sheet's labels in the order of the ids passed, so this also checks that voice
        // comes before video.
        assertEquals(listOf("Voice call", "Video call", "Cancel"), words(sheet, R.id.tv_audio_call, R.id.tv_video_call, R.id.tv_cancel))
        shot(sheet, "call-sheet-video-or-voice")
        sheet.findViewById<View>(R.id.tv_video_call).performClick()

        // The sheet's click only records the intent; the screen runs only once it is opened here
        // with that intent.
        val screen = open(TrtcViewActivity::class.java, startedOf(TrtcViewActivity::class.java))
        // callId stays empty until the create reply arrives; ifEmpty turns it into null so await
        // keeps polling.
        val callId = await("the call created") { screen.callId.ifEmpty { null } }
        // DIALING is the status Ben's member row holds while he is being rung.
        await("ben rung") { status(ava, callId, ben)?.takeIf { it == MemberStatus.MEMBER_STATUS_DIALING } }
        assertEquals(DialType.DIAL_TYPE_VIDEO, call(ava, callId).type)

        // Shrinking attaches the floating window and records the task id of the screen it shrank
        // from.
        screen.findViewById<View>(R.id.iv_pack_up).performClick()
        ImSession.idle()
        assertTrue(FloatingWindowHelper.attach2Window)
        assertEquals(screen.taskId, FloatingWindowHelper.taskId)
    }

    @Test
    fun incomingCallIsAnsweredAndAnotherDeclined() {
        val ava = ImSession.signUp("Ava")
        val ben = ImSession.signUp("Ben")
        actAs(ben)
        val self = TrtcUserInfoBean(ben.id, "", ben.nickname)
        // Each call makes a new voice P2P call as Ava, invites Ben and returns its id, so the two
        // scenarios below use separate calls.
        fun ring(): String = RoomTestBackend.calls(backendUser(ava)) {
            val id = it.createCall(CreateCallRequest.newBuilder().setRoomName("test").setDialType(DialType.DIAL_TYPE_VOICE)
                .setCallOrigin(CallOrigin.CALL_ORIGIN_P2P).build()).callId
            it.invite(InviteRequest.newBuilder().setCallId(id).addTargets(Member.newBuilder().setUserId(ben.id)).build())
            id
        }

        val answered = ring()
        TrtcViewActivity.startBeingCall(app, self, answered, ava.id, 1)
        val ringing = open(TrtcViewActivity::class.java, startedOf(TrtcViewActivity::class.java))
        ringing.findViewById<View>(R.id.iv_answer).performClick()
        await("ben in the call") { status(ava, answered, ben)?.takeIf { it == MemberStatus.MEMBER_STATUS_IN_ROOM } }
        // Removed from opened as well as destroyed, so tearDown doesn't destroy this screen a
        // second time.
        opened.removeAt(opened.size - 1).pause().stop().destroy()
        // Ava hangs up on her device.
        RoomTestBackend.calls(backendUser(ava)) { it.dissolveRoom(DissolveRoomRequest.newBuilder().setCallId(answered).build()) }

        val declined = ring()
        TrtcViewActivity.startBeingCall(app, self, declined, ava.id, 1)
        open(TrtcViewActivity::class.java, startedOf(TrtcViewActivity::class.java))
            .findViewById<View>(R.id.iv_hangup_big).performClick()
        // The declined call counts as ended once Ava's open query for it comes back with an error
        // set.
        await("the declined call ended") {
            RoomTestBackend.calls(backendUser(ava)) { it.openQuery(OpenQueryRequest.newBuilder().setCallId(declined).build()) }
                .takeIf { it.hasError() }
        }
    }

    @Test
    fun meetingIsNamedJoinedByItsIdAndItsParticipantsListed() {
        val ava = ImSession.signUp("Ava")
        val ben = ImSession.signUp("Ben")
        actAs(ava)

        // The host names the meeting, then opens it as the chat's call button does with that name.
        val naming = open(MoreMemberActivity::class.java, Intent().putExtra("host_name", "Ava").putExtra("call_type", 1))
        naming.findViewById<EditText>(R.id.et_create_room_name).setText("Standup")
        naming.findViewById<View>(R.id.tv_create_room).performClick()
        // The naming screen returns the typed name under "app_data"; !! fails the test if the
        // extra is missing.
        val name = shadowOf(naming).resultIntent.getStringExtra("app_data")!!
        assertEquals("Standup", name)
        TrtcViewRoomActivity.startCallSomeone(app, TrtcUserInfoBean(ava.id, "", "Ava"), ArrayList(), "", 3, 1, name)
        val host = open(TrtcViewRoomActivity::class.java, startedOf(TrtcViewRoomActivity::class.java))
        val callId = await("the meeting created") { host.callId.ifEmpty { null } }
        // The host's link code is passed to the join screen below. first throws if Ava is missing
        // from the member list.
        val code = call(ava, callId).membersList.first { it.memberId == ava.id }.linkCode

        // Ben opens the meeting card's join screen, which finds the meeting by its id.
        actAs(ben)
        val join = open(JoinMeetingActivity::class.java, Intent().putExtra("call_id", callId).putExtra("call_host", ava.id)
            .putExtra("call_invitationCode", code).putExtra("room_name", name).putExtra("isVideo", 1))
        // The people count text begins with "1 " once the join screen has looked up the meeting
        // and filled in its count.
        await("the meeting found") { join.findViewById<TextView>(R.id.tv_meeting_people).text.toString().takeIf { it.startsWith("1 ") } }
        join.findViewById<View>(R.id.tv_join_meeting).performClick()
        val guest = open(TrtcViewRoomActivity::class.java, startedOf(TrtcViewRoomActivity::class.java))
        await("ben in the meeting") { status(ava, callId, ben)?.takeIf { it == MemberStatus.MEMBER_STATUS_IN_ROOM } }

        // The participants screen from the meeting's add button.
        guest.findViewById<View>(R.id.iv_add).performClick()
        val people = open(ParticipantActivity::class.java, startedOf(ParticipantActivity::class.java))
        val rows = people.findViewById<RecyclerView>(R.id.listv)
        // A RecyclerView creates no rows until it is measured and laid out, so every poll lays the
        // list out at 1080 by 1920 before the count is read.
        await("participants listed") {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1080, 1920)
            rows.adapter?.itemCount?.takeIf { it > 0 }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun hostRemovesAParticipantFromTheParticipantsScreen() {
        val ava = ImSession.signUp("Ava")
        val cleo = ImSession.signUp("Cleo")
        val dan = ImSession.signUp("Dan")
        actAs(ava)
        TrtcViewRoomActivity.startCallSomeone(app, TrtcUserInfoBean(ava.id, "", "Ava"),
            listOf(TrtcUserInfoBean(cleo.id, "", "Cleo"), TrtcUserInfoBean(dan.id, "", "Dan")), "", 3, 1, "")
        val host = open(TrtcViewRoomActivity::class.java, startedOf(TrtcViewRoomActivity::class.java))
        val callId = await("the meeting created") { host.callId.ifEmpty { null } }
        // Any non-null status is enough: it only shows that Cleo has become a member of the call.
        await("cleo rung") { status(ava, callId, cleo) }
        // Cleo joins on the backend as herself; the audio/video room is entered separately below.
        RoomTestBackend.calls(backendUser(cleo)) { it.join(JoinRequest.newBuilder().setCallId(callId).build()) }
        // Cleo's own device enters the call's audio/video room.
        val cleoDevice = TRTCCloud(app)
        // The call's room id string is converted to an Int for the TRTC params; toInt throws if it
        // isn't numeric.
        cleoDevice.enterRoom(TRTCCloudDef.TRTCParams().apply { userId = cleo.id; roomId = call(ava, callId).roomId.toInt() },
            TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL)
        // The host screen marks Cleo joined in its list data once her device is in the room.
        await("cleo joined on screen") { host.listData.firstOrNull { it.userId == cleo.id && it.joined } }

        host.findViewById<View>(R.id.iv_add).performClick()
        val people = open(ParticipantActivity::class.java, startedOf(ParticipantActivity::class.java))
        val rows = people.findViewById<RecyclerView>(R.id.listv)
        // Scans the laid-out rows and takes the first edit button that is visible.
        val edit = await("cleo's edit button") {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1080, 1920)
            (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<View>(R.id.edit_iv) }.firstOrNull { it.visibility == View.VISIBLE }
        }
        edit.performClick()
        ImSession.idle()
        // single() fails if the click opened no edit dialog or more than one.
        val dialog = people.supportFragmentManager.fragments.filterIsInstance<MeetingMemberEditDialog>().single()
        shot(dialog.requireView(), "call-participant-remove-sheet")
        dialog.requireView().findViewById<View>(R.id.kick_tv).performClick()
        // Passes only when Cleo is gone from the backend's member list, not just from the screen.
        await("cleo removed") { call(ava, callId).membersList.takeIf { list -> list.none { it.memberId == cleo.id } } }
        // Cleo's device leaves the audio/video room once she has been removed from the call.
        cleoDevice.exitRoom()

        // The filter's "Not joined" tab, once picked, reads dark on its light tab; Dan's row holds its name and call button.
        rows.findViewById<TextView>(R.id.unjoined_tv).performClick()
        val danRow = await("dan's row") {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1080, 1920)
            (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.name_tv1)?.text == "Dan" }
        }
        val tab = rows.findViewById<TextView>(R.id.unjoined_tv)
        // Dan is the only invitee who never joined, hence the count of 1.
        assertEquals("Not joined (1)", tab.text.toString())
        // A luminance below 0.2 means the picked tab's text is dark.
        assertTrue(Color.luminance(tab.currentTextColor) < 0.2f)
        val container = danRow.findViewById<View>(R.id.container1)
        // Each part's hit rect is compared with the container's height; a part pushed outside the
        // row fails and shows its rect in the message.
        for (id in listOf(R.id.name_tv1, R.id.call_tv)) {
            val part = Rect().also { danRow.findViewById<View>(id).getHitRect(it) }
            assertTrue("$part outside its ${container.height}px row", part.top >= 0 && part.bottom <= container.height)
        }
        ImSession.shot(people, "call-participants-not-joined")

        // The host's hang-up asks whether to leave or end the call for all.
        people.finish()
        host.findViewById<View>(R.id.ll_hangup).performClick()
        ImSession.idle()
        // Idling let the hang-up's dialog commit, and single() requires exactly one such sheet.
        val sheet = host.supportFragmentManager.fragments.filterIsInstance<SelectDeclineDialog>().single().requireView()
        assertEquals(listOf("End call for all", "Leave call", "Cancel"), words(sheet, R.id.tv_call_end, R.id.tv_call_leave, R.id.tv_cancel))
        shot(sheet, "call-sheet-leave-or-end")
    }

    @Test
    fun invitationArrivingAtTheMainScreenRingsAndIsAnswered() {
        val ava = ImSession.signUp("Ava")
        val ben = ImSession.signUp("Ben")
        ImSession.signIn(ben)
        // The main screen is open so that the incoming notification has a live screen to ring on.
        open(MainActivity::class.java, Intent())
        val callId = RoomTestBackend.calls(backendUser(ava)) {
            val id = it.createCall(CreateCallRequest.newBuilder().setRoomName("test").setDialType(DialType.DIAL_TYPE_VIDEO)
                .setCallOrigin(CallOrigin.CALL_ORIGIN_P2P).build()).callId
            it.invite(InviteRequest.newBuilder().setCallId(id).addTargets(Member.newBuilder().setUserId(ben.id)).build())
            id
        }
        // The backend's command, as the IM server hands it to Ben's device.
        NimCore.get().receive(CustomNotification().apply {
            content = JSONObject().put("command", "call_invite")
                .put("params", JSONObject().put("source", "").put("call_id", callId).put("invitor_id", ava.id)).toString()
        })

        val ringing = startedOf(TrtcViewActivity::class.java)
        // The ringing screen's intent carries 2 under CALL_TYPE for this video invitation.
        assertEquals(2, ringing.getIntExtra(TrtcViewActivity.CALL_TYPE, 0))
        open(TrtcViewActivity::class.java, ringing).findViewById<View>(R.id.iv_answer).performClick()
        await("ben in the call") { status(ava, callId, ben)?.takeIf { it == MemberStatus.MEMBER_STATUS_IN_ROOM } }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun groupCallFromATeamChatPicksMembersAndShrinksToAFloatingWindow() {
        val ava = ImSession.signUp("Ava")
        val ben = ImSession.signUp("Ben")
        ImSession.befriend(ava, ben)
        ImSession.signIn(ava)
        ImSession.syncContacts()
        // The team chat has shown Ben (his name read through the user-info provider, which caches it).
        await("ben's user info") { NimUIKit.getUserInfoProvider().getUserInfo(ben.id) }
        val groupId = ImSession.chats(ava) {
            it.createGroupChat(CreateGroupChatRequest.newBuilder().setGroupChatName("Study").addMemberUserIds(ben.id).build()).groupId
        }

        // The team chat's call icon (SessionTeamCustomization) asks the call button for the type dialog.
        val chat = open(FragmentActivity::class.java, Intent())
        val action = VideoCallAction.getInstance().apply { setContainer(Container(chat, groupId, SessionTypeEnum.Team, ChatList())) }
        // Posting this event on the default bus, then idling, brings up the call type dialog under
        // "tag".
        EventBus.getDefault().post(EventHelper.create(368, ""))
        ImSession.idle()
        (chat.supportFragmentManager.findFragmentByTag("tag") as SelectVideoCallDialog)
            .requireView().findViewById<View>(R.id.tv_video_call).performClick()

        // The member picker is started for a result; the recorded entry holds both its intent and
        // its request code.
        val toPicker = await("the member picker") { shadowOf(chat).nextStartedActivityForResult }
        assertEquals(SelectMemberActivity::class.java.name, toPicker.intent.component?.className)
        val picker = open(SelectMemberActivity::class.java, toPicker.intent)
        val rows = picker.findViewById<RecyclerView>(R.id.listv)
        await("ben listed") {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1080, 1920)
            (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.nick_tv).text == "Ben" }
        }.performClick()
        // "No result" shows only while a search finds nothing.
        val noResult = picker.findViewById<TextView>(R.id.tv_no_result)
        ImSession.shot(picker, "call-select-member")
        // Before any search the "no result" text is hidden; "zz" matches nobody and shows it, and
        // clearing the search hides it again.
        assertEquals(View.GONE, noResult.visibility)
        picker.findViewById<EditText>(R.id.et_search).setText("zz")
        assertEquals(View.VISIBLE, noResult.visibility)
        picker.findViewById<EditText>(R.id.et_search).setText("")
        assertEquals(View.GONE, noResult.visibility)
        picker.findViewById<View>(R.id.tv_done).performClick()
        // The chat screen hands the result back to its button (BaseMessageActivity.onActivityResult).
        action.onActivityResult(toPicker.requestCode and 0xff, Activity.RESULT_OK, shadowOf(picker).resultIntent)

        // The button starts the group screen after handling the result; that recorded intent is
        // opened here.
        val screen = open(TrtcViewRoomActivity::class.java, startedOf(TrtcViewRoomActivity::class.java))
        val callId = await("the call created") { screen.callId.ifEmpty { null } }
        await("ben rung") { status(ava, callId, ben)?.takeIf { it == MemberStatus.MEMBER_STATUS_DIALING } }
        // The backend ties the call to the team chat: its affiliated session id is the group's id.
        assertEquals(groupId, call(ava, callId).affiliatedSessionId)
        // The group screen's shrink button.
        screen.findViewById<View>(R.id.iv_full).performClick()
        ImSession.idle()
        assertTrue(FloatingWindowHelper.attach2Window)
    }
}
