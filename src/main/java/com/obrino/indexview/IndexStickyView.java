/*
 * Stacks a RecyclerView, a letter header pinned over its top and a 20dp column of letter TextViews
 * at its end edge, all fed by one IndexStickyViewAdapter. The adapter's data observer and its
 * data-set-update listener both rebuild the letter column, which also refreshes the pinned header;
 * scrolling refreshes only the header. Touching a letter asks the adapter for the position of that
 * letter's index row and scrolls it to the top. setAdapter sets up these links and destroy removes
 * them.
 */
package com.obrino.indexview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrino.indexview.adapter.IndexHeaderFooterAdapter;
import com.obrino.indexview.adapter.IndexStickyViewAdapter;

import java.util.List;

/**
 * A list with an index bar: a RecyclerView of an IndexStickyViewAdapter, a column of the adapter's
 * index letters at the right edge that scrolls the list to a letter's group when touched, and the
 * current group's letter pinned at the top while scrolling.
 */
public class IndexStickyView extends FrameLayout {
    private final RecyclerView recyclerView;
    private final LinearLayout sideBar;
    private final TextView stickyHeader;
    private final LinearLayoutManager layoutManager;
    private IndexStickyViewAdapter<?> adapter;
    /**
     * notifyDataSetChanged calls reach onChanged here. These include the adapter's own rebuilds,
     * addHeaderAdapter and a header adapter's notify, so the letters follow every full change.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            refreshSideBar();
        }
    };

    public IndexStickyView(@NonNull Context context) {
        this(context, null);
    }

    public IndexStickyView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        stickyHeader = new TextView(context);
        stickyHeader.setBackgroundColor(0xFFF2F2F2);
        stickyHeader.setTextColor(0xFF666666);
        stickyHeader.setPadding((int) (16 * d), (int) (4 * d), 0, (int) (4 * d));
        stickyHeader.setVisibility(GONE);
        // Added after the list so it draws on top of it. It stays GONE until updateStickyHeader
        // finds a letter to show.
        addView(stickyHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        sideBar = new LinearLayout(context);
        sideBar.setOrientation(LinearLayout.VERTICAL);
        sideBar.setGravity(Gravity.CENTER);
        // Added last, at the end edge, so it sits above the list and receives touches in its
        // strip.
        addView(sideBar, new LayoutParams((int) (20 * d), LayoutParams.MATCH_PARENT, Gravity.END));
        sideBar.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            // Returning true on DOWN keeps MOVE events coming, so dragging along the column
            // scrolls continuously. An offset of 0 puts the letter's index row at the very top.
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                View child = childAt(event.getY());
                if (child != null && adapter != null) {
                    // The label text goes back to the adapter as an index value, so refreshSideBar
                    // must keep the labels equal to the adapter's index values. A letter with no
                    // row returns -1 and nothing scrolls.
                    int position = adapter.getIndexPosition(((TextView) child).getText().toString());
                    if (position >= 0) layoutManager.scrollToPositionWithOffset(position, 0);
                }
                return true;
            }
            // UP is consumed too. CANCEL and other actions return false.
            return action == MotionEvent.ACTION_UP;
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                updateStickyHeader();
            }
        });
    }

    /**
     * y is in the column's own coordinates, as are the child bounds. Letters are centred, so a
     * touch above the first or below the last hits no child and returns null.
     */
    private View childAt(float y) {
        for (int i = 0; i < sideBar.getChildCount(); i++) {
            View c = sideBar.getChildAt(i);
            if (y >= c.getTop() && y < c.getBottom()) return c;
        }
        return null;
    }

    public void setAdapter(IndexStickyViewAdapter<?> adapter) {
        // The old adapter is unhooked so it no longer rebuilds this column. The new adapter must
        // not be null, since it is dereferenced straight after.
        if (this.adapter != null) this.adapter.unregisterAdapterDataObserver(observer);
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(observer);
        // This replaces any listener the adapter already had. Filter results and data edits report
        // their letters through it.
        adapter.setDataSetUpdateListener(data -> refreshSideBar());
        recyclerView.setAdapter(adapter);
        // Built at once, because registering the observer does not fire onChanged for data already
        // present.
        refreshSideBar();
    }

    public IndexStickyViewAdapter<?> getAdapter() {
        return adapter;
    }

    /**
     * Does nothing before setAdapter. Header rows shift every position, and getIndexPosition
     * counts them.
     */
    public void addIndexHeaderAdapter(IndexHeaderFooterAdapter<?> headerAdapter) {
        if (adapter != null) adapter.addHeaderAdapter(headerAdapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    private void refreshSideBar() {
        // The whole column is rebuilt each time, with one 11sp TextView per letter.
        sideBar.removeAllViews();
        if (adapter == null) return;
        List<String> values = adapter.getIndexValues();
        for (String v : values) {
            TextView tv = new TextView(getContext());
            tv.setText(v);
            tv.setTextSize(11);
            tv.setTextColor(Color.DKGRAY);
            tv.setGravity(Gravity.CENTER);
            sideBar.addView(tv, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        updateStickyHeader();
    }

    private void updateStickyHeader() {
        if (adapter == null || adapter.getItemCount() == 0) {
            stickyHeader.setVisibility(GONE);
            return;
        }
        // LinearLayoutManager returns -1 when nothing is laid out, for example an empty or not yet
        // measured list.
        int first = layoutManager.findFirstVisibleItemPosition();
        if (first < 0) {
            stickyHeader.setVisibility(GONE);
            return;
        }
        String index = null;
        // Walks back from the first visible row. Content rows carry their letter too, so this
        // usually stops at once. Header rows have no letter and are passed over. For example, with
        // rows [header, A, Amy, Al] and row 2 first visible, the header shows "A".
        for (int i = first; i >= 0; i--) {
            if (adapter.getItem(i) != null && adapter.getItem(i).getIndexValue() != null
                    && adapter.getItem(i).getItemType() != com.obrino.indexview.entity.IndexStickyEntity.TYPE_HEADER) {
                index = adapter.getItem(i).getIndexValue();
                break;
            }
        }
        // Hidden at position 0, where the first row is fully in view. Also hidden when only header
        // rows lie above.
        if (index == null || first == 0) {
            stickyHeader.setVisibility(GONE);
        } else {
            stickyHeader.setText(index);
            stickyHeader.setVisibility(VISIBLE);
        }
    }

    /** Lets go of the adapter and its listeners. */
    public void destroy() {
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(observer);
            adapter.setDataSetUpdateListener(null);
        }
        // Clearing the list's adapter also drops the RecyclerView's own observer. A later
        // setAdapter can attach a new adapter.
        recyclerView.setAdapter(null);
        adapter = null;
    }
}
