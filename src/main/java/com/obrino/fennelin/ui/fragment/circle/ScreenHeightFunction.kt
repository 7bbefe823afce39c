/*
 * Supplies the current screen height in pixels from ScreenUtils when invoked.
 */
package com.obrino.fennelin.ui.fragment.circle

import com.blankj.utilcode.util.ScreenUtils
import kotlin.jvm.functions.Function0

internal object ScreenHeightFunction: Function0<Int> {
    override fun invoke(): Int = ScreenUtils.getScreenHeight()
}
