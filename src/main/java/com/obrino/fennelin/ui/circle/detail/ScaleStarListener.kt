/*
 * Mirrors a star Lottie animation in the outer adapter's praiseAnimating flag. The flag is set
 * when the animation starts and cleared 500 ms after it ends, when the star view is also hidden.
 * Cancel and repeat are left empty.
 */
package com.obrino.fennelin.ui.circle.detail

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import com.obrino.fennelin.ext.gone

class ScaleStarListener(
    val adapter: PublicCircleDetailAdapter,
    val iv: LottieAnimationView
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) {
        adapter.praiseAnimating = true
    }

    override fun onAnimationEnd(animation: Animator?) {
        iv.postDelayed(object : Runnable {
            override fun run() {
                adapter.praiseAnimating = false
                iv.gone()
            }
        }, 500)
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }

}
