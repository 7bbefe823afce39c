/*
 * Callback for share clicks, by type or with send and images.
 */
package com.obrino.fennelin.ui.adapter.share

interface OnShareClickListener {
    fun onShareClick(type: Int)
    fun onShareClick(send: Int, images: IntArray)
}
