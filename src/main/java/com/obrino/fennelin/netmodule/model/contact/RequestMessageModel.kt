/*
 * Request message with its content and sender and recipient user ids.
 */
package com.obrino.fennelin.netmodule.model.contact

data class RequestMessageModel(
    val content: String,
    val from_user_id: String,
    val to_user_id: String
)
