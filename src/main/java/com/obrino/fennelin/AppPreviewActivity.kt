/*
 * Extends the image preview screen so that showDialog opens a bottom action sheet with Forward,
 * Save and Extract QR Code options for the shown image or video. For a still image held in an
 * ImageView, the drawable is first written as a PNG to the common picture folder, and that file is
 * scanned for a QR code. The decoded text, or null, decides whether the QR option appears. Picking
 * an option either saves through SaveMediaUtils, resolves an invitation link or opens a browser,
 * or builds an IM custom message and hands it to ShareListActivity. The static fileType must be
 * assigned before this activity is created, because onCreate copies it into fType.
 */
package com.obrino.fennelin

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView

import com.blankj.utilcode.util.ImageUtils
import com.king.zxing.util.CodeUtils
import com.fennelin.sdk.AppConstants
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.utils.upload.AndroidFileUtils
import com.fennelin.sdk.widget.dialog.BottomSelectDialog
import com.fennelin.sdk.widget.dialog.BottomSelectDialogModel
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.attachment.CustomVideoAttachment
import com.netease.nim.uikit.business.session.attachment.ImageAttachment
import com.netease.nim.uikit.common.util.string.StringUtil
import com.netease.nim.uikit.loop.ChatEventModel
import com.netease.nim.uikit.loop.JumpHelper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.obrino.fennelin.database.queryFriendById
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.activity.NewDiscoverHelper
import com.obrino.fennelin.discover.activity.profile.NewFriendDetailActivity
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.LoadingNetObserver
import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.netmodule.model.contact.ScanContactResultModel
import com.obrino.fennelin.netmodule.model.share.ShareContentModel
import com.obrino.fennelin.ui.activity.BrowserActivity
import com.obrino.fennelin.ui.activity.share.ShareListActivity
import com.obrino.fennelin.utils.toast
import com.obrino.fennelin.utils.SaveMediaUtils
import com.teltatro.imagepreview.PreviewActivity
import com.teltatro.imagepreview.enitity.IThumbViewInfo
import com.uber.autodispose.ObservableSubscribeProxy

import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import fennelin.api.file.v1.GetDownloadURLRequest

import org.greenrobot.eventbus.EventBus

class AppPreviewActivity : PreviewActivity() {
    /**
     * Holds the most recent action sheet; each call to show replaces it with a new instance.
     */
    protected var bottomSelectDialog: BottomSelectDialog? = null
    override fun showDialog(
        view: View?,
        itemInfo: IThumbViewInfo?,
        width: Int,
        height: Int
    ) {
        // If either the view or the item is null, no sheet is shown at all.
        if (view != null && itemInfo != null) {
            Log.d("AppPreviewActivity", "imageId==>" + itemInfo.url)
            // Only entries without a videoUrl are scanned for a QR code; every other path reaches
            // show with a null qrcode, so the QR option stays hidden.
            if (itemInfo.videoUrl.isNullOrEmpty()) {
                // show 弹框
                if (view is ImageView) {
                    val drawable = (view as ImageView).drawable
                    if (drawable != null) {
                        // The bitmap is taken from whatever the ImageView currently draws, so the
                        // scan covers the displayed image rather than a fresh download.
                        val bitmap = ImageUtils.drawable2Bitmap(drawable)
                        val externalPictureDir = AppConstants.EXTERNAL_PATH_COMMON_PICTURE
                        // A remote URL gets a timestamped file name so that different network
                        // images do not overwrite each other, while a local value reuses itself as
                        // the name, e.g. url "abc" gives the picture folder plus "abc.png".
                        var name = if (itemInfo.url?.startsWith("http") == true) {
                            externalPictureDir + System.currentTimeMillis() + ".png"
                        } else {
                            externalPictureDir + itemInfo.url + ".png"
                        }
                        (AndroidFileUtils.saveImageToPrivateFileObservable(name, bitmap, 100)
                            .map { it.path }
                            .`as`(this.bindToLifecycle())
                                as ObservableSubscribeProxy<String>)
                            .subscribe(Consumer {
                                // The mapped path is not used here; the QR decode reads from name,
                                // the same file that was just written, and the lifecycle binding
                                // drops the result if the activity has already gone.
                                show(
                                    CodeUtils.parseQRCode(name),
                                    itemInfo,
                                    width,
                                    height
                                )
                            }, Consumer<Throwable> {
                                // If saving fails, the sheet still opens, but only without the QR
                                // option.
                                show(null, itemInfo, width, height)
                            })
                    } else {
                        show(null, itemInfo, width, height)
                    }
                } else {
                    show(null, itemInfo, width, height)
                }
            } else {
                show(null, itemInfo, width, height)
            }

        }
    }

    override fun onDestroy() {
        // When the preview held a single image and confirmDelete is set, a del_snap_msg event
        // carrying messageId is posted to EventBus subscribers before teardown.
        if(imgUrls.size == 1 && confirmDelete){
            EventBus.getDefault().post(ChatEventModel("del_snap_msg",messageId))
        }
        super.onDestroy()
    }
    /**
     * Option ids are 0 Save, 1 Extract QR Code and 2 Forward, added in the order Forward, Save,
     * QR, which is also the order the sheet receives them.
     */
    private fun show(qrcode: String?, model: IThumbViewInfo, width: Int, height: Int) {
        val dialogModels = ArrayList<BottomSelectDialogModel>()
        // Forward is offered only when header is false, and it is also left out for a video entry
        // whose size is 0.
        if (model.header == false && !(model.size == 0L && !model.videoUrl.isNullOrEmpty())) {
            dialogModels.add(
                BottomSelectDialogModel(
                    2,
                    "Forward",
                    R.color.register_black,
                    16,
                    true
                )
            )
        }
        // Save is added unconditionally, so the sheet never opens empty.
        dialogModels.add(
            BottomSelectDialogModel(
                0,
                "Save",
                R.color.register_black,
                16,
                true
            )
        )
        // The QR option needs header to be false and a non-empty decoded string.
        if (model.header == false && !TextUtils.isEmpty(qrcode)) {
            dialogModels.add(
                BottomSelectDialogModel(
                    1,
                    "Extract QR Code",
                    R.color.register_black,
                    16,
                    true
                )
            )
        }
        bottomSelectDialog = BottomSelectDialog.newInstance(dialogModels)
        bottomSelectDialog?.setOnBottomSelectListener(object :
            BottomSelectDialog.OnBottomSelectListener {
            override fun onBottomSelect(selectModel: BottomSelectDialogModel) {
                val id = selectModel.id
                when (id) {
                    0 -> {
                        var url: String?
                        url = if (model.videoUrl.isNullOrEmpty()) {
                            model.url
                        } else {
                            model.videoUrl
                        }
                        if (url != null) {
                            // The source type comes from the prefix: "/…" is PATH, anything
                            // starting with "http" (https included) is URL, and everything else is
                            // treated as ID.
                            var type: ImageVideoModel.Type = ImageVideoModel.Type.ID
                            if (url.startsWith("/")) {
                                type = ImageVideoModel.Type.PATH
                            } else if (url.startsWith("http")) {
                                type = ImageVideoModel.Type.URL
                            }
                            var isVideo = !model.videoUrl.isNullOrEmpty()
                            // fileType is the shared companion value, so the save uses whichever
                            // type was assigned most recently.
                            SaveMediaUtils.saveTargetMedia(
                                fileType,
                                url,
                                isVideo,
                                type,
                                this@AppPreviewActivity, null
                            )
                        }
                    }
                    1 -> if (!TextUtils.isEmpty(qrcode)) {
                        if (!TextUtils.isEmpty(qrcode)) {
                            val qr = qrcode!!
                            if (qr.contains("fennelin.us/invitation")) { // 0 = contact, 1 = group, 2 = room
                                // The type digit follows the invitation path wherever it appears
                                // in the QR text.
                                val len = qr.length

                                // strip the invitation link prefix
                                val start = (qr.indexOf("fennelin.us/invitation") + "fennelin.us/invitation/".length).coerceAtMost(len)
                                val substring = qr.substring(start, len)
                                if (substring.startsWith("0")) { //请求后台，获取用户信息，显示名片界面
                                    // Because startsWith already matched, replaceFirst removes
                                    // exactly that leading digit, e.g. "0abc" sends code "abc".
                                    getLinkUserInfo(substring.replaceFirst("0", "", false))
                                } else if (substring.startsWith("1")) { //直接拉取群列表
                                    NewDiscoverHelper.getGroupByLink(
                                        this@AppPreviewActivity,
                                        substring.replaceFirst("1", "", false),
                                        1
                                    )
                                } else if (substring.startsWith("2")) { //只能直接加入
                                    // Unlike the other two branches, the room join receives the
                                    // substring with its leading "2" still attached.
                                    JumpHelper.joinRoomByLink(substring, this@AppPreviewActivity)
                                }
                            } else {
                                // Any QR text without the invitation path is opened as a web page,
                                // and the preview is closed.
                                BrowserActivity.startActivity(this@AppPreviewActivity, qr)
                                finish()
                            }
                        }
                    }
                    // Whether videoUrl is empty decides which message kind is built.
                    2 ->                           //转发图片或视频
                        if ((TextUtils.isEmpty(model.videoUrl))) {
                            forwardImage(model, width, height)
                        } else {
                            forwardVideo(width, height, model)
                        }
                }
            }
        })
        bottomSelectDialog?.show(this.supportFragmentManager, "tag")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // fType is set before super.onCreate so that it already holds the value while the base
        // class sets up.
        fType = fileType
        super.onCreate(savedInstanceState)
    }

    companion object {
        /**
         * Reading this before it has been assigned throws UninitializedPropertyAccessException, so
         * every launcher must set it first.
         */
        lateinit var fileType: GetDownloadURLRequest.FileType
    }

    private fun forwardVideo(
        width: Int,
        height: Int,
        model: IThumbViewInfo
    ) {
        val videoAttachment = CustomVideoAttachment(
            "video",
            false
        )
        videoAttachment.width = width
        videoAttachment.height = height
        videoAttachment.fileSize = model.size.toDouble()
        // The duration is divided by 1000 before it is stored on the attachment.
        videoAttachment.duration = (model.duration / 1000).toLong()
        // A local path (starting with "/") is not sent directly; fresh attach keys are mapped in
        // KVCacheManager to the video and thumbnail paths, and the attachment carries only those
        // keys.
        if (model.url?.startsWith("/") == true) {
            val fileIdKey = StringUtil.getAttachKey()
            val imageIdKey = StringUtil.getAttachKey()
            KVCacheManager.saveAttachInfo(
                fileIdKey,
                model.videoUrl ?: ""
            )
            KVCacheManager.saveAttachInfo(
                imageIdKey,
                model.url ?: ""
            )
            videoAttachment.fileId = fileIdKey
            videoAttachment.thumbnailImgId = imageIdKey
        } else {
            // Remote entries pass their stored video and thumbnail values straight through as ids.
            videoAttachment.fileId = model.videoUrl
            videoAttachment.thumbnailImgId = model.url
        }
        // The message is built with the current user's id and the P2P session type, and
        // ShareListActivity receives it inside a one-item list.
        val message = MessageBuilder.createCustomMessage(
            NimUIKit.userId,
            SessionTypeEnum.P2P,
            "[Video]",
            videoAttachment
        )
        val shareContentModel = ShareContentModel(
            "forward_video",
            null,
            null,
            ArrayList(),
            null,
            arrayListOf(message),
            0
        )
        ShareListActivity.start(
            this,
            shareContentModel
        )
    }

    private fun forwardImage(
        model: IThumbViewInfo,
        width: Int,
        height: Int
    ) {
        val videoUrl = model.videoUrl
        val url = model.url
        // Nothing happens when the entry has a video or has no url.
        if (TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(url)) {
            var fileId: String = url!!
            // A path under /storage is prefixed, e.g. "/storage/a.png" becomes
            // "local_circle///storage/a.png"; any other url is used as the file id unchanged.
            if (url.startsWith("/storage")) {
                fileId = "local_circle/" + "/" + url
            }
            val attachment = ImageAttachment(
                "",
                width,
                height,
                false
            )
            attachment.setFileId(fileId)
            // The local path keeps the unprefixed url either way.
            attachment.setImageLocalPath(url)
            val message = MessageBuilder.createCustomMessage(
                NimUIKit.userId,
                SessionTypeEnum.P2P,
                "[Photo]",
                attachment
            )
            val shareContentModel: ShareContentModel = ShareContentModel(
                "forward_image",
                null,
                null,
                ArrayList(),
                null,
                arrayListOf(message),
                0
            )
            ShareListActivity.start(
                this,
                shareContentModel
            )
        }
    }

    /**
     * The request runs on the io scheduler and is delivered on the main thread, bound to the
     * activity lifecycle; success passes the model to handleUserInfo, while an error message equal
     * to "Error" is shown as "Invalid Code" and any other message is toasted as is.
     */
    private fun getLinkUserInfo(code: String) {
        (ApiNetManager.getLinkUserInfo(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).`as`(this.bindToLifecycle<BaseModel<ScanContactResultModel>>())
                as ObservableSubscribeProxy<BaseModel<ScanContactResultModel>>)
            .subscribe(LoadingNetObserver(this, true, false, { t: ScanContactResultModel ->
                handleUserInfo(t)
            }, { it ->
                if ("Error" == it) {
                    toast(this, "Invalid Code", "hint")
                } else {
                    toast(this, it, "hint")
                }
            }))
    }

    /**
     * 处理名片展示
     */
    private fun handleUserInfo(result: ScanContactResultModel) {
        // The local friend lookup decides nothing further here: whether or not a friend is found,
        // the detail screen opens with the scanned id, false and "2", and the preview closes.
        queryFriendById(this, result.id, { model ->
            if (model == null) {
                NewFriendDetailActivity.start(this, result.id, false, "2")
                finish()
            } else { //本地有，展示名片信息
                NewFriendDetailActivity.start(this, result.id, false, "2")
                finish()
            }
        })
    }
}
