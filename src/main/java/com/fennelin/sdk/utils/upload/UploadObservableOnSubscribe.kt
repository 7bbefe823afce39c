package com.fennelin.sdk.utils.upload

import com.obrino.fennelin.netmodule.model.other.MediaRequestModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Uploads one file through UploadManager and emits what the server stored: a picture gives its
 * id, a video (a file with a thumbnail) its video id and the id of its first frame.
 */
class UploadObservableOnSubscribe(private val file: OriginFileInfo) : ObservableOnSubscribe<MediaRequestModel> {

    override fun subscribe(emitter: ObservableEmitter<MediaRequestModel>) {
        val path = file.path
        if (path.isNullOrEmpty()) {
            emitter.tryOnError(IllegalArgumentException("no file to upload"))
            return
        }
        val thumb = file.thumbPath
        if (thumb != null) {
            UploadManager.uploadVideo(path, thumb, file.height, file.width) { videoId, picId, success ->
                if (success) {
                    emitter.onNext(MediaRequestModel(file.width.toString(), file.height.toString(), videoId, picId))
                    emitter.onComplete()
                } else {
                    emitter.tryOnError(RuntimeException("video upload failed: $path"))
                }
            }
        } else {
            UploadManager.upload(path, file.height, file.width) { id, success ->
                if (success) {
                    emitter.onNext(MediaRequestModel(file.width.toString(), file.height.toString(), "", id))
                    emitter.onComplete()
                } else {
                    emitter.tryOnError(RuntimeException("picture upload failed: $path"))
                }
            }
        }
    }
}
