/*
 * Holds a row view and looks up its single text view once, at construction, for the adapter to
 * fill.
 */
package com.obrino.fennelin.maps.ui.post

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrino.fennelin.maps.R

class NearFixHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var tvNo: TextView? = null

    init {
        tvNo = itemView.findViewById<TextView>(R.id.tv_not_location)
    }
}
