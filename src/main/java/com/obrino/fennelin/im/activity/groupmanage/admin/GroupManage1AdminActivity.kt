/*
 * Shows a team's administrators, lets the user add administrators through another screen and
 * remove them after a confirmation dialog. It is opened for a result with a Team in the intent;
 * initView reads that Team, builds the list and the click streams, then asks the presenter to
 * fetch the administrators. The presenter answers through the view callbacks, which update a local
 * count, the "(n/10)" title, the add button and the adapter. A removal, or a successful return
 * from the update screen, sets RESULT_OK so the launching screen can refresh its administrator
 * count.
 */
package com.obrino.fennelin.im.activity.groupmanage.admin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.SimpleItemAnimator

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding3.view.clicks
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nimlib.sdk.team.model.Team
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.im.activity.groupmanage.update.GroupManageUpdateActivity

import kotlinx.android.synthetic.main.activity_group_manage_admin.*

import java.util.concurrent.TimeUnit

class GroupManage1AdminActivity : BaseActivity(), IGroupManage1AdminView {

    companion object {
        /**
         * The launching screen matches this code in its own onActivityResult to learn that
         * administrators changed.
         */
        const val GROUP_MANAGE_ADMIN_REQUEST_CODE = 999

        private const val KEY_TEAM_ID = "key_admin_team_id"

        fun launch(activity: FragmentActivity, team: Team) {
            // The Team travels as a Serializable extra and is read back with getSerializableExtra
            // in initView.
            activity.startActivityForResult(Intent(activity, GroupManage1AdminActivity::class.java).apply {
                putExtra(KEY_TEAM_ID, team)
            }, GROUP_MANAGE_ADMIN_REQUEST_CODE)
        }

    }

    private val mPresenter: IGroupManage1AdminPresenter = GroupManage1AdminPresenter(this)
    /**
     * Set to true on a successful fetch and never reset here.
     */
    private var isAdminListFetchSuccess: Boolean = false
    /**
     * Number of administrators last known; it drives the title and the limit of 10 that hides the
     * add button.
     */
    private var mAdminListCount: Int = 0

    private lateinit var mAdapter: GroupManage1AdminAdapter
    private lateinit var mTeam: Team

    override fun getLayoutId(): Int = R.layout.activity_group_manage_admin

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.item_fe)

        // A missing extra, or one that is not a Team, throws, so the page only works when opened
        // through launch().
        mTeam = (intent.getSerializableExtra(KEY_TEAM_ID) as? Team)
                ?: throw IllegalArgumentException("you should launch this page by GroupManage1AdminActivity.launch().")

        LogUtils.d("GroupManage1AdminActivity.teamId = $mTeam")

        // Must run before binds(), because binds() subscribes to mAdapter, which is lateinit and
        // only assigned here.
        initRecyclerView()

        binds()

        mPresenter.fetchGroupManagers(mTeam.id, this)
    }

    private fun initRecyclerView() {
        mAdapter = GroupManage1AdminAdapter()
        (mRecyclerView.itemAnimator as? SimpleItemAnimator)?.apply {
            removeDuration = 1
        }
        (mRecyclerView.itemAnimator as? SimpleItemAnimator)?.apply {
            supportsChangeAnimations = false
        }
        mRecyclerView.adapter = mAdapter
    }

    private fun binds() {
        // throttleFirst keeps only the first click in each 2000 ms window; bindToLifecycle ties
        // the subscription to this screen's lifecycle.
        mBtnBack.clicks()
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle<Unit>())
                .subscribe {
                    finish()
                }

        mBtnAddAdmin.clicks()
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle<Unit>())
                .subscribe {
                    onAddAdminClicked()
                }

        mAdapter.observeRemoveEvent()
                .`as`(bindToLifecycle<GroupManagerItemModel>())
                .subscribe {
                    onRemoveAdminClicked(it)
                }
    }

    private fun onAddAdminClicked() {
        LogUtils.d("onAddAdminClicked")
        // The accounts currently shown and the current user's id go to the update screen, whose
        // RESULT_OK comes back to onActivityResult.
        val list = mAdapter.currentList.map { it.account }
        val meId = KVCacheManager.getUserInfo().id
        GroupManageUpdateActivity.launchWithAddAdministrator(this, mTeam.id, list, meId)
    }

    private fun onRemoveAdminClicked(item: GroupManagerItemModel) {
        LogUtils.d("onRemoveAdminClicked, item: $item")

        MaterialDialog(this).apply {
            message(text = "Do you want to remove this administrator?")
            positiveButton(text = "Remove") {
                it.dismiss()
                // The presenter is called only after the user presses Remove; it answers through
                // onRemoveGroupManagerSuccess or onRemoveGroupManagerFailure.
                mPresenter.removeGroupManager(mTeam.id, item.account, this@GroupManage1AdminActivity)
            }
            negativeButton(text = "Cancel")
            show()
        }
    }

    /** implement IGroupManage1AdminView */
    override fun onFetchGroupManagersSuccess(teamMembers: List<GroupManagerItemModel>) {
        LogUtils.d("onFetchGroupManagersSuccess, List: $teamMembers")
        isAdminListFetchSuccess = true
        mAdminListCount = teamMembers.size

        mTvTitle.text = getString(R.string.group_administrator) + "($mAdminListCount/10)"
        // Example: 10 administrators give the title "(10/10)" and hide the add button; with 9 it
        // is shown.
        mBtnAddAdmin.visibility = if (mAdminListCount >= 10) View.GONE else View.VISIBLE

        mAdapter.submitList(teamMembers)
    }

    override fun onFetchGroupManagersFailure(error: GroupManageAdminErrors.MessageError) {
        LogUtils.e("onFetchGroupManagersFailure: $error")
        ToastUtils.showShort(error.msg)

        // With the count unknown after a failed fetch, adding is not offered.
        mBtnAddAdmin.visibility = View.GONE
    }

    override fun onRemoveGroupManagerSuccess(userId: String) {
        // The count is lowered locally instead of fetching again; for example, 10 becomes 9 and
        // the add button reappears.
        mAdminListCount--
        mTvTitle.text = getString(R.string.group_administrator) + "($mAdminListCount/10)"
        mBtnAddAdmin.visibility = if (mAdminListCount >= 10) View.GONE else View.VISIBLE
        mAdapter.onRemoveItemByAccount(userId)

        // 要通知上一页，更新群管理员数目。
        notifyPrePageDataChanged()
    }

    override fun onRemoveGroupManagerFailure(error: GroupManageAdminErrors.MessageError) {
        LogUtils.e("onRemoveGroupManagerFailure: $error")
        ToastUtils.showShort(error.msg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any RESULT_OK is handled, whatever the request code, by fetching the list again and
        // passing the change on to the previous screen.
        if (resultCode == Activity.RESULT_OK) {
            // reload the admin list
            // 页面操作完了以后，再通知上页刷新管理员列表。
            mPresenter.fetchGroupManagers(mTeam.id, this)

            notifyPrePageDataChanged()
        }
    }

    private fun notifyPrePageDataChanged() {
        // Only a result code is set, with no data Intent; the previous screen receives it when
        // this screen finishes.
        setResult(Activity.RESULT_OK)
    }

}
