/*
 * Every touch goes first to a pinch detector and a tap detector, then to a drag handler. The drag
 * handler works only at unzoomed scale, with one finger, while status is normal or moving. Zoom,
 * drag and the open and close animations all act on the view's own scaleX/scaleY and translation.
 * Because of that, transformIn and transformOut start from wherever a drag left the view. The
 * status field is what blocks dragging during an open or close animation, and each animation end
 * sets it back to STATE_NORMAL. Listeners are all optional and get a 0–255 background alpha, the
 * drag offsets, taps and the end of a transform.
 */
package com.teltatro.imagepreview.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture of a preview page. It grows out of the thumbnail's screen rect when the page opens
 * (transformIn) and shrinks back into it when it closes (transformOut); it zooms with two fingers
 * between the minimum and maximum scale, reports single taps, and, when dragging is on, follows a
 * vertical drag while fading the page background, closing the page when let go far enough.
 */
public class SmoothImageView extends AppCompatImageView {
    /**
     * STATE_IN and STATE_OUT hold while a transform animation runs, STATE_MOVE from the start of a
     * vertical drag, and STATE_NORMAL otherwise.
     */
    public enum Status {
        STATE_NORMAL, STATE_IN, STATE_OUT, STATE_MOVE
    }

    public interface onTransformListener {
        void onTransformCompleted(Status status);
    }

    /**
     * The alpha follows the drag scale while dragging and the animation fraction during
     * transformIn and transformOut.
     */
    public interface OnAlphaChangeListener {
        void onAlphaChange(int alpha);
    }

    public interface OnTransformOutListener {
        void onTransformOut();
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    /**
     * fullView is called after each zoom change, with true when the zoom is at or below 1.
     */
    public interface OnMoveChangeListener {
        void onMoveChange(float offsetX, float offsetY, float scaleXY);

        void onMoveOutChange(float offsetX, float offsetY, float scaleXY);

        void onMoveOffset(float offsetX, float offsetY, float scaleXY);

        void moveToOldPosition();

        void fullView(boolean full);
    }

    /**
     * Milliseconds for transformIn and transformOut; moveBack uses half of this, 150 ms.
     */
    private static final int DURATION = 300;

    /**
     * Screen coordinates, since animateTransform compares it with getLocationOnScreen.
     */
    private Rect thumbRect;
    private boolean isDrag = false;
    /**
     * Scales the release distance that closes the page: height * 0.25 * sensitivity, which is 250
     * px on a 2000 px view at 0.5.
     */
    private float sensitivity = 0.5f;
    private float minScale = 1f;
    private float mediumScale = 1.75f;
    private float maxScale = 3f;
    /**
     * The pinch and double-tap zoom, kept apart from scaleX: a drag shrinks scaleX/scaleY but
     * leaves this field alone.
     */
    private float scale = 1f;
    private Status status = Status.STATE_NORMAL;
    private OnAlphaChangeListener alphaChangeListener;
    private OnTransformOutListener transformOutListener;
    private OnMoveChangeListener moveChangeListener;
    private OnViewTapListener viewTapListener;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    /**
     * Raw screen coordinates, because the drag translates the view and view-local coordinates
     * would shift with it.
     */
    private float downX;
    private float downY;
    private boolean dragging;

    public SmoothImageView(Context context) {
        this(context, null);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Without a tap listener, a confirmed single tap falls back to performClick so a
                // plain OnClickListener still fires.
                if (viewTapListener != null) viewTapListener.onViewTap(SmoothImageView.this, e.getX(), e.getY());
                else performClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap toggles the zoom: above minScale it goes back to minScale,
                // otherwise it goes to mediumScale capped at maxScale (1 → 1.75 → 1 with the
                // defaults).
                setScale(scale > minScale ? minScale : Math.min(mediumScale, maxScale));
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // A pinch multiplies the current zoom by the step factor: 2.5 × 1.4 = 3.5, which
                // setScale clamps to 3.
                setScale(scale * detector.getScaleFactor());
                return true;
            }
        });
    }

    public void setDrag(boolean isDrag, float sensitivity) {
        this.isDrag = isDrag;
        this.sensitivity = sensitivity;
    }

    public void setThumbRect(Rect thumbRect) {
        this.thumbRect = thumbRect;
    }

    public void setMinimumScale(float minScale) {
        this.minScale = minScale;
    }

    public void setMediumScale(float mediumScale) {
        this.mediumScale = mediumScale;
    }

    public void setMaximumScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public float getScale() {
        return scale;
    }

    /** True while the picture is not zoomed in. */
    public boolean checkMinScale() {
        // Tests against 1 rather than minScale.
        return scale <= 1f;
    }

    private void setScale(float s) {
        // Clamped to [minScale, maxScale] and applied to the whole view around its pivot.
        scale = Math.max(minScale, Math.min(maxScale, s));
        setScaleX(scale);
        setScaleY(scale);
        if (moveChangeListener != null) moveChangeListener.fullView(scale <= 1f);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.viewTapListener = listener;
    }

    public void setAlphaChangeListener(OnAlphaChangeListener listener) {
        this.alphaChangeListener = listener;
    }

    public void setTransformOutListener(OnTransformOutListener listener) {
        this.transformOutListener = listener;
    }

    public void setMoveChangeListener(OnMoveChangeListener listener) {
        this.moveChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event before the drag checks, so pinch, taps and long press
        // work even when dragging is off or the picture is zoomed.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // && binds tighter than ||, so the last test means status is neither NORMAL nor MOVE.
        // Events are still consumed when the drag is skipped.
        if (!isDrag || scale > 1f || event.getPointerCount() > 1 || status != Status.STATE_NORMAL && status != Status.STATE_MOVE) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // A drag starts only once the finger has moved more than 20 px, more vertically
                // than horizontally; from then on the view follows horizontal movement as well.
                if (!dragging && Math.abs(dy) > 20 && Math.abs(dy) > Math.abs(dx)) {
                    dragging = true;
                    status = Status.STATE_MOVE;
                }
                if (dragging) {
                    // The view shrinks with vertical distance and stops at 0.5: dy 500 on a 2000
                    // px view gives 0.75. Math.max(1, height) avoids dividing by zero before
                    // layout.
                    float s = Math.max(0.5f, 1f - Math.abs(dy) / Math.max(1, getHeight()));
                    setTranslationX(dx);
                    setTranslationY(dy);
                    setScaleX(s);
                    setScaleY(s);
                    // The background alpha tracks the drag scale: 0.75 gives 191.
                    if (alphaChangeListener != null) alphaChangeListener.onAlphaChange((int) (255 * s));
                    if (moveChangeListener != null) moveChangeListener.onMoveChange(dx, dy, s);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    float dy = event.getRawY() - downY;
                    // With height 2000 and sensitivity 0.5, a release more than 250 px away closes
                    // the page; a shorter one snaps back.
                    if (Math.abs(dy) > getHeight() * 0.25f * sensitivity) {
                        if (moveChangeListener != null) moveChangeListener.onMoveOutChange(getTranslationX(), dy, getScaleX());
                        // The view stays translated and shrunk where it was let go, so a
                        // transformOut started by the listener animates from that spot.
                        status = Status.STATE_NORMAL;
                        if (transformOutListener != null) transformOutListener.onTransformOut();
                    } else {
                        moveBack();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void moveBack() {
        // Animates back to rest while reporting alpha from scaleX each frame, so the background
        // fades back in along with the picture.
        animate().translationX(0).translationY(0).scaleX(1f).scaleY(1f).setDuration(DURATION / 2)
                .setUpdateListener(a -> {
                    if (alphaChangeListener != null) alphaChangeListener.onAlphaChange((int) (255 * getScaleX()));
                })
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Only at the end does status return to NORMAL; alpha is then forced to
                        // 255 and moveToOldPosition is called.
                        status = Status.STATE_NORMAL;
                        if (alphaChangeListener != null) alphaChangeListener.onAlphaChange(255);
                        if (moveChangeListener != null) moveChangeListener.moveToOldPosition();
                    }
                }).start();
    }

    /** Grows the picture out of the thumbnail rect (or fades it in without one). */
    public void transformIn(onTransformListener listener) {
        animateTransform(true, listener);
    }

    /** Shrinks the picture back into the thumbnail rect (or fades it out without one). */
    public void transformOut(onTransformListener listener) {
        animateTransform(false, listener);
    }

    private void animateTransform(final boolean in, final onTransformListener listener) {
        // Set before anything else so onTouchEvent ignores drags while the animation runs.
        status = in ? Status.STATE_IN : Status.STATE_OUT;
        // Starts from the current scale and offset, which a drag may have left away from rest.
        final float startScale = getScaleX();
        final float startX = getTranslationX();
        final float startY = getTranslationY();
        float thumbScale = 0f;
        float thumbX = 0f;
        float thumbY = 0f;
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        // Falls back to a plain fade when there is no usable thumb rect or the view has not been
        // laid out yet.
        boolean hasThumb = thumbRect != null && getWidth() > 0 && getHeight() > 0 && !thumbRect.isEmpty();
        if (hasThumb) {
            // Takes the larger ratio, so the scaled view covers the thumbnail: a 200x300 thumb
            // over a 1000x2000 view gives max(0.2, 0.15) = 0.2.
            thumbScale = Math.max(thumbRect.width() / (float) getWidth(), thumbRect.height() / (float) getHeight());
            // loc already includes the current translation and the scaling about the pivot.
            // Removing both recovers the untransformed left edge, and adding half the width gives
            // the resting centre. With that centre at 500 and a thumb centre at 150, thumbX is
            // -350.
            thumbX = thumbRect.centerX() - (loc[0] - startX - getPivotX() * (1f - startScale) + getWidth() / 2f);
            thumbY = thumbRect.centerY() - (loc[1] - startY - getPivotY() * (1f - startScale) + getHeight() / 2f);
        }
        final float fromScale = in ? (hasThumb ? thumbScale : 1f) : startScale;
        final float toScale = in ? 1f : (hasThumb ? thumbScale : startScale);
        final float fromX = in ? thumbX : startX;
        final float toX = in ? 0f : thumbX;
        final float fromY = in ? thumbY : startY;
        final float toY = in ? 0f : thumbY;
        // The view's own alpha changes only without a thumb: it goes 0→1 on the way in and 1→0 on
        // the way out, and stays 1 otherwise.
        final float fromAlpha = in && !hasThumb ? 0f : 1f;
        final float toAlpha = !in && !hasThumb ? 0f : 1f;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            float s = fromScale + (toScale - fromScale) * f;
            setScaleX(s);
            setScaleY(s);
            setTranslationX(fromX + (toX - fromX) * f);
            setTranslationY(fromY + (toY - fromY) * f);
            setAlpha(fromAlpha + (toAlpha - fromAlpha) * f);
            // The background alpha rises 0→255 on the way in and falls 255→0 on the way out,
            // whether or not there is a thumb.
            if (alphaChangeListener != null) alphaChangeListener.onAlphaChange((int) (255 * (in ? f : 1f - f)));
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Reads status before resetting it, so the listener gets the status in effect when
                // the animation ends.
                Status done = status;
                status = Status.STATE_NORMAL;
                // Only transformIn ends at scale 1, so only it resets the zoom field; transformOut
                // leaves it as it was.
                if (in) scale = 1f;
                if (listener != null) listener.onTransformCompleted(done);
            }
        });
        animator.start();
    }
}
