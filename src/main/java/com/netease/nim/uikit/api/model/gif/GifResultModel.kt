/*
 * A full Giphy response: status, paging and entries.
 */
package com.netease.nim.uikit.api.model.gif

data class GifResultModel(
    val meta: GifMetaModel,
    val pagination: GifPaginationModel,
    val data: List<GifDataModel>
) {

    /**
     * Only status 200 counts as success.
     */
    fun isRequestOk(): Boolean = meta.status == 200

}
