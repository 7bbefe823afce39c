/*
 * Pairs one id and one status string with a list of user ids.
 */
package com.obrino.fennelin.netmodule.model.im.group

data class ChangeApplyUserStatusModel(val id: String, val user_ids: List<String>, val status: String)
