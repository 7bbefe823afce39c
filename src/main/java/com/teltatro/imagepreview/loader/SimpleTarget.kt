package com.teltatro.imagepreview.loader

/**
 * Callback for a load result: image size, video file path, or failure.
 */
interface SimpleTarget {
    fun onResourceImageReady(width: Int, height: Int)
    fun onResourceVideoReady(filePath: String)
    fun onLoadFailed()
}
