package com.obrino.fennelin.utils

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the list item being commented on visible above the comment box: the screen sets the item's
 * view (or the comment widget inside it) as anchor when the box opens, and after the keyboard
 * moves the box the list is scrolled so the anchor's bottom meets the box's top.
 */
class CircleViewHelper(private val activity: Activity?) {

    private var anchorView: View? = null

    /** The adapter position of the item being commented on, or -1. */
    var commentItemDataPosition: Int = -1
        private set

    fun setCommentAnchorView(view: View?) {
        anchorView = view
    }

    fun setCommentItemDataPosition(position: Int) {
        commentItemDataPosition = position
    }

    /**
     * Scrolls recyclerView by the distance between the anchor's bottom and the comment box's top
     * (both on screen) and returns the anchor; null, without scrolling, when there is no anchor
     * or the screen is gone.
     */
    fun alignCommentBoxToView(recyclerView: RecyclerView, commentBox: View, commentType: Int): View? {
        val anchor = anchorView ?: return null
        if (activity == null || activity.isFinishing) return null
        val anchorLocation = IntArray(2)
        anchor.getLocationOnScreen(anchorLocation)
        val anchorBottom = anchorLocation[1] + anchor.height
        val boxLocation = IntArray(2)
        commentBox.getLocationOnScreen(boxLocation)
        val boxTop = if (commentBox.y > 0f && boxLocation[1] == 0) commentBox.y.toInt() else boxLocation[1]
        val distance = anchorBottom - boxTop
        if (distance != 0) {
            recyclerView.smoothScrollBy(0, distance)
        }
        return anchor
    }
}
