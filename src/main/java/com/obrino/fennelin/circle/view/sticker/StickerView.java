/*
 * Keeps its stickers in one list whose order is both the draw order (later ones on top) and the
 * hit order (searched from the end). At most one sticker is selected, and only that one gets the
 * border and the corner icons. A touch goes down, move, up: the down picks an icon of the selected
 * sticker or the topmost sticker hit, and records the matrix and geometry that every move then
 * rebuilds from. Icon touches go to a StickerIconEvent; plain touches become drags, clicks and
 * double taps reported to the optional listener. Saving redraws the stickers without controls over
 * the filtered picture, at the picture's own resolution.
 */
package com.obrino.fennelin.circle.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * A layer over a picture that holds stickers (text and topic tags). A tap selects the sticker under
 * the finger; a drag moves it; the corner icons of the selected sticker delete it (top left) or
 * zoom and rotate it (bottom right). When locked it only shows its stickers.
 */
public class StickerView extends FrameLayout {

    /**
     * Every callback is optional, and the view checks for a null listener before each call.
     * Clicked, double-tapped and drag-finished come only from a finger lift that was not on an
     * icon.
     */
    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerTouchedDown(@NonNull Sticker sticker);

        void onStickerZoomFinished(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);

        void onStickerLostFocus();
    }

    /**
     * Drawn radius of the corner icons in dp. The touch target is 1.5 times this, so at density 3
     * a 30 px circle answers within 45 px.
     */
    private static final int ICON_RADIUS_DP = 10;

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deleteIconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint zoomIconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    /**
     * One shared instance of each icon action serves every sticker, since findIconEvent returns
     * these two objects.
     */
    private final StickerIconEvent deleteEvent = new DeleteIconEvent();
    private final StickerIconEvent zoomEvent = new ZoomIconEvent();

    @Nullable
    private Sticker currentSticker;
    @Nullable
    private StickerIconEvent currentIconEvent;
    @Nullable
    private OnStickerOperationListener onStickerOperationListener;
    /**
     * Locked hides the controls and hands every touch back to FrameLayout; constrained keeps a
     * dragged sticker's centre on the view.
     */
    private boolean locked;
    private boolean constrained;
    /**
     * The down point, and the selected sticker's matrix, distance and angle from its centre at
     * that moment; each move is computed from these, not from the previous move.
     */
    private float downX;
    private float downY;
    private float downDistance;
    private float downAngle;
    /**
     * Event time of the previous click, compared with the next click to spot a double tap.
     */
    private long lastClickTime;
    /**
     * Set once the finger strays more than 4 px on either axis from the down point, and stays set
     * for the rest of the gesture.
     */
    private boolean moved;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The border line is 2 dp wide.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.WHITE);
        deleteIconPaint.setColor(Color.RED);
        zoomIconPaint.setColor(Color.BLUE);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Stickers are painted after the child views, so they sit over a picture held as a child.
        super.dispatchDraw(canvas);
        drawStickers(canvas, true);
    }

    private void drawStickers(Canvas canvas, boolean withControls) {
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        // Controls need a selection and an unlocked view; saving passes false, so they never reach
        // the file.
        if (withControls && !locked && currentSticker != null) {
            float[] c = currentSticker.getMappedCorners();
            // Corners come as top-left, top-right, bottom-left, bottom-right, so the lines run
            // top-left, top-right, bottom-right, bottom-left and back, tracing the outline even
            // when the sticker is rotated or flipped.
            canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
            canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
            canvas.drawLine(c[6], c[7], c[4], c[5], borderPaint);
            canvas.drawLine(c[4], c[5], c[0], c[1], borderPaint);
            float radius = iconRadius();
            // The delete icon is at the top-left corner and the zoom icon at the bottom-right,
            // matching the hit tests in findIconEvent.
            canvas.drawCircle(c[0], c[1], radius, deleteIconPaint);
            canvas.drawCircle(c[6], c[7], radius, zoomIconPaint);
        }
    }

    private float iconRadius() {
        return ICON_RADIUS_DP * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (locked) {
            return super.onInterceptTouchEvent(ev);
        }
        // Taking the down here when it lands on an icon or a sticker keeps child views from
        // getting that gesture; a down anywhere else passes to the children.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            return findIconEvent(ev.getX(), ev.getY()) != null || findSticker(ev.getX(), ev.getY()) != null;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                // findIconEvent returns null when nothing is selected, so a non-null icon event
                // means currentSticker is set below.
                currentIconEvent = findIconEvent(downX, downY);
                if (currentIconEvent != null) {
                    PointF center = currentSticker.getMappedCenterPoint();
                    downMatrix.set(currentSticker.getMatrix());
                    // The distance and angle from the sticker's centre to the finger become the
                    // reference that zoomAndRotateCurrentSticker divides and subtracts against.
                    downDistance = distance(center.x, center.y, downX, downY);
                    downAngle = angle(center.x, center.y, downX, downY);
                    currentIconEvent.onActionDown(this, event);
                } else {
                    Sticker touched = findSticker(downX, downY);
                    if (touched == null) {
                        // Returning false gives up the gesture, so no move or up follows a tap on
                        // empty space; the selection is cleared first.
                        clearCurrentSticker();
                        return false;
                    }
                    currentSticker = touched;
                    downMatrix.set(touched.getMatrix());
                    if (onStickerOperationListener != null) {
                        onStickerOperationListener.onStickerTouchedDown(touched);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: after a down at (100, 100), a finger at (103, 105) is 5 px off on y, so
                // this counts as a move.
                if (Math.abs(event.getX() - downX) > 4 || Math.abs(event.getY() - downY) > 4) {
                    moved = true;
                }
                if (currentIconEvent != null) {
                    currentIconEvent.onActionMove(this, event);
                } else if (currentSticker != null && moved) {
                    // The drag restarts from the down matrix each time, so offsets never pile up.
                    // After a down at (100, 100), a finger at (130, 90) puts the sticker exactly
                    // 30 right and 10 up from where it began.
                    currentSticker.getMatrix().set(downMatrix);
                    currentSticker.getMatrix().postTranslate(event.getX() - downX, event.getY() - downY);
                    if (constrained) {
                        constrainSticker(currentSticker);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (currentIconEvent != null) {
                    currentIconEvent.onActionUp(this, event);
                } else if (currentSticker != null && onStickerOperationListener != null) {
                    // A lift with no movement is a click. A second click less than 300 ms after
                    // the previous one (say at 1200 after 1000) also reports a double tap, after
                    // its own click.
                    if (moved) {
                        onStickerOperationListener.onStickerDragFinished(currentSticker);
                    } else {
                        onStickerOperationListener.onStickerClicked(currentSticker);
                        long now = event.getEventTime();
                        if (now - lastClickTime < 300) {
                            onStickerOperationListener.onStickerDoubleTapped(currentSticker);
                        }
                        lastClickTime = now;
                    }
                }
                // Every lift ends the icon gesture, but the selection stays.
                currentIconEvent = null;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel only ends any icon gesture, with no listener call and no redraw.
                currentIconEvent = null;
                return true;
            default:
                return true;
        }
    }

    @Nullable
    private StickerIconEvent findIconEvent(float x, float y) {
        if (currentSticker == null) {
            return null;
        }
        float[] c = currentSticker.getMappedCorners();
        // Delete is tested before zoom, so on a sticker small enough for the two targets to
        // overlap, the delete icon wins.
        float radius = iconRadius() * 1.5f;
        if (distance(c[0], c[1], x, y) <= radius) {
            return deleteEvent;
        }
        if (distance(c[6], c[7], x, y) <= radius) {
            return zoomEvent;
        }
        return null;
    }

    @Nullable
    private Sticker findSticker(float x, float y) {
        // The search runs from the end because later stickers are drawn on top, so the topmost hit
        // wins.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        double dx = x2 - x1;
        double dy = y2 - y1;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private static float angle(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    /**
     * Keeps the sticker's centre inside the view.
     */
    private void constrainSticker(@NonNull Sticker sticker) {
        PointF center = sticker.getMappedCenterPoint();
        float dx = 0;
        float dy = 0;
        // Only the centre is kept in, so half the sticker may hang off an edge. Example: a centre
        // at x = -20 moves 20 right, and one at x = width + 15 moves 15 left.
        if (center.x < 0) dx = -center.x;
        if (center.x > getWidth()) dx = getWidth() - center.x;
        if (center.y < 0) dy = -center.y;
        if (center.y > getHeight()) dy = getHeight() - center.y;
        sticker.getMatrix().postTranslate(dx, dy);
    }

    /**
     * Scales and turns the selected sticker about its centre, following the finger on the zoom icon.
     */
    public void zoomAndRotateCurrentSticker(@NonNull MotionEvent event) {
        // A down exactly at the centre gives a reference distance of zero, and the method then
        // does nothing rather than divide by it.
        if (currentSticker == null || downDistance == 0) {
            return;
        }
        // Working from the down matrix makes the scale and angle absolute for the whole gesture,
        // about the centre as it stood at the down. Example: a reference distance of 50 with the
        // finger now 100 from the centre gives scale 2, and a finger angle 30 degrees past the
        // down angle turns the sticker 30 degrees.
        currentSticker.getMatrix().set(downMatrix);
        PointF center = currentSticker.getMappedCenterPoint();
        float scale = distance(center.x, center.y, event.getX(), event.getY()) / downDistance;
        float rotation = angle(center.x, center.y, event.getX(), event.getY()) - downAngle;
        currentSticker.getMatrix().postScale(scale, scale, center.x, center.y);
        currentSticker.getMatrix().postRotate(rotation, center.x, center.y);
        invalidate();
    }

    /**
     * direction: 1 horizontal, 2 vertical, 3 both.
     */
    public void flipCurrentSticker(int direction) {
        if (currentSticker == null) {
            return;
        }
        PointF center = currentSticker.getMappedCenterPoint();
        // The bits are tested separately, so direction 3 flips both axes. Each flip is applied
        // first, about the centre of the sticker's own unmapped box, so its place on the view
        // stays the same while the flag tracks the current state.
        if ((direction & 1) != 0) {
            currentSticker.getMatrix().preScale(-1, 1, currentSticker.getWidth() / 2f, currentSticker.getHeight() / 2f);
            currentSticker.setFlippedHorizontally(!currentSticker.isFlippedHorizontally());
        }
        if ((direction & 2) != 0) {
            currentSticker.getMatrix().preScale(1, -1, currentSticker.getWidth() / 2f, currentSticker.getHeight() / 2f);
            currentSticker.setFlippedVertically(!currentSticker.isFlippedVertically());
        }
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerFlipped(currentSticker);
        }
        invalidate();
    }

    @NonNull
    public StickerView addSticker(@NonNull Sticker sticker) {
        // An identity matrix marks a sticker that was never placed; one that arrives with a matrix
        // keeps it. The new sticker becomes the selection, and no onStickerLostFocus is sent for
        // the old one.
        if (sticker.getMatrix().isIdentity()) {
            placeSticker(sticker);
        }
        stickers.add(sticker);
        currentSticker = sticker;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
        invalidate();
        return this;
    }

    /**
     * A topic tag goes where its point was saved (a fraction of the view's size); anything else is
     * centred.
     */
    private void placeSticker(@NonNull Sticker sticker) {
        if (sticker instanceof TopicSticker) {
            TopicSticker topic = (TopicSticker) sticker;
            // This moves an unplaced sticker so that its own point (pointX, pointY) lands on the
            // saved fraction of the view. With percentX 0.5, a width of 1000 and pointX 40, it
            // moves 460 right. Both branches read the view's current size.
            float x = topic.getTagBean().getPercentX() * getWidth() - topic.getPointX();
            float y = topic.getTagBean().getPercentY() * getHeight() - topic.getPointY();
            sticker.getMatrix().postTranslate(x, y);
        } else {
            // Centring example: a 200-wide sticker in a 1000-wide view moves 400 right.
            sticker.getMatrix().postTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        }
    }

    /**
     * Puts the given sticker in the selected one's place, keeping its matrix.
     */
    public boolean replace(@Nullable Sticker sticker) {
        if (currentSticker == null || sticker == null) {
            return false;
        }
        // A selection that is not in the list gives false and changes nothing, as does a null
        // argument.
        int index = stickers.indexOf(currentSticker);
        if (index < 0) {
            return false;
        }
        if (sticker != currentSticker) {
            // setMatrix copies the values into the new sticker's own matrix, so the two stickers
            // do not share one matrix object.
            sticker.setMatrix(currentSticker.getMatrix());
            stickers.set(index, sticker);
            currentSticker = sticker;
        }
        invalidate();
        return true;
    }

    public boolean remove(@Nullable Sticker sticker) {
        // Only a sticker held in the list counts. The listener hears of it before the selection is
        // dropped.
        if (sticker == null || !stickers.remove(sticker)) {
            return false;
        }
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerDeleted(sticker);
        }
        if (currentSticker == sticker) {
            currentSticker = null;
        }
        invalidate();
        return true;
    }

    public boolean removeCurrentSticker() {
        return remove(currentSticker);
    }

    public void removeAllStickers() {
        // Every sticker is released first. No listener call is made here, either for deletion or
        // for lost focus.
        for (Sticker sticker : stickers) {
            sticker.release();
        }
        stickers.clear();
        currentSticker = null;
        invalidate();
    }

    /**
     * Removes every sticker but the topic tags.
     */
    public void removeAllStickersBesideTopic() {
        // Topic stickers keep their relative order, and the others are released. The selection
        // survives only if it was a topic sticker.
        List<Sticker> kept = new ArrayList<>();
        for (Sticker sticker : stickers) {
            if (sticker instanceof TopicSticker) {
                kept.add(sticker);
            } else {
                sticker.release();
            }
        }
        stickers.clear();
        stickers.addAll(kept);
        if (currentSticker != null && !stickers.contains(currentSticker)) {
            currentSticker = null;
        }
        invalidate();
    }

    public boolean hasStickerBesideTopicSticker() {
        for (Sticker sticker : stickers) {
            if (!(sticker instanceof TopicSticker)) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public List<TopicSticker> getTopicStickers() {
        List<TopicSticker> topics = new ArrayList<>();
        for (Sticker sticker : stickers) {
            if (sticker instanceof TopicSticker) {
                topics.add((TopicSticker) sticker);
            }
        }
        return topics;
    }

    /**
     * Deselects the selected sticker and tells the listener.
     */
    public void clearCurrentSticker() {
        // When nothing is selected, nothing happens and the listener is not called.
        if (currentSticker != null) {
            currentSticker = null;
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerLostFocus();
            }
            invalidate();
        }
    }

    /**
     * Draws the picture of gpuImageView at its own size, with the stickers over it scaled from this
     * view's size (which covers the picture as shown), and writes it as JPEG to file. It runs off
     * the main thread.
     */
    public void saveGPUImageViewSync(@Nullable GPUImageView gpuImageView, @NonNull File file) throws InterruptedException, IOException {
        Bitmap picture = gpuImageView == null ? null : gpuImageView.getGPUImage().getBitmapWithFilterApplied();
        // The output takes the filtered picture's size. Without a picture it takes the view's
        // size, at least 1 px each way, since a bitmap cannot be empty.
        int width = picture != null ? picture.getWidth() : Math.max(getWidth(), 1);
        int height = picture != null ? picture.getHeight() : Math.max(getHeight(), 1);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        if (picture != null) {
            canvas.drawBitmap(picture, 0, 0, null);
        }
        if (getWidth() > 0 && getHeight() > 0) {
            // Stickers are laid out in view pixels, and this scaling maps them onto the picture.
            // Example: a 2000 by 1500 picture under a 1000 by 750 view scales by 2 both ways.
            canvas.scale(width / (float) getWidth(), height / (float) getHeight());
        }
        drawStickers(canvas, false);
        // The file is written as JPEG at quality 95, and the stream closes even if compressing or
        // writing fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            result.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    @NonNull
    public List<Sticker> getStickers() {
        // This is the live list, not a copy, so changes made through it reach the view at its next
        // draw.
        return stickers;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    @Nullable
    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    @Nullable
    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    @NonNull
    public StickerView setOnStickerOperationListener(@Nullable OnStickerOperationListener listener) {
        this.onStickerOperationListener = listener;
        return this;
    }

    public boolean isLocked() {
        return locked;
    }

    @NonNull
    public StickerView setLocked(boolean locked) {
        // Redraws, because drawing the controls depends on the lock.
        this.locked = locked;
        invalidate();
        return this;
    }

    public boolean isConstrained() {
        return constrained;
    }

    public void setConstrained(boolean constrained) {
        // This takes effect on the next drag move; nothing is moved or redrawn now.
        this.constrained = constrained;
    }
}
