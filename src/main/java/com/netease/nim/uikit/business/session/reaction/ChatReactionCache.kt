/*
 * Keeps in-memory caches keyed by message uuid: quick-comment option lists, a comment count
 * string, one ReplyEmojiAdapter per message, and measured message and comment widths. Entries stay
 * until clear empties all five maps together, and every caller shares the same entries.
 */
package com.netease.nim.uikit.business.session.reaction

import android.content.Context
import com.netease.nim.uikit.business.session.emoji.ReplyEmojiAdapter
import com.netease.nimlib.sdk.msg.model.QuickCommentOption

object ChatReactionCache {
    private val commentsCache= hashMapOf<String,ArrayList<QuickCommentOption>>()
    private val commentsNumCache= hashMapOf<String,String>()
    private val cache= hashMapOf<String,ReplyEmojiAdapter>()
    private val msgCacheWidth= hashMapOf<String,Int>()
    private val commentCacheWidth= hashMapOf<String,Int>()
    fun clear(){
        commentsCache.clear()
        cache.clear()
        msgCacheWidth.clear()
        commentCacheWidth.clear()
        commentsNumCache.clear()
    }
    fun getComments(uuid:String)= commentsCache[uuid]
    fun putComments(uuid: String,data:ArrayList<QuickCommentOption>){
        commentsCache[uuid] = data
    }
    /**
     * A missing count reads as an empty string rather than null.
     */
    fun getCommentNum(uuid: String)= commentsNumCache[uuid] ?:""
    fun putCommentNum(uuid: String,size:String){
        commentsNumCache[uuid] = size
    }
    /**
     * The first request creates and stores an adapter with an empty emoji list. Later calls for
     * the same uuid return that same instance, built with the context from the first call.
     */
    fun getAdapterById(uuid:String,context: Context): ReplyEmojiAdapter {
        var recentEmojis = cache[uuid]
        if(recentEmojis == null) {
            recentEmojis = ReplyEmojiAdapter(context, arrayListOf<String>())
            cache[uuid] = recentEmojis
        }
        return recentEmojis
    }
    /**
     * A width of 0 means none has been stored for this uuid; the same holds for comment widths.
     */
    fun getMsgWidth(uuid:String)= msgCacheWidth[uuid] ?: 0
    fun putMsgWidth(uuid: String,width:Int){
        msgCacheWidth[uuid]=width
    }
    fun getCommentWidth(uuid:String)= commentCacheWidth[uuid] ?: 0
    fun putCommentWidth(uuid: String,width:Int){
        commentCacheWidth[uuid]=width
    }
}
