package com.obrino.fennelin.utils

import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.netmodule.model.newlogin.NewLoginResultModel

object SharePreUtil {

    /** The logged-in user's cached login result (KVCacheManager keeps it). */
    @JvmStatic
    fun getUserCache(): NewLoginResultModel = KVCacheManager.getLoginResult()
}
