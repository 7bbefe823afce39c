/*
 * Inflates layoutId into parent without attaching it; subclasses override showViewContent to bind
 * one item and its position.
 */
package com.obrino.fennelin.base

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<T>(parent: ViewGroup, @LayoutRes layoutId: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {


    open fun showViewContent(data: T, position: Int) {
    }


}
