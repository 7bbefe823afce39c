// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library): the load-more footer, which shows
// one of its loading / failed / end views by status.
package com.chad.library.adapter.base.loadmore;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;
    private boolean mLoadMoreEndGone = false;

    public void setLoadMoreStatus(int status) {
        this.mLoadMoreStatus = status;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    public void convert(BaseViewHolder holder) {
        switch (mLoadMoreStatus) {
            case STATUS_LOADING:
                visible(holder, getLoadingViewId(), true);
                visible(holder, getLoadFailViewId(), false);
                visible(holder, getLoadEndViewId(), false);
                break;
            case STATUS_FAIL:
                visible(holder, getLoadingViewId(), false);
                visible(holder, getLoadFailViewId(), true);
                visible(holder, getLoadEndViewId(), false);
                break;
            case STATUS_END:
                visible(holder, getLoadingViewId(), false);
                visible(holder, getLoadFailViewId(), false);
                visible(holder, getLoadEndViewId(), !mLoadMoreEndGone);
                break;
            default:
                visible(holder, getLoadingViewId(), false);
                visible(holder, getLoadFailViewId(), false);
                visible(holder, getLoadEndViewId(), false);
                break;
        }
    }

    private void visible(BaseViewHolder holder, int viewId, boolean visible) {
        if (viewId == 0) return;
        View view = holder.getView(viewId);
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setLoadMoreEndGone(boolean loadMoreEndGone) {
        this.mLoadMoreEndGone = loadMoreEndGone;
    }

    public final boolean isLoadEndMoreGone() {
        return getLoadEndViewId() == 0 || mLoadMoreEndGone;
    }

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
