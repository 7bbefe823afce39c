/*
 * Lays out up to nine image views of a post in a grid and reports taps on them. setAdapter adds or
 * removes RCImageView children to match the adapter's count, capped at nine, and binds each one
 * through the adapter. onMeasure gives every child the same size. A lone picture uses the size
 * stored by calculateImgSize once that is positive, and otherwise falls back to a square cell.
 * onLayout then places the children row by row, using the column count that columns derives from
 * the child count.
 */
package com.obrino.fennelin.widget.nine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fennelin.sdk.combine.Size;
import com.fennelin.sdk.view.RCImageView;
import com.obrino.fennelin.utils.ImageSizeCalculator;

/**
 * Grid of up to nine pictures of a post: one picture at the size set with calculateImgSize, four in
 * two columns, otherwise three columns; a tap tells the listener the picture's view and index.
 */
public class NineFullView extends ViewGroup {
    public interface OnItemClickListener {
        void onItemClick(RCImageView displayView, int position);
    }

    private static final int MAX = 9;
    private final int spacing;
    private NineImageAdapter<?> adapter;
    private OnItemClickListener onItemClickListener;
    private int singleWidth;
    private int singleHeight;
    private int multiChildSize;

    public NineFullView(Context context) {
        this(context, null);
    }

    public NineFullView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4dp converted to pixels and truncated, for example 12 px at density 3. It is used both
        // between columns and between rows.
        spacing = (int) (4 * getResources().getDisplayMetrics().density);
    }

    /** The size a lone picture of width x height is shown at, as ScaleVideoImageView sizes one. */
    public void calculateImgSize(int width, int height) {
        Size size = ImageSizeCalculator.INSTANCE.calculateImgSizeForCircle(width, height);
        singleWidth = size.width;
        singleHeight = size.height;
        requestLayout();
    }

    /** The width of a lone picture, set by calculateImgSize. */
    public int getMaxSingleWidth() {
        return singleWidth;
    }

    /** The side of one cell of a grid of several pictures, as last measured. */
    public int getMultiChildSize() {
        return multiChildSize;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public NineImageAdapter<?> getAdapter() {
        return adapter;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setAdapter(NineImageAdapter adapter) {
        this.adapter = adapter;
        // The count is capped at nine. A null adapter gives 0, so every child is removed and no
        // binding runs.
        int count = adapter == null ? 0 : Math.min(MAX, adapter.getCount());
        while (getChildCount() > count) removeViewAt(getChildCount() - 1);
        // Existing children are reused, so only the shortfall is created. CENTER_CROP fills each
        // cell, which is sized exactly in onMeasure.
        while (getChildCount() < count) {
            RCImageView iv = new RCImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(iv);
        }
        for (int i = 0; i < count; i++) {
            final RCImageView iv = (RCImageView) getChildAt(i);
            final int position = i;
            // The click listener is set again on every call, so a reused view reports its current
            // index. The item listener is read at tap time, so setOnItemClickListener may come
            // after setAdapter.
            iv.setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(iv, position);
            });
            adapter.onBindData(iv, adapter.getItem(i), i);
        }
        requestLayout();
    }

    /**
     * One picture gives 1 column, two or four give 2, and any other count gives 3. For example,
     * five pictures fill 3 columns over two rows.
     */
    private int columns() {
        int n = getChildCount();
        if (n == 1) return 1;
        if (n == 2 || n == 4) return 2;
        return 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int n = getChildCount();
        if (n == 0) {
            // With no children the view takes the full width and zero height, ignoring padding.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
            return;
        }
        int cellW;
        int cellH;
        // The lone picture is scaled to fit the width while keeping its aspect ratio. For example,
        // 400x300 in 300 px becomes 300x225. A narrower picture keeps its own size.
        if (n == 1 && singleWidth > 0 && singleHeight > 0) {
            cellW = Math.min(singleWidth, width);
            cellH = singleHeight * cellW / singleWidth;
        } else {
            // Grid cells are a third of the width even for two or four pictures. A lone picture
            // without a size gets half. With a width of 300 and spacing of 12: (300 - 24) / 3 =
            // 92, or (300 - 12) / 2 = 144.
            int cols = columns() == 1 ? 2 : 3;
            cellW = (width - spacing * (cols - 1)) / cols;
            cellH = cellW;
            // Only written here, so while a sized lone picture is shown it keeps the last grid
            // value, or 0.
            multiChildSize = cellW;
        }
        for (int i = 0; i < n; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellW, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cellH, MeasureSpec.EXACTLY));
        }
        // Rows are the ceiling of children over columns. Seven pictures in 3 columns give 3 rows,
        // so the height is padding + 3 * 92 + 2 * 12.
        int rows = (n + columns() - 1) / columns();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                getPaddingTop() + getPaddingBottom() + rows * cellH + (rows - 1) * spacing);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cols = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int col = i % cols;
            int row = i / cols;
            // Offsets step by each cell plus spacing, so two or four third-width cells sit at the
            // left with the right third empty.
            int left = getPaddingLeft() + col * (child.getMeasuredWidth() + spacing);
            int top = getPaddingTop() + row * (child.getMeasuredHeight() + spacing);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
