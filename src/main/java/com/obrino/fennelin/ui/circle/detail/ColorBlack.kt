/*
 * Resolves the color resource through the application instance on each invocation.
 */
package com.obrino.fennelin.ui.circle.detail

import androidx.core.content.ContextCompat
import com.obrino.fennelin.App
import com.obrino.fennelin.R

internal val ColorBlack = { ContextCompat.getColor(App.instance, R.color.black_1c1c1e) }
