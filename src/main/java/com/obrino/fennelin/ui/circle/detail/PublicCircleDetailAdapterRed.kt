/*
 * Supplies a lambda that parses the red hex color into an Android color int on each call.
 */
package com.obrino.fennelin.ui.circle.detail

import android.graphics.Color

internal val red = { Color.parseColor("#ED3333") }
