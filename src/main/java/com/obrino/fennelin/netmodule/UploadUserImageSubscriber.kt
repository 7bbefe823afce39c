/*
 * Uploads an image file when subscribed and emits the uuid of the stored file. It reads the byte
 * size and pixel dimensions, asks ApiNetManager for an upload target with an image request, and
 * sends the file there. The uuid is emitted only if the upload succeeded. Both ApiNetManager calls
 * return directly, so all the work runs on the subscribing thread.
 */
package com.obrino.fennelin.netmodule

import com.blankj.utilcode.util.ImageUtils

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import java.io.File

import fennelin.api.file.v1.GetUploadURLRequest
import fennelin.api.file.v1.ImageMessage

class UploadUserImageSubscriber(private val path: String) : ObservableOnSubscribe<String> {
    override fun subscribe(emitter: ObservableEmitter<String>) {
        val file = File(path)
        val size = file.length()
        val imageSize = ImageUtils.getSize(file)
        val width = imageSize[0]
        val height = imageSize[1]
        val getUploadURLRequest = GetUploadURLRequest.newBuilder().setImage(
            ImageMessage.newBuilder().setSizeInBytes(size).setWidth(width).setHeight(height)
        ).build()
        val response = ApiNetManager.getUploadUrl(getUploadURLRequest)
        val uploadResult = ApiNetManager.realUpload(file, response)
        if (uploadResult.isSuccessful) {
            val uuid = response.uuid
            emitter.onNext(uuid)
        }
    }

}
