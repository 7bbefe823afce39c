/*
 * Shows one school's courses, filtered by the search box and fetched page by page with tokens.
 * initView reads the school id, binds the adapter to listData and requests the first page.
 * Pull-to-refresh, load-more and each text edit ask the presenter again, and searchCoursesSuccess
 * merges the response into listData. The isFreshing flag, set before a request, decides whether
 * that callback clears the list or appends to it. A course made in CreateCourseActivity is
 * inserted at the top, and each visible period of the screen is stored as a duration report.
 */
package com.obrino.fennelin.discover.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.fennelin.sdk.utils.KVCacheManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.netease.nim.uikit.business.session.helper.TrackHelper
import com.obrino.fennelin.R
import com.obrino.fennelin.discover.activity.addphonecontact.SearchGroupContract
import com.obrino.fennelin.discover.adapter.SearchGroupAdapter
import com.obrino.fennelin.discover.presenter.SearchGroupPresenter
import com.obrino.fennelin.localmodel.CreateCourseBean
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.utils.code.StatusBarUtil

import kotlinx.android.synthetic.main.activity_search_group.*

import fennelin.api.campus.v1.Course
import fennelin.api.campus.v1.GetMyCoursesResponse
import fennelin.api.campus.v1.SearchCoursesResponse
import fennelin.api.track.v1.DurationEvent
import fennelin.api.track.v1.Report

class SearchGroupActivity : BaseMvpActivity<SearchGroupContract.View, SearchGroupPresenter>(),
    SearchGroupContract.View, View.OnClickListener {

    /**
     * Falls back to an empty string when the extra is absent; sent with every search and forwarded
     * to the course and create screens.
     */
    private lateinit var school_id: String
    private lateinit var mAdapter: SearchGroupAdapter
    /**
     * The same list object is given to the adapter; this activity mutates it and then calls
     * notifyDataSetChanged.
     */
    private var listData = ArrayList<Course>()
    private val CREATE_COURSE = 11
    private var pageSize = 20
    /**
     * Paging cursor copied from the last response; both tokens go back to empty for a fresh search
     * or once no next page exists.
     */
    private var pageToken = ""
    private var nextToken = ""
    /**
     * Built on first use; only the initial search in initView is given this popup.
     */
    private val loadingPopup: LoadingPopupView by lazy {
        XPopup.Builder(this)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading("Loading...")
    }

    override fun getLayoutId(): Int = R.layout.activity_search_group
    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        school_id = intent.getStringExtra("school_id") ?: ""
        StatusBarUtil.darkMode(this@SearchGroupActivity, true)
        rv_search_group.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(
                this@SearchGroupActivity,
                RecyclerView.VERTICAL,
                false
            )
        mAdapter = SearchGroupAdapter(this@SearchGroupActivity, listData)
        rv_search_group.adapter = mAdapter

        // First page with an empty key and empty tokens; isFreshing is still false, so the results
        // are appended to the empty list.
        mPresenter.searchCourses(
            school_id,
            this@SearchGroupActivity,
            "",
            pageSize,
            pageToken,
            nextToken,
            loadingPopup
        )

        initListener()
    }

    private var start: Long = 0
    override fun onResume() {
        super.onResume()
        // Reset on every resume, so each foreground period becomes its own duration report in
        // onPause.
        start = System.currentTimeMillis()
    }

    private var end: Long = 0
    override fun onPause() {
        end = System.currentTimeMillis()
        val df = DurationEvent.newBuilder()
            .setDurationName("discover_browse_courses_screen")
            .setStartTime(start)
            .setEndTime(end)
            .build()
        val re = Report.newBuilder()
            .setDurationEvent(df)
            .build()
        // The report goes to one of two stored lists, chosen by login state when the screen
        // pauses.
        if (KVCacheManager.isLogin()) {
            TrackHelper.saveLoginList(re)
        } else {
            TrackHelper.saveNoLoginList(re)
        }
        super.onPause()
    }

    private fun initListener() {
        iv_back.setOnClickListener(this@SearchGroupActivity)
        tv_right_text.setOnClickListener(this@SearchGroupActivity)
        srl_group.setOnRefreshListener {
            refreshData(et_search_group.text.toString().trim())
        }

        srl_group.setOnLoadMoreListener {
            // Cleared so the callback appends, and the request reuses the tokens saved from the
            // previous response.
            isFreshing = false
            val searchKey = et_search_group.text.toString().trim()
            mPresenter.searchCourses(
                school_id,
                this@SearchGroupActivity,
                searchKey,
                pageSize,
                pageToken,
                nextToken
            )
        }
        mAdapter.mListener = object : SearchGroupAdapter.SearchGroupItemClick {
            override fun searchItemClick(position: Int) {
                val intents = Intent(this@SearchGroupActivity, CourseNameActivity::class.java)
                intents.putExtra("course_id", listData[position].id)
                intents.putExtra("course_name", listData[position].name)
                intents.putExtra("course_code", listData[position].code)
                intents.putExtra("school_id", school_id)
                startActivity(intents)
            }

            override fun createCourse() {
                go2create()
            }
        }
        et_search_group.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after every edit, including the programmatic setText in onActivityResult, so
            // each change restarts the search from the first page.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    refreshData(et_search_group.text.toString().trim())
                }
            }
        })

    }

    private var isFreshing = false
    /**
     * Marks the next response as a replacement and clears both tokens before asking for the first
     * page with the given key.
     */
    private fun refreshData(searchKey: String) {
        isFreshing = true
        pageToken = ""
        nextToken = ""
        mPresenter.searchCourses(
            school_id,
            this@SearchGroupActivity,
            searchKey,
            pageSize,
            pageToken,
            nextToken
        )

    }

    private fun go2create() {
        val mCreate = Intent(this@SearchGroupActivity, CreateCourseActivity::class.java)
        mCreate.putExtra("from_type", 0)
        mCreate.putExtra("school_id", school_id)
        // The result comes back to onActivityResult under request code 11.
        startActivityForResult(mCreate, CREATE_COURSE)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_right_text -> {
                go2create()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for every returning activity, whatever the code; clearing the text fires the
        // TextWatcher, which starts a fresh unfiltered search.
        et_search_group.setText("")
        if (requestCode == CREATE_COURSE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The created course is rebuilt as a Course so it fits the list type and is placed
                // at index 0.
                val bean: CreateCourseBean =
                    data.getSerializableExtra("create_course") as CreateCourseBean
                val create = Course.newBuilder()
                    .setId(bean.id)
                    .setName(bean.name)
                    .setCode(bean.code)
                    .setGroupCount(bean.groupCount)
                    .setUserCount(bean.userCount)
                    .build()
                listData.add(0, create)
                mAdapter.setEmptyShow(true)
                mAdapter.notifyDataSetChanged()
            }

        }
    }

    override fun searchCoursesSuccess(value: SearchCoursesResponse) {
        // Both indicators are stopped because this callback cannot tell a refresh from a
        // load-more; an error response then returns with the list unchanged.
        srl_group.finishRefresh(true)
        srl_group.finishLoadMore(true)
        if (value.hasError()) return
        if (isFreshing) {
            mAdapter.setLastView(false)
            listData.clear()
        }
        // No next page token means the last page has been reached
        if (value.pagingResponse.nextPageToken.isNullOrEmpty()) {
            srl_group.setEnableLoadMore(false)
            nextToken = ""
            pageToken = ""
            // The last-page footer is shown only when the adapter already holds items.
            if (mAdapter.data.size != 0) mAdapter.setLastView(true)
        } else {
            srl_group.setEnableLoadMore(true)
            // For example, a response carrying next token "b" makes the next load-more send "b" as
            // nextToken along with the response's own pageToken.
            nextToken = value.pagingResponse.nextPageToken
            pageToken = value.pagingResponse.pageToken
        }
        listData.addAll(value.coursesList)
        mAdapter.setEmptyShow(true)
        mAdapter.notifyDataSetChanged()
    }

    override fun getMyCoursesSuccess(value: GetMyCoursesResponse) {
    }

    /**
     * Created with this activity as its view when the activity is constructed, before initView
     * uses it.
     */
    override var mPresenter: SearchGroupPresenter = SearchGroupPresenter(this)

}
