/*
 * A base view holder that inflates the given layout with its parent but does not attach it,
 * because RecyclerView attaches item views itself. Subclasses override either form of
 * showViewContent to bind an item, with or without its position.
 */
package com.obrino.fennelin.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DataRecyclerViewHolder<T> extends RecyclerView.ViewHolder {
    public DataRecyclerViewHolder(ViewGroup parent, int resId) {
        super(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
    }

    public Context getContext() {
        return this.itemView.getContext();
    }

    public void showViewContent(T item) {
    }

    public void showViewContent(T item, int position) {
    }
}
