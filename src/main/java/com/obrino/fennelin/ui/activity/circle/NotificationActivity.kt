/*
 * Shows the user's circle notifications in a paged list with pull-to-refresh and load-more.
 * initView sets up the title bar and the list, then requests data. Refresh and load-more call
 * different presenter methods, and the presenter reports back through obtainDataSuccess, which
 * replaces or appends rows and turns load-more off once isAll says nothing is left. Tapping a row
 * picks a screen by the row's itemType.
 */
package com.obrino.fennelin.ui.activity.circle

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.R
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.mvp.contract.CircleNoticeContact
import com.obrino.fennelin.mvp.presenter.CircleNoticeMsgPresenter
import com.obrino.fennelin.netmodule.model.circle.CircleNoticeBaseModel
import com.obrino.fennelin.netmodule.model.circle.CircleNoticeModel
import com.obrino.fennelin.ui.adapter.CircleNoticeAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_notification_layout.*

import org.greenrobot.eventbus.EventBus

/*
* 我的消息
* */
class NotificationActivity : BaseMvpActivity<CircleNoticeContact.View, CircleNoticeMsgPresenter>(),CircleNoticeContact.View
,View.OnClickListener, OnRefreshLoadMoreListener{

    // Starts with an empty list, so rows appear only after obtainDataSuccess fills it.
    private var adapter = CircleNoticeAdapter(this,ArrayList<CircleNoticeBaseModel>())
    override var mPresenter: CircleNoticeMsgPresenter = CircleNoticeMsgPresenter(this)

    override fun getLayoutId(): Int {
        return R.layout.activity_notification_layout
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.item_fe)
        tv_title.text = getString(R.string.notification)
        tv_title.paint.isFakeBoldText = true
        tv_right_text.text = getString(R.string.empty)
        tv_right_text.visibility = View.INVISIBLE
        iv_back.setOnClickListener(this)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recycler_view.layoutManager = layoutManager
        recycler_view.overScrollMode = View.OVER_SCROLL_NEVER
        recycler_view.adapter = adapter
        refresh.setOnRefreshLoadMoreListener(this)

        // The lambda's adapter parameter shadows the field, so the qualified this is needed to
        // reach the field. Type 2 opens the likes screen. Types 3 and 4 are cast to
        // CircleNoticeModel to read the circle post id for the detail screen. Any other type, or a
        // null item, does nothing.
        adapter.setOnItemClickListener { adapter, view, position ->
            val model:CircleNoticeBaseModel? =  this@NotificationActivity.adapter.getItem(position)
            if(model != null&&model.itemType == 2){
                CircleRouter.startNotificationLikeActivity(this@NotificationActivity)
            }
            else if(model != null && model.itemType == 3 || model != null&& model.itemType == 4){
                CircleRouter.startCircleDetailActivity(this, 0, (model as CircleNoticeModel).friendCircle.id)
            }
        }

        // Uses the same call as pull-to-refresh, so the first load and a refresh take the same
        // path.
        mPresenter.getData(true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter.getData(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPresenter.getCommentMore()
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_back -> finish()
        }
    }

    override fun obtainDataSuccess(list: MutableList<out CircleNoticeBaseModel>, isLoadMore: Boolean, isAll: Boolean) {
        // Posted on every successful result, whether it is a replacing page or an appended one.
        EventBus.getDefault().post(EventHelper.create(EventHelper.CIRCLE_UNREAD_MESSAGE_RESET))
        Log.d("UITest", "-----------size:${list.size}")
        // A result that is not load-more replaces the rows and ends the refresh animation. The
        // empty-state text is shown only when this replacing page is empty, so an empty appended
        // page leaves it unchanged.
        if(!isLoadMore){
            adapter.setNewData(list)
            refresh.finishRefresh()
            if(list.isEmpty()){
                mTvNoResult.visibility = View.VISIBLE
            }else{
                mTvNoResult.visibility = View.GONE
            }
        }else{
            adapter.addData(list)
            refresh.finishLoadMore()
        }

        // With isAll true, load-more is switched off. A later result with isAll false switches it
        // back on, for example after a pull-to-refresh.
        if(isAll){
            refresh.setEnableLoadMore(false)
        }else{
            refresh.setEnableLoadMore(true)
        }

    }
}
