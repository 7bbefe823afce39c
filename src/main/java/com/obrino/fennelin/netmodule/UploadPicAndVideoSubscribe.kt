/*
 * Uploads a video and its cover image, each to its own upload URL from ApiNetManager, and emits
 * both uuids together. Both URLs are requested before either upload starts. The video and then the
 * image are uploaded, and each is confirmed as soon as its own upload succeeds. A result is
 * emitted only when both uploads succeed; otherwise an error is signalled.
 */
package com.obrino.fennelin.netmodule

import com.blankj.utilcode.util.ImageUtils
import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.netmodule.model.im.UploadVideoImageResultModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File
import fennelin.api.file.v1.FileMessage
import fennelin.api.file.v1.GetUploadURLRequest
import fennelin.api.file.v1.ImageMessage

internal class UploadPicAndVideoSubscribe(
    private val videoPath: String,
    private val coverPath: String,
    private val width: Int,
    private val height: Int
)
    : ObservableOnSubscribe<BaseModel<UploadVideoImageResultModel>> {

    override fun subscribe(emitter: ObservableEmitter<BaseModel<UploadVideoImageResultModel>>) {
        val video = File(videoPath)
        val image = File(coverPath)
        ImageUtils.getSize(coverPath)
        val fileRequest = GetUploadURLRequest.newBuilder()
            .setFile(
                FileMessage.newBuilder()
                    .setSizeInBytes(video.length())
            ).build()
        // The image request carries the width and height given by the caller, not values measured
        // from the cover file.
        val imageRequest = GetUploadURLRequest.newBuilder()
            .setImage(
                ImageMessage.newBuilder()
                    .setSizeInBytes(image.length())
                    .setWidth(width)
                    .setHeight(height)
            ).build()
        val urlFile = ApiNetManager.getUploadUrl(fileRequest)
        val urlImg = ApiNetManager.getUploadUrl(imageRequest)

        // 执行文件上传
        val fileResult = ApiNetManager.realUpload(video, urlFile)
        // Confirmation is sent right after each upload that succeeded.
        if (fileResult.isSuccessful) ApiNetManager.confirmUploadDown(urlFile.uuid)
        // The image is uploaded even if the video upload failed, and a successful upload is still
        // confirmed when the other one fails.
        val imageResult = ApiNetManager.realUpload(image, urlImg)
        if (imageResult.isSuccessful) ApiNetManager.confirmUploadDown(urlImg.uuid)
        if (fileResult.isSuccessful && imageResult.isSuccessful) {
            emitter.onNext(
                BaseModel(code = NetConstants.REQUEST_SUCCESS, msg = "", data =
                    UploadVideoImageResultModel(
                        videoId = urlFile.uuid,
                        picId = urlImg.uuid
                    )
                )
            )
        } else {
            emitter.onError(
                Throwable("error")
            )
        }
    }

}
