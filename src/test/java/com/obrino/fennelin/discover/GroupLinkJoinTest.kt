/*
 * Robolectric test of a group's invitation link, from the link to the join page to the outcome of
 * Join. The owner creates an open group and a school group through ImSession.chats, and joinPage
 * fetches each group's link as the owner, checks that the manifest routes a VIEW intent for it to
 * DeepLinkActivity, and builds the join page from what that screen starts. On the open group Join
 * starts the team chat and the server's joined list then holds that group. On the school group,
 * with school email checks switched on, the tap shows the school note, leaves the button
 * unclickable and joins nothing. The whole walk runs with MainActivity built, torn down in
 * finally.
 */
package com.obrino.fennelin.discover

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity
import com.obrino.fennelin.MainActivity
import com.obrino.fennelin.R
import com.obrino.fennelin.discover.activity.GroupJoinNewActivity
import com.obrino.fennelin.im.screen.ImSession
import com.obrino.fennelin.ui.activity.DeepLinkActivity
import com.obrino.fennelin.ui.circle.explore.ExploreTracer
import fennelin.api.chat.v1.CreateGroupChatRequest
import fennelin.api.chat.v1.CreateGroupChatRequest.TypeEnum
import fennelin.api.chat.v1.GetMyGroupChatInvitationCodeRequest
import fennelin.api.chat.v1.GetMyJoinedGroupChatsRequest
import fennelin.api.chat.v1.UpdateGroupSettingRequest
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

/**
 * A group's invitation link (https://fennelin.us/invitation/1<code>) opened with the main screen in
 * front: the app's link screen opens the group's join page with its name and member count. Join
 * makes the user a member of an open group and opens its chat; a school group that checks school
 * emails keeps the button off, with its note, for a user with no verified school.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GroupLinkJoinTest {

    @Before
    fun setUp() = ImSession.start()

    /**
     * Creates the group as its owner and returns its id; schoolId is only passed for the school
     * group.
     */
    private fun group(owner: ImSession.User, name: String, type: TypeEnum, schoolId: String = ""): String = ImSession.chats(owner) {
        it.createGroupChat(CreateGroupChatRequest.newBuilder().setGroupChatName(name).setType(type).setSchoolId(schoolId).build()).groupId
    }

    /** The join page of the group's link as its owner's Share gives it, opened from [main]. */
    private fun joinPage(main: Activity, owner: ImSession.User, groupId: String): GroupJoinNewActivity {
        // The link is read as the owner, as the owner's Share would get it; the joining user never
        // asks for it.
        val link = ImSession.chats(owner) {
            it.getMyGroupChatInvitationCode(GetMyGroupChatInvitationCodeRequest.newBuilder().setGroupId(groupId).build())
        }.code.linkCode
        // The link itself is the failure message, so a mismatch shows the URL that came back.
        assertTrue(link, link.startsWith("https://fennelin.us/invitation/1"))
        // Started from main as a VIEW intent; Robolectric records the start rather than launching
        // anything, and started(main) reads it back.
        main.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        val view = ImSession.started(main)
        // Checks that the manifest sends this URI to DeepLinkActivity before that screen is built
        // by hand.
        assertEquals(DeepLinkActivity::class.java.name, main.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        val linkScreen = Robolectric.buildActivity(DeepLinkActivity::class.java, view).setup().get()
        // The join page is built from whatever intent the link screen started, so the route from
        // link to page runs through DeepLinkActivity's own code.
        val page = Robolectric.buildActivity(GroupJoinNewActivity::class.java, ImSession.started(linkScreen)).setup().get()
        val action = page.findViewById<TextView>(R.id.tv_action)
        // The block yields null until the action text equals the Join string; the page is returned
        // only after that.
        ImSession.await("the Join button") { action.text.takeIf { it == page.getString(R.string.str_join_this_group) } }
        return page
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun groupLinks_openTheirJoinPages_andJoinFollowsTheGroup() {
        val owner = ImSession.signUp("Iris")
        val me = ImSession.signUp("Jon")
        // nanoTime modulo 100000 gives a suffix of at most five digits, reused in the names
        // asserted below.
        val t = System.nanoTime() % 100000
        val open = group(owner, "Book Swap $t", TypeEnum.TYPE_ENUM_PUBLIC)
        val school = group(owner, "Chess Club $t", TypeEnum.TYPE_ENUM_SCHOOL, "s1")
        // Only the school group gets school email validation, so the two join pages differ in
        // whether joining is allowed.
        ImSession.chats(owner) { it.updateGroupSetting(UpdateGroupSettingRequest.newBuilder().setGroupId(school).setSchoolEmailValidation(true).build()) }
        ImSession.signIn(me)
        ExploreTracer.init()
        // Kept as a controller so finally can pause, stop and destroy MainActivity even after a
        // failed assert.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup()
        try {
            val openPage = joinPage(main.get(), owner, open)
            ImSession.shot(openPage, "group_link_join_open")
            ImSession.assertOnScreen(openPage, R.id.iv_join_close, R.id.iv_avatar, R.id.tv_group_name, R.id.tv_group_count, R.id.tv_action)
            assertEquals("Book Swap $t", openPage.text(R.id.tv_group_name))
            // Only the owner is a member before anyone joins, so the count reads 1 Member.
            assertEquals("1 Member", openPage.text(R.id.tv_group_count))
            ImSession.clearTapGuard()
            openPage.findViewById<View>(R.id.tv_action).performClick()
            assertEquals(TeamMessageActivity::class.java.name, ImSession.started(openPage).component?.className)
            // Read back from the server as the joining user, so the join is checked beyond the
            // screen change.
            val joined = ImSession.chats(me) { it.getMyJoinedGroupChats(GetMyJoinedGroupChatsRequest.getDefaultInstance()) }
            // A whole-list equality: an extra or a missing group fails it.
            assertEquals(listOf(open), joined.groupsList.map { it.groupId })

            val schoolPage = joinPage(main.get(), owner, school)
            assertEquals("Chess Club $t", schoolPage.text(R.id.tv_group_name))
            assertEquals("1 Member", schoolPage.text(R.id.tv_group_count))
            ImSession.clearTapGuard()
            schoolPage.findViewById<View>(R.id.tv_action).performClick()
            // The tap brings up the dif_school note; the block yields null until the note text
            // matches.
            ImSession.await("the school note") { schoolPage.text(R.id.tv_group_school_des).takeIf { it == schoolPage.getString(R.string.dif_school) } }
            ImSession.await("the school's name") { schoolPage.text(R.id.tv_university_name).takeIf { it.isNotEmpty() } }
            ImSession.shot(schoolPage, "group_link_join_school")
            ImSession.assertOnScreen(schoolPage, R.id.tv_group_name, R.id.tv_group_count, R.id.tv_university_name, R.id.tv_group_school_des, R.id.tv_action)
            // The button stays on screen but is no longer clickable.
            assertFalse(schoolPage.findViewById<View>(R.id.tv_action).isClickable)
            // The joined list still holds only the open group, so the refused tap joined nothing.
            assertEquals(listOf(open), ImSession.chats(me) { it.getMyJoinedGroupChats(GetMyJoinedGroupChatsRequest.getDefaultInstance()) }.groupsList.map { it.groupId })
        } finally {
            main.pause().stop().destroy()
        }
    }
}
