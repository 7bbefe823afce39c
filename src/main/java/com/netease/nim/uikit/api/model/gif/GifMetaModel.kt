/*
 * Status code and message of a Giphy response.
 */
package com.netease.nim.uikit.api.model.gif

data class GifMetaModel(
    val status: Int,
    val msg: String
)
