/*
 * Logs failures to save calendar visibility flags; in that case no reload happens.
 */
package com.obrino.fennelin.ui.fragment.calendar

import com.blankj.utilcode.util.LogUtils
import io.reactivex.functions.Consumer

object StatusErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        LogUtils.e("更新选择日历选择状态失败---", e)
    }
}
