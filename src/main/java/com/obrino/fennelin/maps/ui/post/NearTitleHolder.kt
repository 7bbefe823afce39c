/*
 * Holds a row view and looks up the layout with id ll_delete once, at construction, so callers can
 * reach it without repeated lookups.
 */
package com.obrino.fennelin.maps.ui.post

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.obrino.fennelin.maps.R

class NearTitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var llClose: LinearLayout? = null

    init {
        llClose = itemView.findViewById<LinearLayout>(R.id.ll_delete)
    }
}
