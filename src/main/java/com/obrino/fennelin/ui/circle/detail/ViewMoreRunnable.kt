/*
 * Uses PublicCircleCommentHelper.shouldShowViewMore on the reply's text view to decide whether the
 * inner_more label shows. Tapping the label sets maxLines to Int.MAX_VALUE, so the whole text
 * shows, and then hides the label.
 */
package com.obrino.fennelin.ui.circle.detail

import android.view.View
import android.widget.TextView
import com.obrino.fennelin.R
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible

internal class ViewMoreRunnable(private val v: View) : Runnable {
    override fun run() {
        if (PublicCircleCommentHelper.shouldShowViewMore(v.findViewById<TextView>(R.id.comment_content_inner))) {
            v.findViewById<TextView>(R.id.inner_more).visible()
            v.findViewById<TextView>(R.id.inner_more)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        v.findViewById<TextView>(R.id.comment_content_inner).maxLines =
                            Int.MAX_VALUE
                        v.findViewById<TextView>(R.id.inner_more).gone()
                    }

                })
        } else {
            // When no more label is needed it is hidden explicitly, whatever its earlier
            // visibility was.
            v.findViewById<TextView>(R.id.inner_more).gone()
        }
    }

}
