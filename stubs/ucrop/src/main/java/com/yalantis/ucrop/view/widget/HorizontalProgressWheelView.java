// Stand-in for uCrop (com.yalantis.ucrop, the PictureSelector fork of it is not on Maven Central): a horizontal ruler wheel; dragging it reports the distance moved.
package com.yalantis.ucrop.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class HorizontalProgressWheelView extends View {
    public interface ScrollingListener {
        void onScrollStart();

        void onScroll(float delta, float totalDistance);

        void onScrollEnd();
    }

    private ScrollingListener scrollingListener;
    private float lastX;
    private float totalDistance;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineSpacing;

    public HorizontalProgressWheelView(Context context) {
        this(context, null);
    }

    public HorizontalProgressWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(0xFF9E9E9E);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        lineSpacing = 8 * getResources().getDisplayMetrics().density;
    }

    public void setScrollingListener(ScrollingListener listener) {
        this.scrollingListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                if (scrollingListener != null) scrollingListener.onScrollStart();
                return true;
            case MotionEvent.ACTION_MOVE:
                float delta = event.getX() - lastX;
                if (delta != 0) {
                    lastX = event.getX();
                    totalDistance -= delta;
                    invalidate();
                    if (scrollingListener != null) scrollingListener.onScroll(-delta, totalDistance);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrollingListener != null) scrollingListener.onScrollEnd();
                return true;
            default:
                return true;
        }
    }

    /**
     * This stub draws only evenly spaced grey ticks that slide with totalDistance, unlike uCrop's
     * wheel, which also draws a coloured middle marker line.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float offset = -(totalDistance % lineSpacing);
        float h = getHeight();
        for (float x = offset; x < getWidth(); x += lineSpacing) {
            canvas.drawLine(x, h / 4, x, h * 3 / 4, linePaint);
        }
    }
}
