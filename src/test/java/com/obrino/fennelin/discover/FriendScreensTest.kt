/*
 * Walks the friend screens end to end against ImSession's backend: the contact list, search by
 * user ID, adding after a QR scan, listing, searching and replying to a request, approving from
 * the profile, and setting an alias. Helpers lay a view tree out at a fixed 1080 by 1920 size,
 * find a view by its exact text, list views whose text only repeats their own id, and tap the
 * nearest clickable ancestor. Each test signs up accounts, sets data straight on ApiNetManager by
 * switching NetConstants.TOKEN, then signs in and steps from screen to screen through the intents
 * read with ImSession.started.
 */
package com.obrino.fennelin.discover

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.obrino.fennelin.MainActivity
import com.obrino.fennelin.R
import com.obrino.fennelin.discover.activity.AddContactSearchActivity
import com.obrino.fennelin.discover.activity.DiscoverContactActivity
import com.obrino.fennelin.discover.activity.FriendRequestActivity
import com.obrino.fennelin.discover.activity.FriendRequestSearchActivity
import com.obrino.fennelin.discover.activity.RequestAddFriendActivity
import com.obrino.fennelin.discover.activity.SetAliasActivity
import com.obrino.fennelin.discover.activity.profile.NewFriendDetailActivity
import com.obrino.fennelin.im.screen.ImSession
import com.obrino.fennelin.ui.activity.ScanActivity
import com.obrino.fennelin.ui.circle.explore.ExploreTracer
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetConstants
import com.obrino.fennelin.netmodule.model.contact.SendFriendRequestModel
import com.obrino.fennelin.netmodule.model.other.UpdatePersonalInfoModel
import com.obrino.fennelin.widget.dialog.FriendRequestReplayDialogFragment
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
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The friend screens against the local backend: the contact list, finding someone by their ID,
 * adding someone whose QR code was scanned, seeing a friend request and replying to it, approving
 * one from the asker's profile, and setting a friend's alias.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FriendScreensTest {

    /**
     * Runs before every test; the sign-ups, screenshots and waits below all go through this
     * session.
     */
    @Before
    fun setUp() = ImSession.start()

    /**
     * Measures and lays out at an exact 1080 by 1920 so that lists create their child rows and
     * views get a size. Returns the same view for chaining.
     */
    private fun <T : View> T.laidOut(): T = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /** The view showing [text] in this tree, if any. */
    private fun View.showing(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).showing(text) }.firstOrNull()
        else -> null
    }

    /** The shown views whose text or hint is their own id, as "back btn" for back_btn. */
    private fun View.idTexts(): List<String> {
        // Only a shown TextView counts. getResourceEntryName throws for a view without a resource
        // id, so runCatching turns that into null. A view with id back_btn showing "back btn" as
        // text or hint yields "back_btn".
        val own = (this as? TextView)?.takeIf { it.isShown }?.let { tv ->
            runCatching { resources.getResourceEntryName(id) }.getOrNull()
                ?.takeIf { name -> listOf(tv.text, tv.hint).any { it?.toString()?.replace(' ', '_') == name } }
        }
        // Collects this view's own entry and then every descendant's, in tree order.
        return listOfNotNull(own) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).idTexts() } else emptyList()
    }

    /** Clicks the nearest view up from this one that takes clicks. */
    private fun View.tap() {
        // Climbs the parent chain until a view with a click listener is found. If none has one, v
        // ends null and the !! throws.
        var v: View? = this
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun contacts_listTheFriends_andOpenOnesProfile() {
        val me = ImSession.signUp("Gita")
        val friend = ImSession.signUp("Hugo")
        ImSession.befriend(me, friend)
        ImSession.signIn(me)
        ImSession.syncContacts()

        val contacts = Robolectric.buildActivity(DiscoverContactActivity::class.java).setup().get()
        val root = contacts.window.decorView
        // Lays the tree out again on every poll, because the rows only appear once the contacts
        // have loaded.
        val row = ImSession.await("the friend listed") {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            root.showing("Hugo")
        }
        // The header's friend-requests entry reads its name and opens the requests.
        root.showing("Friend Requests")!!.tap()
        // The requests entry must start the friend-requests screen.
        assertEquals(FriendRequestActivity::class.java.name, ImSession.started(contacts).component?.className)
        ImSession.shot(contacts, "discover-contacts")
        // Cleared before the second tap on this screen.
        ImSession.clearTapGuard()
        row.tap()
        val opened = ImSession.started(contacts)
        // The profile is opened with the friend's id under "app_data".
        assertEquals(friend.id, opened.getStringExtra("app_data"))

        // The friend's profile: the name and the friend's actions, and no view reading its own id.
        val profile = Robolectric.buildActivity(NewFriendDetailActivity::class.java, opened).setup().get()
        // The message button shows only once the profile knows this person is a friend.
        ImSession.await("the friend's actions") { profile.findViewById<View>(R.id.message_btn).takeIf { it.isShown } }
        ImSession.shot(profile, "discover-friend-profile")
        assertEquals("Hugo", profile.findViewById<TextView>(R.id.name_tv).text.toString())
        // No shown text or hint on the profile may simply repeat its view's id name.
        assertEquals(emptyList<String>(), profile.window.decorView.idTexts())
    }

    @Test
    fun addBySearch_findsSomeoneByTheirId_andOpensTheirProfile() {
        val me = ImSession.signUp("Edda")
        val other = ImSession.signUp("Felix")
        // Acts as Felix straight on ApiNetManager to give him a searchable handle before the
        // viewer signs in.
        NetConstants.TOKEN = other.token
        val handle = "felix_${System.nanoTime() % 100000}"
        ApiNetManager.updatePersonalInfo(UpdatePersonalInfoModel(nickName = "Felix", userId = handle)).blockingFirst()
        ImSession.signIn(me)

        val search = Robolectric.buildActivity(AddContactSearchActivity::class.java).setup().get()
        val input = search.findViewById<EditText>(R.id.et_search)
        input.setText(handle)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = search.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for exactly one result, the handle just set.
        ImSession.await("the user found") { list.adapter?.itemCount?.takeIf { it == 1 } }
        list.laidOut().getChildAt(0).performClick()
        val profile = ImSession.started(search)
        assertEquals(other.id, profile.getStringExtra("app_data"))
        // A profile opened from this search carries "1" as its source type.
        assertEquals("1", profile.getStringExtra(NewFriendDetailActivity.EXTRA_SOURCE_TYPE))
    }

    @Test
    fun qrCode_scannedOpensTheProfile_whoseAddButtonSendsARequest() {
        val me = ImSession.signUp("Nadia")
        val other = ImSession.signUp("Omar")
        ImSession.signIn(other)
        // Omar's first "My QR code" makes his link code; from then on it shows the link of that code.
        ApiNetManager.getNewQRCode("GET").blockingFirst()
        val url = ApiNetManager.getNewQRCode("GET").blockingFirst()!!.data.url
        ImSession.signIn(me)

        // The scan screen reads the personal code and opens its owner's profile.
        val scan = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        // Returns true when the scan screen handles the scanned URL, and it then starts the
        // profile.
        assertTrue(scan.onResultCallback(url))
        val opened = ImSession.started(scan)
        assertEquals(other.id, opened.getStringExtra("app_data"))
        val profile = Robolectric.buildActivity(NewFriendDetailActivity::class.java, opened).setup().get()
        val add = profile.findViewById<TextView>(R.id.func_btn)
        // The button reads "Add Friend" only once the profile has loaded and found the two are not
        // friends.
        ImSession.await("the add button") { add.takeIf { it.text == "Add Friend" } }
        add.performClick()

        val request = Robolectric.buildActivity(RequestAddFriendActivity::class.java, ImSession.started(profile)).setup().get()
        // The note is prefilled from the signed-in user's nickname.
        assertEquals("Hi, I am Nadia", request.findViewById<EditText>(R.id.et_note).text.toString())
        request.findViewById<View>(R.id.bt_send).performClick()
        // The request screen finishes once its request is sent.
        ImSession.await("the request sent") { request.isFinishing.takeIf { it } }

        ImSession.signIn(other)
        val got = ApiNetManager.getFriendRequestList(1).blockingFirst()!!.data.friends.single { it.user.id == me.id }
        // A request sent after a scan is stored with source 2, a different value from the "1" a
        // search-opened profile carries.
        assertEquals(2, got.apply.source)
    }

    @Test
    fun friendRequest_listedWithItsMessage_andRepliedToFromTheProfile() {
        val me = ImSession.signUp("Bruno")
        val asker = ImSession.signUp("Alma")
        NetConstants.TOKEN = asker.token
        // The asker's request is sent straight through the API, so the screens below see it as an
        // incoming request.
        ApiNetManager.sendFriendRequest(me.id, SendFriendRequestModel("Hi, I am Alma", "", "1", null)).blockingFirst()
        ImSession.signIn(me)

        val requests = Robolectric.buildActivity(FriendRequestActivity::class.java).setup().get()
        val list = requests.findViewById<RecyclerView>(R.id.recycler_view)
        ImSession.await("the request listed") { list.adapter?.itemCount?.takeIf { it > 0 } }
        // The list has to be laid out before its first row exists as a child view.
        val row = list.laidOut().getChildAt(0)
        assertEquals("Hi, I am Alma", row.findViewById<TextView>(R.id.tv_request_text).text.toString())
        // The search finds the request by part of the asker's nickname.
        requests.findViewById<View>(R.id.et_search).performClick()
        val search = Robolectric.buildActivity(FriendRequestSearchActivity::class.java, ImSession.started(requests)).setup().get()
        // The lowercase fragment "alm" finds "Alma", so the search matches part of the name and
        // ignores case.
        search.findViewById<EditText>(R.id.et_search).setText("alm")
        val found = search.findViewById<RecyclerView>(R.id.recycler_view)
        ImSession.await("the request found") { found.adapter?.itemCount?.takeIf { it == 1 } }
        // Taps the row on the requests screen, not on the search screen, so the profile intent is
        // read from requests.
        row.performClick()

        val profile = Robolectric.buildActivity(NewFriendDetailActivity::class.java, ImSession.started(requests)).setup().get()
        val status = profile.findViewById<TextView>(R.id.tv_status)
        // The status view becomes the reply prompt only when it is visible and has a click
        // listener.
        ImSession.await("the reply prompt") { status.takeIf { it.visibility == View.VISIBLE && it.hasOnClickListeners() } }
        status.performClick()
        // The dialog is looked up by its "reply" tag, once the profile has added it.
        val reply = ImSession.await("the reply dialog") {
            profile.supportFragmentManager.findFragmentByTag("reply") as? FriendRequestReplayDialogFragment
        }
        reply.dialog!!.findViewById<EditText>(R.id.et_comment).setText("Hello Alma")
        reply.dialog!!.findViewById<View>(R.id.tv_send).performClick()

        // Switches to the asker to read his list, where the entry for the replier carries the
        // reply text.
        NetConstants.TOKEN = asker.token
        ImSession.await("the reply stored") {
            ApiNetManager.getFriendRequestList(1).blockingFirst()!!.data.friends.single { it.user.id == me.id }
                .apply.msg?.takeIf { it.contains("Hello Alma") }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun friendRequest_approvedFromTheProfile_makesThemFriends_listedInTheOpenContacts() {
        val me = ImSession.signUp("Dana")
        val asker = ImSession.signUp("Cole")
        // The request is sent as Cole, before Dana signs in.
        NetConstants.TOKEN = asker.token
        ApiNetManager.sendFriendRequest(me.id, SendFriendRequestModel("Hi, I am Cole", "", "1", null)).blockingFirst()
        ExploreTracer.init() // as App.onCreate does for the main screen's circle tab
        ImSession.signIn(me)

        // The main screen's chats tab -> Contacts -> Friend Requests -> the request's VIEW.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup()
        // Takes every intent MainActivity started during setup, so the next ImSession.started call
        // returns the one from the contacts tap.
        while (shadowOf(main.get()).nextStartedActivity != null) Unit
        main.get().findViewById<View>(R.id.tv_contacts).performClick()
        val contacts = Robolectric.buildActivity(DiscoverContactActivity::class.java, ImSession.started(main.get())).setup().get()
        ImSession.await("the requests entry") { contacts.window.decorView.laidOut().showing("Friend Requests") }.tap()
        val requests = Robolectric.buildActivity(FriendRequestActivity::class.java, ImSession.started(contacts)).setup().get()
        val list = requests.findViewById<RecyclerView>(R.id.recycler_view)
        ImSession.await("the request listed") { list.adapter?.itemCount?.takeIf { it > 0 } }
        ImSession.shot(requests, "discover-friend-requests")
        // Taps the row's "VIEW" text, climbing to the part of the row that has the click listener.
        list.laidOut().getChildAt(0).showing("VIEW")!!.tap()
        val profile = Robolectric.buildActivity(NewFriendDetailActivity::class.java, ImSession.started(requests)).setup().get()

        // Approve shows on the profile as the screen lays itself out, and tapping it makes them friends.
        val approve = ImSession.await("the approve button shown") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // a frame passes: the screen lays itself out
            // The approve button can be either of two views; the shown one with a laid-out height
            // and the text "Approve" is the one to tap.
            listOf(R.id.func_btn, R.id.func_btn_scroll).map { profile.findViewById<TextView>(it) }
                .firstOrNull { it.isShown && it.height > 0 && it.text == "Approve" }
        }
        ImSession.shot(profile, "discover-friend-request-profile")
        approve.performClick()
        // The profile finishes once the approval has gone through.
        ImSession.await("approved") { profile.isFinishing.takeIf { it } }

        // Signed in as Dana here, so this is her friend list.
        assertTrue(ApiNetManager.getFriendsList(0, 1).blockingFirst()!!.data.friends.any { it.user.id == asker.id })
        // The backend's "command-4" through the IM server: the new friend joins the open contact list.
        ImSession.await("Cole in the contact list") { contacts.window.decorView.laidOut().showing("Cole") }
        ImSession.shot(contacts, "discover-contacts-new-friend")
        // MainActivity is paused, stopped and destroyed before the token moves to Cole.
        main.pause().stop().destroy()
        NetConstants.TOKEN = asker.token
        // Cole's list must hold Dana as well, so the friendship exists on both sides.
        assertTrue(ApiNetManager.getFriendsList(0, 1).blockingFirst()!!.data.friends.any { it.user.id == me.id })
    }

    @Test
    fun alias_setOnItsScreen_isShownOnTheFriendsProfile() {
        val me = ImSession.signUp("Carla")
        val friend = ImSession.signUp("Dmitri")
        ImSession.befriend(me, friend)
        ImSession.signIn(me)

        // As the friend detail's alias row opens it.
        val intent = Intent(RuntimeEnvironment.getApplication(), SetAliasActivity::class.java)
            .putExtra("app_data", "").putExtra("page_data", friend.id)
        val alias = Robolectric.buildActivity(SetAliasActivity::class.java, intent).setup().get()
        // The padded input is saved trimmed, so "  Dima " comes back as "Dima".
        alias.findViewById<EditText>(R.id.et_msg).setText("  Dima ")
        alias.findViewById<View>(R.id.bt_send).performClick()
        ImSession.await("the alias saved") { alias.isFinishing.takeIf { it } }
        // The screen hands the saved alias back to its caller under "result_data".
        assertEquals("Dima", shadowOf(alias).resultIntent.getStringExtra("result_data"))

        val profile = Robolectric.buildActivity(NewFriendDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), NewFriendDetailActivity::class.java).putExtra("app_data", friend.id)).setup().get()
        val shown = profile.findViewById<TextView>(R.id.tv_alias_display)
        // The profile shows the alias as soon as it has loaded the friend again from the backend.
        ImSession.await("the alias shown") { shown.text?.toString()?.takeIf { it == "Dima" } }
    }
}
