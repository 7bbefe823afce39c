/*
 * Exercises a group's management jobs against the local backend: each test builds its own group
 * with newGroup, then drives a screen or presenter as the app does. Presenters report through view
 * objects written inside each test, whose callbacks fill nullable locals. ImSession.await waits on
 * those locals, and the outcome is then read back from the backend through ImSession.chats, mostly
 * via detail. Screens are built with Robolectric from the intent a host activity started, so each
 * starter's extras are tested too. Two tests hand ownership to the member from the owner's account
 * behind a screen's back, then check that the refused change leaves both the switch and the server
 * value as they were.
 */
package com.obrino.fennelin.im

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity
import com.obrino.fennelin.R
import com.obrino.fennelin.im.activity.GroupChatNameSetActivity
import com.obrino.fennelin.im.activity.TeamChatSettingActivity
import com.obrino.fennelin.im.activity.groupmanage.admin.GroupManage1AdminPresenter
import com.obrino.fennelin.im.activity.groupmanage.admin.GroupManageAdminErrors
import com.obrino.fennelin.im.activity.groupmanage.admin.GroupManagerItemModel
import com.obrino.fennelin.im.activity.groupmanage.admin.IGroupManage1AdminView
import com.obrino.fennelin.im.activity.groupmanage.blacklist.BlackListPresenter
import com.obrino.fennelin.im.activity.groupmanage.blacklist.IBlackListView
import com.obrino.fennelin.im.activity.groupmanage.management.GroupManagementActivity
import com.obrino.fennelin.im.activity.groupmanage.management.GroupManagementPresenter
import com.obrino.fennelin.im.activity.groupmanage.management.IGroupManagementView
import androidx.appcompat.widget.SwitchCompat
import com.obrino.fennelin.im.activity.groupmanage.permission.GroupManage2PermissionActivity
import com.obrino.fennelin.im.activity.groupmanage.permission.GroupManage2PermissionPresenter
import fennelin.api.chat.v1.TransferGroupChatOwnerRequest
import com.obrino.fennelin.im.activity.groupmanage.permission.IGroupManage2PermissionView
import com.obrino.fennelin.im.activity.groupmanage.update.GroupManageUpdateErrors
import com.obrino.fennelin.im.activity.groupmanage.update.GroupManageUpdatePresenter
import com.obrino.fennelin.im.activity.groupmanage.update.GroupManagerUpdateItemModel
import com.obrino.fennelin.im.activity.groupmanage.update.IGroupManageUpdateView
import com.obrino.fennelin.im.activity.groupmanage.update.LaunchParam
import com.obrino.fennelin.im.activity.groupnotice.presenter.GroupNoticePresenter
import com.obrino.fennelin.im.activity.groupnotice.presenter.IGroupNoticeView
import com.obrino.fennelin.im.screen.ImSession
import com.obrino.fennelin.mvp.contract.ITeamChatSettingView
import com.obrino.fennelin.mvp.contract.TeamChatSettingError
import com.obrino.fennelin.mvp.presenter.TeamChatSettingPresenter
import com.obrino.fennelin.netmodule.model.im.GroupDetailModel
import com.obrino.fennelin.netmodule.model.im.TeamMemberListModel
import com.obrino.fennelin.netmodule.model.im.blacklist.GroupBlackUserModel
import fennelin.api.campus.v1.CampusGroupChatInfo
import fennelin.api.campus.v1.School
import fennelin.api.chat.v1.CreateGroupChatRequest
import fennelin.api.chat.v1.GetGroupChatAdminsRequest
import fennelin.api.chat.v1.GetGroupChatDetailRequest
import fennelin.api.chat.v1.GetGroupChatDetailResponse
import fennelin.api.chat.v1.GetGroupChatNoticeRequest
import fennelin.api.chat.v1.GetMyJoinedGroupChatsRequest
import fennelin.api.chat.v1.RemoveUsersFromGroupChatRequest
import fennelin.api.chat.v1.UpdateGroupSettingRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A group's management jobs as its screens and presenters drive them against the local backend:
 * rename (the group-name screen), notice (GroupNoticePresenter), member permissions
 * (GroupManage2PermissionPresenter; a switch whose change is refused goes back), admins added and removed (GroupManageUpdatePresenter,
 * GroupManage1AdminPresenter), the group's settings screen data (TeamChatSettingPresenter), the
 * blacklist listed and cleared (BlackListPresenter) and the group dissolved (GroupManagementPresenter; a join-approval
 * switch whose change is refused goes back).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupManageJobsTest {

    /**
     * The session is started before every test, since each test signs up its own users and builds
     * its own group.
     */
    @Before
    fun setUp() = ImSession.start()

    /** A screen as a presenter sees it: resumed, on the test's application. */
    private open class Screen : LifecycleOwner {
        // Held at RESUMED from creation, so presenters that observe their view's lifecycle deliver
        // results at once; subclasses add the view interface each presenter needs.
        private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    /**
     * Holds the two accounts newGroup creates and the group's id; only the owner is signed in.
     */
    private class Group(val owner: ImSession.User, val member: ImSession.User, val id: String)

    /** The owner, signed in, with a friend in a new group. */
    private fun newGroup(name: String): Group {
        /**
         * Both users are new on each call, so no two tests share an account.
         */
        val owner = ImSession.signUp("Owner")
        val member = ImSession.signUp("Mia")
        ImSession.befriend(owner, member)
        ImSession.signIn(owner)
        /**
         * The member is named in the create request, so the group has two people from the start.
         */
        val id = ImSession.chats(owner) {
            it.createGroupChat(CreateGroupChatRequest.newBuilder().setGroupChatName(name).addMemberUserIds(member.id).build())
        }.groupId
        // The app knows the friend's profile (the member screens show it).
        ImSession.syncContacts()
        /**
         * The UI kit's user info provider returns null for the member until syncContacts has
         * brought the profile in; the await polls until it is there.
         */
        ImSession.await("the member's profile") { NimUIKit.getUserInfoProvider().getUserInfo(member.id) }
        return Group(owner, member, id)
    }

    /**
     * Read as the owner straight from the backend rather than from any copy the app keeps, so
     * assertions see what the server saved.
     */
    private fun detail(g: Group): GetGroupChatDetailResponse =
        ImSession.chats(g.owner) { it.getGroupChatDetail(GetGroupChatDetailRequest.newBuilder().setGroupId(g.id).build()) }

    @Test
    fun theGroupNameScreenRenamesTheGroup() {
        val g = newGroup("Old name")
        // Sets the screen's extras by hand instead of through its starter;
        // theGroupNameScreenOpensFromItsStarter covers the starter's own intent.
        val intent = Intent().putExtra("app_data", GroupChatNameSetActivity.TYPE_GROUP_NAME)
            .putExtra("page_data", g.id).putExtra("Name", "Old name")
        val screen = Robolectric.buildActivity(GroupChatNameSetActivity::class.java, intent).setup().get()
        screen.findViewById<EditText>(R.id.et_name).setText("New name")
        screen.findViewById<TextView>(R.id.tv_done).performClick()

        // takeIf turns false into null, so the await keeps polling until the screen has called
        // finish.
        ImSession.await("the screen to close") { screen.isFinishing.takeIf { it } }
        // The new name goes back to the caller in the result intent's result_data extra, and the
        // detail read below confirms the rename was saved on the server, not only echoed.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("New name", shadowOf(screen).resultIntent.getStringExtra("result_data"))
        assertEquals("New name", detail(g).name)
    }

    @Test
    fun theGroupNameScreenOpensFromItsStarter() {
        val g = newGroup("Old name")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The starter only queues an intent on the host; Robolectric does not launch it, so the
        // test takes nextStartedActivity and builds the screen from that intent.
        GroupChatNameSetActivity.startActivity(host, GroupChatNameSetActivity.TYPE_GROUP_NAME, g.id)
        val screen = Robolectric.buildActivity(GroupChatNameSetActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        screen.findViewById<EditText>(R.id.et_name).setText("New name")
        screen.findViewById<TextView>(R.id.tv_done).performClick()

        ImSession.await("the screen to close") { screen.isFinishing.takeIf { it } }
        assertEquals("New name", detail(g).name)
    }

    @Test
    fun aNoticeIsPublished() {
        val g = newGroup("Notices")
        var done: Boolean? = null
        val view = object : Screen(), IGroupNoticeView {
            override fun setGroupNoticeSuccess() { done = true }
            override fun setGroupNoticeFailed(error: String) { done = false }
            override fun getLifecycleOwner(): LifecycleOwner = this
        }
        // The last argument is passed as false; the test checks only the notice text.
        GroupNoticePresenter(view).setGroupNotice(RuntimeEnvironment.getApplication(), g.id, "Meet at nine", false)

        assertTrue(ImSession.await("the notice saved") { done })
        // Read back as the member, which shows the notice reaches others in the group and is not
        // only stored for the owner.
        val notice = ImSession.chats(g.member) { it.getGroupChatNotice(GetGroupChatNoticeRequest.newBuilder().setGroupId(g.id).build()) }
        assertEquals("Meet at nine", notice.content)
    }

    @Test
    fun membersMayNoLongerRenameTheGroup() {
        val g = newGroup("Rules")
        // The permission starts on for a new group, so the wait below shows the presenter turned
        // it off.
        assertTrue(detail(g).memberCanUpdateGroupName)
        // The failure callback is empty: a refusal would leave the permission on, and the await
        // below would not see the change.
        GroupManage2PermissionPresenter(object : Screen(), IGroupManage2PermissionView {
            override fun updateSwitchFailure(member_can_at_all: Boolean?, member_can_update_group_name: Boolean?, member_can_update_group_notice: Boolean?) {}
        })
            .updateSwitchStatus(g.id, member_can_update_group_name = false)

        // detail is re-read on every poll because the update reaches the backend only after the
        // presenter's call returns.
        ImSession.await("the permission off") { detail(g).takeIf { !it.memberCanUpdateGroupName } }
    }

    @Test
    fun aPermissionThatIsNotSavedGoesBackOnItsSwitch() {
        val g = newGroup("Handed on")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The screen gets the group's detail as serialized bytes in its launch intent, so its
        // switches start from what the server held at launch.
        GroupManage2PermissionActivity.launch(host, g.id, detail(g).toByteString())
        val screen = Robolectric.buildActivity(GroupManage2PermissionActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val atAll = screen.findViewById<SwitchCompat>(R.id.mSmAtAllPermission)
        // The state as loaded is also the saved value; both the switch and the server are expected
        // to end at it.
        val saved = atAll.isChecked
        // The group is handed to the member from another device: the owner may no longer change it.
        ImSession.chats(g.owner) { it.transferGroupChatOwner(TransferGroupChatOwnerRequest.newBuilder().setGroupId(g.id).setTargetId(g.member.id).build()) }
        // The click flips the switch at once; the save is then refused, since the owner no longer
        // owns the group, and the screen has to set the switch back.
        atAll.performClick()
        // Passes only when the switch matches its loaded state again; a click that stays flipped
        // never matches.
        ImSession.await("the switch back as saved") { atAll.isChecked.takeIf { it == saved } }
        // The server value confirms the refused click saved nothing.
        assertEquals(saved, detail(g).memberCanAtAll)
    }

    @Test
    fun aJoinApprovalThatIsNotSavedGoesBackOnItsSwitch() {
        val g = newGroup("Approvals")
        // Goes the way a user would: chat screen, then its settings button, then group management,
        // each screen built from the intent the one before it started.
        val chat = Robolectric.buildActivity(TeamMessageActivity::class.java,
            TeamMessageActivity.intent(RuntimeEnvironment.getApplication(), g.id, null, null, false)).setup().get()
        // The title shows the group's name only after the chat screen has loaded the group, so
        // settings open only after that load.
        ImSession.await("the group's name") { chat.findViewById<TextView>(R.id.message_title).text.toString().takeIf { it == "Approvals" } }
        chat.findViewById<View>(R.id.iv_chat_setting).performClick()
        // ImSession.started(chat) gives the intent the chat screen started when its settings
        // button was clicked.
        val settings = Robolectric.buildActivity(TeamChatSettingActivity::class.java, ImSession.started(chat)).setup().get()
        // Without this wait the approval change could reach the server before the app read the
        // detail, and the kept copy would not be out of date.
        ImSession.await("the group's detail kept") { KVCacheManager.getGroupDetail(g.id) }
        // Approval is turned on from another device after the app kept the group's detail.
        ImSession.chats(g.owner) { it.updateGroupSetting(UpdateGroupSettingRequest.newBuilder().setGroupId(g.id).setJoinApproval(true).build()) }
        settings.findViewById<View>(R.id.fl_group_management).performClick()
        val screen = Robolectric.buildActivity(GroupManagementActivity::class.java, ImSession.started(settings)).setup().get()
        val approval = screen.findViewById<SwitchCompat>(R.id.switchMemberApproval)
        // The switch shows approval on although it was turned on only after the detail was kept,
        // so the screen read the setting from the server.
        ImSession.await("the server's setting shown") { approval.isChecked.takeIf { it } }
        // The group is handed to the member from another device: the owner may no longer change it.
        ImSession.chats(g.owner) { it.transferGroupChatOwner(TransferGroupChatOwnerRequest.newBuilder().setGroupId(g.id).setTargetId(g.member.id).build()) }
        // This click turns approval off; the server refuses it now that the owner has handed the
        // group over.
        approval.performClick()
        // Passes only once the screen has put the switch back on after the refusal.
        ImSession.await("the switch back on") { approval.isChecked.takeIf { it } }
        // The server still has approval on, so the refused click changed nothing there.
        assertTrue(detail(g).joinApproval)
    }

    @Test
    fun anAdminIsAddedListedAndRemoved() {
        val g = newGroup("Admins")
        // One FragmentActivity serves as the context for both the add and the remove call.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var added: List<GroupManagerItemModel>? = null
        val update = object : IGroupManageUpdateView {
            override fun fetchGroupListSuccess(items: List<GroupManagerUpdateItemModel>) {}
            override fun fetchGroupListFailure(message: String) {}
            override fun onAddGroupManagersSuccess(items: List<GroupManagerItemModel>) { added = items }
            override fun onAddGroupManagersFailure(error: GroupManageUpdateErrors) { throw AssertionError("add failed: $error") }
            override fun onTransferOwnerSuccess() {}
            override fun onTransferOwnerFailure(error: GroupManageUpdateErrors.MessageError) {}
        }
        GroupManageUpdatePresenter(update).addGroupManagers(g.id, listOf(g.member.id), activity)
        // The presenter's own result names the member as the added admin; the next line checks
        // that the backend agrees.
        assertEquals(listOf(g.member.id), ImSession.await("the admin added") { added }.map { it.account })
        // The exact match also shows that the owner is not counted among the admins.
        assertEquals(listOf(g.member.id), admins(g))

        var removed: String? = null
        val screen = object : Screen(), IGroupManage1AdminView {
            override fun onFetchGroupManagersSuccess(teamMembers: List<GroupManagerItemModel>) {}
            override fun onFetchGroupManagersFailure(error: GroupManageAdminErrors.MessageError) {}
            override fun onRemoveGroupManagerSuccess(userId: String) { removed = userId }
            override fun onRemoveGroupManagerFailure(error: GroupManageAdminErrors.MessageError) { throw AssertionError("remove failed") }
        }
        // The admin list screen's presenter removes the admin that the update presenter added.
        GroupManage1AdminPresenter(screen).removeGroupManager(g.id, g.member.id, activity)
        assertEquals(g.member.id, ImSession.await("the admin removed") { removed })
        // With the one admin removed, the group has none left.
        assertTrue(admins(g).isEmpty())
    }

    /**
     * Read as the owner from the backend, in the order the server returns them.
     */
    private fun admins(g: Group): List<String> = ImSession.chats(g.owner) {
        it.getGroupChatAdmins(GetGroupChatAdminsRequest.newBuilder().setGroupId(g.id).build())
    }.adminsList.map { it.userId }

    @Test
    fun theGroupSettingsShowOwnerFirstAndTheMembers() {
        val g = newGroup("Settings")
        var members: List<TeamMemberListModel>? = null
        var info: GroupDetailModel? = null
        var shown: List<TeamMemberListModel>? = null
        val view = object : Screen(), ITeamChatSettingView {
            override fun onFetchTeamMemberSuccess(
                nickName: String, mutableList: MutableList<TeamMemberListModel>, groupInfo: GroupDetailModel,
                tid: MutableList<String>, allMembers: MutableList<TeamMemberListModel>,
            ) { info = groupInfo; members = allMembers; shown = mutableList }
            override fun onFetchTeamMemberFailure(failure: TeamChatSettingError) { throw AssertionError("fetch failed: $failure") }
            override fun onFetchQrCodeSuccess(urlCombine: String) {}
            override fun onFetchQrCodeFailure(it: Throwable) {}
            override fun onQuitTeamSuccess() {}
            override fun onQuitTeamFailure(it: TeamChatSettingError.SimpleMessageError) {}
            override fun onReportTeamSuccess() {}
            override fun onReportTeamFailure(it: TeamChatSettingError.SimpleMessageError) {}
            override fun requestSchoolIdByGroupIdSuccess(schoolId: String) {}
            override fun requestSchoolBySchoolIdSuccess(it: School) {}
            override fun requestRecommendGroupSuccess(it: MutableList<CampusGroupChatInfo>) {}
        }
        // fetchTeamMember reports group info, the full member list and the grid list in one
        // callback; the test keeps all three.
        TeamChatSettingPresenter(view).fetchTeamMember(g.id)

        val all = ImSession.await("the group's members") { members }
        assertEquals("Settings", info!!.groupName)
        assertEquals(g.owner.id, info!!.groupOwner)
        // The owner heads the list, the member follows; the grid ends with the add and remove tiles an owner gets.
        assertEquals(listOf(g.owner.id to 3, g.member.id to 0), all.map { it.id to it.type })
        // Only the last two grid entries are checked, so the test does not fix how many member
        // entries come before them.
        assertEquals(listOf(1, 2), shown!!.takeLast(2).map { it.type })
    }

    @Test
    fun theOwnerHandsTheGroupToAMember() {
        val g = newGroup("Handover")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var candidates: List<GroupManagerUpdateItemModel>? = null
        var transferred: Boolean? = null
        val view = object : IGroupManageUpdateView {
            override fun fetchGroupListSuccess(items: List<GroupManagerUpdateItemModel>) { candidates = items }
            override fun fetchGroupListFailure(message: String) { throw AssertionError("no members: $message") }
            override fun onAddGroupManagersSuccess(items: List<GroupManagerItemModel>) {}
            override fun onAddGroupManagersFailure(error: GroupManageUpdateErrors) {}
            override fun onTransferOwnerSuccess() { transferred = true }
            override fun onTransferOwnerFailure(error: GroupManageUpdateErrors.MessageError) { transferred = false }
        }
        val presenter = GroupManageUpdatePresenter(view)
        // The transfer screen offers every member but the owner.
        presenter.fetchGroupListByLaunchParam(g.id, LaunchParam.TransferOwner(g.id, g.owner.id))
        // One candidate is expected: the group has two people, and the owner is left out; "Mia" is
        // the name the member signed up with.
        val offered = ImSession.await("the members offered") { candidates }
        assertEquals(listOf(g.member.id to "Mia"), offered.map { it.account to it.username })

        // single() also fails if more than one member was offered.
        presenter.transferGroupOwner(g.id, offered.single().account, activity)
        assertTrue(ImSession.await("the group handed over") { transferred })
        // The detail is still read through the former owner's account, which keeps working after
        // the handover.
        assertEquals(g.member.id, detail(g).owner)
    }

    @Test
    fun aBlacklistedUserIsListedAndLetBackIn() {
        val g = newGroup("Strict")
        // setAddToBlacklist puts the member on the group's blacklist in the same call that removes
        // them, so the list below has one entry.
        ImSession.chats(g.owner) {
            it.removeUsersFromGroupChat(
                RemoveUsersFromGroupChatRequest.newBuilder().setGroupId(g.id).addMemberIds(g.member.id).setAddToBlacklist(true).build()
            )
        }
        val presenter = BlackListPresenter(object : IBlackListView {
            // IBlackListView asks only for a context, and each call builds a new activity to give
            // one.
            override fun provideContext(): Context = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        })
        var listed: List<GroupBlackUserModel>? = null
        // success is asserted with the message as its text, so a failed fetch shows the server's
        // message.
        presenter.getBlackList(g.id) { list, success, msg -> assertTrue(msg, success); listed = list }
        assertEquals(listOf(g.member.id), ImSession.await("the blacklist") { listed }.map { it.user_id })

        var removed: Boolean? = null
        // Removal is keyed by user and group; the callback's second argument is not checked.
        presenter.removeBlackList(g.member.id, g.id) { success, _ -> removed = success }
        assertTrue(ImSession.await("the user let back in") { removed })
        // Reset so the await below waits for the second fetch instead of returning the first
        // result at once.
        listed = null
        presenter.getBlackList(g.id) { list, _, _ -> listed = list }
        // An empty list, not null, shows that the user was let back in.
        assertTrue(ImSession.await("the blacklist again") { listed }.isEmpty())
    }

    @Test
    fun theOwnerDissolvesTheGroup() {
        val g = newGroup("Short-lived")
        var dismissed: Boolean? = null
        val view = object : Screen(), IGroupManagementView {
            override fun provideLifecycleOwner(): LifecycleOwner = this
            override fun provideContext(): Context = RuntimeEnvironment.getApplication()
            override fun changeJoinModeResult(status: Boolean) {}
            override fun updateAdminOnlyMode(notice: Boolean?) {}
            override fun showValidationUI() {}
            override fun onDismissGroupSuccess() { dismissed = true }
            override fun onDismissGroupFailure() { dismissed = false }
            override fun updateGroupSettingFailure(message: String) {}
            override fun updateSwitchFailure(join_approval: Boolean?, school_email_validation: Boolean?) {}
            override fun showSwitchStatus(data: GetGroupChatDetailResponse) {}
        }
        // Only the dismiss callbacks record anything; the view's other callbacks are left empty.
        GroupManagementPresenter(view).dismissGroup(g.id)

        assertTrue(ImSession.await("the group dissolved") { dismissed })
        // Checked from the member's side: the dissolved group no longer appears among the member's
        // joined groups.
        val joined = ImSession.chats(g.member) { it.getMyJoinedGroupChats(GetMyJoinedGroupChatsRequest.getDefaultInstance()) }
        assertFalse(joined.groupsList.any { it.groupId == g.id })
    }
}
