/*
 * A pull-to-refresh header for SmartRefreshLayout that plays a Lottie animation. While the user
 * pulls, the animation view grows with the pull distance. Entering the pull-down state rewinds the
 * animation and sets it to loop, and the refresh start plays it. On finish, looping stops and the
 * returned delay lets the current loop run out. The init block must have filled `lottie` before
 * the layout calls any callback, since every callback touches it.
 */
package com.obrino.fennelin.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.obrino.fennelin.R
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle

/**
 * Only a Context constructor exists, so this header cannot be inflated from XML and has to be
 * created in code.
 */
@SuppressLint("ViewConstructor")
class CollegeCircleRefreshHeader(context: Context) : FrameLayout(context), RefreshHeader {
    private val inflater: LayoutInflater by lazy  { LayoutInflater.from(context) }
    private lateinit var lottie: LottieAnimationView
    /**
     * Length in milliseconds of one animation loop, used by onFinish to work out how much of the
     * current loop is left.
     */
    private val duration: Long = 1319

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate makes the header move down together with the content instead of staying fixed
        // behind it.
        return SpinnerStyle.Translate
    }

    override fun getView(): View {
        return this
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        lottie.playAnimation()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Remaining animation time, plus a short delay.
        val progress = ((1 - lottie.progress) * duration).toLong()
        // With no repeats left, the animation stops at the end of the current loop instead of
        // starting over.
        lottie.repeatCount = 0
        return if (progress >= 100) {
            (progress + 100).toInt()
        } else {
            100
        }
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        if (newState == RefreshState.PullDownToRefresh) {
            lottie.progress = 0F
            // A very large repeat count keeps the animation looping for as long as the refresh
            // runs, until onFinish clears it.
            lottie.repeatCount = 10000
        }
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        // Scaling follows only the finger, so while the header springs back after release the
        // scale keeps its last value.
        if (isDragging) {
            // Example: a pull at 40% of the trigger height gives a scale of 0.4, and any overpull
            // past 100% stays at full size.
            if (percent <= 1) {
                lottie.scaleX = percent
                lottie.scaleY = percent
            } else {
                lottie.scaleX = 1F
                lottie.scaleY = 1F
            }
        }
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }


    init {
        inflater.inflate(R.layout.college_circle_refresh_header, this)
        // The `lottie` lateinit is assigned here, so this must run before any refresh callback can
        // use it.
        lottie = findViewById(R.id.lottie)
    }
}
