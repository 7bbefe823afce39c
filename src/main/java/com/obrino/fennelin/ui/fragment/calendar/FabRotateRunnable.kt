/*
 * Rotates the fragment's FAB to 90 degrees over 150 ms with linear interpolation. requireView
 * throws if the fragment has no view when this runs.
 */
package com.obrino.fennelin.ui.fragment.calendar

import android.view.animation.LinearInterpolator
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.obrino.fennelin.R

class FabRotateRunnable(private val owner: FabClickListener) : Runnable {
    override fun run() {
        (owner.fragment.requireView().findViewById<FloatingActionButton>(R.id.fab)!!).animate().rotation(90f)
            .setDuration(150).setInterpolator(LinearInterpolator()).start()
    }
}
