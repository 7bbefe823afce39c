/*
 * Runs two location-screen flows under Robolectric against the in-process ImSession backend. The
 * first sends a place, found by search, from a chat to a friend. The second checks that the search
 * page survives recreation of the map screen. Robolectric records the screens that a click starts
 * instead of launching them, so the test builds each next activity from the recorded intent and
 * hands the result back itself. Every wait goes through ImSession.await with a block that yields
 * null until the expected state appears.
 */
package com.obrino.fennelin.maps

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import com.netease.nim.uikit.business.session.attachment.CustomMessageParser
import com.netease.nim.uikit.business.session.attachment.LocationAttachment
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.obrino.fennelin.R
import com.obrino.fennelin.im.screen.ImSession
import com.obrino.fennelin.maps.ui.post.PostLocationActivity
import com.obrino.fennelin.maps.ui.post.PostLocationLauncherProxy
import com.obrino.fennelin.maps.ui.search.SearchLocationFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A location sent from a chat: the chat's Location action opens PostLocationActivity, which lists
 * the places the local backend holds around the user (its places/nearbysearch/json, reached under
 * the backend's HTTP address) and finds one by name (places/textsearch/json); the picked place
 * goes back to the chat and is sent there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlacesSearchTest {

    /**
     * Measures and lays out the list at exactly 1080 by 1920 pixels. A RecyclerView creates its
     * row views only during layout, so without this pass getChildAt(0) would find no row to click.
     * apply returns the same list, so the call can be chained.
     */
    private fun RecyclerView.rows(): RecyclerView = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun chatLocationAction_listsNearbyPlaces_andSendsOneFoundBySearch() {
        // Sign-up, friendship and sign-in come first. The chat below is opened with friend.id and
        // sends from the signed-in account, so both accounts must exist before the activity
        // starts.
        ImSession.start()
        val me = ImSession.signUp("Ines")
        val friend = ImSession.signUp("Jon")
        ImSession.befriend(me, friend)
        ImSession.signIn(me)
        val app = RuntimeEnvironment.getApplication()
        // Both location permissions are granted before any screen is built, so the map screen's
        // location request finds them already in place.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        // setup() takes the chat to the resumed state, so its action bar is laid out and can be
        // clicked.
        val chat = Robolectric.buildActivity(
            P2PMessageActivity::class.java, P2PMessageActivity.intent(app, friend.id, null, null, false)
        ).setup().get()
        // The Location action is picked from the bar's children by content description; single()
        // fails the test if no child, or more than one, carries that text.
        val bar = chat.findViewById<ViewGroup>(R.id.message_actions)
        (0 until bar.childCount).map { bar.getChildAt(it) }
            .single { it.contentDescription == chat.getString(R.string.location_action) }.performClick()
        // Runs pending main-thread work, so the start caused by the click is recorded before it is
        // read.
        ImSession.idle()
        // The map screen is built from the intent the chat started for a result, so it receives
        // whatever extras the chat set on that intent.
        val screen = Robolectric.buildActivity(PostLocationActivity::class.java,
            shadowOf(chat).nextStartedActivityForResult.intent).setup().get()

        // The device reports where the user is: near the backend's library in New York.
        val nearby = screen.findViewById<RecyclerView>(R.id.mRecyclerView)
        // A GPS fix at 40.75, -73.98, stamped with the current time.
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.75; longitude = -73.98; time = System.currentTimeMillis() }
        // simulateLocation hands the fix to the shadowed LocationManager, which passes it on to
        // the listeners registered with it.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(here)
        // The block yields null until the nearby list holds at least 8 rows, so the wait ends only
        // once the places have loaded.
        ImSession.await("the nearby places") { nearby.adapter?.itemCount?.takeIf { it >= 8 } }

        // Tapping the search field attaches the search fragment; the wait yields the fragment's
        // view as soon as it has one.
        screen.findViewById<View>(R.id.mSearchView).performClick()
        val search = ImSession.await("the search page") {
            screen.supportFragmentManager.fragments.firstOrNull { it is SearchLocationFragment }?.view
        }
        // Looked up inside the search fragment's view rather than the activity, because the map
        // screen has its own list with the same id.
        val found = search.findViewById<RecyclerView>(R.id.mRecyclerView)
        // The search presenter takes its queries on a background thread: typed again until one gets through.
        val end = System.currentTimeMillis() + 10_000
        // Each round types "pier" again, then checks up to 10 times, 70 ms apart, idling the main
        // looper each time. A round therefore lasts about 0.7 s. The rounds stop once exactly one
        // place is listed or 10 s have passed since the start.
        while (found.adapter?.itemCount != 1 && System.currentTimeMillis() < end) {
            search.findViewById<EditText>(R.id.mEtSearchView).setText("pier")
            repeat(10) { if (found.adapter?.itemCount != 1) { Thread.sleep(70); ImSession.idle() } }
        }
        // Clicking the only row picks the place found by the search.
        found.rows().getChildAt(0).performClick()
        // takeIf { it } turns false into null, so the wait goes on while a search fragment is
        // still attached.
        ImSession.await("back on the map") { screen.supportFragmentManager.fragments.none { it is SearchLocationFragment }.takeIf { it } }
        screen.findViewById<View>(R.id.mBtnSend).performClick()
        // Once the screen is finishing, its result code and intent are set. Robolectric does not
        // deliver them to the chat, so the next statement passes them by hand to the chat's single
        // PostLocationLauncherProxy fragment, with request code 100.
        ImSession.await("the place picked") { screen.isFinishing.takeIf { it } }

        // The picked place goes back to the chat, which sends it.
        chat.supportFragmentManager.fragments.filterIsInstance<PostLocationLauncherProxy>().single()
            .onActivityResult(100, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        val msgService = NIMClient.getService(MsgService::class.java)
        // The block waits until the last P2P message to the friend is a location that has reached
        // the read status, and yields null while it is still on its way.
        val sent = ImSession.await("the location sent") {
            msgService.queryLastMessage(friend.id, SessionTypeEnum.P2P)?.takeIf { it.attachment is LocationAttachment && it.status == MsgStatusEnum.read }
        }
        // The attachment is serialized and parsed back through CustomMessageParser, so the checks
        // see what the message carries as JSON, not the in-memory object.
        val location = CustomMessageParser().parse(sent.attachment.toJson(true)) as LocationAttachment
        assertEquals(listOf("Harbor Market", "Pier 9"), listOf(location.title, location.subtitle))
        // 37.7955 is far from the device fix at 40.75, which shows that the searched place was
        // sent and not the user's own position; the allowed difference is 1e-6.
        assertEquals(37.7955, location.latitude, 1e-6)
    }

    @Test
    fun theSearchPageComesBackWhenTheMapScreenIsRecreated() {
        ImSession.start()
        ImSession.signIn(ImSession.signUp("Kai"))
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The controller is kept rather than the activity. recreate() replaces the activity, and
        // get() returns whichever instance is current, so every lookup below calls screen.get()
        // again.
        val screen = Robolectric.buildActivity(PostLocationActivity::class.java).setup()
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.75; longitude = -73.98; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(here)
        ImSession.await("the nearby places") { screen.get().findViewById<RecyclerView>(R.id.mRecyclerView).adapter?.itemCount?.takeIf { it >= 8 } }
        screen.get().findViewById<View>(R.id.mSearchView).performClick()
        ImSession.await("the search page") { screen.get().supportFragmentManager.fragments.firstOrNull { it is SearchLocationFragment }?.view }

        // A rotation: the fragment manager builds the search page again.
        screen.recreate()
        // Passes only if the recreated activity's fragment manager restores the search fragment
        // and gives it a view.
        ImSession.await("the search page again") { screen.get().supportFragmentManager.fragments.firstOrNull { it is SearchLocationFragment }?.view }
    }
}
