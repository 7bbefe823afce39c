/*
 * Drives the drawer height from an animated integer; once the animation reaches zero it unlocks
 * the drawer, hides the input panel and schedules a keyHeight reset 100 ms later.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.animation.ValueAnimator
import android.os.Handler
import android.widget.LinearLayout
import com.obrino.fennelin.R
import com.obrino.fennelin.ext.gone

internal class CollapseAnimationListener(val activity: LikesListActivity): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must be built with int values, or this cast throws.
        val value = animator.animatedValue as Int
        activity.showDrawer(value)
        if (value == 0) {
            activity.lockDrawer = false
            Handler().postDelayed(CollapseDelayRunnable(this), 100)
            activity.findViewById<LinearLayout>(R.id.input_panel)
                .gone()  //隐藏输入区域面板
        }
    }
}
