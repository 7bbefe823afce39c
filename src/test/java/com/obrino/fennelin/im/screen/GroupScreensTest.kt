/*
 * Drives the group-chat screens end to end under Robolectric against the local backend that
 * ImSession starts before each test. Each test signs up fresh accounts and sets up friendships and
 * groups through direct backend calls. It then builds the activities, taps their views and hands
 * results between them. Replies arrive on the main looper, so every wait goes through
 * ImSession.await, which idles that looper and polls until a value is non-null. Outcomes are
 * checked three ways: on screen, in the backend's group detail fetched as the owner, and in the
 * member list that the UI kit's team provider reports.
 */
package com.obrino.fennelin.im.screen

import android.app.Application
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.EditText
import android.view.View
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity
import com.obrino.fennelin.im.activity.P2PChatSettingActivity
import com.obrino.fennelin.im.activity.TeamChatSettingActivity
import com.obrino.fennelin.im.activity.groupmanage.admin.GroupManage1AdminActivity
import com.obrino.fennelin.im.activity.groupmanage.blacklist.GroupBlackListActivity
import com.obrino.fennelin.im.activity.groupmanage.management.GroupManagementActivity
import fennelin.api.chat.v1.AddAdminsToGroupChatRequest
import fennelin.api.chat.v1.CreateGroupChatRequest
import fennelin.api.chat.v1.RemoveUsersFromGroupChatRequest
import org.robolectric.annotation.GraphicsMode
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.uikit.api.NimUIKit
import com.obrino.fennelin.R
import com.obrino.fennelin.im.activity.GroupKickActivity
import com.obrino.fennelin.im.activity.NewGroupChatActivity
import com.obrino.fennelin.im.activity.SelectNewChatActivity
import com.obrino.fennelin.im.activity.groupmanage.blacklist.GroupKickPresenter
import com.obrino.fennelin.im.activity.groupmanage.management.GroupManagementPresenter
import com.obrino.fennelin.im.activity.groupmanage.management.IGroupManagementView
import com.obrino.fennelin.im.activity.groupmanage.request.GroupRequestActivity
import com.obrino.fennelin.netmodule.model.im.TeamMemberListModel
import com.obrino.fennelin.netmodule.model.im.blacklist.KickMemberModel
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.indexview.IndexStickyView
import fennelin.api.chat.v1.CreateJoinGroupChatRequestRequest
import fennelin.api.chat.v1.GetGroupChatDetailRequest
import fennelin.api.chat.v1.GetGroupChatDetailResponse
import fennelin.api.chat.v1.GetMyGroupChatInvitationCodeRequest
import fennelin.api.chat.v1.UpdateGroupSettingRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

/**
 * Group chats through their screens: "new group chat" with a friend picked in the contact picker
 * creates the group on the backend and opens its chat; the management presenter turns on join
 * approval; a request to join shows on the requests screen and is accepted there (two in a row
 * both leave the list); the kick
 * presenter of the remove-members screen takes the member out again; "add members" brings a
 * friend in. The member lists follow each change. The chat and group settings screens show their
 * rows, member tiles, admins and blacklisted members on the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupScreensTest {

    /**
     * ImSession.start runs the backend and store setup and clears the tap guard before every test,
     * but initializes the IM SDK and UI kit only on the first call in the JVM.
     */
    @Before
    fun setUp() = ImSession.start()

    /**
     * A detached RecyclerView has no child views until it is measured and laid out, so this forces
     * a 1080x1920 pass to make getChildAt and findViewHolderForAdapterPosition return bound rows.
     * It returns the receiver so it can be chained, and the await loops call it on every poll so
     * rows for newly loaded data get bound too.
     */
    private fun RecyclerView.laidOut(): RecyclerView = apply {
        measure(
            android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY)
        )
        layout(0, 0, 1080, 1920)
    }

    /**
     * A fresh backend call on each use, so member counts, name and join approval reflect the state
     * at that moment rather than a cached one.
     */
    private fun detail(owner: ImSession.User, groupId: String): GetGroupChatDetailResponse =
        ImSession.chats(owner) { it.getGroupChatDetail(GetGroupChatDetailRequest.newBuilder().setGroupId(groupId).build()) }

    /** The management screen as its presenter sees it. */
    private class ManagementScreen : IGroupManagementView, LifecycleOwner {
        /**
         * Starts already RESUMED, so anything the presenter ties to provideLifecycleOwner sees an
         * active owner without an activity lifecycle.
         */
        private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
        /**
         * Stays null until the presenter replies, so awaiting it means waiting for any reply, true
         * or false.
         */
        var joinMode: Boolean? = null
        override fun provideLifecycleOwner(): LifecycleOwner = this
        override fun provideContext(): Context = RuntimeEnvironment.getApplication()
        override fun changeJoinModeResult(status: Boolean) { joinMode = status }
        /**
         * The remaining callbacks are no-ops because only the join-mode result is checked.
         */
        override fun updateAdminOnlyMode(notice: Boolean?) {}
        override fun showValidationUI() {}
        override fun onDismissGroupSuccess() {}
        override fun onDismissGroupFailure() {}
        override fun updateGroupSettingFailure(message: String) {}
        override fun updateSwitchFailure(join_approval: Boolean?, school_email_validation: Boolean?) {}
        override fun showSwitchStatus(data: GetGroupChatDetailResponse) {}
    }

    @Test
    fun createManageAcceptAndKick() {
        val owner = ImSession.signUp("Eve")
        val friend = ImSession.signUp("Finn")
        val asker = ImSession.signUp("Gus")
        // The friendships are made before signIn because befriend switches NetConstants.TOKEN to
        // each sender in turn and leaves it on the last one; signIn then sets it back to the
        // owner.
        ImSession.befriend(owner, friend)
        ImSession.befriend(owner, asker)
        ImSession.signIn(owner)
        // Uses whatever NetConstants.TOKEN holds, so it must follow signIn to fetch the owner's
        // friends.
        ImSession.syncContacts()

        // New group chat: a name, and the friend added through the contact picker.
        val create = Robolectric.buildActivity(NewGroupChatActivity::class.java).setup().get()
        create.findViewById<EditText>(R.id.input_et).setText("Hikers")
        val tiles = create.findViewById<RecyclerView>(R.id.listv).laidOut()
        // Tiles: the creator, then "add" (type 1).
        val tileAdapter = tiles.adapter as BaseRecyclerAdapter<*, *>
        // Throws NoSuchElementException if the adapter has no tile of type 1.
        val add = (0 until tileAdapter.itemCount).first { (tileAdapter.getItem(it) as TeamMemberListModel).type == 1 }
        // The tap on the tile (BaseRecyclerAdapter hands a row's click to this listener).
        tileAdapter.onItemClickListener.onItemClick(tiles, add)
        // Picks up the intent for the contact picker that the tile tap should have started.
        val toPicker = ImSession.started(create)
        assertEquals(SelectNewChatActivity::class.java.name, toPicker.component!!.className)
        val picker = Robolectric.buildActivity(SelectNewChatActivity::class.java, toPicker).setup().get()
        val contacts = picker.findViewById<IndexStickyView>(R.id.index_view).recyclerView
        // The contact list may still be loading, so each poll lays it out again and scans the
        // visible rows by name; the row found is tapped to select the friend.
        ImSession.await("the friend listed") {
            contacts.laidOut()
            (0 until contacts.childCount).map { contacts.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "Finn" }
        }.performClick()
        picker.findViewById<TextView>(R.id.tv_right_text).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // Robolectric does not return results between activities by itself, so the picker's result
        // intent is passed back to the creating screen as the result of the request that opened
        // the picker. The count then reads 2: the creator plus Finn.
        shadowOf(create).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertEquals(create.getString(R.string.group_members, 2), create.findViewById<TextView>(R.id.count_tv).text.toString())

        create.findViewById<TextView>(R.id.confirm).performClick()
        // takeIf turns false into null, so await keeps polling until the screen finishes after
        // creating the group.
        ImSession.await("the group created") { create.isFinishing.takeIf { it } }
        val chat = ImSession.started(create)
        // The friend belongs to no other group, so the first joined group is the new one; finding
        // it also shows the friend was added.
        val groupId = ImSession.await("the group on the backend") {
            ImSession.chats(friend) { it.getMyJoinedGroupChats(fennelin.api.chat.v1.GetMyJoinedGroupChatsRequest.getDefaultInstance()) }
                .groupsList.firstOrNull()?.groupId
        }
        // The new group's chat is opened.
        assertTrue(chat.extras!!.keySet().any { chat.extras!!.get(it)?.toString()?.contains(groupId) == true })
        assertEquals("Hikers", detail(owner, groupId).name)
        assertEquals(2, detail(owner, groupId).memberCount)

        // Management: join approval on.
        val management = ManagementScreen()
        // The presenter sends the setting to the backend and reports the outcome through
        // changeJoinModeResult.
        GroupManagementPresenter(management).updateSwitchStatus(groupId, join_approval = true)
        ImSession.await("the approval switch") { management.joinMode }
        // The backend check confirms the value, since the await above returns on a false reply as
        // well.
        assertTrue(detail(owner, groupId).joinApproval)

        // A request to join with the owner's invitation code, from another device.
        val code = ImSession.chats(owner) {
            // Fetched as the owner; its linkCode is what the asker sends with the join request.
            it.getMyGroupChatInvitationCode(GetMyGroupChatInvitationCodeRequest.newBuilder().setGroupId(groupId).build())
        }.code.linkCode
        ImSession.chats(asker) {
            it.createJoinGroupChatRequest(CreateJoinGroupChatRequestRequest.newBuilder().setCode(code).setContent("let me in").build())
        }
        // With approval on, the request alone adds nobody, so the count stays at 2.
        assertEquals(2, detail(owner, groupId).memberCount)

        // The requests screen reads the group id from the "app_data" extra.
        val requests = Robolectric.buildActivity(
            GroupRequestActivity::class.java, Intent().putExtra("app_data", groupId)
        ).setup().get()
        val rows = requests.findViewById<RecyclerView>(R.id.mRvContent)
        val row = ImSession.await("the request listed") {
            rows.laidOut()
            rows.findViewHolderForAdapterPosition(0)?.itemView
        }
        assertEquals("let me in", row.findViewById<TextView>(R.id.tv_msg).text.toString())
        row.findViewById<TextView>(R.id.tv_confirm).performClick()
        // Accepting adds the asker: owner, friend and asker make 3.
        ImSession.await("the request accepted") { detail(owner, groupId).memberCount.takeIf { it == 3 } }
        assertEquals(setOf(owner.id, friend.id, asker.id), members(groupId).toSet())

        // Remove-members screen: its presenter kicks the member out.
        val kick = Robolectric.buildActivity(
            GroupKickActivity::class.java, Intent().putExtra("app_data", groupId)
        ).setup().get()
        // The presenter is built on the kick activity itself, and the wait below treats that
        // activity finishing as the sign that the kick went through.
        GroupKickPresenter(kick).kickGroupMembers(KickMemberModel(groupId, listOf(asker.id), false))
        ImSession.await("the member kicked") { kick.isFinishing.takeIf { it } }
        // Back to the owner and the friend only.
        assertEquals(2, detail(owner, groupId).memberCount)
        assertEquals(setOf(owner.id, friend.id), members(groupId).toSet())
    }

    @Test
    fun twoRequestsAcceptedOneAfterTheOtherBothLeaveTheList() {
        val owner = ImSession.signUp("Rae")
        val askers = listOf(ImSession.signUp("Sol"), ImSession.signUp("Tia"))
        ImSession.signIn(owner)
        val groupId = ImSession.chats(owner) {
            // Created directly on the backend with no extra members, so the group starts with the
            // owner alone, and join approval is turned on right after.
            val id = it.createGroupChat(CreateGroupChatRequest.newBuilder().setGroupChatName("Climbers").build()).groupId
            it.updateGroupSetting(UpdateGroupSettingRequest.newBuilder().setGroupId(id).setJoinApproval(true).build())
            id
        }
        val code = ImSession.chats(owner) {
            it.getMyGroupChatInvitationCode(GetMyGroupChatInvitationCodeRequest.newBuilder().setGroupId(groupId).build())
        }.code.linkCode
        // The askers join with the invitation code, so they need no friendship with the owner.
        for (asker in askers) {
            ImSession.chats(asker) { it.createJoinGroupChatRequest(CreateJoinGroupChatRequestRequest.newBuilder().setCode(code).setContent("hi").build()) }
        }
        val requests = Robolectric.buildActivity(GroupRequestActivity::class.java, Intent().putExtra("app_data", groupId)).setup().get()
        val rows = requests.findViewById<RecyclerView>(R.id.mRvContent)
        // Position 1 being bound means both requests are listed.
        ImSession.await("both requests listed") { rows.laidOut().findViewHolderForAdapterPosition(1) }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_confirm).performClick()
        // The second row is accepted before the first reply is shown.
        repeat(500) { if (detail(owner, groupId).memberCount < 2) Thread.sleep(20) }
        Thread.sleep(300)
        // The second row is still bound at position 1 because nothing has removed the first row
        // from the list yet.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tv_confirm).performClick()
        // Owner plus both askers make 3, and both rows must leave the list.
        ImSession.await("both accepted") { detail(owner, groupId).memberCount.takeIf { it == 3 } }
        ImSession.await("the list emptied") { rows.adapter!!.itemCount.takeIf { it == 0 } }
    }

    @Test
    fun aFriendIsAddedToTheGroup() {
        val owner = ImSession.signUp("Hal")
        val friend = ImSession.signUp("Ivy")
        ImSession.befriend(owner, friend)
        ImSession.signIn(owner)
        ImSession.syncContacts()
        val groupId = ImSession.chats(owner) {
            // The group starts with the owner as its only member.
            it.createGroupChat(fennelin.api.chat.v1.CreateGroupChatRequest.newBuilder().setGroupChatName("Book club").build())
        }.groupId

        // "Add members" of the group's settings: the members already in are left out of the picker.
        val screen = Robolectric.buildActivity(
            SelectNewChatActivity::class.java,
            Intent().putExtra("app_data", arrayOf(owner.id)).putExtra("page_data", SelectNewChatActivity.INVITE_TYPE_GROUP)
                .putExtra("groupId", groupId)
        ).setup().get()
        val contacts = screen.findViewById<IndexStickyView>(R.id.index_view).recyclerView
        ImSession.await("the friend listed") {
            contacts.laidOut()
            (0 until contacts.childCount).map { contacts.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "Ivy" }
        }.performClick()
        screen.findViewById<TextView>(R.id.tv_right_text).performClick()

        // Owner plus Ivy make 2.
        ImSession.await("the friend added") { detail(owner, groupId).memberCount.takeIf { it == 2 } }
        assertEquals(setOf(owner.id, friend.id), members(groupId).toSet())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theChatAndGroupSettingsShowTheirRows() {
        val owner = ImSession.signUp("Nia")
        val admin = ImSession.signUp("Oli")
        val banned = ImSession.signUp("Pip")
        ImSession.befriend(owner, admin)
        ImSession.befriend(owner, banned)
        ImSession.signIn(owner)
        ImSession.syncContacts()
        val app = RuntimeEnvironment.getApplication()

        // A friend's chat settings, from the chat's title bar.
        val p2pChat = Robolectric.buildActivity(P2PMessageActivity::class.java, P2PMessageActivity.intent(app, admin.id, null, null, false)).setup().get()
        p2pChat.findViewById<View>(R.id.iv_chat_setting).performClick()
        val p2p = Robolectric.buildActivity(P2PChatSettingActivity::class.java, ImSession.started(p2pChat)).setup().get()
        ImSession.await("the friend's name") { p2p.findViewById<TextView>(R.id.tv_chat_user_name).text.toString().takeIf { it == "Oli" } }
        // The shot also lays out the window at 1080x1920, and assertOnScreen measures positions
        // against that layout, so the shot must come first.
        ImSession.shot(p2p, "im-p2p-settings")
        ImSession.assertOnScreen(p2p, R.id.tv_chat_user_name, R.id.bt_img, R.id.tv_chat_folder, R.id.tv_stick_switch, R.id.tv_mute, R.id.tv_report, R.id.tv_clear_chat)

        // A group with an admin and a blacklisted member; its settings from the group chat's title bar.
        val groupId = ImSession.chats(owner) {
            // Both users join at creation; then one is made admin and the other is removed and
            // blacklisted, which leaves the owner and the admin as members.
            val id = it.createGroupChat(CreateGroupChatRequest.newBuilder().setGroupChatName("Choir").addMemberUserIds(admin.id).addMemberUserIds(banned.id).build()).groupId
            it.addAdminsToGroupChat(AddAdminsToGroupChatRequest.newBuilder().setGroupId(id).addMemberIds(admin.id).build())
            it.removeUsersFromGroupChat(RemoveUsersFromGroupChatRequest.newBuilder().setGroupId(id).addMemberIds(banned.id).setAddToBlacklist(true).build())
            id
        }
        val chat = Robolectric.buildActivity(TeamMessageActivity::class.java, TeamMessageActivity.intent(app, groupId, null, null, false)).setup().get()
        // The title is filled in once the group's info arrives, which also shows the chat has
        // loaded the group.
        ImSession.await("the group's name") { chat.findViewById<TextView>(R.id.message_title).text.toString().takeIf { it == "Choir" } }
        chat.findViewById<View>(R.id.iv_chat_setting).performClick()
        val settings = Robolectric.buildActivity(TeamChatSettingActivity::class.java, ImSession.started(chat)).setup().get()
        val tiles = settings.findViewById<RecyclerView>(R.id.recycler_view)
        // Four tiles for the two members remaining.
        ImSession.await("the member tiles") { tiles.adapter!!.itemCount.takeIf { it == 4 } }
        // A tile's name comes with the member's profile, after the tile itself.
        ImSession.await("the admin's name on its tile") {
            tiles.laidOut().getChildAt(1)?.findViewById<TextView>(R.id.tv_chat_user_name)?.text?.toString()?.takeIf { it == "Oli" }
        }
        ImSession.shot(settings, "im-group-settings")
        ImSession.assertOnScreen(settings, R.id.tv_chat_name, R.id.tv_group_chat_member, R.id.recycler_view, R.id.tv_group_name,
            R.id.tv_group_notice_top, R.id.fl_group_management, R.id.tv_nickname, R.id.tv_stick_mute, R.id.tv_report, R.id.tv_delete)
        // The tiles side by side: owner, admin, then "add", which opens the contact picker.
        assertEquals(4, tiles.childCount)
        assertEquals("Oli", tiles.getChildAt(1).findViewById<TextView>(R.id.tv_chat_user_name).text.toString())
        // Index 2 is the "add" tile, so the tap should start the contact picker.
        tiles.getChildAt(2).performClick()
        assertEquals(SelectNewChatActivity::class.java.name, ImSession.started(settings).component!!.className)

        settings.findViewById<View>(R.id.fl_group_management).performClick()
        // Built from the intent the settings screen started, so it gets that screen's extras.
        val management = Robolectric.buildActivity(GroupManagementActivity::class.java, ImSession.started(settings)).setup().get()
        ImSession.shot(management, "im-group-management")
        ImSession.assertOnScreen(management, R.id.tvRequestApproval, R.id.switchMemberApproval, R.id.switchAdminOnlyMode, R.id.mBtnAdmin,
            R.id.mBtnMemberPermission, R.id.mBtnBlackList, R.id.mBtnChangeOwner, R.id.mBtnDismissGroup)

        management.findViewById<View>(R.id.mBtnAdmin).performClick()
        val admins = Robolectric.buildActivity(GroupManage1AdminActivity::class.java, ImSession.started(management)).setup().get()
        val adminRows = admins.findViewById<RecyclerView>(R.id.mRecyclerView)
        // Exactly one admin row for the member promoted above.
        ImSession.await("the admin") { adminRows.adapter!!.itemCount.takeIf { it == 1 } }
        ImSession.shot(admins, "im-group-admins")
        assertEquals("Oli", adminRows.getChildAt(0).findViewById<TextView>(R.id.mTvName).text.toString())

        management.findViewById<View>(R.id.mBtnBlackList).performClick()
        val blacklist = Robolectric.buildActivity(GroupBlackListActivity::class.java, ImSession.started(management)).setup().get()
        val blackRows = blacklist.findViewById<RecyclerView>(R.id.mRvContent)
        // Exactly one row for the member removed with blacklisting.
        ImSession.await("the blacklisted member") { blackRows.adapter!!.itemCount.takeIf { it == 1 } }
        // The row's name comes with the member's profile, after the row itself (the screen redraws on the user-info observer).
        ImSession.await("the blacklisted member's name") {
            blackRows.laidOut().getChildAt(0)?.findViewById<TextView>(R.id.tv_name)?.text?.toString()?.takeIf { it == "Pip" }
        }
        ImSession.shot(blacklist, "im-group-blacklist")
        assertEquals("Pip", blackRows.getChildAt(0).findViewById<TextView>(R.id.tv_name).text.toString())
    }

    /** The group's members as the member screens get them (the UI kit's team provider). */
    private fun members(groupId: String): List<String> {
        var got: List<String>? = null
        // The callback may come on the main looper; a null list becomes an empty one, so the await
        // returns even then instead of waiting for a non-null list.
        NimUIKit.getTeamProvider().fetchTeamMemberList(groupId) { _, list, _ -> got = list.orEmpty().map { it.account } }
        return ImSession.await("the member list") { got }
    }
}
