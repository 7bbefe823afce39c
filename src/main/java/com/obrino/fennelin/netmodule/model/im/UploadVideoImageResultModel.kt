/*
 * Pairs a video id with a picture id as one immutable value.
 */
package com.obrino.fennelin.netmodule.model.im

data class UploadVideoImageResultModel(
    val videoId: String,
    val picId: String
)
