/*
 * A flow-layout container that shows at most one image thumbnail for a CircleImageModel. setModel
 * removes the current child and empties the view pool, stores the model and raises mDataChanged,
 * then asks for a layout. The next onMeasure rebuilds the child: it takes a pooled or newly
 * inflated view, sizes it from the dimensions given to calculateImgSize, and binds the image
 * either from a local file or through ImageLoaderHelper. Touches are mapped to a child by hit
 * rectangles: ACTION_DOWN presses that child, and ACTION_UP reports it to the listener and clears
 * the pressed state after a delay. calculateImgSize needs to run before the rebuild, because new
 * layout params copy maxSingleWidth and maxSingleHeight when they are created.
 */
package com.obrino.fennelin.widget.imageview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.fennelin.sdk.combine.Size;
import com.fennelin.sdk.view.RCImageView;
import com.obrino.fennelin.R;
import com.obrino.fennelin.database.model.circle.CircleImageModel;
import com.obrino.fennelin.imageLoader.GlideApp;
import com.obrino.fennelin.imageLoader.ImageLoaderHelper;
import com.obrino.fennelin.utils.ImageSizeCalculator;
import com.fennelin.sdk.combine.SimpleObjectPool;

import java.io.File;

import fennelin.api.file.v1.GetDownloadURLRequest;

import org.apmem.tools.layouts.FlowLayout;

public class ScaleVideoImageView extends FlowLayout {

    /**
     * Receives the RCImageView found inside the tapped child; performItemClick calls it from the
     * ACTION_UP handling.
     */
    public interface OnItemClickListener {
        void onItemClick(RCImageView view);
    }

    private CircleImageModel model;
    private LifecycleOwner mLifecycleOwner;
    private LayoutInflater mLayoutInflater;
    // cache
    private InnerRecyclerHelper recycler;

    /**
     * Set by setModel and cleared only when onMeasure finishes the rebuild; while it is true,
     * checkPositionValided rejects every position, so touches press and click nothing.
     */
    private boolean mDataChanged = false;
    /**
     * image count in spec
     */
    private int mItemCount;

    /**
     * Set to 4dp in init and applied as the child's right and bottom margin.
     */
    private int itemMargin;
    /**
     * Zero until calculateImgSize runs; used as the child's width and height when new layout
     * params are generated.
     */
    private int maxSingleWidth;
    private int maxSingleHeight;

    private final int INVALID_POSITION = -1;
    /**
     * Reused for each hit test and created lazily on the first touch.
     */
    private Rect mTouchFrame;
    /**
     * Kept so that a new click can cancel the unpress still pending from an earlier click.
     */
    private Runnable mTouchReset;
    /**
     * Child index pressed on ACTION_DOWN and read again on ACTION_UP, or INVALID_POSITION when the
     * down touched no valid child.
     */
    private int mSelectedPosition = INVALID_POSITION;

    private static final float RATIO_LANDSCAPE = 1.7777778f;
    private static final float RATIO_PORTRAIT = 0.6923077f;
    /**
     * Returned by getSingleAspectRatio; no code in this class assigns it after initialisation.
     */
    private float singleAspectRatio = RATIO_LANDSCAPE;

    private OnItemClickListener mOnItemClickListener;

    public ScaleVideoImageView(Context context) {
        super(context);
        init();
    }

    public ScaleVideoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScaleVideoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors, so every instance gets the same margin, pool, orientation
     * and inflater.
     */
    private void init() {
        itemMargin = dp2Px(4);
        recycler = new InnerRecyclerHelper();
        // horizontal flow
        setOrientation(0);
        // Forces children to flow left to right even under a right-to-left locale.
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        mLayoutInflater = LayoutInflater.from(getContext());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int hPadding = getPaddingLeft() + getPaddingRight();

        // updateItemCount sets 1 when a model is present and 0 when there is none.
        updateItemCount();

        if (mItemCount > 1)
            return;

        // The child is rebuilt only after setModel; ordinary re-measures keep the child that is
        // already attached.
        if (mDataChanged) {
            if (mItemCount == 0) {
                // no data: clear the container
                resetContainer();
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }

            // Returns an existing single child to the pool before detaching, so obtainView can
            // reuse it instead of inflating a new one.
            int childCount = getChildCount();
            if (childCount > 0) {
                if (childCount == 1) {
                    recycler.addSingleCachedView(getChildAt(0));
                }
            }

            updateItemCount();

            // Detaches rather than removes, so clearing children inside measure does not request
            // another layout.
            detachAllViewsFromParent();

            if (mItemCount > 0) {
                fillView(mItemCount);
            }
            // Cleared only after the new child is attached, which lets touch handling resume.
            mDataChanged = false;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void fillView(int count) {
        if (count == 1) {
            fillSingleView();
        }
    }

    private void fillSingleView() {
        View view = obtainView();
        setupViewAndAddView(view, false);
    }

    /**
     * Adds at index 0 with preventRequestLayout set to true, so adding during measure does not
     * schedule a further layout pass.
     */
    private void setupViewAndAddView(View child, boolean isNewLine) {
        setItemLayoutParams(child, isNewLine);
        onBindData(child);
        addViewInLayout(child, 0, child.getLayoutParams(), true);
    }

    /**
     * Params that are not this class's LayoutParams are replaced by new ones sized from
     * maxSingleWidth and maxSingleHeight; existing params of this type keep their size and only
     * get the new-line flag.
     */
    private void setItemLayoutParams(View child, boolean isNewLine) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (!(params instanceof LayoutParams)) {
            params = generateDefaultMultiLayoutParams();
            ((LayoutParams) params).setNewLine(isNewLine);
            child.setLayoutParams(params);
        } else {
            ((LayoutParams) params).setNewLine(isNewLine);
        }
    }

    public void setModel(LifecycleOwner lifecycleOwner, CircleImageModel model) {
        // Removes the old thumbnail and empties the pool at once instead of waiting for the next
        // measure.
        resetContainer();
        this.mLifecycleOwner = lifecycleOwner;
        this.model = model;
        mDataChanged = true;
        // Triggers the onMeasure pass that builds and binds the new child.
        requestLayout();
    }

    public CircleImageModel getModel() {
        return model;
    }

    private void resetContainer() {
        recycler.clearCache();
        removeAllViewsInLayout();
        invalidate();
    }

    private void updateItemCount() {
        if (model != null) {
            mItemCount = 1;
        } else {
            mItemCount = 0;
        }
    }

    /**
     * Asks the pool first; a pooled view that onCreateView returns unchanged is used as is, while
     * a freshly inflated view is also put into the pool for later rebuilds.
     */
    private View obtainView() {
        View convertView = null;
        if (mItemCount == 1) {
            convertView = recycler.getSingleCachedView();
        }
        View createdView = onCreateView(convertView);
        if (createdView == convertView) {
            return createdView;
        }
        if (mItemCount == 1) {
            recycler.addSingleCachedView(createdView);
        }
        return createdView;
    }

    /**
     * Inflates against this parent without attaching, so the XML's layout attributes resolve while
     * setupViewAndAddView still controls when the view is added.
     */
    private View onCreateView(View convertView) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.layout_item_video_frame, this, false);
        }
        return convertView;
    }

    /**
     * Treats the model id as a path: when it names an existing file, Glide loads it
     * centre-cropped, at low priority and with RGB_565 decoding; otherwise the id goes to
     * ImageLoaderHelper with the compressed image-message file type. Both branches show the same
     * placeholder.
     */
    private void onBindData(View root) {
        RCImageView imageView = root.findViewById(R.id.imageView);
        if (FileUtils.isFile(model.getId())) {
            GlideApp.with(getContext())
                    .load(new File(model.getId()))
                    .apply(new RequestOptions().centerCrop().dontAnimate()
                            .placeholder(R.drawable.bg_placeholder_image)
                            .priority(Priority.LOW)
                            .format(DecodeFormat.PREFER_RGB_565)
                            .skipMemoryCache(false))
                    .into(imageView);
        }
        else {
            ImageLoaderHelper.INSTANCE.loadImage(getContext(),
                    imageView,
                    model.getId(),
                    GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_COMPRESSED,
                    R.drawable.bg_placeholder_image);
        }
    }

    protected LayoutParams generateDefaultMultiLayoutParams() {
        LayoutParams params = new LayoutParams(maxSingleWidth, maxSingleHeight);
        params.rightMargin = itemMargin;
        params.bottomMargin = itemMargin;
        return params;
    }

    /**
     * Rounds to the nearest pixel; at density 2.75, 4dp gives 4 * 2.75 + 0.5 = 11.5, which
     * truncates to 11.
     */
    private int dp2Px(float dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Returns true only when a listener is set.
     */
    public boolean performItemClick(RCImageView imageView) {
        boolean handled = false;
        if (mOnItemClickListener != null) {
            handled = true;
            mOnItemClickListener.onItemClick(imageView);
        }
        return handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view still consumes the event if it is clickable or long-clickable, but
        // presses nothing.
        if (!isEnabled()) {
            return isClickable() || isLongClickable();
        }

        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                break;
        }
        // Returning true for every action keeps this view receiving the UP and CANCEL that follow
        // a DOWN.
        return true;
    }

    private void onTouchDown(MotionEvent event) {
        int motionX = (int) event.getX();
        int motionY = (int) event.getY();
        if (!mDataChanged) {
            int touchPosition = pointToPosition(motionX, motionY);
            if (checkPositionValided(touchPosition)) {
                View v = getChildAt(touchPosition);
                if (v != null && v.isEnabled()) {
                    updateChildPressState(touchPosition, true);
                    mSelectedPosition = touchPosition;
                } else {
                    mSelectedPosition = INVALID_POSITION;
                }
            } else {
                mSelectedPosition = INVALID_POSITION;
            }
        } else {
            mSelectedPosition = INVALID_POSITION;
        }
    }

    private void onTouchUp(MotionEvent event) {
        // Uses the position saved on DOWN, not the UP coordinates, so the item pressed at down is
        // clicked even if the finger moved.
        int touchPosition = mSelectedPosition;
        if (!mDataChanged) {
            if (checkPositionValided(touchPosition)) {
                final View v = getChildAt(touchPosition);
                RCImageView imageView = v.findViewById(R.id.imageView);
                updateChildPressState(touchPosition, true);
                performItemClick(imageView);
                // Cancels an unpress still pending from an earlier click so it cannot fire on the
                // wrong view.
                if (mTouchReset != null) {
                    removeCallbacks(mTouchReset);
                }
                // clear the pressed state after the system pressed-state duration
                mTouchReset = () -> v.setPressed(false);
                postDelayed(mTouchReset, ViewConfiguration.getPressedStateDuration());
            }
        } else {
            if (checkPositionValided(touchPosition)) {
                updateChildPressState(touchPosition, false);
            }
        }
    }

    /**
     * The last valid index is the child count minus one: with one child only 0 passes, and with no
     * children nothing passes.
     */
    private boolean checkPositionValided(int position) {
        int childCount = getChildCount() - 1;
        return !mDataChanged && position > INVALID_POSITION && position <= childCount;
    }

    public void updateChildPressState(int position, boolean pressed) {
        if (checkPositionValided(position)) {
            View child = getChildAt(position);
            if (pressed) {
                // Focus is requested only when pressing, never when releasing.
                child.requestFocus();
            }
            child.setPressed(pressed);
        }
    }

    /**
     * Scans from the last child to the first, so on overlap the child drawn on top wins.
     * getHitRect gives parent coordinates, which match the event's coordinates; only visible
     * children count.
     */
    public int pointToPosition(int x, int y) {
        if (mTouchFrame == null) {
            mTouchFrame = new Rect();
        }
        final int count = getChildCount();
        for (int i = count - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            if ((child != null) && (child.getVisibility() == VISIBLE)) {
                child.getHitRect(mTouchFrame);
                if (mTouchFrame.contains(x, y)) {
                    return i;
                }
            }
        }
        return INVALID_POSITION;
    }

    /**
     * Gives setItemLayoutParams a concrete type to test with instanceof and to create from the
     * stored item size.
     */
    public static class LayoutParams extends FlowLayout.LayoutParams {
        public LayoutParams(int w, int h) {
            this(new ViewGroup.LayoutParams(w, h));
        }
        public LayoutParams(ViewGroup.LayoutParams layoutParams) {
            super(layoutParams);
        }
    }

    public float getSingleAspectRatio() {
        return singleAspectRatio;
    }

    /**
     * Stores the size from ImageSizeCalculator for later layout params; a child that is already
     * attached keeps its current params.
     */
    public void calculateImgSize(int width, int maxHeight) {
        Size size = ImageSizeCalculator.INSTANCE.calculateImgSizeForCircle(width, maxHeight);
        maxSingleWidth = size.width;
        maxSingleHeight = size.height;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public int getMaxSingleWidth() {
        return maxSingleWidth;
    }

    /**
     * Holds detached item views between rebuilds; setModel empties it through resetContainer.
     */
    private class InnerRecyclerHelper {

        private SimpleObjectPool<View> mSingleCachedViews =
                new SimpleObjectPool<>(9);

        View getSingleCachedView() {
            return mSingleCachedViews.get();
        }

        void addSingleCachedView(View view) {
            mSingleCachedViews.put(view);
        }

        void clearCache() {
            mSingleCachedViews.clearPool();
        }
    }

}
