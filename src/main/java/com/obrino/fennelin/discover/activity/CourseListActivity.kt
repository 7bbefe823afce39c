/*
 * Lets the user pick a course from a paged, searchable list for one school and returns the pick to
 * the caller as a serializable CreateCourseBean under "select_course". The presenter's
 * searchCourses answers through searchCoursesSuccess, which either replaces the list or appends to
 * it depending on isFreshing, and stores the paging tokens the next request sends. Refresh and
 * each edit of the search box restart from the first page, while load-more continues from the
 * stored tokens. An OK result from the course-creation screen clears the box without a
 * text-triggered search and then refreshes the list.
 */
package com.obrino.fennelin.discover.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.XPopup
import com.netease.nim.uikit.loop.EventMessage
import com.obrino.fennelin.R
import com.obrino.fennelin.discover.activity.addphonecontact.CourseListContract
import com.obrino.fennelin.discover.adapter.CourseListAdapter
import com.obrino.fennelin.discover.presenter.CourseListPresenter
import com.obrino.fennelin.localmodel.CreateCourseBean
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.utils.code.StatusBarUtil

import java.io.Serializable

import kotlinx.android.synthetic.main.activity_course_list.*

import fennelin.api.campus.v1.Course
import fennelin.api.campus.v1.GetMyCoursesResponse
import fennelin.api.campus.v1.SearchCoursesResponse

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseListActivity : BaseMvpActivity<CourseListContract.View, CourseListPresenter>(), CourseListContract.View, View.OnClickListener {


    override fun getMyCoursesSuccess(value: GetMyCoursesResponse) {
    }

    private lateinit var mAdapter: CourseListAdapter
    /**
     * Built lazily on first use; only the first search in initView is given this popup.
     */
    private val loadingPopup by lazy {
        XPopup.Builder(this).hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading("Loading...")
    }
    private var listData: MutableList<Course> = arrayListOf()
    /**
     * When true, searchCoursesSuccess clears listData before adding results. refreshData sets it
     * and load-more resets it.
     */
    private var isFreshing: Boolean = false
    /**
     * Keeps the text watcher from searching while the box is cleared in code in onActivityResult.
     */
    private var ignoreTextChange: Boolean = false
    /**
     * Empty when the intent has no "school_id"; it is sent with every search and passed on to the
     * create screen.
     */
    private lateinit var school_id: String
    private val CREATE_COURSE = 11
    override fun getLayoutId(): Int {
        return R.layout.activity_course_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        school_id = intent.getStringExtra("school_id") ?: ""
        StatusBarUtil.darkMode(this, true)
        EventBus.getDefault().register(this)
        rv_search_code.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mAdapter = CourseListAdapter(this@CourseListActivity, listData)
        rv_search_code.adapter = mAdapter


        // Asks for the first page with an empty query. isFreshing is still false here, but the
        // list starts empty, so appending gives the full first page.
        mPresenter.searchCourses(school_id, this, "", pageSize, pageToken, nextToken, loadingPopup)
        initListener()
    }

    private fun initListener() {
        iv_back.setOnClickListener(this)
        tv_right_text.setOnClickListener(this)
        mAdapter.mListener = object : CourseListAdapter.CourseListListnener {
            override fun courseListClick(position: Int) {
                // position must be a valid index into listData, the list the adapter was built
                // with.
                var item = listData.get(position)

                var course = CreateCourseBean(item.id, item.name, item.code, item.groupCount, item.userCount)
                val intent: Intent = Intent()
                intent.putExtra("select_course", (course as Serializable))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            override fun createCourse() {
                go2create()
            }
        }
        srl_course_list.setOnRefreshListener {
            refreshData(et_search_code.text.toString().trim())
        }
        srl_course_list.setOnLoadMoreListener {
            // Load-more appends: it sends the current query with the tokens stored by the last
            // response.
            isFreshing = false
            mPresenter.searchCourses(school_id, this, et_search_code.text.toString().trim(), pageSize, pageToken, nextToken)
        }
        et_search_code.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit restarts from page one with the trimmed text, including an edit that
            // clears the box.
            override fun afterTextChanged(s: Editable?) {

                if (!ignoreTextChange) {
                    refreshData(et_search_code.text.toString().trim())
                }

            }
        })
    }

    private fun refreshData(it: String) {

        // The flag makes each successful response until the next load-more clear the list instead
        // of appending to it; empty tokens ask for the first page.
        isFreshing = true
        // Resetting the tokens before the call makes this request start over rather than continue
        // the previous query's paging.
        pageToken = ""
        nextToken = ""
        mPresenter.searchCourses(school_id, this, it, pageSize, pageToken, nextToken)
    }

    private var pageSize: Int = 20

    /**
     * Both tokens are filled from the last response that had a next page, and cleared when a
     * response has none or on refresh.
     */
    private var pageToken: String = ""
    private var nextToken: String = ""
    override var mPresenter: CourseListPresenter = CourseListPresenter(this)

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

    private fun go2create() {
        var intent: Intent = Intent(this, CreateCourseActivity::class.java)
        intent.putExtra("from_type", 1)
        intent.putExtra("school_id", school_id)
        startActivityForResult(intent, CREATE_COURSE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(model: EventMessage) {
        if (model.key == 512) {
            finish()


        }
    }

    override fun onDestroy() {
        // Matches the register call in initView, so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun initData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CREATE_COURSE && resultCode == Activity.RESULT_OK) {
            // setText fires afterTextChanged synchronously, so the flag suppresses that search;
            // autoRefresh then reloads with the empty query.
            ignoreTextChange = true
            et_search_code.setText("")
            ignoreTextChange = false
            srl_course_list.autoRefresh()
        }

    }

    override fun searchCoursesSuccess(value: SearchCoursesResponse) {
        // Both are finished on every response because either a refresh or a load-more may be
        // pending.
        srl_course_list.finishRefresh(true)
        srl_course_list.finishLoadMore(true)
        // On an error the list, tokens and load-more state stay as they were; only the indicators
        // stop.
        if (value.hasError()) {
        } else {
            if (isFreshing) {
                listData.clear()
            }
            // For example, a response with an empty nextPageToken disables load-more, clears both
            // tokens and marks the adapter's last page.
            if (value.pagingResponse.nextPageToken.isNullOrEmpty()) {
                srl_course_list.setEnableLoadMore(false)
                nextToken = ""
                pageToken = ""
                mAdapter.setIsLast(true)
            } else {
                srl_course_list.setEnableLoadMore(true)
                nextToken = value.pagingResponse.nextPageToken
                pageToken = value.pagingResponse.pageToken
                mAdapter.setIsLast(false)

            }
            listData.addAll(value.coursesList)
            // Runs even when no courses came back, so the adapter can show its empty state.
            mAdapter.setEmptyShow(true)
            mAdapter.notifyDataSetChanged()
        }
    }
}
