/*
 * Watches a RecyclerView's touch stream without consuming it and passes it to a GestureDetector
 * made for that RecyclerView. On a single tap or a long press, Gestures finds the row under the
 * finger and turns its layout position into a data position by removing header rows. It then
 * checks the child ids that the row's BaseViewHolder registered. The first enabled, shown child
 * under the finger gets the child callback; otherwise the whole row gets the item callback. Only
 * rows whose holder is a BaseViewHolder report anything.
 */
package com.netease.nim.uikit.common.ui.recyclerview.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.IRecyclerView;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

/**
 * Turns taps and long presses on a kit list into item and child-view clicks (the child views a row
 * registered with addOnClickListener / addOnLongClickListener), with the data position.
 */
public abstract class SimpleClickListener<T extends IRecyclerView> implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    public abstract void onItemClick(T adapter, View view, int position);

    public abstract void onItemLongClick(T adapter, View view, int position, float rawX, float rawY);

    public abstract void onItemChildClick(T adapter, View view, int position);

    public abstract void onItemChildLongClick(T adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // The detector is created on the first touch and again whenever a different RecyclerView
        // delivers events, so recyclerView always names the list being touched.
        if (recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new Gestures());
        }
        gestureDetector.onTouchEvent(e);
        // Returning false never intercepts, so rows and their children still receive every touch.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @SuppressWarnings("unchecked")
    private T adapter() {
        // Unchecked cast: the RecyclerView's adapter must be of type T, or a ClassCastException
        // surfaces at the callback.
        return (T) recyclerView.getAdapter();
    }

    private static boolean inside(View view, MotionEvent e) {
        // A null or hidden child never counts as hit.
        if (view == null || !view.isShown()) return false;
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        float x = e.getRawX();
        float y = e.getRawY();
        // Both sides are screen coordinates and the edges are inclusive: a view at x 100 and 50
        // wide is hit for raw x 100 through 150.
        return x >= loc[0] && x <= loc[0] + view.getWidth() && y >= loc[1] && y <= loc[1] + view.getHeight();
    }

    private class Gestures extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        private BaseViewHolder holderAt(MotionEvent e) {
            // getX and getY are relative to the RecyclerView that sent the event, which matches
            // findChildViewUnder.
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child == null) return null;
            RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
            return vh instanceof BaseViewHolder ? (BaseViewHolder) vh : null;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            BaseViewHolder holder = holderAt(e);
            if (holder == null || recyclerView.getAdapter() == null) return false;
            int position = holder.getLayoutPosition() - adapter().getHeaderLayoutCount();
            // A negative value means a header row, e.g. with 1 header, layout position 0 gives -1
            // and the tap is ignored.
            if (position < 0) return false;
            // The first registered id whose view is shown, under the finger and enabled wins; a
            // disabled child falls through to the row click.
            for (int id : holder.getChildClickViewIds()) {
                View child = holder.itemView.findViewById(id);
                if (inside(child, e) && child.isEnabled()) {
                    onItemChildClick(adapter(), child, position);
                    return true;
                }
            }
            onItemClick(adapter(), holder.itemView, position);
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            BaseViewHolder holder = holderAt(e);
            if (holder == null || recyclerView.getAdapter() == null) return;
            int position = holder.getLayoutPosition() - adapter().getHeaderLayoutCount();
            if (position < 0) return;
            // Same matching as a tap, but over the long-click ids.
            for (int id : holder.getChildLongClickViewIds()) {
                View child = holder.itemView.findViewById(id);
                if (inside(child, e) && child.isEnabled()) {
                    onItemChildLongClick(adapter(), child, position);
                    return;
                }
            }
            // Passes the press's screen coordinates along with the row.
            onItemLongClick(adapter(), holder.itemView, position, e.getRawX(), e.getRawY());
        }
    }
}
