package com.obrino.fennelin.ui.circle.detail

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the post detail list from scrolling while a picture is being pinched: once a second finger
 * is down, the list lets its children keep the gesture.
 */
internal class PublicCircleDetailTouchListener : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.pointerCount > 1) {
            rv.requestDisallowInterceptTouchEvent(true)
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}
