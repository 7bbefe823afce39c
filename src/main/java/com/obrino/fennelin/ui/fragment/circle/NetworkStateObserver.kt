/*
 * An IM SDK status observer that logs the name of each StatusCode. Only CONNECTING adds a task
 * through RebootTaskHelper; every other status is just logged.
 */
package com.obrino.fennelin.ui.fragment.circle

import com.blankj.utilcode.util.LogUtils
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode
import com.obrino.fennelin.utils.task.RebootTaskHelper

internal object NetworkStateObserver : Observer<StatusCode> {
    override fun onEvent(statusCode: StatusCode?) {
        // The !! throws on a null status before anything is logged.
        LogUtils.e(statusCode!!.name)
        when (statusCode) {
            StatusCode.CONNECTING -> {
                RebootTaskHelper.addTask()
            }
            else -> {
            }
        }
    }
}
