// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, JCenter-only): the text footer ("Pull up to load more", "Loading...", "No more data").
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.scwang.smartrefresh.layout.util.SmartUtil;

public class ClassicsFooter extends InternalAbstract implements RefreshFooter {
    /** Text shown once there is no more data; shared by every footer, as the app sets it. */
    public static String REFRESH_FOOTER_NOTHING = "No more data";
    protected TextView mTitleText;
    protected boolean mNoMoreData = false;
    protected float mDrawableSize = 20;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The library's footer also adds arrow and progress images beside the title; this stub
        // adds only the title text.
        mTitleText = new TextView(context);
        mTitleText.setGravity(Gravity.CENTER);
        mTitleText.setText("Pull up to load more");
        mTitleText.setTextColor(0xff666666);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(mTitleText, lp);
        setMinimumHeight(SmartUtil.dp2px(60));
    }

    public ClassicsFooter setDrawableSize(float dp) {
        // In the library this resizes the arrow and progress images; here the value is only
        // stored.
        mDrawableSize = dp;
        return this;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            mTitleText.setText(noMoreData ? REFRESH_FOOTER_NOTHING : "Pull up to load more");
        }
        return true;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (mNoMoreData) return;
        switch (newState) {
            case None:
            case PullUpToLoad:
                mTitleText.setText("Pull up to load more");
                break;
            case Loading:
            case LoadReleased:
                mTitleText.setText("Loading...");
                break;
            case ReleaseToLoad:
                mTitleText.setText("Release to load more");
                break;
            default:
                break;
        }
    }
}
