/*
 * Uploads one image, or one video together with its first-frame image, through ApiNetManager and
 * passes the returned ids to a Kotlin callback. Both methods run the request on the RxJava io
 * scheduler and deliver results on the Android main thread, so callbacks can touch UI directly.
 */
package com.fennelin.sdk.utils.upload

import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.netmodule.model.im.UploadVideoImageResultModel
import com.obrino.fennelin.netmodule.model.profile.UploadImageResultModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DefaultObserver
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.JvmStatic

object UploadManager {

    /**
     * The callback runs only from onNext or onError and never from onComplete. On success it gets
     * the image id from the response data and true.
     */
    @JvmStatic
    internal fun upload(file: String, height: Int, width: Int, callback: (id: String, success: Boolean) -> Unit) {
        ApiNetManager.uploadPic(file, height, width, "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DefaultObserver<BaseModel<UploadImageResultModel>>() {
                override fun onNext(t: BaseModel<UploadImageResultModel>) {
                    val id = t.data.id
                    callback.invoke(id, true)
                }

                // Every failure is reduced to an empty id and false. The Throwable itself is not
                // passed on, so callers cannot tell why the upload failed.
                override fun onError(e: Throwable) {
                    callback.invoke("", false)
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Works like upload, but one request carries both files and the callback receives two ids.
     */
    @JvmStatic
    internal fun uploadVideo(video: String, firstFrame: String, height: Int, width: Int, callback: (videoId: String, picId: String, success: Boolean) -> Unit) {
        ApiNetManager.uploadPicAndVideo(video, firstFrame, width, height, "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DefaultObserver<BaseModel<UploadVideoImageResultModel>>() {
                // Both ids come from the same response and are handed over together with true.
                override fun onNext(t: BaseModel<UploadVideoImageResultModel>) {
                    val videoId = t.data.videoId
                    val picId = t.data.picId
                    callback.invoke(videoId, picId, true)
                }

                // On failure both ids are empty strings, so callers should branch on the success
                // flag.
                override fun onError(e: Throwable) {
                    callback.invoke("", "", false)
                }

                override fun onComplete() {

                }
            })
    }
}
