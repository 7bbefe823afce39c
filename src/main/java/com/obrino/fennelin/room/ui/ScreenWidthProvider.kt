/*
 * Returns the screen width from ScreenUtils, read anew on every call.
 */
package com.obrino.fennelin.room.ui

import com.blankj.utilcode.util.ScreenUtils

internal object ScreenWidthProvider : Function0<Int> {
  override fun invoke(): Int {
    return ScreenUtils.getScreenWidth()
  }
}
