/*
 * Callback for a tap on a list item, given its view, position and data.
 */
package com.obrino.indexview.listener;

import android.view.View;

public interface OnItemClickListener<T> {

    void onItemClick(View view, int position, T data);
}
