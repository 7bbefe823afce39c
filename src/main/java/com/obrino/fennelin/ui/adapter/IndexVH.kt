/*
 * Shows an index header's name in tv_index; a null name shows empty text, so a reused header is
 * cleared.
 */
package com.obrino.fennelin.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrino.fennelin.R

class IndexVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun showData(indexName: String?) {
        val tvIndex: TextView = itemView.findViewById(R.id.tv_index)
        tvIndex.text = indexName?:""
    }
}
