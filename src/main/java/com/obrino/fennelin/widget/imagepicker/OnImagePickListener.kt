/*
 * Callbacks for tapping the add tile or a picked tile in the grid.
 */
package com.obrino.fennelin.widget.imagepicker

import android.view.ViewGroup
import android.widget.ImageView

interface OnImagePickListener {
    fun onAddClick()
    fun onPicClick(view: ImageView, viewGroup: ViewGroup, position: Int)
}
