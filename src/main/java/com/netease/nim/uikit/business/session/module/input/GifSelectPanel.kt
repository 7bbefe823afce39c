/*
 * Runs a GIF picker panel in the chat input, where a row of radio tabs switches a three-column
 * grid between a locally stored favourites list and four remote trending categories. Construction
 * binds the views, picks the starting tab (favourites if any are stored, otherwise Popular, which
 * starts the first fetch) and then registers the listeners. Each remote category keeps its own
 * accumulated list and page counter, and loadGifData fetches the next page for the current type
 * off the main thread. It drops ids already seen in any category and shows new items only if that
 * tab is still selected. Tapping a GIF moves it to the front of favourites, persists them through
 * the session customization, and sends it through the action.
 */
package com.netease.nim.uikit.business.session.module.input

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.netease.nim.uikit.R
import com.netease.nim.uikit.api.KitRequestManager
import com.netease.nim.uikit.api.model.gif.GifDataModel
import com.netease.nim.uikit.api.model.gif.GifResultModel
import com.netease.nim.uikit.api.model.session.SessionCustomization
import com.netease.nim.uikit.business.session.actions.BaseAction
import com.netease.nim.uikit.business.session.module.Container
import com.netease.nim.uikit.business.session.module.input.adapter.GifSelectAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Suppresses the lint warning about the unused return value of subscribe in loadGifData.
 */
@SuppressLint("CheckResult")
class GifSelectPanel(
    private val container: Container,
    private val view: View,
    private val action: BaseAction,
    private val customization: SessionCustomization
) {
    /**
     * These views are bound in findView, which init runs before anything else reads them.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var searchView: AppCompatTextView
    private lateinit var radioGroup: RadioGroup
    private lateinit var gifSelectAdapter: GifSelectAdapter
    private lateinit var favourTV: RadioButton// 收藏
    private lateinit var popularTV: RadioButton // 热门
    private lateinit var applaudTV: RadioButton // 鼓掌
    private lateinit var laughTV: RadioButton    // 大笑
    private lateinit var greetTV: RadioButton    // 问好

    /**
     * Favourites are reloaded from customization storage, while the four category lists grow by
     * one page per successful fetch and act as caches for tab switches.
     */
    private val favourList = ArrayList<GifDataModel>()
    private val popularList = ArrayList<GifDataModel>()
    private val applaudList = ArrayList<GifDataModel>()
    private val laughList = ArrayList<GifDataModel>()
    private val greetList = ArrayList<GifDataModel>()

    /**
     * Counts of pages already fetched per category. Zero means the category was never loaded, and
     * tab switches use that to choose between a network fetch and the cached list.
     */
    private var popularPage = 0
    private var applaudPage = 0
    private var laughPage = 0
    private var greetPage = 0

    /**
     * Also used as the request offset multiplier, so page 2 asks for 18 items starting at offset
     * 36.
     */
    private val pageItemNumber = 18 // 每页显示的 item 数量

    private var isSnap = false
    private var textColor = R.color.main_blue
    /**
     * The one list instance given to the adapter. It is always refilled in place with clear and
     * addAll, because assigning a new list would leave the adapter rendering the old one.
     */
    private val dataList = ArrayList<GifDataModel>()
    /**
     * The keys must match the string literals compared in the listeners and in loadGifData. In
     * loadGifData, any key other than Popular, Applaud or Laugh (including "favorite") falls to
     * greetPage.
     */
    private var type = "favorite"// Popular Applaud Laugh Greet favorite 表单类型

    /**
     * One set shared by all remote categories and never cleared, so a GIF already shown under
     * Popular is filtered out of a later Laugh page. Favourites do not pass through it.
     */
    private val idSet by lazy {
        HashSet<String>()
    }

    /**
     * findView must run first because initView reads the lateinit views.
     */
    init {
        findView()
        initView()
    }

    private fun findView() {
        recyclerView = view.findViewById(R.id.gif_rv)
        searchView = view.findViewById(R.id.et_search)
        favourTV = view.findViewById(R.id.tv_favourites)
        popularTV = view.findViewById(R.id.tv_popular)
        applaudTV = view.findViewById(R.id.tv_applaund)
        laughTV = view.findViewById(R.id.tv_laugh)
        greetTV = view.findViewById(R.id.tv_greet)
        radioGroup = view.findViewById(R.id.radio_group)

    }

    private fun initView() {
        recyclerView.layoutManager = GridLayoutManager(view.context, 3)
        // Favourites are read synchronously from the customization at construction time.
        favourList.addAll(customization.onSendMessage.queryFavoriteGif())

        // With no favourites the panel opens on Popular. The checked-change listener is not
        // registered yet, so this check() does not fire it, and the bold typeface and the fetch
        // are done here by hand.
        if (favourList.isEmpty()) {
            type = "Popular"
            radioGroup.check(R.id.tv_popular)
            popularTV.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            dataList.clear()

            if (popularPage == 0) {
                // The response arrives later through the main-thread scheduler, so
                // gifSelectAdapter is assigned below before the callback touches it.
                loadGifData()
            } else {
                dataList.addAll(popularList)
            }
        } else {
            favourTV.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            radioGroup.check(R.id.tv_favourites)
            dataList.clear()
            dataList.addAll(favourList)
        }

        gifSelectAdapter = GifSelectAdapter(null, dataList)
        recyclerView.adapter = gifSelectAdapter
        recyclerView.setHasFixedSize(true)
        initListener()
    }

    private fun initListener() {
        gifSelectAdapter.setListener(object : GifSelectAdapter.ClickListener {
            // Moves the tapped GIF to the front of favourites. For example, [A, B, C] with C
            // tapped becomes [C, A, B].
            override fun itemClick(item: GifDataModel) {
                if (favourList.contains(item)) {
                    favourList.remove(item)
                }

                // The extra removal by id is done only on API 24+, where removeIf exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    favourList.removeIf {
                        it.id == item.id
                    }
                }
                favourList.add(0, item)

                if (type == "favorite") {
                    dataList.clear()
                    dataList.addAll(favourList)
                    gifSelectAdapter.notifyDataSetChanged()
                }

                // After saving, refreshFavoriteGif reloads favourList from storage and redraws the
                // grid again if the favourites tab is showing.
                customization.onSendMessage.saveFavoriteGif(favourList)
                refreshFavoriteGif()

                // The fixed_width rendition of the tapped GIF is what gets sent.
                action.sendGif(item.images.fixed_width)
            }
        })
        
        // Paging on scroll: a new page is requested when scrolling stops at the end of a remote
        // category.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var isSlidingUpward = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val manager = recyclerView.layoutManager as GridLayoutManager
                    // 获取最后一个完全显示的 item position
                    val lastVisibleItem = manager.findLastCompletelyVisibleItemPosition()
                    val totalItemCount = manager.itemCount

                    // All three conditions must hold. For example, with 36 items loaded, a last
                    // fully visible index of 35 after a downward scroll on Laugh requests page 2
                    // at offset 36. The favourites tab never pages.
                    if (lastVisibleItem == totalItemCount - 1 && isSlidingUpward && type != "favorite") {
                        // 加载更多数据
                        loadGifData()
                    }
                }
            }

            // Records the direction of the latest scroll step so that the idle callback can tell
            // whether the user was moving toward the end of the list.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy>0 为向上滑动，<0为向下滑动
                isSlidingUpward = (dy > 0)
            }
        })

        // Each branch bolds only the selected tab, sets type, and empties dataList. It then either
        // fetches the first page, leaving the grid empty until the response arrives, or refills
        // the grid from the category cache.
        radioGroup.setOnCheckedChangeListener { _, i ->
            if (i == R.id.tv_favourites) {
                favourTV.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                popularTV.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                applaudTV.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                laughTV.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                greetTV.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

                type = "favorite"
                recyclerView.scrollToPosition(0)
                dataList.clear()
                dataList.addAll(favourList)
                gifSelectAdapter.notifyDataSetChanged()
            } else if (i == R.id.tv_popular) {
                favourTV.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                popularTV.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                applaudTV.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                laughTV.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                greetTV.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

                type = "Popular"
                recyclerView.scrollToPosition(0)
                dataList.clear()
                // On the first visit the category is fetched. Later visits reuse popularList with
                // no network request.
                if (popularPage == 0) {
                    loadGifData()
                } else {
                    dataList.addAll(popularList)
                    gifSelectAdapter.notifyDataSetChanged()
                }
            } else if (i == R.id.tv_applaund) {
                favourTV.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                popularTV.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                applaudTV.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                laughTV.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                greetTV.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

                type = "Applaud"
                dataList.clear()
                if (applaudPage == 0) {
                    loadGifData()
                } else {
                    dataList.addAll(applaudList)
                    gifSelectAdapter.notifyDataSetChanged()
                }
            } else if (i == R.id.tv_laugh) {
                favourTV.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                popularTV.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                applaudTV.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                laughTV.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                greetTV.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

                type = "Laugh"
                recyclerView.scrollToPosition(0)
                dataList.clear()
                if (laughPage == 0) {
                    loadGifData()
                } else {
                    dataList.addAll(laughList)
                    gifSelectAdapter.notifyDataSetChanged()
                }
            } else if (i == R.id.tv_greet) {
                favourTV.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                popularTV.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                applaudTV.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                laughTV.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                greetTV.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

                type = "Greet"
                recyclerView.scrollToPosition(0)
                dataList.clear()
                if (greetPage == 0) {
                    loadGifData()
                } else {
                    dataList.addAll(greetList)
                    gifSelectAdapter.notifyDataSetChanged()
                }
            }
        }

        // Opens the search dialog over the container's activity, which is cast to FragmentActivity
        // to get its fragment manager.
        searchView.setOnClickListener { view ->
            val dialogFragment = GifSearchDialogFragment()
            dialogFragment.show((container.activity as androidx.fragment.app.FragmentActivity).supportFragmentManager, "tag")
            dialogFragment.setOnGifSearchListener(object : GifSearchDialogFragment.IGifSearchListener {
                override fun onDismiss() {
                    // toggleSoftInput hides the keyboard only because it is first checked to be
                    // visible.
                    if (KeyboardUtils.isSoftInputVisible(container.activity)) {
                        KeyboardUtils.toggleSoftInput()
                    }
                }
            })
        }

    }

    /**
     * Picks the next page index for the current type, then requests pageItemNumber items at offset
     * index * pageItemNumber.
     */
    private fun loadGifData() {
        when (type) {
            "Popular" -> {
                popularPage
            }
            "Applaud" -> {
                applaudPage
            }
            "Laugh" -> {
                laughPage
            }
            else -> {
                greetPage
            }
        }.let { index ->
            val requestType = type
            if (requestType == "Popular") {
                // Popular uses its own endpoint. The other categories pass the type string as the
                // category to getGifTrending.
                KitRequestManager.getPopularTrending(pageItemNumber, index * pageItemNumber)
            } else {
                KitRequestManager.getGifTrending(type, pageItemNumber, index * pageItemNumber)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer{ it: GifResultModel ->
                    LogUtils.e("index", it)
                    // A failed or empty response changes nothing, and the page counter stays put,
                    // so the same page is requested again next time.
                    if (!it.isRequestOk()) {
                        return@Consumer
                    }

                    if (it.data.isEmpty()) {
                        return@Consumer
                    }

                    // 过滤掉已经加载过的 gif
                    val gifList = ArrayList<GifDataModel>()
                    // Keeps only ids not yet seen, and records each new id so later pages and
                    // other categories skip it.
                    it.data.forEach { gifDataModel ->
                        if (idSet.contains(gifDataModel.id)) {
                            LogUtils.i("Gif", "ID 已经存在==>${gifDataModel.id}")
                        } else {
                            gifList.add(gifDataModel)
                            idSet.add(gifDataModel.id)
                        }
                    }

                    // The counter advances even if every item on the page was a duplicate. For
                    // example, a Greet page 0 whose 18 ids were all seen sets greetPage to 1 and
                    // adds nothing.
                    when (requestType) {
                        "Greet" -> {
                            greetList.addAll(gifList)
                            greetPage = index + 1
                        }
                        "Laugh" -> {
                            laughList.addAll(gifList)
                            laughPage = index + 1
                        }
                        "Applaud" -> {
                            applaudList.addAll(gifList)
                            applaudPage = index + 1
                        }
                        "Popular" -> {
                            popularList.addAll(gifList)
                            popularPage = index + 1
                        }
                    }
                    // Appends to the visible list only when the requested category is still the
                    // selected tab. Otherwise the items wait in that category's cache.
                    if (requestType == type) {
                        dataList.addAll(gifList)
                        gifSelectAdapter.notifyDataSetChanged()
                    }
                }, Consumer{
                    // On error only a log is written, and the page counter is not advanced.
                    LogUtils.e("获取gif请求失败==>$it")
                })
        }
    }

    /**
     * Applies a yellow or blue color selector to all five tabs, depending on snap mode.
     */
    fun setSnapMode(isSnap: Boolean) {
        this.isSnap = isSnap
        textColor = if (isSnap) R.color.color_yellow_text_view_selector else R.color.color_blue_text_view_selector
        favourTV.setTextColor(container.activity.resources.getColorStateList(textColor))
        popularTV.setTextColor(container.activity.resources.getColorStateList(textColor))
        applaudTV.setTextColor(container.activity.resources.getColorStateList(textColor))
        laughTV.setTextColor(container.activity.resources.getColorStateList(textColor))
        greetTV.setTextColor(container.activity.resources.getColorStateList(textColor))
    }

    /**
     * Also callable from outside the panel. It replaces favourList with what storage returns and
     * redraws only when the favourites tab is selected.
     */
    fun refreshFavoriteGif() {
        favourList.clear()
        favourList.addAll(customization.onSendMessage.queryFavoriteGif())
        if (type == "favorite") {
            dataList.clear()
            dataList.addAll(favourList)
            gifSelectAdapter.notifyDataSetChanged()
        }
    }

}
