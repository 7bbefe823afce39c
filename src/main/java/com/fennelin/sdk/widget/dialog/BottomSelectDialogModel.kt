package com.fennelin.sdk.widget.dialog

import java.io.Serializable

/**
 * One row of BottomSelectDialog: an id the listener switches on, its text, a colour resource for
 * the text, a text size in sp, and whether a click closes the dialog.
 */
class BottomSelectDialogModel(
    val id: Int,
    title: String,
    color: Int,
    size: Int = 16,
    val needClose: Boolean = true
) : Serializable {
    val name: String = title
    val colorId: Int = color
    val textSize: Float = size.toFloat()
}
