/*
 * Supplies a fixed color as an int, parsed again on every call.
 */
package com.obrino.fennelin.ui.circle.detail

import android.graphics.Color

internal val BlackColor = { Color.parseColor("#222222") }
