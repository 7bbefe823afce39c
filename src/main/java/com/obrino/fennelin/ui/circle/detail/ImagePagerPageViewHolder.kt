/*
 * Plain view holder for one image pager page, adding no behavior to RecyclerView.ViewHolder.
 */
package com.obrino.fennelin.ui.circle.detail

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class ImagePagerPageViewHolder(
    private val parent: ViewGroup,
    view: View
) : RecyclerView.ViewHolder(view)
