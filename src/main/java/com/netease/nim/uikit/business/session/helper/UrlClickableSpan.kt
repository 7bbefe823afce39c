/*
 * Colors a span of text and, when the span is tapped, passes its URL to the callback.
 */
package com.netease.nim.uikit.business.session.helper

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class UrlClickableSpan (private val url: String, private val color: Int, private val clickListener: (String) -> Unit) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        // Skipping super drops ClickableSpan's default underline.
        ds.color = color
    }

    override fun onClick(widget: View) {
        clickListener(url)
    }
}
