/*
 * Lays out the items of a ContentsBaseAdapter as ImageViews in one combined tile. The item count
 * picks the shape: one fills the area, two sit side by side, three put one tall view on the left
 * and two stacked on the right, and four or more use the four quadrants. onMeasure works out each
 * slot's size every pass. It rebuilds the children only after setAdapter or the adapter's
 * onChanged has raised mDataChanged, and it reuses the previous children by position through the
 * inner cache.
 */
package com.fennelin.sdk.combine;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obrino.dependencykit.R;

public class DingCombineLayout extends FrameLayout {
    private static final String TAG = DingCombineLayout.class.getSimpleName();

    /**
     * Passed to getDimensionPixelSize as its default, so it is read as one pixel, not one dp.
     */
    private static final int DEFAULT_GAP_SIZE   = 1;//默认间隙

    /**
     * Subtracted from each slot's width, and from the height of half-height slots; it is not added
     * as an offset between slots.
     */
    private int itemMargin;// item间距

    private int mItemCount;
    /**
     * Raised by setAdapter and onChanged and cleared only at the end of a rebuild in onMeasure, so
     * rebuilding waits for the next measure pass.
     */
    private boolean               mDataChanged;

    // adapter
    private ContentsBaseAdapter mAdapter;// 适配器
    private PhotoImageAdapterObserver mAdapterObserver ;// 数据观察者

    /**
     * Keyed by position and rewritten on each measure; entries past the current count stay from
     * earlier passes, but only positions below mItemCount are read.
     */
    private SparseArray<Size> mChildViewSizePool; //保存每个子View的大小

    /**
     * Holds the previous children by position between rebuilds, so the adapter can get back a view
     * to reuse.
     */
    private InnerRecyclerHelper    recycler;// 复用view

    private OnSetUpChildLayoutParamsListener onSetUpChildLayoutParamsListener;// 监听器，如果想改变布局参数，需要设置此回调

    public DingCombineLayout(Context context) {
        super(context);

        init(context, null);
    }

    public DingCombineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public DingCombineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mAdapterObserver = new PhotoImageAdapterObserver();

        mChildViewSizePool = new SparseArray<>();

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DingCombineLayout);
        itemMargin = a.getDimensionPixelSize(R.styleable.DingCombineLayout_dcl_gap, DEFAULT_GAP_SIZE);
        a.recycle();

        recycler = new InnerRecyclerHelper();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec.getSize is taken whatever the mode, and padding is removed so that slots
        // fill only the content area.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        final int paddingWidth = getPaddingLeft() + getPaddingRight();
        final int paddingHeight = getPaddingTop() + getPaddingBottom();
        widthSize -= paddingWidth;
        heightSize -= paddingHeight;

        updateItemCount();

        // Example with 200x200 content and a gap of 1: two items give 99x200 each; three give
        // 99x200 for the first and 99x99 for the others.
        for(int i = 0; i < mItemCount; i++) {
            // 计算ImageView的大小
            if(mItemCount == 1) {// 1张
                mChildViewSizePool.put(i, new Size(widthSize, heightSize));
            } else if(mItemCount==2) {// 2张
                int eachSize = widthSize / 2 - itemMargin;
                if(i == 0) {
                    mChildViewSizePool.put(i, new Size(eachSize, heightSize));
                } else {
                    mChildViewSizePool.put(i, new Size(eachSize, heightSize));
                }
            } else if(mItemCount == 3) {// 3张

                if (i == 0) {
                    int eachSize = widthSize / 2 - itemMargin;
                    mChildViewSizePool.put(i, new Size(eachSize, heightSize));
                } else {
                    int eachSize = widthSize / 2;
                    mChildViewSizePool.put(i, new Size(eachSize - itemMargin, heightSize / 2 - itemMargin));
                }
            } else {
                int eachSize = widthSize / 2;
                mChildViewSizePool.put(i, new Size(eachSize - itemMargin, heightSize / 2 - itemMargin));
            }
        }

        // The sizes above are refreshed on every pass, but children are rebuilt only when the data
        // changed.
        if(mDataChanged){

            if ((mAdapter == null || mItemCount == 0)) {
                resetContainer();
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }

            final int childCount = getChildCount();
            // Each current child is cached under its index before detaching, so obtainView can
            // offer it back to the adapter for the same position.
            if (childCount > 0) {
                for (int i = 0; i < childCount; i++) {
                    ImageView imageView = (ImageView) getChildAt(i);
                    recycler.addCachedView(i, imageView);
                }
            }
            updateItemCount();
            // Children are detached without a layout request, because the view is already in the
            // middle of measuring.
            detachAllViewsFromParent();

            if (mItemCount > 0) {
                fillView(mItemCount);
            }

            mDataChanged = false;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void fillView(int itemCount) {
        for (int i = 0; i < itemCount; i++) {
            // 添加View
            ImageView imageView = obtainView(i);
            // 根据计算出的大小限制View的最大宽高
            Size size = mChildViewSizePool.get(i);
            imageView.setAdjustViewBounds(true);
            imageView.setMaxWidth(size.width);
            imageView.setMaxHeight(size.height);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            setupViewAndAddView(itemCount, i, imageView);
        }
    }


    /**
     * setup the view and add to viewGroup
     *
     * @param itemCount the view count
     * @param position  the position to add
     * @param imageView the view instance
     */
    private void setupViewAndAddView(int itemCount, int position, ImageView imageView) {
        // ensure have LayoutParams
        setItemLayoutParams(itemCount, position, imageView);

        // Layout params are set before the listener runs, so the listener edits the params
        // generated for this pass; binding follows, and only then is the view added.
        if(null != onSetUpChildLayoutParamsListener)
            onSetUpChildLayoutParamsListener.onSetUpParams(imageView, (LayoutParams) imageView.getLayoutParams(), position);
        mAdapter.onBindData(position, imageView);
        // addViewInLayout with true adds the child without requesting another layout while measure
        // is running.
        addViewInLayout(imageView, position, imageView.getLayoutParams(), true);
    }

    /**
     * ensure the view on item to setup {@link LayoutParams}
     *
     * @param itemCount item count
     * @param position position
     * @param view the item view instance
     */
    private void setItemLayoutParams(int itemCount, int position, ImageView view) {
        // Params are generated on every pass, so a reused view takes the size and gravity of the
        // current count rather than those of an earlier pass.
        view.setLayoutParams(generateDefaultLayoutParams(itemCount, position));
    }

    private LayoutParams generateDefaultLayoutParams(int itemCount ,int position) {
        Size size = mChildViewSizePool.get(position);
        LayoutParams layoutParams = new LayoutParams(size.width, size.height);
        // Each gravity places its slot in a corner or side of the FrameLayout, so no offsets are
        // computed. In the default branch, positions 3 and up all take the bottom-right corner.
        if(itemCount==1){
            layoutParams.gravity = Gravity.CENTER;
        }else if(itemCount==2){
            if(position==0){
                layoutParams.gravity = Gravity.START;
            }else{
                layoutParams.gravity = Gravity.END;
            }
        }else if(itemCount == 3){
            if(position==0){
                layoutParams.gravity = Gravity.START;
            }else if(position == 1){
                layoutParams.gravity = Gravity.END | Gravity.TOP;
            }else{
                layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
            }
        }else{
            if(position == 0){
                layoutParams.gravity = Gravity.START | Gravity.TOP;
            }else if(position == 1){
                layoutParams.gravity = Gravity.END | Gravity.TOP;
            }else if(position == 2){
                layoutParams.gravity = Gravity.START | Gravity.BOTTOM;
            }else{
                layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
            }
        }
        return layoutParams;
    }

    public void setAdapter(ContentsBaseAdapter adapter) {
        // The old observer is detached first, so the previous adapter no longer sets the flag or
        // requests layout on this view.
        if(mAdapter!=null && mAdapterObserver != null){
            mAdapter.unregisterDataSetObserver(mAdapterObserver);
        }
        // Old children and cached views are dropped, so views made by the previous adapter are
        // never offered to the new one.
        resetContainer();
        mAdapter = adapter;

        // A fresh observer is made for each adapter, and the flag set below makes the next measure
        // build the children.
        mAdapterObserver = new PhotoImageAdapterObserver();
        mAdapter.registerDataSetObserver(mAdapterObserver);
        mDataChanged = true;
        requestLayout();
    }

    public ContentsBaseAdapter getAdapter(){
        return mAdapter;
    }

    /**
     * clear all view and recycled view
     */
    private void resetContainer() {
        recycler.clearCache();
        // Children are removed without a layout request; callers such as onMeasure and setAdapter
        // handle layout themselves.
        removeAllViewsInLayout();
        invalidate();
    }

    /**
     * update the item count
     */
    private void updateItemCount() {
        mItemCount = mAdapter == null ? 0 : mAdapter.getCount();
    }

    /**
     * obtain a {@link ImageView} instance
     *
     * @param position item view position
     */
    private ImageView obtainView(int position) {
        // A view taken from the cache is removed from it. If the adapter returns a different view,
        // that view is stored under this position in its place.
        ImageView cachedView = recycler.getCachedView(position);
        ImageView view = mAdapter.onCreateView(cachedView, this, position);
        if (view != cachedView) {
            recycler.addCachedView(position, view);
        }

        return view;
    }

    /**
     * the recycler class
     */
    private class InnerRecyclerHelper {
        private SparseArray<ImageView> mCachedViews;

        InnerRecyclerHelper() {
            mCachedViews = new SparseArray<>();
        }

        ImageView getCachedView(int position) {
            // Each cached view is handed out at most once, because it is removed from the map
            // here.
            ImageView value = mCachedViews.get(position);
            if (value != null) {
                mCachedViews.remove(position);
                return value;
            } else {
                return null;
            }
        }

        void addCachedView(int position, ImageView view) {
            // Replaces any view already stored at this position.
            mCachedViews.put(position, view);
        }

        void clearCache() {
            mCachedViews.clear();
        }
    }


    private class PhotoImageAdapterObserver extends BaseDataObserver {
        /**
         * this method will be call when invoke notifyDataSetChanged() method on
         * adapter.
         */
        @Override
        public void onChanged() {
            super.onChanged();
            // The count is updated at once, and the flag plus requestLayout make the next
            // onMeasure rebuild the children.
            updateItemCount();
            mDataChanged = true;
            requestLayout();
        }

        /**
         * this method will be called when invoke notifyDataSetInvalidated()
         * method on adapter.
         */
        @Override
        public void onInvalidated() {
            super.onInvalidated();
            // Only redraws the view; the children are not rebuilt until a later onChanged or
            // setAdapter.
            invalidate();
        }
    }

    private int dp2Px(float value) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 1 dp at density 1.5 gives 1.5
        // + 0.5 = 2 px.
        return (int) (value * scale + 0.5F);
    }

    /**
     * a callback to set {@link LayoutParams} for the view item
     */
    public interface OnSetUpChildLayoutParamsListener {
        /**
         * Called during measure with the params this layout just generated, before the adapter
         * binds the view.
         */
        void onSetUpParams(ImageView view, LayoutParams layoutParams, int position);
    }

    public void setOnSetUpChildLayoutParamsListener(DingCombineLayout.OnSetUpChildLayoutParamsListener onSetUpChildLayoutParamsListener) {
        this.onSetUpChildLayoutParamsListener = onSetUpChildLayoutParamsListener;
    }

    /**
     * Kept as its own type so the listener callback receives params under this layout's name.
     */
    public static class LayoutParams extends FrameLayout.LayoutParams{

        public LayoutParams(int w, int h) {
            this(new FrameLayout.LayoutParams(w, h));
        }

        public LayoutParams(int w, int h, int gravity) {
            this(new FrameLayout.LayoutParams(w, h, gravity));
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
