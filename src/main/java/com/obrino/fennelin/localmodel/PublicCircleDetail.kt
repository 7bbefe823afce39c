package com.obrino.fennelin.localmodel

/**
 * Default viewType 2 equals ViewType.COMMENT_HEADER. Content is untyped, so readers must cast it.
 */
class PublicCircleDetail(
    var viewType:Int = 2,
    var content: Any? = null
) {
    /** Whether the current user wrote the post this comment is under. */
    var isAuthor: Boolean = false
    /** Whether a long comment is shown unfolded. */
    var showUnfold: Boolean = false
}
