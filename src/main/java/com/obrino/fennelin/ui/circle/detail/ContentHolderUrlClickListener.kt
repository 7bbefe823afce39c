/*
 * Function-style callback that passes a clicked URL, together with the holder's content TextView,
 * to the adapter's onUrlClick; a null URL is dropped.
 */
package com.obrino.fennelin.ui.circle.detail

import android.widget.TextView

import com.obrino.fennelin.R
import com.obrino.fennelin.localmodel.PublicCircleDetail

internal class ContentHolderUrlClickListener(
    private val holder: PublicCircleDetailAdapter.ContentHolder,
    private val detail: PublicCircleDetail
) : (String?) -> Unit {
    override fun invoke(url: String?) {
        if (url != null) {
            holder.adapter.onUrlClick(holder.itemView.findViewById<TextView>(R.id.content), url)
        }
    }
}
