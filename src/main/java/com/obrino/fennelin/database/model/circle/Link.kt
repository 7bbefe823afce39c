package com.obrino.fennelin.database.model.circle

/**
 * A shared link posted to the circle, stored as JSON in the post's content: the text written with
 * it, the link's picture (a file id or URL), its title text and its URL.
 */
data class Link(
    var content: String? = null,
    var linkImage: String? = null,
    var linkContent: String? = null,
    var linkUrl: String? = null
)
