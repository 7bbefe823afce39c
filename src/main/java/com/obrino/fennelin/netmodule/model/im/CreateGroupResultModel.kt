/*
 * Result with a group id and three nullable user lists defaulting to null.
 */
package com.obrino.fennelin.netmodule.model.im

data class CreateGroupResultModel(
    val groupId: String,
    var successList: List<String>? = null,
    val limitUsers: List<String>? = null,
    val isNotFriends: List<String>? = null
)
