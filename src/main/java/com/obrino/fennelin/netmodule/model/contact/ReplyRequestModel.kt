/*
 * Carries the text content sent as a reply to a request.
 */
package com.obrino.fennelin.netmodule.model.contact

data class ReplyRequestModel(
    var content: String
)
