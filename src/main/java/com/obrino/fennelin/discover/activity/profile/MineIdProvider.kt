package com.obrino.fennelin.discover.activity.profile

import com.fennelin.sdk.utils.KVCacheManager

/**
 * A singleton function that returns the id of the cached user info.
 */
object MineIdProvider: () -> String {
  override fun invoke(): String {
    return KVCacheManager.getUserInfo().id
  }
}
