/*
 * Shows a phone contact list in a RecyclerView whose rows come only from the last filter result,
 * not from the full list directly. The inner filter searches dataList by name or digits and
 * reports whether the match is empty to an optional listener. It then publishes the matches into
 * filterList and redraws. Clicks pass the row's contact from filterList to the item-click
 * listener.
 */
package com.obrino.fennelin.discover.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.obrino.indexview.listener.OnItemClickListener
import com.obrino.fennelin.R
import com.obrino.fennelin.netmodule.model.contact.PhoneContactModel
import com.obrino.fennelin.ui.adapter.DataRecyclerViewHolder

class InviteContactBookRecycleAdapter(private val dataList: List<PhoneContactModel>) :
    RecyclerView.Adapter<InviteContactBookRecycleAdapter.ContactContentVH>(), Filterable {

    private var listener: OnEmptyResultListener? = null
    private var mOnItemClickListener: OnItemClickListener<PhoneContactModel>? = null

    fun getList(): List<PhoneContactModel>? {
        return dataList
    }

    /**
     * Starts empty, so getItemCount is zero and no rows show until a filter pass has published a
     * result; callers must run getFilter().filter(...) to fill it.
     */
    private var filterList = mutableListOf<PhoneContactModel>()
    private var filter = ContactRequestFilter()

    override fun getFilter(): Filter? {
        return filter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactContentVH {
        return ContactContentVH(parent, R.layout.item_invite_contact)
    }

    override fun onBindViewHolder(holder: ContactContentVH, position: Int) {
        // The click listener is attached only when one was registered before binding; the reported
        // item is read from filterList, the same list that drives the row.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    mOnItemClickListener!!.onItemClick(
                        holder.itemView, position,
                        filterList?.get(position)
                    )
                }
            })
        }
        holder.showViewContent(filterList?.get(position))
    }

    override fun getItemCount(): Int {
        return filterList?.size ?: 0
    }

    class ContactContentVH(parent: ViewGroup, layoutId: Int) :
        DataRecyclerViewHolder<PhoneContactModel>(parent, layoutId) {
        override fun showViewContent(t: PhoneContactModel?) {
            if (t != null) {
                this.itemView.findViewById<TextView>(R.id.tv_name).setText(t.contactName)
                this.itemView.findViewById<TextView>(R.id.tv_phone_number).setText(t.phoneNumber)
                // isSelected is nullable, so comparing with true treats null as unselected.
                if (t.isSelected == true) {
                    this.itemView.findViewById<AppCompatImageView>(R.id.iv_selected)
                        .setImageResource(R.drawable.icon_terms_selected)
                } else {
                    this.itemView.findViewById<AppCompatImageView>(R.id.iv_selected)
                        .setImageResource(R.drawable.icon_terms_unselected)
                }
            }
        }

    }

    interface OnEmptyResultListener {
        fun onEmptyResult(isEmptyResult: Boolean)
    }

    fun setOnEmptyResultListener(listener: OnEmptyResultListener) {
        this.listener = listener
    }

    /**
     * Rebinds every row, so a changed isSelected on any contact shows the matching icon.
     */
    fun set(position: Int) {
        notifyDataSetChanged()
    }


    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<PhoneContactModel>) {
        mOnItemClickListener = onItemClickListener
    }

    inner class ContactRequestFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            var result = mutableListOf<PhoneContactModel>()
            // A null constraint yields all contacts, while an empty one yields none.
            if (constraint == null) {
                // Copy so later clear() calls leave dataList intact
                result = dataList.toMutableList()
            } else {
                if (constraint == "") {
                    result.clear()
                } else {
                    result.clear()
                    for (model in dataList) {
                        // Names match case-insensitively anywhere in the name; numbers match after
                        // spaces are removed from the stored number only, so "1380" finds "138
                        // 0012" but "138 0" does not.
                        if (model.contactName.contains(
                                constraint.toString(),
                                true
                            ) || model.phoneNumber.replace(" ", "")
                                .contains(constraint.toString())
                        ) {
                            result.add(model)
                        }
                    }
                }
            }
            // The empty flag is computed from this pass's matches, before they are published.
            listener?.let {
                it.onEmptyResult(result.isEmpty())
            }
            // publishResults swaps these values into filterList and redraws.
            return FilterResults().apply {
                values = result
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            @Suppress("UNCHECKED_CAST")
            (results?.values as? MutableList<PhoneContactModel>)?.let { filterList = it }
            notifyDataSetChanged()
        }

    }

}
