/*
 * Shows the user's incoming friend requests in a list grouped by how old each request is. On
 * creation it builds the list and its section headers, wires the click handlers, and then fetches
 * page one of requests from the server. Each response is sorted newest first and reduced to one
 * request per sender. The result is then saved to the local database, its lastTime is stored in
 * KVCacheManager, and the rows are appended to the adapter. Tapping a row may open
 * NewFriendDetailActivity, and leaving the screen resets the cached request count to zero.
 */
package com.obrino.fennelin.discover.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.LogUtils
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.FriendRequestResultModel
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.database.saveFriendRequestsToDB
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.activity.profile.NewFriendDetailActivity
import com.obrino.fennelin.discover.adapter.FriendRequestAdapter
import com.obrino.fennelin.discover.presenter.ContactContract
import com.obrino.fennelin.discover.presenter.ContactPresenter
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.contact.FriendListModel
import com.obrino.fennelin.netmodule.model.contact.FriendsRequestWrapModel
import com.obrino.fennelin.netmodule.model.contact.SearchUserResultModel
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.fennelin.utils.format2String
import com.obrino.fennelin.utils.toDateMills
import com.obrino.fennelin.widget.SectionCallback
import com.obrino.fennelin.widget.SectionDecoration
import kotlinx.android.synthetic.main.activity_friend_request_layout.*

import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class FriendRequestActivity : BaseMvpActivity<ContactContract.View, ContactPresenter>(),
    View.OnClickListener,
    ContactContract.View {
    private lateinit var adapter: FriendRequestAdapter
    /**
     * Page number sent to getFriendRequestList; nothing here changes it, so only page 1 is ever
     * requested.
     */
    private var pageNo = 1
    private var itemBeenRemoved = -1
    /**
     * Set to the position of the most recently tapped row.
     */
    private var handlePosition = -1
    override var mPresenter = ContactPresenter(this)

    override fun getLayoutId(): Int {
        return R.layout.activity_friend_request_layout
    }

    /**
     * initRecyclerView must run before initListener, because initListener registers the click
     * listener on the lateinit adapter that initRecyclerView creates; the fetch runs last so
     * updateUI has an adapter to fill.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.main_bg_fefffe)
        val title = findViewById<TextView>(R.id.tv_title)
        title.text = getString(R.string.friend_request)
        initRecyclerView()
        initListener()
        getAllFriendRequestFromServer()
    }

    /**
     * Appends to the rows already in the adapter rather than replacing them, sorting only the
     * incoming batch by applyTime, newest first.
     */
    private fun updateUI(list: List<FriendRequestResultModel>) {
        adapter.list.addAll(list.sortedByDescending { it.apply.applyTime })
        adapter.notifyDataSetChanged()
    }

    private fun initRecyclerView() {
        // Formatting today as "yyyy-MM-dd" and parsing it back gives the millisecond value of
        // today's midnight. It is computed once here, so every header uses the day on which the
        // list was built.
        val now = toDateMills(format2String(Date(), "yyyy-MM-dd"), "yyyy-MM-dd")
        val list = mutableListOf<FriendRequestResultModel>()
        adapter = FriendRequestAdapter(list)
        recycler_view.adapter = adapter
        recycler_view.overScrollMode = View.OVER_SCROLL_NEVER
        recycler_view.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recycler_view.addItemDecoration(
            SectionDecoration(
                this,
                object : SectionCallback {
                    // Turns the bucket from diffTime into a header label; -1, from a negative
                    // position, matches no case and also gets the last label.
                    override fun getGroupName(position: Int): String {
                        return when (diffTime(position)) {
                            1L -> {
                                "Today"
                            }
                            2L -> {
                                "Yesterday"
                            }
                            3L -> {
                                "Past seven days"
                            }
                            else -> {
                                "More than seven days ago"
                            }
                        }
                    }

                    // Returns the bucket number (1 to 4, or -1), not a timestamp.
                    override fun getTime(position: Int): Long {
                        return diffTime(position)
                    }

                    // Buckets a row by its applyTime measured against today's midnight. For
                    // example, 10:00 today gives diff > 0 and bucket 1. Yesterday at 15:00 gives
                    // diff = -9 h and bucket 2. Three days ago gives bucket 3, and ten days ago
                    // gives bucket 4. A time exactly at midnight gives diff 0, which is not > 0,
                    // so it lands in bucket 2.
                    private fun diffTime(position: Int): Long {
                        if (position < 0) {
                            return -1
                        }
                        // 比较两个日期的差值
                        val diff =
                            (adapter.getItem(position) as FriendRequestResultModel).apply.applyTime - now
                        return if (diff > 0) {
                            1L
                        } else {
                            when {
                                abs(diff) <= TimeUnit.DAYS.toMillis(1) -> {
                                    2L
                                }
                                abs(diff) <= TimeUnit.DAYS.toMillis(1) * 7 -> {
                                    3L
                                }
                                else -> {
                                    4L
                                }
                            }
                        }
                    }
                }
            )
        )
        recycler_view.setHasFixedSize(true)
    }

    private fun initListener() {
        val ivBack = findViewById<ImageView>(R.id.iv_back)
        ivBack.setOnClickListener(this)
        val etSearch = findViewById<AppCompatTextView>(R.id.et_search)
        etSearch.setOnClickListener(this)
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(v: View?, position: Int) {
                // Recorded before any navigation.
                handlePosition = position
                val item = (adapter.getItem(position) as FriendRequestResultModel)
                val now = toDateMills(format2String(Date(), "yyyy-MM-dd"), "yyyy-MM-dd")
                when {
                    // Accepted requests open the detail screen with false. Otherwise the request
                    // opens with true only if it was sent after the midnight two days back; older
                    // pending requests do nothing on tap.
                    TextUtils.equals(item.apply.status, "approved") -> {
                        NewFriendDetailActivity.start(
                            this@FriendRequestActivity,
                            (adapter.getItem(position) as FriendRequestResultModel).userId,
                            false
                        )

                    }
                    // now is today's midnight, so a request sent today gives a negative difference
                    // and always passes. A request sent 47 hours before midnight passes, while one
                    // sent 49 hours before does not.
                    now - (item.apply.applyTime) < TimeUnit.DAYS.toMillis(1) * 2 -> { //2天内
                        NewFriendDetailActivity.start(
                            this@FriendRequestActivity,
                            (adapter.getItem(position) as FriendRequestResultModel).userId,
                            true
                        )
                    }
                }
            }

            override fun onItemLongClick(v: View?, position: Int) {

            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }

            // The search field's on-screen y coordinate is passed as the "y" extra, and the
            // default transition is turned off with (0, 0).
            R.id.et_search -> {
                val intent =
                    Intent(et_search.context, FriendRequestSearchActivity::class.java)
                val location = IntArray(2)
                et_search.getLocationOnScreen(location)
                intent.putExtra("y", location[1])
                startActivity(intent)
                overridePendingTransition(0, 0)
            }
        }
    }

    override fun showMessage(message: String) {
        adapter.list.removeAt(itemBeenRemoved)
        adapter.notifyDataSetChanged()
    }

    override fun replyFriendSuccess() {

    }

    override fun deleteFriendSuccess() {

    }

    override fun handleFriendInfo(model: FriendsModel) {

    }

    /**
     * The lastTime stamp is stored even when the batch is empty. The friends are given userId
     * values but are not added to the adapter.
     */
    override fun handleRequestList(requestList: FriendsRequestWrapModel) {
        // 本地缓存好友申请的最后时间戳
        KVCacheManager.encode("key_request_stamp_2", requestList.lastTime)
        if (requestList.friends.isEmpty()) {
            return
        }
        requestList.friends.forEach {
            it.userId = it.user.id
        }
    }

    override fun handleFriendList(friendList: FriendListModel) {

    }

    override fun handleSearchResult(searchResults: List<SearchUserResultModel>) {

    }

    // 获取全量接口的时候用
    private fun getAllFriendRequestFromServer() {
        // Fetched on a background scheduler via RxHelper. It is bound to this activity's
        // lifecycle, so the callbacks below run only while the activity is alive.
        ApiNetManager.getFriendRequestList(pageNo)
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(this))
            .subscribe(NetObserver({
                if (!it.friends.isEmpty()) {
                    val list = it.friends.sortedByDescending { it.apply.applyTime }
                    // friend数据 需要自己放userId
                    val localRequest = mutableListOf<FriendRequestResultModel>()
                    // 数据去重
                    list.forEach {
                        // The server model carries the id only inside user, so it is copied to
                        // userId before the duplicate check that compares userId.
                        it.userId = it.user.id
                        val result =
                            localRequest.isNotEmpty() && localRequest.any { s -> s.userId == it.userId }
                        if (!result) {
                            localRequest.add(it)
                        }
                    }
                    //将申请的结果 同步到本地
                    LogUtils.e("存储本地朋友申请列表")
                    // The local database and the stored stamp are updated before the adapter, all
                    // from the same de-duplicated list.
                    saveFriendRequestsToDB(this@FriendRequestActivity, localRequest)
                    KVCacheManager.encode("key_request_stamp_2", it.lastTime)
                    updateUI(localRequest)
                } else {
                    // An empty first page shows the no-result text instead of the list.
                    val textView = findViewById<TextView>(R.id.mTvNoResult)
                    textView.visibility = View.VISIBLE
                }
            }, {
                // Failures are only logged; the list stays as it was and no message is shown.
                LogUtils.e("获取全量好友请求失败==>$it")
            }))

    }


    override fun onPause() {
        // Zeroes the cached pending-request count each time the screen is left, before the
        // superclass pause runs.
        KVCacheManager.setFriendRequestCount(0)
        super.onPause()
    }
}
