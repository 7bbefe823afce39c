/*
 * Drives the developer screens in Robolectric against the prepared app. Each test builds an
 * activity with setup(), acts on its views, and then checks one of two things: the key-value store
 * and the network constants, or the next activity the screen started. The canary test starts from
 * a known stored value, turns the switch on, then opens the screen a second time to see that the
 * setting was kept. The log test empties the log folder before writing one file, so that file is
 * the first and only row. It then follows the intents from the menu to the list, and from the list
 * to the detail screen.
 */
package com.obrino.fennelin.account

import android.app.Application
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import android.view.View.MeasureSpec
import com.fennelin.sdk.AppConstants
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.R
import com.obrino.fennelin.netmodule.NetConstants
import com.obrino.fennelin.room.RoomTestBackend.await
import com.obrino.fennelin.ui.activity.develop.CheckLogActivity
import com.obrino.fennelin.ui.activity.develop.LogDetailActivity
import com.obrino.fennelin.ui.activity.develop.TestListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * The developer screens: the canary switch of TestListActivity kept across openings, and the app's
 * log files listed by CheckLogActivity and read by LogDetailActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeveloperScreensTest {

    /**
     * Runs before every test, so each one starts with the local backend up and the app's stores
     * and network settings in place.
     */
    @Before
    fun app() = AppUnderTest.prepare()

    @Test
    fun canarySwitch_isKeptAndSetForTheNextCalls() {
        // Storing "0" first makes the switch start unchecked, whatever an earlier test in this JVM
        // left in the store.
        KVCacheManager.encode("is_canary_mode", "0")
        val first = Robolectric.buildActivity(TestListActivity::class.java).setup().get()
        val canary = first.findViewById<SwitchCompat>(R.id.canary_switcher)
        assertTrue(!canary.isChecked)
        // The network constant is checked right after the toggle, so the new mode holds for the
        // next calls without reopening the screen.
        canary.isChecked = true
        assertEquals("1", NetConstants.CANARY_MODEL)

        // A fresh activity reads the stored value back, so its switch comes up checked.
        val second = Robolectric.buildActivity(TestListActivity::class.java).setup().get()
        assertTrue(second.findViewById<SwitchCompat>(R.id.canary_switcher).isChecked)
        second.findViewById<SwitchCompat>(R.id.canary_switcher).isChecked = false
        assertEquals("0", KVCacheManager.decodeString("is_canary_mode"))
    }

    @Test
    fun logScreens_listTheLogFilesAndShowOne() {
        // The nanoTime suffix gives a file name that no earlier run has used.
        val log = File(AppConstants.EXTERNAL_PATH_LOG, "app-${System.nanoTime()}.log")
        log.parentFile!!.mkdirs()
        // The folder is cleared before the file is written, so the new log is the only one and
        // sits at position 0.
        File(AppConstants.EXTERNAL_PATH_LOG).listFiles()?.forEach { it.delete() }
        log.writeText("12:00 started\n12:01 signed in")

        val menu = Robolectric.buildActivity(TestListActivity::class.java).setup().get()
        menu.findViewById<TextView>(R.id.tv_log).performClick()
        // The tap is checked only for the intent it starts; the list screen itself is built
        // separately below.
        assertEquals(CheckLogActivity::class.java.name, shadowOf(menu).nextStartedActivity.component?.className)

        val logs = Robolectric.buildActivity(CheckLogActivity::class.java).setup().get()
        val list = logs.findViewById<RecyclerView>(R.id.recycler_view)
        // The list fills asynchronously, so the block answers null until the adapter holds at
        // least one item.
        await("the log list") { if ((list.adapter?.itemCount ?: 0) > 0) true else null }
        // Robolectric does not lay out views on its own, so the list is measured and laid out at
        // 1080 by 1920 to create the first row's view holder.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(log.name, row.findViewById<TextView>(R.id.tv_text).text.toString())
        row.performClick()

        val opened = shadowOf(logs).nextStartedActivity
        assertEquals(LogDetailActivity::class.java.name, opened.component?.className)
        // The detail screen is built from the intent the row started, so it gets whatever the row
        // put on it.
        val detail = Robolectric.buildActivity(LogDetailActivity::class.java, opened).setup().get()
        val text = detail.findViewById<TextView>(R.id.tv_content)
        // The text arrives after the file is read, so the block answers null while the view is
        // still empty.
        await("the log's text") { if (text.text.isNotEmpty()) text.text.toString() else null }
        assertEquals("12:00 started\n12:01 signed in", text.text.toString())
    }
}
