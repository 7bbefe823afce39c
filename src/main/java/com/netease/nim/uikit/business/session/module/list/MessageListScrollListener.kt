/*
 * Reacts to scrolling of the message list. Any non-idle scroll state asks the panel's container to
 * collapse the input panel. Each scroll step closes the session dialog, shows or hides the panel's
 * scroll-to-bottom view, and continues a pending smooth scroll. The panel owns the state read
 * here: showBottom, mShouldScroll, mToPosition and mScrollTaplView.
 */
package com.netease.nim.uikit.business.session.module.list

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.uikit.impl.NimUIKitImpl

internal class MessageListScrollListener(val listView:RecyclerView,val panel:MessageListPanelEx2,val  manager:MessageListLayoutManager):RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            // collapse input panel, show message list
            panel.container.proxy.shouldCollapseInputPanel()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        NimUIKitImpl.getSessionListener().scrollToCloseDialog()
        // Despite the variable name, this is the layout position of the last attached child. The
        // gap to itemCount therefore counts the items below it: 40 items with the last child at 30
        // gives 10, which is more than 5, so the view is shown if showBottom is set.
        val findChildViewUnder = recyclerView.getChildAt(recyclerView.childCount - 1)
        val firstVisibleItemPosition = recyclerView.getChildLayoutPosition(findChildViewUnder);
        val adapter = listView.adapter!!
        if (adapter.itemCount - firstVisibleItemPosition > 5 && panel.showBottom) {
            panel.mScrollTaplView?.setVisibility(View.VISIBLE)
        } else {
            panel.mScrollTaplView?.setVisibility(View.GONE)
        }
        if (panel.mShouldScroll) {
            val mLinearManager = recyclerView.getLayoutManager() as? LinearLayoutManager
            if (mLinearManager != null) {
                val lastItem: Int = mLinearManager.findLastVisibleItemPosition()
                val firstItem: Int = mLinearManager.findFirstVisibleItemPosition()
                // Once the target is in view the flag is cleared, but the smooth move below still
                // runs once more on this step.
                if (panel.mToPosition in firstItem..lastItem) {
                    panel.mShouldScroll = false
                }
            }

            panel.smoothMoveToPosition(recyclerView, panel.mToPosition)
        }
    }
}
