package com.obrino.fennelin

import com.netease.nimlib.sdk.StatusBarNotificationConfig
import kotlin.jvm.functions.Function0

object StatusBarConfigProvider : Function0<StatusBarNotificationConfig> {
    override fun invoke(): StatusBarNotificationConfig {
        // Loads a new config on every call; nothing is cached here.
        return NimSDKOptionConfig.loadStatusBarNotificationConfig()
    }

}
