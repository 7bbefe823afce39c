/*
 * Screen for removing one member from a group, with an option to also blacklist them. The user id
 * and group id come from the launching intent, and the back and two remove buttons are click
 * streams bound to the activity's lifecycle. Either remove button opens a bottom dialog whose
 * confirm entry passes a KickMemberModel to GroupKickPresenter. On success the screen posts a
 * GROUP_MEMBER_REMOVE event, returns RESULT_OK and closes; on failure it shows a warning toast.
 */
package com.obrino.fennelin.im.activity.invitgroup

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.jakewharton.rxbinding3.view.clicks
import com.fennelin.sdk.widget.dialog.BottomSelectDialog
import com.fennelin.sdk.widget.dialog.BottomSelectDialogModel
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.im.activity.groupmanage.blacklist.GroupKickPresenter
import com.obrino.fennelin.im.activity.groupmanage.blacklist.IGroupKickView
import com.obrino.fennelin.netmodule.model.im.blacklist.KickMemberModel
import com.obrino.fennelin.netmodule.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class ManageGroupMemberActivity : BaseActivity(), IGroupKickView {
    private var groupId: String? = null
    private var userId: String? = null
    private val presenter = GroupKickPresenter(this)
    override fun getLayoutId() = R.layout.activity_manage_group_member

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.item_fe)
        intent?.let {
            // The member is read from the "data" extra and the group from "app_data"; both stay
            // null if those extras are missing.
            userId = it.getStringExtra("data")
            groupId = it.getStringExtra("app_data")
        }

        findViewById<TextView>(R.id.tv_title).text =
            getString(R.string.str_manage_member)
        binds()
    }

    private fun binds() {
        // throttleFirst lets the first click through and drops further clicks for 800 ms, so a
        // double tap cannot fire twice; the remove buttons below work the same way.
        findViewById<ImageView>(R.id.iv_back).clicks()
            .throttleFirst(800, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle(this))
            .subscribe {
                finish()
            }
        findViewById<AppCompatTextView>(R.id.tvRemove).clicks()
            .throttleFirst(800, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle(this))
            .subscribe {
                showRemoveConfirmDialog(1)
            }
        findViewById<AppCompatTextView>(R.id.tvRemoveAndBlack).clicks()
            .throttleFirst(800, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle(this))
            .subscribe {
                showRemoveConfirmDialog(2)
            }
    }

    /**
     * type 1 means remove only, and any other value (2 here) means remove and blacklist; the type
     * picks both the prompt text and its size.
     */
    private fun showRemoveConfirmDialog(type: Int) {
        val textTitle = if (type == 1) {
            getString(R.string.str_remove_member)
        } else {
            getString(R.string.str_remove_member_blacklist)
        }
        val textSize = if (type == 1) {
            13
        } else {
            12
        }
        val dialog = BottomSelectDialog.newInstance(
            listOf(
                BottomSelectDialogModel(
                    0, textTitle, R.color.register_black, textSize
                ), BottomSelectDialogModel(
                    1, getString(R.string.str_confirm), R.color.register_black
                )
            )
        )
        dialog.setOnBottomSelectListener(object : BottomSelectDialog.OnBottomSelectListener {
            override fun onBottomSelect(selectModel: BottomSelectDialogModel) {
                // Only the confirm entry (id 1) starts the kick, and the prompt entry (id 0) does
                // nothing. groupId and userId are asserted non-null, so a launch without both
                // extras throws here.
                if (selectModel.id == 1) {
                    if (type == 1) {
                        val model = KickMemberModel(
                            groupId!!, arrayListOf(userId!!), false
                        )
                        presenter.kickGroupMembers(model)
                    } else {
                        // This branch differs from the one above only in passing true instead of
                        // false as the last argument.
                        val model = KickMemberModel(
                            groupId!!, arrayListOf(userId!!), true
                        )
                        presenter.kickGroupMembers(model)
                    }
                }
            }
        })
        dialog.show(supportFragmentManager, "tag1")
    }

    override fun provideContext(): Context {
        return this
    }

    override fun kickMemberSuccess() {
        val param = HashMap<String, String>()
        // Missing ids are sent as empty strings, so the event map never holds a null value.
        param["groupId"] = groupId ?: ""
        param["userId"] = userId ?: ""
        EventBus.getDefault().post(EventHelper.create(EventHelper.GROUP_MEMBER_REMOVE, param))
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun kickMemberFailed(msg: String) {
        ToastUtils.showShortNormal(R.drawable.icon_warning, msg, "hint")
    }
}
