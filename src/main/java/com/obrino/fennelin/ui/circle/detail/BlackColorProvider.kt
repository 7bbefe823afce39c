/*
 * Returns the dark grey #222222 as a color int, parsed again on every call.
 */
package com.obrino.fennelin.ui.circle.detail

import android.graphics.Color

internal object BlackColorProvider : () -> Int {
    override fun invoke(): Int {
        return Color.parseColor("#222222")
    }

}
