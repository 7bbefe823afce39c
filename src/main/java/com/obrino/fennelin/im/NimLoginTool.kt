/*
 * Logs the current account into the NIM chat SDK, either from credentials cached by KVCacheManager
 * or from a LoginInfo the caller supplies. Both public entry points go through login. It first
 * starts message handling in IMDataRepository and then reports the SDK outcome to the callback:
 * true on success, false on failure or exception.
 */
package com.obrino.fennelin.im

import android.util.Log
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo
import com.obrino.fennelin.im.recentcontact.IMDataRepository
import com.obrino.fennelin.netmodule.model.login.LoginResultModel

object NimLoginTool {
    fun reLoginNim() {
        if (!KVCacheManager.isLogin) {
            return
        }
        // Credentials come from the new login result (id and imToken) or, in the older flow, from
        // the parcelable stored under key_login_result; if that parcelable is absent, both values
        // stay null.
        val (imId, imToken) = if (KVCacheManager.isUsingNewLogin) {
            KVCacheManager.getLoginResult().let { it.id to it.imToken }
        } else {
            KVCacheManager.decodeParcelable("key_login_result", LoginResultModel::class.java).let {
                if (it == null) null to null
                else it.imUser to it.imPassword
            }
        }
        // Without an IM id, nothing is attempted; re-login skips the contact fetch and ignores the
        // result.
        if (imId != null) {
            login(LoginInfo(imId, imToken), false) {

            }
        }
    }

    fun loginIM(loginInfo: LoginInfo, loginResult: (Boolean) -> Unit) {
        login(loginInfo, true, loginResult)
    }

    private fun login(loginInfo: LoginInfo, needFetchContact: Boolean, loginResult: (Boolean) -> Unit) {
        Log.e("NimLoginTool", "login: start")
        IMDataRepository.startHandleMsg(needFetchContact)
        NimUIKit.login(loginInfo, object : RequestCallback<LoginInfo> {
            override fun onException(exception: Throwable?) {
                Log.e("NimLoginTool", "login: onException")
                loginResult(false)
            }

            override fun onFailed(code: Int) {
                Log.e("NimLoginTool", "login: onFailed")
                loginResult(false)
            }

            override fun onSuccess(param: LoginInfo?) {
                Log.e("NimLoginTool", "login: onSuccess")
                loginResult(true)
            }
        })
    }
}
