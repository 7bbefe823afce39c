// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library): the default load-more footer,
// built in code (a spinner, a "tap to retry" line and an end line) since the stand-in ships no layout.
package com.chad.library.adapter.base.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class SimpleLoadMoreView extends LoadMoreView {
    static final int LOADING_ID = View.generateViewId();
    static final int FAIL_ID = View.generateViewId();
    static final int END_ID = View.generateViewId();

    /**
     * Returns 0 here, where the library returns its bundled footer layout resource. Callers build
     * the footer with createView instead, and the ids come from View.generateViewId rather than
     * the library's resource ids.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    public static View createView(Context context) {
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (40 * context.getResources().getDisplayMetrics().density)));
        ProgressBar loading = new ProgressBar(context);
        loading.setId(LOADING_ID);
        root.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        root.addView(text(context, FAIL_ID, "Load failed, tap to retry"), centered());
        root.addView(text(context, END_ID, "No more data"), centered());
        return root;
    }

    private static TextView text(Context context, int id, String s) {
        TextView tv = new TextView(context);
        tv.setId(id);
        tv.setText(s);
        tv.setVisibility(View.GONE);
        return tv;
    }

    private static FrameLayout.LayoutParams centered() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    @Override
    protected int getLoadingViewId() {
        return LOADING_ID;
    }

    @Override
    protected int getLoadFailViewId() {
        return FAIL_ID;
    }

    @Override
    protected int getLoadEndViewId() {
        return END_ID;
    }
}
