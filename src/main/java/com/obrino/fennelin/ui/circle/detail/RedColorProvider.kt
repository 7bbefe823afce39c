/*
 * Returns the red #ED3333 as a color int, parsed again on every call.
 */
package com.obrino.fennelin.ui.circle.detail

import android.graphics.Color

internal object RedColorProvider : () -> Int {
    override fun invoke(): Int {
        return Color.parseColor("#ED3333")
    }

}
