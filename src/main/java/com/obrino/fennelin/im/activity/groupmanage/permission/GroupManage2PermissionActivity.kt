/*
 * Shows three switches for what ordinary members may do in a group, starts them from the group
 * detail passed in the intent, and sends each user toggle to the presenter as a single-setting
 * update. launch packs the group id and the serialized detail; initData parses the detail and
 * initView reads it, so initData must run before initView. Each switch stream is throttled and
 * bound to the lifecycle. A failed update comes back through updateSwitchFailure, which flips the
 * matching switch back.
 */
package com.obrino.fennelin.im.activity.groupmanage.permission

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.google.protobuf.ByteString
import com.jakewharton.rxbinding3.view.clicks
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_group_manage_permission.*

import fennelin.api.chat.v1.GetGroupChatDetailResponse

class GroupManage2PermissionActivity : BaseActivity(), IGroupManage2PermissionView {

    private val mPresenter = GroupManage2PermissionPresenter(this)
    /**
     * Group id from the intent; it becomes an empty string when the extra is missing, and is
     * passed as-is to the presenter.
     */
    private lateinit var mTeamId: String
    private lateinit var switchData: GetGroupChatDetailResponse

    override fun getLayoutId(): Int {
        return R.layout.activity_group_manage_permission
    }

    override fun initData() {
        // The bytes come from launch under the "data" key, which is a different key from the one
        // holding the group id.
        val data = intent.getSerializableExtra("data") as ByteString
        switchData = GetGroupChatDetailResponse.parseFrom(data)
    }

    override fun initView(savedInstanceState: Bundle?) {

        setStatusBarColor(R.color.item_fe)
        mTeamId = intent.getStringExtra(KEY_DATA) ?: ""

        binds()

        mSmGroupNamePermission.isChecked = switchData.memberCanUpdateGroupName
        mSmAtAllPermission.isChecked = switchData.memberCanAtAll
        mSmNoticePermission.isChecked = switchData.memberCanUpdateGroupNotice
    }

    private fun binds() {

        // throttleFirst keeps only the first tap in each 2000 ms window, so a double tap calls
        // finish once.
        mBtnBack.clicks().throttleFirst(2000, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle())
            .subscribe {
                finish()
            }

        // throttleLatest on the main thread delivers the first click at once and then the last
        // click of the following 500 ms. map reads isChecked when the click is delivered, so the
        // request carries the state the switch shows at that moment.
        mSmGroupNamePermission.clicks().throttleLatest(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .map { mSmGroupNamePermission.isChecked }
            .`as`(bindToLifecycle())
            .subscribe {
                mPresenter.updateSwitchStatus(mTeamId, member_can_update_group_name = it)

            }

        mSmAtAllPermission.clicks().throttleLatest(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .map { mSmAtAllPermission.isChecked }
            .`as`(bindToLifecycle())
            .subscribe {
                mPresenter.updateSwitchStatus(mTeamId, member_can_at_all = it)

            }

        mSmNoticePermission.clicks().throttleLatest(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .map { mSmNoticePermission.isChecked }
            .`as`(bindToLifecycle())
            .subscribe {
                mPresenter.updateSwitchStatus(
                    mTeamId,
                    member_can_update_group_notice = it
                )

            }

    }

    override fun updateSwitchFailure(
        member_can_at_all: Boolean?,
        member_can_update_group_name: Boolean?,
        member_can_update_group_notice: Boolean?,
    ) {
        // The switch goes back to the setting the group still has; setting isChecked from code
        // sends no update.
        member_can_update_group_name?.let { mSmGroupNamePermission.isChecked = !it }
        member_can_at_all?.let { mSmAtAllPermission.isChecked = !it }
        member_can_update_group_notice?.let { mSmNoticePermission.isChecked = !it }
    }

    companion object {
        private const val KEY_DATA = "key_data"

        fun launch(context: Context, teamId: String, data: ByteString) {

            val launchIntent =
                Intent(context, GroupManage2PermissionActivity::class.java).apply {
                    putExtra(KEY_DATA, teamId)
                    putExtra("data", data)
                }
            context.startActivity(launchIntent)

        }
    }
}
