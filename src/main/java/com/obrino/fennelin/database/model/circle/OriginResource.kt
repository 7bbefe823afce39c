package com.obrino.fennelin.database.model.circle

/**
 * A local file of a post waiting to be pushed: its path, the thumbnail of a video (null for a
 * picture) and its size in pixels.
 */
data class OriginResource(
    var path: String?,
    var thumbPath: String?,
    var width: Int,
    var height: Int
)
