/*
 * Shows one course's group chats in a paged list. initData reads the course and school extras.
 * initView wires the refresher and starts the first load. The presenter hands each page to
 * getCourseGroupChats. Paging state lives in pageToken and nextToken: a refresh clears both, and
 * each response replaces them with the server's, which the next load-more sends back. Taps come
 * back through the adapter's listener to open a chat, join it, reload, or create a chat for this
 * course.
 */
package com.obrino.fennelin.discover.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.uikit.api.NimUIKit
import com.obrino.fennelin.R
import com.obrino.fennelin.discover.activity.addphonecontact.CourseNameContract
import com.obrino.fennelin.discover.adapter.CampusGroupAdapter
import com.obrino.fennelin.discover.presenter.CourseNamePresenter
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import fennelin.api.campus.v1.CampusGroupChatInfo
import fennelin.api.campus.v1.GetCourseGroupChatsResponse

/**
 * A course's group chats ("course_id", titled by "course_name"), page by page; a chat opens its
 * session or the join screen, and the trailing row creates a chat for this course.
 */
class CourseNameActivity : BaseMvpActivity<CourseNameContract.View, CourseNameContract.Presenter>(),
    CourseNameContract.View, CampusGroupAdapter.CampusGroupItemClickListener {

    /**
     * The presenter holds this activity as its view and answers in getCourseGroupChats.
     */
    override var mPresenter: CourseNameContract.Presenter = CourseNamePresenter(this)
    private val adapter = CampusGroupAdapter(arrayListOf(), "Create a chat for this course")
    private var courseId = ""
    private var courseName = ""
    private var courseCode = ""
    private var schoolId = ""
    /**
     * Both tokens empty marks a request for the first page; getCourseGroupChats relies on that.
     */
    private var pageToken = ""
    private var nextToken = ""
    /**
     * Number of chats asked for in each request.
     */
    private val pageSize = 20

    override fun getLayoutId(): Int = R.layout.activity_course_name

    override fun initData() {
        // Missing extras become empty strings, so later requests and intents never carry null
        // here.
        courseId = intent.getStringExtra("course_id") ?: ""
        courseName = intent.getStringExtra("course_name") ?: ""
        courseCode = intent.getStringExtra("course_code") ?: ""
        schoolId = intent.getStringExtra("school_id") ?: ""
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = courseName
        val list = findViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = LinearLayoutManager(this)
        adapter.listener = this
        list.adapter = adapter
        val refresher = findViewById<SmartRefreshLayout>(R.id.refresher)
        refresher.setOnRefreshListener { load(true) }
        refresher.setOnLoadMoreListener { load(false) }
        // The first load runs only after the adapter and both refresher listeners are set.
        load(true)
    }

    /**
     * true restarts from the first page by clearing both tokens; false sends the tokens of the
     * last page received, so the server continues after it.
     */
    private fun load(refresh: Boolean) {
        if (refresh) {
            pageToken = ""
            nextToken = ""
        }
        mPresenter.getCourseGroupChats(this, courseId, pageSize, pageToken, nextToken)
    }

    override fun getCourseGroupChats(value: GetCourseGroupChatsResponse) {
        val refresher = findViewById<SmartRefreshLayout>(R.id.refresher)
        // Read before the tokens are overwritten below, while they still hold what the request was
        // sent with.
        val firstPage = pageToken.isEmpty() && nextToken.isEmpty()
        // An empty nextPageToken gives hasMore false, which also turns load-more off below.
        val hasMore = value.pagingResponse.nextPageToken.isNotEmpty()
        // The adapter gets the page together with whether it is the first one and whether more
        // follow.
        adapter.setDataNew(value.infosList, firstPage, hasMore)
        pageToken = value.pagingResponse.pageToken
        nextToken = value.pagingResponse.nextPageToken
        // Both are finished because the response does not say whether a refresh or a load-more
        // asked for it.
        refresher.finishRefresh()
        refresher.finishLoadMore()
        refresher.setEnableLoadMore(hasMore)
    }

    override fun clickCampusGroup(position: Int) {
        // Positions holding anything other than a CampusGroupChatInfo are ignored.
        val info = adapter.getItem(position) as? CampusGroupChatInfo ?: return
        // A non-empty group id opens the team session directly; otherwise the whole info goes to
        // the join screen.
        if (info.info.groupId.isNotEmpty()) {
            NimUIKit.startTeamSession(this, info.info.groupId, false)
        } else {
            GroupJoinNewActivity.startActivityJoinGroup(this, info)
        }
    }

    override fun click2Refresh() {
        load(true)
    }

    override fun clickCreate() {
        // The create screen gets the course and school this list was opened with, plus from_type
        // 1.
        startActivity(Intent(this, CreateCampusGroupActivity::class.java).apply {
            putExtra("course_id", courseId)
            putExtra("course_name", courseName)
            putExtra("course_code", courseCode)
            putExtra("from_type", 1)
            putExtra("school_id", schoolId)
        })
    }
}
