package com.obrino.fennelin.widget.nine;

import android.content.Context;

import com.fennelin.sdk.view.RCImageView;

import java.util.List;

/**
 * Supplies the pictures of a NineFullView: the count (at most nine are shown) and the binding of
 * each picture into its image view.
 */
public abstract class NineImageAdapter<T> {
    protected final Context context;
    protected final List<T> data;

    public NineImageAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract void onBindData(RCImageView imageView, T item, int position);
}
