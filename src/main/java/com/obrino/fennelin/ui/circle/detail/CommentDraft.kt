/*
 * Keeps unfinished reply text in the key-value cache under the key "postId->commentId"; a null
 * commentId becomes the text "null" there.
 */
package com.obrino.fennelin.ui.circle.detail

import com.fennelin.sdk.utils.KVCacheManager

/**
 * 草稿
 */
object CommentDraft {
    fun getDraft(postId: String, commentId: String?): String? {
        return KVCacheManager.decodeString("$postId->$commentId")
    }

    fun saveDraft(postId: String, commentId: String?, content: String) {
        KVCacheManager.encode("$postId->$commentId", content)
    }

    fun removeDraft(postId: String, commentId: String?) {
        KVCacheManager.deleteValue("$postId->$commentId")
    }

}
