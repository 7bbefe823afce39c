/*
 * Turns a list of header items into rows for an IndexStickyViewAdapter. The constructor copies
 * each item into a header entity once. The host then assigns a view type through attach, which
 * routes creation and binding of those rows back to this adapter's abstract methods.
 */
package com.obrino.indexview.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obrino.indexview.entity.IndexStickyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows shown above an index list (added with IndexStickyView.addIndexHeaderAdapter), one per item.
 */
public abstract class IndexHeaderFooterAdapter<T> {
    private final List<IndexStickyEntity<T>> entities = new ArrayList<>();
    private IndexStickyViewAdapter<?> host;
    private int viewType;

    public IndexHeaderFooterAdapter(List<T> dataList) {
        if (dataList != null) {
            for (T t : dataList) {
                // Only items present at construction become rows. Later changes to the caller's
                // list do not appear.
                entities.add(new IndexStickyEntity<>(IndexStickyEntity.TYPE_HEADER, null, null, null, t));
            }
        }
    }

    public List<IndexStickyEntity<T>> getEntityList() {
        return entities;
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position, T itemData);

    void attach(IndexStickyViewAdapter<?> host, int viewType) {
        this.host = host;
        this.viewType = viewType;
        // Every row takes the view type the host assigned, for example 3000001 for the second
        // header adapter added. The host's getItemViewType and onBindViewHolder match on this
        // type.
        for (IndexStickyEntity<T> e : entities) e.setItemType(viewType);
    }

    int getViewType() {
        return viewType;
    }

    /** Redraws the header rows after their data changed. */
    public void notifyDataSetChanged() {
        // Does nothing until attach has set a host. When attached it redraws the whole host list.
        if (host != null) host.notifyDataSetChanged();
    }
}
