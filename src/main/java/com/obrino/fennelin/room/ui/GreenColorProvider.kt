/*
 * Parses the fixed hex color string on every call and returns it as an int.
 */
package com.obrino.fennelin.room.ui

import android.graphics.Color

internal object GreenColorProvider : Function0<Int> {
  override fun invoke(): Int {
    return Color.parseColor("#00CDB9")
  }
}
