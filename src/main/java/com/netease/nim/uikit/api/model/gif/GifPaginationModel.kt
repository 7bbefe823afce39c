/*
 * Paging counters returned with a result page.
 */
package com.netease.nim.uikit.api.model.gif

data class GifPaginationModel(
    val total_count: Int,
    val count: Int,
    val offset: Int
)
