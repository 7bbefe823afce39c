/*
 * Shows a GIF as a pull-to-refresh header for a SmartRefreshLayout refresh layout. The constructor
 * reads the gifResource attribute and adds one 40dp GifImageView child. onMeasure and onLayout
 * size the header to fit that child and center it at the top. The refresh layout then calls back:
 * onStateChanged shows or hides the image, onReleased rewinds the GIF and shows it, and onFinish
 * stops it, with the constructor's mGifDrawable shared by the last two.
 */
package com.fennelin.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.LogUtils;
import com.obrino.dependencykit.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class CustomGifHeader extends InternalAbstract implements RefreshHeader {

    protected RefreshState mState;
    protected GifImageView mGifImageView;
    private int mGifResource;

    protected GifDrawable mGifDrawable;

    public CustomGifHeader(Context context) {
        this(context, null);
    }

    public CustomGifHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomGifHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomGifHeader);

        try {
            if (ta.hasValue(R.styleable.CustomGifHeader_gifResource)) {
                // When the attribute is absent, mGifResource keeps its field default of 0.
                mGifResource = ta.getResourceId(R.styleable.CustomGifHeader_gifResource, 0);
            }
        } finally {
            ta.recycle();
        }

        // The Scale spinner style tells the refresh layout how to size and move the header while
        // it is pulled.
        mSpinnerStyle = SpinnerStyle.Scale;
        mGifImageView = new GifImageView(context);
        mGifImageView.setImageResource(mGifResource);
        // At a density of 3, each 40dp side is 120 px, and onMeasure reads these pixel sizes back
        // from the layout params.
        addView(mGifImageView, SmartUtil.dp2px(40), SmartUtil.dp2px(40));
        // onReleased and onFinish use this reference; it stays null when no resource was set.
        mGifDrawable = (GifDrawable) mGifImageView.getDrawable();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call runs first, and its result is then replaced by the size computed from the
        // single child.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int minWidth = 0;
        int minHeight = 0;

        final GifImageView gifImageView = mGifImageView;
        RelativeLayout.LayoutParams lpGif = (RelativeLayout.LayoutParams) gifImageView.getLayoutParams();
        // The child is forced to the exact pixel size from its layout params, so the GIF's own
        // size cannot change the slot.
        gifImageView.measure(
                MeasureSpec.makeMeasureSpec(lpGif.width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(lpGif.height, MeasureSpec.EXACTLY));

        minWidth = Math.max(minWidth, gifImageView.getMeasuredWidth());
        minHeight = Math.max(minHeight, gifImageView.getMeasuredHeight());

        // resolveSize keeps the child size unless the parent limits it. An AT_MOST width of 1080
        // with a 120 px child gives 120, while an EXACTLY 1080 spec gives 1080.
        setMeasuredDimension(
                resolveSize(minWidth, widthMeasureSpec),
                resolveSize(minHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int width = getMeasuredWidth();

        final GifImageView gifImageView = mGifImageView;
        final int gifImageWidth = gifImageView.getMeasuredWidth();
        final int gifImageHeight = gifImageView.getMeasuredHeight();
        // This centers the child horizontally: 1080 wide with a 120 px child gives a left edge of
        // 540 - 60 = 480. Integer division can shift odd sizes left by one pixel.
        int iGifLeft = width / 2 - gifImageWidth / 2 ;
        // The GIF is pinned to the top edge, so any extra header height stays empty below it.
        int iGifTop = 0;
        gifImageView.layout(iGifLeft, iGifTop, iGifLeft + gifImageWidth, iGifTop + gifImageHeight);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        // Any drawable that uses this header as its callback redraws the whole header, not only
        // the dirty region.
        this.invalidate();
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Every state change is logged at error level.
        LogUtils.e("newState = " + newState.name());
        final GifImageView gifImageView = mGifImageView;
        // The new state is kept in mState. States not listed here leave the image's visibility
        // unchanged.
        switch (mState = newState) {
            case None:
            case PullDownToRefresh:
            case ReleaseToRefresh:
                gifImageView.setVisibility(VISIBLE);
                break;
            case Refreshing:
            case RefreshReleased:
            case ReleaseToTwoLevel:
                break;
            case RefreshFinish:
                // The image is hidden when the refresh finishes, and onReleased makes it visible
                // again on the next release.
                gifImageView.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onReleased(RefreshLayout layout, int headHeight, int extendHeight) {
        if (mGifDrawable != null) {
            // reset starts the GIF over from its first frame, so each refresh plays from the
            // start.
            mGifDrawable.reset();
        }
        mGifImageView.setVisibility(View.VISIBLE);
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
        if (mGifDrawable != null) {
            mGifDrawable.stop();
        }
        // The refresh layout reads this as a delay in milliseconds before it closes the header, so
        // 0 closes it at once.
        return 0;
    }
}
