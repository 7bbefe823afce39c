/*
 * An RxJava error consumer that logs the Throwable's message at error level through LogUtils,
 * after a fixed prefix.
 */
package com.obrino.fennelin.ui.fragment.circle

import com.blankj.utilcode.util.LogUtils
import io.reactivex.functions.Consumer

internal object FriendsListErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        LogUtils.e("=====>read friend list from DB 失败==>${e.message}")
    }
}
