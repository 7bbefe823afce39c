/*
 * Resolves an image request JSON to a cached id through KVCacheManager, returning an empty string
 * on empty input.
 */
package com.obrino.fennelin.utils

import android.text.TextUtils
import com.fennelin.sdk.utils.JsonUtil
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.netmodule.model.other.ImageRequestModel

fun getImageUrlFromJson(json: String): String {
    if (TextUtils.isEmpty(json)) {
        return ""
    }
    val imageRequestModel = JsonUtil.getObjectFromJson(json, ImageRequestModel::class.java)
    if (imageRequestModel != null) {
        // The cache key is the request id with "original" appended, so "42" becomes "42original".
        return KVCacheManager.queryImageId(imageRequestModel.id + "original") ?: ""
    }
    return ""
}
