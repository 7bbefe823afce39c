/*
 * Tells scrolls that start with a user drag apart from other scrolling and reports when a user
 * scroll comes to rest. Once setSnapEnabled(true) attaches the internal listener, each scroll
 * state change is forwarded to the single SimpleOnScrollListener and then updates two flags that
 * isUserScrolling and isScrolling expose.
 */
package com.zenderio.calendar.tasklist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 此Recyclerview. 主要是区分滚动, 用户滚动和用于处理
 */
public class AgendaRecyclerView extends RecyclerView {

    /**
     * Set by a drag that starts while no settle is running and cleared on idle; a drag, then a
     * fling, then rest reads true, true, then false.
     */
    private boolean mUserScrolling = false;
    /**
     * Set by any settling phase, including settles that no drag started, and cleared on idle;
     * while it is true a new drag does not count as a user scroll.
     */
    private boolean mScrolling = false;
    private SimpleOnScrollListener mListener;

    public AgendaRecyclerView(Context context) {
        super(context);
    }

    public AgendaRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AgendaRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Holds one listener only, so a later call replaces the earlier one, and passing null stops
     * all forwarding.
     */
    public void addSimpleOnScrollListener(SimpleOnScrollListener listener) {
        this.mListener = listener;
    }

    /**
     * The flags change only while the internal listener is attached, so after disabling they keep
     * their last values.
     */
    public void setSnapEnabled(boolean enabled) {
        if (enabled) {
            addOnScrollListener(mScrollListener);
        } else {
            removeOnScrollListener(mScrollListener);
        }
    }

    public boolean isUserScrolling() {
        return mUserScrolling;
    }

    public boolean isScrolling() {
        return mScrolling;
    }

    private OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The end of a user scroll is reported only once the state is idle, not on each
            // scroll step.
            if (mListener != null && mUserScrolling
                    && recyclerView.getScrollState() == SCROLL_STATE_IDLE) {
                mListener.onUserScrollingEnd(recyclerView);
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // The listener sees the new state before the flags are reset, so inside its idle
            // callback isUserScrolling still describes the scroll that just ended.
            if (mListener != null) {
                mListener.onScrollStateChanged(recyclerView, newState);
            }

            switch (newState) {
                case SCROLL_STATE_IDLE:
                    if (mUserScrolling && mListener != null) {
                        mListener.onUserScrollingEnd(recyclerView);
                    }
                    mUserScrolling = false;
                    mScrolling = false;
                    break;
                case SCROLL_STATE_DRAGGING:
                    if (!mScrolling)
                        mUserScrolling = true;
                    break;
                case SCROLL_STATE_SETTLING:
                    mScrolling = true;
                    break;
            }
        }
    };

    public static abstract class SimpleOnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onUserScrollingEnd(RecyclerView recyclerView) {
        }
    }

}
