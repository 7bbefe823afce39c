/*
 * Robolectric tests for the shared-location viewer and the mini-app screens. Each test builds the
 * screen under test from an intent: one that another screen started, read back through
 * ImSession.started, or one composed by hand with the extras the screen reads. It then checks the
 * shown views, the intent the next tap starts, or the fragment the mini container adds under the
 * tag root. The mini-app page test reaches the web view's JavaScript bridge by reflection and
 * sends openUrl messages as a page would. It checks that a web URL goes to DeepLinkActivity and
 * that a file URL starts nothing.
 */
package com.obrino.fennelin.discover

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.obrino.fennelin.R
import com.obrino.fennelin.im.screen.ImSession
import com.obrino.fennelin.maps.ui.watch.WatchLocationActivity
import com.obrino.fennelin.mini.MainFragment
import com.obrino.fennelin.mini.MiniActivity
import com.obrino.fennelin.ui.activity.DeepLinkActivity
import com.obrino.fennelin.netmodule.model.mini.MiniAppModel
import com.obrino.fennelin.ui.activity.mini.MiniAppSearchActivity
import com.obrino.fennelin.ui.activity.mini.MiniListActivity
import com.obrino.fennelin.utils.floating.FloatModel
import com.obrino.fennelin.utils.floating.FloatUrlHelper
import com.obrino.fennelin.utils.floating.FloatWindowActivity
import fennelin.server.Store
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Watching a location someone shared, and listing, finding and opening mini apps, through their
 * screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WatchLocationAndMiniAppsTest {

    @Before
    fun setUp() = ImSession.start()

    @Test
    fun watchLocation_showsTheSharedPlaceOnceLocationIsAllowed() {
        val app = RuntimeEnvironment.getApplication()
        // All three location permissions, background included, are granted before the viewer is
        // built.
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
        // Opened from a chat screen, as a shared location message does.
        val chat = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        WatchLocationActivity.launch(chat, 22.3, 114.1, "Harbour Cafe", "1 Pier Road")
        // launch starts the viewer from the chat activity; that intent builds the screen, so its
        // extras come from launch itself.
        val intent = ImSession.started(chat)
        val screen = Robolectric.buildActivity(WatchLocationActivity::class.java, intent).setup().get()

        // The block yields null while the bottom panel is hidden or gone, and returns it once it
        // is VISIBLE.
        ImSession.await("the place panel") {
            screen.findViewById<View>(R.id.mBottomLayout).takeIf { it.visibility == View.VISIBLE }
        }
        assertEquals("Harbour Cafe", screen.findViewById<TextView>(R.id.mTvAddressName).text.toString())
        assertEquals("1 Pier Road", screen.findViewById<TextView>(R.id.mTvAddressDetail).text.toString())
    }

    @Test
    fun floatList_recreatedByTheSystemAfterTheProcessDied_showsTheSavedApps() {
        // Clears saved entries first, so the count of 1 below comes only from the entry added
        // next.
        FloatUrlHelper.clear()
        FloatUrlHelper.addUrlExcludeExist(FloatModel("", "Timetable", "https://timetable.example/", 4369, "app-1"))
        // The system rebuilds the list screen from its intent alone; no start() parked a listener in this process.
        val screen = Robolectric.buildActivity(FloatWindowActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.task_widget)
        // The row count must come from the saved entry alone.
        assertEquals(1, list.adapter!!.itemCount)
        // Tapping the mask view finishes the activity.
        screen.findViewById<View>(R.id.maskView).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun miniApps_searchThenOpenTheOneFoundInItsContainer() {
        val apps = arrayListOf(
            MiniAppModel("a1", "Campus Map", "http://127.0.0.1:1/map", "", "1"),
            MiniAppModel("a2", "Notes", "http://127.0.0.1:1/notes", "", "1"),
            MiniAppModel("a3", "Bus Times", "http://127.0.0.1:1/bus", "", "1")
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), MiniAppSearchActivity::class.java)
            .putParcelableArrayListExtra("app_data", apps).putExtra("y", 0)
        val search = Robolectric.buildActivity(MiniAppSearchActivity::class.java, intent).setup().get()
        // An upper-case query against the name Notes: Campus Map and Bus Times do not contain it,
        // so one result means the filter ignores case.
        search.findViewById<EditText>(R.id.et_search).setText("NOTE")
        val list = search.findViewById<RecyclerView>(R.id.recycler_view)
        // The block yields null until exactly one row remains.
        ImSession.await("the filtered list") { list.adapter?.itemCount?.takeIf { it == 1 } }
        // Laid out so the single remaining row is a child; getChildAt(0) is that row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()

        val open = ImSession.started(search)
        assertEquals(MiniActivity::class.java.name, open.component?.className)
        // The found app's URL and name travel as the appUrl and appName extras.
        assertEquals("http://127.0.0.1:1/notes", open.getStringExtra("appUrl"))
        assertEquals("Notes", open.getStringExtra("appName"))

        val mini = Robolectric.buildActivity(MiniActivity::class.java, open).setup().get()
        // The container adds a fragment tagged root; the block yields null until it is there.
        val container = ImSession.await("the mini app's page") { mini.supportFragmentManager.findFragmentByTag("root") }
        assertTrue(container is MainFragment)
        // a2 is the Notes app, the tapped one, not the first in the list, so the fragment's appId
        // comes from the tap.
        assertEquals("a2", container.arguments?.getString("appId"))
    }

    @Test
    fun miniApp_pageOpensAWebLinkThroughTheDeepLinkScreen_butNotAFileLink() {
        // Sets by hand the appUrl and appName extras a list tap was seen to carry, plus appId.
        val open = Intent(RuntimeEnvironment.getApplication(), MiniActivity::class.java)
            .putExtra("appUrl", "http://127.0.0.1:1/timetable").putExtra("appName", "Timetable").putExtra("appId", "a1")
        val mini = Robolectric.buildActivity(MiniActivity::class.java, open).setup().get()
        val page = ImSession.await("the mini app's page") { mini.supportFragmentManager.findFragmentByTag("root") }
        // Reads the object registered as _nativeBridge on the page's BridgeWebView through
        // Robolectric's WebView shadow.
        val bridge = shadowOf(page.requireView().findViewById<BridgeWebView>(R.id.wv_content)).getJavascriptInterface("_nativeBridge")
        // send is called by reflection with access checks turned off, taking one JSON string, as a
        // page's script would call it through the interface.
        val send = bridge.javaClass.getDeclaredMethod("send", String::class.java).apply { isAccessible = true }
        fun openUrl(url: String) {
            // The message is a JSON string with handlerName openUrl and data holding, as a string,
            // another JSON object with the url.
            send.invoke(bridge, JSONObject().put("handlerName", "openUrl").put("data", JSONObject().put("url", url).toString()).toString())
            // Idles the main looper so work the bridge posted there runs before the started
            // activities are read.
            shadowOf(Looper.getMainLooper()).idle()
        }

        openUrl("https://timetable.example/week")
        // nextStartedActivity removes the intent it returns, so the null check below sees only
        // what the file link started.
        val started = shadowOf(mini).nextStartedActivity
        assertEquals(DeepLinkActivity::class.java.name, started.component?.className)
        assertEquals(Uri.parse("https://timetable.example/week"), started.data)
        openUrl("file:///sdcard/Download/timetable.pdf")
        // Null means the file URL started no activity at all.
        assertNull(shadowOf(mini).nextStartedActivity)
    }

    @Test
    fun miniList_showsThePublishedApps_andHandsThemToTheSearch() {
        val me = ImSession.signUp("Lena")
        ImSession.signIn(me)
        // A per-run suffix, so the name check below matches this run's app.
        val name = "Timetable ${System.nanoTime() % 100000}"
        // Added to the server store directly; the returned id finds the app among any others the
        // list holds.
        val id = Store.addMiniApp(name, "http://127.0.0.1:1/timetable", "", "1")

        val screen = Robolectric.buildActivity(MiniListActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for the adapter to be set; the data is then read through the screen's adapter
        // field.
        ImSession.await("the app list") { list.adapter }
        // indexOfFirst gives -1 if the app is missing, and the next line then fails on the index
        // rather than on the assert.
        val index = screen.adapter.dataList.indexOfFirst { it.appId == id }
        assertEquals(name, screen.adapter.dataList[index].appName)
        // Laid out so findViewHolderForAdapterPosition finds a bound holder; it gives null for a
        // row beyond the 1920-pixel height, and the !! then fails the test.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        val open = ImSession.started(screen)
        assertEquals(MiniActivity::class.java.name, open.component?.className)
        assertEquals("http://127.0.0.1:1/timetable", open.getStringExtra("appUrl"))

        // The search box is a tap target that starts the search screen.
        screen.findViewById<View>(R.id.et_search).performClick()
        val search = ImSession.started(screen)
        assertEquals(MiniAppSearchActivity::class.java.name, search.component?.className)
        // The search is handed the list through app_data, checked by the published app's id.
        assertTrue(search.getParcelableArrayListExtra<MiniAppModel>("app_data")!!.any { it.appId == id })
    }
}
