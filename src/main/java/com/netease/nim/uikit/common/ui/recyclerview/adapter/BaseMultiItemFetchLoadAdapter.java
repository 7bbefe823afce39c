/*
 * Drives a RecyclerView whose rows come in several view types, each registered through addItemType
 * with a layout and a RecyclerViewHolder binder class. RecyclerView asks getItemViewType,
 * onCreateViewHolder inflates the registered layout, and convert passes each row to a binder. That
 * binder is built by reflection and cached under the subclass's item key, so one binder object
 * serves a key across rebinds. Data is reset with clearData, prepended with fetchMoreEnd and
 * appended with loadMoreEnd or appendData. Every position sent to RecyclerView adds the base
 * class's header count.
 */
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A list of several kinds of rows: each view type has a layout and a RecyclerViewHolder class that
 * binds it (one instance per item key). Older items are put in front (fetchMoreEnd), newer ones
 * after (loadMoreEnd).
 */
public abstract class BaseMultiItemFetchLoadAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    /**
     * View type to layout resource id, filled by addItemType.
     */
    private final SparseArray<Integer> layouts = new SparseArray<>();
    private final Map<Integer, Class<? extends RecyclerViewHolder>> holderClasses = new HashMap<>();
    /**
     * One binder per item key. Entries are added lazily in binderOf and removed only by clearData,
     * so the map grows with each new key.
     */
    private final Map<String, RecyclerViewHolder> multiTypeViewHolders = new HashMap<>();

    public BaseMultiItemFetchLoadAdapter(RecyclerView recyclerView, List<T> data) {
        super(recyclerView, 0, data);
    }

    /**
     * Must be called for every type before rows of that type are bound. Otherwise getLayoutId
     * falls back to mLayoutResId, which this constructor sets to 0, and convert finds no binder.
     */
    protected void addItemType(int type, int layoutResId, Class<? extends RecyclerViewHolder> viewHolderClass) {
        layouts.put(type, layoutResId);
        holderClasses.put(type, viewHolderClass);
    }

    /** The view type of item. */
    protected abstract int getViewType(T item);

    /** A stable key of item: its binder is kept per key. */
    protected abstract String getItemKey(T item);

    @Override
    public int getItemViewType(int position) {
        // Turns the adapter position into a data index by removing header rows; with no headers,
        // position 3 reads mData.get(3).
        return getViewType(mData.get(position - getHeaderLayoutCount()));
    }

    @Override
    protected int getLayoutId(int viewType) {
        Integer layout = layouts.get(viewType);
        return layout == null ? mLayoutResId : layout;
    }

    @Override
    protected void convert(K holder, T item, int position, boolean isScrolling) {
        // Rows whose type has no registered binder class are left unbound.
        RecyclerViewHolder binder = binderOf(item);
        if (binder != null) binder.convert(holder, item, position, isScrolling, mRecyclerView);
    }

    @SuppressWarnings("unchecked")
    private RecyclerViewHolder binderOf(T item) {
        String key = getItemKey(item);
        // The lookup is by key alone, so an item whose view type later changes keeps the binder
        // made for its first type.
        RecyclerViewHolder binder = multiTypeViewHolders.get(key);
        if (binder == null) {
            Class<? extends RecyclerViewHolder> clazz = holderClasses.get(getViewType(item));
            if (clazz == null) return null;
            binder = newBinder(clazz);
            multiTypeViewHolders.put(key, binder);
        }
        return binder;
    }

    private RecyclerViewHolder newBinder(Class<? extends RecyclerViewHolder> clazz) {
        // Takes the first declared constructor with exactly one parameter whose type accepts this
        // adapter, such as the concrete adapter class or RecyclerView.Adapter; setAccessible
        // allows non-public constructors.
        for (Constructor<?> c : clazz.getDeclaredConstructors()) {
            Class<?>[] params = c.getParameterTypes();
            if (params.length == 1 && params[0].isInstance(this)) {
                try {
                    c.setAccessible(true);
                    return (RecyclerViewHolder) c.newInstance(this);
                } catch (Exception e) {
                    // Any reflective failure, including an exception thrown inside the binder's
                    // constructor, is rethrown as IllegalStateException with the original as
                    // cause.
                    throw new IllegalStateException("Cannot make " + clazz.getName(), e);
                }
            }
        }
        // Reached when no one-argument constructor accepts this adapter.
        throw new IllegalStateException(clazz.getName() + " takes no adapter");
    }

    public void clearData() {
        mData.clear();
        // Binders are dropped together with the data, so items reusing old keys get new binders.
        multiTypeViewHolders.clear();
        notifyDataSetChanged();
    }

    /** Older items, oldest first, go in front. */
    public void fetchMoreEnd(List<T> data, boolean hasMore) {
        if (data != null && !data.isEmpty()) {
            // Prepending shifts every existing row, so the whole list is refreshed instead of
            // announcing a ranged insert.
            mData.addAll(0, data);
            notifyDataSetChanged();
        }
    }

    /** Newer items go after the last one. */
    public void loadMoreEnd(List<T> data, boolean hasMore) {
        if (data != null && !data.isEmpty()) appendData(data);
    }

    public void appendData(List<T> data) {
        if (data == null || data.isEmpty()) return;
        // Size is read before addAll: with 5 items and 3 new ones, rows 5 to 7 (plus headers) are
        // announced as inserted.
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start + getHeaderLayoutCount(), data.size());
    }

    public void appendData(T item) {
        mData.add(item);
        // Announces the new last row, e.g. size 6 after the add gives row 5 plus the header count.
        notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
    }

    /** Position of the last data row. */
    public int getBottomDataPosition() {
        // With no data this is the header count minus 1, so -1 when there are no headers.
        return getHeaderLayoutCount() + mData.size() - 1;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull android.view.ViewGroup parent, int viewType) {
        // The layout is inflated against parent for its layout params but not attached;
        // RecyclerView attaches it.
        View view = mLayoutInflater.inflate(getLayoutId(viewType), parent, false);
        return createBaseViewHolder(view);
    }
}
