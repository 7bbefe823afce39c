package com.netease.nim.uikit.common.ui.recyclerview.adapter;

/**
 * What the click listeners ask of a list adapter: how many header rows precede the data.
 */
public interface IRecyclerView {
    int getHeaderLayoutCount();

    int getItemCount();
}
