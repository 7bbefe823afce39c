/*
 * Saves a list of quick-comment options as JSON in KVCacheManager under the key uuid plus
 * "option", and reads it back as a list by that same uuid.
 */
package com.netease.nim.uikit.support

import com.google.gson.Gson
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nimlib.sdk.msg.model.QuickCommentOption

object KVUtils {
    fun saveRepeatEmojiOption(repeatEmoji:List<QuickCommentOption> ,uuid:String ){
        KVCacheManager.encode(uuid+"option",Gson().toJson(repeatEmoji))
    }
    fun getRepeatEmojiOption(uuid: String): List<QuickCommentOption>? {
        // Any exception while reading or parsing, including from a null result, is printed and
        // returned as null.
        return try {
            Gson().fromJson(
                KVCacheManager.decodeString(uuid + "option"),
                Array<QuickCommentOption>::class.java
            ).toList()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
