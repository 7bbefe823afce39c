/*
 * Resets the activity's keyHeight to zero when the delayed post fires.
 */
package com.obrino.fennelin.ui.fragment.circle

internal class KeyboardHeightDelayRunnable(
    private val listener: KeyboardHeightListener
): Runnable {
    override fun run() {
        listener.activity.keyHeight = 0
    }
}
