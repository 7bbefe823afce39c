/*
 * Renders a group-invitation chat message and handles taps on it. On each bind, the send status is
 * checked first. The invitation text and group avatar then come from the cached team, or from an
 * asynchronous fetch when the team is not cached. That fetch's result is dropped if the holder has
 * been rebound in the meantime. Names come from the user info provider, and "Loading" stands in
 * for any name that cannot be resolved. A tap fetches the invitation link, takes the group code
 * from its last path segment and passes it to the discover helper.
 */
package com.obrino.fennelin.im.viewholder

import android.text.TextUtils
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.fennelin.sdk.view.RCImageView
import com.luck.picture.lib.R
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.SimpleCallback
import com.netease.nim.uikit.business.session.attachment.GroupInvitionAttachment
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nim.uikit.customize.manager.MsgSendManger
import com.netease.nim.uikit.group.GroupHeaderHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.team.model.Team
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.activity.NewDiscoverHelper
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.netmodule.model.im.group.GroupInviterMsg
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class GroupInvitationMsgVH(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {
    private var ivAvatar: RCImageView? = null
    private var tvContent: TextView? = null
    /**
     * Overwritten with the attachment's group id on every bind, and read by showTeamUI to load the
     * avatar, so it must be set before showTeamUI runs.
     */
    private var teamId = ""
    private var subCode = ""
    private var isGroup = false

    override fun inflateContentView() {
        ivAvatar = findViewById(R.id.iv_avatar)
        tvContent = findViewById(com.zenderio.calendar.R.id.tv_content)
    }

    override fun getContentResId(): Int {
        return com.obrino.fennelin.R.layout.item_chat_group_invitation_layout
    }

    override fun leftBackground(): Int {
        return 0
    }

    override fun rightBackground(): Int {
        return 0
    }

    override fun bindContentView() {
        Log.d("noticeUI", GsonUtils.toJson(message))
        // A message still marked sending that is neither queued in MsgSendManger nor flagged with
        // local extension attach = "1" counts as an interrupted send. It is switched to fail and
        // written back through MsgService, so it shows as failed from then on.
        if (message.getStatus() == MsgStatusEnum.sending) {
            if (MsgSendManger.checkMsgInQueue(message.getUuid())) {
                //已经在队列中,不修改状态
            } else {
                if (message.getLocalExtension() != null && "1" == message.getLocalExtension().get("attach")) {
                } else {
                    message.setStatus(MsgStatusEnum.fail)
                    //进入此判断会造成数据库修改
                    NIMClient.getService(MsgService::class.java).updateIMMessage(message)
                }
            }
        }
        // The cast throws ClassCastException if the message carries any other attachment type.
        val attachment = message.attachment as GroupInvitionAttachment
        val extension = message.localExtension
        isGroup = true
        teamId = attachment.inviterGroupId

        // The local team provider is checked first. On a miss, the text is cleared and the default
        // avatar shown until fetchTeamById answers.
        var team = NimUIKit.getTeamProvider().getTeamById(teamId)
        if (team == null) {
            // Holders are reused while scrolling, so the bound message is captured here and
            // compared by reference in the callback. Without this, a late result for an earlier
            // message would overwrite the text of the one now shown.
            val boundMessage = message
            tvContent?.setText("")
            ivAvatar?.setImageResource(com.obrino.fennelin.R.drawable.icon_group_avatar_default)
            NimUIKit.getTeamProvider()
                .fetchTeamById(teamId, object : SimpleCallback<Team?> {
                    override fun onResult(success: Boolean, result: Team?, messageT: Int) {
                        if (message !== boundMessage) {
                            return
                        }
                        if (result != null) {
                            //群存在
                            val showTeamUI = showTeamUI(result, attachment)
                            tvContent?.setText(showTeamUI)
                        } else {
                            // With no team found, the text uses the group name stored in the
                            // attachment, and the avatar stays on the default.
                            val preFix = if (isReceivedMessage) {
                                // 收到的群邀请
                                if (TextUtils.isEmpty(attachment.inviterId)) {
                                    //兼容处理无inviterId
                                    "Loading has invited you to group chat ${attachment.inviterGroupName}. Click here to join."
                                } else {
                                    // 有邀请人信息
                                    val userInfoProvider =
                                        NimUIKit.getUserInfoProvider().getUserInfo(attachment.inviterId)
                                    var inteviterName = userInfoProvider?.name ?: "Loading"
                                    // A resolved name equal to the session id is treated as
                                    // unresolved and shown as "Loading".
                                    if (inteviterName == message.sessionId) {
                                        inteviterName = "Loading"
                                    }
                                    "$inteviterName has invited you to group chat ${attachment.inviterGroupName}. Click here to join."
                                }
                            } else {
                                //自己发送的邀请
                                val userInfo = NimUIKit.getUserInfoProvider()
                                    .getUserInfo(message.getSessionId())
                                var name = userInfo?.name ?: "Loading"
                                if (name == message.sessionId) {
                                    name = "Loading"
                                }
                                "You have inviting $name to group chat ${attachment.inviterGroupName}. Click here to join."
                            }
                            tvContent?.setText(preFix)
                            ivAvatar?.setImageResource(com.obrino.fennelin.R.drawable.icon_group_avatar_default)
                        }
                    }
                })
        } else {
            val showTeamUI = showTeamUI(team, attachment)
            tvContent?.setText(showTeamUI)
        }
        // Pulls commentContainer up by 21 dp through a negative top margin. At density 2,
        // dp2px(21) = 42 px, so topMargin becomes -42. The cast requires its layout params to be
        // LinearLayout.LayoutParams.
        val contentLP = commentContainer.layoutParams as LinearLayout.LayoutParams
        contentLP.topMargin = -SizeUtils.dp2px(21f)
        commentContainer.layoutParams = contentLP
    }

    /**
     * Loads the group avatar into ivAvatar as a side effect and returns the invitation sentence.
     * The !! throws if the content view has not been inflated yet.
     */
    private fun showTeamUI(team: Team, attachment: GroupInvitionAttachment): String {
        GroupHeaderHelper.load(
            context,
            teamId,
            ivAvatar!!,
            com.obrino.fennelin.R.drawable.chat_icon_group_avatar_default,
            com.obrino.fennelin.R.drawable.chat_icon_default_avatar_changed
        )
        // For received invitations, the inviter name comes from inviterName when inviterId is
        // empty, and otherwise from the user info provider. A name equal to the session id, or
        // still "Loading", then falls back to the attachment's inviterName. Example: the provider
        // has no entry and inviterName is "X", so the text reads "X has invited you…".
        val preFix = if (isReceivedMessage) {
            // 收到的群邀请
            var inteviterName = if (attachment.inviterId.isNullOrEmpty()) {
                attachment.inviterName ?: "Loading"
            } else {
                val userInfoProvider =
                    NimUIKit.getUserInfoProvider().getUserInfo(attachment.inviterId)
                userInfoProvider?.name ?: "Loading"
            }
            if (inteviterName == message.sessionId) {
                inteviterName = "Loading"
            }
            if (inteviterName == "Loading") {
                inteviterName = attachment.inviterName ?: "Loading"
            }
            "$inteviterName has invited you to group chat ${attachment.inviterGroupName}. Click here to join."
        } else {
            //自己发送的邀请
            val userInfo = NimUIKit.getUserInfoProvider()
                .getUserInfo(message.getSessionId())
            // For sent invitations, the named person is the session peer, and the group name comes
            // from the team rather than the attachment.
            var name = userInfo?.name ?: "Loading"
            if (name == message.sessionId) {
                name = "Loading"
            }
            "You have inviting $name to group chat ${team.name}. Click here to join."
        }
        return preFix
    }

    /**
     * The context must be a LifecycleOwner, because the request is bound to its lifecycle. The
     * attachment's groupInviteMsgId selects the invitation to fetch.
     */
    override fun onItemClick() {
        val attachment = message.attachment as GroupInvitionAttachment
        //请求邀请信息的link,要跳转到讨论组,加入讨论组
        ApiNetManager.getInviteMsg(attachment.groupInviteMsgId)
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(context as LifecycleOwner)).subscribe(object : Consumer<BaseModel<GroupInviterMsg>> {
                override fun accept(t: BaseModel<GroupInviterMsg>) {
                    // A response without data leaves the click without effect.
                    val link = t.data?.link ?: return
                    Log.e("WTF", "onItemClick: link[$link]")
                    val split = link.split("/")
                    if (split.isEmpty()) {
                        return
                    } else {
                        val test = split[split.size - 1]
                        // The group code is the last path segment minus its first character. For
                        // example, a link ending in "/Xab12" gives segment "Xab12" and code
                        // "ab12". Segments of length 0 or 1 carry no code and are ignored.
                        when (test.length) {
                            //链接最后一段为一位前缀加群码
                            0 -> {
                                return
                            }
                            1 -> {
                                return
                            }
                            else -> {
                                // Passes the code along with the attachment's group and inviter
                                // ids, the status from the response and the invitation id. data is
                                // non-null here because a null was already returned from above.
                                NewDiscoverHelper.getGroupByLink(
                                    context,
                                    test.subSequence(1, test.length).toString(),
                                    0,
                                    attachment.inviterGroupId,
                                    attachment.inviterId,
                                    t.data!!.status,
                                    attachment.groupInviteMsgId
                                )
                            }

                        }
                    }
                }

            }, Consumer<Throwable> { Log.e("WTF", "onItemClick: getInviteMsg failed", it) })
    }
}
