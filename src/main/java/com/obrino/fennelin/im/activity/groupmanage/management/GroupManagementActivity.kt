/*
 * Screen for managing one group chat: it reads the team from the launch intent, shows owner-only
 * controls based on the current user's role, and fills the join-approval, admin-only and
 * school-email switches first from the locally cached group detail, then from the server response
 * that the presenter delivers through the view callbacks. Button and switch taps go through
 * RxBinding streams tied to the activity lifecycle and are forwarded to the presenter, whose
 * callbacks update the cached detail or undo a switch. The pending-request badge is refreshed on
 * every resume and on each EventBus group-request-change event, and while it shows, join approval
 * cannot be switched off. Results set for the caller tell it to refresh, or to finish after an
 * ownership transfer or a dismissal.
 */
package com.obrino.fennelin.im.activity.groupmanage.management

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.jakewharton.rxbinding3.view.clicks
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.widget.dialog.BottomSelectDialog
import com.fennelin.sdk.widget.dialog.BottomSelectDialogModel
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.loop.ChatEventModel
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nim.uikit.loop.EventMessage
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.model.Team
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.DBHelper
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.im.activity.groupmanage.admin.GroupManage1AdminActivity
import com.obrino.fennelin.im.activity.groupmanage.blacklist.GroupBlackListActivity
import com.obrino.fennelin.im.activity.groupmanage.permission.GroupManage2PermissionActivity
import com.obrino.fennelin.im.activity.groupmanage.request.GroupRequestActivity
import com.obrino.fennelin.im.activity.groupmanage.update.GroupManageUpdateActivity
import com.obrino.fennelin.im.activity.invitgroup.helper.GroupManageHelper
import com.obrino.fennelin.netmodule.model.im.GroupDetailModel

import java.util.concurrent.TimeUnit

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.activity_group_management.*

import fennelin.api.chat.v1.GetGroupChatDetailResponse

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupManagementActivity : BaseActivity(), IGroupManagementView {
    /**
     * The presenter gets this activity as its view, so its results come back through the
     * overridden IGroupManagementView methods below.
     */
    private val mPresenter = GroupManagementPresenter(this)
    /**
     * Assigned in initView; getUserApplyCount in onResume reads mTeam.id, so it relies on initView
     * having run first.
     */
    private lateinit var mTeam: Team
    /**
     * Stays null until showSwitchStatus runs, and until then taps on the member-permission button
     * do nothing.
     */
    private var switchData: GetGroupChatDetailResponse? = null

    /**
     * The cached group detail; callbacks change its fields and save it again, so the cache follows
     * what the switches show.
     */
    private lateinit var groupInfo: GroupDetailModel

    /** 是否需要显示“有X个申请未处理” */
    private var needShowRedPoint = false

    companion object {
        /**
         * launch uses this request code, so the caller can match the result; CALLBACK_TAG is the
         * extra key that carries one of the two callback values.
         */
        const val GROUP_MANAGER_PAGE_REQUEST_CODE = 1011
        const val CALLBACK_TRANSFER_OWNER = 4096
        const val CALLBACK_UPDATE_MANAGER = 4352
        const val CALLBACK_TAG = "callback_tag"

        /**
         * 进入群管理
         */
        fun launch(activity: FragmentActivity, team: Team, schoolName: String? = null) {
            // The team goes in as a serializable "app_data" extra that initView casts back to
            // Team; schoolName is optional and is read only in showValidationUI.
            val intent = Intent(activity, GroupManagementActivity::class.java)
            intent.putExtra("app_data", team)
            intent.putExtra("schoolName", schoolName)
            activity.startActivityForResult(intent, GROUP_MANAGER_PAGE_REQUEST_CODE)
        }
    }

    override fun onResume() {
        super.onResume()
        getUserApplyCount()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.white)
        mTeam = intent.getSerializableExtra("app_data") as Team
        dealData()
        binds()
    }

    private fun getUserApplyCount() {

        // Role of the logged-in user in this team; only managers and owners get the count request.
        val isManager = NimUIKit.getTeamProvider().getTeamMember(mTeam.id, KVCacheManager.loginResult.id).type
        if (isManager == TeamMemberType.Manager || isManager == TeamMemberType.Owner) { // 判断是否为管理员
            // The presenter hands back the count as text, where an empty string means nothing is
            // pending; for example "3" shows the round badge, and text of ten or more characters
            // gets the wider background.
            mPresenter.getUserApplyCount(this, mTeam.id) {
                tvRequestCount.text = it
                if (it.isNotEmpty()) {
                    needShowRedPoint = true
                    tvRequestCount.visibility = View.VISIBLE
                    if (it.length >= 10) {
                        tvRequestCount.setBackgroundResource(R.drawable.chat_unread_many_message_bg)
                    } else {
                        tvRequestCount.setBackgroundResource(R.drawable.unread_apply_circle_bg)
                    }
                } else {
                    needShowRedPoint = false
                    tvRequestCount.visibility = View.GONE
                    tvRequestCount.setBackgroundResource(R.color.transparent)
                }
            }
        } else {
            // Non-admins never see the badge, and needShowRedPoint stays false, so turning off
            // join approval is never blocked for them.
            needShowRedPoint = false
            tvRequestCount.visibility = View.GONE
            tvRequestCount.setBackgroundResource(R.color.transparent)
        }
    }

    private fun dealData() {
        // Paired with unregister in onDestroy, so onEvent receives events only while this activity
        // exists.
        EventBus.getDefault().register(this)
        // Only the owner sees transfer, dismiss and admin entries along with their divider.
        val isGroupOwner = GroupManageHelper.isGroupOwner(mTeam.id, NimUIKit.userId)
        mBtnChangeOwner.visibility = if (isGroupOwner) View.VISIBLE else View.GONE
        mBtnDismissGroup.visibility = if (isGroupOwner) View.VISIBLE else View.GONE
        mBtnAdmin.visibility = if (isGroupOwner) View.VISIBLE else View.GONE
        divider_01.visibility = if (isGroupOwner) View.VISIBLE else View.GONE

        // Precondition: a detail for this team id must already be cached, because the next line
        // dereferences it with !!.
        val groupInfo = KVCacheManager.getGroupDetail(mTeam.id)
        this.groupInfo = groupInfo!!
        // These cached values show right away; showSwitchStatus overwrites them once the server
        // detail arrives.
        switchMemberApproval.isChecked = groupInfo.joinMode
        switchApproval.isChecked = groupInfo.emailValidation == true
        // mute mode values: 0 = not muted, 1 and 3 = muted
        when (mTeam.muteMode?.value) {
            0 -> switchAdminOnlyMode.isChecked = false
            1, 3 -> switchAdminOnlyMode.isChecked = true
        }

        // The extension is expected to hold two parts split by ",,"; the last "/" segment of the
        // second part is taken as the school id, e.g. "a,,x/y/42" gives "42".
        val info = mTeam.extension.split(",,")
        if (info.size == 2) {
            val element = info[1].split("/")
            if (element.isNotEmpty()) {
                val schoolId = element.last()
                mPresenter.getGroupInfo(schoolId)
            }
        }
        // The detail request uses the cached detail's id rather than mTeam.id.
        mPresenter.getGroupDetail(this.groupInfo.id)
    }

    private fun binds() {
        // throttleFirst keeps the first tap and drops any further ones in the next 500 ms;
        // bindToLifecycle ends each subscription with the activity.
        mBtnBack.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle(this))
                .subscribe {
                    finish()
                }
        mBtnAdmin.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle(this))
                .subscribe {
                    GroupManage1AdminActivity.launch(this, mTeam)
                }
        mBtnMemberPermission.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle(this))
                .subscribe {
                    if (switchData != null) {
                        // The server response is passed on as its serialized bytes.
                        GroupManage2PermissionActivity.launch(this, mTeam.id, switchData!!.toByteString())
                    }
                }
        mBtnChangeOwner.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle(this))
                .subscribe {
                    // The current user's id comes from the cached user info, not from NimUIKit.
                    GroupManageUpdateActivity.launchWithTransferOwner(this, mTeam.id, KVCacheManager.getUserInfo().id)
                }
        mBtnDismissGroup.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle(this))
                .subscribe {
                    onDismissGroupButtonClicked()
                }
        mBtnBlackList.clicks().throttleFirst(800, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle(this))
                .subscribe {
                    GroupBlackListActivity.start(this, mTeam.id)
                }

        tvRequestApproval.clicks().throttleFirst(2000, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle(this))
                .subscribe {
                    GroupRequestActivity.launch(this, mTeam)
                }

        // No throttle here; by the time map runs, the switch has already flipped, so the value is
        // the requested new state.
        switchMemberApproval.clicks()
                .map {
                    switchMemberApproval.isChecked
                }
                .`as`(bindToLifecycle(this))
                .subscribe {
                    if (!it) {
                        /** 如果有未处理的申请，则不让把状态改为关闭 */
                        if (needShowRedPoint) {
                            // Sets the switch back to on and sends no update while requests are
                            // unhandled; the dialog offers a path to the request list.
                            switchMemberApproval.isChecked = !it
                            showUnhandledApplyDialog()
                            return@subscribe
                        }
                    }
                    mPresenter.updateSwitchStatus(mTeam.id, join_approval = it)
                }
        switch_cover.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle(this))
                .subscribe{
                    // Sends the opposite of the admin-only switch's current state without changing
                    // the switch; updateAdminOnlyMode sets it once the presenter reports back.
                    mPresenter.updateSwitchStatus(mTeam.id, admin_message_only = !switchAdminOnlyMode.isChecked)
                }
        switchApproval.clicks()
                .throttleLatest(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map {
                    switchApproval.isChecked
                }
                .`as`(bindToLifecycle(this))
                .subscribe {
                    mPresenter.updateSwitchStatus(mTeam.id, school_email_validation = it)
                }
    }


    /**
     * Keeps the cached joinMode in line with the server after a join-approval change.
     */
    override fun changeJoinModeResult(status: Boolean) {
        groupInfo.joinMode = status
        KVCacheManager.saveGroupDetail(groupInfo.id, groupInfo)
    }


    private fun showUnhandledApplyDialog() {
        MaterialDialog(this).show {
            message(R.string.str_unhandled_requests)
            positiveButton(R.string.str_go) {
                GroupRequestActivity.launch(this@GroupManagementActivity, mTeam)
            }
            negativeButton(R.string.app_cancel)
        }
    }

    private fun onDismissGroupButtonClicked() {
        val mList = arrayListOf<BottomSelectDialogModel>()
        // The grey hint row has id 1 and does nothing when picked; only the confirm row with id 0
        // dismisses the group.
        val hintItem = BottomSelectDialogModel(id = 1, title = getString(R.string.str_dissolve_group_hint), color = R.color.color_999999, size = 13)
        mList.add(hintItem)
        val confirmItem = BottomSelectDialogModel(id = 0, title = getString(R.string.str_ok), color = R.color.register_black)
        mList.add(confirmItem)
        val dialog = BottomSelectDialog.newInstance(mList)
        dialog.setOnBottomSelectListener(object : BottomSelectDialog.OnBottomSelectListener {
            override fun onBottomSelect(selectModel: BottomSelectDialogModel) {
                if (selectModel.id == 0) {
                    mPresenter.dismissGroup(mTeam.id)
                }
            }
        })
        dialog.show(supportFragmentManager, this::class.java.simpleName)
    }

    override fun onDismissGroupSuccess() {
        // Local cleanup runs only after the server reports success: stored messages, the team and
        // its members, then the recent-contact entry, before the quit event is posted.
        DBHelper.delChatMsgByContact(mTeam.id)
        DBHelper.removeTeam(mTeam.id)
        DBHelper.clearTeamMember(mTeam.id)
        NIMClient.getService(MsgService::class.java).deleteRecentContact2(mTeam.id, SessionTypeEnum.Team)
        EventBus.getDefault().post(ChatEventModel(ChatEventModel.CHAT_QUIT_GROUP, mTeam.id))
        // Dismissal sends the caller the same transfer-owner callback as an ownership transfer, so
        // the previous page finishes too.
        callFinishPrePageWhenReturn()
        finish()
    }

    override fun onDismissGroupFailure() {
        LogUtils.e("onDismissGroupFailure.")
    }

    override fun updateAdminOnlyMode(notice: Boolean?) {
        // With a null notice the switch and cache stay as they are, but the event is still posted,
        // with false.
        notice?.let {
            switchAdminOnlyMode.isChecked = notice
            groupInfo.broadcastNotice = notice
            KVCacheManager.saveGroupDetail(groupInfo.id, groupInfo)
        }
        EventBus.getDefault().post(EventHelper.create(EventHelper.EVENT_ADMIN_ONLY_MODE, notice
                ?: false))
    }

    override fun updateGroupSettingFailure(message: String) {
        LogUtils.e(message)
    }

    override fun updateSwitchFailure(join_approval: Boolean?, school_email_validation: Boolean?) {
        // The tap flipped the switch to the requested value, so it goes back to the other one;
        // setting isChecked from code sends no update.
        join_approval?.let { switchMemberApproval.isChecked = !it }
        school_email_validation?.let { switchApproval.isChecked = !it }
    }

    override fun showValidationUI() {
        divider_10.visible()
        approval.visible()
        tvApprovalDes.visible()
        // With no school name the description keeps its text from the layout.
        val name = intent.getStringExtra("schoolName")
        if (!TextUtils.isEmpty(name)) {
            tvApprovalDes.text = "Only verified users from $name can join this group"
        }
        switchApproval.visible()
    }

    override fun showSwitchStatus(data: GetGroupChatDetailResponse) {
        switchData = data
        switchMemberApproval.isChecked = switchData!!.joinApproval
        switchAdminOnlyMode.isChecked = switchData!!.adminMessageOnly
        switchApproval.isChecked = switchData!!.schoolEmailValidation

        // Of the three server flags, only school email validation is copied into the cached detail
        // here.
        groupInfo.emailValidation = switchData!!.schoolEmailValidation
        KVCacheManager.saveGroupDetail(groupInfo.id, groupInfo)
    }

    override fun provideLifecycleOwner() = this

    override fun provideContext() = this

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The two request codes are checked separately; an OK result on 16 passes the finish
        // callback up and closes this screen, while 999 only sets the refresh callback.
        if (resultCode == Activity.RESULT_OK && requestCode == 16) {
            callFinishPrePageWhenReturn()
            finish()
        }

        if (resultCode == Activity.RESULT_OK && requestCode == 999) {
            callRefreshPrePageWhenReturn()
        }
    }

    /**
     * setResult only stores the result; the caller gets it when this activity finishes, and a
     * later setResult call replaces it.
     */
    private fun callRefreshPrePageWhenReturn() {
        val intent = Intent().putExtra(CALLBACK_TAG, CALLBACK_UPDATE_MANAGER)
        setResult(Activity.RESULT_OK, intent)
    }

    private fun callFinishPrePageWhenReturn() {
        val intent = Intent().putExtra(CALLBACK_TAG, CALLBACK_TRANSFER_OWNER)
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * MAIN thread mode lets the handler update the badge views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        when (event.key) {
            EventHelper.RECEIVE_GROUP_REQUEST_CHANGE
            -> {
                getUserApplyCount()
            }
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, so no event reaches an activity that is being torn
        // down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun getLayoutId(): Int = R.layout.activity_group_management

}
