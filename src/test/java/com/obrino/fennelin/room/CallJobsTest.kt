/*
 * Drives the call presenters directly against a local backend, which is started once for the whole
 * class, with no call activity on screen. Each TrtcViewPresenter is given a recording view,
 * CallScreen, whose callbacks store the latest reply in a field or append failures to errors. A
 * test sends a request, then waits through RoomTestBackend.await for that field to fill. actAs
 * decides which user the following requests come from, so a test switches user before building
 * that user's screen and presenter. The last two tests check only the intent, or its absence, that
 * TrtcViewRoomActivity.startCallSomeone leaves behind.
 */
package com.obrino.fennelin.room

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.localmodel.TrtcUserInfoBean
import com.obrino.fennelin.room.RoomTestBackend.actAs
import com.obrino.fennelin.room.RoomTestBackend.await
import com.obrino.fennelin.ui.activity.trtc.JoinMeetingContract
import com.obrino.fennelin.ui.activity.trtc.JoinMeetingPresenter
import com.obrino.fennelin.ui.activity.trtc.TrtcViewContract
import com.obrino.fennelin.ui.activity.trtc.TrtcViewPresenter
import com.obrino.fennelin.ui.activity.trtc.TrtcViewRoomActivity
import com.obrino.fennelin.ui.activity.trtc.floating.FloatingWindowHelper
import fennelin.api.call.v1.CallOrigin
import fennelin.api.call.v1.CreateCallResponse
import fennelin.api.call.v1.DialType
import fennelin.api.call.v1.EventRequest
import fennelin.api.call.v1.EventResponse
import fennelin.api.call.v1.GenUserSigResponse
import fennelin.api.call.v1.InviteResponse
import fennelin.api.call.v1.JoinResponse
import fennelin.api.call.v1.KickResponse
import fennelin.api.call.v1.Member
import fennelin.api.call.v1.OpenQueryResponse
import fennelin.api.call.v1.QueryResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAppTask

/**
 * Video and voice calls and meetings through the call screens' presenters (TrtcViewPresenter,
 * JoinMeetingPresenter) against the local backend: a one-to-one call answered or declined, a
 * meeting joined by its id and link code, participants removed by the meeting's owner only, and
 * the group call screen started.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallJobsTest {

    companion object {
        /**
         * Runs once before all tests, so the backend is shared and every test signs up users of
         * its own.
         */
        @BeforeClass
        @JvmStatic
        fun backend() = RoomTestBackend.start()
    }

    /** The screen's context, which the presenters bind their requests to. */
    private class ScreenContext(base: Context, val owner: LifecycleOwner = RoomTestBackend.resumedLifecycle()) :
        ContextWrapper(base), LifecycleOwner {
        /**
         * Lifecycle queries go to owner, by default the lifecycle from
         * RoomTestBackend.resumedLifecycle(); the presenters receive this context, so their
         * requests are bound to that lifecycle.
         */
        override fun getLifecycle(): Lifecycle = owner.lifecycle
    }

    /** A call screen as TrtcViewPresenter sees it: each reply recorded. */
    private class CallScreen : TrtcViewContract.View {
        /**
         * Each screen has its own context and lifecycle, so requests from different screens are
         * not bound together.
         */
        val context = ScreenContext(RuntimeEnvironment.getApplication())
        override val lifecycleOwner: LifecycleOwner = context
        @Volatile var created: CreateCallResponse? = null
        @Volatile var sig: GenUserSigResponse? = null
        @Volatile var info: OpenQueryResponse? = null
        @Volatile var users: QueryResponse? = null
        @Volatile var invited: InviteResponse? = null
        @Volatile var joined: JoinResponse? = null
        @Volatile var kicked: KickResponse? = null
        @Volatile var event: Pair<EventResponse, String>? = null
        /**
         * Failures from every fail callback and from showError go into this one synchronized list;
         * a test that expects no failure checks that it is empty.
         */
        val errors = java.util.Collections.synchronizedList(mutableListOf<Any?>())

        fun reset() {
            info = null; users = null; joined = null; kicked = null; event = null
        }

        override fun createRoomSuccess(value: CreateCallResponse) { created = value }
        override fun createRoomFail(error: Throwable?) { errors.add(error) }
        override fun getTrtcUserSigSuccess(value: GenUserSigResponse) { sig = value }
        override fun getTrtcUserSigFail(error: ErrorBean) { errors.add(error) }
        override fun getTrtcRoomInfoSuccess(value: OpenQueryResponse) { info = value }
        override fun getTrtcRoomInfoFail(error: Throwable?) { errors.add(error) }
        override fun getTrtcUserListSuccess(value: QueryResponse) { users = value }
        override fun getTrtcUserListFail(error: Throwable?) { errors.add(error) }
        override fun inviteJoinTrtcRoomSuccess(value: InviteResponse) { invited = value }
        override fun inviteJoinTrtcRoomFial(error: Throwable?) { errors.add(error) }
        override fun joinTrtcRoomByLinkSuccess(value: JoinResponse) { joined = value }
        override fun joinTrtcRoomByLinkFail(error: Throwable) { errors.add(error) }
        /**
         * Only the response is stored; removeNum is ignored.
         */
        override fun kickTrtcRoomSuccess(value: KickResponse, removeNum: List<String>) { kicked = value }
        override fun kickTrtcRoomFail(error: Throwable) { errors.add(error) }
        /**
         * The fromType given to uploadStatusChage is stored with the response, so a test can check
         * it came back unchanged.
         */
        override fun uploadStatusChageSuccess(value: EventResponse, fromType: String) { event = value to fromType }
        override fun uploadStatusChageFail(error: Throwable?) { errors.add(error) }
        override fun handleFriendInfo(model: FriendsModel, point: String) {}
        override fun obtainContext(): Context = context
        override fun showMessage(message: String) {}
        override fun showError(error: String?) { errors.add(error) }
        override fun showError(stringResId: Int) { errors.add(stringResId) }
        override fun showMessage(stringResId: Int) {}
    }

    /**
     * A Member that holds only the user's id, in the form the invite request takes.
     */
    private fun member(user: RoomTestBackend.User) = Member.newBuilder().setUserId(user.id).build()

    /** The call as the joining screen queries it: how many are in it, or null once it has ended. */
    private fun inCall(screen: CallScreen, presenter: TrtcViewPresenter, callId: String): Int? {
        // Cleared first, so await cannot return the reply to an earlier query.
        screen.info = null
        presenter.getTrtcRoomInfo(screen.context, callId)
        val info = await("call info") { screen.info }
        // An error reply is read as the call having ended and gives null. Otherwise memberNum
        // counts who is in the call, for example 1 right after the caller created it.
        return if (info.hasError()) null else info.roomDetail.memberNum
    }

    private fun startCall(caller: RoomTestBackend.User, origin: CallOrigin, type: DialType, groupId: String):
        Pair<CallScreen, TrtcViewPresenter> {
        // actAs comes first, so the call is created by the caller.
        actAs(caller)
        val screen = CallScreen()
        val presenter = TrtcViewPresenter(screen)
        presenter.createRoom(screen.context, "test", type, origin, groupId)
        val created = await("call created") { screen.created }
        // Creation must succeed before the screen and presenter are handed back for further
        // requests.
        assertFalse(created.hasError())
        return screen to presenter
    }

    @Test
    fun oneToOneCallIsRungAndAnswered() {
        val alice = RoomTestBackend.signUp()
        val bob = RoomTestBackend.signUp()
        val (aliceScreen, alicePresenter) = startCall(alice, CallOrigin.CALL_ORIGIN_P2P, DialType.DIAL_TYPE_VIDEO, "")
        val callId = aliceScreen.created!!.callId

        alicePresenter.inviteJoinTrtcRoom(aliceScreen.context, callId, listOf(member(bob)))
        // No invited member may be reported as failed.
        assertEquals(0, await("invitation") { aliceScreen.invited }.failedMembersCount)
        alicePresenter.getTrtcUserSig(aliceScreen.context, callId)
        // A signature for the call must come back, and it must not be empty.
        assertTrue(await("user signature") { aliceScreen.sig }.sig.isNotEmpty())

        actAs(bob)
        val bobScreen = CallScreen()
        val bobPresenter = TrtcViewPresenter(bobScreen)
        // Before Bob answers, only Alice is in the call, so the count is 1.
        assertEquals(1, inCall(bobScreen, bobPresenter, callId))
        bobPresenter.uploadStatusChage(bobScreen.context, callId, EventRequest.Type.TYPE_ANSWER, "answer")
        // The answer event comes back with the fromType "answer" given above; after it the count
        // is 2.
        val (answered, from) = await("answer") { bobScreen.event }
        assertFalse(answered.hasError())
        assertEquals("answer", from)
        assertEquals(2, inCall(bobScreen, bobPresenter, callId))
        // None of Bob's callbacks recorded a failure during the answer.
        assertTrue(bobScreen.errors.isEmpty())
    }

    @Test
    fun refusedUserSignatureIsReportedToTheCallScreen() {
        // The acting user, with id signed-out, was never signed up, so the signature request is
        // refused.
        actAs(RoomTestBackend.User("signed-out", ""))
        val screen = CallScreen()
        TrtcViewPresenter(screen).getTrtcUserSig(screen.context, "call-1")
        // Of CallScreen's callbacks, only getTrtcUserSigFail records an ErrorBean, so a first
        // error of that type shows the refusal came through that callback.
        assertTrue(await("signature failure") { screen.errors.firstOrNull() } is ErrorBean)
    }

    @Test
    fun declinedOneToOneCallEnds() {
        val alice = RoomTestBackend.signUp()
        val bob = RoomTestBackend.signUp()
        val (aliceScreen, alicePresenter) = startCall(alice, CallOrigin.CALL_ORIGIN_P2P, DialType.DIAL_TYPE_VOICE, "")
        val callId = aliceScreen.created!!.callId
        alicePresenter.inviteJoinTrtcRoom(aliceScreen.context, callId, listOf(member(bob)))
        await("invitation") { aliceScreen.invited }

        actAs(bob)
        val bobScreen = CallScreen()
        val bobPresenter = TrtcViewPresenter(bobScreen)
        // Bob declines with an empty fromType.
        bobPresenter.uploadStatusChage(bobScreen.context, callId, EventRequest.Type.TYPE_REJECT, "")
        await("decline") { bobScreen.event }

        actAs(alice)
        // Back as Alice, the query for the declined call now fails, so inCall gives null, the
        // ended state.
        assertEquals(null, inCall(aliceScreen, alicePresenter, callId))
    }

    @Test
    fun meetingIsJoinedByItsIdAndLinkCode() {
        val alice = RoomTestBackend.signUp()
        val bob = RoomTestBackend.signUp()
        val (aliceScreen, _) = startCall(alice, CallOrigin.CALL_ORIGIN_GROUP, DialType.DIAL_TYPE_VOICE, "")
        val created = aliceScreen.created!!
        // The code is taken from the first member listed in the created call's detail.
        val linkCode = created.roomDetail.membersList.first().linkCode

        actAs(bob)
        // A one-slot array lets the anonymous view store the reply. The fail callback stores a
        // default instance, so the wait ends and the owner check fails instead of the wait running
        // on.
        val found = arrayOfNulls<OpenQueryResponse>(1)
        val joinScreen = object : JoinMeetingContract.View {
            override val lifecycleOwner: LifecycleOwner = RoomTestBackend.resumedLifecycle()
            override fun handleFriendInfo(model: FriendsModel) {}
            override fun getTrtcRoomInfoSuccess(value: OpenQueryResponse) { found[0] = value }
            override fun getTrtcRoomInfoFail(error: Throwable) { found[0] = OpenQueryResponse.getDefaultInstance() }
            override fun obtainContext(): Context = RuntimeEnvironment.getApplication()
            override fun showMessage(message: String) {}
            override fun showError(error: String?) {}
            override fun showError(stringResId: Int) {}
            override fun showMessage(stringResId: Int) {}
        }
        // The meeting is looked up by its call id, with a context bound to the view's lifecycle.
        JoinMeetingPresenter(joinScreen).getTrtcRoomInfo(ScreenContext(RuntimeEnvironment.getApplication(), joinScreen.lifecycleOwner), created.callId)
        // The meeting that was found must name Alice as its owner.
        assertEquals(alice.id, await("meeting found") { found[0] }.roomDetail.owner)

        val bobScreen = CallScreen()
        val bobPresenter = TrtcViewPresenter(bobScreen)
        bobPresenter.joinTrtcRoomByLink(bobScreen.context, created.callId, "not-the-code")
        // A wrong code brings an error reply and leaves the count at 1.
        assertTrue(await("refused join") { bobScreen.joined }.hasError())
        assertEquals(1, inCall(bobScreen, bobPresenter, created.callId))

        // Cleared so that the wait below returns the second join's reply, not the refused one.
        bobScreen.joined = null
        bobPresenter.joinTrtcRoomByLink(bobScreen.context, created.callId, linkCode)
        assertFalse(await("join") { bobScreen.joined }.hasError())
        // With the right code Bob joins, and the count becomes 2.
        assertEquals(2, inCall(bobScreen, bobPresenter, created.callId))
    }

    @Test
    fun onlyTheOwnerRemovesParticipants() {
        val alice = RoomTestBackend.signUp()
        val bob = RoomTestBackend.signUp()
        val carol = RoomTestBackend.signUp()
        val (aliceScreen, alicePresenter) = startCall(alice, CallOrigin.CALL_ORIGIN_GROUP, DialType.DIAL_TYPE_VIDEO, "")
        val callId = aliceScreen.created!!.callId
        alicePresenter.inviteJoinTrtcRoom(aliceScreen.context, callId, listOf(member(bob), member(carol)))
        await("invitation") { aliceScreen.invited }

        actAs(bob)
        val bobScreen = CallScreen()
        val bobPresenter = TrtcViewPresenter(bobScreen)
        // Bob answers before he tries a removal, so he is in the call but is not its owner.
        bobPresenter.uploadStatusChage(bobScreen.context, callId, EventRequest.Type.TYPE_ANSWER, "")
        await("answer") { bobScreen.event }
        bobPresenter.kickTrtcRoom(bobScreen.context, callId, listOf(carol.id))
        // Bob's attempt to remove Carol is refused.
        assertTrue(await("refused removal") { bobScreen.kicked }.hasError())

        actAs(alice)
        // As the owner, Alice removes Bob.
        alicePresenter.kickTrtcRoom(aliceScreen.context, callId, listOf(bob.id))
        assertFalse(await("removal") { aliceScreen.kicked }.hasError())
        alicePresenter.getTrtcUserList(aliceScreen.context, callId)
        val members = await("participants") { aliceScreen.users }.roomDetail.membersList.map { it.memberId }
        // The remaining list must be Alice, then Carol, in that order; Carol was invited but never
        // answered and stays listed.
        assertEquals(listOf(alice.id, carol.id), members)
    }

    @Test
    fun groupCallOpensTheCallScreenWithItsMembers() {
        val app = RuntimeEnvironment.getApplication()
        val self = TrtcUserInfoBean("u-self", "", "Alice")
        val invitees = listOf(TrtcUserInfoBean("u-bob", "", "Bob"), TrtcUserInfoBean("u-carol", "", "Carol"))
        // The fifth argument, 3, must reach GROUP_NUM_COUNT and the sixth, 2, PARAM_TYPE, as the
        // assertions below check.
        TrtcViewRoomActivity.startCallSomeone(app, self, invitees, "team-1", 3, 2, "Weekly")

        // The start is only recorded on the application's shadow, so the test reads the intent
        // that would have been launched.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(TrtcViewRoomActivity::class.java.name, started.component?.className)
        assertEquals(2, started.getIntExtra(TrtcViewRoomActivity.PARAM_TYPE, 0))
        assertEquals("team-1", started.getStringExtra(TrtcViewRoomActivity.GROUP_ID))
        assertEquals(3, started.getIntExtra(TrtcViewRoomActivity.GROUP_NUM_COUNT, 0))
        // The self info travels as a Serializable extra and must compare equal to the bean passed
        // in.
        assertEquals(self, started.getSerializableExtra(TrtcViewRoomActivity.PARAM_SELF_INFO))
    }

    @Test
    fun callKeptInTheFloatingWindowIsBroughtBackInsteadOfANewScreen() {
        val app = RuntimeEnvironment.getApplication()
        val callTask = ShadowAppTask.newInstance()
        // An app task with id 42 is registered with the shadowed ActivityManager, and
        // FloatingWindowHelper.taskId is set to the same id, so the helper's id matches a task
        // that exists.
        shadowOf(callTask).setTaskInfo(ActivityManager.RecentTaskInfo().apply { taskId = 42 })
        shadowOf(app.getSystemService(ActivityManager::class.java)).setAppTasks(listOf(callTask))
        FloatingWindowHelper.taskId = 42
        try {
            val self = TrtcUserInfoBean("u-self", "", "Alice")
            TrtcViewRoomActivity.startCallSomeone(app, self, emptyList(), "team-1", 2, 2, "Weekly")
            // With that task present, no new activity is started.
            assertNull(shadowOf(app).nextStartedActivity)
        } finally {
            // taskId is shared state on FloatingWindowHelper; it is reset to 0 in finally, so
            // later tests do not find it set even if the assertion failed.
            FloatingWindowHelper.taskId = 0
        }
    }
}
