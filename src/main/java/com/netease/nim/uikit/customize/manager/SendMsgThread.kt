/*
 * A background daemon thread takes IM messages from a blocking queue one at a time and routes each
 * by attachment type. Image, audio, video and location-thumbnail attachments are first uploaded to
 * the app's file service, and their local placeholder ids are replaced with server ids; other
 * messages go straight to sending, and text may first create a server-side long message. Most
 * paths end either in sendMsg, which sets push and unread options and hands the message to the NIM
 * MsgService, or in a failure path that marks the message failed, stores it and posts
 * SEND_MSG_FAIL on EventBus. Uploads finish in Rx subscriptions, so sendMsg can run after run()
 * has already removed the message from MsgSendManger's map. Each successful send is also indexed
 * into the local search database through DBHelper.
 */
package com.netease.nim.uikit.customize.manager

import android.text.TextUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.fennelin.sdk.BaseApp
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.utils.upload.FileManager
import com.netease.nim.uikit.R
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.attachment.AudioMessageAttachment
import com.netease.nim.uikit.business.session.attachment.BusinessCardAttachment
import com.netease.nim.uikit.business.session.attachment.CustomFileAttachment
import com.netease.nim.uikit.business.session.attachment.CustomVideoAttachment
import com.netease.nim.uikit.business.session.attachment.ImageAttachment
import com.netease.nim.uikit.business.session.attachment.LocationAttachment
import com.netease.nim.uikit.business.session.attachment.MessageAttachment
import com.netease.nim.uikit.business.session.attachment.ReplyMessageAttachment
import com.netease.nim.uikit.business.session.attachment.ShareLinkAttachment
import com.netease.nim.uikit.business.team.helper.TeamHelper
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nim.uikit.loop.ChatEventModel
import com.netease.nim.uikit.loop.CommonUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.toPicOriginal
import com.obrino.fennelin.database.model.search.IRecentSearchBase
import com.obrino.fennelin.database.model.search.SearchItemChatMsgModel
import com.obrino.fennelin.database.utils.DBHelper
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.model.im.CustomAttachment
import com.obrino.fennelin.netmodule.utils.isNetworkAvailable
import io.reactivex.functions.Consumer
import java.io.File
import java.util.concurrent.BlockingQueue
import fennelin.api.chat.v1.ChatServiceGrpc
import fennelin.api.chat.v1.CreateLongMsgRequest
import fennelin.api.file.v1.ConfirmUploadDoneRequest
import fennelin.api.file.v1.FileServiceGrpc
import org.greenrobot.eventbus.EventBus
import top.zibin.luban.Luban

/**
 * Messages are consumed only from mQueue and handled one per loop pass; the upload paths return
 * before their network work finishes, so the next message can start while an earlier upload is
 * still in flight.
 */
class SendMsgThread(private val mQueue: BlockingQueue<IMMessage>) : Thread() {

    /**
     * Volatile so a write from another thread is seen here; it is checked only after a message has
     * been handled or take() was interrupted, so a thread blocked in take() keeps waiting until
     * one of those happens.
     */
    @Volatile
    private var mQuit = false

    init {
        name = "SendSmg"
        // As a daemon, this thread does not keep the JVM alive on its own.
        isDaemon = true
    }

    override fun run() {
        while (true) {
            var msg: IMMessage? = null
            try {
                // take() blocks until a message is queued; if it is interrupted, msg stays null.
                msg = mQueue.take()
                // Attachment types not listed below, including plain text, replies, files, cards
                // and links, fall through to sendTextMsg, which only does extra work for
                // MessageAttachment long messages.
                when (msg.attachment) {
                    is ImageAttachment -> {
                        sendImageMsg(msg)
                    }
                    is AudioMessageAttachment -> {
                        sendAudioMsg(msg)
                    }
                    is CustomVideoAttachment -> {
                        sendVideoMsg(msg)
                    }
                    is LocationAttachment -> {
                        sendLocationMsg(msg)
                    }
                    else -> {
                        sendTextMsg(msg)
                    }
                }
            } catch (e: InterruptedException) {
            } catch (ignore: IllegalStateException) {
            } catch (e: Exception) {
                if (null != msg) {
                    sendMsgFailed(msg)
                }
            }
            // This runs whether dispatch returned normally or threw. msg is
            // still null when take() was interrupted, and then there is nothing to remove.
            if (null != msg) {
                MsgSendManger.getInstance().removeMap(msg)
            }
            if (mQuit) {
                // Sets the interrupt flag again before leaving, because the InterruptedException
                // catch above cleared it.
                Thread.currentThread().interrupt()
                break
            }
        }
    }

    /**
     * The location message is sent only after its thumbnail is handled, either directly or from
     * the upload callback.
     */
    private fun sendLocationMsg(msg: IMMessage) {
        val info = msg.attachment as LocationAttachment
        uploadLocationThumbnail(info, msg)
    }

    /**
     * 上传缩略图
     */
    private fun uploadLocationThumbnail(info: LocationAttachment, msg: IMMessage) {
        // With no local thumbnail there is nothing to upload, so the attachment is sent unchanged.
        if (TextUtils.isEmpty(info.thumbnailLocalPath)) {
            sendMsg(msg)
            return
        }
        // The value emitted on success is used twice: once turned into the attachment's fileId
        // with the thumbnail's width and height, and once as the uuid confirmed to the file
        // service.
        ApiNetManager.uploadUserImage(info.thumbnailLocalPath)
                .subscribe(
                        Consumer {
                            info.fileId = it.toPicOriginal(info.thumbnailWidth, info.thumbnailHeight)
                            info.toJson(true)
                            msg.attachment = info
                            //更新数据库
                            NIMClient.getService(MsgService::class.java).updateIMMessage(msg)
                            //发送信息
                            sendMsg(msg)
                            //通知服务器
                            Thread {
                                try {
                                    var fileServiceStub = FileServiceGrpc.newBlockingStub(ChannelUtil.getSSLChannel())
                                    GRPCUtils.withCallOptions(fileServiceStub)
                                    fileServiceStub.confirmUploadDone(ConfirmUploadDoneRequest.newBuilder().setUuid(it).build())
                                } catch (e: Exception) {
                                }
                            }.start()
                        },
                        Consumer {
                            // On upload failure the message is marked failed and an event is
                            // posted, but only the status is written back rather than the whole
                            // message.
                            msg.status = MsgStatusEnum.fail
                            EventBus.getDefault().post(ChatEventModel(ChatEventModel.SEND_MSG_FAIL, msg))
                            NIMClient.getService(MsgService::class.java).updateIMMessageStatus(msg)
                        }
                )
    }

    private fun sendTextMsg(msg: IMMessage) {
        // When offline, the message is stored as failed without posting SEND_MSG_FAIL, unlike
        // sendMsgFailed.
        if (!isNetworkAvailable(Utils.getApp())) {
            msg.status = MsgStatusEnum.fail
            NIMClient.getService(MsgService::class.java).updateIMMessage(msg)
            return
        }
        //长消息创建服务器消息
        if (msg.attachment is MessageAttachment) {
            val messageAttachment = msg.attachment as MessageAttachment
            val longMsgId = messageAttachment.longMsgId
            if (!longMsgId.isNullOrEmpty()) {
                // A "local:" id means the long text still lives only in a file named by the
                // message uuid under the session's folder in FileManager.longMsgText.
                if (longMsgId.startsWith("local:")) {
                    val text = FileIOUtils.readFile2String(FileManager.longMsgText + msg.sessionId + "/" + msg.uuid)
                    if (text.isNullOrEmpty()) {
                        // The local marker is always cleared, so a missing file sends the message
                        // without any long-message id.
                        messageAttachment.longMsgId = ""
                    } else {
                        // Clearing before the call means that if createLongMsg throws, the message
                        // is still sent with an empty id instead of the local marker.
                        messageAttachment.longMsgId = ""
                        try {
                            var chatServiceStub = ChatServiceGrpc.newBlockingStub(ChannelUtil.getSSLChannel())
                            GRPCUtils.withCallOptions(chatServiceStub)
                            val response = chatServiceStub.createLongMsg(CreateLongMsgRequest.newBuilder().setContent(text).build())
                            // A null response gives an empty id, the same as a failure.
                            messageAttachment.longMsgId = response?.msgId ?: ""
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
        sendMsg(msg)
    }

    private fun sendImageMsg(msg: IMMessage) {
        val info = msg.attachment as ImageAttachment
        val fileId = info.imageId
        // No image id means nothing to upload, so the message is sent as is.
        if (fileId.isNullOrEmpty()) {
            sendMsg(msg)
            return
        }

        if (fileId.startsWith("local://")) {
            var filePath = KVCacheManager.getAttachInfo(fileId)
            if (filePath.isNullOrEmpty()) {
                sendMsgFailed(msg)
            } else {
                updateImage(filePath, info, msg)
            }
        } else if (fileId.startsWith("local_circle//")) {
            // The 14 characters dropped are the "local_circle//" prefix, so
            // "local_circle///sdcard/a.jpg" yields "/sdcard/a.jpg"; the rest of the id is the path
            // itself.
            var filePath = fileId.subSequence(14, fileId.length).toString()
            // If nothing follows the prefix, the message is neither sent nor marked failed.
            if (!TextUtils.isEmpty(filePath)) {
                updateImage(filePath, info, msg)
            }
        } else {
            // Any other id is taken to be a server id already, so no upload happens.
            sendMsg(msg)
        }
    }

    private fun updateImage(filePath: String, info: ImageAttachment, msg: IMMessage) {
        if (TextUtils.isEmpty(filePath)) {
            msg.status = MsgStatusEnum.fail
            NIMClient.getService(MsgService::class.java).updateIMMessage(msg)
            EventBus.getDefault().post(ChatEventModel(ChatEventModel.SEND_MSG_FAIL, msg))
            return
        }
        // True only when originPath points at a compressed copy that this method created and must
        // delete after upload.
        var delCompress: Boolean
        // 如果是Gif，不压缩
        var originPath: String = filePath
        var fullImage = false
        // A "full_image" entry in localExtension asks for the original file; it is cast straight
        // to Boolean.
        msg.localExtension?.let {
            if (null != it["full_image"]) {
                fullImage = it["full_image"] as Boolean
            }
        }
        // GIFs and full-size images are uploaded untouched, and their size is read from the source
        // file.
        delCompress = if (info?.isGif == true || fullImage) {
            info.fileSize = File(filePath).length().toDouble()
            false
        } else {
            //压缩
            val mompressionFolder = FileManager.getCompressDir()
            // Luban is given a copy placed in the compress directory, so the user's file is never
            // its input; if Luban returns no output, the original path is uploaded and nothing is
            // deleted.
            FileUtils.copy(filePath, mompressionFolder + File(filePath).name)
            val list = Luban.with(BaseApp.getInstance()).load(arrayListOf(mompressionFolder + File(filePath).name)).get()
            if (!list.isNullOrEmpty()) {
                info.fileSize = list[0].length().toDouble()
                originPath = list[0].absolutePath
                true
            } else {
                false
            }
        }
        //上传并同步到服务器
        ApiNetManager.uploadUserImage(originPath)
                .subscribe(
                        Consumer {
                            //通知服务器已上传完成
                            Thread {
                                try {
                                    var fileServiceStub = FileServiceGrpc.newBlockingStub(ChannelUtil.getSSLChannel())
                                    GRPCUtils.withCallOptions(fileServiceStub)
                                    fileServiceStub.confirmUploadDone(ConfirmUploadDoneRequest.newBuilder().setUuid(it).build())
                                } catch (e: Exception) {
                                }
                            }.start()
                            //删除压缩文件
                            if (delCompress) {
                                val file = File(originPath)
                                if (file.exists()) {
                                    file.delete()
                                }
                            }
                            //更新数据库
                            KVCacheManager.removeAttachInfo(info.imageId!!)
                            info.setFileId(it.toPicOriginal(info.width, info.height))
                            info.setImageLocalPath(filePath)
                            info.toJson(true)

                            msg.attachment = info
                            // Creates the extension map if the message has none, so "local_path"
                            // is always stored for later display.
                            val localExtension: MutableMap<String, Any> = msg.localExtension ?: mutableMapOf()
                            localExtension["local_path"] = filePath
                            msg.localExtension = localExtension
                            // The updated attachment is saved to the local message store before
                            // sending.
                            NIMClient.getService(MsgService::class.java).updateIMMessage(msg)
                            sendMsg(msg)
                        },
                        Consumer {
                            msg.status = MsgStatusEnum.fail
                            EventBus.getDefault().post(ChatEventModel(ChatEventModel.SEND_MSG_FAIL, msg))
                            NIMClient.getService(MsgService::class.java).updateIMMessageStatus(msg)
                        }
                )
    }

    private fun sendMsg(msg: IMMessage) {
        //发送消息
        NIMClient.getService(MsgService::class.java).deleteChattingHistory(msg)
        var config = msg.config
        if (null == config) {
            config = CustomMessageConfig()
        }
        // Push and unread counting are turned off when the session is the current user's own
        // account, and on for every other session.
        config.enablePush = msg.sessionId != NimUIKit.userId
        config.enableUnreadCount = msg.sessionId != NimUIKit.userId
        msg.config = config
        val localExtension: MutableMap<String, Any> = msg.localExtension ?: hashMapOf()
        // Every message that passes through here is tagged with "attach" = "1" in its local
        // extension.
        localExtension["attach"] = "1"
        // Read before sending so the success callback knows whether to post SEND_MSG_SUCCESS; only
        // messages carrying a "need_callback" key get that event.
        val needCallback = localExtension.containsKey("need_callback")
        msg.localExtension = localExtension

        // Push content and payload must be set before sendMessage, because they go out with the
        // message.
        handlePush(msg)

        // In the NIM API the false argument marks this as a first send, not a resend.
        NIMClient.getService(MsgService::class.java).sendMessage(msg, false).setCallback(object : RequestCallback<Void> {
            override fun onSuccess(param: Void?) {
                // On success the session's unread count is cleared, the message is marked read,
                // and unread counting is turned off in its config before the status is written.
                NIMClient.getService(MsgService::class.java).clearUnreadCount(msg.sessionId, msg.sessionType)
                if (needCallback) EventBus.getDefault().post(ChatEventModel(ChatEventModel.SEND_MSG_SUCCESS, msg))
                msg.status = MsgStatusEnum.read
                var config = msg.config
                if (null == config) {
                    config = CustomMessageConfig()
                }
                config.enableUnreadCount = false
                msg.config = config
                NIMClient.getService(MsgService::class.java).updateIMMessageStatus(msg)

                // time and sendTime both start as the message time; each branch below replaces
                // time with its attachment's own time.
                val searchModel = SearchItemChatMsgModel(
                        sessionType = msg.sessionType.value,
                        contactId = msg.sessionId,
                        msgId = msg.uuid,
                        time = msg.time,
                        sendTime = msg.time
                )
                searchModel.from = msg.fromAccount
                if (msg.attachment is CustomAttachment) {
                    //阅后即焚消息不插入数据库
                    val customAttachment = msg.attachment as CustomAttachment
                    // Burn-after-reading messages return here and are never written to the search
                    // database.
                    if (customAttachment.isSnapMsg) {
                        return
                    }
                }
                // Kotlin's when takes the first matching branch, so a type matching several
                // branches is indexed by the earlier one; unmatched types are still inserted with
                // only the base fields.
                when (msg.attachment) {
                    is ImageAttachment -> {
                        val attachment = msg.attachment as ImageAttachment
                        if (attachment.isGif == true) {
                            searchModel.ext = "gif"
                        }
                        // imageId is the server id here, because updateImage replaced it before
                        // sending.
                        searchModel.fileId = attachment.imageId!!
                        searchModel.type = IRecentSearchBase.ITEM_MSG_TYPE_IMAGE
                        searchModel.time = attachment.time.toLong()
                        searchModel.width = attachment.width
                        searchModel.height = attachment.height
                    }
                    is ReplyMessageAttachment -> {
                        val replyMessageAttachment = msg.attachment as ReplyMessageAttachment
                        searchModel.content = replyMessageAttachment.content
                        searchModel.type = IRecentSearchBase.ITEM_MSG_TYPE_REPLY
                        searchModel.time = replyMessageAttachment.time.toLong()
                    }
                    is CustomVideoAttachment -> {
                        val attachment = msg.attachment as CustomVideoAttachment
                        searchModel.fileId = attachment.thumbnailImgId
                        searchModel.fileId2 = attachment.fileId
                        searchModel.extLong = attachment.duration.toDouble()
                        searchModel.type = IRecentSearchBase.ITEM_MSG_TYPE_VIDEO
                        searchModel.time = attachment.time.toLong()
                        searchModel.width = attachment.width
                        searchModel.height = attachment.height
                    }
                    is AudioMessageAttachment -> {
                        val attachment = msg.attachment as AudioMessageAttachment
                        searchModel.fileId = attachment.fileId
                        searchModel.type = IRecentSearchBase.ITEM_MSG_TYPE_AUDIO
                        searchModel.time = attachment.time.toLong()
                    }
                    is CustomFileAttachment -> {
                        val attachment = msg.attachment as CustomFileAttachment
                        searchModel.content = attachment.fileName!!
                        searchModel.type = IRecentSearchBase.ITEM_MSG_TYPE_FILE
                        searchModel.extLong = attachment.fileSize
                        searchModel.time = attachment.time.toLong()
                    }
                    is BusinessCardAttachment -> {
                        val attachment = msg.attachment as BusinessCardAttachment
                        searchModel.content = attachment.nickName
                        searchModel.type = IRecentSearchBase.ITEM_MSG_TYPE_CARD
                        searchModel.time = attachment.time.toLong()
                    }
                    is ShareLinkAttachment -> {
                        val attachment = msg.attachment as ShareLinkAttachment
                        // For example, title "A" and subTitle "B" give the content "A,B"; the
                        // whole attachment is also stored as JSON in ext.
                        searchModel.content = attachment.title + "," + attachment.subTitle
                        searchModel.ext = Gson().toJson(attachment)
                        searchModel.type = IRecentSearchBase.ITEM_MSG_TYPE_LINK
                        searchModel.time = attachment.time.toLong()
                    }
                    is MessageAttachment -> {
                        searchModel.content = (msg.attachment as MessageAttachment).content
                        searchModel.type = IRecentSearchBase.ITEM_MSG_TYPE_TEXT
                        searchModel.time = (msg.attachment as MessageAttachment).time.toLong()
                    }
                    is LocationAttachment -> {
                        val attachment = msg.attachment as LocationAttachment
                        // For example, title "A" and subTitle "B" give "A B".
                        searchModel.content = attachment.title + " " + attachment.subTitle
                        searchModel.type = IRecentSearchBase.ITEM_MSG_TYPE_LOCATION
                        searchModel.time = attachment.time.toLong()
                    }
                }
                DBHelper.insertMsg(searchModel)
            }

            override fun onFailed(code: Int) {
                //7101：被对方拉黑
                if (code == 7101) {
                    msg.status = MsgStatusEnum.success
                    NIMClient.getService(MsgService::class.java).updateIMMessageStatus(msg)
                    val tip = MessageBuilder.createTipMessage(msg.sessionId, msg.sessionType)
                    tip.content = BaseApp.getInstance().getString(R.string.black_list_send_tip)
                    tip.status = MsgStatusEnum.success
                    val config = CustomMessageConfig()
                    config.enableUnreadCount = false
                    tip.config = config
                    NIMClient.getService(MsgService::class.java).saveMessageToLocal(tip, true)
                } else if (code == 802 || code == 804) {
                    //802/804：不是群成员
                    CommonUtils.generateTipMessage(msg.sessionId, msg.sessionType, Utils.getApp().getString(R.string.str_not_a_group_member), true)
                    msg.status = MsgStatusEnum.fail
                    NIMClient.getService(MsgService::class.java).updateIMMessage(msg)
                    EventBus.getDefault().post(ChatEventModel(ChatEventModel.SEND_MSG_FAIL, msg))
                } else {
                    sendMsgFailed(msg)
                }
            }

            override fun onException(exception: Throwable?) {
                // A thrown exception is treated like any other failure code.
                sendMsgFailed(msg)
            }
        })
    }

    private fun handlePush(msg: IMMessage) {
        // Without a member push option, the normal push text from the provider is used.
        if (msg.memberPushOption == null) {
            appendPushConfig(msg)
        } else {
            // Runs when specific members are targeted: their forced push text names the sender by
            // team nickname or, if that is empty, by the user's own nickname.
            val teamNick = TeamHelper.getTeamNick(msg.sessionId, NimUIKit.userId)
            val memberOption = msg.memberPushOption
            val provider = NimUIKitImpl.getCustomPushContentProvider()
            // The forced push content is set only when a custom push provider is registered;
            // without one, the member option is left as it is.
            if (null != provider) {
                val pushPayLoad: MutableMap<String, Any>? = provider.getPushPayload(msg)
                if (pushPayLoad != null) {
                    msg.pushPayload = pushPayLoad
                }
                var pushContent: String = if (TextUtils.isEmpty(teamNick)) KVCacheManager.getUserInfo().nickName else teamNick
                // For example, a team nickname "X" produces "X in the group @ you".
                pushContent = "$pushContent in the group @ you"
                memberOption.forcePushContent = pushContent
                msg.memberPushOption = memberOption
            }
        }
    }

    private fun sendAudioMsg(msg: IMMessage) {
        val info = msg.attachment as AudioMessageAttachment
        var fileId = info.fileId
        // An empty fileId means nothing to upload, so the message is sent as is.
        if (TextUtils.isEmpty(fileId)) {
            sendMsg(msg)
            return
        }
        if (fileId!!.startsWith("local://")) {
            var filePath = KVCacheManager.getAttachInfo(fileId)
            if (TextUtils.isEmpty(filePath)) {
                sendMsgFailed(msg)
            } else {
                updateAudio(msg, filePath)
            }
        } else {
            sendMsg(msg)
        }
    }

    private fun updateAudio(msg: IMMessage, filePath: String?) {
        if (TextUtils.isEmpty(filePath)) {
            msg.status = MsgStatusEnum.fail
            NIMClient.getService(MsgService::class.java).updateIMMessage(msg)
            EventBus.getDefault().post(ChatEventModel(ChatEventModel.SEND_MSG_FAIL, msg))
            return
        }
        val info = msg.attachment as AudioMessageAttachment
        ApiNetManager.uploadVoice(filePath!!)
                .subscribe(Consumer {
                    // The server id from the upload response replaces the local id, and the cache
                    // entry keyed by the old id is removed first.
                    val data = it!!.data
                    val cacheId = info.fileId
                    KVCacheManager.removeAttachInfo(cacheId)
                    info.fileId = data.id
                    info.toJson(true)
                    msg.attachment = info
                    sendMsg(msg)
                }, Consumer {
                    // An upload error takes the common failure path.
                    sendMsgFailed(msg)
                })
    }

    /**
     * The shared failure path: it sets the status, notifies EventBus listeners, and then saves the
     * whole message.
     */
    private fun sendMsgFailed(msg: IMMessage) {
        msg.status = MsgStatusEnum.fail
        EventBus.getDefault().post(ChatEventModel(ChatEventModel.SEND_MSG_FAIL, msg))
        NIMClient.getService(MsgService::class.java).updateIMMessage(msg)
    }

    private fun sendVideoMsg(msg: IMMessage) {
        val videoAttachment = msg.attachment as CustomVideoAttachment
        val videoId = videoAttachment.fileId
        val imageId = videoAttachment.thumbnailImgId
        // Both the video id and the thumbnail id must be present; if either is empty, the message
        // is sent unchanged.
        if (TextUtils.isEmpty(videoId) || TextUtils.isEmpty(imageId)) {
            sendMsg(msg)
            return
        }
        // The upload runs only when both ids are local; a mix of local and server ids is sent as
        // is.
        if (videoId!!.startsWith("local://") && imageId!!.startsWith("local://")) {
            updateVideo(msg, videoAttachment, imageId, videoId, videoAttachment.width, videoAttachment.height)
        } else {
            sendMsg(msg)
        }
    }

    private fun updateVideo(msg: IMMessage, videoAttachment: CustomVideoAttachment, imageId: String,
                            videoId: String, width: Int, height: Int) {
        val videoPath = KVCacheManager.getAttachInfo(videoId)
        val pictureUrl = KVCacheManager.getAttachInfo(imageId)
        // Only null is treated as missing here, so empty cached paths still reach the upload.
        if (videoPath == null || pictureUrl == null) {
            msg.status = MsgStatusEnum.fail
            NIMClient.getService(MsgService::class.java).updateIMMessage(msg)
            EventBus.getDefault().post(ChatEventModel(ChatEventModel.SEND_MSG_FAIL, msg))
        } else {
            // The video and its thumbnail go up in one call tagged with the message uuid; the
            // response data holds the new video id first and the image id second.
            ApiNetManager.uploadPicAndVideo(videoPath, pictureUrl, width, height, msg.uuid)
                    .subscribe(Consumer {
                        // A response that arrives but reports failure still fails the message, and
                        // the local cache entries are kept.
                        if (it!!.isRequestSuccess) {
                            KVCacheManager.removeAttachInfo(imageId)
                            KVCacheManager.removeAttachInfo(videoId)
                            val newVideoId = it.data.component1()
                            val newImageId = it.data.component2()
                            videoAttachment.fileId = newVideoId
                            videoAttachment.thumbnailImgId = newImageId
                            videoAttachment.toJson(true)
                            msg.attachment = videoAttachment
                            sendMsg(msg)
                        } else {
                            sendMsgFailed(msg)
                        }
                    }, Consumer {
                        msg.status = MsgStatusEnum.fail
                        NIMClient.getService(MsgService::class.java).updateIMMessage(msg)
                        EventBus.getDefault().post(ChatEventModel(ChatEventModel.SEND_MSG_FAIL, msg))
                    })
        }
    }

    /**
     * 添加自定义推送文案
     */
    private fun appendPushConfig(message: IMMessage) {
        val provider = NimUIKitImpl.getCustomPushContentProvider()
        // Without a registered provider, the message keeps whatever push content and payload it
        // already has.
        if (provider != null) {
            val content = provider.getPushContent(message)
            val payload = provider.getPushPayload(message)
            // An empty provider text or a null payload leaves the message's existing value in
            // place.
            if (!TextUtils.isEmpty(content)) {
                message.pushContent = content
            }
            if (payload != null) {
                message.pushPayload = payload
            }
        }
    }
}
