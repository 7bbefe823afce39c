/*
 * A RecyclerView that gives up a gesture once the finger has moved sideways past the system touch
 * slop. A child or parent can then handle horizontal swipes while this list still scrolls on
 * vertical moves.
 */
package com.obrino.fennelin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class CompatRecyclerView : RecyclerView {
    private var startX = 0f
    private var mTouchSlop = 0

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        val configuration = ViewConfiguration.get(context)
        mTouchSlop = configuration.scaledTouchSlop
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        when (e?.action) {
            // The x at finger-down is kept as the reference for every later move in the same
            // gesture.
            MotionEvent.ACTION_DOWN -> startX = e.x
            MotionEvent.ACTION_MOVE -> {
                val endX = e!!.x
                val distanceX = abs(startX - endX)
                // Example: with a slop of 8 px and a sideways move of 12 px, this returns false
                // and the list does not take the gesture; vertical distance is not checked.
                if (distanceX > mTouchSlop) {
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
