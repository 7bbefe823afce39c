/*
 * Supplies the status bar notification config by delegating each call to
 * NimSDKOptionConfig.loadStatusBarNotificationConfig().
 */
package com.obrino.fennelin

import com.netease.nimlib.sdk.StatusBarNotificationConfig

object StatusBarConfigProvider : () -> StatusBarNotificationConfig {
    override fun invoke(): StatusBarNotificationConfig {
        return NimSDKOptionConfig.loadStatusBarNotificationConfig()
    }

}
