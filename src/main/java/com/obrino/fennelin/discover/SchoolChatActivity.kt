/*
 * Shows one school's group chats on two swipeable tabs, with a search overlay that queries the
 * campus gRPC service page by page. initData must run before initView, because the view pager, the
 * click handlers and every search request read schoolId. A search starts from the keyboard's
 * search action, an EventBus event or a pull-to-refresh: search stores the query in key and shows
 * the overlay, then fetchSearchResult sends the request. The reply either replaces searchData or
 * appends to it, depending on pageToken and nextPageToken. Clearing the input or going back resets
 * the query and tokens and hides the overlay.
 */
package com.obrino.fennelin.discover

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.KeyboardUtils
import com.netease.nim.uikit.loop.EventMessage
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.base.SimpleAdapter
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.activity.CreateCampusGroupActivity
import com.obrino.fennelin.discover.activity.SearchGroupActivity
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.ui.adapter.ViewPageAdapter
import com.obrino.fennelin.utils.code.StatusBarUtil
import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_school_chat.*
import fennelin.api.campus.v1.CampusGroupChatInfo
import fennelin.api.campus.v1.CampusServiceGrpc
import fennelin.api.campus.v1.SearchCampusGroupChatsRequest
import fennelin.api.campus.v1.SearchCampusGroupChatsResponse
import fennelin.api.common.paging.v1.PagingRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 学校群聊 列表
 */
class SchoolChatActivity : BaseActivity() {

    private lateinit var schoolId: String
    private lateinit var schoolName: String

    override fun initData() {
        // A missing extra becomes an empty string, so both lateinit fields are always set once
        // initData has run.
        schoolId = intent.getStringExtra("data") ?: ""
        schoolName = intent.getStringExtra("data2") ?: ""
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)
        configureClickEvent()
        configureViewPager()
        configureSearchBar()
        configureRefresher()
        refreshTab()
        // The title reads the "data2" extra again instead of using schoolName.
        tv_title.text = intent.getStringExtra("data2")
        // Paired with the unregister in onDestroy, so events arrive only while the activity
        // exists.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: EventMessage) {
        // An event with key 529 reloads only while the search overlay is showing. Clearing both
        // tokens makes fetchSearchResult treat the reply as a fresh first page.
        if (event.key == 529 && search_layout.visibility == View.VISIBLE) {
            nextPageToken = ""
            pageToken = ""
            search(key)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private lateinit var searchAdapter: SimpleAdapter<CampusGroupChatInfo>
    private fun configureRefresher() {
        search_refresher.setOnRefreshListener {
            nextPageToken = ""
            pageToken = ""
            search(key)
        }
        // Load-more leaves the tokens as the last reply set them, so the request continues from
        // the next page.
        search_refresher.setOnLoadMoreListener {
            search(key)
        }
        search_list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        searchAdapter = SearchAdapter(
            this,
            this,
            R.layout.item_school_group_chat,
            searchData
        )
        search_list.adapter = searchAdapter
        // The guard keeps a repeat call from stacking a second decoration on the list.
        if (search_list.itemDecorationCount == 0) {
            search_list.addItemDecoration(
                SchoolChatItemDecoration()
            )
        }
    }

    private fun configureSearchBar() {

        // The back arrow first closes an open search through the clear button's handler, and only
        // finishes the activity when no search is showing.
        iv_back.setOnClickListener {
            if (search_layout.visibility == View.VISIBLE) {
                clean_iv.performClick()
            } else {
                finish()
            }
        }

        input_et.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(input_et)
                input_et.also {
                    it.clearFocus()
                }.let {
                    val key = kotlin.run {
                        input_et.text.trim().toString()
                    }
                    // Blank or whitespace-only input starts nothing, and the tokens are reset only
                    // for a real query.
                    if (key.isNotEmpty()) {
                        nextPageToken = ""
                        pageToken = ""
                        search(key)
                    }
                }
                true
            } else {
                false
            }
        }

        input_et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // An empty field hides the clear icon and the overlay and drops the stored
                // results. This also runs when the clear button empties the field.
                if (s?.length ?: 0 > 0) {
                    clean_iv.visible()
                } else {
                    clean_iv.gone()
                    search_layout.gone()
                    searchData.clear()
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

        })
    }

    private fun configureClickEvent() {

        ll_search_chats.setOnClickListener {
            Intent(this, SearchGroupActivity::class.java).apply {
                putExtra("school_id", schoolId)
            }.let {
                startActivity(it)
            }
        }

        ll_create_new_chat.setOnClickListener {
            Intent(this, CreateCampusGroupActivity::class.java).apply {
                putExtra("course_id", "")
                putExtra("course_name", "")
                putExtra("course_code", "")
                putExtra("from_type", 0)
                putExtra("school_id", schoolId)
            }.let {
                startActivity(it)
            }
        }

        // Tapping the tab that is already selected does nothing. Page 0 is the school tab and page
        // 1 is the course tab.
        school_btn.setOnClickListener {
            if (group_vp.currentItem == 0) {
                return@setOnClickListener
            }
            group_vp.currentItem = 0
            refreshTab()
        }

        course_btn.setOnClickListener {
            if (group_vp.currentItem == 1) {
                return@setOnClickListener
            }
            group_vp.currentItem = 1
            refreshTab()
        }

        // Resets the query and paging state. setText("") then triggers afterTextChanged, which
        // hides the overlay and clears searchData.
        clean_iv.setOnClickListener {
            key = null
            nextPageToken = ""
            pageToken = ""
            input_et.setText("")
            KeyboardUtils.hideSoftInput(input_et)
            input_et.also {
                it.clearFocus()
            }
        }
    }

    private var key: String? = null
    private fun search(key: String?) {
        // A null or empty query returns early. A refresh or load-more before any query therefore
        // sends no request.
        if (key.isNullOrEmpty()) return
        this.key = key
        search_layout.visible()
        fetchSearchResult()
    }

    private val searchData by lazy {
        ArrayList<CampusGroupChatInfo>()
    }
    /**
     * Empty tokens mean no page has been fetched yet. Each reply overwrites both tokens with its
     * own paging values.
     */
    private var pageToken = ""
    private var nextPageToken = ""
    private fun fetchSearchResult() {
        // The gRPC stub call is wrapped in an Observable. The emitter and the SSL channel are
        // handed to SearchResultObserver, and RxHelper.singleModeThread and the lifecycle binding
        // are applied before subscribing.
        Observable.create<SearchCampusGroupChatsResponse> {
            val sslChannel = ChannelUtil.getSSLChannel()
            val stub = CampusServiceGrpc.newStub(sslChannel)
            GRPCUtils.withCallOptions(stub)
            stub.searchCampusGroupChats(
                SearchCampusGroupChatsRequest.newBuilder()
                    .setSchoolId(schoolId)
                    .setSearchContent(key)
                    .setPagingRequest(
                        if (pageToken.isEmpty()) {
                            // For the first page, only a page size of 20 is sent. Later pages also
                            // send both tokens from the previous reply.
                            PagingRequest.newBuilder().setPageSize(20)
                        } else {
                            PagingRequest.newBuilder()
                                .setPageToken(pageToken)
                                .setNextPageToken(nextPageToken)
                                .setPageSize(20)
                        }
                    )
                    .build(),
                SearchResultObserver(it, sslChannel)
            )
        }
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(this))
            .subscribe({
                // Both tokens empty means a fresh query, so the list is replaced. Otherwise rows
                // are appended. For example, 20 rows are loaded and the next reply has 20 more:
                // start is 20, and rows 20 through 39 are announced as inserted.
                if (pageToken.isEmpty() && nextPageToken.isEmpty()) {
                    searchData.clear()
                    searchData.addAll(it.infosList)
                    searchAdapter.notifyDataSetChanged()
                    search_refresher.finishRefresh()
                } else {
                    val start = searchData.size
                    searchData.addAll(it.infosList)
                    searchAdapter.notifyItemRangeInserted(start, it.infosCount)
                    search_refresher.finishLoadMore()
                }
                // Load-more stays enabled only while the server returns a non-empty next page
                // token, so the last page turns it off.
                search_refresher.setEnableLoadMore(it.pagingResponse.nextPageToken.isNullOrEmpty().not())
                pageToken = it.pagingResponse.pageToken
                nextPageToken = it.pagingResponse.nextPageToken
            }, {
                // On error, both indicators are stopped whichever action started the request. The
                // list and the tokens stay unchanged, so a retry repeats the same page.
                search_refresher.finishRefresh()
                search_refresher.finishLoadMore()
            })
    }

    private lateinit var adapter: ViewPageAdapter
    private fun configureViewPager() {
        // The fragment order must match the tab indices used by refreshTab and the tab buttons:
        // index 0 is the school tab, index 1 the course tab.
        val mFragments = arrayListOf<Fragment>(
            GroupListFragment.newInstance(1, schoolId),
            GroupListFragment.newInstance(0, schoolId)
        )
        adapter = ViewPageAdapter(
            mFragments,
            supportFragmentManager
        )
        group_vp.adapter = adapter
        group_vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            // A swipe between pages restyles the tabs the same way a tab tap does.
            override fun onPageSelected(position: Int) {
                refreshTab()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private val gray by lazy {
        ContextCompat.getColor(this, R.color.gray_a8a9ab)
    }
    private val black by lazy {
        ContextCompat.getColor(this, R.color.black_1c1c1e)
    }

    /**
     * Highlights whichever tab group_vp currently shows. That tab gets the blue text, icon tint
     * and light-blue background, and the other tab goes dark on gray.
     */
    private fun refreshTab() {
        if (group_vp.currentItem == 1) {
            course_tv.setTextColor(ContextCompat.getColor(this, R.color.main_blue))
            school_tv1.setTextColor(ContextCompat.getColor(this, R.color.black_1c1c1e))
            course_btn.setBackgroundResource(R.drawable.radius_blue_light_max)
            school_btn.setBackgroundResource(R.drawable.radius_gray_e6e8e9_max)
            course_iv.setColorFilter(ContextCompat.getColor(this, R.color.main_blue))
            school_iv1.setColorFilter(ContextCompat.getColor(this, R.color.black))
        } else {
            course_tv.setTextColor(ContextCompat.getColor(this, R.color.black_1c1c1e))
            school_tv1.setTextColor(ContextCompat.getColor(this, R.color.main_blue))
            school_btn.setBackgroundResource(R.drawable.radius_blue_light_max)
            course_btn.setBackgroundResource(R.drawable.radius_gray_e6e8e9_max)
            course_iv.setColorFilter(ContextCompat.getColor(this, R.color.black))
            school_iv1.setColorFilter(ContextCompat.getColor(this, R.color.main_blue))
        }
    }

    /**
     * The system back key follows the same rule as the back arrow: an open search is cleared
     * first.
     */
    override fun onBackPressed() {
        if (search_layout.visibility == View.VISIBLE) {
            clean_iv.performClick()
        } else {
            super.onBackPressed()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_school_chat

    companion object {

        /**
         * Puts the school id and name under the "data" and "data2" keys that initData and initView
         * read back.
         */
        fun startActivity(context: BaseActivity, schoolId: String, schoolName: String) {
            Intent(context, SchoolChatActivity::class.java).apply {
                putExtra("data", schoolId)
                putExtra("data2", schoolName)
            }.run {
                context.startActivity(this)
            }
        }

    }
}
