/*
 * Creates a new Handler bound to the main looper on each call.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.os.Handler
import android.os.Looper
import kotlin.jvm.functions.Function0

internal object UiHandlerFunction: Function0<Handler> {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
