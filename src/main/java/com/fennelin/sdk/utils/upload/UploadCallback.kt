package com.fennelin.sdk.utils.upload

import com.obrino.fennelin.netmodule.model.other.ImageRequestModel
import com.obrino.fennelin.netmodule.model.other.MediaRequestModel

/**
 * Result of UploadUtils: onStart first, then onResp (pictures) or onVideoResp (a video), or
 * onError.
 */
interface UploadCallback {

    fun onStart()

    fun onResp(imgs: MutableList<ImageRequestModel>?)

    fun onVideoResp(video: MediaRequestModel?)

    fun onError(e: Throwable)

    /** Does nothing by default; override what is needed. */
    open class SimpleUploadCallback : UploadCallback {
        override fun onStart() {}

        override fun onResp(imgs: MutableList<ImageRequestModel>?) {}

        override fun onVideoResp(video: MediaRequestModel?) {}

        override fun onError(e: Throwable) {}
    }
}
