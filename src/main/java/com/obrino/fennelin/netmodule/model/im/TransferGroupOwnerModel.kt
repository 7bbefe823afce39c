package com.obrino.fennelin.netmodule.model.im

/**
 *group id
 *leave 转让群主后 旧群主是否离开
 */
data class TransferGroupOwnerModel(
    val id: String,
    val leave: Boolean = false,
    val targetId: String//新群主id
)
