/*
 * Binds user search results into item_contact rows. The base adapter creates a ContactSearchVH for
 * each row, and on every bind it hands that position's item to the holder, which fills in the name
 * and avatar.
 */
package com.obrino.fennelin.discover.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.fennelin.sdk.view.RCImageView
import com.obrino.fennelin.R
import com.obrino.fennelin.netmodule.model.contact.SearchUserResultModel
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.fennelin.ui.adapter.DataRecyclerViewHolder
import com.obrino.fennelin.utils.loadUserAvatar

class ContactSearchAdapter(dataList: MutableList<SearchUserResultModel>) : BaseRecyclerAdapter<ContactSearchAdapter.ContactSearchVH, SearchUserResultModel>(dataList) {

    override fun onRealCreateViewHolder(parent: ViewGroup?, viewType: Int): ContactSearchVH {
        return ContactSearchVH(parent!!, R.layout.item_contact)
    }

    override fun onRealBindViewHolder(
        viewHolder: ContactSearchVH?,
        position: Int
    ) {
        super.onRealBindViewHolder(viewHolder, position)
        viewHolder?.showViewContent(getItem(position))
    }

    class ContactSearchVH(parent: ViewGroup, layoutId: Int) : DataRecyclerViewHolder<SearchUserResultModel>(parent, layoutId) {
        override fun showViewContent(t: SearchUserResultModel?) {
            // A null item returns without touching the row, so a recycled row keeps the name and
            // avatar it showed before.
            t?.let {
                // A null or empty nickname shows the fixed placeholder "Unname", so the name field
                // is never left blank.
                val name = if (t.user.nickname.isNullOrEmpty()) {
                    "Unname"
                } else {
                    t.user.nickname
                }
                itemView.findViewById<TextView>(R.id.tv_name).text = name

                // A missing profilePic is passed on as an empty string, so the loader always
                // receives a non-null value.
                itemView.context.loadUserAvatar(
                    itemView.findViewById<RCImageView>(R.id.iv_avatar),
                    t.user.profilePic ?: ""
                )

            }
        }
    }

}
