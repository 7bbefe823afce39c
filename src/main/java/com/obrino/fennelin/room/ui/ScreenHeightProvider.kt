/*
 * Returns the app screen height from ScreenUtils, read anew on every call.
 */
package com.obrino.fennelin.room.ui

import com.blankj.utilcode.util.ScreenUtils

internal object ScreenHeightProvider : Function0<Int> {
  override fun invoke(): Int {
    return ScreenUtils.getAppScreenHeight()
  }
}
