/*
 * Adds spacing around RecyclerView grid items by filling each item's offset rectangle from its
 * adapter position, its column and the span count. The horizontal gap is split across columns so
 * that each column gives up about the same total width. With includeEdge the outer border also
 * gets a full gap; without it only the gaps between items get one.
 */
package com.obrino.fennelin.circle.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridDivider extends RecyclerView.ItemDecoration {

    private int verticalSpacing;
    private int horizontalSpacing;
    private int mSpanCount;
    private boolean mIncludeEdge;

    public GridDivider(int spanCount, int spacing, boolean includeEdge) {
        this(spanCount, spacing, spacing, includeEdge);
    }

    public GridDivider(int spanCount, int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        mSpanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        mIncludeEdge = includeEdge;
    }

    public void setSpanCount(int spanCount) {
        this.mSpanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // Assumes items fill rows in order, left to right; a span count of zero makes this throw
        // ArithmeticException.
        int column = position % mSpanCount;

        if (mIncludeEdge) {
            // Example with spacing 30 and span 3: the columns get left/right offsets of 30/10,
            // 20/20 and 10/30, so each inner gap is 10+20=30, the same as the outer edges.
            outRect.left = horizontalSpacing - column * horizontalSpacing / mSpanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * horizontalSpacing / mSpanCount; // (column + 1) * ((1f / spanCount) * spacing)

            // Only the first row gets a top offset; every row gets a bottom one, so rows are
            // always separated by exactly one gap.
            if (position < mSpanCount) { // top edge
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing; // item bottom
        } else {
            // Example with spacing 30 and span 3: the columns get left/right offsets of 0/20,
            // 10/10 and 20/0, so the outer edges stay flush and each inner gap is 30.
            outRect.left = column * horizontalSpacing / mSpanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / mSpanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            // Without edges the vertical gap is added above every row but the first.
            if (position >= mSpanCount) {
                outRect.top = verticalSpacing; // item top
            }
        }
    }
}
