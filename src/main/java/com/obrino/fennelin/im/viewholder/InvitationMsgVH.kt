package com.obrino.fennelin.im.viewholder

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.netease.nim.uikit.business.session.attachment.InvitationAttachment
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nim.uikit.customize.manager.MsgSendManger
import com.netease.nim.uikit.group.GroupHeaderHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.activity.NewDiscoverHelper
import com.obrino.fennelin.discover.activity.profile.NewFriendDetailActivity
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.utils.loadImgFromJson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Description: Multi style invitation message ViewHolder.
 */
class InvitationMsgVH(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter) {
    private var ivAvatar: HeadImageView? = null // view holder
    private var tvGroupName: TextView? = null // view holder
    private var tvGroupMember: TextView? = null // view holder
    private var tvBioInfo: TextView? = null // view holder
    /**
     * The holder is reused across messages, so every bind sets isGroup and teamId again before a
     * click reads them.
     */
    private var isGroup = false // whether the invitation is for a group
    private var teamId = "" // user id or group id
    private var subCode = ""

    override fun inflateContentView() {
        ivAvatar = findViewById<View>(R.id.iv_avatar) as HeadImageView? // inflate views
        tvGroupName = findViewById<View>(R.id.tv_group_name) as TextView?
        tvBioInfo = findViewById<View>(R.id.tv_bio_info) as TextView?
        tvGroupMember = findViewById<View>(R.id.iv_group_member) as TextView?
    }

    override fun bindContentView() {
        Log.d("noticeUI", GsonUtils.toJson(message))
        // mark a message still "sending" but no longer queued as failed
        if (message.status == MsgStatusEnum.sending) {
            // A message still marked sending that the send queue no longer holds is marked failed
            // and saved, unless its local extension has "attach" set to "1".
            if (!MsgSendManger.checkMsgInQueue(message.uuid)) {
                val map = message.localExtension
                if (map == null || "1" != map["attach"]) {
                    message.status = MsgStatusEnum.fail
                    NIMClient.getService(MsgService::class.java).updateIMMessage(message)
                }
            }
        }
        val attachment =
            message.attachment as InvitationAttachment //retrieve attachment and local extension attached to the message
        val localExtension = message.localExtension
        when (attachment.inviteType) { // refresh basic info
            "inviteGroup" -> {
                isGroup = true
                teamId = attachment.platformId
                // The request is only started here. The cached name and member count below are
                // shown at once, and the reply overwrites them later on the main thread.
                getGroupInfoById(attachment.inviteUrl)
                tvGroupName?.text = ""
                tvGroupMember?.text = ""
                ivAvatar?.setImageResource(R.drawable.chat_icon_group_avatar_default)
                if (localExtension != null) {
                    if (localExtension.containsKey("groupName")) {
                        tvGroupName?.text = localExtension["groupName"].toString()
                    }
                    if (localExtension.containsKey("groupMember")) {
                        tvGroupMember?.text = localExtension["groupMember"].toString()
                    }
                }
                // This is set here and cleared in the other branch because a reused holder keeps
                // the visibility from its last message.
                tvGroupMember?.visibility = View.VISIBLE
                tvBioInfo?.text =
                    String.format(context.getString(R.string.join_group_chat))
            }

            else -> {
                isGroup = false
                teamId = attachment.platformId
                // This also requires context to be a LifecycleOwner.
                ivAvatar?.loadImgFromJson(
                    attachment.userAvatar,
                    "thumbnail",
                    context as LifecycleOwner,
                    null
                )
                tvGroupName?.text = attachment.inviteUserName
                tvGroupMember?.visibility = View.GONE
                if (localExtension != null) {
                    if (localExtension.containsKey("bioInfo")) {
                        tvBioInfo?.text = if (TextUtils.isEmpty(localExtension["bioInfo"]?.toString())) "${context.getString(
                            R.string.noBio)}" else localExtension["bioInfo"].toString()
                    } else {
                        tvBioInfo?.text = String.format(context.getString(R.string.noBio))
                    }
                } else {
                    tvBioInfo?.text = String.format(context.getString(R.string.noBio))
                }
                getIndividualInfo(attachment.inviteUrl)

            }
        }
    }

    /**
     * Fetches group info by the group link code and stores it in the message's local extension.
     * @param code String invite url; the link code starts at index 32
     */
    @SuppressLint("CheckResult")
    private fun getGroupInfoById(code: String) {
        if (TextUtils.isEmpty(code) || code.length < 32) {
            subCode = ""
            return
        }
        // Everything from index 32 on is the link code. A 40-character url gives an 8-character
        // code, and a url of exactly 32 characters gives an empty one. Shorter or empty urls clear
        // subCode and make no request.
        subCode = code.substring(32, code.length)
        val requestMsg = message
        ApiNetManager.getLinkGroupInfo(
            subCode
        )
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(context as LifecycleOwner))
            .subscribe(NetObserver(onReply@{
                if (message !== requestMsg) return@onReply
                tvGroupMember?.text = "${it.members_num}"
                tvGroupName?.text = it.groupName
                GroupHeaderHelper.load(
                    context,
                    it.id,
                    ivAvatar!!,
                    R.drawable.chat_icon_group_avatar_default,
                    R.drawable.chat_icon_default_avatar_changed
                )
                val map = mapOf(
                    Pair("groupName", it.groupName),
                    Pair("groupMember", it.members_num)
                )
                // This adds these two keys to the local extension, and
                // bindContentView reads them back on the next bind before any network reply
                // arrives.
                message.localExtension = (message.localExtension ?: emptyMap<String, Any>()) + map // add groupName & groupMember to msg local extension
                NIMClient.getService(MsgService::class.java)
                    .updateIMMessage(message) // Update message with extra meta data and set to local storage
            }) {
                if (message === requestMsg) ivAvatar?.setImageResource(R.drawable.icon_group_avatar_default)
                LogUtils.e("邀请人入群错误==>$it")
            })

    }

    /**
     * Fetches user info by the individual link code and stores the bio in the message's local extension.
     * @param code String invite url; the link code starts at index 32
     */

    @SuppressLint("CheckResult")
    private fun getIndividualInfo(code: String) {
        if (TextUtils.isEmpty(code) || code.length < 32) return
        // As in getGroupInfoById, the code starts at index 32. A url shorter than 32 characters
        // returns without touching subCode.
        subCode = code.substring(32, code.length)
        val requestMsg = message
        ApiNetManager.getLinkUserInfo(
            subCode
        )
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(context as LifecycleOwner))
            .subscribe(NetObserver(onReply@{
                if (message !== requestMsg) return@onReply
                tvBioInfo?.text = if (TextUtils.isEmpty(it.userBio)) "No bio set..." else it.userBio
                (message.attachment as InvitationAttachment).bioInfo = it.userBio
                val map = mapOf(
                    Pair("bioInfo", it.userBio)
                )
                // This adds "bioInfo" to the local extension, which the
                // individual branch of bindContentView reads as its cached bio.
                message.localExtension = (message.localExtension ?: emptyMap<String, Any>()) + map
                NIMClient.getService(MsgService::class.java)
                    .updateIMMessage(message)
            }) {
                if (message === requestMsg) ivAvatar?.setImageResource(R.drawable.icon_default_avatar_changed)
                LogUtils.e("通过二维码获取用户信息失败===>$it")
            })
    }

    /**
     * handle clicking on invitation event. Start an activity according to business logic.
     */
    override fun onItemClick() {
        // Group clicks use the link code parsed in getGroupInfoById, which is empty when the url
        // was too short. Individual clicks use the platform id instead.
        if (isGroup) {
            NewDiscoverHelper.getGroupByLink(context, subCode)
        } else {
            NewFriendDetailActivity.start(context, teamId, false, "3")
        }

    }

    override fun getContentResId(): Int {
        return R.layout.item_chat_invitation_layout
    }

    override fun leftBackground(): Int {
        return 0
    }

    override fun rightBackground(): Int {
        return 0
    }
}
