package com.obrino.fennelin

/**
 * A comment shown in a circle's comment list: who wrote it, whom it replies to, its text, and the
 * model behind it. `expand` keeps a long comment opened after it has been tapped.
 */
interface IComment<T> {
    var expand: Boolean

    fun getCommentCreatorName(): String?

    fun getReplyerName(): String?

    fun getCommentContent(): String

    fun getData(): T
}
