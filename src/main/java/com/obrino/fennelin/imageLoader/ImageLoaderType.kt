package com.obrino.fennelin.imageLoader

import fennelin.api.file.v1.GetDownloadURLRequest

/**
 * The file types the image loaders ask the file service for: a user's avatar, or the compressed
 * version of a posted picture.
 */
object ImageLoaderType {
    @JvmField
    val HEADER: GetDownloadURLRequest.FileType =
        GetDownloadURLRequest.FileType.FILE_TYPE_USER_PROFILE_PICTURE_COMPRESSED_MEDIAN

    @JvmField
    val THUMBNAIL: GetDownloadURLRequest.FileType =
        GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_COMPRESSED
}
