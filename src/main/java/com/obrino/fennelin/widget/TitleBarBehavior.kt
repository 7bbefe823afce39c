/*
 * Fades a CoordinatorLayout child according to how far a dependent RecyclerView sits from the top.
 * The first change records the RecyclerView's top as the full range. After that, alpha rises from
 * 0 at that starting top to 1 when the top reaches 0.
 */
package com.obrino.fennelin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

class TitleBarBehavior(context: Context, attributeSet: AttributeSet?) :
    CoordinatorLayout.Behavior<View>(context, attributeSet) {
    private var totalRange = 0f

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        return dependency is RecyclerView
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        if (totalRange == 0f) {
            // Captured once. Example: with a range of 300, a top of 150 gives alpha 0.5 and a top
            // of 0 gives 1.
            totalRange = dependency.getTop().toFloat()
        }

        child.setAlpha(1 - dependency.getTop() / totalRange)
        return true
    }
}
