package com.obrino.fennelin.im

import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.impl.cache.FriendDataCache
import com.netease.nim.uikit.impl.cache.NimUserInfoCache
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.obrino.fennelin.im.recentcontact.IMDataRepository

/**
 * The IM side of a logout: leaves the IM service and forgets the account's chat data.
 */
object LogoutHelper {
    @JvmStatic
    fun logout() {
        IMDataRepository.stopHandleMsg()
        NIMClient.getService(AuthService::class.java).logout()
        NimUserInfoCache.getInstance().clear()
        FriendDataCache.getInstance().clear()
        NimUIKit.setAccount(null)
    }
}
