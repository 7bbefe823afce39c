package com.obrino.fennelin.netmodule

import com.blankj.utilcode.util.Utils
import android.webkit.WebSettings

/**
 * 获取UA信息，用于设置userAgent
 *
 * FenneLin/versionName platform(ANDROID) webView_ua(webView_userAgent)
 */
internal object UserAgentProvider : () -> String {

    override fun invoke(): String {
        // For example "FenneLin/<version> ANDROID <WebView default user agent>".
        return "FenneLin/${NetConstants.VERSION_NAME} ANDROID ${WebSettings.getDefaultUserAgent(Utils.getApp())}"
    }
}
