/*
 * Shows long toasts near the bottom of the screen, offset 90 dp or 170 dp, by setting gravity on
 * ToastUtils' default maker.
 */
package com.obrino.fennelin.utils

import android.content.Context
import android.view.Gravity

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils

object ToastUtil {

    fun showInBottom(mContext : Context, content : String) {
        // The gravity goes on the default maker that showLong uses, so it has to be set before the
        // show call.
        ToastUtils.getDefaultMaker().setGravity(Gravity.BOTTOM, 0, SizeUtils.dp2px(90f))
        ToastUtils.showLong(content)
    }

    fun showInBottomTwo(mContext : Context, content : String) {
        ToastUtils.getDefaultMaker().setGravity(Gravity.BOTTOM, 0, SizeUtils.dp2px(170f))
        ToastUtils.showLong(content)
    }
}
