/*
 * Records the raw screen coordinates of each ACTION_DOWN as touches pass through the intercept
 * step, so getTouchPoint can report where the last press began.
 */
package com.obrino.fennelin.im.activity.groupmanage.blacklist

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class BlackRecyclerView : RecyclerView {
    private var pointX = 0F
    private var pointY = 0F

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN){
            pointX = e.rawX
            pointY = e.rawY
        }
        // Deferring to super keeps normal scroll interception, and the recording step never
        // consumes the event.
        return super.onInterceptTouchEvent(e)
    }

    fun getTouchPoint() = floatArrayOf(pointX, pointY)
}
