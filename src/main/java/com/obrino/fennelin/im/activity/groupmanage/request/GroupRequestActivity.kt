/*
 * Shows a team's pending join requests in a list and lets the user accept them, delete them or
 * open an applicant's profile. The team id arrives as an intent extra and is handed to the
 * presenter. The first load, pull-to-refresh and the reload after the list empties all pass their
 * results to refreshUIData, which swaps the adapter's data. The adapter's long-press, avatar and
 * accept callbacks lead to changeUserStatus, which sets "agreed" or "deleted" through the
 * presenter and drops the row once the presenter calls back.
 */
package com.obrino.fennelin.im.activity.groupmanage.request

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.interfaces.OnSelectListener
import com.netease.nim.uikit.loop.view.XPopup
import com.netease.nimlib.sdk.team.model.Team
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.discover.activity.profile.NewFriendDetailActivity
import com.obrino.fennelin.im.activity.groupmanage.blacklist.BlackRecyclerView
import com.obrino.fennelin.netmodule.model.im.group.GroupApplyUserInfoModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.android.synthetic.main.activity_group_request.*

class GroupRequestActivity : BaseActivity()  {

    companion object {
        /**
         * Stores team.id under "app_data", the same key initView reads back into groupId.
         */
        fun launch(activity: FragmentActivity, team: Team) {
            val intent = Intent(activity, GroupRequestActivity::class.java)
            intent.putExtra("app_data", team.id)
            activity.startActivity(intent)
        }
    }

    // Stays empty if the extra is missing, and that empty id is still passed to the presenter.
    private var groupId: String = ""
    // Lazy, so the presenter is built on first use inside initView, once the activity exists.
    private val mPresenter by lazy {
        GroupRequestPresenter(this, this)
    }

    private val mAdapter = GroupRequestsAdapter(this)


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        groupId = intent.getStringExtra("app_data") ?: ""

        setStatusBarColor(R.color.item_fe)
        mRefreshLayout.setOnRefreshListener { loadRefresh() }
        iv_back.setOnClickListener { finish() }
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mRvContent.layoutManager = linearLayoutManager
        mRvContent.overScrollMode = View.OVER_SCROLL_NEVER

        mAdapter.setOnItemLongClick {
                view: View, info: GroupApplyUserInfoModel, index: Int ->  onItemLongClick(view, info, index)
        }
        mAdapter.setOnItemHeaderClick {
            item: GroupApplyUserInfoModel ->  onItemHeaderClick(item)
        }
        mAdapter.setOnAcceptClick {
            item: GroupApplyUserInfoModel, index: Int ->  onClickAccept(item, index)
        }
        mRvContent.adapter = mAdapter
        // The id is handed over before the first load is requested.
        mPresenter.setGroupId(groupId)
        mPresenter.initData { success: Boolean, error: String?, data: List<GroupApplyUserInfoModel>, complete: Boolean -> refreshUIData(success, error, data, complete) }
    }


    /**
     * 同意申请
     */
    private fun onClickAccept(info: GroupApplyUserInfoModel, index: Int) {
        // Requests flagged exist_risk need confirmation in a dialog first; all others are approved
        // at once.
        if(info.exist_risk)
            createDialog(info, index)
        else
            changeUserStatus(info, "agreed")
    }


    /**
     * 长按删除
     */
    private fun onItemLongClick(view: View, info: GroupApplyUserInfoModel, index: Int) {
        // Anchors the popup at the list's last touch point, read as x from index 0 and y from
        // index 1.
        val point = mRvContent.getTouchPoint()
        XPopup.Builder(this)
            .watchView(view, point[0], point[1])
            .hasShadowBg(false)
            .asAttachList(arrayOf<String>("Delete"), intArrayOf(), OnSelectListener { _, _ -> changeUserStatus(info, "deleted")
            })
            .show()
    }

    /**
     * 查看用户
     */
    private fun onItemHeaderClick(info: GroupApplyUserInfoModel) {
        // Opens the applicant's profile with their user id and this group's id; the other
        // arguments are passed as they stand.
        NewFriendDetailActivity.start(this, info.user_id, groupId, false, "6")
    }

    private fun createDialog(info: GroupApplyUserInfoModel, position: Int) {
        val dialog = MaterialDialog(this)
        dialog.message(
            text = "The user account is detected to be at risk! Are you sure you want to allow the user to enter group chat"
        )
        // Only this button approves. Cancel, dismissal and back-cancel do nothing, because the
        // onDismiss and onCancel handlers are empty.
        dialog.positiveButton(text = "OK") {
            changeUserStatus(info, "agreed")
        }
        dialog.negativeButton(text = "Cancel")
        dialog.onDismiss {  }
        dialog.onCancel {  }
        dialog.show()
    }


    private fun changeUserStatus(info: GroupApplyUserInfoModel, status: String) {
        mPresenter.changeUserStatus(info.user_id, status) {
            // The row is removed only inside the presenter's callback, after the status change
            // reports back, and as the request itself: other rows may have gone or the list been
            // reloaded in the meantime, so the index it had when it was clicked may be stale.
            mAdapter.removeItem(info)
            // Refreshes the whole list instead of one position, so every remaining row is redrawn.
            mAdapter.notifyDataSetChanged()
            // Once the last request is handled, initData reloads the list. It then either shows
            // new requests or the empty label.
            if(mAdapter.itemCount == 0) {
                mPresenter.initData { success: Boolean, error: String?, data: List<GroupApplyUserInfoModel>, complete: Boolean -> refreshUIData(success, error, data, complete) }
            }
        }
    }


    private fun loadRefresh() {
        mPresenter.refreshData { success: Boolean, error: String?, data: List<GroupApplyUserInfoModel>, complete: Boolean -> refreshUIData(success, error, data, complete) }
    }

    // Shared by all three loads. finishRefresh(200) ends the refresh spinner after 200 ms, even
    // when the load failed. On success the data replaces the adapter contents, and the no-result
    // label is shown only for an empty list. On failure the old rows stay and only a log line
    // records complete and error.
    fun refreshUIData(success: Boolean, error: String?, data: List<GroupApplyUserInfoModel>, complete: Boolean) {
        mRefreshLayout.finishRefresh(200)
        if (success) {
            if (data.isEmpty()) {
                mTvNoResult.visibility = View.VISIBLE
                mAdapter.setNewData(data)
            } else {
                mTvNoResult.visibility = View.GONE
                mAdapter.setNewData(data)
            }
        } else {
            LogUtils.e("GroupApplyList get data $complete,  $error")
        }
    }

    // This layout provides mRefreshLayout, mRvContent, mTvNoResult and iv_back, which are reached
    // through the synthetic view import.
    override fun getLayoutId(): Int = R.layout.activity_group_request
}
