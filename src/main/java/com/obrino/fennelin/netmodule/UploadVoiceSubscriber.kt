/*
 * Uploads any file described by byte size alone, with no dimensions. On success it emits the uuid
 * wrapped in a BaseModel with code REQUEST_SUCCESS (1000) and an empty message, so subscribers can
 * handle it like a server reply.
 */
package com.obrino.fennelin.netmodule

import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.netmodule.model.profile.UploadImageResultModel

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import java.io.File

import fennelin.api.file.v1.FileMessage
import fennelin.api.file.v1.GetUploadURLRequest

class UploadVoiceSubscriber(private val filePath: String) : ObservableOnSubscribe<BaseModel<UploadImageResultModel>> {
    override fun subscribe(emitter: ObservableEmitter<BaseModel<UploadImageResultModel>>) {

        val file = File(filePath)
        val model = GetUploadURLRequest.newBuilder().setFile(
            FileMessage.newBuilder().setSizeInBytes(file.length())
        ).build()
        // getUploadUrl returns directly, so the upload runs on whichever thread subscribes.
        val response = ApiNetManager.getUploadUrl(model)
        val uploadResult = ApiNetManager.realUpload(file, response)
        if (uploadResult.isSuccessful) {
            val uuid = response.uuid
            emitter.onNext(BaseModel<UploadImageResultModel>(NetConstants.REQUEST_SUCCESS, "", UploadImageResultModel(uuid)))
        }
    }

}
