package com.obrino.fennelin.widget

import android.app.Activity
import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.obrino.fennelin.R
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.fennelin.ui.adapter.DataRecyclerViewHolder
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetsStandInTest {

    private fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun layout(view: View) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 480, 800)
    }

    @Test
    fun quickAdapterBindsItemsAndReportsClicks() {
        val activity = activity()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.view_custom_load_more, arrayListOf("a", "b")) {
            override fun convert(helper: BaseViewHolder, item: String) {
                helper.setText(R.id.load_more_load_end_view, item).setGone(R.id.load_more_load_end_view, true)
            }
        }
        var clicked = -1
        adapter.setOnItemClickListener { _, _, position -> clicked = position }
        list.adapter = adapter
        activity.setContentView(list)
        layout(list)
        assertEquals(2, list.childCount)
        val second = list.getChildAt(1)
        assertEquals("b", second.findViewById<TextView>(R.id.load_more_load_end_view).text.toString())
        second.performClick()
        assertEquals(1, clicked)
        adapter.addData("c")
        assertEquals(3, adapter.itemCount)
    }

    @Test
    fun smartRefreshLayoutRefreshesAndFinishes() {
        val activity = activity()
        val refresh = SmartRefreshLayout(activity)
        refresh.addView(FrameLayout(activity))
        activity.setContentView(refresh)
        var refreshed = 0
        var loaded = 0
        refresh.setOnRefreshListener { refreshed++ }
        refresh.setOnLoadMoreListener { loaded++ }
        assertTrue(refresh.autoRefresh())
        assertEquals(1, refreshed)
        assertEquals(RefreshState.Refreshing, refresh.state)
        refresh.finishRefresh()
        ShadowLooper.idleMainLooper()
        assertEquals(RefreshState.None, refresh.state)
        assertTrue(refresh.autoLoadMore())
        assertEquals(1, loaded)
        refresh.finishLoadMoreWithNoMoreData()
        ShadowLooper.idleMainLooper()
        assertFalse(refresh.autoLoadMore())
    }

    @Test
    fun loadingPopupShowsOverTheActivityAndDismisses() {
        val activity = activity()
        val popup = XPopup.Builder(activity).asLoading("Loading...")
        popup.show()
        assertTrue(popup.isShow)
        assertNotNull(popup.parent)
        popup.dismiss()
        assertFalse(popup.isShow)
        assertNull(popup.parent)
    }

    @Test
    fun recyclerAdapterPutsHeadersBeforeItems() {
        val activity = activity()
        val adapter = object : BaseRecyclerAdapter<DataRecyclerViewHolder<String>, String>(mutableListOf("x", "y")) {
            override fun onRealCreateViewHolder(parent: ViewGroup, viewType: Int): DataRecyclerViewHolder<String> =
                object : DataRecyclerViewHolder<String>(parent, R.layout.view_custom_load_more) {}

            override fun onRealBindViewHolder(viewHolder: DataRecyclerViewHolder<String>?, position: Int) {
                viewHolder?.itemView?.findViewById<TextView>(R.id.load_more_load_end_view)?.text = getItem(position)
            }
        }
        adapter.addHeaderView(TextView(activity))
        assertEquals(3, adapter.itemCount)
        assertEquals(2, adapter.realItemCount)
        assertEquals("y", adapter.getItem(1))
    }

    @Test
    fun debugOverlayResourcesKeepTheirFixedIds() {
        assertEquals(com.almebex.debugoverlay.R.id.debugoverlay_overlay_text, R.id.debugoverlay_overlay_text)
        assertEquals(com.almebex.debugoverlay.R.style.debugoverlay_OverlayText, R.style.debugoverlay_OverlayText)
    }

    @Test
    fun cropTaskCutsTheFramedPart() {
        val source = android.graphics.Bitmap.createBitmap(200, 100, android.graphics.Bitmap.Config.ARGB_8888)
        // The picture is shown at half size (100 x 50 on screen); the frame covers its middle 50 x 50.
        val state = com.yalantis.ucrop.model.ImageState(
            android.graphics.RectF(25f, 0f, 75f, 50f), android.graphics.RectF(0f, 0f, 100f, 50f), 0.5f, 0f
        )
        val params = com.yalantis.ucrop.model.CropParameters(
            2560, 2560, android.graphics.Bitmap.CompressFormat.JPEG, 90, "in", "out",
            com.yalantis.ucrop.model.ExifInfo(0, 0, 1)
        )
        val cut = com.yalantis.ucrop.task.BitmapCropTask.crop(source, state, params)
        assertEquals(100, cut.width)
        assertEquals(100, cut.height)
    }

    @Test
    fun localMediaKeepsItsEditStateThroughAParcel() {
        val media = com.luck.picture.lib.entity.LocalMedia()
        media.realPath = "/sdcard/a.jpg"
        media.preCropPath = "/cache/a_crop.jpg"
        media.filterIntensity = 40
        media.adjust = intArrayOf(1, 2, 3, 4, 5)
        val parcel = android.os.Parcel.obtain()
        media.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = com.luck.picture.lib.entity.LocalMedia.CREATOR.createFromParcel(parcel)
        assertEquals("/cache/a_crop.jpg", copy.preCropPath)
        assertEquals(40, copy.filterIntensity)
        assertEquals(3, copy.adjust[2])
        assertEquals("/sdcard/a.jpg", copy.realPath)
    }

    @Test
    fun previewLayoutsInflate() {
        val activity = activity()
        val inflater = LayoutInflater.from(activity)
        val parent = FrameLayout(activity)
        for (id in listOf(R.layout.activity_preview, R.layout.fragment_image_layout, R.layout.fragment_new_video_layout)) {
            assertNotNull(inflater.inflate(id, parent, false))
        }
    }
}
