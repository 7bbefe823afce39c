/*
 * Provides a load-more footer for SmartRefreshLayout that plays a Lottie animation. While the user
 * drags, the animation scales with pull progress. Entering PullUpToLoad rewinds it and makes it
 * repeat, onStartAnimator plays it during loading, and onFinish lets the current pass end without
 * repeating. The footer translates with the content and ignores horizontal drag and colour
 * theming.
 */
package com.obrino.fennelin.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.airbnb.lottie.LottieAnimationView
import com.obrino.fennelin.R
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle

class CollegeCircleRefreshFooter(context: Context) : FrameLayout(context), RefreshFooter {
    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }
    private lateinit var lottie: LottieAnimationView
    private val duration: Long = 1319

    init {
        // Inflates into this view itself, so the next line can find R.id.lottie_more among its
        // children.
        inflater.inflate(R.layout.college_circle_refresh_footer, this@CollegeCircleRefreshFooter)
        lottie = findViewById(R.id.lottie_more)
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        return noMoreData
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun getView(): View {
        return this
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Stops further looping once loading finishes, as the header does.
        lottie.repeatCount = 0
        // Returns a 0 ms delay, so the layout does not wait for a finishing animation before
        // closing the footer.
        return 0
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        lottie.playAnimation()
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        if(newState == RefreshState.PullUpToLoad){
            lottie.progress = 0f
            // A large repeat count keeps the animation looping through the whole load until
            // onFinish sets it back to 0.
            lottie.repeatCount = 1000
        }
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        if (isDragging) {
            // Scale follows the pull fraction up to full size: percent 0.4 gives scale 0.4, and
            // 1.3 is capped at 1. Scale changes only while the finger is dragging, so after
            // release it keeps its last value.
            if(percent <= 1){
                lottie.scaleX = percent
                lottie.scaleY = percent
            }else{
                lottie.scaleX = 1f
                lottie.scaleY = 1f
            }
        }
    }

}
