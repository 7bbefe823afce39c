/*
 * Callback for a long press on a list item, given its view, position and data.
 */
package com.obrino.indexview.listener;

import android.view.View;

public interface OnItemLongClickListener<T> {
    void onItemLongClick(View view, int position, T data);
}
