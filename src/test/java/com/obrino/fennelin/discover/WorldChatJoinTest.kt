/*
 * Drives the main screen's campus tab under Robolectric to join two public world chats that
 * another user created: one from its tile in the world chats list, the other from its row on the
 * View all screen. Each tap's started intent is built into its own activity. The join helper
 * checks the join page, taps Join, follows the started intent to the group chat, and asks the
 * backend which chats the user has joined. The tile is then polled until it reads Joined. Every
 * activity is torn down in a finally block, so a failed assertion still closes it.
 */
package com.obrino.fennelin.discover

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity
import com.obrino.fennelin.MainActivity
import com.obrino.fennelin.R
import com.obrino.fennelin.base.SimpleAdapter
import com.obrino.fennelin.discover.activity.GroupJoinNewActivity
import com.obrino.fennelin.im.screen.ImSession
import com.obrino.fennelin.ui.circle.explore.ExploreTracer
import fennelin.api.chat.v1.CreateGroupChatRequest
import fennelin.api.chat.v1.CreateGroupChatRequest.TypeEnum
import fennelin.api.chat.v1.GetMyJoinedGroupChatsRequest
import fennelin.api.chat.v1.GroupChatInfo
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * World chats not joined, opened from the campus tab's tile and from World Chats -> View all: each
 * join page shows the chat's name and member count, Join makes the user a member and opens its
 * chat, and the tile then reads "Joined". The window is a phone's size, as its shots are.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w1080dp-h1920dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WorldChatJoinTest {

    /**
     * ImSession.start runs before each test, ahead of the signUp and signIn calls the test makes.
     */
    @Before
    fun setUp() = ImSession.start()

    /**
     * Creates a public group chat as [owner] through the chat service and returns its id. Only the
     * owner belongs to it, which is why join expects the page to read "1 Member".
     */
    private fun group(owner: ImSession.User, name: String): String = ImSession.chats(owner) {
        it.createGroupChat(CreateGroupChatRequest.newBuilder().setGroupChatName(name).setType(TypeEnum.TYPE_ENUM_PUBLIC).build()).groupId
    }

    /** Runs the main looper with the screen laid out at a phone's size until [get] gives a value. */
    private fun <T> shown(activity: Activity, what: String, get: () -> T?): T = ImSession.await(what) {
        // The decor view is measured and laid out at 1080x1920 on every attempt, because a
        // RecyclerView creates its row views only during a layout pass; without this, get would
        // find no rows.
        activity.window.decorView.run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        // Moves the paused main looper on by 20 ms, so posted work and short delays run between
        // attempts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        get()
    }

    /**
     * True if this view, or any view below it (searched depth first), is a TextView whose text
     * equals [text] exactly. So a row reading "Joined" does not match "Join".
     */
    private fun View.shows(text: String): Boolean =
        this is TextView && this.text.toString() == text || this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(text) }

    /** The list's row that shows [name], swiped to. */
    private fun RecyclerView.row(name: String): View? {
        // The cast is unchecked because the generic type is erased. If the adapter is not a
        // SimpleAdapter, or no item has the name, at is -1 and nothing scrolls.
        @Suppress("UNCHECKED_CAST")
        val at = (adapter as? SimpleAdapter<GroupChatInfo>)?.data?.indexOfFirst { it.groupName == name } ?: -1
        // A scroll brings the row in only at the next layout, so the call right after a scroll can
        // return null; the caller's next attempt, which lays out again, then finds it.
        if (at >= 0) scrollToPosition(at)
        // Only the attached children are searched, not the adapter's data, so a row that is not
        // laid out gives null.
        return (0 until childCount).map { getChildAt(it) }.firstOrNull { it.shows(name) }
    }

    /** Join on the page opened by [open]: the page shows the chat, the user becomes a member, and its chat opens. */
    private fun join(open: Intent, name: String, groupId: String, me: ImSession.User, shot: String) {
        // The tap must start the join page, not open the chat directly.
        assertEquals(GroupJoinNewActivity::class.java.name, open.component?.className)
        // Robolectric records started intents without creating their activities, so the page is
        // built here from the intent.
        val page = Robolectric.buildActivity(GroupJoinNewActivity::class.java, open).setup()
        try {
            val action = page.get().findViewById<TextView>(R.id.tv_action)
            // Waits until the action button reads the join string, which also shows the page has
            // loaded the chat as one the user has not joined.
            ImSession.await("the Join button") { action.text.takeIf { it == page.get().getString(R.string.str_join_this_group) } }
            ImSession.shot(page.get(), shot)
            ImSession.assertOnScreen(page.get(), R.id.iv_avatar, R.id.tv_group_name, R.id.tv_group_count, R.id.tv_action)
            assertEquals(name, page.get().findViewById<TextView>(R.id.tv_group_name).text.toString())
            assertEquals("1 Member", page.get().findViewById<TextView>(R.id.tv_group_count).text.toString())
            // Cleared before the Join tap, as it is before each later tap in these tests.
            ImSession.clearTapGuard()
            action.performClick()
            // The intent the Join tap started must be the group chat screen, carrying the group's
            // id in its account extra.
            val chat = ImSession.started(page.get())
            assertEquals(TeamMessageActivity::class.java.name, chat.component?.className)
            assertEquals(groupId, chat.getStringExtra("account"))
            // Membership is checked on the backend as [me], not just on the page.
            val joined = ImSession.chats(me) { it.getMyJoinedGroupChats(GetMyJoinedGroupChatsRequest.getDefaultInstance()) }
            assertEquals(true, joined.groupsList.any { it.groupId == groupId })
        } finally {
            // Takes the page through its lifecycle to destroyed even when an assertion above
            // fails.
            page.pause().stop().destroy()
        }
    }

    @Test
    fun worldChats_fromTheTileAndFromViewAll_joinFromTheirJoinPages() {
        // The owner creates both chats, so the signed-in user starts as a member of neither.
        val owner = ImSession.signUp("Wren")
        val me = ImSession.signUp("Yuri")
        // Rows are found by name, so a suffix from the clock (0 to 99999) keeps this run's chat
        // names apart from chats made by earlier runs on the same backend.
        val t = System.nanoTime() % 100000
        val owls = group(owner, "Night Owls $t")
        val birds = group(owner, "Early Birds $t")
        // Signed in before MainActivity is built, so the campus tab loads for this user.
        ImSession.signIn(me)
        ExploreTracer.init()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup()
        try {
            // Selecting the campus item adds its fragment under the tag main_tab_ plus the item's
            // id, which the next line looks up.
            main.get().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tab_campus
            val campus = (main.get() as FragmentActivity).supportFragmentManager.findFragmentByTag("main_tab_${R.id.tab_campus}") as SchoolFragmentNew
            // The groups page is a child fragment of the campus fragment and appears only after
            // layout and looper runs, so it is polled.
            val groups = shown(main.get(), "the groups page") { campus.childFragmentManager.fragments.filterIsInstance<CampusGroupAuthFragment>().firstOrNull()?.view }
            val tiles = groups.findViewById<RecyclerView>(R.id.world_chats_list)
            // Waits for the Night Owls tile to show Join, then taps it.
            shown(main.get(), "the world chat's tile") { tiles.row("Night Owls $t")?.takeIf { it.shows("Join") } }.performClick()
            join(ImSession.started(main.get()), "Night Owls $t", owls, me, "world_chat_join_tile")
            // The join posts the campus refresh: the tile now reads Joined.
            shown(main.get(), "the tile reading Joined") { tiles.row("Night Owls $t")?.takeIf { it.shows("Joined") } }
            // The screenshot is taken after the wait above, so it shows the Joined tile.
            ImSession.shot(main.get(), "world_chat_tile_joined")

            // The tile and Join taps came first, so the guard is cleared again before View all is
            // tapped.
            ImSession.clearTapGuard()
            groups.findViewById<View>(R.id.world_view_tv).performClick()
            // View all started WorldChatActivity. It is built from that intent and closed in its
            // own finally block, before the main screen is closed.
            val all = Robolectric.buildActivity(WorldChatActivity::class.java, ImSession.started(main.get())).setup()
            try {
                val rows = all.get().findViewById<RecyclerView>(R.id.recycler_view)
                // On the View all list the row is found by name and tapped as a whole; no Join
                // label is checked here.
                shown(all.get(), "the world chat's row") { rows.row("Early Birds $t") }.performClick()
                join(ImSession.started(all.get()), "Early Birds $t", birds, me, "world_chat_join_view_all")
            } finally {
                all.pause().stop().destroy()
            }
        } finally {
            main.pause().stop().destroy()
        }
    }
}
