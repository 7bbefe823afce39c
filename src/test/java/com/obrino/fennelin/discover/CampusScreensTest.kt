/*
 * Runs the campus screens end to end against the local backend through ImSession and
 * RoomTestBackend. Each test signs up its users and seeds courses, group chats or rooms over gRPC
 * as their owner; only then does it sign in the viewing user and build the screen with
 * Robolectric. Lists fill from backend replies, so shown keeps laying out the screen and idling
 * the main looper until a row appears. Rows are matched by exact text, clicked, and the next
 * screen is built from the intent that ImSession.started returns. Names carry a tag suffix so rows
 * left by other tests on the same backend are not matched.
 */
package com.obrino.fennelin.discover

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.R
import com.obrino.fennelin.discover.activity.CourseListActivity
import com.obrino.fennelin.discover.activity.CourseNameActivity
import com.obrino.fennelin.discover.activity.CreateCampusGroupActivity
import com.obrino.fennelin.discover.activity.GroupJoinNewActivity
import com.obrino.fennelin.discover.activity.GroupListSearchActivity
import com.obrino.fennelin.discover.activity.SearchGroupActivity
import com.obrino.fennelin.discover.adapter.CourseListAdapter
import com.obrino.fennelin.discover.adapter.RoomListAdapter
import com.obrino.fennelin.discover.adapter.SearchGroupAdapter
import com.obrino.fennelin.im.activity.GroupListActivity
import com.obrino.fennelin.im.screen.ImSession
import com.obrino.fennelin.localmodel.CampusGroupChatBean
import com.obrino.fennelin.room.RoomTestBackend
import com.obrino.fennelin.room.RoomTestBackend.asUser
import com.obrino.fennelin.room.ui.CreateRoomActivity
import com.obrino.fennelin.room.ui.RoomActivity
import fennelin.api.campus.v1.CampusServiceGrpc
import fennelin.api.campus.v1.CreateNewCourseRequest
import fennelin.api.campus.v1.RegisterSubmitOTPRequest
import fennelin.api.campus.v1.SendEmailOTPRequest
import fennelin.api.chat.v1.CreateGroupChatRequest
import fennelin.api.chat.v1.CreateGroupChatRequest.TypeEnum
import fennelin.api.chat.v1.GetGroupChatDetailRequest
import fennelin.api.room.v1.GetPublicRoomInfoRequest
import fennelin.api.room.v1.PublicRoomDetail
import fennelin.server.Store
import io.grpc.Metadata
import io.grpc.stub.MetadataUtils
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
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

/**
 * The campus screens against the local backend: the campus tab (SchoolFragmentNew) with its
 * groups page (my schools' chats and the world chats) and its lounge page (open voice rooms, join
 * one, create one); a course chat created with its course picked from the course list; a school's
 * course search down to a course chat to join; and the search of my groups.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CampusScreensTest {

    /**
     * Runs before every test. It starts ImSession and, on the shadow application, grants
     * microphone permission and permission to draw overlays, before any screen is built.
     */
    @Before
    fun setUp() {
        ImSession.start()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowSettings.setCanDrawOverlays(true)
    }

    /**
     * A number from 0 to 99999 taken from nanoTime, e.g. 123456789012 gives "89012". It is
     * appended to names so each test looks for its own rows.
     */
    private fun tag() = (System.nanoTime() % 100000).toString()

    /** Runs the main looper (and its clock, for the pager's scroll) with the screen laid out until [get] gives a value. */
    private fun <T> shown(activity: Activity, what: String, get: () -> T?): T {
        // Polls for at most 60 seconds. Each round first measures and lays out the decor view at
        // 1080 by 1920, so rows added since the last round get sized and placed before get runs.
        val deadline = System.currentTimeMillis() + 60_000
        val root = activity.window.decorView
        while (System.currentTimeMillis() < deadline) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            // Advances the main looper's clock by 20 ms and runs what falls due, delayed posts
            // included. The sleep below gives replies arriving on other threads time to land.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            get()?.let { return it }
            Thread.sleep(20)
        }
        // The message names what was awaited, so a timeout says which step never showed.
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * True when this view is a TextView showing exactly this text, or when any descendant does; &&
     * binds tighter than ||, so each side is one view kind.
     */
    private fun View.shows(text: String): Boolean =
        this is TextView && this.text.toString() == text || this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(text) }

    /** The innermost list row under this view that shows [text]. */
    private fun View.rowShowing(text: String): View? {
        // Only a ViewGroup can contain a row.
        if (this !is ViewGroup) return null
        // Children are searched before this view, so a list nested inside another list returns its
        // own row first.
        for (i in 0 until childCount) getChildAt(i).rowShowing(text)?.let { return it }
        // The row returned is the RecyclerView's direct child whose subtree shows the text, not
        // the TextView itself.
        return if (this is RecyclerView) (0 until childCount).map { getChildAt(it) }.firstOrNull { it.shows(text) } else null
    }

    /** The user's school verified with a school email (as the verification screens do it). */
    private fun verify(user: ImSession.User, domain: String) = RoomTestBackend.withChannel {
        val campus = CampusServiceGrpc.newBlockingStub(it).asUser(user.token)
        // Lowercased nickname plus nanoTime, so repeated calls never reuse an address.
        val email = "${user.nickname.lowercase()}${System.nanoTime()}@$domain"
        val session = campus.sendEmailOTP(SendEmailOTPRequest.newBuilder().setEmail(email).build()).registrationSessionId
        val headers = Metadata().apply { put(Metadata.Key.of("registration_session_id", Metadata.ASCII_STRING_MARSHALLER), session) }
        campus.withInterceptors(MetadataUtils.newAttachHeadersInterceptor(headers))
            .registerSubmitOTP(RegisterSubmitOTPRequest.newBuilder().setOtp(Store.lastCode(email)).build())
    }

    /**
     * Creates a course in the given school as the owner and returns the new course's id.
     */
    private fun course(owner: ImSession.User, name: String, code: String, schoolId: String): String = RoomTestBackend.withChannel {
        CampusServiceGrpc.newBlockingStub(it).asUser(owner.token).createNewCourse(
            CreateNewCourseRequest.newBuilder().setSchoolId(schoolId).setCourseName(name).setCourseCode(code).build()
        ).course.id
    }

    /**
     * Creates a group chat as the owner and returns its group id. The school and course ids
     * default to empty, as for the public world chat below.
     */
    private fun group(owner: ImSession.User, name: String, type: TypeEnum, schoolId: String = "", courseId: String = ""): String =
        ImSession.chats(owner) {
            it.createGroupChat(CreateGroupChatRequest.newBuilder().setGroupChatName(name).setType(type)
                .setSchoolId(schoolId).setCourseId(courseId).build()).groupId
        }

    /** The campus tab on its screen. */
    private fun campusTab(): Pair<FragmentActivity, SchoolFragmentNew> {
        // Hosts the tab in a plain FragmentActivity. commitNow means the tab's view exists when
        // this returns.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = SchoolFragmentNew()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return activity to tab
    }

    /**
     * The school id goes in the "data" extra and the title "School" in "data2".
     */
    private fun schoolChat(schoolId: String): SchoolChatActivity = Robolectric.buildActivity(SchoolChatActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SchoolChatActivity::class.java).putExtra("data", schoolId).putExtra("data2", "School")
    ).setup().get()

    @Test
    fun campusTab_groupsPage_showsMySchoolsChatsAndWorldChats_andOpensOneToJoin() {
        val owner = ImSession.signUp("Lena")
        val me = ImSession.signUp("Milo")
        val t = tag()
        // The owner seeds a school chat in s5 and a public chat. The viewer then verifies a school
        // email, and the test expects the school chat to appear on the viewer's groups page.
        group(owner, "Film Club $t", TypeEnum.TYPE_ENUM_SCHOOL, "s5")
        group(owner, "Night Owls $t", TypeEnum.TYPE_ENUM_PUBLIC)
        verify(me, "maplevalley.ca")
        ImSession.signIn(me)

        val (activity, tab) = campusTab()
        // The groups page is a child fragment of the tab; the wait ends once it has a view.
        val groups = shown(activity, "the groups page") { tab.childFragmentManager.fragments.filterIsInstance<CampusGroupAuthFragment>().firstOrNull()?.view }
        // Only rows inside the school list count, so a match in the world list cannot satisfy this
        // wait.
        val chat = shown(activity, "the school's chat") { groups.findViewById<View>(R.id.school_list).rowShowing("Film Club $t") }
        shown(activity, "the world chat") { groups.findViewById<View>(R.id.world_chats_list).rowShowing("Night Owls $t") }

        ImSession.clearTapGuard()
        chat.performClick()
        val join = ImSession.started(activity)
        assertEquals(GroupJoinNewActivity::class.java.name, join.component?.className)
        // The join screen receives the chat as a CampusGroupChatBean whose info carries the group
        // name.
        assertEquals("Film Club $t", (join.getSerializableExtra(GroupJoinNewActivity.START_JOIN_GROUP) as CampusGroupChatBean).info.groupName)
    }

    @Test
    fun campusTab_loungePage_listsOpenRooms_joinsOne_andCreatesARoom() {
        val host = ImSession.signUp("Nia")
        val me = ImSession.signUp("Omar")
        val name = "Quiet Study ${tag()}"
        val roomId = RoomTestBackend.createRoom(RoomTestBackend.User(host.token, host.id), name)
        ImSession.signIn(me)

        val (activity, tab) = campusTab()
        // Tapping the lounge tab brings up the lounge child fragment awaited next.
        tab.requireView().findViewById<View>(R.id.tvLounge).performClick()
        val lounge = shown(activity, "the lounge page") { tab.childFragmentManager.fragments.filterIsInstance<CampusLoungeFragment>().firstOrNull()?.view }
        val room = shown(activity, "the open room") { lounge.findViewById<View>(R.id.recycler).rowShowing(name) }
        ImSession.clearTapGuard()
        room.performClick()
        val toRoom = ImSession.started(activity)
        assertEquals(RoomActivity::class.java.name, toRoom.component?.className)
        // The room screen is asked to open the host's room by its id.
        assertEquals(roomId, toRoom.getStringExtra(RoomActivity.ROOM_ID))

        ImSession.clearTapGuard()
        lounge.findViewById<View>(R.id.ivCreateNewLounge).performClick()
        // The create button starts CreateRoomActivity, which is built from that started intent.
        val create = Robolectric.buildActivity(CreateRoomActivity::class.java, ImSession.started(activity)).setup().get()
        create.findViewById<EditText>(R.id.input_et).setText("Campus lounge")
        Thread.sleep(550)
        val now = SystemClock.uptimeMillis()
        // Only a down event is dispatched, and the test expects it alone to start the new room.
        create.findViewById<TextView>(R.id.create_btn).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // Read from the application's started activities and awaited, since the room opens only
        // after the backend creates it.
        val created = ImSession.await("the new room opened") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(RoomActivity::class.java.name, created.component?.className)
        // The new room is read back from the backend as the viewer to check the entered name was
        // stored.
        val info = RoomTestBackend.rooms(RoomTestBackend.User(me.token, me.id)) {
            it.getPublicRoomInfo(GetPublicRoomInfoRequest.newBuilder().setRoomId(created.getStringExtra(RoomActivity.ROOM_ID)).build())
        }
        assertEquals("Campus lounge", info.room.roomName)
    }

    @Test
    fun loungeRoomUpdate_isWrittenToTheListOnTheMainThread() {
        val host = ImSession.signUp("Vera")
        val me = ImSession.signUp("Wim")
        val name = "Late Lab ${tag()}"
        val roomId = RoomTestBackend.createRoom(RoomTestBackend.User(host.token, host.id), name)
        ImSession.signIn(me)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val lounge = CampusLoungeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, lounge).commitNow()
        val adapter = lounge.requireView().findViewById<RecyclerView>(R.id.recycler).adapter as RoomListAdapter
        // Waits until the lounge's list holds the host's room.
        shown(activity, "the open room") { adapter.list.firstOrNull { it.roomId == roomId } }
        var writtenOn: Thread? = null
        // Swaps in a copy of the current list that records the thread of every set call.
        adapter.list = object : ArrayList<PublicRoomDetail>(adapter.list) {
            override fun set(index: Int, element: PublicRoomDetail) = super.set(index, element).also { writtenOn = Thread.currentThread() }
        }
        lounge.onUpdateRoomData(roomId, PublicRoomDetail.newBuilder().setRoomId(roomId).setRoomName(name).build())
        // Waits until a set has run, then requires it to have run on the main looper's thread.
        assertEquals(Looper.getMainLooper().thread, shown(activity, "the room updated") { writtenOn })
    }

    @Test
    fun discoverAuth_courseTab_turnsThePagerToTheCourseChats() {
        ImSession.signIn(ImSession.signUp("Xia"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val auth = DiscoverAuthFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, auth).commitNow()
        auth.requireView().findViewById<View>(R.id.course_btn).performClick()
        // Page 1 of the group pager is the one the course button selects.
        assertEquals(1, auth.requireView().findViewById<ViewPager>(R.id.group_vp).currentItem)
    }

    @Test
    fun courseChat_createdWithItsCoursePickedFromTheCourseList() {
        val me = ImSession.signUp("Pax")
        val t = tag()
        val courseId = course(me, "Linear Algebra $t", "MATH$t", "s4")
        ImSession.signIn(me)

        // Path to the course picker: school chat, create new chat, class chat, course field.
        val school = schoolChat("s4")
        school.findViewById<View>(R.id.ll_create_new_chat).performClick()
        val create = Robolectric.buildActivity(CreateCampusGroupActivity::class.java, ImSession.started(school)).setup().get()
        create.findViewById<View>(R.id.ll_class_chat).performClick()
        create.findViewById<View>(R.id.ll_course).performClick()
        // The intent that the create screen started for the course pick, reused below to return
        // its result.
        val pick = ImSession.started(create)
        val courses = Robolectric.buildActivity(CourseListActivity::class.java, pick).setup().get()
        val list = courses.findViewById<RecyclerView>(R.id.rv_search_code)
        // Waits for the school's unfiltered course list before typing.
        shown(courses, "the school's courses") { list.adapter!!.itemCount.takeIf { it > 0 } }
        // Typed in lower case while the code is upper case, so the search is expected to match
        // regardless of case.
        courses.findViewById<EditText>(R.id.et_search_code).setText("math$t")
        shown(courses, "the course found") {
            // A row reads code, space, name. Requiring exactly one entry in the adapter makes sure
            // the filter has applied before the click.
            list.rowShowing("MATH$t Linear Algebra $t")?.takeIf { (list.adapter as CourseListAdapter).data.size == 1 }
        }.performClick()
        // Hands the course list's result intent back to the create screen as the result of the
        // pick, with RESULT_OK.
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, shadowOf(courses).resultIntent)
        assertEquals("Linear Algebra $t", create.findViewById<TextView>(R.id.tv_course).text.toString())

        create.findViewById<EditText>(R.id.et_chat_name).setText("Proof Club $t")
        // Submits the chat; the intent it starts carries the new group id in "account".
        create.findViewById<View>(R.id.tv_right_text).performClick()
        val groupId = ImSession.started(create).getStringExtra("account")!!
        val group = ImSession.chats(me) { it.getGroupChatDetail(GetGroupChatDetailRequest.newBuilder().setGroupId(groupId).build()) }
        // The backend's group must carry the course chosen in the picker.
        assertEquals(courseId, group.courseId)
    }

    @Test
    fun schoolCourseSearch_opensACourse_andOneOfItsChatsToJoin() {
        val owner = ImSession.signUp("Rae")
        val me = ImSession.signUp("Sol")
        val t = tag()
        val courseId = course(owner, "Marine Biology $t", "BIO$t", "s4")
        group(owner, "Reef Watchers $t", TypeEnum.TYPE_ENUM_COURSE, "s4", courseId)
        ImSession.signIn(me)

        val school = schoolChat("s4")
        // Its two tabs read what they list.
        assertTrue(school.window.decorView.let { it.shows("School Chats") && it.shows("Course Chats") })
        school.findViewById<View>(R.id.ll_search_chats).performClick()
        // The search screen is built from the intent the school chat started.
        val search = Robolectric.buildActivity(SearchGroupActivity::class.java, ImSession.started(school)).setup().get()
        val list = search.findViewById<RecyclerView>(R.id.rv_search_group)
        shown(search, "the school's courses") { list.adapter!!.itemCount.takeIf { it > 0 } }
        search.findViewById<EditText>(R.id.et_search_group).setText("bio$t")
        shown(search, "the course found") {
            list.rowShowing("BIO$t Marine Biology $t")?.takeIf { (list.adapter as SearchGroupAdapter).data.size == 1 }
        }.performClick()

        // Clicking the course started CourseNameActivity, which lists that course's chats.
        val course = Robolectric.buildActivity(CourseNameActivity::class.java, ImSession.started(search)).setup().get()
        shown(course, "the course's chat") { course.findViewById<View>(R.id.recycler_view).rowShowing("Reef Watchers $t") }.performClick()
        val join = ImSession.started(course)
        assertEquals(GroupJoinNewActivity::class.java.name, join.component?.className)
        assertEquals("Reef Watchers $t", (join.getSerializableExtra(GroupJoinNewActivity.START_JOIN_GROUP) as CampusGroupChatBean).info.groupName)
    }

    @Test
    fun courseSearch_typedQuickly_listsTheFoundCourseOnce() {
        val me = ImSession.signUp("Yan")
        val t = tag()
        course(me, "Ocean Physics $t", "OCN$t", "s4")
        ImSession.signIn(me)

        // Opens the search directly with the school id in the "school_id" extra.
        val search = Robolectric.buildActivity(SearchGroupActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SearchGroupActivity::class.java).putExtra("school_id", "s4")).setup().get()
        val list = search.findViewById<RecyclerView>(R.id.rv_search_group)
        shown(search, "the school's courses") { list.adapter!!.itemCount.takeIf { it > 0 } }
        // Two keystrokes before either reply: the second only adds a space, so both ask for the same course.
        search.findViewById<EditText>(R.id.et_search_group).apply { setText("ocn$t"); append(" ") }
        // Keeps the adapter's data list as it is now; the checks below read this same list object.
        val found = (list.adapter as SearchGroupAdapter).data
        shown(search, "the course found") { found.takeIf { it.isNotEmpty() } }
        // After the first match, keeps idling for 1.5 more seconds; Unit.takeIf stays null until
        // then, giving the second reply time to arrive.
        val settle = System.currentTimeMillis() + 1500
        shown(search, "both replies") { Unit.takeIf { System.currentTimeMillis() > settle } }
        // One entry means the second reply did not add the course again.
        assertEquals(1, found.size)
    }

    @Test
    fun myGroupsSearch_findsAGroupByName_andOpensItsChat() {
        val me = ImSession.signUp("Tara")
        val t = tag()
        val alpha = group(me, "Alpha Team $t", TypeEnum.TYPE_ENUM_SCHOOL, "s6")
        group(me, "Beta Team $t", TypeEnum.TYPE_ENUM_SCHOOL, "s6")
        ImSession.signIn(me)
        // Empties the cached group list, so the wait below passes only once the group list screen
        // has stored a fresh one.
        KVCacheManager.encode("key_group_list", "")

        val groups = Robolectric.buildActivity(GroupListActivity::class.java).setup().get()
        // Waits for the cache to hold the groups just created before searching them.
        ImSession.await("my groups kept") { KVCacheManager.decodeString("key_group_list")?.takeIf { it.contains("Beta Team $t") } }
        groups.findViewById<View>(R.id.tv_search).performClick()
        val search = Robolectric.buildActivity(GroupListSearchActivity::class.java, ImSession.started(groups)).setup().get()
        search.findViewById<EditText>(R.id.et_search).setText("alpha team $t")
        val list = search.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits until exactly one group matches, then clicks its row.
        shown(search, "the group found") { list.takeIf { it.adapter!!.itemCount == 1 }?.getChildAt(0) }.performClick()
        // The chat is opened with Alpha's group id in "account".
        assertEquals(alpha, ImSession.started(search).getStringExtra("account"))
    }
}
