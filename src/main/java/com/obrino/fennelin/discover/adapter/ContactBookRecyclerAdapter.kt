/*
 * Shows a searchable list of phone contacts in a RecyclerView. Each row's action button depends on
 * the contact's status. The adapter never displays dataList directly; it only displays filterList,
 * which the nested Filter rebuilds from dataList. Callers run getFilter().filter(query) to fill or
 * narrow the list. performFiltering builds the matches and tells the optional
 * OnEmptyResultListener whether the result is empty. publishResults then swaps in the new list and
 * refreshes every row.
 */
package com.obrino.fennelin.discover.adapter

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.R
import com.obrino.fennelin.discover.activity.profile.NewFriendDetailActivity
import com.obrino.fennelin.netmodule.model.contact.PhoneContactModel
import com.obrino.fennelin.ui.adapter.DataRecyclerViewHolder

import java.util.ArrayList

class ContactBookRecyclerAdapter(private val dataList: MutableList<PhoneContactModel>) : RecyclerView.Adapter<ContactBookRecyclerAdapter.ContactContentVH>(),
    Filterable {


    private var listener: OnEmptyResultListener? = null
    /**
     * Starts empty, so the adapter shows no rows until a filter pass has published a result.
     */
    private var filterList: MutableList<PhoneContactModel>? = ArrayList()
    private var filter: ContactRequestFilter? = ContactRequestFilter()

    override fun getFilter(): Filter {
        return filter!!
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactBookRecyclerAdapter.ContactContentVH {
        return ContactBookRecyclerAdapter.ContactContentVH(
            parent,
            R.layout.item_phone_contact_layout
        )
    }

    override fun onBindViewHolder(holder: ContactBookRecyclerAdapter.ContactContentVH, position: Int) {
        // Positions index filterList, not dataList, so position 0 is the first match of the
        // current query.
        holder.showViewContent(filterList?.get(position))
    }

    override fun getItemCount(): Int {
        return filterList?.size ?: 0
    }

    fun setOnEmptyResultListener(listener: OnEmptyResultListener) {
        this.listener = listener
    }

    inner class ContactRequestFilter : Filter() {
        /**
         * Reads dataList directly, so changes to that list only show up after the next filter
         * pass.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults? {
            val filtered: MutableList<PhoneContactModel> = ArrayList()
            // A null constraint shows every contact, while an empty String constraint shows none.
            if (constraint == null) {
                filtered.addAll(dataList)
            } else if (constraint == "") {
                filtered.clear()
            } else {

                for (item in dataList) {
                    // Both checks ignore case. Spaces are removed only from the stored number, so
                    // the query "1380013" matches the number "138 0013".
                    if (item.contactName.contains(constraint.toString(), true) ||
                        item.phoneNumber.replace(" ", "").contains(constraint.toString(), true)
                    ) {
                        filtered.add(item)
                    }
                }
            }
            // Filter runs performFiltering off the main thread, so the listener is called there,
            // before publishResults updates the list.
            listener?.onEmptyResult(filtered.isEmpty())
            val results = FilterResults()
            results.values = filtered
            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // If the result values are missing or not a list, the previously shown list is kept.
            filterList = (results?.values as? MutableList<PhoneContactModel>) ?: filterList
            notifyDataSetChanged()
        }
    }

    interface OnEmptyResultListener {
        fun onEmptyResult(isEmptyResult: Boolean)
    }


    class ContactContentVH(parent: ViewGroup, layoutId: Int) : DataRecyclerViewHolder<PhoneContactModel>(parent, layoutId) {
        override fun showViewContent(t: PhoneContactModel?) {

            t?.let { contactModel ->
                itemView.findViewById<TextView>(R.id.tv_name).text = contactModel.contactName
                itemView.findViewById<TextView>(R.id.tv_phone_number).text = contactModel.phoneNumber
                // Holders are recycled, so a status outside these three leaves tv_added with
                // whatever text and click handler an earlier bind gave it.
                when(contactModel.status){
                    "stranger" -> {
                        itemView.findViewById<TextView>(R.id.tv_added).text = "Add"
                        itemView.findViewById<TextView>(R.id.tv_added).setOnClickListener {
                            // Throws if the contact has no user when tapped. The stranger case
                            // passes false and "7" to start, while the friend case below relies on
                            // start's defaults.
                            NewFriendDetailActivity.start(itemView.context,contactModel.user!!.id,false,"7")
                        }
                    }
                    "friend" -> {
                        itemView.findViewById<TextView>(R.id.tv_added).text = "Added"
                        itemView.findViewById<TextView>(R.id.tv_added).setOnClickListener {
                            NewFriendDetailActivity.start(itemView.context,contactModel.user!!.id)
                        }
                    }
                    "not_invite" -> {
                        itemView.findViewById<TextView>(R.id.tv_added).text = "Invite"

                        // The number is used as given, spaces included, to build the smsto
                        // address.
                        val phone = StringBuilder()
                            .append(contactModel.phoneNumber)

                        // The stored value is read as two parts joined by ",,", and the invite
                        // link is the second part. Any other part count leaves linkAddress null,
                        // and an empty link is passed to the format instead.
                        val keyLinkAddress = KVCacheManager.decodeString("key_link_address")

                        val split = keyLinkAddress.orEmpty().split(",,")
                        if (split.isEmpty()){
                            return
                        }

                        val linkAddress: String? =  if (split.size == 2) split[1] else null

                        itemView.findViewById<TextView>(R.id.tv_added).setOnClickListener {
                            // ACTION_SENDTO with an smsto URI targets SMS apps, with the invite
                            // text prefilled in sms_body.
                            val smsIntent = Intent(
                                Intent.ACTION_SENDTO,
                                Uri.parse("smsto:$phone")
                            )
                            smsIntent.putExtra(
                                "sms_body",
                                String.format(itemView.context.getString(R.string.invite_sms_content), linkAddress.orEmpty())
                            )
                            itemView.context.startActivity(smsIntent)

                        }
                    }
                }
            }
        }
    }
}
