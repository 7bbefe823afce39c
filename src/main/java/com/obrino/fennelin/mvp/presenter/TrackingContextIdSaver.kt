/*
 * Shared consumer that stores a new tracking context id in the key-value cache. Responses that
 * carry an error are skipped.
 */
package com.obrino.fennelin.mvp.presenter

import com.fennelin.sdk.utils.KVCacheManager

import io.reactivex.functions.Consumer

import fennelin.api.track.v1.NewTrackingContextResponse

val TrackingContextIdSaver by lazy{
    Consumer<NewTrackingContextResponse> { response ->
        if (!response.hasError()) {
            val contextId = response.contextId
            KVCacheManager.encode("track_context_id", contextId)
        }
    }
}
