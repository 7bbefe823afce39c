/*
 * Holds one content string as a plain data class with no parceling.
 */
package com.obrino.fennelin.netmodule.model.circle

data class CommentContent(
    var content: String
)
