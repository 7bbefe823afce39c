package com.obrino.fennelin.ui.circle.detail

import com.fennelin.sdk.utils.KVCacheManager

/**
 * A lambda that reads the circle account info from KVCacheManager each time it is called.
 */
internal val CurrentUserInfoProvider = { KVCacheManager.getCircleAccountInfo() }
