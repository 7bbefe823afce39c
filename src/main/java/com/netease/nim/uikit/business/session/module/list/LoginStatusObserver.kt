/*
 * Receives SDK login status codes through onEvent, whose body takes no action on them.
 */
package com.netease.nim.uikit.business.session.module.list

import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode

internal object LoginStatusObserver :Observer<StatusCode>{
    override fun onEvent(code: StatusCode?) {
    }

}
