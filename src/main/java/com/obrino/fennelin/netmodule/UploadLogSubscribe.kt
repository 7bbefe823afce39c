/*
 * Uploads a log file in two steps: it gets an upload URL sized to the file from ApiNetManager,
 * then uploads the file to that URL. The uuid returned with the URL is the result on success.
 */
package com.obrino.fennelin.netmodule

import com.obrino.fennelin.netmodule.model.BaseModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File
import java.io.IOException
import fennelin.api.file.v1.FileMessage
import fennelin.api.file.v1.GetUploadURLRequest

internal class UploadLogSubscribe(private val file: File) : ObservableOnSubscribe<BaseModel<String>> {

    override fun subscribe(emitter: ObservableEmitter<BaseModel<String>>) {
        // Only the file size goes into the request. file.length() returns 0 when the file does not
        // exist.
        val fileRequest = GetUploadURLRequest.newBuilder()
            .setFile(
                FileMessage.newBuilder()
                    .setSizeInBytes(file.length())
            ).build()
        val urlFile = ApiNetManager.getUploadUrl(fileRequest)

        // 执行文件上传
        val fileResult = ApiNetManager.realUpload(file, urlFile)
        // The upload's uuid is emitted only for a successful upload. Otherwise an error is signalled.
        if (fileResult.isSuccessful) {
            emitter.onNext(BaseModel(code = NetConstants.REQUEST_SUCCESS, msg = "", data = urlFile.uuid))
        } else {
            emitter.onError(IOException("Log upload failed"))
        }
    }

}
