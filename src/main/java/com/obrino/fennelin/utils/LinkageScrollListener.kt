/*
 * Maps a RecyclerView's scroll position to callbacks: while its first item is within 80dp of the
 * top, onHide gets the scrolled distance as a fraction of 80dp; otherwise onShow runs.
 */
package com.obrino.fennelin.utils

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

abstract class LinkageScrollListener(private val mRecyclerView: RecyclerView) :
    ViewTreeObserver.OnScrollChangedListener {
    private var scrolledDistance = 0
    private val hideThreshold = SizeUtils.dp2px(80f)

    override fun onScrollChanged() {
        val layoutManager = mRecyclerView.layoutManager as LinearLayoutManager? ?: return
        if (layoutManager.findFirstVisibleItemPosition() == 0) {
            val firstVisibleItem = mRecyclerView.getChildAt(0)
            // Top becomes negative once the list is scrolled up: a top of -40dp gives onHide(0.5),
            // and a top of 0 gives onHide(0).
            scrolledDistance = -firstVisibleItem.top
            if (scrolledDistance <= hideThreshold) {
                onHide((scrolledDistance.toFloat() / hideThreshold))
            } else {
                onShow()
            }
        } else {
            onShow()
        }
    }

    abstract fun onHide(alpha: Float)

    abstract fun onShow()
}
