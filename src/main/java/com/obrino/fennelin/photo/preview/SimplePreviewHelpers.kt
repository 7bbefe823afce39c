package com.obrino.fennelin.photo.preview

import android.content.Context
import android.os.Vibrator
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ScreenUtils
import com.obrino.fennelin.R
import com.obrino.fennelin.base.SimpleAdapter
import com.obrino.fennelin.base.SimpleHolder
import com.obrino.fennelin.circle.view.PostPictureStickerPanelView
import com.obrino.fennelin.photo.CirclePhotoUtil
import com.obrino.fennelin.utils.toast

/**
 * The pieces SimplePreviewActivity builds lazily: its vibrator, the filter and adjust lists, the
 * pre-crop callback, the page listener and the two list adapters.
 */
internal fun SimplePreviewActivity.createVibrator(): Vibrator =
    getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

/**
 * One entry a filter position of CirclePhotoUtil.getFilterByPosition: 0 is the original picture,
 * 1..11 the lookup tables.
 */
internal fun createFilterData(): ArrayList<FilterData> =
    ArrayList((0..11).map { FilterData(if (it == 0) "Original" else "F$it", it == 0, R.drawable.photo_filter_thumb) })

/**
 * In the order of the adjust seek bar's slots: brightness, contrast, white balance, saturation.
 */
internal fun createAdjustData(): ArrayList<AdjustData> = arrayListOf(
    AdjustData("Brightness", false, R.drawable.photo_filter_thumb),
    AdjustData("Contrast", false, R.drawable.photo_filter_thumb),
    AdjustData("Warmth", false, R.drawable.photo_filter_thumb),
    AdjustData("Saturation", false, R.drawable.photo_filter_thumb)
)

internal fun createScreenWidth(): Int = ScreenUtils.getScreenWidth()

/**
 * Once every picture is pre-cropped the pager and the filter panel are set up, as on the
 * skip-precrop path; a failed crop closes the screen.
 */
internal fun createPreCropCallback(activity: SimplePreviewActivity) = object : CirclePhotoUtil.CallBack {
    override fun onSuccess() {
        activity.switchPopupShown(false)
        activity.configureViewPager()
        activity.configureFilters()
    }

    override fun onFailure() {
        activity.switchPopupShown(false)
        activity.toast("Failed to load the picture", "hint")
        activity.finish()
    }
}

/**
 * A page change shows the page's number, its filter and adjust state, and hands its sticker view
 * to the text panel.
 */
internal fun createPageChangeListener(activity: SimplePreviewActivity) = object : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        if (position >= activity.data.size) return
        if (activity.showIndicator) {
            activity.findViewById<TextView>(R.id.indicator_tv).text = "${position + 1}/${activity.data.size}"
        }
        activity.performSelectFilter(activity.data[position].filterPosition)
        activity.updateAdjustDot()
        activity.findStickerViewByPosition(position)?.let {
            activity.findViewById<PostPictureStickerPanelView>(R.id.editTextView).setStickerView(it)
        }
    }
}

/**
 * The filter row: a tap applies the filter to the current picture, or to all of them while
 * select-all is on.
 */
internal class FilterListAdapter(
    private val activity: SimplePreviewActivity,
    context: Context,
    layoutId: Int,
    data: MutableList<FilterData>
) : SimpleAdapter<FilterData>(context, layoutId, data) {
    override fun bindData(holder: SimpleHolder, position: Int, data: FilterData) {
        holder.getView<ImageView>(R.id.item_iv).setImageResource(data.resource)
        holder.getView<ImageView>(R.id.item_iv).isSelected = data.checked
        holder.getView<TextView>(R.id.item_tv).text = data.name
        holder.getView<TextView>(R.id.item_tv).setTextColor(if (data.checked) activity.blue else activity.gray)
        holder.getView<View>(R.id.item_dot).visibility = View.GONE
        holder.itemView.setOnClickListener {
            activity.setFilterItemClick(position)
            if (activity.selectAll) activity.performSelectAll(position)
        }
    }
}

/**
 * The adjust grid: a tap picks the value the second seek bar drives; a dot marks a moved value.
 */
internal class AdjustListAdapter(
    private val activity: SimplePreviewActivity,
    context: Context,
    layoutId: Int,
    data: MutableList<AdjustData>
) : SimpleAdapter<AdjustData>(context, layoutId, data) {
    override fun bindData(holder: SimpleHolder, position: Int, data: AdjustData) {
        holder.getView<ImageView>(R.id.item_iv).setImageResource(data.resource)
        holder.getView<ImageView>(R.id.item_iv).isSelected = data.checked
        holder.getView<TextView>(R.id.item_tv).text = data.name
        holder.getView<TextView>(R.id.item_tv).setTextColor(if (data.checked) activity.blue1 else activity.gray)
        holder.getView<View>(R.id.item_dot).visibility = if (data.showDot) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener { activity.performSelectAdjust(position) }
    }
}
