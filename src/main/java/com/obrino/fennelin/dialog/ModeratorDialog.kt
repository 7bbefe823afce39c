/*
 * Informational dialog with no listener, so the only way it reports back is by closing. Its sole
 * button dismisses it, and setCanCancelOutside(false) is applied.
 */
package com.obrino.fennelin.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.fennelin.sdk.widget.dialog.BaseDialogFragment
import com.obrino.fennelin.R

class ModeratorDialog : BaseDialogFragment() {
    override fun init(v: View, savedInstanceState: Bundle?) {
        setHorizontalFull(false)
        setVerticalFull(false)
        setCanCancelOutside(false)
        setDimAmount(0.7f)

        v.findViewById<TextView>(R.id.got_it_tv).setOnClickListener { dismiss() }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_moderator
    }
}
