package com.obrino.fennelin.school.view.flowlayout

import android.view.View

/**
 * Supplies the tag views of a [TagFlowLayout] from a list; [notifyDataChanged] rebuilds them.
 */
abstract class TagAdapter<T>(datas: List<T>?) {

    private val tagDatas: List<T> = datas ?: emptyList()
    internal var onDataChangedListener: (() -> Unit)? = null

    val count: Int
        get() = tagDatas.size

    fun getItem(position: Int): T = tagDatas[position]

    fun notifyDataChanged() {
        onDataChangedListener?.invoke()
    }

    abstract fun getView(parent: FlowLayout?, position: Int, t: T): View
}
