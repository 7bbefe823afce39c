/*
 * When run, simulates a tap on the content_container_inner view of the item view reached through
 * callback.listener.
 */
package com.obrino.fennelin.ui.circle.detail

import android.widget.LinearLayout
import com.obrino.fennelin.R

internal class ItemHolderContentRunnable(
    private val callback: CommentDialogCallback
) : Runnable {
    override fun run() {
        callback.listener.itemView.findViewById<LinearLayout>(R.id.content_container_inner).performClick()
    }
}
