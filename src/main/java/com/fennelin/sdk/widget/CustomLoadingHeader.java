/*
 * Shows a spinning progress drawable as a pull-to-refresh header for a SmartRefreshLayout refresh
 * layout. The constructor reads an optional color and builds a ProgressDrawable. It registers this
 * header as the drawable's callback, so each animation frame redraws the header through
 * invalidateDrawable. The drawable is placed inside one 20dp by 40dp ImageView. onMeasure and
 * onLayout size the header to fit that view and center it at the top. The refresh layout's
 * callbacks then show, hide, start and stop the spinner.
 */
package com.fennelin.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obrino.dependencykit.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.util.SmartUtil;

public class CustomLoadingHeader extends InternalAbstract implements RefreshHeader {

    protected RefreshState mState;
    protected ImageView mImageView;
    private int mProgressColor = 0xffaaaaaa;
    protected ProgressDrawable mProgressDrawable;

    public CustomLoadingHeader(Context context) {
        this(context, null);
    }

    public CustomLoadingHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLoadingHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomLoadingHeader);

        try {
            if (ta.hasValue(R.styleable.CustomLoadingHeader_clPrimaryColor)) {
                // Without the attribute, mProgressColor keeps its grey default.
                mProgressColor = ta.getColor(R.styleable.CustomLoadingHeader_clPrimaryColor, 0xffaaaaaa);
            }
        } finally {
            ta.recycle();
        }

        // The Scale spinner style tells the refresh layout how to size and move the header while
        // it is pulled.
        mSpinnerStyle = SpinnerStyle.Scale;
        mProgressDrawable = new ProgressDrawable();
        mProgressDrawable.setColor(mProgressColor);
        // The callback has to be set before the animation starts, or the drawable's frame
        // invalidations would not reach this header.
        mProgressDrawable.setCallback(this);
        // The drawable is 20dp square, while its ImageView below is 20dp wide and 40dp tall.
        mProgressDrawable.setBounds(0, 0, SmartUtil.dp2px(20), SmartUtil.dp2px(20));
        mImageView = new ImageView(context);
        mImageView.setImageDrawable(mProgressDrawable);
        addView(mImageView, SmartUtil.dp2px(20), SmartUtil.dp2px(40));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call runs first, and its result is then replaced by the size computed from the
        // single child.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wrapHeight = 0;
        int wrapWidth = 0;

        final ImageView imageView = mImageView;
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // The image view is measured at exactly its layout-param size: 20dp by 40dp, or 60 by 120
        // px at density 3.
        imageView.measure(
                MeasureSpec.makeMeasureSpec(lpProgress.width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(lpProgress.height, MeasureSpec.EXACTLY));

        wrapWidth = Math.max(wrapWidth, imageView.getMeasuredWidth());
        wrapHeight = Math.max(wrapHeight, imageView.getMeasuredHeight());

        // With an AT_MOST width of 1080 and a 60 px child, the header measures 60 wide. An EXACTLY
        // spec keeps the parent's size instead.
        setMeasuredDimension(
                resolveSize(wrapWidth, widthMeasureSpec),
                resolveSize(wrapHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int width = getMeasuredWidth();

        final ImageView imageView = mImageView;
        final int progressWidth = imageView.getMeasuredWidth();
        final int progressHeight = imageView.getMeasuredHeight();
        // With a 1080 px header and a 60 px view, the left edge is 540 - 30 = 510, which centers
        // the spinner.
        int iProgressLeft = width / 2 - progressWidth / 2 ;
        int iProgressTop = 0;
        imageView.layout(iProgressLeft, iProgressTop, iProgressLeft + progressWidth, iProgressTop + progressHeight);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        // Every frame the ProgressDrawable requests arrives here and invalidates the whole header.
        this.invalidate();
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        final ImageView imageView = mImageView;
        // The new state is stored in mState. Only these five states change visibility, and all
        // others leave it as it was.
        switch (mState = newState) {
            case None:
            case PullDownToRefresh:
            case ReleaseToRefresh:
                imageView.setVisibility(VISIBLE);
                break;
            case RefreshFinish:
                // The spinner is hidden at finish, and onReleased makes it visible again for the
                // next refresh.
                imageView.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onReleased(RefreshLayout layout, int headHeight, int extendHeight) {
        // The drawable animates only between this start and the stop in onFinish.
        mProgressDrawable.start();
        mImageView.setVisibility(View.VISIBLE);
    }

    @Override
    @Deprecated
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        mProgressDrawable.stop();
        // The refresh layout waits this many milliseconds before closing the header, so 0 closes
        // it right after the spinner stops.
        return 0;
    }
}
