/*
 * Holds one phone match result: phone, status, an untyped user and friend.
 */
package com.obrino.fennelin.netmodule.model.contact

data class MatchContactsResultModel(
    val phone: String,
    val status: String,
    val user: Any,
    val friend: String
)
