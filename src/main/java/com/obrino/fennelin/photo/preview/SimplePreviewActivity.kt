/*
 * Shows the picked photos in a pager and lets the user edit each one with a lookup filter,
 * brightness, contrast, white balance, saturation, topic tags and text stickers, then returns the
 * results to the caller. Each photo's edit state lives on its LocalMedia in data: filterPosition,
 * filterIntensity (100 is neutral) and adjust values (50 is neutral). That state is reapplied to
 * the page's GPUImageView whenever the adapter reports a load, and again after a compare press.
 * The pager must be built before any pre-crop finishes. Next then renders every page to a file,
 * one after another, and ends with PhotoData results under "data".
 */
package com.obrino.fennelin.photo.preview

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Layout
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ScreenUtils
import com.fennelin.sdk.AppConstants
import com.google.protobuf.ByteString
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.DoubleUtils
import com.lxj.xpopup.XPopup
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.base.SimpleAdapter
import com.obrino.fennelin.circle.ui.PictureAddTopicActivity
import com.obrino.fennelin.circle.view.PostPictureStickerPanelView
import com.obrino.fennelin.circle.view.sticker.StickerView
import com.obrino.fennelin.circle.view.sticker.TextSticker
import com.obrino.fennelin.circle.view.sticker.TopicSticker
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.circle.PhotoData
import com.obrino.fennelin.netmodule.model.circle.PostPictureStickerBean
import com.obrino.fennelin.netmodule.model.circle.PostPictureTagBean
import com.obrino.fennelin.netmodule.model.circle.PostPictureTextBean
import com.obrino.fennelin.photo.CirclePhotoUtil
import com.obrino.fennelin.photo.edit.PictureEditActivity
import com.obrino.fennelin.utils.getDp
import com.obrino.fennelin.utils.ReliableSizeUtil
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.startVibrator
import com.obrino.fennelin.widget.NestedRecyclerView

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

import java.io.File

import jp.co.cyberagent.android.gpuimage.GPUImageView
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter

import fennelin.api.circle.v1.PictureTag

/**
 * The activity is its own click listener for the back, next, adjust, select-all and tab views
 * registered in initClickListener, and onClick dispatches them by view id.
 */
class SimplePreviewActivity : BaseActivity(),View.OnClickListener{
    companion object{
        /**
         * Puts the photo list under "data" and leaves out "data2", so initData reads isSquare as
         * false and the non-square pre-crop is used. The result comes back to the caller's
         * onActivityResult with requestCode.
         */
        fun start(activity: Activity,data:ArrayList<LocalMedia>,requestCode:Int){
            Intent(activity,SimplePreviewActivity::class.java)
                .putExtra("data",data)
                .run {
                    activity.startActivityForResult(this,requestCode)
                }
        }
        /**
         * Like the other start, but also stores isSquare under "data2", which makes
         * checkSizeLegalAndPreCrop call CirclePhotoUtil.preCropSquare instead of preCrop.
         */
        fun start(activity: Activity,data:ArrayList<LocalMedia>,isSquare:Boolean,requestCode:Int){
            Intent(activity,SimplePreviewActivity::class.java)
                .putExtra("data",data)
                .putExtra("data2",isSquare)
                .run {
                    activity.startActivityForResult(this,requestCode)
                }
        }


    }
    /**
     * There is one LocalMedia per pager page, and the list index equals the ViewPager2 position.
     * The edit state is changed in place on these objects and is copied into PhotoData only in
     * checkComplete.
     */
    internal lateinit var data:ArrayList<LocalMedia>
    private lateinit var filterAdapter: SimpleAdapter<FilterData>
    private lateinit var gpuImages: ArrayList<GPUImageView>
    private lateinit var adjustAdapter: SimpleAdapter<AdjustData>
    /**
     * This is true only for two or more photos. It decides whether the "1/N" indicator or the
     * select-all button is shown.
     */
    internal var showIndicator:Boolean = false
    private lateinit var adapter: SimplePreviewAdapter
    private val vibrator by lazy {
        createVibrator()
    }
    private val filterData by lazy {
        createFilterData()
    }
    private val adjustData by lazy {
        createAdjustData()
    }
    /**
     * The pager height is set to a 3:4 portrait box based on screen width. For example, a 1080 px
     * wide screen gives 1080 / 0.75 = 1440 px.
     */
    private val maxPhotoHeight =  (ScreenUtils.getScreenWidth()/ 0.75f).toInt()
    private val REQUEST_CROP = 1
    private val screenWidth by lazy {
        createScreenWidth()
    }
    /**
     * Both seek bars share this last seen progress value, used to detect when a drag crosses the
     * midpoint. It is also updated by programmatic progress changes.
     */
    private var recentProgress:Int = 0
    /**
     * This latch makes the midpoint vibration fire once per crossing. It is set only while the
     * previous value was off the midpoint and cleared after vibrating.
     */
    private var needVibrator:Boolean = false
    /**
     * The loading popup cannot be closed by touching outside, but Back does close it. It is shown
     * during pre-crop and while saving.
     */
    private val loadingPopup by lazy {
        XPopup.Builder(this)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading("Loading...")
    }
    private val preCropCallback by lazy {
        createPreCropCallback(this)
    }
    /**
     * The adjust (crop) button does nothing until this is true. It starts equal to SKIP_PRE and
     * becomes true in configureViewPager.
     */
    private var preCropSuccess:Boolean = false
    private var isSquare:Boolean = false
    private var SKIP_PRE:Boolean = false
    /**
     * This is the output file of the current crop. It is created in startCustomCrop and read with
     * !! when the REQUEST_CROP result arrives, so a crop must have been started from this instance
     * first.
     */
    private var targetUri: Uri? = null
    private val pageChangeListener by lazy {
        createPageChangeListener(this)
    }
    /**
     * This toggles with the select-all button. Only the switch to true applies a filter to all
     * photos; switching back changes nothing.
     */
    internal var selectAll:Boolean = false
    internal val blue = Color.parseColor("#3594FE")
    internal val blue1 = Color.parseColor("#007AFF")
    private val white = Color.parseColor("#ffffff")
    internal val gray = Color.parseColor("#8D8D8D")
    /**
     * A missing "data" extra gives an empty list. With several photos the indicator starts at
     * "1/N"; with one photo the select-all button is hidden. When pre-crop is skipped,
     * preCropSuccess starts true so the crop button works at once.
     */
    override fun initData() {
        data = intent.getParcelableArrayListExtra("data")?: arrayListOf()
        SKIP_PRE = intent.getBooleanExtra(AppConstants.SKIP_PRE_CROP,false)
        showIndicator = data.size > 1
        if(showIndicator){
            findViewById<TextView>(R.id.indicator_tv).visible()
            findViewById<TextView>(R.id.indicator_tv).text = "1/"+data.size
        }else{
            findViewById<LinearLayout>(R.id.select_all).gone()
        }
        isSquare = intent.getBooleanExtra("data2",false)
        preCropSuccess = SKIP_PRE
    }


    /**
     * Order matters here. configurationViewPager creates the lateinit adapter, and
     * checkSizeLegalAndPreCrop may call configureViewPager right away, which uses that adapter;
     * the filter and adjust adapters also must exist before tabs and seek bars touch them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        configureAdjust()
        configureBottomFilter()
        configurationStatusBarAndNavigationBar()
        configurationViewPager()
        initClickListener()
        checkSizeLegalAndPreCrop()
        configureSeekBar()
        clickTab(0)
    }

    /**
     * The adjustment options are laid out as a four-column grid backed by adjustData, whose
     * checked and showDot flags are updated by performSelectAdjust and updateAdjustDot.
     */
    private fun configureAdjust() {
        adjustAdapter = AdjustListAdapter(this,this,R.layout.item_adjust,adjustData)
        val layoutManager = GridLayoutManager(this,4)
        findViewById<RecyclerView>(R.id.adjust_list).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.adjust_list).adapter = adjustAdapter
    }

    /**
     * Visibility is written only when it actually changes, so repeated calls during a drag don't
     * reassign it on every progress event.
     */
    private fun showProgressLayout(visible:Boolean){
        if(visible){
            if(findViewById<FrameLayout>(R.id.progress_layout).visibility != View.VISIBLE){
                findViewById<FrameLayout>(R.id.progress_layout).visibility = View.VISIBLE
            }
        }else{
            if(findViewById<FrameLayout>(R.id.progress_layout).visibility != View.GONE){
                findViewById<FrameLayout>(R.id.progress_layout).visibility = View.GONE
            }
        }
    }

    /**
     * Moves the floating value label along the track and shows the value. The margin is
     * (screenWidth − 144 dp) × progress / 100. For example, a 1080 px screen at density 3 gives a
     * track of 1080 − 432 = 648 px, so progress 50 places the label at 324 px.
     */
    private fun updateProgressTips(progress: Int) {
        val filterLayoutParams = findViewById<LinearLayout>(R.id.progress_container).layoutParams as FrameLayout.LayoutParams
        filterLayoutParams.gravity = Gravity.CENTER_VERTICAL
        filterLayoutParams.leftMargin = ((screenWidth -114.getDp()-30.getDp())* progress/100F).toInt()
        findViewById<LinearLayout>(R.id.progress_container).layoutParams = filterLayoutParams
        findViewById<TextView>(R.id.progress_tv).text = "$progress"
    }

    private fun configureSeekBar() {
        findViewById<SeekBar>(R.id.seekbar).setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            // This is the filter intensity bar, whose ends are treated as 0 and 200 with 100 in
            // the middle. The label shows half the value, so the user sees 0–100. Dragging from 90
            // to 110 sets needVibrator (90 < 100) and then vibrates once at the crossing. Resting
            // exactly on 100 leaves the latch alone.
            override fun onProgressChanged(p0: SeekBar?, progress: Int, fromUser: Boolean) {
                if(fromUser){
                    updateProgressTips(progress/2)
                    showProgressLayout(true)
                    // vibrate at both ends and once when crossing the midpoint
                    if(progress == 200 || progress == 0){
                        vibrator.startVibrator()
                    }
                    if(recentProgress < 100 || recentProgress >100){
                        needVibrator = true
                    }
                    if (recentProgress < 100 && progress >= 100 || recentProgress >100 && progress <= 100) {
                        if (needVibrator) {
                            vibrator.startVibrator()
                            needVibrator = false
                        }
                    }

                }
                // This runs for both user and programmatic changes, so showSeekBar moving the bar
                // also resets the crossing reference.
                recentProgress = progress

                // The adapter's view for the current page may be null when that page isn't bound.
                // In that case nothing is rendered, but the intensity is still stored below.
                val view = adapter.gpuImageViews[findViewById<ViewPager2>(R.id.vp).currentItem]
                val filter = view?.filter
                if(filter != null && filter is GPUImageFilterGroup){
                    val filters = ArrayList<GPUImageFilter>()
                    filters.addAll(filter.filters)
                    // The filters are walked over a copy of the group's list. Only the first
                    // lookup filter gets intensity progress / 100, so 150 gives 1.5, and the view
                    // is asked to redraw.
                    for (item in filters) {
                        if (item is GPUImageLookupFilter) {
                            item.setIntensity(progress/100F)
                            adapter.gpuImageViews[findViewById<ViewPager2>(R.id.vp).currentItem]?.requestRender()
                            break
                        }
                    }
                }
                // Stored so onLoaded and the compare button restore the same strength later. The
                // value stays on the 0–200 scale, not divided.
                data[findViewById<ViewPager2>(R.id.vp).currentItem].filterIntensity = progress


            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
                showProgressLayout(false)
            }

        })
        // This is the adjustment bar, 0–100 with 50 as the neutral middle. Its label shows the raw
        // value, and the vibration logic mirrors the filter bar with 50 as the midpoint.
        findViewById<SeekBar>(R.id.seekbar1).setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(p0: SeekBar?, progress: Int, fromUser: Boolean) {
                if(fromUser){
                    updateProgressTips(progress)
                    showProgressLayout(true)
                    if(progress == 100 || progress == 0){
                        vibrator.startVibrator()
                    }
                    if(recentProgress < 50 || recentProgress >50){
                        needVibrator = true
                    }
                    if (recentProgress < 50 && progress >= 50 || recentProgress >50 && progress <= 50) {
                        if (needVibrator) {
                            vibrator.startVibrator()
                            needVibrator = false
                        }
                    }

                }
                recentProgress = progress
                // The checked item in adjustData chooses which adjustment the bar drives.
                // performSelectAdjust keeps exactly one checked, and the adjust tab selects item 0
                // on open.
                var index = -1
                val adjust = data[findViewById<ViewPager2>(R.id.vp).currentItem].adjust
                for((idx,item) in adjustData.withIndex()){
                    if(item.checked){
                        index = idx
                        break
                    }
                }

                var view :GPUImageFilter?= adapter.gpuImageViews[findViewById<ViewPager2>(R.id.vp).currentItem]?.filter
                view?.let {
                    var filterGroup = it
                    if(filterGroup is GPUImageFilterGroup){
                        var listFilters = ArrayList<GPUImageFilter>()
                        listFilters.addAll(filterGroup.filters)
                        listFilters.forEach {filter->
                            when(index){
                                0->{
                                    if(filter is GPUImageBrightnessFilter){
                                        filter.setBrightness((progress-50)/50F)
                                        adapter.gpuImageViews[findViewById<ViewPager2>(R.id.vp).currentItem]?.requestRender()
                                    }
                                }
                                1->{
                                    if(filter is GPUImageContrastFilter){
                                        filter.setContrast(progress/50F)
                                        adapter.gpuImageViews[findViewById<ViewPager2>(R.id.vp).currentItem]?.requestRender()
                                    }
                                }
                                2->{
                                    if(filter is GPUImageWhiteBalanceFilter){
                                        filter.setTemperature(2000+ progress*60f)
                                        adapter.gpuImageViews[findViewById<ViewPager2>(R.id.vp).currentItem]?.requestRender()
                                    }
                                }
                                3->{
                                    if(filter is GPUImageSaturationFilter){
                                        filter.setSaturation(progress/50F)
                                        adapter.gpuImageViews[findViewById<ViewPager2>(R.id.vp).currentItem]?.requestRender()
                                    }
                                }
                            }

                        }
                    }
                }
                // Writes into the photo's own adjust array and assigns it back. updateAdjustDot
                // then refreshes which options show a "changed" dot.
                adjust[index] = progress
                data[findViewById<ViewPager2>(R.id.vp).currentItem].adjust = adjust
                updateAdjustDot()
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
                showProgressLayout(false)
            }

        })
    }

    /**
     * The filter options use a horizontal list backed by filterData, and the checked flag marks
     * the selected item.
     */
    private fun configureBottomFilter() {
        filterAdapter = FilterListAdapter(this,this,R.layout.item_filter,filterData)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<NestedRecyclerView>(R.id.filter_list).layoutManager = layoutManager
        findViewById<NestedRecyclerView>(R.id.filter_list).adapter = filterAdapter
    }

    /**
     * Choosing a filter resets the current photo to neutral first: intensity 100 and all adjust
     * values 50. Then it marks the item and rebuilds the page's filter with setFilter's neutral
     * defaults.
     */
    internal fun setFilterItemClick(position: Int) {
        data[findViewById<ViewPager2>(R.id.vp).currentItem].filterIntensity = 100
        data[findViewById<ViewPager2>(R.id.vp).currentItem].adjust = intArrayOf(50,50,50,50,50)
        performSelectFilter(position)
        setFilter(filterPosition = position,dataPosition = findViewById<ViewPager2>(R.id.vp).currentItem)
    }

    /**
     * offscreenPageLimit size − 1 keeps every page bound, so findStickerViewByPosition and
     * gpuImageViews can reach any page during savePic. The guard is needed because ViewPager2
     * rejects a limit of 0 for a single photo. The start page comes from AppConstants.POSITION and
     * is shown without animation.
     */
    internal fun configureViewPager() {
        adapter.setList(data)
        gpuImages = ArrayList()
        for (index in 0 until data.size) {
            gpuImages.add(GPUImageView(this))
        }
        val offscreenPageLimit = data.size
        if (offscreenPageLimit > 1) {
            findViewById<ViewPager2>(R.id.vp).offscreenPageLimit = data.size-1
        }
        findViewById<ViewPager2>(R.id.vp).setCurrentItem(intent.getIntExtra(AppConstants.POSITION,0),false)
        preCropSuccess = true;
    }

    internal fun configureFilters() {
        findViewById<LinearLayout>(R.id.filter_layout).visible()
    }

    /**
     * When pre-crop is skipped, the pager and filter panel are configured at once. Otherwise the
     * loading popup is shown and CirclePhotoUtil pre-crops every photo, square or not, reporting
     * through preCropCallback.
     */
    private fun checkSizeLegalAndPreCrop() {
        if(SKIP_PRE){
            configureViewPager()
            configureFilters()
        }else{
            loadingPopup.show()
            if(isSquare){
                CirclePhotoUtil.preCropSquare(this,data,preCropCallback)
            }else{
                CirclePhotoUtil.preCrop(this,data,preCropCallback)
            }
        }


    }

    /**
     * Single choice: only the given item is checked. Moving seekbar1 to the photo's stored value
     * fires onProgressChanged with fromUser false, which reapplies that value to the filter and
     * stores it back.
     */
    internal fun performSelectAdjust(position: Int) {
        for((idx,item) in adjustData.withIndex()){
            item.checked = idx == position
        }
        adjustAdapter.notifyDataSetChanged()
        showSeekBar(data[findViewById<ViewPager2>(R.id.vp).currentItem].adjust[position])
    }

    private fun showSeekBar(intensity:Int) {
        findViewById<SeekBar>(R.id.seekbar1).progress = intensity
    }

    /**
     * Position 0 hides and disables the intensity bar. INVISIBLE keeps its space, so the panel
     * doesn't shift. The bar still moves to the stored intensity of the current photo.
     */
    internal fun performSelectFilter(filterPosition:Int) {
        val hasSeekBar = filterPosition != 0
        showSeekBar(hasSeekBar,data[findViewById<ViewPager2>(R.id.vp).currentItem].filterIntensity)
        for((idx,item) in filterData.withIndex()){
            item.checked = idx == filterPosition
        }
        filterAdapter.notifyDataSetChanged()
    }

    private fun showSeekBar(hasSeekBar:Boolean,intensity: Int) {
        findViewById<LinearLayout>(R.id.seekbar_layout).visibility = if(hasSeekBar)View.VISIBLE else View.INVISIBLE
        findViewById<SeekBar>(R.id.seekbar).isEnabled = hasSeekBar
        findViewById<SeekBar>(R.id.seekbar).progress = intensity
    }

    /**
     * ViewPager2's first child is its internal RecyclerView, and overscroll glow is turned off
     * there. The pager gets the fixed maxPhotoHeight. Whenever the adapter finishes loading a
     * page, that photo's stored filter, intensity and adjustments are rebuilt with the same
     * conversions the adjustment bar uses.
     */
    private fun configurationViewPager() {
        (findViewById<ViewPager2>(R.id.vp).getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        findViewById<ViewPager2>(R.id.vp).layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,maxPhotoHeight)
        adapter = SimplePreviewAdapter()
        adapter.callback = object :SimplePreviewAdapter.OnGPUImageLoadedListener{
            override fun onLoaded(position: Int) {
                val filterPosition = data[position].filterPosition
                setFilter(filterPosition = filterPosition,intensity = data[position].filterIntensity/100F,bright = ((data[position].adjust[0]-50)/50F),contrast = data[position].adjust[1]/50F,whitebalance = (2000+data[position].adjust[2]*60f),saturation = data[position].adjust[3]/50F,dataPosition = position,inputDisable = true)
            }

        }
        findViewById<ViewPager2>(R.id.vp).adapter = adapter
        findViewById<ViewPager2>(R.id.vp).registerOnPageChangeCallback(pageChangeListener)
    }

    /**
     * The page callback is removed before super.onDestroy so the listener isn't left on the pager.
     */
    override fun onDestroy() {
        findViewById<ViewPager2>(R.id.vp).unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroy()
    }

    private fun initClickListener() {
        findViewById<ImageView>(R.id.back_iv).setOnClickListener(this)
        findViewById<TextView>(R.id.next_tv).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.adjust).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.select_all).setOnClickListener(this)
        findViewById<TextView>(R.id.set2default).setOnTouchListener(object:View.OnTouchListener{
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return handleSet2Default(v,event)
            }
        })
        findViewById<TextView>(R.id.set2default1).setOnTouchListener(object:View.OnTouchListener{
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return handleSet2Default(v, event)
            }
        })
        findViewById<TextView>(R.id.filter_tab).setOnClickListener(this)
        findViewById<TextView>(R.id.adjust_tab).setOnClickListener(this)
        findViewById<TextView>(R.id.tag_tab).setOnClickListener(this)
        findViewById<TextView>(R.id.text_tab).setOnClickListener(this)
    }

    /**
     * Press-and-hold compare. On DOWN, paging is disabled so a swipe can't change pages
     * mid-compare, and the page shows a plain pass-through filter, which is the unedited image. On
     * UP, paging is re-enabled and the stored filter state is rebuilt. Returning true consumes
     * DOWN, so UP is still delivered.
     */
    private fun handleSet2Default(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            findViewById<ViewPager2>(R.id.vp).setUserInputEnabled(false)
            adapter.gpuImageViews[findViewById<ViewPager2>(R.id.vp).currentItem]?.let {
                val filter = GPUImageFilter()
                it.filter = filter
                it.requestRender()
            }
        }
        if(event.action == MotionEvent.ACTION_UP){
            findViewById<ViewPager2>(R.id.vp).setUserInputEnabled(true)
            findViewById<ViewPager2>(R.id.vp).currentItem.let {
                val filterPosition = data[it].filterPosition
                setFilter(filterPosition = filterPosition,intensity = data[it].filterIntensity/100F,bright = ((data[it].adjust[0]-50)/50F),contrast = data[it].adjust[1]/50F,whitebalance = (2000+data[it].adjust[2]*60f),saturation = data[it].adjust[3]/50F,dataPosition = it,inputDisable = true)
            }

        }
        return true
    }

    /**
     * The window is made immersive with light status icons. The status_bar_buffer view is sized to
     * the status bar height so content starts below it, and the navigation bar is made opaque
     * black.
     */
    private fun configurationStatusBarAndNavigationBar() {
        StatusBarUtil.immersive(this)
        StatusBarUtil.darkMode(this, false)
        (findViewById<View>(R.id.status_bar_buffer).layoutParams as LinearLayout.LayoutParams)
            .apply {
                height = ReliableSizeUtil.statusBarHeight
            }.run {
                findViewById<View>(R.id.status_bar_buffer).layoutParams = this
            }
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            setNavigationBarColor(ContextCompat.getColor(this@SimplePreviewActivity, R.color.black))
        }

    }

    /**
     * Closes the popup after its short delay and builds one PhotoData per photo in pager order. It
     * returns the list as the "data" extra with RESULT_OK and finishes.
     */
    private fun checkComplete() {
        switchPopupShown(false)
        val arrayList = ArrayList<PhotoData>()
        data.forEach {
            arrayList.add(
                PhotoData(
                    it.width,
                    it.height,
                    it.stickerPath,
                    it.realPath,
                    it.preCropPath,
                    it.filterPath,
                    it.stickerPath,
                    it.filterPosition,
                    it.filterIntensity,
                    it.adjustPosition,
                    it.adjust,
                    it.tagList
                )
            )
        }
        setResult(Activity.RESULT_OK,Intent().putExtra("data",arrayList))
        finish();
    }

    override fun onClick(v: View) {
        // A second tap arriving too soon after the first, as judged by DoubleUtils, is ignored for
        // every button.
        if(DoubleUtils.isFastDoubleClick())return
        when(v.id){
            R.id.back_iv -> finish()
            R.id.adjust -> {
                // The crop button is disabled until the pipeline finishes, so it can't start
                // twice. If the page has stickers other than topic tags, the page is first
                // rendered to stickerPath so the crop input includes them. Every path re-enables
                // the button, and so does the save error handler.
                if(!preCropSuccess)return
                findViewById<LinearLayout>(R.id.adjust).isEnabled = false
                val currentSticker = findStickerViewByPosition(findViewById<ViewPager2>(R.id.vp).currentItem)
                currentSticker?.let {
                    if (it.hasStickerBesideTopicSticker()) {
                        savePictureByIndex(findViewById<ViewPager2>(R.id.vp).currentItem) {
                            startCustomCrop()
                            findViewById<LinearLayout>(R.id.adjust).isEnabled = true
                        }
                    }else{
                        startCustomCrop()
                        findViewById<LinearLayout>(R.id.adjust).isEnabled = true
                    }
                }?:kotlin.run {
                    startCustomCrop()
                    findViewById<LinearLayout>(R.id.adjust).isEnabled = true
                }

            }
            R.id.select_all ->{
                selectAll = !selectAll
                findViewById<ImageView>(R.id.select_iv).setImageResource(if(selectAll)R.drawable.filter_ok else R.drawable.filter_no)
                if(selectAll){
                    // Applies the current page's filter to every other photo. Each keeps its own
                    // stored intensity and gets neutral adjustments.
                    performSelectAll(data[findViewById<ViewPager2>(R.id.vp).currentItem].filterPosition)
                }

            }
            R.id.adjust_tab ->{
                performSelectAdjust(0)
                clickTab(1)
                // The adjustment grid takes the filter panel's current height, so switching tabs
                // keeps the bottom area the same size.
                val height = findViewById<LinearLayout>(R.id.filter_panel).height
                (findViewById<RecyclerView>(R.id.adjust_list).layoutParams as LinearLayout.LayoutParams)
                    .apply {
                        this.height = height
                    }.run {
                        findViewById<RecyclerView>(R.id.adjust_list).layoutParams = this
                    }
                updateAdjustDot()

            }
            R.id.filter_tab ->{
                clickTab(0)
            }
            R.id.tag_tab ->{
                // Opens the topic picker with request code 2. The chosen tag is added as a topic
                // sticker in onActivityResult.
                startActivityForResult(Intent(this, PictureAddTopicActivity::class.java),2)
            }
            R.id.text_tab->{
                clickTab(3)
                // The text panel is bound to the current page's StickerView. If that page isn't
                // bound, the panel keeps its previous binding.
                val currentSticker = findStickerViewByPosition(findViewById<ViewPager2>(R.id.vp).currentItem)
                currentSticker?.let {
                    findViewById<PostPictureStickerPanelView>(R.id.editTextView).setStickerView(it)
                }
            }
            R.id.next_tv ->{
                switchPopupShown(true)
                // Starts the sequential save at page 0 with the loading popup showing.
                savePic(0)
            }
        }
    }

    /**
     * All panels are hidden, then only the one for the index is shown. Index 2 (tags) has no
     * panel, since that tab opens an activity. Tabs are selected by child order in tabs_layout, so
     * that order must match these indices.
     */
    private fun clickTab(index:Int){
        findViewById<LinearLayout>(R.id.filter_layout).gone()
        findViewById<LinearLayout>(R.id.adjust_layout).gone()
        findViewById<PostPictureStickerPanelView>(R.id.editTextView).gone()
        when(index){
            0 -> {
                findViewById<LinearLayout>(R.id.filter_layout).visible()
            }
            1 -> {
                findViewById<LinearLayout>(R.id.adjust_layout).visible()
            }
            3 -> {
                findViewById<PostPictureStickerPanelView>(R.id.editTextView).visible()
            }

        }
        for(i in 0 until  findViewById<ConstraintLayout>(R.id.tabs_layout).childCount){
            findViewById<ConstraintLayout>(R.id.tabs_layout).getChildAt(i).isSelected = i == index
        }

    }

    /**
     * Saves pages one at a time. Each page's render callback stores its stickers and then starts
     * the next index, and after the last adapter view checkComplete returns the result. If
     * savePictureByIndex returns early or fails, the callback never runs and the chain stops at
     * that page.
     */
    private fun savePic(i: Int){
        savePictureByIndex(i) {
            saveStickers(i)
            if (i == adapter.gpuImageViews.size - 1) checkComplete()
            else savePic(i + 1)
        }
    }
    /**
     * Rebuilds the photo's tagList from its stickers. Topic stickers become tag beans with
     * relative positions. Text stickers become text beans with their 3×3 matrix as nine floats and
     * an alignment code: normal 0, opposite 2, anything else 1. Stickers of other types are not
     * saved.
     */
    private fun saveStickers(index:Int){
        val stickerView = findStickerViewByPosition(index) ?: return
        val stickerTopics = ArrayList<PostPictureStickerBean>()
        stickerView.stickers.forEach {
            if(it is TopicSticker){
                stickerTopics.add(saveTopicSticker(it,stickerView))
            }else if(it is TextSticker){
                val matrixArray = FloatArray(9)
                it.matrix.getValues(matrixArray)
                val alignmentInt = when (it.alignment) {
                    Layout.Alignment.ALIGN_OPPOSITE -> {
                        2
                    }
                    Layout.Alignment.ALIGN_NORMAL -> {
                        0
                    }
                    else -> {
                        1
                    }
                }
                stickerTopics.add(
                    PostPictureTextBean(
                        it.text,
                        matrixArray,
                        it.textColor,
                        it.textBackground,
                        it.typefaceName,
                        alignmentInt
                    )
                )
            }

        }
        data[index].tagList = stickerTopics
    }
    /**
     * Stores the tag point as a fraction of the sticker view size and returns the sticker's own
     * bean, changed in place. For example, a point at x 540 on a 1080 px wide view gives percentX
     * 0.5.
     */
    private fun saveTopicSticker(topicSticker: TopicSticker,stickerView:StickerView):PostPictureTagBean{
        val pointLocationOnStickerView = topicSticker.getPointLocationOnStickerView()
        topicSticker.tagBean.percentX = pointLocationOnStickerView[0]/stickerView.width
        topicSticker.tagBean.percentY = pointLocationOnStickerView[1]/stickerView.height
        return topicSticker.tagBean
    }

    /**
     * Renders the page's image plus stickers into a new output file and reports the file path. The
     * work runs through RxHelper.singleModeThread and is bound to the activity lifecycle. On
     * success, stickerPath points at the file before resultCallBack runs. On error, the crop
     * button is re-enabled and a shown popup is closed. Nothing runs when the page has no
     * StickerView.
     */
    private fun savePictureByIndex(index:Int,resultCallBack: () -> Unit){
        val stickerView = findStickerViewByPosition(index) ?: return
        Observable.create(ObservableOnSubscribe<String> { emitter ->
            val file = CirclePhotoUtil.generateOutputPath()
            stickerView.saveGPUImageViewSync(
                findGPUImageViewByPosition(index),
                file
            )
            emitter.onNext(file.absolutePath)
        }).compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe({
                data[index].stickerPath = it
                resultCallBack()
            }, {
                findViewById<LinearLayout>(R.id.adjust).isEnabled = true
                if (loadingPopup.isShown) {
                    switchPopupShown(false)
                }
            })
    }

    /**
     * A dot marks each adjustment whose stored value differs from the neutral 50 for the current
     * photo. adjustData indices match the photo's adjust array.
     */
    internal fun updateAdjustDot() {
        val media = data[findViewById<ViewPager2>(R.id.vp).currentItem]
        for((idx,adg) in adjustData.withIndex()){
            adg.showDot = media.adjust[idx] != 50
        }
        adjustAdapter.notifyDataSetChanged()
    }
    /**
     * Photos already on the target filter are skipped, so their adjustments stay as they are.
     */
    internal fun performSelectAll(filterPosition:Int){
        data.forEachIndexed { index, media ->
            if(media.filterPosition != filterPosition){
                setFilter(filterPosition,index,inputDisable = false)
            }
        }
    }

    /**
     * Records the filter position even when the page view is null; onLoaded applies it later. The
     * filter is built from the photo's stored filterIntensity / 100 plus the given adjustments.
     * The defaults equal the neutral middle 50 of the adjustment bar: brightness 0, contrast 1,
     * white balance 5000, saturation 1.
     */
    private fun setFilter(
        filterPosition: Int,
        dataPosition: Int,
        inputDisable: Boolean = true,
        intensity: Float = 1f,
        bright: Float = 0f,
        contrast: Float = 1f,
        whitebalance: Float = 5000f,
        saturation: Float = 1f
    ) {
        data[dataPosition].filterPosition = filterPosition
        adapter.gpuImageViews[dataPosition]?.let {
            it.filter = CirclePhotoUtil.getFilterByPosition(
                this,
                filterPosition,
                data[dataPosition].filterIntensity/100F,
                bright,
                contrast,
                whitebalance,
                saturation
            )
        }
    }

    /**
     * Marks a dismissal still pending. The delayed check closes the popup only if it is showing;
     * otherwise the flag stays set and onResume tries again.
     */
    private var needDismiss = false
    internal fun switchPopupShown(show:Boolean){
        if(show){
            loadingPopup.show()
        }else{
            needDismiss = true
            loadingPopup.postDelayed(object : Runnable{
                override fun run() {
                    if (loadingPopup.isShown) {
                        loadingPopup.dismiss()
                        needDismiss = false
                    }
                }
            },100)
        }
    }

    override fun onResume() {
        super.onResume()
        if(needDismiss){
            switchPopupShown(false)
        }
    }

    /**
     * The crop writes to a new output file. Its input is the rendered sticker image when
     * stickerPath is set, otherwise the original realPath, and the current size is passed along.
     */
    private fun startCustomCrop() {
        targetUri =
            Uri.fromFile(CirclePhotoUtil.generateOutputPath())
        val media = data[findViewById<ViewPager2>(R.id.vp).currentItem]
        val rw = media.width
        val rh = media.height
        val uri = if(media.stickerPath == null || media.stickerPath.isEmpty()){
            Uri.parse(media.realPath)
        }else{
            Uri.fromFile(File(media.stickerPath))
        }
        startActivityForResult(Intent(this,PictureEditActivity::class.java)
            .putExtra(AppConstants.WIDTH,rw)
            .putExtra(AppConstants.HEIGHT,rh)
            .putExtra(AppConstants.URI_INPUT,uri)
            .putExtra(AppConstants.URI_OUTPUT,targetUri),REQUEST_CROP)
    }

    /**
     * After a crop, the result's size and output URI become the photo's new base image. The
     * displayed height is scaled to screen width: w 1000, h 1500 on a 1080 px screen gives 1620
     * px. The filter is reset to position 0, and the sticker view is resized to match. After
     * layout, non-topic stickers are removed, since they were rendered into the cropped image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (REQUEST_CROP == requestCode ) {
            if (Activity.RESULT_OK == resultCode && data != null) {
                val w = data.getIntExtra(AppConstants.WIDTH,0)
                val h = data.getIntExtra(AppConstants.HEIGHT,0)
                this.data[findViewById<ViewPager2>(R.id.vp).currentItem].let {
                    it.preCropPath = targetUri!!.toString()
                    it.width = w
                    it.height = h
                }
                var showHeight = (ScreenUtils.getScreenWidth()*1F*h/w).toInt()
                var showWidth = ScreenUtils.getScreenWidth()
                val layoutParams = FrameLayout.LayoutParams(showWidth,showHeight)
                layoutParams.gravity = Gravity.CENTER
                adapter.gpuImageViews[findViewById<ViewPager2>(R.id.vp).currentItem]?.layoutParams = layoutParams
                adapter.gpuImageViews[findViewById<ViewPager2>(R.id.vp).currentItem]?.setImage(Uri.parse(this.data[findViewById<ViewPager2>(R.id.vp).currentItem].preCropPath))
                setFilterItemClick(0)
                val findStickerViewByPosition =
                    findStickerViewByPosition(findViewById<ViewPager2>(R.id.vp).currentItem)
                findStickerViewByPosition?.let { stickerView->
                    val stickerViewLayoutParams = stickerView.layoutParams as FrameLayout.LayoutParams
                    stickerViewLayoutParams.apply {
                        gravity = Gravity.CENTER
                        this.height = showHeight
                    }.run {
                        stickerView.layoutParams = this
                    }
                    stickerView.post {
                        stickerView.removeAllStickersBesideTopic()
                        findViewById<PostPictureStickerPanelView>(R.id.editTextView).setStickerView(stickerView)
                    }

                }
            }
            // an existing sticker image is replaced by the cropped image
            if(Activity.RESULT_OK == resultCode && data != null && !this.data[findViewById<ViewPager2>(R.id.vp).currentItem].stickerPath.isNullOrEmpty()){
                this.data[findViewById<ViewPager2>(R.id.vp).currentItem].stickerPath = Uri.parse(this.data[findViewById<ViewPager2>(R.id.vp).currentItem].preCropPath).path
            }
        }else if(requestCode == 2){
            if(resultCode == Activity.RESULT_OK){
                if(null != data){
                    // The picker returns the tag as a protobuf ByteString. It is parsed into
                    // PictureTag and added as a centred topic sticker. A page may hold at most ten
                    // topic stickers; beyond that a dialog shows instead.
                    val tags = data.getSerializableExtra("content") as ByteString
                    val tag = PictureTag.parseFrom(tags)
                    val currentSticker = findStickerViewByPosition(findViewById<ViewPager2>(R.id.vp).currentItem)
                    currentSticker?.let {
                        if (it.getTopicStickers().size < 10) {
                            it.addSticker(
                                TopicSticker.create(
                                    this,
                                    PostPictureTagBean(tag.name, tag.id, 0.5f, 0.5f, 2)
                                )
                            )
                        }else {
                            MaterialDialog(this).show {
                                message(text = "一张图片最多创建10个标签")
                                positiveButton(text = "Ok")
                            }
                        }

                    }

                }
            }
        }
        // super.onActivityResult runs for every request code, after this activity's own handling.
        super.onActivityResult(requestCode, resultCode, data)
    }
    /**
     * Looks up the page's view holder by layout position in ViewPager2's internal RecyclerView. It
     * returns null when that page isn't currently laid out.
     */
    internal fun findStickerViewByPosition(position: Int):StickerView? =
        (findViewById<ViewPager2>(R.id.vp).getChildAt(0) as RecyclerView).findViewHolderForLayoutPosition(position)?.itemView?.findViewById<StickerView>(R.id.stickerView)

    /**
     * Same lookup as findStickerViewByPosition, but returns the page's GPUImageView (id content)
     * that savePictureByIndex renders.
     */
    private fun findGPUImageViewByPosition(position: Int): GPUImageView? =
        (findViewById<ViewPager2>(R.id.vp).getChildAt(0) as RecyclerView).findViewHolderForLayoutPosition(position)?.itemView?.findViewById<GPUImageView>(R.id.content)

    override fun getLayoutId(): Int {
        return R.layout.activity_simple_preview
    }

}
