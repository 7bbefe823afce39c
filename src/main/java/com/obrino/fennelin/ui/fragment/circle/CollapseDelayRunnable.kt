/*
 * Resets the activity's keyHeight to zero when the delayed post fires.
 */
package com.obrino.fennelin.ui.fragment.circle

internal class CollapseDelayRunnable(private val listener: CollapseAnimationListener): Runnable {
    override fun run() {
        listener.activity.keyHeight = 0
    }
}
