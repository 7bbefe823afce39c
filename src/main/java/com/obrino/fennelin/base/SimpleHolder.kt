/*
 * Row holder that stores its view type and finds child views by id, cast to whatever View type the
 * caller requests.
 */
package com.obrino.fennelin.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SimpleHolder(itemView: View, type: Int) : RecyclerView.ViewHolder(itemView) {
    var TYPE: Int = 0
    var convertView: View = itemView
        internal set
    init {
        this.TYPE = type
    }


    fun <T : View> getView(viewId: Int): T {
        return convertView.findViewById<View>(viewId) as T
    }

}
