/*
 * Shows one square image view per adapter item in a horizontal row and forwards taps with the view
 * and its index. setAdapter links the adapter back to this widget through attach, so the adapter's
 * notifyDataChanged can call refresh. refresh is where children are added, removed and bound,
 * reusing the views already present.
 */
package com.obrino.fennelin.widget.praise;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fennelin.sdk.view.RCImageView;

/**
 * Row of the round avatars of the users who liked a post; a tap tells the listener the avatar's
 * view and index.
 */
public class PraiseWidget extends LinearLayout {
    public interface OnItemClickListener {
        void onItemClick(RCImageView iv, int position);
    }

    private PraiseAdapter<?> adapter;
    private OnItemClickListener onItemClickListener;
    private final int size;
    private final int gap;

    public PraiseWidget(Context context) {
        this(context, null);
    }

    public PraiseWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float d = getResources().getDisplayMetrics().density;
        // Avatars are 28dp squares with a 4dp end margin after each one, in truncated pixels.
        size = (int) (28 * d);
        gap = (int) (4 * d);
    }

    public PraiseAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(PraiseAdapter<?> adapter) {
        this.adapter = adapter;
        if (adapter != null) adapter.attach(this);
        refresh();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void refresh() {
        // The count is not capped. A null adapter gives 0, so all children are removed and the
        // loop below never touches the adapter.
        int count = adapter == null ? 0 : adapter.getCount();
        while (getChildCount() > count) removeViewAt(getChildCount() - 1);
        while (getChildCount() < count) {
            RCImageView iv = new RCImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Only newly created children get these layout params. Reused children keep the ones
            // they were added with.
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMarginEnd(gap);
            addView(iv, lp);
        }
        // The raw type lets the item from getItem go back into onBindData despite the wildcard on
        // the field.
        PraiseAdapter raw = adapter;
        for (int i = 0; i < count; i++) {
            final RCImageView iv = (RCImageView) getChildAt(i);
            final int position = i;
            // Set again on each refresh so a reused view reports its current index. The listener
            // is looked up at tap time.
            iv.setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(iv, position);
            });
            raw.onBindData(iv, raw.getItem(i), i);
        }
    }
}
