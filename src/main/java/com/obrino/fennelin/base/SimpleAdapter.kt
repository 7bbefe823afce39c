/*
 * Adapter that inflates one layout for every row and passes each row's holder, position and item
 * to the subclass's bindData. The item count follows the list passed in, which setData clears and
 * refills in place before refreshing all rows.
 */
package com.obrino.fennelin.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class SimpleAdapter<T>(
    private val context: Context,
    @LayoutRes private val layoutId: Int,
    val data: MutableList<T>
) : RecyclerView.Adapter<SimpleHolder>() {
    init {
        notifyDataSetChanged()
    }
    fun setData(list:List<T>){
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }
    /**
     * viewType reaches SimpleHolder as TYPE; because getItemViewType is not overridden here, it is
     * RecyclerView's default 0.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleHolder {
        val view = LayoutInflater.from(context).inflate(layoutId, parent, false)
        return SimpleHolder(view, viewType)
    }

    override fun onBindViewHolder(holder: SimpleHolder, position: Int) {
        bindData(holder, position, data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    abstract fun bindData(holder: SimpleHolder, position: Int, data: T)

}
