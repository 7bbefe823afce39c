/*
 * Shows a group's blacklist and lets a long press remove an entry after a confirmation dialog. The
 * group id arrives in the "app_data" extra set by start. On every resume the presenter fetches the
 * list, and refreshUI passes it to the adapter and shows the empty label when needed. A successful
 * removal drops the row locally, or reloads the list when no rows remain. A user-info observer
 * redraws rows as profiles arrive; it is registered in initView and released in onDestroy.
 */
package com.obrino.fennelin.im.activity.groupmanage.blacklist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding3.view.clicks
import com.fennelin.sdk.widget.dialog.BottomContentDialog
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.user.UserInfoObserver
import com.netease.nim.uikit.loop.view.XPopup
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.activity.profile.NewFriendDetailActivity
import com.obrino.fennelin.netmodule.model.im.blacklist.GroupBlackUserModel
import com.obrino.fennelin.netmodule.utils.ToastUtils

import kotlinx.android.synthetic.main.activity_group_black_list.*

import java.util.concurrent.TimeUnit

class GroupBlackListActivity : BaseActivity(), IBlackListView {

    private val presenter: BlackListPresenter by lazy{
        BlackListPresenter(this)
    }

    private val mAdapter = GroupBlackAdapter(this)

    /** Rows of accounts whose profiles arrive later (no friends) are drawn again with their names. */
    private val userInfoObserver = UserInfoObserver { mAdapter.notifyDataSetChanged() }

    companion object {
        fun start(context: Context, teamId: String) {
            val intent = Intent(context, GroupBlackListActivity::class.java)
            intent.putExtra("app_data", teamId)
            context.startActivity(intent)
        }
    }

    /**
     * Set in initView, and is an empty string when the extra is missing; onResume reads it, so
     * initView must run first.
     */
    private lateinit var mTeamId: String

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.item_fe)
        mTeamId = intent.getStringExtra("app_data").orEmpty()
        val layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mRvContent.layoutManager = layoutManager
        mRvContent.overScrollMode = View.OVER_SCROLL_NEVER
        mRvContent.adapter = mAdapter

        mAdapter.setOnItemLongClick{item,model,pos ->
            onItemLongClick(item,model,pos)
        }

        mAdapter.setOnItemHeaderClick {
            onItemHeaderClick(it)
        }
        binds()
        // Paired with the call passing false in onDestroy.
        NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, true)
    }

    override fun onDestroy() {
        NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, false)
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from a profile screen shows current data.
        presenter.getBlackList(mTeamId){list,result,err->
            refreshUI(list,result,err)
        }
    }

    /**
     * When result is false nothing changes: the old rows and label stay, and error is not shown.
     */
    private fun refreshUI(data: List<GroupBlackUserModel>, result: Boolean, error:String) {
        if (result) {
            if (data.isEmpty()) {
                mTvNoResult.visibility = View.VISIBLE
            } else {
                mTvNoResult.visibility = View.GONE
            }
            mAdapter.setNewData(data)

        }
    }

    private fun onItemLongClick(item: View, model: GroupBlackUserModel, pos: Int) {
        // The two coordinates from getTouchPoint place the popup over the pressed row.
        val point = mRvContent.getTouchPoint()
        val list = arrayOf("Delete")
        XPopup.Builder(this)
            .watchView(item, point[0], point[1])
            .hasShadowBg(false)
            .asAttachList(list, IntArray(0)
            ) { _, _ -> createDialog(model) }.show()

    }

    private lateinit var bottomSelectDialog: BottomContentDialog

    private fun createDialog(info:GroupBlackUserModel){
        // The dialog is built once and reused; the listener is replaced on each call so that
        // confirming always acts on the latest long-pressed model.
        if (!::bottomSelectDialog.isInitialized){
            bottomSelectDialog =
                BottomContentDialog.newInstance(getString(R.string.str_remove_member_confirm))
        }
        bottomSelectDialog.setOnBottomSelectListener(object :BottomContentDialog.OnBottomSelectListener {

            override fun onClickConfirm(data: Boolean) {
                Log.d(GroupBlackListActivity::class.java.simpleName, "-createDialog-------:$data")
                // The confirm flag is only logged, and the removal runs whatever its value.
                presenter.removeBlackList(info.user_id,info.group_id){result,err ->
                    removeResult( result,err, info)
                }
            }

            override fun onClickCancel(data: Boolean) {
            }
        })
        bottomSelectDialog.show(supportFragmentManager, "tag")
    }

    /**
     * Removing the last local row triggers a full reload rather than just showing the label. For
     * example, with one row left, removal makes itemCount 0, getBlackList runs, and an empty list
     * makes refreshUI show mTvNoResult.
     */
    fun removeResult(result: Boolean, err: String?, info: GroupBlackUserModel) {
        Log.d(GroupBlackListActivity::class.java.simpleName, "-----------------------$info")
        if (result) {
            mAdapter.removeItem(info)
            mAdapter.notifyDataSetChanged()
            if (mAdapter.itemCount > 0) {
                mTvNoResult.visibility = View.GONE
            } else {
                 presenter.getBlackList(mTeamId){list,result,err->
                    refreshUI(list,result,err)
                }
            }
            ToastUtils.showShortNormal(R.drawable.icon_success, "Success", "success")
        } else {
            // err may be null and is passed on unchanged.
            ToastUtils.showShortNormal(R.drawable.icon_warning, err, "hint")
        }
    }

    private fun onItemHeaderClick(model: GroupBlackUserModel) {
        NewFriendDetailActivity.start(this, model.user_id, mTeamId, false, "6")
    }

    private fun binds() {
        val option = iv_back.clicks()
            .throttleFirst(800, TimeUnit.MILLISECONDS)
        option.`as`(bindToLifecycle(this)).subscribe {
            finish()
        }
    }

    private fun changeApplyUserStatus(){

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_group_black_list
    }

    /**
     * Returns the activity itself as the Context the view contract asks for.
     */
    override fun provideContext(): GroupBlackListActivity {
        return this
    }

}
