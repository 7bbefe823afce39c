// Stand-in for uCrop (com.yalantis.ucrop, the PictureSelector fork of it is not on Maven Central): the dimmed surroundings, frame and grid drawn over the crop frame.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

/**
 * This view only draws and handles no touches, so the frame is never dragged or resized as in
 * uCrop. Freestyle crop and frame dragging are only stored, and the frame comes from
 * GestureCropImageView.
 */
public class OverlayView extends View {
    private final RectF cropViewRect = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimmedBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dimmedColor = 0x8c000000;
    private boolean showCropFrame = true;
    private boolean showCropGrid = true;
    private boolean circleDimmedLayer = false;
    private boolean freestyleCropEnabled = false;
    private boolean dragFrame = true;
    private int gridRows = 2;
    private int gridColumns = 2;
    private float targetAspectRatio = 1f;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (Paint p : new Paint[]{framePaint, gridPaint, dimmedBorderPaint}) {
            p.setStyle(Paint.Style.STROKE);
            p.setColor(0xFFFFFFFF);
            p.setStrokeWidth(2);
        }
    }

    public void setCropViewRect(RectF rect) {
        cropViewRect.set(rect);
        invalidate();
    }

    public RectF getCropViewRect() { return cropViewRect; }
    /**
     * Only stored: unlike uCrop, it does not recompute the frame from the ratio.
     */
    public void setTargetAspectRatio(float ratio) { targetAspectRatio = ratio; }
    public boolean isFreestyleCropEnabled() { return freestyleCropEnabled; }
    public void setFreestyleCropEnabled(boolean enabled) { freestyleCropEnabled = enabled; }
    public void setDragFrame(boolean drag) { dragFrame = drag; }
    public void setDimmedColor(int color) { dimmedColor = color; invalidate(); }
    public void setDimmedBorderColor(int color) { dimmedBorderPaint.setColor(color); invalidate(); }
    public void setDimmedStrokeWidth(int width) { dimmedBorderPaint.setStrokeWidth(width); invalidate(); }
    public void setCircleDimmedLayer(boolean circle) { circleDimmedLayer = circle; invalidate(); }
    public void setShowCropFrame(boolean show) { showCropFrame = show; invalidate(); }
    public void setCropFrameColor(int color) { framePaint.setColor(color); invalidate(); }
    public void setCropFrameStrokeWidth(int width) { framePaint.setStrokeWidth(width); invalidate(); }
    public void setShowCropGrid(boolean show) { showCropGrid = show; invalidate(); }
    public void setCropGridRowCount(int rows) { gridRows = rows; invalidate(); }
    public void setCropGridColumnCount(int columns) { gridColumns = columns; invalidate(); }
    public void setCropGridColor(int color) { gridPaint.setColor(color); invalidate(); }
    public void setCropGridStrokeWidth(int width) { gridPaint.setStrokeWidth(width); invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropViewRect.isEmpty()) return;
        canvas.save();
        Path hole = new Path();
        if (circleDimmedLayer) {
            hole.addOval(cropViewRect, Path.Direction.CW);
        } else {
            hole.addRect(cropViewRect, Path.Direction.CW);
        }
        canvas.clipPath(hole, Region.Op.DIFFERENCE);
        canvas.drawColor(dimmedColor);
        canvas.restore();
        // This draws a rectangle border even in circle mode, where uCrop strokes a circle instead.
        canvas.drawRect(cropViewRect, dimmedBorderPaint);
        if (showCropGrid) {
            for (int i = 1; i <= gridRows; i++) {
                float y = cropViewRect.top + cropViewRect.height() * i / (gridRows + 1);
                canvas.drawLine(cropViewRect.left, y, cropViewRect.right, y, gridPaint);
            }
            for (int i = 1; i <= gridColumns; i++) {
                float x = cropViewRect.left + cropViewRect.width() * i / (gridColumns + 1);
                canvas.drawLine(x, cropViewRect.top, x, cropViewRect.bottom, gridPaint);
            }
        }
        if (showCropFrame) canvas.drawRect(cropViewRect, framePaint);
    }
}
