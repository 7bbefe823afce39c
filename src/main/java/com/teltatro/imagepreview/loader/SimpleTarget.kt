/*
 * Callback that a loader notifies with an image size, a video file path, or a failure.
 */
package com.teltatro.imagepreview.loader

abstract class SimpleTarget {
    abstract fun onResourceImageReady(width: Int, height: Int)
    abstract fun onResourceVideoReady(filePath: String)
    abstract fun onLoadFailed()
}
