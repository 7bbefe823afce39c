/*
 * Sets up and refreshes Firebase Remote Config. initRemoteConfig installs an in-app default of
 * true for the delete-account-UI key and, when NetWorkConfig.USE_UAT is on, a ten-minute minimum
 * fetch interval. fetchAndActivate then pulls server values and only logs the outcome.
 */
package com.obrino.fennelin.utils

import android.app.Activity

import com.blankj.utilcode.util.LogUtils
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.obrino.fennelin.NetWorkConfig

object FirebaseHelper {
    private const val KEY_DELETE_ACCOUNT_UI_ENABLED = "delete_account_ui_enabled"

    /*测试服 10分钟更新一次*/
    fun initRemoteConfig(){
        val firebaseRemoteConfig = Firebase.remoteConfig
        if(NetWorkConfig.USE_UAT){
            firebaseRemoteConfig.setConfigSettingsAsync(remoteConfigSettings {
                minimumFetchIntervalInSeconds = 10 * 60L
            })
        }

        val defaultConfig = mutableMapOf<String, Any>().apply {
            put(KEY_DELETE_ACCOUNT_UI_ENABLED, true)
        }
        firebaseRemoteConfig.setDefaultsAsync(defaultConfig)

    }

    fun fetchAndActivate(activity: Activity){
        Firebase.remoteConfig.fetchAndActivate()
            .addOnCompleteListener(activity) { task ->
                if (task.isSuccessful) {
                    // task.result is true when fetched values were newly activated, and false when
                    // the values already active were kept.
                    LogUtils.dTag("FirebaseRemoteConfig", "当前是否从服务器更新: ${task.result}")
                } else {
                    LogUtils.dTag("FirebaseRemoteConfig", "拉取服务器配置失败")
                }
            }
    }
}
