/*
 * Shows a bottom sheet that lists GIFs in a three-column grid. It loads a "Popular" feed by
 * default and switches to a search feed once the user types. Debounced text changes reset paging
 * to page zero and refresh the list, while scrolling to the last fully visible item fetches the
 * next page and appends it. Loaded items live in dataList, and idSet filters out IDs already
 * shown; page is advanced only after a successful response. Tapping a GIF posts a send event on
 * EventBus and dismisses the sheet, and dismissal calls toggleFloatingWindow(true), reversing the
 * false call made in onCreateView.
 */
package com.netease.nim.uikit.business.session.module.input

import android.os.Bundle
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.jakewharton.rxbinding3.widget.textChanges
import com.fennelin.sdk.BaseApp
import com.netease.nim.uikit.R
import com.netease.nim.uikit.api.KitRequestManager
import com.netease.nim.uikit.api.model.gif.GifDataModel
import com.netease.nim.uikit.api.model.gif.GifResultModel
import com.netease.nim.uikit.business.session.module.input.adapter.GifSelectAdapter
import com.netease.nim.uikit.loop.ChatEventModel
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.imageLoader.GlideApp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

class GifSearchDialogFragment : SuperBottomSheetFragment() {
    /**
     * Holds every GIF shown, in load order; it is handed to the adapter at creation and reassigned
     * to it after each load.
     */
    private var dataList: ArrayList<GifDataModel> = ArrayList()
    /**
     * "Popular" acts as a sentinel: loadGifData sends it to the trending endpoint instead of a
     * search, and an emptied search field restores it.
     */
    private var searchText: String = "Popular"
    /**
     * Page size; a page's offset is index times this, so page 2 requests items 60 through 89.
     */
    private val pageItemNumber = 30
    private lateinit var recyclerView: RecyclerView
    /**
     * Set to index + 1 only after a successful response, so a failed or non-ok request leaves it
     * unchanged and the next scroll asks for the same page again.
     */
    private var page = 0 //当前页码
    private lateinit var gifSelectAdapter: GifSelectAdapter
    private lateinit var etSearch: AppCompatEditText
    private lateinit var ivClose: ImageView
    private lateinit var ivClear: ImageView
    /**
     * IDs already in dataList, cleared together with it on refresh, so a GIF returned on two
     * overlapping pages appears only once.
     */
    private val idSet: HashSet<String> by lazy { HashSet<String>() }
    private var gifListener: IGifSearchListener? = null

    override fun animateStatusBar(): Boolean {
        return false
    }

    fun setOnGifSearchListener(listener: IGifSearchListener) {
        gifListener = listener
    }

    override fun getPeekHeight(): Int {
        // Leaves a 120dp gap at the top; on a 2000px-high screen at density 3 the peek height is
        // 2000 - 360 = 1640px.
        return ScreenUtils.getScreenHeight() - SizeUtils.dp2px(120f)
    }

    override fun getStatusBarColor(): Int {
        return 0
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
       super.onCreateView(inflater, container, savedInstanceState)
        //设置浮动窗口
        (Utils.getApp() as BaseApp).toggleFloatingWindow(false)
        val rootView = inflater.inflate(R.layout.dialog_gif_search, container, false)

        recyclerView = rootView.findViewById(R.id.rc_view)
        etSearch = rootView.findViewById(R.id.et_search)
        ivClose = rootView.findViewById(R.id.iv_exit)
        ivClear = rootView.findViewById(R.id.iv_clear)
        recyclerView.layoutManager = GridLayoutManager(container?.context, 3)
        gifSelectAdapter = GifSelectAdapter(this, dataList)
        // recyclerView and gifSelectAdapter are both assigned above, and the response handler uses
        // both of them.
        loadGifData(searchText, page, true)
        recyclerView.adapter = gifSelectAdapter
        recyclerView.setHasFixedSize(true)
        // Must run after the adapter is created, because it registers the item click listener on
        // it.
        listener()
        return rootView
    }

    private fun loadGifData(type: String, index: Int, refresh: Boolean) {
        LogUtils.e("index", index)
        // The offset is in items, not pages: index 1 asks for 30 items starting at offset 30.
        val responseStream = if (type == "Popular") KitRequestManager.getPopularTrending(pageItemNumber, index * pageItemNumber)
        else KitRequestManager.getGifTrending(type, pageItemNumber, index * pageItemNumber)

        responseStream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(this.bindToLifecycle())
                .subscribe({ model: GifResultModel ->
                    LogUtils.i("index", model)
                    model.data.firstOrNull()?.type
                    // A response that is not ok changes neither the list nor page.
                    if (!model.isRequestOk()) return@subscribe

                    // A refresh replaces the list and jumps back to the top; paging appends
                    // instead.
                    if (refresh) {
                        dataList.clear()
                        idSet.clear()
                        recyclerView.scrollToPosition(0)
                    }

                    if (model.data.isNotEmpty()) {
                        for (gif in model.data) {
                            if (idSet.contains(gif.id)) {
                                LogUtils.i("Gif", "ID 已经存在==>" + gif.id)
                                continue
                            }

                            dataList.add(gif)
                            idSet.add(gif.id)
                        }
                    }

                    page = index + 1
                    // Notifies the whole data set, since a refresh may have removed every earlier
                    // item.
                    gifSelectAdapter.data = dataList
                    gifSelectAdapter.notifyDataSetChanged()

                }) { e: Throwable ->
                    LogUtils.e("gif搜索错误==>" + e.message)
                }
    }

    private fun listener() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // A positive dy means the content moved toward its end, which is the only direction
            // that loads more.
            var isSlidingUpward = false

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个完全显示的item position
                    val gridLayoutManager = recyclerView.layoutManager as GridLayoutManager
                    val lastVisibleItemPosition = gridLayoutManager.findLastCompletelyVisibleItemPosition()
                    val totalItemCount = gridLayoutManager.itemCount

                    // 判断是否滑动到了最后一个item，并且是向上滑动
                    if (lastVisibleItemPosition == totalItemCount - 1 && isSlidingUpward) {
                        // Fires only once scrolling stops with the last item fully visible; with
                        // 30 items loaded, that means the last visible index is 29 = 30 - 1.
                        loadGifData(searchText, page, false)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 判断是否为向上滑动
                isSlidingUpward = dy > 0
            }
        })

        gifSelectAdapter.setListener(object : GifSelectAdapter.ClickListener {
            override fun itemClick(item: GifDataModel) {
                // The sheet does not send the GIF itself; it hands the item on through the
                // SEND_GIF event and then closes.
                EventBus.getDefault().post(ChatEventModel(ChatEventModel.SEND_GIF, item))
                dismiss()
            }

        })

        ivClose.setOnClickListener {
            dismiss()
        }

        ivClear.setOnClickListener {
            // Emptying the field goes through the text stream below, which switches back to
            // Popular.
            etSearch.text?.clear()
        }

        etSearch.textChanges()
                .debounce(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(this.bindToLifecycle())
                .subscribe {
                    if (it.isEmpty()) {
                        // The clear icon's visibility doubles as a flag, so Popular reloads only
                        // when the field goes from non-empty to empty, not on repeated empty
                        // values.
                        if (ivClear.visibility != View.GONE) {
                            ivClear.visibility = View.GONE
                            searchText = "Popular"
                            page = 0
                            loadGifData(searchText, page, true)
                        }
                    } else {
                        if (ivClear.visibility != View.VISIBLE) {
                            ivClear.visibility = View.VISIBLE
                        }
                        // Every non-empty value restarts at page 0 with a refresh, even if it
                        // repeats the previous query.
                        searchText = it.toString()
                        page = 0
                        loadGifData(searchText, page, true)
                    }
                }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog) //设置浮动窗口
        (Utils.getApp() as BaseApp).toggleFloatingWindow(true)
        // Empties the loaded GIFs, so a reopened sheet starts from a fresh load.
        dataList.clear()
        GlideApp.with(this).onDestroy()
        gifListener?.onDismiss()
    }

    interface IGifSearchListener {
        /**
         * Called from onDismiss after the floating window is turned back on.
         */
        fun onDismiss()
    }
}
