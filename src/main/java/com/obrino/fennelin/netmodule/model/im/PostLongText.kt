/*
 * Holds the text content to post for a given session id.
 */
package com.obrino.fennelin.netmodule.model.im

data class PostLongText(
        var sessionId: String,
        var content: String
)
