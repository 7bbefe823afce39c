/*
 * Checks that a group's invite link lets another user in: the owner creates a group,
 * TeamChatSettingPresenter fetches the group's link and hands it to a view object built in the
 * test, and a second user sends a join request with the code taken from that link. The result
 * arrives only through the view's callback, so the test waits on a local that the callback fills,
 * then reads the guest's joined groups from the backend.
 */
package com.obrino.fennelin.im

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.obrino.fennelin.im.screen.ImSession
import com.obrino.fennelin.mvp.contract.ITeamChatSettingView
import com.obrino.fennelin.mvp.contract.TeamChatSettingError
import com.obrino.fennelin.mvp.presenter.TeamChatSettingPresenter
import com.obrino.fennelin.netmodule.model.im.GroupDetailModel
import com.obrino.fennelin.netmodule.model.im.TeamMemberListModel
import fennelin.api.campus.v1.CampusGroupChatInfo
import fennelin.api.campus.v1.School
import fennelin.api.chat.v1.CreateGroupChatRequest
import fennelin.api.chat.v1.CreateJoinGroupChatRequestRequest
import fennelin.api.chat.v1.GetMyJoinedGroupChatsRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The invitation of a group's settings screen (TeamChatSettingPresenter's invite link, shown as a
 * QR code): someone who uses its code joins the group, which asks for no approval.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupInviteJobsTest {

    /**
     * Each test starts the session before it signs anyone up.
     */
    @Before
    fun setUp() = ImSession.start()

    @Test
    fun theInviteLinkLetsSomeoneJoin() {
        val owner = ImSession.signUp("Ned")
        val guest = ImSession.signUp("Ola")
        ImSession.signIn(owner)
        val groupId = ImSession.chats(owner) {
            it.createGroupChat(CreateGroupChatRequest.newBuilder().setGroupChatName("Open house").build())
        }.groupId

        // Null until onFetchQrCodeSuccess runs; the await below keeps polling while it is null.
        var link: String? = null
        val view = object : ITeamChatSettingView, LifecycleOwner {
            // Held at RESUMED, so results the presenter ties to the view's lifecycle are delivered
            // straight away.
            private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle(): Lifecycle = registry
            override fun onFetchTeamMemberSuccess(
                nickName: String, mutableList: MutableList<TeamMemberListModel>, groupInfo: GroupDetailModel,
                tid: MutableList<String>, allMembers: MutableList<TeamMemberListModel>,
            ) {}
            override fun onFetchTeamMemberFailure(failure: TeamChatSettingError) {}
            override fun onFetchQrCodeSuccess(urlCombine: String) { link = urlCombine }
            // A failed fetch throws with its cause instead of leaving link null.
            override fun onFetchQrCodeFailure(it: Throwable) { throw AssertionError("no invite link", it) }
            override fun onQuitTeamSuccess() {}
            override fun onQuitTeamFailure(it: TeamChatSettingError.SimpleMessageError) {}
            override fun onReportTeamSuccess() {}
            override fun onReportTeamFailure(it: TeamChatSettingError.SimpleMessageError) {}
            override fun requestSchoolIdByGroupIdSuccess(schoolId: String) {}
            override fun requestSchoolBySchoolIdSuccess(it: School) {}
            override fun requestRecommendGroupSuccess(it: MutableList<CampusGroupChatInfo>) {}
        }
        TeamChatSettingPresenter(view).fetchGroupLoopLink(groupId)
        // The code is the part before the first ",,": "abc,,xyz" gives "abc", and a link with no
        // separator is used whole.
        val code = ImSession.await("the invite link") { link }.substringBefore(",,")
        assertTrue(code.isNotEmpty())

        ImSession.chats(guest) {
            it.createJoinGroupChatRequest(CreateJoinGroupChatRequestRequest.newBuilder().setCode(code).build())
        }
        // An exact one-item list, read right after the request, shows the guest joined at once
        // with no approval step and was in no other group.
        val joined = ImSession.chats(guest) { it.getMyJoinedGroupChats(GetMyJoinedGroupChatsRequest.getDefaultInstance()) }
        assertEquals(listOf(groupId), joined.groupsList.map { it.groupId })
    }
}
