/*
 * A dialog button listener that ignores every click, shared as a singleton.
 */
package com.obrino.fennelin.ui.circle.detail

import android.content.DialogInterface

internal object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // No op
    }
}
