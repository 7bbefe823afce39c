package com.obrino.fennelin.widget.praise;

import android.content.Context;

import com.fennelin.sdk.view.RCImageView;

import java.util.List;

/**
 * Supplies the avatars of a PraiseWidget: the count and the binding of each avatar into its image
 * view; notifyDataChanged redraws the widget it is set on.
 */
public abstract class PraiseAdapter<T> {
    protected final Context context;
    protected final List<T> data;
    private PraiseWidget widget;

    public PraiseAdapter(Context context, List<T> data) {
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

    void attach(PraiseWidget widget) {
        this.widget = widget;
    }

    public void notifyDataChanged() {
        if (widget != null) widget.refresh();
    }
}
