/*
 * Lists mini apps in a RecyclerView like the plain list, but shows only the subset chosen by a
 * text filter. Callers run getFilter().filter(text). performFiltering builds a new list from
 * dataList on a worker thread and reports whether that list is empty. publishResults then swaps
 * the new list into filterList on the main thread and redraws. dataList is never changed, and
 * every row comes from filterList.
 */
package com.obrino.fennelin.ui.adapter.mini

import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.fennelin.sdk.view.RCImageView
import com.obrino.fennelin.R
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import com.obrino.fennelin.imageLoader.ImageLoaderType
import com.obrino.fennelin.netmodule.model.mini.MiniAppModel
import com.obrino.fennelin.ui.adapter.DataRecyclerViewHolder
import io.reactivex.functions.Consumer

class MiniListSearchAdapter(val dataList: List<MiniAppModel>) : RecyclerView.Adapter<MiniListSearchAdapter.MiniListVH>(), View.OnClickListener, Filterable {

    /**
     * The list starts empty, so the adapter shows no rows until the first filter call publishes
     * its results.
     */
    private var filterList: MutableList<MiniAppModel> = ArrayList()
    private val filter: MiniListSearchFilter
    /**
     * This listener is called from performFiltering, which Filter runs off the main thread, so its
     * callback must not touch views directly.
     */
    private var listener: OnEmptyResultListener? = null

    private var mOnItemClick: Consumer<MiniAppModel>? = null

    init {
        filter = MiniListSearchFilter()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MiniListVH {
        return MiniListVH(parent, R.layout.item_miniapp_list)
    }

    /**
     * The count comes from filterList, not dataList, so positions passed to onBindViewHolder index
     * the filtered list.
     */
    override fun getItemCount() = filterList.size

    fun setOnItemClick(onItemClick: Consumer<MiniAppModel>) {
        this.mOnItemClick = onItemClick
    }

    override fun onBindViewHolder(holder: MiniListVH, position: Int) {
        holder.showViewContent(filterList[position], position)
    }

    override fun onClick(p0: View?) {
        TODO("not implemented")
    }

    override fun getFilter(): Filter {
        return filter
    }

    fun setOnEmptyResultListener(listener: OnEmptyResultListener) {
        this.listener = listener
    }

    interface OnEmptyResultListener {
        fun onEmptyResult(isEmptyResult: Boolean)
    }

    inner class MiniListVH(parent: ViewGroup, layoutId: Int) : DataRecyclerViewHolder<MiniAppModel>(parent, layoutId) {
        override fun showViewContent(t: MiniAppModel?, position: Int) {
            t?.let { model ->
                if (model.appIcon.isNullOrEmpty()){
                    itemView.findViewById<RCImageView>(R.id.iv_icon).setImageResource(R.drawable.icon_float_item_header)
                }else{
                    ImageLoaderHelper.loadImage(itemView.context,itemView.findViewById<RCImageView>(R.id.iv_icon),t.appIcon,
                        ImageLoaderType.THUMBNAIL,R.drawable.icon_float_item_header)
                }
                itemView.findViewById<AppCompatTextView>(R.id.tv_name).setText(model.appName)
                itemView.findViewById<AppCompatTextView>(R.id.tv_intro).setText(model.appName)
                // mOnItemClick is read when the row is clicked, so a callback set after binding
                // still applies.
                itemView.setOnClickListener {
                    mOnItemClick?.accept(t)
                }
            }
        }


    }

    inner class MiniListSearchFilter : Filter() {

        /**
         * A null constraint lists everything, and an empty string lists nothing. Otherwise appName
         * is matched case-insensitively as a substring, so "cha" matches both "Chat" and
         * "FenneLin".
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults? {
            var newList: MutableList<MiniAppModel> = ArrayList()
            if (constraint == null){
                // copy so later clear() calls don't wipe the source list
                newList = ArrayList(dataList)
            }else if (constraint == ""){
                newList.clear()
            }else{
                newList.clear()
                dataList.forEach {
                    // For example, the constraint "ma" checked against "Map", "Gamma" and "Note"
                    // keeps the first two in their original order, and the listener then receives
                    // false.
                    if (it.appName.contains(constraint.toString(),true)){
                        newList.add(it)
                    }
                }
            }
            // This fires on every filtering pass, including the null and empty cases, before the
            // results reach the UI.
            listener?.onEmptyResult(newList.isEmpty())

            return FilterResults().apply {
                values = newList
            }
        }

        /**
         * filterList is replaced here from results on the main thread, then redrawn.
         */
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            @Suppress("UNCHECKED_CAST")
            (results?.values as? MutableList<MiniAppModel>)?.let { filterList = it }
            notifyDataSetChanged()
        }

    }
}
