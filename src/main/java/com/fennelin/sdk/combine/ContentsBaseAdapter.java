package com.fennelin.sdk.combine;

import android.widget.ImageView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of DingCombineLayout: makes (or reuses) the view of each position and binds its data.
 */
public abstract class ContentsBaseAdapter<T extends ImageView> {

    private final List<BaseDataObserver> observers = new ArrayList<>();

    /**
     * Returns the view for position: convertView when it can be reused, else a new view.
     */
    public abstract T onCreateView(T convertView, ViewGroup parent, int position);

    public abstract void onBindData(int position, T convertView);

    public abstract int getCount();

    public void registerDataSetObserver(BaseDataObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregisterDataSetObserver(BaseDataObserver observer) {
        observers.remove(observer);
    }

    public void notifyDataSetChanged() {
        for (BaseDataObserver observer : new ArrayList<>(observers)) {
            observer.onChanged();
        }
    }

    public void notifyDataSetInvalidated() {
        for (BaseDataObserver observer : new ArrayList<>(observers)) {
            observer.onInvalidated();
        }
    }
}
