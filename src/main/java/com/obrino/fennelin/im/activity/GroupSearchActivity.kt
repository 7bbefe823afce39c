/*
 * Animates a search field between a vertical position handed in by the launching screen and its
 * laid-out position, together with width and cancel-button slides. On the first layout it records
 * the field's resting top and width, moves the field to the incoming position and runs the enter
 * animators. Back press hides the list and runs the reverse animators. The cancel-button animator
 * finishes the activity when its fraction reaches 1.
 */
package com.obrino.fennelin.im.activity

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.utils.getDp
import com.obrino.fennelin.utils.getScreenWidth
import com.obrino.fennelin.utils.showKeyboardIfApplicable
import kotlinx.android.synthetic.main.activity_group_search.*

class GroupSearchActivity:BaseActivity() {
    private var argb: ArgbEvaluator? = null
    // Resting y of the search field after the first layout; the enter animation ends here and the
    // exit animation starts here.
    private var visibleTop = 0F
    // Incoming y from the "y" extra, or the field's own top when the extra is absent; the field
    // starts from here and returns here on exit.
    private var invisibleTop = 0
    // Field width at first layout, which the exit animation shrinks back to.
    private var visibleWidth = 0

    override fun getLayoutId() = R.layout.activity_group_search

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.main_bg_fefffe)
        recycler_view.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recycler_view.setHasFixedSize(true)
        et_search.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed at once so the capture runs only once; the width animator's
                // requestLayout calls would otherwise fire it again and overwrite visibleTop with
                // an animated y.
                et_search.viewTreeObserver.removeOnGlobalLayoutListener(this)
                visibleTop = et_search.y
                visibleWidth = et_search.width
                invisibleTop = intent.getIntExtra("y" ,et_search.top)
                et_search.y = invisibleTop.toFloat()
                performEnterAnimation()
            }
        })
    }

    private fun performEnterAnimation() {
        argb = ArgbEvaluator()
        // Target width is the screen width less 80dp.
        val finalWidth = getScreenWidth() - 80.getDp()
        val sizeAnimation = ValueAnimator.ofInt(1, 20)
        sizeAnimation.addUpdateListener { valueAnimator ->
            val width = (visibleWidth + (finalWidth - visibleWidth) * valueAnimator.animatedFraction).toInt()
            et_search.layoutParams.width = width
            et_search.requestLayout()
        }

        // The cancel button starts shifted right by its own right-edge coordinate and slides back
        // to its place.
        val btnTranslation = ValueAnimator.ofFloat(tv_cancel.right.toFloat(), 0f)
        btnTranslation.addUpdateListener { tv_cancel.translationX = it.animatedValue as Float }
        val sizeAnimation2 = ValueAnimator.ofFloat(et_search.y, visibleTop)
        sizeAnimation2.addUpdateListener {
            et_search.y = it.animatedValue as Float
            // The list follows 48dp below the field.
            recycler_view.y = it.animatedValue as Float + 48.getDp()
        }
        sizeAnimation.duration = 250
        sizeAnimation.interpolator = DecelerateInterpolator()
        btnTranslation.duration = 250
        sizeAnimation2.duration = 250
        btnTranslation.start()
        sizeAnimation.start()
        sizeAnimation2.start()

        et_search.showKeyboardIfApplicable()
    }

    override fun onPause() {
        super.onPause()
        // Zero resource ids suppress the default window transition, so only these animations show.
        overridePendingTransition(0, 0)
    }

    override fun onBackPressed() {
        recycler_view.visibility = View.GONE
        exitAnim()
    }

    private fun exitAnim() {
        val sizeAnimation = ValueAnimator.ofInt(1, 20)
        // Shrinks from whatever width the field has now, even if the enter animation has not
        // finished.
        val finalWidth = et_search.width
        sizeAnimation.addUpdateListener { valueAnimator ->
            val width = (finalWidth + (visibleWidth - finalWidth) * valueAnimator.animatedFraction).toInt()
            et_search.layoutParams.width = width
            et_search.requestLayout()
        }

        val btnTranslation = ValueAnimator.ofFloat(visibleTop, invisibleTop.toFloat())
        btnTranslation.addUpdateListener {
            et_search.y = it.animatedValue as Float
            recycler_view.y = it.animatedValue as Float + 48.getDp()
        }
        val sizeAnimation2 = ValueAnimator.ofFloat(0f, tv_cancel.right.toFloat())
        sizeAnimation2.addUpdateListener {
            tv_cancel.translationX = it.animatedValue as Float
            // Finishing from the update listener when the fraction reaches 1 closes the screen
            // once the button is fully off to the right.
            if (it.animatedFraction == 1f)
                finish()
        }
        sizeAnimation2.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }

        })
        sizeAnimation.duration = 250
        sizeAnimation2.duration = 250
        sizeAnimation2.start()
        sizeAnimation.start()
        btnTranslation.start()
    }
}
