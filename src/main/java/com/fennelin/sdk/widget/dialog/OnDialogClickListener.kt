package com.fennelin.sdk.widget.dialog

import androidx.fragment.app.DialogFragment

/**
 * Told when the confirming control of a custom dialog is clicked.
 */
interface OnDialogClickListener {
    fun onDialogClick(dialog: DialogFragment)
}
