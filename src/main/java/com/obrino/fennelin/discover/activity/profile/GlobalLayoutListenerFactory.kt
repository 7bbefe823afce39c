/*
 * Produces a global layout listener that, on every layout pass, compares the scroller's measured
 * height with its content's height and picks which of two function buttons to show.
 */
package com.obrino.fennelin.discover.activity.profile

import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.obrino.fennelin.R
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.invisible
import com.obrino.fennelin.ext.visible

class GlobalLayoutListenerFactory(
  private val activity: NewFriendDetailActivity
): () -> ViewTreeObserver.OnGlobalLayoutListener
{
  override fun invoke(): ViewTreeObserver.OnGlobalLayoutListener {
    return object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        val scrollerHeight = activity.findViewById<NestedScrollView>(R.id.scroller)
          .measuredHeight
        val scrollerChildHeight = activity.findViewById<LinearLayout>(R.id.scroller_child).measuredHeight

          // Content shorter than the viewport means nothing scrolls, so the fixed func_btn is
          // shown and the scrolling copy is hidden; otherwise the fixed one is removed from
          // layout.
          if (scrollerChildHeight < scrollerHeight) {
            activity.findViewById<TextView>(R.id.func_btn).visible()
            activity.findViewById<TextView>(R.id.func_btn_scroll).invisible()
          } else {
            activity.findViewById<TextView>(R.id.func_btn).gone()
            activity.findViewById<TextView>(R.id.func_btn_scroll).visible()
          }

      }
    }
  }
}
