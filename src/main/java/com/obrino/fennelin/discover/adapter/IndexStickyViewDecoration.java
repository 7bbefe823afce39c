/*
 * Draws divider strips between rows of an index-grouped RecyclerView and leaves none next to
 * sticky header rows, which have item type 2000000. getItemOffsets reserves mHeight pixels below
 * each qualifying row, and onDraw paints into exactly that gap, so the two methods must apply the
 * same rule. Each strip is filled white across the full width and then painted with the divider
 * between the side margins.
 */
package com.obrino.fennelin.discover.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obrino.indexview.adapter.IndexStickyViewAdapter;
import com.obrino.fennelin.R;

/**
 * @Desc: 首字母索引悬浮Item
 */
public class IndexStickyViewDecoration extends RecyclerView.ItemDecoration {

    private int mLeftMargin;
    private int mRightMargin;
    private Drawable mDivider;
    /**
     * White underlay that shows where the inset divider does not reach, instead of the
     * RecyclerView background.
     */
    private final Drawable bg;
    private final int mHeight;

    public IndexStickyViewDecoration(Context context) {
        mDivider = new ColorDrawable(context.getResources().getColor(R.color.seashell));
        bg = new ColorDrawable(context.getResources().getColor(R.color.white));
        mHeight = context.getResources().getDimensionPixelSize(R.dimen.global_divider_size);
        mLeftMargin = context.getResources().getDimensionPixelSize(R.dimen.contact_item_left_margin);
        mRightMargin = context.getResources().getDimensionPixelSize(R.dimen.contact_item_right_margin);

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        IndexStickyViewAdapter adapter = (IndexStickyViewAdapter) parent.getAdapter();
        /*
         * 当前Item与下一个Item都不是悬浮头部（类型2000000）时，
         * 在底部留出分割线的高度
         * */
        if (adapter.getItem(position).getItemType() != 2000000) {
            // A row qualifies only if neither it nor the next row is a header: for 5 items,
            // position 4 is last and gets no gap, and position 2 gets one only if item 3 is not a
            // header.
            if (position < adapter.getItemCount() - 1 && adapter.getItem(position + 1).getItemType() != 2000000) {
                outRect.set(0, 0, 0, mHeight);
            }
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Horizontal extent of the divider, inset from the padding by the configurable margins,
        // while the white fill ignores both.
        final int left = parent.getPaddingLeft() + mLeftMargin;
        final int right = parent.getWidth() - parent.getPaddingRight() - mRightMargin;
        final int childCount = parent.getChildCount();

        IndexStickyViewAdapter adapter = (IndexStickyViewAdapter) parent.getAdapter();
        if (adapter == null) {
            return;
        }

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Stops at the first child without a valid adapter position, such as a view being
            // removed, so children after it get no divider in this frame.
            if (position >= adapter.getItemCount() || position<0) {
                break;
            }
            if (adapter.getItem(position).getItemType() != 2000000) {
                if (position < adapter.getItemCount() - 1 && adapter.getItem(position + 1).getItemType() != 2000000) {
                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // Starts just below the child and its bottom margin, in the space
                    // getItemOffsets added to the item's decorated bounds.
                    final int top = child.getBottom() + params.bottomMargin;
                    final int bottom = top + mHeight;
                    bg.setBounds(0, top, parent.getWidth(), bottom);
                    bg.draw(c);
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
            }
        }

    }

    /**
     * The setters change only the painted area on the next draw, and the reserved gap stays
     * mHeight.
     */
    public void setLeftMargin(int leftMargin) {
        this.mLeftMargin = leftMargin;
    }

    public void setRightMargin(int rightMargin) {
        this.mRightMargin = rightMargin;
    }

    public void setDivider(Drawable drawable) {
        this.mDivider = drawable;
    }

}
