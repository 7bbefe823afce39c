package com.obrino.fennelin.me.cache

import com.fennelin.sdk.utils.KVCacheManager

object MeCache {

    // The version for which the update content popup has already been shown
    var showUpdateContentVersion: String
        get() = KVCacheManager.decodeString(SHOW_UPDATE_CONTENT_VERSION) ?: ""
        set(versionName) {
            KVCacheManager.encode(SHOW_UPDATE_CONTENT_VERSION, versionName)
        }

    /**
     * Storage key; renaming it loses the stored version, so the popup shows again.
     */
    const val SHOW_UPDATE_CONTENT_VERSION = "ME_SHOW_UPDATE_CONTENT_VERSION"
}
