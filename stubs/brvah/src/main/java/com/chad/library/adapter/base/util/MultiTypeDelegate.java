// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library): view type to layout map.
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

public class MultiTypeDelegate<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    public final int getLayoutId(int viewType) {
        return layouts.get(viewType, -404);
    }

    public void registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }
}
