/*
 * Performs the same upload as UploadUserImageSubscriber but marks the request as a profile
 * picture. The width and height come from decoding the file with BitmapFactory. The response uuid
 * is emitted only when the upload succeeds, and the work runs on the subscribing thread.
 */
package com.obrino.fennelin.netmodule

import android.graphics.BitmapFactory

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import java.io.File

import fennelin.api.file.v1.GetUploadURLRequest
import fennelin.api.file.v1.UserProfilePicture

class UploadUserPortraitSubscriber(private val path: String) : ObservableOnSubscribe<String> {
    override fun subscribe(emitter: ObservableEmitter<String>) {
        val file = File(path)
        val size = file.length()
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options())
        val width = bitmap.width
        val height = bitmap.height
        // Only the width and height are needed, so the bitmap's pixel memory is released right
        // after they are read.
        bitmap.recycle()
        val getUploadURLRequest = GetUploadURLRequest.newBuilder().setProfilePicture(
            UserProfilePicture.newBuilder().setSizeInBytes(size).setWidth(width).setHeight(height)
        ).build()
        val response = ApiNetManager.getUploadUrl(getUploadURLRequest)
        val uploadResult = ApiNetManager.realUpload(file, response)
        if (uploadResult.isSuccessful) {
            val uuid = response.uuid
            emitter.onNext(uuid)
        }
    }
}
