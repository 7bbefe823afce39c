package com.obrino.fennelin.netmodule.model.im

/**
 * 进组
 */
data class GroupJoinModelResult(
        var group_id: String = ""
)
