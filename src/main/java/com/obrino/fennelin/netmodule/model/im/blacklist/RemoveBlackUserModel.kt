/*
 * Pairs one group id with a list of user ids; neither can be reassigned.
 */
package com.obrino.fennelin.netmodule.model.im.blacklist

data class RemoveBlackUserModel(
    val groupId:String,
    val ids:List<String>
)
