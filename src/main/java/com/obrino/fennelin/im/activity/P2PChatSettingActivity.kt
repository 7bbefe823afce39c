/*
 * Settings screen for a one-to-one chat with the account passed in the "app_data" extra. initView
 * reads that account, wires the click listeners and two switches, loads the switch states from the
 * NIM SDK and hides the report and mute rows when the account is the signed-in user. Switch
 * changes go to stickMsg or muteMsg, which change the SDK's sticky tag or notification flag and
 * post a ChatEventModel on EventBus. The syncingToggles field is shared between updateToggleView
 * and the switch listeners, so switch states set from SDK data do not write back to the SDK. Other
 * clicks clear the history, report the user, or open profile, member selection, message browser
 * and folder screens.
 */
package com.obrino.fennelin.im.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.jakewharton.rxbinding3.view.clicks
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.widget.dialog.BottomSelectDialog
import com.fennelin.sdk.widget.dialog.BottomSelectDialogModel
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.recent.RecentContactConstant
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.common.CommonUtil
import com.netease.nim.uikit.loop.ChatEventModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.DBHelper
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.activity.profile.NewFriendDetailActivity
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.LoadingNetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.other.ReportModel
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.utils.toast
import com.blankj.utilcode.util.LogUtils

import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_single_chat_setting_layout.*

import org.greenrobot.eventbus.EventBus

class P2PChatSettingActivity : BaseActivity(), View.OnClickListener {

    /**
     * Peer account used as the P2P session id by every call below; it stays empty if the extra is
     * missing.
     */
    private var account: String = ""
    /**
     * Starts at creation time, so an iv_add tap within 800 ms of opening the screen is also
     * ignored.
     */
    private var lastTime: Long = System.currentTimeMillis()
    /**
     * True only while updateToggleView assigns the switches.
     */
    private var syncingToggles = false

    companion object {
        /**
         * The "app_data" key must match the key initView reads.
         */
        fun start(context: Context, account: String) {
            Intent(context, P2PChatSettingActivity::class.java).apply {
                putExtra("app_data", account)
            }.run {
                context.startActivity(this)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_single_chat_setting_layout

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.white)
        account = intent.getStringExtra("app_data") ?: ""
        iv_back.setOnClickListener(this)
        tv_clear_chat.setOnClickListener(this)
        iv_avatar.setOnClickListener(this)
        tv_chat_user_name.setOnClickListener(this)
        iv_add.setOnClickListener(this)
        tv_report.setOnClickListener(this)
        tv_chat_folder.setOnClickListener(this)
        tv_stick_switch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (syncingToggles) {
                return@setOnCheckedChangeListener
            }
            stickMsg(isChecked)
        }
        tv_switch_mute.setOnCheckedChangeListener { buttonView, isChecked ->
            if (syncingToggles) {
                return@setOnCheckedChangeListener
            }
            muteMsg(isChecked)
        }
        // Its writes are marked by syncingToggles, so the listeners above drop them.
        updateToggleView()
        // Stores the account on the avatar view under R.id.image_id before UserInfoHelper fills in
        // the name and avatar.
        iv_avatar.setTag(R.id.image_id, account)
        UserInfoHelper.displayNameAndAvatar(iv_avatar, tv_chat_user_name, account)
        // Compares against the cached KVCacheManager user id, while muteMsg compares against
        // NimUIKit.userId.
        if (account == KVCacheManager.getUserInfo().id) {
            tv_report.visibility = View.GONE
            tv_mute.visibility = View.GONE
            tv_switch_mute.visibility = View.GONE
            divider_4.visibility = View.GONE
        }
        binds()
    }

    private fun binds() {
        // throttleFirst lets the first click through and drops the rest for 800 ms, and
        // bindToLifecycle ties each subscription to this activity.
        bt_img.clicks().throttleFirst(800, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle(this))
                .subscribe(Consumer {
                    ChatSettingMsgActivity.startPicActivity(this@P2PChatSettingActivity, false, account)
                })
        bt_file.clicks().throttleFirst(800, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle(this))
                .subscribe(Consumer {
                    ChatSettingMsgActivity.startFileActivity(this@P2PChatSettingActivity, false, account)
                })
        bt_link.clicks().throttleFirst(800, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle(this))
                .subscribe(Consumer {
                    ChatSettingMsgActivity.startLinkActivity(this@P2PChatSettingActivity, false, account)
                })
        bt_search.clicks().throttleFirst(800, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle(this))
                .subscribe(Consumer {
                    ChatSettingMsgActivity.startTextMsgActivity(this@P2PChatSettingActivity, false, account)
                })
    }

    /**
     * Mute is the inverse of the SDK notify flag, so turning the switch on calls
     * setMessageNotify(account, false). For the user's own account it only toasts and returns, and
     * the switch keeps its new position.
     */
    private fun muteMsg(isChecked: Boolean) {
        if (NimUIKit.userId == account) {
            toast("operation failed", "hint")
            return;
        }
        NIMClient.getService(FriendService::class.java).setMessageNotify(account, !isChecked).
                setCallback(object : RequestCallback<Void> {
                    override fun onSuccess(param: Void?) {
                        EventBus.getDefault().post(ChatEventModel(ChatEventModel.CHAT_EVENT_MUTE, ""))
                    }

                    override fun onFailed(code: Int) {
                        // Code 408 shows the network-unavailable string, and any other code is
                        // appended to the failure text.
                        if (code == 408) {
                            toast(getString(R.string.network_is_not_available), "hint")
                        } else {
                            toast("operation failed:$code", "hint")
                        }
                    }

                    override fun onException(exception: Throwable?) {
                        toast("operation failed", "hint")
                        // Reloads both switches from the SDK; syncingToggles keeps this from
                        // calling muteMsg again.
                        updateToggleView()
                    }
                })
    }

    private fun stickMsg(isChecked: Boolean) {
        // The contact is queried once, and the branch depends on both the switch state and whether
        // a recent contact exists.
        val recentContact = NIMClient.getService(MsgService::class.java).queryRecentContact(account, SessionTypeEnum.P2P)
        if (isChecked) {
            // 添加置顶标签，没有该最近联系人时先创建一个带置顶标签的空会话
            if (recentContact == null) {
                // Creates an empty recent contact that already carries the sticky tag, stamped
                // with the current time.
                NIMClient.getService(MsgService::class.java).
                        createEmptyRecentContact(account, SessionTypeEnum.P2P,
                                RecentContactConstant.RECENT_TAG_STICKY, System.currentTimeMillis(), true)
            } else
                CommonUtil.addTag(recentContact, RecentContactConstant.RECENT_TAG_STICKY, true)
        } else {
            // 从最近联系人中去除标签
            if (recentContact != null)
                CommonUtil.removeTag(recentContact, RecentContactConstant.RECENT_TAG_STICKY, true)
        }
        // Posted on every call, even when unsticking a missing contact changed nothing.
        EventBus.getDefault().post(ChatEventModel(ChatEventModel.CHAT_EVENT_STICK, ""))
    }


    private fun updateToggleView() {
        // With no recent contact, stick is false. For example, a muted peer with no session loads
        // as mute on and stick off.
        val mute = !NIMClient.getService(FriendService::class.java).isNeedMessageNotify(account)
        val recentContact = NIMClient.getService(MsgService::class.java).queryRecentContact(account,
                SessionTypeEnum.P2P)
        val stick = recentContact != null && CommonUtil.isTagSet(recentContact,
                RecentContactConstant.RECENT_TAG_STICKY)
        // The listeners called during these two assignments see the flag and return without
        // calling stickMsg or muteMsg.
        syncingToggles = true
        tv_stick_switch.isChecked = stick
        tv_switch_mute.isChecked = mute
        syncingToggles = false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.tv_clear_chat -> handleClearChatHistory()
            // The avatar and the name open the same profile screen, but through different start
            // overloads.
            R.id.iv_avatar -> NewFriendDetailActivity.start(this, account, false, "11")
            R.id.tv_chat_user_name -> NewFriendDetailActivity.start(this, account)
            R.id.iv_add -> {
                // + 添加群成员
                if (System.currentTimeMillis() - lastTime < 800) return
                this.lastTime = System.currentTimeMillis()
                // isAt is false only when the peer account equals the current NIM user.
                val isAt = (NimUIKit.userId != account)
                SelectNewChatActivity.start(this, arrayOf(account), "", 1, isAt, true)
            }
            R.id.tv_report -> {
                // doReportAction checks this again and also rejects an empty account, so both
                // entry points guard against self-reports.
                if (account == KVCacheManager.getUserInfo().id) return
                MaterialDialog(this@P2PChatSettingActivity).show {
                    message(text = "Report This Person?")
                    positiveButton(text = "Yes") {
                        doReportAction(account)
                    }
                    negativeButton(text = "Cancel")
                }
            }
            R.id.tv_chat_folder -> {
                //选择聊天文件夹
                startActivity(Intent(this, SettingChatFolderActivity::class.java).putExtra("data", account).putExtra("isTeam", false))
            }
        }
    }

    private fun doReportAction(account: String) {
        if (!TextUtils.isEmpty(account) && account != KVCacheManager.getUserInfo().id) {
            // Builds a report of type "USER" for the account, with the first two fields left
            // empty.
            val reportModel = ReportModel("", "", account, "USER")
            ApiNetManager.reportUser(reportModel)
                    .compose(RxHelper.singleModeThread())
                    .`as`(bindToLifecycle(this))
                    .subscribe(LoadingNetObserver(this, true, false, {
                        ToastUtils.showShortNormal(0, "", "success")
                    }, {
                        LogUtils.e("举报好友失败==>$it")
                    }))
        }
    }


    private fun handleClearChatHistory() {
        // Entry 0 is the grey title row and entry 1 is the "Clear" action. Only id 1 is handled
        // below.
        val list = arrayListOf(
                BottomSelectDialogModel(0, getString(R.string.str_delete_chat_history), R.color.color_grey_999999, 11, false),
                BottomSelectDialogModel(1, "Clear", R.color.color_222222))
        BottomSelectDialog.newInstance(list).apply {
            this.setOnBottomSelectListener(object : BottomSelectDialog.OnBottomSelectListener {
                override fun onBottomSelect(selectModel: BottomSelectDialogModel) {
                    if (selectModel.id == 1) {
                        // Shows the success toast first, then clears the SDK history and the local
                        // database rows. It then posts CHAT_CLEAR_CHAT_HISTORY carrying the
                        // account, so listeners know which session was cleared.
                        this@P2PChatSettingActivity.toast(this@P2PChatSettingActivity.getString(R.string.str_clear_success), "success")
                        NIMClient.getService(MsgService::class.java).clearChattingHistory(account, SessionTypeEnum.P2P)
                        DBHelper.delChatMsgByContact(account)
                        EventBus.getDefault().post(ChatEventModel(ChatEventModel.CHAT_CLEAR_CHAT_HISTORY, account))
                    }
                }
            })
        }.show(supportFragmentManager, "ta")
    }
}
