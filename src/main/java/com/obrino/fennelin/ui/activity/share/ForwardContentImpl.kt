/*
 * Forwards chosen messages and an optional text note to one or more chat sessions through the NIM
 * SDK, with a loading popup shown while it works. forwardTextMessage checks the network and the
 * target list. It then either merges the messages on the server into one chat-records message, or
 * goes straight to normalForward. normalForward checks mutual friendship for P2P targets, sends
 * each forwarded message and the note, and restarts a one-second polling timer. The timer reports
 * the result once setSendMediaSuccess or setSendMediaError is called from outside, or reports
 * failure on its last tick; it then posts the messages gathered in totalMessageList over EventBus.
 */
package com.obrino.fennelin.ui.activity.share

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.Utils
import com.lxj.xpopup.XPopup
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.attachment.ChatRecordsAttachment
import com.netease.nim.uikit.business.session.attachment.MessageAttachment
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.flowlimit.MsgLimitFlow
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nim.uikit.loop.ChatEventModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.database.attachFriendById
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.im.SessionHelper
import com.obrino.fennelin.netmodule.model.share.ShareContentModel
import com.obrino.fennelin.netmodule.model.share.ShareObjectModel
import com.obrino.fennelin.utils.appendPushConfig
import com.obrino.fennelin.utils.getDigestText
import com.obrino.fennelin.utils.getPayload
import com.obrino.fennelin.utils.isNetworkAvailable
import com.obrino.fennelin.utils.common.http.ChatRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import fennelin.api.chat.v1.CreateMergedMsgRequest
import fennelin.api.chat.v1.CreateMergedMsgResponse
import fennelin.api.chat.v1.MergeMsgContent
import org.greenrobot.eventbus.EventBus
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.TimeUnit

class ForwardContentImpl(private val context: Context) : IForwardConent {

    /**
     * Built on first use and shared by every path; whether it is still showing is what tells the
     * timer a result has not yet been reported.
     */
    private val loadingPopup by lazy {
        XPopup.Builder(context).hasShadowBg(false).asLoading("Loading...")
    }

    /**
     * Holds the current polling subscription; it can be read from outside but is only replaced
     * here.
     */
    var disposable: Disposable? = null
        private set

    /**
     * Set from outside through setSendMediaSuccess and polled on each timer tick.
     */
    private var sendMediaSuccess = false

    /**
     * Set through setSendMediaError; the timer checks it before the success flag, so error wins
     * when both are true.
     */
    private var sendMediaError = false

    /**
     * Last text note built by sendShareMsg; the timer adds it to totalMessageList when it reports
     * a result.
     */
    private var message: IMMessage? = null

    /**
     * Collects sent, failed and tip messages for the REFRESH_MESSAGE event; being a set, a message
     * added twice appears once, and only dispose clears it.
     */
    private var totalMessageList = HashSet<IMMessage>()

    override fun forwardTextMessage(
        shareContentModel: ShareContentModel?, content: String,
        resultListener: OnShareResultListener
    ) {
        // Without a network the listener gets false at once and no popup is shown.
        if (!isNetworkAvailable(Utils.getApp())) {
            resultListener.onShareResult(false)
            return
        }
        // A null model or an empty shareTo list also ends in false.
        if (shareContentModel != null && shareContentModel.shareTo.isNotEmpty()) {
            if (!loadingPopup.isShow) {
                loadingPopup.show()
            }
            // forwardType 99 takes the merge path, which turns forwardMessage into a single
            // chat-records message before normalForward runs.
            if (shareContentModel.forwardType == 99) {
                uploadMessageId(shareContentModel, shareContentModel.forwardMessage, resultListener, content)
            } else {
                normalForward(shareContentModel, resultListener, content)
            }
            return
        }
        resultListener.onShareResult(false)
    }

    private fun uploadMessageId(
        shareContentModel: ShareContentModel,
        messageList: List<IMMessage>?,
        resultListener: OnShareResultListener, content: String
    ) {
        // Nothing to merge: hide the popup and report failure.
        if (messageList.isNullOrEmpty()) {
            loadingPopup.dismiss()
            resultListener.onShareResult(false)
            return
        }
        val list = mutableListOf<MergeMsgContent>()
        // Sorted by ascending time so both the merged content and the preview lines are in
        // chronological order.
        val messageListSorted = messageList.sortedBy { it.time }
        for (message in messageListSorted) {
            // Messages without an attachment are left out of the merged content, though the
            // preview below still walks the full sorted list.
            if (message.attachment == null) {
                continue
            }
            val userInfo = NimUIKit.getUserInfoProvider().getUserInfo(message.fromAccount)
            // Timestamp is sent as whole seconds, e.g. 5999 ms becomes "5"; nickname and avatar
            // fall back to empty strings when no user info is found.
            list.add(
                MergeMsgContent.newBuilder()
                    .setNickname(userInfo?.name ?: "")
                    .setAvatar(userInfo?.avatar ?: "")
                    .setTimestamp((message.time / 1000).toString())
                    .setUserId(message.fromAccount)
                    .setContent(message.attachment.toJson(true))
                    .build()
            )
        }
        val request = CreateMergedMsgRequest.newBuilder()
            .addAllContents(list)
            .build()
        // The call is asynchronous; the flow only continues inside these callbacks.
        ChatRequest.getStub().createMergedMsg(request,
            object : OnResultCallBack<CreateMergedMsgResponse>() {
                override fun onSuccess(value: CreateMergedMsgResponse?) {
                    if (value == null) {
                        return
                    }
                    val list = mutableListOf<String>()
                    // Only indexes 0 to 3 produce a preview line, so 6 messages give 4 lines of
                    // "name: digest".
                    messageListSorted.forEachIndexed { index, message ->
                        if (index > 3) {
                            return@forEachIndexed
                        }
                        val userInfo = NimUIKit.getUserInfoProvider().getUserInfo(message.fromAccount)
                        list.add("${userInfo?.name ?: ""}: ${message.getDigestText()}")
                    }
                    // 生成合并消息并转发
                    val attachment = ChatRecordsAttachment("multiForward", false)
                    // mergeId ties the local attachment to the record the server just stored.
                    attachment.multiMsgId = value.mergeId
                    attachment.setMultiMsgList(ArrayList(list))
                    // Built as a P2P message from the current user; forwardMessage later retargets
                    // it to each share target.
                    val msg = MessageBuilder.createCustomMessage(
                        NimUIKit.userId,
                        SessionTypeEnum.P2P, "[Chat Records]", attachment
                    )
                    // Replacing the list means normalForward sends exactly this one merged message
                    // to every target.
                    shareContentModel.forwardMessage = arrayListOf(msg)
                    normalForward(shareContentModel, resultListener, content)
                }

                override fun onError(error: ErrorBean) {
                    loadingPopup.dismiss()
                    resultListener.onShareResult(false)
                }
            })
    }

    fun normalForward(shareContentModel: ShareContentModel, resultListener: OnShareResultListener, content: String) {
        // P2P targets need an asynchronous friendship check before sending; team and other session
        // types are forwarded directly.
        shareContentModel.shareTo.forEachIndexed { index, it ->
            if (it.sessionType == SessionTypeEnum.P2P) {
                it.shareId.qualifyUser { isFriend ->
                    if (isFriend) {
                        shareContentModel.forwardMessage?.forEachIndexed { index2, it2 ->
                            forwardMessage(shareContentModel, it, index, index2, resultListener, content, it2)
                        }
                        // The note goes out after the forwarded messages for the same target.
                        sendShareMsg(content, it)
                        // Each target restarts the timer, so only the one started last keeps
                        // polling.
                        timeToCloseLoading(resultListener)
                    } else {
                        // A non-friend gets a local tip message and nothing is sent to them.
                        generateTipMessage(it.shareId)
                        // With one target a non-friend means failure; with several, success is
                        // reported only if the non-friend is the last index, e.g. target 2 of 3.
                        if (shareContentModel.shareTo.size == 1) {
                            loadingPopup.dismiss()
                            resultListener.onShareResult(false)
                        } else {
                            if (index == shareContentModel.shareTo.size - 1) {
                                loadingPopup.dismiss()
                                resultListener.onShareResult(true)
                            }
                        }
                    }
                }
            } else {
                shareContentModel.forwardMessage?.forEachIndexed { index2, it2 ->
                    forwardMessage(shareContentModel, it, index, index2, resultListener, content, it2)
                }
                sendShareMsg(content, it)
                timeToCloseLoading(resultListener)
            }
        }
    }

    private fun timeToCloseLoading(resultListener: OnShareResultListener) {
        // 300 ticks one second apart give about five minutes before the timeout branch fires.
        val timeCount = 300L
        // Each call cancels the previous timer before storing the new one, so dispose or
        // isLoading stops the only running timer.
        disposable?.dispose()
        // Emits 0 through 299, the first immediately, and delivers each on the main thread.
        disposable =
            Observable.intervalRange(0, timeCount, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindToLifecycle(context as LifecycleOwner)).subscribe {
                    // Each branch acts only while the popup is showing, so a result is reported
                    // once even though later ticks keep arriving.
                    when {
                        sendMediaError -> {
                            if (loadingPopup.isShow) {
                                loadingPopup.dismiss()
                                resultListener.onShareResult(false)
                                message?.let { totalMessageList.add(it) }
                                EventBus.getDefault().post(ChatEventModel(ChatEventModel.REFRESH_MESSAGE, totalMessageList))
                            }
                        }

                        sendMediaSuccess -> {
                            if (loadingPopup.isShow) {
                                loadingPopup.dismiss()
                                resultListener.onShareResult(true)
                                message?.let { totalMessageList.add(it) }
                                EventBus.getDefault().post(ChatEventModel(ChatEventModel.REFRESH_MESSAGE, totalMessageList))
                            }
                        }

                        // Value 299 is the final tick; if no flag was set by then, the forward
                        // counts as failed.
                        it == timeCount - 1 -> {
                            if (loadingPopup.isShow) {
                                loadingPopup.dismiss()
                                resultListener.onShareResult(false)
                            }
                        }
                    }
                }
    }

    private fun forwardMessage(
        shareContentModel: ShareContentModel, value: ShareObjectModel, index: Int, itemIndex: Int,
        resultListener: OnShareResultListener, content: String, msg: IMMessage
    ) {
        val message = MessageBuilder.createForwardMessage(msg, value.shareId, value.sessionType)
        // Without a note, need_callback goes only on the last message for the last target; e.g. 2
        // targets and 3 messages mark only target 1, item 2. With a note, sendShareMsg marks the
        // note.
        if (content.isEmpty()) {
            if (index == shareContentModel.shareTo.size - 1) {
                if (itemIndex == shareContentModel.forwardMessage!!.size - 1) {
                    message.localExtension = mapOf("need_callback" to true)
                }
            }
        }
        // A forwarded message with an attachment loses any member push option it carried.
        if (message.attachment != null && message.memberPushOption != null) {
            message.memberPushOption = null
        }
        // Forwarding to one's own account turns off both push and unread count.
        val config = CustomMessageConfig().apply {
            enablePush = !(message.sessionId == NimUIKit.userId)
            enableUnreadCount = !(message.sessionId == NimUIKit.userId)
        }
        message.config = config
        // Runs after config is assigned so the push settings apply to the final message.
        message.appendPushConfig()

        // check if the message should be limited.
        var isLimit =
            MsgLimitFlow.shouldTriggerRateLimitForSession(message.sessionId)
        // rate-limited team messages fail locally
        if (SessionTypeEnum.Team === message.sessionType && isLimit) {
            // A rate-limited team message is never sent; a copy marked failed and a tip are saved
            // locally and added for the refresh event instead.
            val limitMsg =
                MessageBuilder.createForwardMessage(message, message.sessionId, message.sessionType)
            limitMsg.status = MsgStatusEnum.fail
            NIMClient.getService(MsgService::class.java)
                .saveMessageToLocalEx(limitMsg, false, System.currentTimeMillis())
            totalMessageList.add(limitMsg)
            totalMessageList.add(createLimitTipMsg(message))
            EventBus.getDefault().post(ChatEventModel(ChatEventModel.SEND_MSG_FAIL, message))
        } else {
            totalMessageList.add(message)
            NimUIKitImpl.customMsgSend.sendMsg(message)
        }
    }

    /**
     * 创建被限制消息的提示消息
     *
     * @param message 被限制的发送消息
     * @return 提示消息
     */
    private fun createLimitTipMsg(message: IMMessage): IMMessage {
        // The tip shows its text from the "content" key of the remote extension.
        val extension: MutableMap<String, Any> = HashMap(1)
        val tip = MessageBuilder.createTipMessage(
            message.sessionId,
            message.sessionType
        )
        extension["content"] = "Your message was not sent because you are sending messages too quickly. Please try again later"
        tip.remoteExtension = extension
        val config = CustomMessageConfig()
        config.enableUnreadCount = false
        tip.config = config
        tip.status = MsgStatusEnum.success
        // Also marks the original message failed and gives it the tip's no-unread config.
        message.status = MsgStatusEnum.fail
        message.config = config
        // Saved with false as the second argument, unlike generateTipMessage which passes true.
        NIMClient.getService(MsgService::class.java)
            .saveMessageToLocalEx(tip, false, System.currentTimeMillis())
        return tip
    }

    private fun sendShareMsg(content: String, shareObject: ShareObjectModel) {
        // An empty note sends nothing and leaves message unchanged.
        if (!TextUtils.isEmpty(content)) {
            val attachment = MessageAttachment("text", content, null, false, true, "")
            attachment.longMsgId = ""
            val textMessage = SessionHelper.wrapMessage(
                shareObject.shareId, shareObject.sessionType,
                attachment, content, attachment.toJson(true)
            )
            // 这条消息是文本消息中最后一条，且不为空，添加本地通知
            textMessage.localExtension = mapOf("need_callback" to true)
            // Push payload is set only when getPayload returns one.
            val payload = textMessage.getPayload()
            if (payload != null) {
                textMessage.pushPayload = payload
            }
            message = textMessage
            val isLimit = MsgLimitFlow.shouldTriggerRateLimitForSession(textMessage.sessionId)
            // rate-limited team messages fail locally
            if (SessionTypeEnum.Team === textMessage.sessionType && isLimit) {
                // A rate-limited team note is marked failed and kept for the refresh event, but no
                // tip is saved.
                textMessage.status = MsgStatusEnum.fail
                totalMessageList.add(textMessage)
            } else {
                NimUIKitImpl.customMsgSend.sendMsg(textMessage)
            }
        }
    }

    // 检查是否为互相好友
    private fun String.qualifyUser(doAfter: (Boolean) -> Unit) {
        // No friend record means false; otherwise both revers must be true and friend non-null.
        attachFriendById(this) {
            if (it == null) {
                doAfter(false)
            } else {
                doAfter(it.revers && it.friend != null)
            }
        }
    }

    /**
     * 生成不是好友的本地提示消息
     */
    private fun generateTipMessage(id: String) {
        // The name fills both places in the tip text.
        val userName = UserInfoHelper.getUserName(id)
        val extension: MutableMap<String, Any?> = HashMap(1)
        val tip = MessageBuilder.createTipMessage(id, SessionTypeEnum.P2P)
        extension["content"] = "You are not friends with $userName, Send a request to connect with $userName"
        tip.remoteExtension = extension
        val config = CustomMessageConfig()
        config.enableUnreadCount = false
        tip.config = config
        tip.status = MsgStatusEnum.success
        NIMClient.getService(MsgService::class.java)
            .saveMessageToLocalEx(tip, true, System.currentTimeMillis())
    }

    /**
     * The timer sees the new value on its next tick.
     */
    fun setSendMediaError(sendError: Boolean) {
        sendMediaError = sendError
    }

    fun setSendMediaSuccess(sendSuccess: Boolean) {
        sendMediaSuccess = sendSuccess
    }

    /**
     * totalMessageList is cleared only when a live timer is stopped; after the timer has already
     * been disposed the list is kept.
     */
    fun dispose() {
        if (disposable != null && !(disposable!!.isDisposed)) {
            disposable?.dispose()
            totalMessageList.clear()
        }
    }

    /**
     * If a forward is still pending, stops the timer and hides the popup without calling the
     * listener, then returns true.
     */
    fun isLoading(): Boolean {
        if (loadingPopup.isShow) {
            disposable?.dispose()
            loadingPopup.dismiss()
            return true
        }
        return false
    }

}
