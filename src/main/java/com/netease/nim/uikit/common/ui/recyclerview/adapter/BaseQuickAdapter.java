/*
 * Base RecyclerView adapter over a List of T with one default layout. onCreateViewHolder inflates
 * the layout from getLayoutId and wraps it through createBaseViewHolder. onBindViewHolder maps the
 * adapter position to a data index and calls the subclass's convert with the item, that index and
 * whether the list is scrolling. Every notify call adds getHeaderLayoutCount, which is 0 here, so
 * subclasses that report headers keep rows and data aligned.
 */
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a List of T: rows are made from a layout and bound in convert, which also
 * learns whether the list is scrolling (to skip slow work).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> implements IRecyclerView {
    protected final Context mContext;
    protected final LayoutInflater mLayoutInflater;
    protected final RecyclerView mRecyclerView;
    protected int mLayoutResId;
    protected List<T> mData;
    /**
     * Updated by the scroll listener registered in the constructor.
     */
    private boolean scrolling;

    public BaseQuickAdapter(RecyclerView recyclerView, int layoutResId, List<T> data) {
        this.mRecyclerView = recyclerView;
        this.mContext = recyclerView.getContext();
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mLayoutResId = layoutResId;
        // Null becomes an empty ArrayList; otherwise the caller's list itself is kept, so the
        // caller's later edits reach this adapter without any notify.
        this.mData = data == null ? new ArrayList<>() : data;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // Any state other than idle, dragging or settling, counts as scrolling;
                // onBindViewHolder passes the flag to convert.
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
            }
        });
    }

    public Context getContext() {
        return mContext;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public boolean getScrolling() {
        return scrolling;
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        // Takes a data index, not an adapter position; out of range gives null instead of
        // throwing.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public int getDataSize() {
        return mData.size();
    }

    public void setNewData(List<T> data) {
        // Replaces the list reference, and the whole list is redrawn.
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        int start = mData.size();
        // data must not be null, since List.addAll throws on a null collection.
        mData.addAll(data);
        notifyItemRangeInserted(start + getHeaderLayoutCount(), data.size());
    }

    public void addData(int position, T item) {
        mData.add(position, item);
        notifyItemInserted(position + getHeaderLayoutCount());
    }

    public void remove(int position) {
        // Indexes outside the data are ignored.
        if (position < 0 || position >= mData.size()) return;
        mData.remove(position);
        notifyItemRemoved(position + getHeaderLayoutCount());
    }

    public void notifyDataItemChanged(int dataIndex) {
        notifyItemChanged(dataIndex + getHeaderLayoutCount());
    }

    @Override
    public int getHeaderLayoutCount() {
        return 0;
    }

    @Override
    public int getItemCount() {
        return mData.size() + getHeaderLayoutCount();
    }

    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // Unchecked cast: a subclass whose K is a subclass of BaseViewHolder must override this,
        // because a plain BaseViewHolder is built here.
        return (K) new BaseViewHolder(view);
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(getLayoutId(viewType), parent, false);
        return createBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // Removes header rows, e.g. with 1 header, adapter position 4 binds mData.get(3) and
        // passes 3 as the position.
        int index = position - getHeaderLayoutCount();
        convert(holder, mData.get(index), index, scrolling);
    }

    protected abstract void convert(K holder, T item, int position, boolean isScrolling);
}
