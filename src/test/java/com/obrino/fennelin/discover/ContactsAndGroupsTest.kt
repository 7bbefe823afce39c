/*
 * Drives the contact and discover presenters with one recording view against the local backend,
 * acting as each account through RoomTestBackend.actAs. Every presenter callback is appended to
 * one thread-safe list as a name and value. wait polls that list until an entry with the asked
 * name appears, then returns its value. student creates a searchable account, and befriend goes
 * through search, request and acceptance as the two users in turn. The tests then check both
 * contact lists, a second request, an alias, and joining a school group by the code part of its QR
 * link.
 */
package com.obrino.fennelin.discover

import android.app.Application
import org.robolectric.annotation.Config
import org.junit.Before
import com.obrino.fennelin.account.AppUnderTest
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.discover.activity.addphonecontact.CreateCampusGroupContract
import com.obrino.fennelin.discover.presenter.ContactContract
import com.obrino.fennelin.discover.presenter.ContactPresenter
import com.obrino.fennelin.discover.presenter.CreateCampusGroupPresenter
import com.obrino.fennelin.discover.activity.addphonecontact.JoinGroupContract
import com.obrino.fennelin.discover.presenter.JoinGroupPresenter
import com.obrino.fennelin.mvp.contract.NewMineContract
import com.obrino.fennelin.mvp.presenter.NewMinePresenter
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.model.contact.FriendListModel
import com.obrino.fennelin.netmodule.model.contact.FriendsRequestWrapModel
import com.obrino.fennelin.netmodule.model.contact.SendFriendRequestModel
import com.obrino.fennelin.netmodule.model.contact.UpdateFriendModel
import com.obrino.fennelin.netmodule.model.other.UpdatePersonalInfoModel
import com.obrino.fennelin.netmodule.model.contact.SearchUserResultModel
import com.obrino.fennelin.room.RoomTestBackend
import com.obrino.fennelin.room.RoomTestBackend.actAs
import com.obrino.fennelin.room.RoomTestBackend.await
import fennelin.api.campus.v1.CampusGroupChatInfo
import fennelin.api.campus.v1.GetCampusAuthResponse
import fennelin.api.campus.v1.GetCourseByIDResponse
import fennelin.api.campus.v1.GetSchoolByIDResponse
import fennelin.api.chat.v1.CreateGroupChatRequest
import fennelin.api.chat.v1.CreateGroupChatResponse
import fennelin.api.chat.v1.GetPublicGroupChatInfoByCodeResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Collections

/**
 * Contacts and discover through the presenters of their screens (ContactPresenter,
 * CreateCampusGroupPresenter, NewMinePresenter, JoinGroupPresenter) against the local backend:
 * find someone, send a friend request, accept it, see each other in the contact list, set an
 * alias, and create a campus group that another student joins with its invitation code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactsAndGroupsTest {

    /**
     * Prepares the app before each test; the backend helpers below depend on it.
     */
    @Before
    fun app() = AppUnderTest.prepare()

    companion object {
        // Shared by every test in the process and only ever incremented, so handles and nicknames
        // stay distinct within a run.
        private var ids = 0
    }

    /** One screen for all the presenters here: every callback recorded by name. */
    private class Screen(val activity: FragmentActivity) : ContactContract.View, CreateCampusGroupContract.View,
        NewMineContract.View, JoinGroupContract.View, LifecycleOwner {
        /**
         * Synchronized because presenters may call back off the test thread. Iterating a
         * synchronizedList still needs the list's own lock, which wait takes.
         */
        val calls: MutableList<Pair<String, Any?>> = Collections.synchronizedList(mutableListOf())
        private fun record(name: String, value: Any? = null) { calls.add(name to value) }
        /**
         * Returns the value of the first entry with that name, not the latest. A second wait for
         * the same name on one screen gets the earlier value, so the tests use a new Screen
         * wherever a name would repeat.
         */
        fun <T> wait(name: String): T {
            @Suppress("UNCHECKED_CAST")
            return await(name) { synchronized(calls) { calls.firstOrNull { it.first == name } } }.second as T
        }
        fun clear() = calls.clear()

        override val lifecycleOwner: LifecycleOwner = activity
        override fun getLifecycle(): Lifecycle = activity.lifecycle
        override fun obtainContext(): Context = activity
        override fun showMessage(message: String) = record("message", message)
        override fun showError(error: String?) = record("error", error)
        override fun showError(stringResId: Int) = record("error", stringResId)
        override fun showMessage(stringResId: Int) = record("message", stringResId)
        override fun handleSearchResult(searchResults: List<SearchUserResultModel>) = record("found", searchResults)
        override fun handleRequestList(requestList: FriendsRequestWrapModel) = record("requests", requestList)
        override fun handleFriendList(friendList: FriendListModel) = record("friends", friendList)
        override fun handleFriendInfo(friendsModel: FriendsModel) = record("friend", friendsModel)
        override fun replyFriendSuccess() = record("replied")
        override fun deleteFriendSuccess() = record("deleted")
        override fun createGroupChatSuccess(value: CreateGroupChatResponse) = record("created", value)
        /**
         * Both link callbacks record under "link", so a wait for "link" ends on whichever arrives
         * first.
         */
        override fun getQrCodeAndLoopLinkOK(linkCombine: String) = record("link", linkCombine)
        override fun updateAddressesSuccess(link: String) = record("link", link)
        /**
         * Callbacks the tests here do not check are left empty and not recorded.
         */
        override fun getPublicGroupChatInfoByCodeSuccess(value: GetPublicGroupChatInfoByCodeResponse) {}
        override fun joinGroupByCode(groupId: String) = record("joined", groupId)
        override fun getCourseByIDsSuccess(value: GetCourseByIDResponse) {}
        override fun getSchoolByIDsSuccess(value: GetSchoolByIDResponse) {}
        override fun getRecommendGroupSuccess(list: List<CampusGroupChatInfo>) {}
        override fun getCampusAuthSuccess(value: GetCampusAuthResponse) {}
        /**
         * Recorded so a join that needs approval is visible, instead of being lost.
         */
        override fun goSendRequest() = record("needsApproval")
    }

    /**
     * Each call builds a fresh activity, so every Screen starts with an empty record.
     */
    private fun screen() = Screen(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())

    /** A new account with a user ID others can search for. */
    private fun student(): Pair<RoomTestBackend.User, String> {
        val user = RoomTestBackend.signUp()
        actAs(user)
        // Built from the counter and four clock digits, e.g. counter 3 at a time ending 1234 gives
        // "student_3_1234".
        val handle = "student_${++ids}_${System.nanoTime() % 10000}"
        // Blocks until the backend has stored the handle, so an immediate search can find it.
        ApiNetManager.updatePersonalInfo(UpdatePersonalInfoModel(nickName = "Student $ids", userId = handle)).blockingFirst()
        return user to handle
    }

    /** alice finds bob by his user ID and asks to be friends; bob accepts. */
    private fun befriend(alice: RoomTestBackend.User, bob: RoomTestBackend.User, bobHandle: String) {
        actAs(alice)
        val aliceScreen = screen()
        val contacts = ContactPresenter(aliceScreen)
        // Searches by the exact handle set in student; the assert below expects bob and only bob.
        contacts.searchUser(bobHandle, 1)
        val found = aliceScreen.wait<List<SearchUserResultModel>>("found")
        assertEquals(listOf(bob.id), found.map { it.user.id })
        contacts.sendFriendRequest(bob.id, SendFriendRequestModel("Hi, I am Alice", "", "1", null))
        // A "message" callback is what marks the request as sent.
        aliceScreen.wait<String>("message")

        // Switches to bob so the request list below is the one he received.
        actAs(bob)
        val requests = ApiNetManager.getFriendRequestList(1).blockingFirst()!!.data.friends
        val fromAlice = requests.single { it.user.id == alice.id }
        // The stored message is JSON whose content field carries the text Alice sent.
        assertTrue(fromAlice.apply.msg!!.contains("\"content\":\"Hi, I am Alice\""))
        val bobScreen = screen()
        // Accepts by the request's own id (apply.id), not by Alice's user id.
        ContactPresenter(bobScreen).acceptFriendRequest(fromAlice.apply.id)
        bobScreen.wait<String>("message")
    }

    /**
     * After befriend, ApiNetManager calls and new presenters act as bob, the last account passed
     * to actAs.
     */
    @Test
    fun friendRequest_acceptedMakesBothContacts_andCannotBeSentTwice() {
        val (alice, _) = student()
        val (bob, bobHandle) = student()
        befriend(alice, bob, bobHandle)

        val bobScreen = screen()
        ContactPresenter(bobScreen).getFriendsList(0, 1)
        assertTrue(bobScreen.wait<FriendListModel>("friends").friends.any { it.user.id == alice.id })

        // Switches back to Alice to check her side of the friendship.
        actAs(alice)
        val aliceScreen = screen()
        val contacts = ContactPresenter(aliceScreen)
        contacts.getFriendsList(0, 1)
        assertTrue(aliceScreen.wait<FriendListModel>("friends").friends.any { it.user.id == bob.id })
        // Already friends: a second request is refused.
        contacts.sendFriendRequest(bob.id, SendFriendRequestModel("Hi again", "", "1", null))
        // The refusal arrives as an "error" callback; this fresh screen has recorded no other
        // error.
        aliceScreen.wait<String>("error")
    }

    @Test
    fun friendDetail_showsTheAliasSet() {
        val (alice, _) = student()
        val (bob, bobHandle) = student()
        befriend(alice, bob, bobHandle)

        actAs(alice)
        val aliceScreen = screen()
        val contacts = ContactPresenter(aliceScreen)
        // A "message" callback confirms the alias was saved before the detail is read.
        contacts.updateFriendsInfo(bob.id, UpdateFriendModel("Bobby"))
        aliceScreen.wait<String>("message")
        contacts.getFriendInfo(bob.id)
        val friend = aliceScreen.wait<FriendsModel>("friend")
        assertEquals(bob.id, friend.friendsId)
        assertEquals("Bobby", friend.friend?.remarks)
        // With an alias set, the field used for indexing the contact returns the alias, not the
        // nickname.
        assertEquals("Bobby", friend.getIndexField())
    }

    @Test
    fun campusGroup_createdThenJoinedWithItsInvitationCode() {
        val (alice, _) = student()
        val (bob, _) = student()

        actAs(alice)
        val aliceScreen = screen()
        // Creates a school-type group under "s1" with an empty second argument and no invited
        // members.
        CreateCampusGroupPresenter(aliceScreen).createGroupChat(
            aliceScreen.activity, "NFU Hiking", "", "s1", ArrayList(), CreateGroupChatRequest.TypeEnum.TYPE_ENUM_SCHOOL
        )
        // An empty group id would mean no group was created, so it is checked before it is used.
        val groupId = aliceScreen.wait<CreateGroupChatResponse>("created").groupId
        assertTrue(groupId.isNotEmpty())
        NewMinePresenter(aliceScreen).getGroupQrCodeAndLoopLink(groupId)
        // The link reply is two parts joined by ",,". The first part is what bob passes as the
        // invitation code.
        val code = aliceScreen.wait<String>("link").split(",,").first()

        actAs(bob)
        val bobScreen = screen()
        // The joined callback hands back the group id, which must be the one Alice created.
        JoinGroupPresenter(bobScreen).joinGroupByCode(bobScreen.activity, code)
        assertEquals(groupId, bobScreen.wait<String>("joined"))
    }
}
