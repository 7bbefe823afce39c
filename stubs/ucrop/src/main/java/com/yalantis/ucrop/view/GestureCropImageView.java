// Stand-in for uCrop (com.yalantis.ucrop, the PictureSelector fork of it is not on Maven Central): the picture under the crop frame. It loads the input picture upright, fills the frame with
// it, lets it be moved and (when enabled) pinched, rotates it by postRotate, keeps the frame covered
// (setImageToWrapCropBounds) and saves the framed part with cropAndSaveImage.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;

import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.model.CropParameters;
import com.yalantis.ucrop.model.ExifInfo;
import com.yalantis.ucrop.model.ImageState;
import com.yalantis.ucrop.task.BitmapCropTask;
import com.yalantis.ucrop.util.BitmapLoadUtils;

import java.util.concurrent.Executors;

/**
 * Unlike uCrop's view, this one works out the crop frame itself and passes it to the OverlayView.
 * It has no rotate gesture and no double-tap zoom, and it moves the picture back without
 * animation.
 */
public class GestureCropImageView extends TransformImageView {
    private final RectF cropRect = new RectF();
    private float targetAspectRatio = 1f;
    private float maxScaleMultiplier = 10f;
    private int maxResultImageSizeX = 0;
    private int maxResultImageSizeY = 0;
    private boolean rotateEnabled = true;
    private boolean scaleEnabled = true;
    private Bitmap bitmap;
    private Uri inputUri;
    private Uri outputUri;
    private float minScale = 1f;
    private OverlayView overlayView;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                if (!scaleEnabled) return false;
                float target = Math.max(minScale, Math.min(minScale * maxScaleMultiplier, currentScale * d.getScaleFactor()));
                postScale(target / currentScale, d.getFocusX(), d.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                postTranslate(-dx, -dy);
                return true;
            }
        });
    }

    void setOverlayView(OverlayView overlayView) {
        this.overlayView = overlayView;
    }

    /**
     * Ignored: the picture is always decoded at full size, whereas uCrop downsamples it to this
     * limit.
     */
    public void setMaxBitmapSize(int size) {
    }

    public void setMaxScaleMultiplier(float multiplier) {
        this.maxScaleMultiplier = multiplier;
    }

    /**
     * Ignored, because no animation runs in this stub.
     */
    public void setImageToWrapCropBoundsAnimDuration(long duration) {
    }

    public void setMaxResultImageSizeX(int size) {
        this.maxResultImageSizeX = size;
    }

    public void setMaxResultImageSizeY(int size) {
        this.maxResultImageSizeY = size;
    }

    /**
     * Only stored: no rotation gesture reads it, so two fingers never turn the picture as they do
     * in uCrop.
     */
    public void setRotateEnabled(boolean enabled) {
        this.rotateEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    /**
     * Empty, since nothing here animates.
     */
    public void cancelAllAnimations() {
    }

    public void setTargetAspectRatio(float ratio) {
        // A ratio of 0 or below gives a square frame here, whereas uCrop takes 0 to mean the
        // source picture's own ratio.
        this.targetAspectRatio = ratio > 0 ? ratio : 1f;
        updateCropRect();
        fitToCropRect();
    }

    public RectF getCropRect() {
        return cropRect;
    }

    public void postRotate(float deltaAngle) {
        postRotate(deltaAngle, cropRect.centerX(), cropRect.centerY());
    }

    public void setImageUri(@NonNull Uri inputUri, Uri outputUri) {
        this.inputUri = inputUri;
        this.outputUri = outputUri;
        final Handler main = new Handler(Looper.getMainLooper());
        final Context context = getContext();
        Executors.newSingleThreadExecutor().execute(() -> {
            try {
                final Bitmap b = BitmapLoadUtils.decodeUpright(context, inputUri);
                main.post(() -> {
                    bitmap = b;
                    setImageBitmap(b);
                    post(() -> {
                        updateCropRect();
                        fitToCropRect();
                        if (transformImageListener != null) transformImageListener.onLoadComplete();
                    });
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (transformImageListener != null) transformImageListener.onLoadFailure(e);
                });
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            updateCropRect();
            fitToCropRect();
        }
    }

    private void updateCropRect() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) return;
        float cw = w;
        float ch = w / targetAspectRatio;
        if (ch > h) {
            ch = h;
            cw = h * targetAspectRatio;
        }
        float l = getPaddingLeft() + (w - cw) / 2;
        float t = getPaddingTop() + (h - ch) / 2;
        cropRect.set(l, t, l + cw, t + ch);
        if (overlayView != null) overlayView.setCropViewRect(cropRect);
    }

    private void fitToCropRect() {
        if (bitmap == null || cropRect.isEmpty()) return;
        float scale = Math.max(cropRect.width() / bitmap.getWidth(), cropRect.height() / bitmap.getHeight());
        currentMatrix.reset();
        currentMatrix.postScale(scale, scale);
        currentMatrix.postTranslate(cropRect.centerX() - bitmap.getWidth() * scale / 2, cropRect.centerY() - bitmap.getHeight() * scale / 2);
        currentScale = scale;
        minScale = scale;
        currentAngle = 0;
        setImageMatrix(currentMatrix);
    }

    private RectF imageRect() {
        RectF r = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        currentMatrix.mapRect(r);
        return r;
    }

    /** Scales and moves the picture so that it covers the whole crop frame. */
    public void setImageToWrapCropBounds() {
        if (bitmap == null || cropRect.isEmpty()) return;
        RectF r = imageRect();
        if (r.width() < cropRect.width() || r.height() < cropRect.height()) {
            float s = Math.max(cropRect.width() / r.width(), cropRect.height() / r.height());
            postScale(s, r.centerX(), r.centerY());
            r = imageRect();
        }
        float dx = 0;
        float dy = 0;
        if (r.left > cropRect.left) dx = cropRect.left - r.left;
        else if (r.right < cropRect.right) dx = cropRect.right - r.right;
        if (r.top > cropRect.top) dy = cropRect.top - r.top;
        else if (r.bottom < cropRect.bottom) dy = cropRect.bottom - r.bottom;
        postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // The picture jumps back at once, where uCrop animates this move.
            setImageToWrapCropBounds();
        }
        return true;
    }

    public void cropAndSaveImage(@NonNull Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        if (bitmap == null || inputUri == null || outputUri == null) {
            if (callback != null) callback.onCropFailure(new IllegalStateException("no picture loaded"));
            return;
        }
        setImageToWrapCropBounds();
        RectF image = imageRect();
        float scale = image.width() / rotatedWidth();
        ImageState state = new ImageState(new RectF(cropRect), image, scale, currentAngle);
        CropParameters params = new CropParameters(maxResultImageSizeX, maxResultImageSizeY, format, quality,
                inputUri.getPath(), outputUri.getPath(), new ExifInfo(0, 0, 1));
        new BitmapCropTask(getContext(), inputUri, state, params, callback).executeOnExecutor(Executors.newSingleThreadExecutor());
    }

    private float rotatedWidth() {
        double rad = Math.toRadians(currentAngle);
        return (float) (Math.abs(bitmap.getWidth() * Math.cos(rad)) + Math.abs(bitmap.getHeight() * Math.sin(rad)));
    }
}
