/*
 * Holds process-wide network settings that other code reads and overwrites at runtime: base URL,
 * environment, token, version, device id, page sizes and result codes.
 */
package com.obrino.fennelin.netmodule

import android.app.Application
import com.obrino.fennelin.NetWorkConfig

object NetConstants {
    var BASE_URL = NetWorkConfig.HOST_PRO
    var ENV_TYPE = "release"
    const val BUILD_TYPE_DEV = "dev"

    var TOKEN = ""
    var VERSION_NAME = ""
    var CANARY_MODEL = "0"
    var DEVICE_ID = ""

    /**
     * 应用APP
     */
    var APP: Application? = null

    var needBlockStream = false

    var DEFAULT_PAGE_SIZE = 20

    var DEFAULT_LARGE_PAGE_SIZE = 50


    /**
     * 是否开启网络bug日志显示
     */
    var LOG_BUG = false

    /**
     * Any ENV_TYPE other than dev counts as release, so for example uat gives true.
     */
    val isReleaseVersion: Boolean
        get() = ENV_TYPE != BUILD_TYPE_DEV

    const val HTTP_REQUEST_SUCCESS = 200
    const val REQUEST_SUCCESS = 1000
    const val REQUEST_ERROR_INVITER = 5009
    const val REQUEST_ERROR_APPLY = 5028

    var isCertPining = true

}
