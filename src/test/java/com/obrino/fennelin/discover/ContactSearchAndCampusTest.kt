/*
 * Drives contact search, phone-contact friend requests, the cached QR link, the course presenters
 * and the school-group screens through real activities and presenters against the backend that
 * ImSession starts before each test. Each test signs up its accounts, signs in the one whose view
 * is under test, acts on a screen or presenter, and polls with ImSession.await until an
 * asynchronous result appears. Names carry a clock-derived tag so that searches match only what
 * the test itself created. When a screen starts another, the test reads the started intent with
 * ImSession.started and builds the next activity from it.
 */
package com.obrino.fennelin.discover

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.ContactUserModel
import com.obrino.fennelin.discover.activity.ContactSearchActivity
import com.obrino.fennelin.discover.activity.CreateCampusGroupActivity
import com.obrino.fennelin.discover.activity.GroupJoinNewActivity
import com.obrino.fennelin.discover.activity.GroupJoinSendRequestActivity
import com.obrino.fennelin.discover.activity.addphonecontact.AddPhoneContactError
import com.obrino.fennelin.discover.activity.addphonecontact.AddPhoneContactPresenter
import com.obrino.fennelin.discover.activity.addphonecontact.CourseListContract
import com.obrino.fennelin.discover.activity.addphonecontact.CreateCourseContract
import com.obrino.fennelin.discover.activity.addphonecontact.IAddPhoneContactView
import com.obrino.fennelin.discover.presenter.CourseListPresenter
import com.obrino.fennelin.discover.presenter.CreateCoursePresenter
import com.obrino.fennelin.im.screen.ImSession
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.model.contact.PhoneContactModel
import fennelin.api.campus.v1.CreateNewCourseResponse
import fennelin.api.campus.v1.GetMyCoursesResponse
import fennelin.api.campus.v1.SearchCoursesResponse
import fennelin.api.chat.v1.CreateGroupChatRequest
import fennelin.api.chat.v1.GetGroupChatDetailRequest
import fennelin.api.chat.v1.UpdateGroupSettingRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Contact search, adding a phone contact and the own QR link, the campus course list, the school
 * group search, asking to join a school group found by it, and creating a school group, through their screens and presenters against the local backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactSearchAndCampusTest {

    /**
     * Runs before every test; the sign-ups, sign-ins, chat calls and waits below all go through
     * this session.
     */
    @Before
    fun setUp() = ImSession.start()

    /**
     * Takes the last five digits of the nanosecond clock without padding, so 1234500042 gives
     * "42". Values can repeat; they only keep names distinct from those made in other runs.
     */
    private fun tag() = (System.nanoTime() % 100000).toString()

    /**
     * A bare FragmentActivity taken through its full setup, handed to presenters that need a
     * Context or lifecycle.
     */
    private fun host(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun contactSearch_findsAFriendByNameFromTheStoredContacts() {
        val me = ImSession.signUp("Mira")
        val name = "Quentin${tag()}"
        val friend = ImSession.signUp(name)
        ImSession.befriend(me, friend)
        ImSession.signIn(me)
        // The contact search reads the stored contacts, so the friendship must be synced before
        // the screen is built.
        ImSession.syncContacts()

        val screen = Robolectric.buildActivity(ContactSearchActivity::class.java).setup().get()
        val input = screen.findViewById<EditText>(R.id.et_search)
        // The query is the first nine characters, lowercased. For "Quentin56789" that is
        // "quentin56", so the match has to ignore case and accept part of the name. A one-digit
        // tag gives the whole name.
        input.setText(name.take(9).lowercase())
        // The await returns the adapter's list once it is non-empty, and the assert then checks it
        // holds only the friend.
        val found = ImSession.await("the friend found") { screen.adapter.list.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(friend.id), found.map { it.friendsId })

        // A query matching nobody must show the no-result view and leave the adapter list empty.
        input.setText("nobody-called-this")
        ImSession.await("no result shown") {
            screen.findViewById<View>(R.id.tv_no_result).takeIf { it.visibility == View.VISIBLE }
        }
        assertTrue(screen.adapter.list.isEmpty())
    }

    @Test
    fun phoneContact_withAnAccountIsSentAFriendRequest() {
        val me = ImSession.signUp("Pia")
        val contact = ImSession.signUp("Ravi")
        ImSession.signIn(me)
        val sent = mutableListOf<PhoneContactModel>()
        val view = object : IAddPhoneContactView {
            override fun onFetchContactsSuccess(items: List<PhoneContactModel>, isLocalCache: Boolean) {}
            override fun onFetchContactsFailure(error: AddPhoneContactError) { throw AssertionError("$error") }
            override fun onSendFriendRequestSuccess(phoneContactModel: PhoneContactModel) { sent.add(phoneContactModel) }
            override fun onSendFriendRequestFailure(error: AddPhoneContactError.MessageError) { throw AssertionError(error.msg) }
        }
        // A contact row pointing at Ravi's account id with only the nickname filled, which is
        // enough for the presenter to send a request.
        val user = ContactUserModel(contact.id, "", "Ravi", null, null, null, null, false, null, null, null, null, null)
        val row = PhoneContactModel("Ravi Mobile", "+1 5550100", user)

        // The presenter needs the host activity as well as the row. Success comes back through
        // onSendFriendRequestSuccess, which records the row.
        AddPhoneContactPresenter(view).sendFriendRequest(row, host())
        ImSession.await("the request sent") { sent.firstOrNull() }
        // The presenter marks the row model itself as "requesting", so the list can show the
        // pending state without reloading.
        assertEquals("requesting", row.status)

        // Signs in as the contact so the request list below is the one he receives.
        ImSession.signIn(contact)
        val request = ApiNetManager.getFriendRequestList(1).blockingFirst()!!.data.friends.single { it.user.id == me.id }
        // The stored message is JSON whose content field holds the default greeting, built from
        // the sender's nickname.
        assertTrue(request.apply.msg!!.contains("\"content\":\"Hi, I am Pia\""))
    }

    @Test
    fun myQrLink_isFetchedOnceAndKept() {
        val me = ImSession.signUp("Tomo")
        ImSession.signIn(me)
        // Stores an empty value so the wait below, which skips empty values, can only end once the
        // presenter has written the link.
        KVCacheManager.encode("key_link_address", "")
        val view = object : IAddPhoneContactView {
            override fun onFetchContactsSuccess(items: List<PhoneContactModel>, isLocalCache: Boolean) {}
            override fun onFetchContactsFailure(error: AddPhoneContactError) {}
            override fun onSendFriendRequestSuccess(phoneContactModel: PhoneContactModel) {}
            override fun onSendFriendRequestFailure(error: AddPhoneContactError.MessageError) {}
        }
        AddPhoneContactPresenter(view).getQrCodeAndLoopLink(host())
        // The kept value is split on ",,". The test expects exactly two parts, the same link
        // twice, each starting with "http".
        val links = ImSession.await("the link kept") {
            KVCacheManager.decodeString("key_link_address")?.takeIf { it.isNotEmpty() }
        }.split(",,")
        assertEquals(2, links.size)
        assertEquals(links[0], links[1])
        assertTrue(links[0], links[0].startsWith("http"))
    }

    /** A view for the course presenters, recording what they hand back. */
    private class CourseScreen(val activity: FragmentActivity) : CourseListContract.View, CreateCourseContract.View {
        var created: CreateNewCourseResponse? = null
        var mine: GetMyCoursesResponse? = null
        var searched: SearchCoursesResponse? = null
        override val lifecycleOwner: LifecycleOwner = activity
        override fun obtainContext(): Context = activity
        override fun showMessage(message: String) {}
        override fun showError(error: String?) { throw AssertionError(error) }
        override fun showError(stringResId: Int) { throw AssertionError(stringResId) }
        override fun showMessage(stringResId: Int) {}
        override fun createNewCourseSuccess(value: CreateNewCourseResponse) { created = value }
        override fun getMyCoursesSuccess(value: GetMyCoursesResponse) { mine = value }
        override fun searchCoursesSuccess(value: SearchCoursesResponse) { searched = value }
    }

    @Test
    fun courses_createdCourseIsListedAndFoundBySearch() {
        val me = ImSession.signUp("Ines")
        ImSession.signIn(me)
        val t = tag()
        val screen = CourseScreen(host())
        // Creates a course under school "s2" whose name and code both carry the tag, so the later
        // list and search only match this course.
        CreateCoursePresenter(screen).createNewCourse("s2", screen.activity, "Organic Chemistry $t", "CHEM$t")
        ImSession.await("the course created") { screen.created }

        val courses = CourseListPresenter(screen)
        // The same presenter serves both the list and the search. Each reply lands in its own
        // field, so the two waits below cannot pick up each other's result.
        courses.getMyCourses("s2", screen.activity)
        val mine = ImSession.await("my courses") { screen.mine }
        assertTrue(mine.coursesList.any { it.code == "CHEM$t" })

        // Searches with the lowercased code, limit 20 and two empty strings. Finding "CHEM$t" with
        // "chem$t" means the search ignores case.
        courses.searchCourses("s2", screen.activity, "chem$t", 20, "", "")
        val found = ImSession.await("the search") { screen.searched }
        // Exactly one name comes back, so no other course in "s2" matches the tagged query.
        assertEquals(listOf("Organic Chemistry $t"), found.coursesList.map { it.name })
    }

    @Test
    fun schoolChat_searchListsTheMatchingSchoolGroup() {
        val me = ImSession.signUp("Olu")
        val name = "Chess Club ${tag()}"
        // Creates the group straight on the chat API as the owner, before anyone is signed in on
        // the screens. It is a school-type group under "s1", the school the screen below is opened
        // for.
        ImSession.chats(me) {
            it.createGroupChat(
                CreateGroupChatRequest.newBuilder().setGroupChatName(name).setSchoolId("s1")
                    .setType(CreateGroupChatRequest.TypeEnum.TYPE_ENUM_SCHOOL).build()
            )
        }
        ImSession.signIn(me)

        // The school screen takes the school id in "data" and a school name in "data2".
        val intent = Intent(RuntimeEnvironment.getApplication(), SchoolChatActivity::class.java).putExtra("data", "s1").putExtra("data2", "Northfield University")
        val screen = Robolectric.buildActivity(SchoolChatActivity::class.java, intent).setup().get()
        val input = screen.findViewById<EditText>(R.id.input_et)
        input.setText(name.lowercase())
        // The search runs on the keyboard's search action, not on each change of the text.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = screen.findViewById<RecyclerView>(R.id.search_list)
        ImSession.await("the group found") { list.adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals(1, list.adapter!!.itemCount)
        // A search with results shows the search layout.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.search_layout).visibility)
    }

    @Test
    fun schoolChat_createsASchoolGroupAndOpensItsChat() {
        val me = ImSession.signUp("Uma")
        ImSession.signIn(me)
        val intent = Intent(RuntimeEnvironment.getApplication(), SchoolChatActivity::class.java).putExtra("data", "s1").putExtra("data2", "Northfield University")
        val school = Robolectric.buildActivity(SchoolChatActivity::class.java, intent).setup().get()
        // This click starts the create screen; its intent is taken from the school screen below.
        school.findViewById<View>(R.id.ll_create_new_chat).performClick()

        val create = Robolectric.buildActivity(CreateCampusGroupActivity::class.java, ImSession.started(school)).setup().get()
        // Picks the school-chat option on the create screen before the name is entered and
        // submitted.
        create.findViewById<View>(R.id.ll_school_chat).performClick()
        val name = "Robotics ${tag()}"
        create.findViewById<EditText>(R.id.et_chat_name).setText(name)
        create.findViewById<View>(R.id.tv_right_text).performClick()
        // Submitting opens the new group's chat. Its intent carries the group id under "account",
        // which the test then checks against the backend.
        val groupId = ImSession.started(create).getStringExtra("account")!!
        val group = ImSession.chats(me) { it.getGroupChatDetail(GetGroupChatDetailRequest.newBuilder().setGroupId(groupId).build()) }
        assertEquals(name, group.name)
        // The created group keeps the school id the school screen was opened with.
        assertEquals("s1", group.schoolId)
    }

    @Test
    fun schoolGroupFoundBySearch_whoseAdminsApprove_getsAJoinRequest() {
        val owner = ImSession.signUp("Vera")
        val me = ImSession.signUp("Wes")
        val name = "Debate Society ${tag()}"
        val groupId = ImSession.chats(owner) {
            it.createGroupChat(CreateGroupChatRequest.newBuilder().setGroupChatName(name).setSchoolId("s1")
                .setType(CreateGroupChatRequest.TypeEnum.TYPE_ENUM_SCHOOL).build()).groupId
        }
        // With join approval on, joining must go through a request instead of joining at once.
        ImSession.chats(owner) { it.updateGroupSetting(UpdateGroupSettingRequest.newBuilder().setGroupId(groupId).setJoinApproval(true).build()) }
        ImSession.signIn(me)

        val intent = Intent(RuntimeEnvironment.getApplication(), SchoolChatActivity::class.java).putExtra("data", "s1").putExtra("data2", "Northfield University")
        val school = Robolectric.buildActivity(SchoolChatActivity::class.java, intent).setup().get()
        val input = school.findViewById<EditText>(R.id.input_et)
        input.setText(name.lowercase())
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = school.findViewById<RecyclerView>(R.id.search_list)
        ImSession.await("the group found") { list.adapter?.itemCount?.takeIf { it > 0 } }
        // A RecyclerView adds no child views until it is measured and laid out, so without this
        // getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Tapping the found group's row opens the join screen, whose intent is read just below.
        list.getChildAt(0).performClick()

        val join = Robolectric.buildActivity(GroupJoinNewActivity::class.java, ImSession.started(school)).setup().get()
        // The button joins once the screen has read the group (its isJoinGroup flag).
        val joinable = GroupJoinNewActivity::class.java.getDeclaredField("isJoinGroup").apply { isAccessible = true }
        // Reads the private flag by reflection and waits until it turns true, that is until the
        // screen has loaded the group.
        ImSession.await("the group read") { joinable.getBoolean(join).takeIf { it } }
        // Cleared before this click, as in FriendScreensTest wherever a tap follows an earlier
        // one.
        ImSession.clearTapGuard()
        join.findViewById<View>(R.id.tv_action).performClick()
        val ask = ImSession.started(join)
        // Because the group needs approval, the join button opens the send-request screen instead
        // of joining.
        assertEquals(GroupJoinSendRequestActivity::class.java.name, ask.component?.className)
        val request = Robolectric.buildActivity(GroupJoinSendRequestActivity::class.java, ask).setup().get()
        // The introduction is prefilled from the signed-in user's nickname.
        assertEquals("I'm Wes", request.findViewById<EditText>(R.id.etIntroduction).text.toString())
        request.findViewById<View>(R.id.tv_action).performClick()
        // The request screen finishes once its request is sent, which is what this wait observes.
        ImSession.await("the request sent") { request.isFinishing.takeIf { it } }
    }
}
