package com.netease.nim.uikit.common.ui.recyclerview.listener;

import android.view.View;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.IRecyclerView;

/**
 * A SimpleClickListener that needs only item clicks; child clicks are ignored unless overridden.
 */
public abstract class OnItemClickListener<T extends IRecyclerView> extends SimpleClickListener<T> {
    @Override
    public void onItemChildClick(T adapter, View view, int position) {
    }

    @Override
    public void onItemChildLongClick(T adapter, View view, int position) {
    }
}
