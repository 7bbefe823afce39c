package com.fennelin.sdk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.obrino.fennelin.R;

/**
 * An ImageView whose picture is clipped to rounded corners, or to a circle, with an optional
 * stroke around it (attributes round_as_circle, round_corner*, stroke_width, stroke_color).
 */
public class RCImageView extends AppCompatImageView {

    private final float[] radii = new float[8];
    private boolean roundAsCircle;
    private int strokeWidth;
    private int strokeColor;
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RCImageView(Context context) {
        this(context, null);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RCImageView);
        roundAsCircle = ta.getBoolean(R.styleable.RCImageView_round_as_circle, false);
        int corner = ta.getDimensionPixelSize(R.styleable.RCImageView_round_corner, 0);
        int topLeft = ta.getDimensionPixelSize(R.styleable.RCImageView_round_corner_top_left, corner);
        int topRight = ta.getDimensionPixelSize(R.styleable.RCImageView_round_corner_top_right, corner);
        int bottomRight = ta.getDimensionPixelSize(R.styleable.RCImageView_round_corner_bottom_right, corner);
        int bottomLeft = ta.getDimensionPixelSize(R.styleable.RCImageView_round_corner_bottom_left, corner);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.RCImageView_stroke_width, 0);
        strokeColor = ta.getColor(R.styleable.RCImageView_stroke_color, 0xFFFFFFFF);
        ta.recycle();
        setCorners(topLeft, topRight, bottomRight, bottomLeft);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    private void setCorners(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
    }

    public void setRadius(int radius) {
        setCorners(radius, radius, radius, radius);
        invalidate();
    }

    public boolean isRoundAsCircle() {
        return roundAsCircle;
    }

    public void setRoundAsCircle(boolean roundAsCircle) {
        this.roundAsCircle = roundAsCircle;
        invalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
    }

    private void updatePath() {
        clipPath.reset();
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (roundAsCircle) {
            float r = Math.min(bounds.width(), bounds.height()) / 2f;
            clipPath.addCircle(bounds.centerX(), bounds.centerY(), r, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        updatePath();
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (strokeWidth > 0) {
            strokePaint.setStrokeWidth(strokeWidth * 2f);
            strokePaint.setColor(strokeColor);
            save = canvas.save();
            canvas.clipPath(clipPath);
            canvas.drawPath(clipPath, strokePaint);
            canvas.restoreToCount(save);
        }
    }
}
