package com.obrino.fennelin.widget.imagepicker;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Long-press drag to reorder the pictures of a grid or list: moving a picture swaps it through the
 * data list and the adapter; the release callback runs when the finger lets go. Rows past the end
 * of the data (an "add" cell) neither move nor take a picture.
 */
public class ItemDragCallBack extends ItemTouchHelper.Callback {
    public interface ReleaseCallBack {
        void onRelease();
    }

    private final RecyclerView.Adapter<?> adapter;
    private final List<?> data;
    private ReleaseCallBack releaseCallBack;

    public ItemDragCallBack(RecyclerView.Adapter<?> adapter, List<?> data) {
        this.adapter = adapter;
        this.data = data;
    }

    public void setOnReleaseCallBack(ReleaseCallBack callBack) {
        this.releaseCallBack = callBack;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.getAdapterPosition() >= data.size()) return makeMovementFlags(0, 0);
        int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(drag, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (from < 0 || to < 0 || from >= data.size() || to >= data.size()) return false;
        if (from < to) {
            for (int i = from; i < to; i++) Collections.swap(data, i, i + 1);
        } else {
            for (int i = from; i > to; i--) Collections.swap(data, i, i - 1);
        }
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (releaseCallBack != null) releaseCallBack.onRelease();
    }
}
