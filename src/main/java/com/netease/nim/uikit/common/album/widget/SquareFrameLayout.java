/*
 * A FrameLayout that measures its height from the width's constraint, so it comes out square.
 */
package com.netease.nim.uikit.common.album.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions, which ties the height to the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
