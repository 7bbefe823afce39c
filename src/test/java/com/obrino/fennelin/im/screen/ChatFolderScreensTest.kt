/*
 * Each step drives the real screens the way a user would, then builds the next activity from the
 * intent the previous one started, taken through ImSession.started. A screen's result goes back
 * through Robolectric's receiveResult, so the caller handles it as it would after a real finish.
 * ChatFolderHelper is the folder store: tests read it to check what the screens saved, and seed it
 * to skip the creation screens. RecyclerViews are measured and laid out by hand, so that view
 * holders exist to be clicked. The IM engine keeps its state between tests, so each test signs up
 * its own users.
 */
package com.obrino.fennelin.im.screen

import android.app.Application
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.obrino.fennelin.ui.fragment.chat.NewSessionListFragment
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.uikit.impl.cache.NimUserInfoCache
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.obrino.fennelin.R
import com.obrino.fennelin.im.activity.SettingChatFolderActivity
import com.obrino.fennelin.localmodel.ChatFolderBean
import com.obrino.fennelin.localmodel.SelectMembersBean
import com.obrino.fennelin.im.recentcontact.folder.RecentContactFolderFragment
import com.netease.nim.uikit.business.recent.RecentContactsCallback
import com.obrino.fennelin.dialog.DeleteFolderDialog
import com.obrino.fennelin.ui.activity.chatfolder.ChatFolderEditActivity
import com.obrino.fennelin.ui.activity.chatfolder.ChatOrganizationActivity
import com.obrino.fennelin.ui.activity.chatfolder.CreateChatFolderActivity
import com.obrino.fennelin.ui.activity.chatfolder.SelectMembersActivity
import com.obrino.fennelin.utils.ChatFolderHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/**
 * Chat folders through their screens: the organisation screen opens "new folder", whose member
 * picker lists the recent chats; the folder saved holds the chosen chats and the "all groups" flag;
 * it is renamed from the organisation screen and shows on the chats tab as a tab of its own, whose
 * page lists its chats; and a chat's settings take the chat out of it. Nine
 * folders are the most: the screen then opens no "new folder". The edit screen deletes a folder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatFolderScreensTest {

    /**
     * Runs before each test. Anything a test needs counted exactly (folders, chats), it resets or
     * seeds itself.
     */
    @Before
    fun setUp() = ImSession.start()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun createEditAndLeaveAFolder() {
        val me = ImSession.signUp("Ada")
        val friend = ImSession.signUp("Bo")
        ImSession.befriend(me, friend)
        ImSession.signIn(me)
        ImSession.syncContacts()
        // Folders left by earlier tests would break the later single() calls and the "(1/9)"
        // count, so the store starts empty here.
        ChatFolderHelper.clearAll()
        // A chat with the friend, so the picker has a recent chat to offer.
        NIMClient.getService(MsgService::class.java)
            .sendMessage(MessageBuilder.createTextMessage(friend.id, SessionTypeEnum.P2P, "hello"), false)
        // A bare FragmentActivity hosting NewSessionListFragment stands in for the chats tab. It
        // is kept alive through the test, so its folder tabs can be checked once folders change.
        val chats = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().also {
            it.supportFragmentManager.beginTransaction().add(android.R.id.content, NewSessionListFragment()).commitNow()
        }
        val tabs = chats.findViewById<TabLayout>(R.id.tab_folders)
        // With no folders saved, the tab strip for folders is hidden.
        assertEquals(View.GONE, tabs.visibility)

        val organization = Robolectric.buildActivity(ChatOrganizationActivity::class.java).setup().get()
        organization.findViewById<android.view.View>(R.id.ll_create_chat).performClick()
        // The intent the organisation screen started is built into the create screen, so the flow
        // goes on as in the app.
        val toCreate = ImSession.started(organization)
        val create = Robolectric.buildActivity(CreateChatFolderActivity::class.java, toCreate).setup().get()
        create.findViewById<TextView>(R.id.et_folder_name).text = "Study"

        create.findViewById<android.view.View>(R.id.ll_add_chats).performClick()
        val toPicker = ImSession.started(create)
        val picker = Robolectric.buildActivity(SelectMembersActivity::class.java, toPicker).setup().get()
        ImSession.idle()
        val rows = picker.findViewById<ListView>(R.id.lv_select_members)
        // Rows: title, all friends, all groups, title, then the recent chats.
        assertEquals(5, rows.adapter.count)
        // Position 2 is "all groups" and position 4 is the only recent chat, the friend's. Each
        // click passes a freshly made row view, which is enough to fire the list's item click
        // listener.
        for (position in listOf(2, 4)) {
            rows.performItemClick(rows.adapter.getView(position, null, rows), position, rows.adapter.getItemId(position))
        }
        picker.findViewById<android.view.View>(R.id.tv_right_text).performClick()
        assertTrue(picker.isFinishing)
        // Hands the picker's result intent back to the create screen. Two picks (all groups plus
        // the friend) give "Add Chats (2)".
        shadowOf(create).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertEquals("Add Chats (2)", create.findViewById<TextView>(R.id.tv_folder_add_des).text.toString())
        // A chat that the folder leaves out.
        NIMClient.getService(MsgService::class.java)
            .sendMessage(MessageBuilder.createTextMessage("outsider-${me.id}", SessionTypeEnum.P2P, "hi"), false)

        // The "outsider" chat was sent after picking, so the saved folder cannot hold it.
        create.findViewById<android.view.View>(R.id.tv_right_text).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(create).resultCode)
        shadowOf(organization).receiveResult(toCreate, Activity.RESULT_OK, shadowOf(create).resultIntent)

        // single() also checks that exactly one folder exists.
        val saved = ChatFolderHelper.getCreatedGroupsFolder().single()
        assertEquals("Study", saved.folderName)
        assertTrue(saved.allGroup)
        assertFalse(saved.allFriends)
        assertTrue(saved.folderList.any { it.contactId == friend.id && it.sessionType == SessionTypeEnum.P2P })
        // The count is shown against the limit of nine, here 1 of 9.
        assertEquals("Chat Folders (1/9)", organization.findViewById<TextView>(R.id.tv_group_count).text.toString())

        // Editing the folder from the organisation screen renames it in place.
        val rv = organization.findViewById<RecyclerView>(R.id.rv_group)
        // An activity built this way has not been laid out, so without this measure and layout,
        // findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val toEdit = ImSession.started(organization)
        // Tapping a folder row starts the same create screen, with a "type" extra of 1. The test
        // then uses that screen to edit.
        assertEquals(1, toEdit.getIntExtra("type", -1))
        val edit = Robolectric.buildActivity(CreateChatFolderActivity::class.java, toEdit).setup().get()
        assertEquals("Study", edit.findViewById<TextView>(R.id.et_folder_name).text.toString())
        edit.findViewById<TextView>(R.id.et_folder_name).text = "Classes"
        edit.findViewById<android.view.View>(R.id.tv_right_text).performClick()
        // Saving an edit ends the screen with result code 10, not RESULT_OK. The test forwards
        // that same code to the organisation screen.
        assertEquals(10, shadowOf(edit).resultCode)
        shadowOf(organization).receiveResult(toEdit, 10, shadowOf(edit).resultIntent)
        val renamed = ChatFolderHelper.getCreatedGroupsFolder().single()
        assertEquals("Classes", renamed.folderName)
        // Renaming leaves the members unchanged, in the same order.
        assertEquals(saved.folderList.map { it.contactId }, renamed.folderList.map { it.contactId })

        // Leaving the organisation screen saves the folders: the chats tab gains the folder's tab
        // after "All", and its page lists the folder's chat alone.
        organization.onBackPressed()
        // Idling the looper lets the chats fragment pick up the folders saved on leaving.
        ImSession.idle()
        assertEquals(listOf("All", "Classes"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Tab 0 is "All" and tab 1 is the new folder, so this selects "Classes".
        tabs.getTabAt(1)!!.view.performClick()
        ImSession.idle()
        val page = chats.findViewById<RecyclerView>(R.id.recycler_view)
        // Only the friend's chat is listed. The outsider chat and any sessions from earlier tests
        // are left out.
        assertEquals(listOf(friend.id), (page.adapter as BaseQuickAdapter<*, *>).data.map { (it as RecentContact).contactId })
        ImSession.shot(chats, "im-chats-tab-folder")

        // The chat's own settings list the folder as holding it; a tap takes the chat out. (The
        // chat's user is known by then: the picker's rows looked it up.)
        ImSession.await("the friend's user info") { NimUserInfoCache.getInstance().getUserInfo(friend.id) }
        // The chat settings for a one-to-one chat: "data" carries the friend's account and
        // "isTeam" is false.
        val settings = Robolectric.buildActivity(
            SettingChatFolderActivity::class.java,
            Intent().putExtra("data", friend.id).putExtra("isTeam", false)
        ).setup().get()
        val list = settings.findViewById<RecyclerView>(R.id.listv)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The selected state of this row's icon marks that the folder holds the chat.
        assertTrue(row.findViewById<android.view.View>(R.id.iv_selected_contact).isSelected)
        // The tap toggles membership off; leaving the screen is what saves it.
        row.performClick()
        settings.onBackPressed()
        // Only the friend is removed. The folder and its "all groups" flag stay.
        val left: ChatFolderBean = ChatFolderHelper.getCreatedGroupsFolder().single()
        assertFalse(left.folderList.any { it.contactId == friend.id })
        assertTrue(left.allGroup)
        // The chats tab keeps the folder's page, now empty.
        ImSession.idle()
        assertEquals(View.VISIBLE, chats.findViewById<View>(R.id.empty_layout).visibility)
    }

    @Test
    fun aChatWhoseUserIsNotCachedJoinsAFolder() {
        val me = ImSession.signUp("Cy")
        val friend = ImSession.signUp("Dee")
        ImSession.befriend(me, friend)
        ImSession.signIn(me)
        // One empty folder, seeded straight into the store, so that no screens are needed to make
        // it.
        ChatFolderHelper.saveAll(ArrayList(listOf(ChatFolderBean("c1", false, false, "Study", ArrayList()))))
        // Nothing has looked the friend up yet: the chat's settings are opened first.
        assertEquals(null, NimUserInfoCache.getInstance().getUserInfo(friend.id))
        // The settings screen is opened while the friend's user info is still uncached.
        val settings = Robolectric.buildActivity(
            SettingChatFolderActivity::class.java,
            Intent().putExtra("data", friend.id).putExtra("isTeam", false)
        ).setup().get()
        // Laid out by hand so that row 0, the only folder, has a view holder to click.
        val list = settings.findViewById<RecyclerView>(R.id.listv).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settings.onBackPressed()
        // The tap added the friend even though no user info was cached.
        assertTrue(ChatFolderHelper.getCreatedGroupsFolder().single().folderList.any { it.contactId == friend.id })
    }

    @Test
    fun aFolderPageIsRecreatedWithItsFolder() {
        val me = ImSession.signUp("Vi")
        val friend = ImSession.signUp("Wes")
        ImSession.signIn(me)
        NIMClient.getService(MsgService::class.java)
            .sendMessage(MessageBuilder.createTextMessage(friend.id, SessionTypeEnum.P2P, "hello"), false)
        NIMClient.getService(MsgService::class.java)
            .sendMessage(MessageBuilder.createTextMessage("outsider-${me.id}", SessionTypeEnum.P2P, "hi"), false)
        // A folder built in code that holds only the friend's chat. The outsider chat sent above
        // exists, but must not show on its page.
        val study = ChatFolderBean("r1", false, false, "Study", arrayListOf(SelectMembersBean(fromNick = "Wes", contactId = friend.id, sessionType = SessionTypeEnum.P2P)))
        // A folder's page, as the system makes it again after a rotation: from its saved state.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // The callback is an empty RecentContactsCallback object, relying on the interface's
        // default members.
        host.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, RecentContactFolderFragment(study).apply { setCallBack(object : RecentContactsCallback {}) }).commitNow()
        // recreate() destroys and rebuilds the host. The fragment comes back from its saved state,
        // not from the constructor argument.
        host.recreate()
        ImSession.idle()
        val page = host.get().findViewById<RecyclerView>(R.id.recycler_view)
        // The rebuilt page still filters to the folder's single chat.
        assertEquals(listOf(friend.id), (page.adapter as BaseQuickAdapter<*, *>).data.map { (it as RecentContact).contactId })
    }

    @Test
    fun noTenthFolder() {
        val me = ImSession.signUp("Lou")
        ImSession.signIn(me)
        // Nine folders, the most allowed.
        ChatFolderHelper.saveAll(ArrayList((1..9).map { ChatFolderBean("f$it", false, false, "Folder $it", ArrayList()) }))

        val organization = Robolectric.buildActivity(ChatOrganizationActivity::class.java).setup().get()
        // 9 of 9: the limit is reached.
        assertEquals("Chat Folders (9/9)", organization.findViewById<TextView>(R.id.tv_group_count).text.toString())
        organization.findViewById<android.view.View>(R.id.ll_create_chat).performClick()
        ImSession.idle()
        // No activity was started, and the store still holds nine folders.
        assertEquals(null, shadowOf(organization).nextStartedActivity)
        assertEquals(9, ChatFolderHelper.getCreatedGroupsFolder().size)
    }

    @Test
    fun aFolderIsDeletedOnTheEditScreen() {
        ImSession.signIn(ImSession.signUp("Pat"))
        // Two seeded folders, so deleting the first leaves "Folder 2" alone.
        ChatFolderHelper.saveAll(ArrayList((1..2).map { ChatFolderBean("d$it", false, false, "Folder $it", ArrayList()) }))

        val organization = Robolectric.buildActivity(ChatOrganizationActivity::class.java).setup().get()
        // The edit button starts ChatFolderEditActivity, built from that intent on the next lines.
        organization.findViewById<android.view.View>(R.id.edit_btn).performClick()
        val toEdit = ImSession.started(organization)
        val edit = Robolectric.buildActivity(ChatFolderEditActivity::class.java, toEdit).setup().get()
        val rv = edit.findViewById<RecyclerView>(R.id.listv).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        // The delete control on row 0 ("Folder 1") opens a DeleteFolderDialog.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.del_tv).performClick()
        ImSession.idle()
        // Called between the row's delete tap and the dialog's confirm tap, which come without the
        // clock moving.
        ImSession.clearTapGuard()
        // single() also checks that exactly one delete dialog is showing. Its view is taken from
        // the fragment, not the activity.
        edit.supportFragmentManager.fragments.filterIsInstance<DeleteFolderDialog>().single()
            .requireView().findViewById<android.view.View>(R.id.delete_tv).performClick()
        edit.onBackPressed()
        // The edit screen's result is forwarded to the organisation screen with code 11.
        shadowOf(organization).receiveResult(toEdit, 11, shadowOf(edit).resultIntent)

        // Folder 1 is gone and the count drops from 2 to 1 of 9.
        assertEquals(listOf("Folder 2"), ChatFolderHelper.getCreatedGroupsFolder().map { it.folderName })
        assertEquals("Chat Folders (1/9)", organization.findViewById<TextView>(R.id.tv_group_count).text.toString())
    }

    @Test
    fun atNineFolders_aFolderDeletedOnTheEditScreen_undimsNewFolder() {
        ImSession.signIn(ImSession.signUp("Kit"))
        ChatFolderHelper.saveAll(ArrayList((1..9).map { ChatFolderBean("n$it", false, false, "Folder $it", ArrayList()) }))

        val organization = Robolectric.buildActivity(ChatOrganizationActivity::class.java).setup().get()
        val create = organization.findViewById<View>(R.id.ll_create_chat)
        // At nine folders, "new folder" is drawn dimmed at 0.7 alpha.
        assertEquals(0.7f, create.alpha)
        organization.findViewById<View>(R.id.edit_btn).performClick()
        val toEdit = ImSession.started(organization)
        val edit = Robolectric.buildActivity(ChatFolderEditActivity::class.java, toEdit).setup().get()
        val rv = edit.findViewById<RecyclerView>(R.id.listv).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.del_tv).performClick()
        ImSession.idle()
        ImSession.clearTapGuard()
        edit.supportFragmentManager.fragments.filterIsInstance<DeleteFolderDialog>().single()
            .requireView().findViewById<View>(R.id.delete_tv).performClick()
        edit.onBackPressed()
        shadowOf(organization).receiveResult(toEdit, 11, shadowOf(edit).resultIntent)

        // Eight folders leave room for a ninth: "new folder" looks tappable again, and opens.
        assertEquals("Chat Folders (8/9)", organization.findViewById<TextView>(R.id.tv_group_count).text.toString())
        // After one deletion, 8 of 9 leaves room, and the alpha is back to 1.
        assertEquals(1f, create.alpha)
        create.performClick()
        // The click now does start the create screen.
        assertEquals(CreateChatFolderActivity::class.java.name, ImSession.started(organization).component?.className)
    }
}
