/*
 * Holds one post impression. Equality uses postId alone and the hash is constant, so sets treat
 * repeat impressions of the same post as one entry.
 */
package com.obrino.fennelin.ui.circle.explore

data class TraceData(val postId:String,val time:Long,val position:Int){
    override fun hashCode(): Int {
        return 1
    }

    override fun equals(other: Any?): Boolean {
        return other is TraceData && other.postId == postId
    }

    override fun toString(): String {
        return "TraceData(postId=$postId, time=$time, position=$position)"
    }
}
