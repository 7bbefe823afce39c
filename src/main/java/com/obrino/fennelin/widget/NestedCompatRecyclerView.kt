/*
 * A RecyclerView that gives horizontal drags to its children and measures itself tall enough for
 * all of its items.
 */
package com.obrino.fennelin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView

class NestedCompatRecyclerView : RecyclerView {

    private var mTouchSlop = 0
    private var startX = 0f

    constructor(context: Context):super(context){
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
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
            }
            MotionEvent.ACTION_MOVE -> {
                val dx: Float = e.x - startX
                // Only x distance from the down point counts. With a slop of 16 px, a 20 px
                // sideways move returns false and leaves the gesture to the children, while
                // smaller moves go to super.
                if (Math.abs(dx) > mTouchSlop) {
                    // 水平
                    return false
                }
            }
        }

        return super.onInterceptTouchEvent(e)
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Int.MAX_VALUE shr 2 fits in a MeasureSpec size field. With AT_MOST, the list can grow to
        // the full height of its items, whatever height the parent allows.
        val heightSpec2: Int = MeasureSpec.makeMeasureSpec(
            Int.MAX_VALUE shr 2,
            MeasureSpec.AT_MOST
        )
        super.onMeasure(widthSpec, heightSpec2)
    }
}
