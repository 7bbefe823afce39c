/*
 * Wraps uploads of OriginFileInfo items in RxJava streams and reports progress and results to an
 * UploadCallback. Each file becomes an Observable built from UploadObservableOnSubscribe, which
 * emits MediaRequestModel results. Subscription happens on the io scheduler, and every callback
 * arrives on the Android main thread. uploadImage collects all image results and hands them over
 * only after the whole stream completes, while uploadVideo forwards each result as soon as it
 * arrives.
 */
package com.fennelin.sdk.utils.upload

import com.obrino.fennelin.netmodule.model.other.ImageRequestModel
import com.obrino.fennelin.netmodule.model.other.MediaRequestModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DefaultObserver
import io.reactivex.schedulers.Schedulers

object UploadUtils {


    /**
     * concatMap subscribes to a file's upload only after the previous one completes, so uploads
     * run one at a time and results keep the input order. An error in any file ends the stream and
     * calls onError, and the results collected so far are never reported.
     */
    fun uploadImage(files: List<OriginFileInfo>, callback: UploadCallback) {
        // This list belongs to a single call and is only touched from onNext and onComplete, which
        // both run on the main thread.
        val imageRequestModels = mutableListOf<ImageRequestModel>()
        Observable.fromIterable(files)
            .concatMap {
                Observable.create(UploadObservableOnSubscribe(it))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DefaultObserver<MediaRequestModel>() {
                // onStart fires during subscription on the calling thread, before any upload
                // begins.
                override fun onStart() {
                    super.onStart()
                    callback.onStart()
                }

                override fun onNext(t: MediaRequestModel) {
                    // contains uses ImageRequestModel equality, so a result equal to one already
                    // collected is dropped rather than reported twice.
                    val model = ImageRequestModel(t.width, t.high, t.id)
                    if (!imageRequestModels.contains(model)) {
                        imageRequestModels.add(model)
                    }
                }

                override fun onError(e: Throwable) {
                    callback.onError(e)
                }

                override fun onComplete() {
                    // With an empty files list the stream completes at once, and onResp receives
                    // an empty list.
                    callback.onResp(imageRequestModels)
                }
            })
    }

    fun uploadVideo(file: OriginFileInfo, callback: UploadCallback) {
        // flatMap over a single item behaves like a direct upload through the same
        // UploadObservableOnSubscribe used for images.
        Observable.just(file)
            .flatMap {
                Observable.create(UploadObservableOnSubscribe(it))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DefaultObserver<MediaRequestModel>() {
                override fun onStart() {
                    super.onStart()
                    callback.onStart()
                }

                override fun onNext(t: MediaRequestModel) {
                    // Each result is forwarded immediately. onComplete does nothing, so no
                    // completion signal reaches the callback for videos.
                    callback.onVideoResp(t)
                }

                override fun onError(e: Throwable) {
                    callback.onError(e)
                }

                override fun onComplete() {

                }
            })
    }
}
