/*
 * Adds the app's identifying headers to every outgoing OkHttp request, after logging the current
 * network status. The status check only logs, and the request proceeds whether or not the network
 * is available.
 */
package com.obrino.fennelin.netmodule

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.sunfusheng.util.UUIDHelper
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

internal object HeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        // 进行网络状态检测
        if (!NetworkUtils.isAvailable()) {
            LogUtils.w("NetWork is not available.")
        } else {
            LogUtils.w("Network status is " + NetworkUtils.getNetworkType())
        }
        // Header values are read from NetConstants and ApiNetManager on each call. User-Agent is
        // removed before it is added, so any User-Agent already on the request is replaced instead
        // of sent twice.
        val builder = originRequest.newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("token", NetConstants.TOKEN)
                .addHeader("platform", "ANDROID")
                .addHeader("device-system-version", ApiNetManager.SYSTEM_VERSION)
                .addHeader("device-model", "android")
                .addHeader("device", "ANDROID_MOBILE")
                .addHeader("app-version", NetConstants.VERSION_NAME)
                .addHeader("canary-mode", NetConstants.CANARY_MODEL)
                .removeHeader("User-Agent")
                .addHeader("User-Agent", ApiNetManager.ua)
                .addHeader("device-id", NetConstants.DEVICE_ID)
                .addHeader("client-request-id", UUIDHelper.randomId)
        // The rebuilt request continues down the chain, and any IOException from it propagates to
        // the caller.
        return chain.proceed(builder.build())
    }
}
