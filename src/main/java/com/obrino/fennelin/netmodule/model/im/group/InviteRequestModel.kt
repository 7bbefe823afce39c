/*
 * Pairs one id with a list of member ids, both required.
 */
package com.obrino.fennelin.netmodule.model.im.group

data class InviteRequestModel(val id: String, val members: List<String>)
