/*
 * Lists the likes notifications in a paged list with pull-to-refresh and load-more, reusing the
 * notification layout and presenter class. initView sets up the title bar and the list, registers
 * the refresh listener and requests data. The presenter answers through obtainDataSuccess, whose
 * isLoadMore and isAll flags decide whether rows are replaced or appended and whether load-more
 * stays enabled. Tapping a row of type 3 or 4 opens the related circle post.
 */
package com.obrino.fennelin.ui.activity.circle

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.obrino.fennelin.R
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.mvp.contract.CircleNoticeContact
import com.obrino.fennelin.mvp.presenter.CircleNoticeMsgPresenter
import com.obrino.fennelin.netmodule.model.circle.CircleNoticeBaseModel
import com.obrino.fennelin.netmodule.model.circle.CircleNoticeModel
import com.obrino.fennelin.ui.adapter.CircleNoticeLikeAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_notification_layout.*

/*
* 赞我的
* */
class NotificationLikeActivity : BaseMvpActivity<CircleNoticeContact.View, CircleNoticeMsgPresenter>(),CircleNoticeContact.View
,View.OnClickListener, OnRefreshLoadMoreListener{

    // Starts empty and is filled only through obtainDataSuccess.
    private var adapter = CircleNoticeLikeAdapter(this,ArrayList<CircleNoticeBaseModel>())

    // This is the same presenter class as the notification list, but this screen calls getLikeData
    // instead of getData.
    override var mPresenter: CircleNoticeMsgPresenter = CircleNoticeMsgPresenter(this)

    override fun getLayoutId(): Int {
        return R.layout.activity_notification_layout
    }

    override fun initView(savedInstanceState: Bundle?) {
        setMainWhiteStatusBar()
        tv_title.text = getString(R.string.likes)
        tv_title.paint.isFakeBoldText = true
        tv_right_text.text = getString(R.string.empty)
        tv_right_text.visibility = View.GONE
        iv_back.setOnClickListener(this)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recycler_view.layoutManager = layoutManager
        recycler_view.adapter = adapter
        refresh.setOnRefreshLoadMoreListener(this)

        // Only types 3 and 4 navigate, casting the item to CircleNoticeModel to read the post id.
        // Other types, or a null item, are ignored.
        adapter.setOnItemClickListener { adapter, view, position ->
            val model:CircleNoticeBaseModel? =  this@NotificationLikeActivity.adapter.getItem(position)
            if(model != null && model.itemType == 3 || model != null&& model.itemType == 4){
                CircleRouter.startCircleDetailActivity(this, 0, (model as CircleNoticeModel).friendCircle.id)
            }
        }
        mPresenter.getLikeData(false)
    }

    // Pull-to-refresh passes true, while both the first load and load-more pass false.
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter.getLikeData(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPresenter.getLikeData(false)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_back -> finish()
        }
    }

    override fun obtainDataSuccess(list: MutableList<out CircleNoticeBaseModel>, isLoadMore: Boolean, isAll: Boolean) {
        Log.e("UITest", "-----------size:${list.size}")
        if(isLoadMore){
            adapter.setNewData(list)
            refresh.finishRefresh()
        }else{
            adapter.addData(list)
            refresh.finishLoadMore()
        }

        // With isAll true, load-more is disabled. A later result with isAll false enables it
        // again.
        if(isAll){
            refresh.setEnableLoadMore(false)
        }else{
            refresh.setEnableLoadMore(true)
        }

    }
}
