/*
 * Run later, it simulates a tap on the comment row's outer content container, firing whatever
 * click listener is set there.
 */
package com.obrino.fennelin.ui.circle.detail

import android.view.View
import android.widget.LinearLayout
import com.obrino.fennelin.R

internal class PerformClickRunnable(private val callback: CommentDialogCallback): Runnable {
  override fun run() {
    callback.listener.holder.itemView.findViewById<LinearLayout>(R.id.content_container_out).performClick()
  }
}
