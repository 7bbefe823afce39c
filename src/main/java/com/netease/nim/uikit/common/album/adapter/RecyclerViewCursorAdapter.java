/*
 * Feeds a RecyclerView from a Cursor by copying its rows into a list of Item objects and dropping
 * videos whose duration column is over 300000. Positions, view types and stable ids are all served
 * from that list. Subclasses bind and choose view types per Item, and swapCursor replaces the
 * source and clears the list.
 */
package com.netease.nim.uikit.common.album.adapter;

import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.album.MimeType;
import com.netease.nim.uikit.common.album.entry.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link Cursor}.
 */

@SuppressWarnings("unused")
public abstract class RecyclerViewCursorAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Filled from the cursor inside getItemCount; every position lookup reads this list, not the
     * cursor.
     */
    private List<Item> dataList = new ArrayList<>();

    protected abstract void onBindViewHolder(VH holder, Item item);
    protected abstract int getItemViewType(int position, Item item);

    RecyclerViewCursorAdapter(Cursor c) {
        // Stable ids come from Item.id in getItemId, so each row's id has to be unique within the
        // list.
        setHasStableIds(true);
        swapCursor(c);
    }

    @Override
    public void onBindViewHolder(VH viewHolder, int position) {
        if (!isDataValid(mCursor)) {
            throw new IllegalStateException("Cannot bind view holder when cursor is in invalid state.");
        }
        onBindViewHolder(viewHolder, dataList.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position, dataList.get(position));
    }

    @Override
    public int getItemCount() {
        if (isDataValid(mCursor)) {
            // filterResult reads onward from the cursor's current position and appends, so once
            // the cursor is past its last row, later calls add nothing and the list keeps its
            // size.
            filterResult(mCursor);
            return dataList.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        if (!isDataValid(mCursor)) {
            throw new IllegalStateException("Cannot lookup item id when cursor is in invalid state.");
        }

        Item item = dataList.get(position);
        return item.id;
    }

    public void swapCursor(Cursor newCursor) {
        // Passing the current cursor again does nothing, so the list is not cleared.
        if (newCursor == mCursor) {
            return;
        }

        if (newCursor != null) {
            mCursor = newCursor;
            // Throws IllegalArgumentException if the new cursor has no _id column, before the old
            // list is cleared.
            mCursor.getColumnIndexOrThrow("_id");
            dataList.clear();
            notifyDataSetChanged();
        } else {
            // Removal is announced while the old cursor is still set, so getItemCount returns the
            // old size; the list itself is not cleared here.
            notifyItemRangeRemoved(0, getItemCount());
            mCursor = null;
        }
    }

    public Cursor getCursor() {
        return mCursor;
    }

    public boolean isDataValid(Cursor cursor) {
        return cursor != null && !cursor.isClosed();
    }

    private Cursor mCursor;

    private void filterResult(Cursor cursor) {
        while (cursor.moveToNext()) {
            Item item = Item.valueOf(cursor);
            if (MimeType.isVideo(item.mimeType)) {
                long duration = cursor.getLong(cursor.getColumnIndex("duration"));
                if (duration > 300000) {     // skip videos longer than 5 minutes
                    continue;
                }
            }
            dataList.add(item);
        }
    }
}
