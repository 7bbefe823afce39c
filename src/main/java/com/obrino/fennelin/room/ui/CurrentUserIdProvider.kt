/*
 * Returns the id from the cached login result, read anew on every call.
 */
package com.obrino.fennelin.room.ui

import com.fennelin.sdk.utils.KVCacheManager

internal object CurrentUserIdProvider : Function0<String> {
  override fun invoke(): String {
    return KVCacheManager.getLoginResult().id
  }
}
