package com.obrino.fennelin.netmodule.model.contact

/**
 * One source adds many targets in a single call; sourceGroupName may be null.
 */
data class FriendRequestBatchModel(
    /**
     * source 我的id
     *
     */
    var source: String,
    /**
     * sourceGroupName 分组名称
     *
     */
    var sourceGroupName: String?,
    /**
     * targets 要批量添加的人
     *
     */
    var targets: MutableList<String>
)
