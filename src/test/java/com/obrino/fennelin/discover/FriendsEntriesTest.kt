/*
 * Robolectric tests that follow the ways to a friend from screen to screen, checking which
 * activity each tap starts and what it carries. Each test signs users up and in through ImSession
 * after the @Before start. Screens are chained: each activity is built from the intent the
 * previous screen started, which ImSession.started returns. Views are measured and laid out at a
 * fixed 1080 by 1920 size before lookup so that lists have bound rows to search, and lookups that
 * may not be ready yet go through ImSession.await.
 */
package com.obrino.fennelin.discover

import android.Manifest
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.MainActivity
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.ContactUserModel
import com.obrino.fennelin.discover.activity.AddContactSearchActivity
import com.obrino.fennelin.discover.activity.AddFriendsActivity
import com.obrino.fennelin.discover.activity.DiscoverContactActivity
import com.obrino.fennelin.discover.activity.FriendDetailActivity
import com.obrino.fennelin.discover.activity.RequestAddFriendActivity
import com.obrino.fennelin.discover.adapter.RecommendUserAdapter
import com.obrino.fennelin.im.screen.ImSession
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.ui.activity.ScanActivity
import com.obrino.fennelin.ui.circle.detail.OpenLinkedProfile
import com.obrino.fennelin.ui.circle.explore.ExploreTracer
import com.obrino.fennelin.ui.fragment.chat.NewSessionListFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The ways to a friend: the contacts screen from the chats tab and its add-friends screen with
 * the search and QR entries, and the older profile screen opened from a personal link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FriendsEntriesTest {

    /**
     * ImSession.start() runs before every test, ahead of any sign-up or server call in the test
     * bodies.
     */
    @Before
    fun setUp() = ImSession.start()

    /**
     * Measures at exactly 1080 by 1920 pixels, lays the view out at that size and returns the same
     * view, so a RecyclerView below it binds rows before findViewById walks the tree.
     */
    private fun View.laidOut() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * Lays the tree out again on every call, so a lookup repeated inside await sees views added
     * since the last pass; it gives null while the id is absent.
     */
    private fun View.find(id: Int): View? = laidOut().findViewById(id)

    @Test
    fun chatsTab_opensContacts_whoseAddFriendsScreenOpensSearchAndScanner() {
        ImSession.signIn(ImSession.signUp("Kofi"))
        // The camera permission is held before any screen is built, so the scan entry tapped at
        // the end runs with it already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its contacts entry is in the view tree
        // for the findViewById on the next line.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, NewSessionListFragment()).commitNow()
        // The tap starts an activity rather than showing one; the next line builds
        // DiscoverContactActivity from the intent it started.
        main.findViewById<View>(R.id.tv_contacts).performClick()

        val contacts = Robolectric.buildActivity(DiscoverContactActivity::class.java, ImSession.started(main)).setup().get()
        // The add-friends header is awaited because it may not be in the tree yet when setup()
        // returns.
        ImSession.await("the contact header") { contacts.window.decorView.find(R.id.add_friends) }.performClick()
        val add = Robolectric.buildActivity(AddFriendsActivity::class.java, ImSession.started(contacts)).setup().get()
        val root = add.window.decorView
        ImSession.await("the search entry") { root.find(R.id.et_search) }.performClick()
        // ImSession.started is read straight after each tap, so each assert checks the intent of
        // that tap: the search screen first, then the scanner.
        assertEquals(AddContactSearchActivity::class.java.name, ImSession.started(add).component?.className)
        // The !! fails the test at once if the scan entry is absent, rather than waiting for it as
        // the search entry was.
        root.find(R.id.fl_scan_code)!!.performClick()
        assertEquals(ScanActivity::class.java.name, ImSession.started(add).component?.className)
    }

    @Test
    fun addFriends_sentRequest_redrawsItsRowOnTheMainThread() {
        ImSession.signIn(ImSession.signUp("Ines"))
        // Built with no intent, unlike the chained screens of the first test.
        val add = Robolectric.buildActivity(AddFriendsActivity::class.java).setup().get()
        val list = add.window.decorView.find(R.id.recycler_view) as RecyclerView
        // as? gives null until the list's adapter is a RecommendUserAdapter, so the block keeps
        // yielding null until the recommendations are set.
        val adapter = ImSession.await("the recommendations") { list.adapter as? RecommendUserAdapter }
        // Written only from the observer's callback, so it stays null until a range-changed notice
        // arrives.
        var changedOn: Thread? = null
        // Registered before the success call so the change notice the redraw sends cannot be
        // missed.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { changedOn = Thread.currentThread() }
        })
        // Called directly on the activity from the test thread, with the argument 1.
        add.onSendFriendRequestSuccess(1)
        // Passes only if onItemRangeChanged ran on the main looper's thread; a notice delivered
        // from another thread stores that thread and the equality fails.
        assertEquals(Looper.getMainLooper().thread, ImSession.await("the row redrawn") { changedOn })
    }

    @Test
    fun personalLink_opensTheProfile_whoseAddButtonAsksToBeFriends() {
        // Two accounts: the link belongs to the second, and the first one opens it.
        val me = ImSession.signUp("Noor")
        val other = ImSession.signUp("Pavel")
        ImSession.signIn(other)
        // Signed in as the link's owner, getNewQRCode returns that user's link; blockingFirst
        // takes the first emitted response.
        val url = ApiNetManager.getNewQRCode("GET").blockingFirst()!!.data.url
        ImSession.signIn(me)
        // As a post's link to a person does: the code after the leading "0", looked up.
        val person = ApiNetManager.getLinkUserInfo(url.substringAfterLast('/').replaceFirst("0", "")).blockingFirst()!!.data

        // Any activity serves here, as the context of the TextView the opener is built on.
        val post = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The opener is given the looked-up person and starts an activity from the TextView's
        // context; the next line builds FriendDetailActivity from that intent.
        OpenLinkedProfile(TextView(post)).invoke(person)
        val profile = Robolectric.buildActivity(FriendDetailActivity::class.java, ImSession.started(post)).setup().get()
        val name = profile.findViewById<TextView>(R.id.name_tv)
        // Waits until the name view reads the second account's name, so the profile is filled in
        // before the add button is tapped.
        ImSession.await("the name shown") { name.text?.toString()?.takeIf { it == "Pavel" } }
        profile.findViewById<View>(R.id.bt_addFriend).performClick()
        val ask = ImSession.started(profile)
        assertEquals(RequestAddFriendActivity::class.java.name, ask.component?.className)
        // The request screen must carry the profile's user, matched by id to the link's owner and
        // not to the signed-in viewer.
        assertEquals(other.id, ask.getParcelableExtra<ContactUserModel>("app_data")!!.id)
        assertEquals("13", ask.getStringExtra("page_data"))
    }

    @Test
    fun addFriendsCopyLink_putsTheInviteTextWithTheLinkOnTheClipboard() {
        ExploreTracer.init()
        // A user new to this install: nothing cached from an earlier account (what logout clears).
        KVCacheManager.removeTotalIDs()
        ImSession.signIn(ImSession.signUp("Rosa"))
        // The expected link is fetched before any screen opens; the clipboard text must end with
        // this same URL.
        val link = ApiNetManager.getNewQRCode("GET").blockingFirst()!!.data.url
        // Kept as controllers, not activities, so the finally block can pause, stop and destroy
        // each one.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup()
        main.get().findViewById<View>(R.id.tv_contacts).performClick()
        val contacts = Robolectric.buildActivity(DiscoverContactActivity::class.java, ImSession.started(main.get())).setup()
        ImSession.await("the contact header") { contacts.get().window.decorView.find(R.id.add_friends) }.performClick()
        val add = Robolectric.buildActivity(AddFriendsActivity::class.java, ImSession.started(contacts.get())).setup()
        try {
            val root = add.get().window.decorView
            val list = root.find(R.id.recycler_view) as RecyclerView
            // The block yields null until the adapter exists and holds a non-null loopLinkAddress,
            // so Copy Link has a link to copy when tapped.
            ImSession.await("the invite link") { (list.adapter as? RecommendUserAdapter)?.loopLinkAddress }
            ImSession.await("Copy Link") { root.find(R.id.ll_copy_link_app) }.performClick()
            // Runs between the tap and the clipboard read, so work the tap posted can finish
            // first.
            ImSession.idle()
            val clipboard = main.get().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The expected text is the share_content_new string, a newline, then the link fetched
            // above; only the clip's first item is checked.
            assertEquals(main.get().getString(R.string.share_content_new) + "\n" + link,
                clipboard.primaryClip!!.getItemAt(0).text.toString())
        } finally {
            // Torn down newest first, inside finally so a failed assertion still destroys all
            // three screens.
            add.pause().stop().destroy()
            contacts.pause().stop().destroy()
            main.pause().stop().destroy()
        }
    }
}
