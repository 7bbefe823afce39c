/*
 * Resolves a video id to its URL, using a key-value cache before asking the server. On a cache
 * miss the fetched URL is stored under the id so later calls skip the network. The callback
 * receives the URL, or an empty string when the request errors.
 */
package com.obrino.fennelin.utils.code

import android.text.TextUtils

import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.netmodule.model.other.WrapUrlModel

import io.reactivex.observers.DefaultObserver

fun loadVideoUrlById(videoId: String, action: (s: String) -> Unit) {
    val cacheUrl = KVCacheManager.queryImageId(videoId)
    // A cached entry that is an empty string counts as a miss and triggers a fresh fetch.
    if (TextUtils.isEmpty(cacheUrl)) {
        ApiNetManager.getFileUrl(videoId)
            .compose(RxHelper.singleModeThread())
            .subscribe(object : DefaultObserver<BaseModel<WrapUrlModel?>>() {
                override fun onNext(wrapPictureModel: BaseModel<WrapUrlModel?>) {
                    // When the server reports failure without an error, nothing is cached and
                    // action is never called.
                    if (wrapPictureModel.isRequestSuccess) {
                        KVCacheManager.saveImageId(videoId, wrapPictureModel.data!!.url)
                        action(wrapPictureModel.data!!.url)
                    }
                }

                override fun onError(e: Throwable) {
                    action("")
                }

                override fun onComplete() {}
            })
    } else {
        action(cacheUrl!!)
    }
}
