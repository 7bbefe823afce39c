/*
 * One GIF entry from a Giphy response, with its image variants.
 */
package com.netease.nim.uikit.api.model.gif

data class GifDataModel(
    val type: String,
    val id: String,
    val images: GifImageModel
) {

    companion object {
        /**
         * Category labels held alongside the type values of GIF entries.
         */
        const val GIF_TYPE_FAVORITE = "favorite"
        const val GIF_TYPE_POPULAR = "Popular"
        const val GIF_TYPE_LAUGH = "Laugh"
        const val GIF_TYPE_GREET = "Greet"
        const val GIF_TYPE_APPLAUD = "Applaud"
    }

}
