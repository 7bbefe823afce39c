/*
 * Draws a horizontal slide-to-lock track: a rounded full-width background, a rounded "reached" bar
 * pinned to the right edge that grows leftward as progress rises, centred tip text, and a scaled
 * icon sitting at the bar's left end. Layout attributes are read once during construction to set
 * colours, radius, text, maximum and starting progress. The radius drives the icon size, the track
 * travel and the corner rounding. setProgress clamps the value and schedules a redraw. onDraw then
 * paints the layers back to front, so the icon ends up on top.
 */
package com.fennelin.sdk.audio.lock;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fennelin.sdk.audio.DrawableHelper;
import com.obrino.dependencykit.R;

public class SlideLockView extends View {
    private static final int DEFAULT_MAX = 100;

    private Paint mPaint;

    private Paint mUnReachedPaint;

    private Paint mReachedPaint;

    private Bitmap mLockBitmap;

    private Rect mTipsTextRect = new Rect();

    private int mLockIcon;
    private int mLockRadius;
    private String mTipText = "";
    private int mTipsTextSize;
    private int mTipsTextColor;
    private int mLockBitmapHeight;
    private int mUnReachedColor;
    private int mReachedColor;
    /**
     * Upper bound of the progress range. Progress is clamped to it, and drawing divides by it to
     * get a fraction.
     */
    private float mValueMax = DEFAULT_MAX;
    private float mValueProgress = 0;
    /**
     * width and height are written by onMeasure and again by onSizeChanged; the two bar draws use
     * them as their right and bottom edges.
     */
    private int width,height,resultWidth,resultHeight;

    private RectF unreachedRect, reachedRect;

    public SlideLockView(Context context) {
        super(context);
        init(context,null,0,0);
    }

    public SlideLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs,0,0);
    }

    public SlideLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr,0);
    }

    public SlideLockView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context,attrs,defStyleAttr,defStyleRes);
    }

    /**
     * Attributes are read only when attrs is non-null, so a view built in code keeps the field
     * defaults. ll_max is read before ll_progress, so the starting progress is clamped against the
     * declared maximum rather than the default 100.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr,int defStyleRes){
        if (null != attrs) {

            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SlideLockView,
                    defStyleAttr, defStyleRes);

            if (typedArray.hasValue(R.styleable.SlideLockView_ll_icon)) {
                mLockIcon = typedArray.getResourceId(R.styleable.SlideLockView_ll_icon, -1);
            }

            if (typedArray.hasValue(R.styleable.SlideLockView_ll_progress_reached_color)) {
                mReachedColor = typedArray.getColor(R.styleable.SlideLockView_ll_progress_reached_color,0);
            }

            if (typedArray.hasValue(R.styleable.SlideLockView_ll_progress_unreached_color)) {
                mUnReachedColor = typedArray.getColor(R.styleable.SlideLockView_ll_progress_unreached_color,0);
            }

            if (typedArray.hasValue(R.styleable.SlideLockView_ll_radius)) {
                mLockRadius = typedArray.getDimensionPixelOffset(R.styleable.SlideLockView_ll_radius,0);
            }

            if (typedArray.hasValue(R.styleable.SlideLockView_ll_radius)) {
                mLockRadius = typedArray.getDimensionPixelOffset(R.styleable.SlideLockView_ll_radius,1);
            }

            if (typedArray.hasValue(R.styleable.SlideLockView_ll_text)) {
                mTipText = typedArray.getString(R.styleable.SlideLockView_ll_text);
            }

            if (typedArray.hasValue(R.styleable.SlideLockView_ll_text_size)) {
                mTipsTextSize = typedArray.getDimensionPixelOffset(R.styleable.SlideLockView_ll_text_size,12);
            }

            if (typedArray.hasValue(R.styleable.SlideLockView_ll_text_color)) {
                mTipsTextColor = typedArray.getColor(R.styleable.SlideLockView_ll_text_color,Color.BLACK);
            }

            if (typedArray.hasValue(R.styleable.SlideLockView_ll_max)) {
                mValueMax = typedArray.getFloat(R.styleable.SlideLockView_ll_max, DEFAULT_MAX);
            }

            if (typedArray.hasValue(R.styleable.SlideLockView_ll_progress)) {
                setProgress(typedArray.getFloat(R.styleable.SlideLockView_ll_progress, 0f));
            }

            typedArray.recycle();
        }

        // The paints are built after the attributes are read, so they pick up the parsed colours
        // and text size. This same paint also draws the icon bitmap.
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(mTipsTextSize);
        mPaint.setFakeBoldText(true);
        mPaint.setColor(mTipsTextColor);

        // Must run after ll_radius has been read, because the icon is scaled to twice the radius.
        createBitmap(context);

        mUnReachedPaint = new Paint();
        mUnReachedPaint.setColor(mUnReachedColor);
        mUnReachedPaint.setStyle(Paint.Style.FILL);
        mUnReachedPaint.setAntiAlias(true);

        mReachedPaint = new Paint();
        mReachedPaint.setColor(mReachedColor);
        mReachedPaint.setStyle(Paint.Style.FILL);
        mReachedPaint.setAntiAlias(true);

        unreachedRect = new RectF();
        reachedRect = new RectF();
    }


    /**
     * Scales the icon so its height becomes 2 * mLockRadius. For example, a 96 px source with
     * radius 24 gives a scale of 48 / 96 = 0.5. The crop is square, using the source height for
     * both sides. mLockRadius must already be set when this runs. Without an icon or a radius
     * (a view made in code, or declared without ll_icon or ll_radius) no icon is drawn.
     */
    private void createBitmap(Context context){
        if (mLockIcon == 0 || mLockRadius <= 0) {
            return;
        }
        mLockBitmap = DrawableHelper.getBitmap(context,mLockIcon);
        int sourceHeight = mLockBitmap.getHeight();
        mLockBitmapHeight = mLockRadius * 2;
        float scale = (mLockBitmapHeight) * 1.0f / sourceHeight;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        mLockBitmap = Bitmap.createBitmap(mLockBitmap
                , 0, 0, sourceHeight, sourceHeight, matrix, true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Width always takes the spec size. Height falls back to the icon height (2 * radius) only
        // under AT_MOST; EXACTLY and UNSPECIFIED use the spec size.
        if (widthMode == MeasureSpec.AT_MOST) {
            width = widthSize;
        } else {
            width = widthSize;
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            height = mLockBitmapHeight;
        } else {
            height = heightSize;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the final laid-out size, which can differ from the value measured in onMeasure.
        width = w;
        height = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: background first, then the reached bar over it, then the text, and the
        // icon last so nothing covers it.
        drawUnReached(canvas);
        drawReached(canvas);
        drawText(canvas);
        drawBitmap(canvas);
    }

    private void drawReached(Canvas canvas){
        // Travel is how far the icon's left edge can move: the view width minus the icon diameter.
        // For example, a width of 300 with radius 24 gives 300 - 48 = 252.
        int travel = getWidth() - mLockRadius *2;
        // At zero progress the bar starts at travel, so only a circle of one icon width shows at
        // the right. At max it starts at 0 and fills the track.
        if(mValueProgress==0){
            reachedRect.set(travel, 0, this.width,
                    height);
        }else if(mValueProgress==mValueMax){
            reachedRect.set(0, 0, this.width,
                    height);
        }else{
            // Left edge moves from travel toward 0 as progress rises. With travel 252 and progress
            // 25 of 100, left = 252 * 0.75 = 189.
            float reachedLeft = travel * (1.0f - (mValueProgress / mValueMax));
            reachedRect.set(reachedLeft, 0, this.width,
                    this.height);
        }
        canvas.drawRoundRect(reachedRect,mLockRadius,mLockRadius, mReachedPaint);
    }

    private void drawBitmap(Canvas canvas){
        if (mLockBitmap == null) {
            return;
        }
        // Uses the same left-edge formula as drawReached, so the icon always sits at the bar's
        // left end, drawn from the top edge.
        int travel = getWidth() - mLockRadius * 2;
        if(mValueProgress==0){
            canvas.drawBitmap(mLockBitmap,travel,0,mPaint);
        }else if(mValueProgress==mValueMax){
            canvas.drawBitmap(mLockBitmap,0,0,mPaint);
        }else{
            float reachedLeft = travel * (1.0f - (mValueProgress / mValueMax));
            canvas.drawBitmap(mLockBitmap,reachedLeft,0,mPaint);
        }
    }

    private void drawText(Canvas canvas){
        // The clip size is copied out before getTextBounds reuses the same Rect, because that call
        // overwrites it.
        canvas.getClipBounds(mTipsTextRect);
        int clipHeight = mTipsTextRect.height();
        int clipWidth = mTipsTextRect.width();
        mPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.getTextBounds(mTipText, 0, mTipText.length(), mTipsTextRect);
        // Subtracting the bounds' left and bottom offsets turns the glyph box into a baseline
        // origin, which centres the visible ink in the clip area.
        float x = clipWidth / 2f - mTipsTextRect.width() / 2f - mTipsTextRect.left;
        float y = clipHeight / 2f + mTipsTextRect.height() / 2f - mTipsTextRect.bottom;
        canvas.drawText(mTipText, x, y, mPaint);
    }

    private void drawUnReached(Canvas canvas){
        unreachedRect.left = 0;
        unreachedRect.top = 0;
        unreachedRect.right = width;
        unreachedRect.bottom = height;
        canvas.drawRoundRect(unreachedRect,mLockRadius,mLockRadius, mUnReachedPaint);
    }

    /**
     * Negative values throw. Values above mValueMax are clamped to it. postInvalidate lets callers
     * update progress from outside the UI thread.
     */
    public void setProgress(float progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("The progress of 0");
        }
        if (progress > mValueMax) {
            progress = mValueMax;
        }

        if (progress <= mValueMax) {
            mValueProgress = progress;
            postInvalidate();
        }
    }

    /**
     * Only the paint changes here; the new colour appears at the view's next redraw.
     */
    public void setTextColor(int color){
        mTipsTextColor = color;
        mPaint.setColor(mTipsTextColor);
    }

    /**
     * No redraw is requested, so the new text shows at the next draw.
     */
    public void setText(String text){
        mTipText = text;
    }

    public void setText(int id){
        mTipText = getResources().getString(id);
    }

    public int getRadius(){
        return mLockRadius;
    }

    public float getMax(){
        return mValueMax;
    }

    /**
     * Rebuilds the icon at the current radius. With a radius of 0 or less, or a resource id of 0,
     * createBitmap returns early and any earlier bitmap stays. invalidate must be called on the UI
     * thread.
     */
    public void setLockImage(int resourceID){
        mLockIcon = resourceID;
        createBitmap(getContext());
        invalidate();

    }
}
