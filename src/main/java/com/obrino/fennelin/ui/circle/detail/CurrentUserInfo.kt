/*
 * Reads the circle account info from the key-value cache on every call.
 */
package com.obrino.fennelin.ui.circle.detail

import com.fennelin.sdk.utils.KVCacheManager

internal val CurrentUserInfo =
    { KVCacheManager.getCircleAccountInfo() }
