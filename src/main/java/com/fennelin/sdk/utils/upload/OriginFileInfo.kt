package com.fennelin.sdk.utils.upload

/**
 * A local file to upload: its path, for a video the path of its first-frame picture, and its size
 * in pixels.
 */
data class OriginFileInfo(
    val path: String?,
    val thumbPath: String?,
    val width: Int,
    val height: Int
) {
    constructor(path: String, width: Int, height: Int) : this(path, null, width, height)

    val isVideo: Boolean
        get() = thumbPath != null
}
