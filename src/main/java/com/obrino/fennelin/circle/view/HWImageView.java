/*
 * Measures the image as a square, taking the width the parent allows and handing it to the parent
 * class as an exact spec for both width and height.
 */
package com.obrino.fennelin.circle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fennelin.sdk.view.RCImageView;

public class HWImageView extends RCImageView {
    public HWImageView(Context context) {
        super(context);
    }

    public HWImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HWImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a minimum of 0, getDefaultSize returns the spec's size under EXACTLY or AT_MOST and
        // 0 under UNSPECIFIED, so an unconstrained width gives a 0x0 square.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        heightMeasureSpec = getMeasuredHeight();
        // square view: the height follows the measured width
        heightMeasureSpec = widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(childWidthSize, View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
