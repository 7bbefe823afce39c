/*
 * Groups two renditions of one GIF.
 */
package com.netease.nim.uikit.api.model.gif

data class GifImageModel(
    val fixed_width: GifFixWidthModel,
    val preview_gif: GifFixWidthModel
)
