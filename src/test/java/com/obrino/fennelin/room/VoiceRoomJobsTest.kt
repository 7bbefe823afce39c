/*
 * Drives RoomPresenter through a recording fake view against a local backend that starts once for
 * the whole class. Each test signs up fresh users and builds its room directly through
 * RoomTestBackend. It then calls actAs to pick whose account the presenter's calls run under, and
 * only then builds the presenter. Replies arrive asynchronously, so every check polls through
 * await until a RoomScreen field or a backend query turns non-null. Role changes are confirmed by
 * asking the backend as the moderator, not by trusting the view.
 */
package com.obrino.fennelin.room

import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.room.RoomTestBackend.User
import com.obrino.fennelin.room.RoomTestBackend.actAs
import com.obrino.fennelin.room.RoomTestBackend.await
import com.obrino.fennelin.room.ui.RoomContract
import com.obrino.fennelin.room.ui.RoomPresenter
import fennelin.api.room.v1.GetAudiencesResponse
import fennelin.api.room.v1.GetMemberInfoRequest
import fennelin.api.room.v1.GetSpeakerRequestsRequest
import fennelin.api.room.v1.GetSpeakersResponse
import fennelin.api.room.v1.PublicRoomDetail
import fennelin.api.room.v1.Role
import fennelin.api.room.v1.RoomMemberDetail
import fennelin.api.room.v1.SpeakerRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Voice rooms through the room screen's presenter (RoomPresenter) against the local backend: a
 * moderator sees the room, its speakers, audience and share link; an audience member applies to
 * speak and the moderator accepts, mutes, promotes and moves them back; the last moderator
 * dissolves the room, which nobody else may do.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoiceRoomJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = RoomTestBackend.start()
    }

    /** The room screen as the presenter sees it: each reply recorded. */
    private class RoomScreen : RoomContract.View {
        override val lifecycleOwner: LifecycleOwner = RoomTestBackend.resumedLifecycle()
        /**
         * Every reply field starts null, so an await on it blocks until that callback has fired at
         * least once.
         */
        var room: PublicRoomDetail? = null
        var roomFail: String? = null
        var speakers: GetSpeakersResponse? = null
        var audience: GetAudiencesResponse? = null
        var requests: ArrayList<SpeakerRequest>? = null
        var link: String? = null
        var muted: Pair<String, Boolean>? = null
        var destroyed = false
        /**
         * Failures from several callbacks land in one list, so a test can assert that none of them
         * fired.
         */
        val errors = mutableListOf<String?>()

        override fun onQueryUserInfo(userModel: FriendsModel) {}
        override fun onRoomDestroyed() { destroyed = true }
        override fun onGetPublicRoomInfo(publicRoomInfo: PublicRoomDetail) { room = publicRoomInfo }
        /**
         * A null failure text is stored as an empty string, so an await on roomFail still ends
         * when the failure carries no message.
         */
        override fun onGetPublicRoomInfoFail(failInfo: String?) { roomFail = failInfo ?: "" }
        /**
         * Copied into a new list, so whatever the presenter does to its own list afterwards leaves
         * the recorded reply alone.
         */
        override fun onGetSpeakerRequestRemote(result: ArrayList<SpeakerRequest>) { requests = ArrayList(result) }
        override fun onGetAudience(response: GetAudiencesResponse) { audience = response }
        override fun onGetAudienceFail(errorMsg: String?) { errors.add(errorMsg) }
        override fun onGetSpeakers(response: GetSpeakersResponse) { speakers = response }
        override fun onGetSpeakersFail(errorMsg: String?) { errors.add(errorMsg) }
        override fun onMuteMemberResult(targetId: String, isMute: Boolean) { muted = targetId to isMute }
        override fun onGetMember(member: RoomMemberDetail) {}
        override fun onGetLink(result: String) { link = result }
        override fun obtainContext(): Context = RuntimeEnvironment.getApplication()
        override fun showMessage(message: String) {}
        override fun showError(error: String?) { errors.add(error) }
        /**
         * Stored as the resource number in text form, so resource-id errors and text errors share
         * the same list.
         */
        override fun showError(stringResId: Int) { errors.add(stringResId.toString()) }
        override fun showMessage(stringResId: Int) {}
    }

    /**
     * The member-info request goes out with the moderator's credentials, so the role is read from
     * the backend's side, not from any screen.
     */
    private fun roleOf(moderator: User, roomId: String, user: User): Role =
        RoomTestBackend.rooms(moderator) {
            it.getMemberInfo(GetMemberInfoRequest.newBuilder().setRoomId(roomId).setTargetId(user.id).build())
        }.member.role

    @Test
    fun moderatorSeesTheRoomItsMembersAndShareLink() {
        val alice = RoomTestBackend.signUp()
        val bob = RoomTestBackend.signUp()
        val roomId = RoomTestBackend.createRoom(alice, "Study lounge")
        RoomTestBackend.joinRoom(bob, roomId)

        actAs(alice)
        val screen = RoomScreen()
        val presenter = RoomPresenter(screen)
        presenter.getPublicRoomInfo(roomId)
        val room = await("room info") { screen.room }
        assertEquals("Study lounge", room.roomName)
        // Two members: the creator plus the one user who joined.
        assertEquals(2L, room.memberCount)

        presenter.getSpeakers(roomId)
        val speakers = await("speakers") { screen.speakers }.membersList
        // Only the creator is on stage, as moderator; the user who joined is not counted among the
        // speakers.
        assertEquals(listOf(alice.id to Role.ROLE_MODERATOR), speakers.map { it.userId to it.role })

        presenter.getAudience(roomId)
        // The joined user shows up only in the audience list.
        assertEquals(listOf(bob.id), await("audience") { screen.audience }.membersList.map { it.userId })

        presenter.getShareLink(roomId)
        val link = await("share link") { screen.link }
        // The link itself is the assertion message, so a failure shows what was actually returned.
        assertTrue(link, link.startsWith("https://fennelin.us/invitation/2"))
        assertTrue(screen.errors.isEmpty())
    }

    @Test
    fun audienceAppliesToSpeakAndTheModeratorManagesThem() {
        val alice = RoomTestBackend.signUp()
        val bob = RoomTestBackend.signUp()
        val roomId = RoomTestBackend.createRoom(alice, "Open mic")
        RoomTestBackend.joinRoom(bob, roomId)

        actAs(bob)
        // This screen is thrown away, since the application is checked from the moderator's side
        // instead.
        RoomPresenter(RoomScreen()).applyForSpeaker(roomId)
        await("bob's application") {
            RoomTestBackend.rooms(alice) {
                it.getSpeakerRequests(GetSpeakerRequestsRequest.newBuilder().setRoomId(roomId).build())
            }.requestsList.takeIf { list -> list.isNotEmpty() }
        }

        actAs(alice)
        val screen = RoomScreen()
        val presenter = RoomPresenter(screen)
        presenter.getAllSpeakerRequest(roomId)
        assertEquals(listOf(bob.id), await("applications") { screen.requests }.map { it.userId })

        presenter.acceptSpeaker(roomId, bob.id)
        await("bob speaking") { roleOf(alice, roomId, bob).takeIf { it == Role.ROLE_SPEAKER } }

        presenter.muteMember(roomId, bob.id, 0, true)
        // The mute reply records the target and the flag, so both must match the call.
        assertEquals(bob.id to true, await("mute") { screen.muted })

        // Promotion and demotion are each confirmed by polling the backend until the role changes.
        presenter.assignModerator(roomId, bob.id)
        await("bob moderating") { roleOf(alice, roomId, bob).takeIf { it == Role.ROLE_MODERATOR } }

        presenter.moveToAudience(roomId, bob.id)
        await("bob listening") { roleOf(alice, roomId, bob).takeIf { it == Role.ROLE_AUDIENCE } }
    }

    @Test
    fun onlyTheModeratorDissolvesTheRoom() {
        val alice = RoomTestBackend.signUp()
        val bob = RoomTestBackend.signUp()
        val roomId = RoomTestBackend.createRoom(alice, "Late night")
        RoomTestBackend.joinRoom(bob, roomId)

        actAs(bob)
        val bobScreen = RoomScreen()
        RoomPresenter(bobScreen).destroyRoom(roomId)
        // The await waits for the first recorded error, which is the refusal; the destroyed flag
        // must then still be false.
        await("refusal") { bobScreen.errors.firstOrNull() }
        assertTrue(!bobScreen.destroyed)

        actAs(alice)
        val screen = RoomScreen()
        val presenter = RoomPresenter(screen)
        presenter.destroyRoom(roomId)
        // takeIf maps false to null, so the await ends only once onRoomDestroyed has fired.
        await("dissolved") { screen.destroyed.takeIf { it } }

        presenter.getPublicRoomInfo(roomId)
        // Once the room is gone, asking for its info has to reach the failure callback.
        await("room gone") { screen.roomFail }
    }
}
