package com.obrino.fennelin.im.adapter

import android.view.View

/**
 * Which rows of a list stay pinned at its top while the rows under them scroll (section titles).
 */
interface StickyView {
    fun isStickyView(view: View?): Boolean

    /** The view type of the sticky rows. */
    fun getStickViewType(): Int
}
