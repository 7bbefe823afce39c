/*
 * A RelativeLayout that takes all touch handling from its children by intercepting the events of
 * each gesture.
 */
package com.obrino.fennelin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

class MyToachRelativeLayout : RelativeLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(
        context, attrs
    )

    /**
     * Once ACTION_DOWN is intercepted, the rest of the gesture goes to this layout's onTouchEvent,
     * while other actions such as cancel return false.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Keep down, move and up events from reaching the children
        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                true
            }

            MotionEvent.ACTION_MOVE -> {
                true
            }

            MotionEvent.ACTION_UP -> {
                true
            }

            else -> false
        }
    }
}
