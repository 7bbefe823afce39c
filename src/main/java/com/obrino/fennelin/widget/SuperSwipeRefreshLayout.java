/*
 * Moves the header, content and footer together by one vertical offset: positive when pulled down,
 * negative when pushed up. onInterceptTouchEvent decides that a drag has begun. onTouchEvent turns
 * finger travel into the offset and, on release, either starts a refresh or load through
 * setRefreshing or setLoadMore, or springs back through moveTo. The refreshing and loadingMore
 * flags block new drags until they are cleared. pullEnable and pushEnable remember whether the
 * current drag has passed triggerDistance, so the listeners hear only changes.
 */
package com.obrino.fennelin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh and push-to-load-more layout around one content child. A header view shows above
 * the content while it is pulled down from its top and a footer view below it while it is pushed up
 * from its bottom; the listeners hear the distance, whether letting go would trigger, and the
 * refresh or load itself. setRefreshing(false) and setLoadMore(false) close them again.
 */
public class SuperSwipeRefreshLayout extends ViewGroup {
    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    public interface OnPushLoadMoreListener {
        void onLoadMore();

        void onPushDistance(int distance);

        void onPushEnable(boolean enable);
    }

    private View target;
    private View headerView;
    private View footerView;
    private OnPullRefreshListener pullListener;
    private OnPushLoadMoreListener pushListener;
    private boolean refreshing;
    private boolean loadingMore;
    private int offset;
    private float downY;
    private boolean dragging;
    private boolean pullEnable;
    private boolean pushEnable;
    private final int touchSlop;
    /**
     * 64 dp, e.g. 128 px at density 2. This is the threshold for both pull and push, and the
     * offset held while refreshing or loading.
     */
    private final int triggerDistance;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (64 * getResources().getDisplayMetrics().density);
    }

    public void setHeaderView(View view) {
        // The previous header is removed first, so only one child is treated as the header.
        if (headerView != null) removeView(headerView);
        headerView = view;
        if (view != null) addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFooterView(View view) {
        if (footerView != null) removeView(footerView);
        footerView = view;
        if (view != null) addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        this.pullListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        this.pushListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        // A call with the current state returns early, so onRefresh fires once per refresh. A call
        // with true from code also calls onRefresh and shows the header at triggerDistance.
        if (refreshing == this.refreshing) return;
        this.refreshing = refreshing;
        if (refreshing) {
            moveTo(triggerDistance);
            if (pullListener != null) pullListener.onRefresh();
        } else {
            moveTo(0);
        }
    }

    public void setLoadMore(boolean loadMore) {
        if (loadMore == loadingMore) return;
        loadingMore = loadMore;
        if (loadMore) {
            moveTo(-triggerDistance);
            if (pushListener != null) pushListener.onLoadMore();
        } else {
            moveTo(0);
        }
    }

    /**
     * The content is the first child that is neither header nor footer. It is cached once found.
     */
    private View target() {
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView && child != footerView) {
                    target = child;
                    break;
                }
            }
        }
        return target;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == headerView || child == footerView) {
                // Header and footer are measured with an unspecified height to get their natural
                // height. The content fills the padded area exactly.
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int height = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == headerView) {
                // The header sits just above the top padding edge and the footer just below the
                // content. They come into view only when the offset shifts every child.
                child.layout(left, top - child.getMeasuredHeight(), left + child.getMeasuredWidth(), top);
            } else if (child == footerView) {
                child.layout(left, height, left + child.getMeasuredWidth(), height + child.getMeasuredHeight());
            } else {
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            // Reapplying the offset keeps every child in place when a layout pass happens during a
            // drag or a refresh.
            child.setTranslationY(offset);
        }
    }

    private void moveTo(int y) {
        offset = y;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationY(y);
        // An offset of zero satisfies both tests, so springing back reports a distance of 0 to
        // both listeners.
        if (y >= 0 && pullListener != null) pullListener.onPullDistance(y);
        if (y <= 0 && pushListener != null) pushListener.onPushDistance(-y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing or loading, nothing is intercepted. No new drag starts and touches
        // reach the content.
        if (refreshing || loadingMore || target() == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // A drag starts only past the slop, toward an edge the content cannot scroll
                // beyond, and only with a matching header or footer, e.g. pulling down while the
                // list is at its top. Returning true then takes the rest of the gesture from the
                // child.
                if (dy > touchSlop && !target.canScrollVertically(-1) && headerView != null) dragging = true;
                else if (dy < -touchSlop && !target.canScrollVertically(1) && footerView != null) dragging = true;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                // The offset is half the finger travel from the DOWN position, slop included. At
                // density 2, a 128 px trigger needs 256 px of finger travel.
                int dy = (int) ((ev.getY() - downY) / 2);
                moveTo(dy);
                if (dy > 0) {
                    boolean enable = dy >= triggerDistance;
                    if (enable != pullEnable && pullListener != null) pullListener.onPullEnable(enable);
                    pullEnable = enable;
                } else {
                    // A dy of 0 lands in this push branch.
                    boolean enable = -dy >= triggerDistance;
                    if (enable != pushEnable && pushListener != null) pushListener.onPushEnable(enable);
                    pushEnable = enable;
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // A release past the threshold starts the refresh or load, and clears the enable
                // flag so the next drag starts from not enabled. Any other release springs back to
                // 0.
                if (offset > 0 && pullEnable) {
                    pullEnable = false;
                    setRefreshing(true);
                } else if (offset < 0 && pushEnable) {
                    pushEnable = false;
                    setLoadMore(true);
                } else {
                    moveTo(0);
                }
                return true;
            default:
                // Other actions are consumed while dragging.
                return true;
        }
    }
}
