/*
 * Holds one chat message's text, sender nickname, user id, timestamp and avatar, all mutable.
 */
package com.obrino.fennelin.netmodule.model.im

data class UploadChatRecordsModel(
    var content: String,
    var nickname: String,
    var userId: String,
    var timestamp: Long,
    var avatar: String
)
