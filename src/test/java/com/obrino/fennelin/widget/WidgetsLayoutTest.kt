/*
 * Robolectric tests that build widgets of the app and its bundled libraries and check how they
 * behave: header counting in a recycler adapter, cell layout in a combine layout, resource ids
 * shared with a library, inflation of every layout named in the part's sources, comment text after
 * a rebind, a dialog message across recreation and a date-time round trip across zones. Most tests
 * get a fresh activity from activity(). Where sizes matter they force a 480 by 800 pixel pass
 * through layout(). The tests share no state, except that the time-zone test changes the process
 * default and restores it in finally.
 */
package com.obrino.fennelin.widget

import android.app.Activity
import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fennelin.sdk.combine.ContentsBaseAdapter
import com.fennelin.sdk.combine.DingCombineLayout
import com.lxj.xpopup.XPopup
import com.obrino.fennelin.IComment
import com.obrino.fennelin.R
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.fennelin.ui.adapter.DataRecyclerViewHolder
import com.obrino.fennelin.widget.Inputtime.InputDayTime
import com.obrino.fennelin.widget.comment.CommentWidget
import com.obrino.fennelin.widget.dialog.MyDialogBuilder
import com.obrino.fennelin.widget.dialog.SimpleDecideDialogFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [PhotoScreensTest.GlesPhone::class])
class WidgetsLayoutTest {

    /**
     * setup runs the activity through create, start and resume and makes it visible, so each call
     * gives a new live context that views can be built and inflated in.
     */
    private fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * One measure and layout pass with exact specs gives the view and its children bounds inside
     * 0,0 to 480,800 without a window; a test that changes contents calls it again to get new
     * bounds.
     */
    private fun layout(view: View) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 480, 800)
    }

    @Test
    fun recyclerAdapterPutsHeadersBeforeItems() {
        val activity = activity()
        // The adapter starts with two items; each row inflates view_custom_load_more and writes
        // its item into that layout's end text view, only so the holder has a real view.
        val adapter = object : BaseRecyclerAdapter<DataRecyclerViewHolder<String>, String>(mutableListOf("x", "y")) {
            override fun onRealCreateViewHolder(parent: ViewGroup, viewType: Int): DataRecyclerViewHolder<String> =
                object : DataRecyclerViewHolder<String>(parent, R.layout.view_custom_load_more) {}

            override fun onRealBindViewHolder(viewHolder: DataRecyclerViewHolder<String>?, position: Int) {
                viewHolder?.itemView?.findViewById<TextView>(R.id.load_more_load_end_view)?.text = getItem(position)
            }
        }
        // One header is added: the test expects itemCount to count it (2 items + 1 header = 3)
        // while realItemCount and getItem index only the data, so getItem(1) is still "y".
        adapter.addHeaderView(TextView(activity))
        assertEquals(3, adapter.itemCount)
        assertEquals(2, adapter.realItemCount)
        assertEquals("y", adapter.getItem(1))
    }

    @Test
    fun combineLayoutResizesItsCellsWhenTheCountGrowsFromTwoToFour() {
        val combine = DingCombineLayout(activity())
        val adapter = object : ContentsBaseAdapter<ImageView>() {
            // The count lives in shown, so raising it and calling notifyDataSetChanged is how the
            // test grows the data from two cells to four.
            var shown = 2
            // Reuses the convert view when one is given, else makes a blank ImageView; only cell
            // geometry is checked, so binding does nothing.
            override fun onCreateView(convertView: ImageView?, parent: ViewGroup, position: Int) =
                convertView ?: ImageView(parent.context)
            override fun onBindData(position: Int, convertView: ImageView) {}
            override fun getCount() = shown
        }
        combine.setAdapter(adapter)
        layout(combine)
        adapter.shown = 4
        adapter.notifyDataSetChanged()
        // A second measure and layout pass is needed after the notify so the four children get
        // fresh bounds before they are compared.
        layout(combine)
        assertEquals(4, combine.childCount)
        // The top-left cell ends above the bottom-left one instead of running the full height.
        assertTrue(combine.getChildAt(0).bottom <= combine.getChildAt(2).top)
    }

    @Test
    fun debugOverlayResourcesKeepTheirFixedIds() {
        // Compares the value each R class holds for the same name, so the test fails if the app's
        // value and the debug overlay library's value differ.
        assertEquals(com.almebex.debugoverlay.R.id.debugoverlay_overlay_text, R.id.debugoverlay_overlay_text)
        assertEquals(com.almebex.debugoverlay.R.style.debugoverlay_OverlayText, R.style.debugoverlay_OverlayText)
    }

    /** Every layout that this part's own classes inflate (each R.layout named in their sources). */
    @Test
    fun everyLayoutOfThePartInflates() {
        // Paths are relative, so the test relies on running with the module directory as its
        // working directory.
        val dirs = listOf("com/obrino/fennelin/widget", "com/obrino/fennelin/dialog", "com/obrino/fennelin/photo",
            "com/obrino/fennelin/ui/adapter", "com/teltatro", "com/sunfusheng", "com/zero", "com/luck", "com/almebex",
            "com/dorvodex", "com/obrino/indexview")
        // Every R.layout.name reference in those sources is collected by regex; the sorted set
        // drops duplicates and orders the names.
        val names = dirs.flatMap { File("src/main/java", it).walk().filter { f -> f.isFile }.toList() }
            .flatMap { Regex("""R\.layout\.(\w+)""").findAll(it.readText()).map { m -> m.groupValues[1] }.toList() }
            .toSortedSet()
        // Guards against a scan that finds almost nothing, such as one run from the wrong
        // directory, which would otherwise pass with no failures.
        assertTrue(names.size > 100)
        val activity = activity()
        val inflater = LayoutInflater.from(activity)
        val parent = FrameLayout(activity)
        val failed = names.mapNotNull { name ->
            val id = R.layout::class.java.getField(name).getInt(null)
            // Any Throwable from inflating, Errors included, becomes a line of text instead of
            // stopping the loop, so one run reports every broken layout; parent only supplies
            // layout params, since attach is false.
            try { assertNotNull(inflater.inflate(id, parent, false)); null } catch (e: Throwable) { "$name: $e" }
        }
        // Comparing the joined failures with an empty string makes the assertion message list each
        // failing name with its exception.
        assertEquals("", failed.joinToString("\n"))
    }

    @Test
    fun aCommentSetBeforeTheLastOnesFoldIsShownKeepsItsOwnText() {
        // Builds a minimal comment with the given creator name and content, no reply target and
        // expand starting false.
        fun comment(name: String, text: String) = object : IComment<String> {
            override var expand = false
            override fun getCommentCreatorName() = name
            override fun getReplyerName(): String? = null
            override fun getCommentContent() = text
            override fun getData() = text
        }
        val activity = activity()
        val widget = CommentWidget(activity)
        // The widget is attached and the looper drained, so tasks posted while attaching have run
        // before the first text is set.
        activity.setContentView(widget)
        ShadowLooper.idleMainLooper()
        // A long comment folds to five lines at its layout; the list rebinds the row to a short one before that shows.
        widget.setCommentText(comment("Ann", "a line\n".repeat(12)))
        layout(widget)
        widget.setCommentText(comment("Ben", "hi"))
        ShadowLooper.idleMainLooper()
        // The widget text must begin with the creator name, a colon and the content; the assertion
        // message prints the actual text.
        assertTrue(widget.text.toString(), widget.text.startsWith("Ben: hi"))
    }

    @Test
    fun aDecideDialogKeepsItsMessageWhenTheScreenIsRecreated() {
        // A FragmentActivity host is needed because the dialog is a fragment shown through
        // supportFragmentManager.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        MyDialogBuilder().buildSimpleDecideDialogFragment(host.get(), "Discard this post?", null, { d, _ -> d.dismiss() }, { d, _ -> d.dismiss() })
            .show(host.get().supportFragmentManager, "tag")
        ShadowLooper.idleMainLooper()
        // recreate destroys the activity and builds a new one from saved state; the builder call
        // is not repeated, so the message must come back with the fragment found again by its tag.
        host.recreate()
        ShadowLooper.idleMainLooper()
        val dialog = host.get().supportFragmentManager.findFragmentByTag("tag") as SimpleDecideDialogFragment
        // If no view has android.R.id.message, the null text becomes the string "null" and the
        // compare fails.
        assertEquals("Discard this post?", dialog.getOriginDialog().findViewById<TextView>(android.R.id.message)?.text.toString())
    }

    @Test
    fun aDayTimeSetInAnotherZoneGivesBackTheSameInstant() {
        val zone = TimeZone.getDefault()
        // Pinning the default zone to UTC makes it differ from the zone passed in; the previous
        // default is restored in finally so later tests see it unchanged.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            val input = InputDayTime(activity())
            // 2031-03-14 09:30 UTC, shown as 18:30 in Tokyo.
            val time = 1_931_247_000_000L
            // setDateTime gets an instant and the zone to show it in; dateTime must give back the
            // same milliseconds, not a value shifted by Tokyo's nine hours ahead of UTC.
            input.setDateTime(time, TimeZone.getTimeZone("Asia/Tokyo"))
            assertEquals(time, input.dateTime)
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
