/*
 * Shows a link error as a short warning toast 150 ms after invocation, posted through the
 * TextView. The exact string "Error" becomes the generic "Invalid Code" text, and any other
 * message is shown unchanged.
 */
package com.obrino.fennelin.ui.circle.detail

import android.widget.TextView
import com.obrino.fennelin.R
import com.obrino.fennelin.netmodule.utils.ToastUtils

internal class ShowLinkError(val tv: TextView) :
    (String) -> Unit {
    override fun invoke(data: String) {
        tv.postDelayed(object : Runnable {
            override fun run() {
                if ("Error" == data) {
                    ToastUtils.showShortNormal(
                        R.drawable.icon_warning,
                        "Invalid Code", "hint"
                    )
                } else {
                    ToastUtils.showShortNormal(R.drawable.icon_warning, data, "hint")
                }
            }
        }, 150)
    }
}
