/*
 * A dialog button listener that takes no action on any click.
 */
package com.obrino.fennelin.ui.circle.detail

import android.content.DialogInterface

internal object CommentDeleteListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {}
}
