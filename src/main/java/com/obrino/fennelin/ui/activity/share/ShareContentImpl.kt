/*
 * Shares links, images and videos from a share screen into chat sessions as messages, showing a
 * blocking loading popup until a result is reported through OnShareResultListener. Each public
 * entry point checks the network and the recipient list, may check each one-to-one recipient with
 * qualifyUser, then builds custom messages, sends them, and sends an optional caption text through
 * sendShareMsg. Links report their result from the send callback. Images and videos instead start
 * a once-per-second countdown that polls sendMediaSuccess, sendMediaError and imagesCount, which
 * callers outside this class change through the setter methods.
 */
package com.obrino.fennelin.ui.activity.share

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.fennelin.sdk.AppConstants
import com.fennelin.sdk.utils.JsonUtil
import com.fennelin.sdk.utils.KVCacheManager
import com.lxj.xpopup.XPopup
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.attachment.CustomVideoAttachment
import com.netease.nim.uikit.business.session.attachment.ImageAttachment
import com.netease.nim.uikit.business.session.attachment.MessageAttachment
import com.netease.nim.uikit.business.session.attachment.ShareLinkAttachment
import com.netease.nim.uikit.common.util.string.StringUtil
import com.netease.nim.uikit.customize.manager.MsgSendManger
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nim.uikit.loop.ChatEventModel
import com.netease.nim.uikit.loop.CommonUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.obrino.fennelin.R
import com.obrino.fennelin.database.attachFriendById
import com.obrino.fennelin.database.model.search.IRecentSearchBase
import com.obrino.fennelin.database.model.search.SearchItemChatMsgModel
import com.obrino.fennelin.database.utils.DBHelper
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.im.SessionHelper
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.model.other.ImageRequestModel
import com.obrino.fennelin.netmodule.model.share.ShareContentModel
import com.obrino.fennelin.netmodule.model.share.ShareMediaModel
import com.obrino.fennelin.netmodule.model.share.ShareObjectModel
import com.obrino.fennelin.utils.isNetworkAvailable
import com.obrino.fennelin.utils.code.EfficientUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import fennelin.api.file.v1.GetDownloadURLRequest
import org.greenrobot.eventbus.EventBus

/**
 * Keeps per-instance send state (flags, image counter, message lists, cached link icon), so each
 * share operation is expected to use a fresh instance or reset that state.
 */
class ShareContentImpl(private val context: Context) : IShareContent {
    /**
     * Incremented only by updateImageCount. shareImgCountdown reports image success only once this
     * equals the number of media items.
     */
    var imagesCount = 0
    /**
     * Set from outside by setSendMediaSuccess and polled by both countdowns. sendMediaError is
     * checked first, so an error wins over a success seen on the same tick.
     */
    private var sendMediaSuccess = false
    private var sendMediaError = false
    /**
     * Collects every image message and caption built here, and is posted as one refresh event when
     * an image share succeeds.
     */
    private val shareImgMsgList by lazy { arrayListOf<IMMessage>() }
    /**
     * One popup per instance. Every success or failure path dismisses it, and the countdowns treat
     * isShow as "no result reported yet".
     */
    private val loadingPopup by lazy {
        XPopup.Builder(context)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .asLoading("Loading...")
    }
    /**
     * Holds the most recent caption message built by sendShareMsg, so refreshMessageList can post
     * it along with the shared message.
     */
    private var message: IMMessage? = null
    /**
     * Holds the latest countdown subscription, and a second countdown replaces the reference.
     */
    private var disposable: Disposable? = null

    /**
     * 分享链接
     */
    override fun doShareLink(shareContentModel: ShareContentModel?, content: String, resultListener: OnShareResultListener) {
        if (!isNetworkAvailable(Utils.getApp())) {
            resultListener.onShareResult(false)
            return
        }

        // A null model or an empty recipient list fails at once, before the popup is shown, so
        // nothing needs dismissing.
        if (shareContentModel == null || shareContentModel.shareTo.isEmpty()) {
            resultListener.onShareResult(false)
            return
        }

        if (!loadingPopup.isShow) {
            loadingPopup.show()
        }

        // loopLink shares skip the icon upload and go straight to a text message per recipient.
        // The listener is called once per recipient, not once per share.
        if (shareContentModel.shareType == "loopLink") {
            for (to in shareContentModel.shareTo) {
                if (to.sessionType == SessionTypeEnum.P2P) {
                    // One-to-one recipients must pass qualifyUser first; group sessions are sent
                    // to without a check.
                    qualifyUser(to.shareId) { qualify: Boolean ->
                        if (qualify) {
                            sendLoopLinkMsg(shareContentModel, to, resultListener, content)
                        } else {
                            loadingPopup.dismiss()
                            resultListener.onShareResult(false)
                        }
                    }
                } else {
                    sendLoopLinkMsg(shareContentModel, to, resultListener, content)
                }
            }
            return
        }

        // Every route below ends in recursiveShareLink. The icon upload only decides whether
        // linkIcon is refreshed before sending.
        if (shareContentModel.media == null) {
            recursiveShareLink(shareContentModel, resultListener, content)
            return
        }

        // Only the first media item's link icon is used, and only when it is a non-empty URL.
        val linkIconPath = shareContentModel.media?.get(0)?.linkInfo?.icon ?: ""
        if (TextUtils.isEmpty(linkIconPath) || !RegexUtils.isURL(linkIconPath)) {
            recursiveShareLink(shareContentModel, resultListener, content)
            return
        }

        // Loads the icon as a file through Glide, copies it to a timestamped png in the common
        // picture directory, and uploads that copy. A failed load, copy or upload still shares the
        // link, just with whatever linkIcon already holds.
        ImageLoaderHelper
            .getGlideAppFile(Utils.getApp(), linkIconPath, GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_ORIGINAL)
            .into(object : CustomTarget<File>() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    val path = AppConstants.EXTERNAL_PATH_COMMON_PICTURE + System.currentTimeMillis() + ".png"
                    val copySuccess = FileUtils.copy(resource.absolutePath, path)
                    if (copySuccess) {
                        ApiNetManager.uploadUserImage(path)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                {
                                    // Stores the upload result as a JSON ImageRequestModel string
                                    // in linkIcon, which sendNormalLinkMsg reads when it builds
                                    // each attachment.
                                    linkIcon = JsonUtil.getStringFromObject(ImageRequestModel("60", "60", it), ImageRequestModel::class.java)
                                    recursiveShareLink(shareContentModel, resultListener, content)
                                }, {
                                    recursiveShareLink(shareContentModel, resultListener, content)
                                })
                    } else {
                        recursiveShareLink(shareContentModel, resultListener, content)
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    recursiveShareLink(shareContentModel, resultListener, content)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Fans the link out to every recipient, gating one-to-one recipients through qualifyUser the
     * same way the loopLink branch does.
     */
    private fun recursiveShareLink(shareContentModel: ShareContentModel, resultListener: OnShareResultListener, content: String) {
        for (to in shareContentModel.shareTo) {
            if (to.sessionType == SessionTypeEnum.P2P) {
                qualifyUser(to.shareId) { qualify: Boolean ->
                    if (qualify) {
                        sendNormalLinkMsg(shareContentModel, to, resultListener, content)
                    } else {
                        loadingPopup.dismiss()
                        resultListener.onShareResult(false)
                    }
                }
            } else {
                sendNormalLinkMsg(shareContentModel, to, resultListener, content)
            }
        }
    }

    /**
     * Shared across calls and starts empty. A link sent before any successful upload carries an
     * empty icon.
     */
    private var linkIcon = ""
    private fun sendNormalLinkMsg(shareContentModel: ShareContentModel, model: ShareObjectModel, resultListener: OnShareResultListener, content: String) {
        val linkAttachment = ShareLinkAttachment("Link")
        linkAttachment.title = shareContentModel.shareTitle ?: ""
        linkAttachment.linkIcon = linkIcon
        // URLs longer than 3000 characters are cut to their first 1500 characters, and this
        // changes the model itself, so later recipients in the same loop see the shortened URL.
        // For example, a 3200-character URL becomes 1500 characters.
        if (shareContentModel.shareUrl?.length ?: 0 > 3000) {
            shareContentModel.shareUrl = "${shareContentModel.shareUrl?.subSequence(0, 1500)}"
        }
        linkAttachment.linkUrl = shareContentModel.shareUrl ?: ""
        linkAttachment.subTitle = shareContentModel.media?.get(0)?.linkInfo?.subTitle ?: ""
        // The search record is written before sending, so a failed send still leaves an entry in
        // the local search table.
        val msg = MessageBuilder.createCustomMessage(model.shareId, model.sessionType, "[Link]", linkAttachment)
        saveLinkInfoToDB(msg, linkAttachment)
        //设置推送
        appendPushConfig(msg)
        // The second argument is false, meaning this is sent as a new message, not a resend.
        // Success dismisses the popup unconditionally; the failure paths check isShow first.
        NIMClient.getService(MsgService::class.java).sendMessage(msg, false).setCallback(object : RequestCallback<Void?> {
            override fun onSuccess(param: Void?) {
                loadingPopup.dismiss()
                LogUtils.e("onSuccess====>")
                resultListener.onShareResult(true)
            }

            override fun onFailed(code: Int) {
                LogUtils.e("code===>$code")
                // Error codes 802 and 804 add a local tip with the not-a-group-member string to
                // the target session before failure is reported.
                if (code == 802 || code == 804) {
                    CommonUtils.generateTipMessage(msg.sessionId, msg.sessionType, Utils.getApp().getString(R.string.str_not_a_group_member))
                }
                if (loadingPopup.isShow) {
                    loadingPopup.dismiss()
                }
                resultListener.onShareResult(false)
            }

            override fun onException(exception: Throwable) {
                if (loadingPopup.isShow) {
                    loadingPopup.dismiss()
                }
                resultListener.onShareResult(false)
            }
        })
        // The caption goes out as a separate message right after the send is started, without
        // waiting for the link's callback.
        sendShareMsg(content, model)
    }

    /**
     * Sends the share title as a plain text message instead of a link card. Unlike
     * sendNormalLinkMsg, it applies setMessageConfig and refreshes the chat list on success.
     */
    private fun sendLoopLinkMsg(shareContentModel: ShareContentModel, model: ShareObjectModel, resultListener: OnShareResultListener, content: String) {
        val title = shareContentModel.shareTitle
        val textAttachment = MessageAttachment("text", title, "",false)
        val jsonString = textAttachment.toJson(true)
        // The JSON of the attachment is passed together with the title, so the wrapped message
        // carries both the display text and the serialized attachment.
        val msg = SessionHelper.wrapMessage(model.shareId, model.sessionType, textAttachment, title, jsonString)
        setMessageConfig(msg) //设置消息配置
        appendPushConfig(msg) //设置推送
        saveTextMsgToDB(msg, textAttachment) //消息保存到本地数据库
        NIMClient.getService(MsgService::class.java).sendMessage(msg, false).setCallback(object : RequestCallback<Void?> {
            override fun onSuccess(param: Void?) {
                loadingPopup.dismiss()
                //刷新聊天记录
                refreshMessageList(msg)
                resultListener.onShareResult(true)
            }

            override fun onFailed(code: Int) {
                LogUtils.e("code===>$code")
                if (code == 802 || code == 804) {
                    CommonUtils.generateTipMessage(msg.sessionId, msg.sessionType, Utils.getApp().getString(R.string.str_not_a_group_member))
                }
                if (loadingPopup.isShow) {
                    loadingPopup.dismiss()
                }
                resultListener.onShareResult(false)
            }

            override fun onException(exception: Throwable) {
                if (loadingPopup.isShow) {
                    loadingPopup.dismiss()
                }
                resultListener.onShareResult(false)
            }
        })
        sendShareMsg(content, model)
    }

    /**
     * Posts a refresh event holding the sent message, plus the last caption from sendShareMsg if
     * one was built, so an open chat screen can show both.
     */
    private fun refreshMessageList(msg: IMMessage) {
        val lastMessage = message
        val list = if (lastMessage == null) {
            arrayListOf(msg)
        } else {
            arrayListOf(msg, lastMessage)
        }
        EventBus.getDefault().post(ChatEventModel(ChatEventModel.REFRESH_MESSAGE, list))
    }

    /**
     * 分享图片
     */
    override fun doShareImage(shareContentModel: ShareContentModel?, content: String, resultListener: OnShareResultListener) {
        if (!isNetworkAvailable(Utils.getApp())) {
            resultListener.onShareResult(false)
            return
        }

        if (shareContentModel == null || shareContentModel.shareTo.isEmpty()) {
            resultListener.onShareResult(false)
            return
        }
        if (!loadingPopup.isShow) {
            loadingPopup.show()
        }

        // All three branches run the same upload-and-countdown sequence. Only a single one-to-one
        // recipient goes through qualifyUser first.
        if (shareContentModel.shareTo.size == 1) {
            if (shareContentModel.shareTo[0].sessionType == SessionTypeEnum.P2P) {
                qualifyUser(shareContentModel.shareTo[0].shareId) { qualify: Boolean ->
                    if (qualify) {
                        // The countdown target is the number of media items, not items times
                        // recipients. For example, 3 images to 2 recipients sends 6 image messages
                        // but waits for imagesCount to reach 3.
                        val totalResCount = shareContentModel.media?.size ?: 0
                        shareContentModel.media?.forEachIndexed { index, shareMediaModel ->
                            uploadImage(shareMediaModel, shareContentModel.shareTo)
                            // The caption is sent once, only to the first recipient, after the
                            // last media item's messages have been queued.
                            if (index == shareContentModel.media?.lastIndex) {
                                sendShareMsg(content, shareContentModel.shareTo[0])
                            }
                        }
                        shareImgCountdown(resultListener, totalResCount)
                    } else {
                        loadingPopup.dismiss()
                        resultListener.onShareResult(false)
                    }
                }
            } else {
                val totalResCount = shareContentModel.media?.size ?: 0
                shareContentModel.media?.forEachIndexed { index, shareMediaModel ->
                    uploadImage(shareMediaModel, shareContentModel.shareTo)
                    if (index == shareContentModel.media?.lastIndex) {
                        sendShareMsg(content, shareContentModel.shareTo[0])
                    }
                }
                shareImgCountdown(resultListener, totalResCount)
            }
        } else {
            val totalResCount = shareContentModel.media?.size ?: 0
            shareContentModel.media?.forEachIndexed { index, shareMediaModel ->
                uploadImage(shareMediaModel, shareContentModel.shareTo)
                if (index == shareContentModel.media?.lastIndex) {
                    sendShareMsg(content, shareContentModel.shareTo[0])
                }
            }
            shareImgCountdown(resultListener, totalResCount)
        }
    }

    /**
     * Polls the shared flags once per second on the main thread. A result is delivered only while
     * the popup is showing, and dismissing it makes every later tick a no-op. The context must be
     * a LifecycleOwner, or the cast throws.
     */
    private fun shareImgCountdown(resultListener: OnShareResultListener, totalResCount: Int) {
        var interval = 300L

        // intervalRange(0, 300, 0, 1s) emits 0 through 299, one per second starting immediately,
        // so the timeout tick arrives about five minutes in.
        disposable = Observable.intervalRange(0L, interval, 0L, 1L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`((context as LifecycleOwner).bindToLifecycle<Long>())
            .subscribe {
                if (sendMediaError) {
                    if (loadingPopup.isShow) {
                        loadingPopup.dismiss()
                        resultListener.onShareResult(false)
                    }
                } else {
                    if (sendMediaSuccess) {
                        // Success needs both the success flag and a full image count. If the flag
                        // is set but the count is short, later ticks keep waiting until the
                        // timeout tick.
                        if (imagesCount == totalResCount) {
                            if (loadingPopup.isShow) {
                                EventBus.getDefault().post(ChatEventModel(ChatEventModel.REFRESH_MESSAGE, shareImgMsgList))
                                loadingPopup.dismiss()
                                resultListener.onShareResult(true)
                            }
                        }
                    } else {
                        // Times out on the final value, 299 (interval - 1), only if neither flag
                        // was ever set.
                        if (it != null && it == interval - 1) {
                            if (loadingPopup.isShow) {
                                loadingPopup.dismiss()
                                resultListener.onShareResult(false)
                            }
                        }
                    }
                }
            }
    }

    /**
     * Builds and queues one image message per recipient for a single media item. Each one gets its
     * own attachment key, which maps to the local file path in KVCacheManager.
     */
    private fun uploadImage(shareMediaModel: ShareMediaModel, shareTo: List<ShareObjectModel>) {
        for (model in shareTo) {
            val imageAttachment = ImageAttachment("image", false)
            val message = MessageBuilder.createCustomMessage(model.shareId, model.sessionType, "[Photo]", imageAttachment)
            val config = CustomMessageConfig()

            message.config = config
            // The generated key becomes the attachment's file id, and KVCacheManager maps that key
            // back to the local image path.
            val attachKey = StringUtil.getAttachKey()
            KVCacheManager.saveAttachInfo(attachKey, shareMediaModel.path)
            imageAttachment.setFileId(attachKey)
            imageAttachment.width = shareMediaModel.width
            imageAttachment.height = shareMediaModel.height
            imageAttachment.setImageLocalPath(shareMediaModel.path)
            imageAttachment.toJson(true)

            message.attachment = imageAttachment
            val extMap: MutableMap<String, Any> = HashMap<String, Any>()
            // need_callback is set in the local extension only, so it stays on this device and is
            // not sent with the message.
            extMap["need_callback"] = true
            message.localExtension = extMap
            //设置推送
            setMessageConfig(message)
            appendPushConfig(message)
            // Added to the refresh list before queuing, so the list holds the message even if
            // sending later fails.
            shareImgMsgList.add(message)
            // Sending is handed to MsgSendManger's queue, and this class gets no callback from it.
            // Completion reaches the countdown only through setSendMediaSuccess, setSendMediaError
            // and updateImageCount.
            MsgSendManger.getInstance().send(message)
        }
    }

    /**
     * 分享视频
     */
    override fun doShareVideo(shareContentModel: ShareContentModel?, content: String, resultListener: OnShareResultListener) {
        if (!isNetworkAvailable(Utils.getApp())) {
            resultListener.onShareResult(false)
            return
        }

        if (shareContentModel == null || shareContentModel.shareTo.isEmpty()) {
            resultListener.onShareResult(false)
            return
        }
        if (!loadingPopup.isShow) {
            loadingPopup.show()
        }

        if (shareContentModel.shareTo.size == 1) {
            if (shareContentModel.shareTo[0].sessionType == SessionTypeEnum.P2P) {
                qualifyUser(shareContentModel.shareTo[0].shareId) { qualify: Boolean ->
                    if (qualify) {
                        doAfterQualifyUser(shareContentModel, content, resultListener)
                    } else {
                        loadingPopup.dismiss()
                        resultListener.onShareResult(false)
                    }
                }
            } else {
                doAfterQualifyUser(shareContentModel, content, resultListener)
            }
        } else {
            doAfterQualifyUser(shareContentModel, content, resultListener)
        }
    }

    private fun doAfterQualifyUser(shareContentModel: ShareContentModel, content: String, resultListener: OnShareResultListener) {
        // Only the first media item is shared, to every recipient. A null or empty media list
        // throws here.
        shareContentModel.shareTo.forEach { shareObjectModel ->
            val sendMedia: ShareMediaModel = shareContentModel.media!![0]
            val videoThumbnailFirstPath = EfficientUtil.getVideoThumbPath(sendMedia.path)

            // When no first-frame thumbnail can be made, that recipient is skipped entirely,
            // including its caption. The countdown still starts afterwards.
            if (TextUtils.isEmpty(videoThumbnailFirstPath)) {
                LogUtils.e("分享视频获取第一帧异常")
                return@forEach
            } else {
                // Size comes from the decoded thumbnail when possible, otherwise from the model.
                // Duration is divided by 1000 with integer truncation, so 12500 becomes 12.
                val bmp = ImageUtils.getBitmap(videoThumbnailFirstPath)
                if (bmp != null) {
                    sendVideo(videoThumbnailFirstPath, sendMedia.path, sendMedia.duration / 1000, bmp.width, bmp.height, shareObjectModel.shareId, shareObjectModel.sessionType)
                } else {
                    sendVideo(videoThumbnailFirstPath, sendMedia.path, sendMedia.duration / 1000, sendMedia.width, sendMedia.height, shareObjectModel.shareId, shareObjectModel.sessionType)
                }
            }
            sendShareMsg(content, shareObjectModel)
        }
        // Unlike the image countdown, success here needs only the success flag, with no count
        // check.
        shareResultCountdown(resultListener)
    }

    /**
     * Uses the same 300-tick, one-per-second timing and the same isShow guard as
     * shareImgCountdown.
     */
    private fun shareResultCountdown(resultListener: OnShareResultListener) {
        var interval = 300L

        disposable = Observable.intervalRange(0L, interval, 0L, 1L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`((context as LifecycleOwner).bindToLifecycle<Long>())
            .subscribe {
                if (sendMediaError) {
                    if (loadingPopup.isShow) {
                        loadingPopup.dismiss()
                        resultListener.onShareResult(false)
                    }
                } else {
                    if (sendMediaSuccess) {
                        if (loadingPopup.isShow) {
                            loadingPopup.dismiss()
                            resultListener.onShareResult(true)
                        }
                    } else {
                        if (it != null && it == interval - 1) {
                            if (loadingPopup.isShow) {
                                loadingPopup.dismiss()
                                resultListener.onShareResult(false)
                            }
                        }
                    }
                }
            }
    }

    /**
     * Stores the video and thumbnail paths under two separate attachment keys, fills in size and
     * duration, saves the message locally, then queues it for sending.
     */
    private fun sendVideo(thumbPath: String?, originPath: String?, durationSeconds: Long, width: Int, height: Int, fromId: String, type: SessionTypeEnum) {
        val attachment = CustomVideoAttachment("video", false)
        val key = StringUtil.getAttachKey()
        val keyTemp = StringUtil.getAttachKey()
        KVCacheManager.saveAttachInfo(key, originPath ?: "")
        KVCacheManager.saveAttachInfo(keyTemp, thumbPath ?: "")
        attachment.fileId = key
        attachment.thumbnailImgId = keyTemp
        attachment.duration = durationSeconds
        attachment.width = width
        attachment.height = height
        // fileSize is set only when the local file exists; otherwise the attachment's default is
        // kept.
        val orient = File(originPath)
        if (orient.exists()) {
            attachment.fileSize = orient.length().toDouble()
        }
        attachment.fileLocalPath = originPath
        attachment.thumbNailFirstLocalPath = thumbPath
        val msg = MessageBuilder.createCustomMessage(fromId, type, "[Video]", attachment)
        // Reuses any config the builder attached and only turns off the unread count, leaving
        // other settings unchanged.
        var config = msg.config
        if (config == null) {
            config = CustomMessageConfig()
        }
        config.enableUnreadCount = false
        msg.config = config

        // 填充消息体及扩展字段
        val extMap: MutableMap<String, Any> = HashMap()
        extMap["need_callback"] = true
        msg.localExtension = extMap

        // Saved locally with the current time before sending. Status and direction are then set so
        // the local copy is shown as an outgoing message in progress.
        NIMClient.getService(MsgService::class.java).saveMessageToLocalEx(msg, false, System.currentTimeMillis())
        msg.status = MsgStatusEnum.sending
        msg.direct = MsgDirectionEnum.Out
        MsgSendManger.getInstance().send(msg)
    }

    /**
     * Does nothing when content is empty, so shares without a caption send only the media or link
     * messages.
     */
    private fun sendShareMsg(content: String, model: ShareObjectModel) {
        if (!TextUtils.isEmpty(content)) {
            val attachment = MessageAttachment("text", content, "",false, true, "").also {
                it.longMsgId = ""
            }
            val msg = SessionHelper.wrapMessage(
                model.shareId,
                model.sessionType,
                attachment,
                content,
                attachment.toJson(true)
            )
            //设置推送
            appendPushConfig(msg)
            // Each call overwrites message, so with several recipients only the last caption is
            // kept for refreshMessageList.
            message = msg
            shareImgMsgList.add(msg)
            MsgSendManger.getInstance().send(msg)
        }
    }

    /**
     * Looks up the friend record for id asynchronously and passes true only when a record exists,
     * its revers flag is set, and its friend is non-null.
     */
    private fun qualifyUser(id: String, doAfter: ((Boolean) -> Unit)) {
        attachFriendById(id) {
            if (it != null) {
                doAfter(it.revers && it.friend != null)
            } else {
                doAfter(false)
            }
        }
    }

    /**
     * Applies push text and payload from the UI kit's custom provider, if one is registered. Empty
     * content or a null payload leaves the message's existing values in place.
     */
    private fun appendPushConfig(message: IMMessage) {
        val provider = NimUIKitImpl.getCustomPushContentProvider()
        if (provider != null) {
            val content = provider.getPushContent(message)
            val payload: Map<String, Any>? = provider.getPushPayload(message)
            if (!TextUtils.isEmpty(content)) {
                message.pushContent = content
            }
            if (payload != null) {
                message.setPushPayload(payload)
            }
        }
    }

    /**
     * Writes a searchable copy of the link message to the local database, unless the attachment is
     * a snap message.
     */
    private fun saveLinkInfoToDB(msg: IMMessage, attachment: ShareLinkAttachment) {
        if (attachment.isSnapMsg) return
        val searchMessageModel = SearchItemChatMsgModel()
        searchMessageModel.sessionType = msg.sessionType.value
        searchMessageModel.contactId = msg.sessionId
        searchMessageModel.time = msg.time
        searchMessageModel.sendTime = msg.time
        searchMessageModel.msgId = msg.uuid
        searchMessageModel.from = msg.fromAccount
        // The search text is the title and subtitle joined by a comma, so both can be matched. The
        // full attachment is kept as JSON in ext.
        searchMessageModel.content = "${attachment.title},${attachment.subTitle}"
        searchMessageModel.ext = Gson().toJson(attachment)
        searchMessageModel.type = IRecentSearchBase.ITEM_MSG_TYPE_LINK
        // This replaces the msg.time value set earlier, so the record ends up with the
        // attachment's time while sendTime keeps the message time.
        searchMessageModel.time = attachment.time.toLong()
        DBHelper.insertMsg(searchMessageModel)
    }

    /**
     * Same as saveLinkInfoToDB, but stores the attachment's text as content and marks the record
     * as a text item.
     */
    private fun saveTextMsgToDB(msg: IMMessage, attachment: MessageAttachment) {
        if (attachment.isSnapMsg) return
        val searchMessageModel = SearchItemChatMsgModel()
        searchMessageModel.sessionType = msg.sessionType.value
        searchMessageModel.contactId = msg.sessionId
        searchMessageModel.time = msg.time
        searchMessageModel.sendTime = msg.time
        searchMessageModel.msgId = msg.uuid
        searchMessageModel.from = msg.fromAccount
        searchMessageModel.content = attachment.content
        searchMessageModel.type = IRecentSearchBase.ITEM_MSG_TYPE_TEXT
        searchMessageModel.time = attachment.time.toLong()
        DBHelper.insertMsg(searchMessageModel)
    }

    private fun saveImgToDB(msg: IMMessage, attachment: ImageAttachment) {
        if (attachment.isSnapMsg) return
        val searchMessageModel = SearchItemChatMsgModel()
        searchMessageModel.sessionType = msg.sessionType.value
        searchMessageModel.contactId = msg.sessionId
        searchMessageModel.time = msg.time
        searchMessageModel.sendTime = msg.time
        searchMessageModel.msgId = msg.uuid
        searchMessageModel.from = msg.fromAccount
        searchMessageModel.fileId = attachment.imageId!!
        searchMessageModel.type = IRecentSearchBase.ITEM_MSG_TYPE_IMAGE
        searchMessageModel.time = attachment.time.toLong()
        searchMessageModel.width = attachment.width
        searchMessageModel.height = attachment.height
        DBHelper.insertMsg(searchMessageModel)
    }

    /**
     * Called from outside while a countdown is running. The next tick reads the new value.
     */
    fun setSendMediaSuccess(sendMediaSuccess: Boolean) {
        this.sendMediaSuccess = sendMediaSuccess
    }

    fun setSendMediaError(sendMediaError: Boolean) {
        this.sendMediaError = sendMediaError
    }

    /**
     * Must be called once per finished image for shareImgCountdown to reach its total. It is not
     * thread-safe, so it should be called on the main thread.
     */
    fun updateImageCount() {
        imagesCount += 1
    }

    /**
     * Replaces any existing config. Push and unread counting are turned off only when the session
     * id equals the current user's own account, and left on for every other session.
     */
    private fun setMessageConfig(message: IMMessage) {
        val config = CustomMessageConfig()
        // 消息是否需要推送
        config.enablePush = message.sessionId != NimUIKit.userId
        // 消息是否计入未读数
        config.enableUnreadCount = message.sessionId != NimUIKit.userId
        message.config = config
    }
}
