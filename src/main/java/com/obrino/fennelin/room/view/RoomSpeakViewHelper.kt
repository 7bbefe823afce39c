/*
 * Keeps one shared animator for all registered RoomSpeakHeadView instances so their rings move in
 * step. Views register through insertView, which starts the animator on first use. The animator
 * then keeps running, even with no views listed, until destroy cancels it and empties the list.
 */
package com.obrino.fennelin.room.view

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.obrino.fennelin.utils.getDp

class RoomSpeakViewHelper private constructor() {

    companion object {
        private var helper: RoomSpeakViewHelper? = null
        val instance: RoomSpeakViewHelper
            get() {
                if(helper == null) helper = RoomSpeakViewHelper()
                return helper!!
            }
    }

    private val viewList = arrayListOf<RoomSpeakHeadView>()

    var radius: Int = 0

    private val valueAnimator by lazy {
        // Ramps from 0 to 5dp in 600ms and restarts from 0 each cycle.
        ValueAnimator.ofInt(0, getDp(5)).apply {
            interpolator = LinearInterpolator()
            duration = 600
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                radius = it.animatedValue as Int
                viewList.forEach { it.invalidate() }
            }
        }
    }

    fun insertView(view: RoomSpeakHeadView) {
        viewList.add(view)
        // After destroy cancels the animator, the next insertView starts it again.
        if (!valueAnimator.isStarted) {
            valueAnimator.start()
        }
    }

    fun removeView(view: RoomSpeakHeadView) {
        viewList.remove(view)
    }

    fun destroy() {
        valueAnimator.cancel()
        viewList.clear()
    }
}
