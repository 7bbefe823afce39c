/*
 * Parses #F5A623 into an opaque ARGB int each time it is invoked.
 */
package com.obrino.fennelin.room.ui

import android.graphics.Color

internal object YellowColorInit : () -> Int {

    override fun invoke() = Color.parseColor("#F5A623")
}
