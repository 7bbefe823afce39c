/*
 * Maps one flat RecyclerView position range onto three parts: header views, then the list items,
 * then footer views. getItemCount adds the three sizes. getItemViewType gives each header and
 * footer a view type of its own from a reserved range near Integer.MIN_VALUE. onCreateViewHolder
 * turns those types back into the matching view wrapped in a FrameLayout and sends every other
 * type to the subclass. onBindViewHolder skips headers and footers and hands the subclass the item
 * index. The list and header/footer methods call notifyDataSetChanged rather than finer
 * notifications, so the whole list rebinds.
 */
package com.obrino.fennelin.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list, with header and footer views before and after the items.
 * Subclasses create the item holders (onRealCreateViewHolder) and may bind them (onRealBindViewHolder,
 * by default DataRecyclerViewHolder.showViewContent(item, position)) with item positions, which skip
 * the headers; clicks on an item reach the OnItemClickListener with that item position.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder, T>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdapterSet<T>, HatShoe {
    /**
     * Header view types are TYPE_HEADER plus the header's index, so each header has a type of its
     * own; e.g. the second header gets Integer.MIN_VALUE + 1.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    /**
     * Footer types start 10000 above the header types, so subclass types from getRealItemViewType
     * must stay clear of both ranges; the default 0 does.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 10000;

    /**
     * Held by reference: the list passed to the constructor or to setList is the same object that
     * add, delete and clear change.
     */
    protected List<T> mListData;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    protected OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        default void onItemLongClick(View v, int position) {
        }
    }

    public BaseRecyclerAdapter() {
        this(new ArrayList<>());
    }

    public BaseRecyclerAdapter(List<T> list) {
        this.mListData = list == null ? new ArrayList<>() : list;
    }

    public abstract VH onRealCreateViewHolder(ViewGroup parent, int viewType);

    @SuppressWarnings("unchecked")
    public void onRealBindViewHolder(VH viewHolder, int position) {
        // Only holders that are DataRecyclerViewHolder get bound here; a subclass with other
        // holder types must override this method.
        if (viewHolder instanceof DataRecyclerViewHolder) {
            ((DataRecyclerViewHolder<T>) viewHolder).showViewContent(getItem(position), position);
        }
    }

    public int getRealItemViewType(int position) {
        return 0;
    }

    public int getRealItemCount() {
        return mListData.size();
    }

    /** Replaces the items with data, keeping the same list object, and rebinds. */
    public void refreshData(List<T> data) {
        // Skipped when data is the stored list itself, since clear() would empty it before addAll
        // could copy from it; the notify still runs.
        if (data != mListData) {
            mListData.clear();
            if (data != null) mListData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getFooterCount() {
        return footers.size();
    }

    // ---- AdapterSet ----

    @Override
    public void setList(List<T> list) {
        // Unlike refreshData, this swaps in the given list object, so later changes go to the
        // caller's list.
        this.mListData = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public List<T> getList() {
        return mListData;
    }

    @Override
    public void addItem(T item) {
        mListData.add(item);
        notifyDataSetChanged();
    }

    @Override
    public void addList(List<T> items) {
        if (items == null) return;
        mListData.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void deleteItem(int position) {
        // Out-of-range positions are ignored without a notify; position is an item index, not an
        // adapter position.
        if (position < 0 || position >= mListData.size()) return;
        mListData.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void deleteItem(T item) {
        // Removes the first element equal to item and notifies only when one was found.
        if (mListData.remove(item)) notifyDataSetChanged();
    }

    @Override
    public void clearList() {
        mListData.clear();
        notifyDataSetChanged();
    }

    @Override
    public T getItem(int position) {
        // Out-of-range indices give null instead of throwing.
        if (position < 0 || position >= mListData.size()) return null;
        return mListData.get(position);
    }

    // ---- HatShoe ----

    @Override
    public void addHeaderView(View header) {
        // Null and already added views are ignored, so one view never fills two header slots.
        if (header == null || headers.contains(header)) return;
        headers.add(header);
        notifyDataSetChanged();
    }

    @Override
    public void removeHeaderView(View header) {
        if (headers.remove(header)) notifyDataSetChanged();
    }

    @Override
    public void removeAllHeaderView() {
        headers.clear();
        notifyDataSetChanged();
    }

    @Override
    public void addFooterView(View footer) {
        if (footer == null || footers.contains(footer)) return;
        footers.add(footer);
        notifyDataSetChanged();
    }

    @Override
    public void removeFooterView(View footer) {
        if (footers.remove(footer)) notifyDataSetChanged();
    }

    @Override
    public void removeAllFooterView() {
        footers.clear();
        notifyDataSetChanged();
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        // With 2 headers, 3 items and 1 footer the count is 6: positions 0-1 are headers, 2-4 are
        // items 0-2, and 5 is the footer.
        return headers.size() + getRealItemCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With the example above, position 1 gives TYPE_HEADER + 1, position 3 gives item 1's real
        // type, and position 5 gives real 3, minus 3 items, so TYPE_FOOTER + 0.
        if (position < headers.size()) return TYPE_HEADER + position;
        int real = position - headers.size();
        if (real < getRealItemCount()) return getRealItemViewType(real);
        return TYPE_FOOTER + (real - getRealItemCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Turns the reserved types back into indices; the bounds check uses the current list
        // sizes, and any other type falls through to the subclass.
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size()) {
            return new FixedHolder(wrap(parent, headers.get(viewType - TYPE_HEADER)));
        }
        if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + footers.size()) {
            return new FixedHolder(wrap(parent, footers.get(viewType - TYPE_FOOTER)));
        }
        return onRealCreateViewHolder(parent, viewType);
    }

    private static View wrap(ViewGroup parent, View view) {
        FrameLayout box = new FrameLayout(parent.getContext());
        // RecyclerView.LayoutParams with full width and wrapped height make the box lay out as a
        // list row.
        box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A View may have only one parent, so the header is taken out of a box made earlier, such
        // as for a holder created again after a data change, before it goes into the new one.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        box.addView(view);
        return box;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Headers and footers have nothing to bind.
        if (holder instanceof FixedHolder) return;
        final int real = position - headers.size();
        // The item listener is set before the subclass binds, so a subclass's own click handling wins.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time, not captured at bind time, because rows can
                // move without rebinding. A holder without a position gives -1 minus the headers,
                // which the pos >= 0 check drops, as it also drops header positions.
                int pos = holder.getAdapterPosition() - headers.size();
                if (pos >= 0 && mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, pos);
            });
            holder.itemView.setOnLongClickListener(v -> {
                int pos = holder.getAdapterPosition() - headers.size();
                if (pos >= 0 && mOnItemClickListener != null) mOnItemClickListener.onItemLongClick(v, pos);
                // Returning true consumes the long press, so no plain click follows it.
                return true;
            });
        }
        // Unchecked: any holder that is not a FixedHolder came from onRealCreateViewHolder, so it
        // is a VH.
        onRealBindViewHolder((VH) holder, real);
    }

    private static class FixedHolder extends RecyclerView.ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }
}
