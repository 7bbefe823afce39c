/*
 * Glide model pairing an image id with the requested file type.
 */
package com.obrino.fennelin.imageLoader

import fennelin.api.file.v1.GetDownloadURLRequest

data class ImageBean(var imageId:String, var type: GetDownloadURLRequest.FileType)
