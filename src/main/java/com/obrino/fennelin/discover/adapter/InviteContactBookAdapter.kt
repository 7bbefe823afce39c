/*
 * Lists phone contacts for inviting in an indexed sticky list, with grey letter headers and rows
 * showing name, number and a selected or unselected checkbox image. The base
 * IndexStickyViewAdapter supplies index names and items. This class only inflates IndexVH from
 * item_index_grey and ContactContentVH from item_invite_contact, then binds them. Selection itself
 * lives in each PhoneContactModel, which the rows read but never change.
 */
package com.obrino.fennelin.discover.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrino.indexview.adapter.IndexStickyViewAdapter
import com.obrino.fennelin.R
import com.obrino.fennelin.netmodule.model.contact.PhoneContactModel
import kotlinx.android.synthetic.main.item_index_grey.view.*
import kotlinx.android.synthetic.main.item_invite_contact.view.*

class InviteContactBookAdapter(dataList: List<PhoneContactModel>) :
    IndexStickyViewAdapter<PhoneContactModel>(dataList) {
    override fun onCreateIndexViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return IndexVH(
            LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_index_grey, parent, false)
        )
    }

    override fun onCreateContentViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return ContactContentVH(
            LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_invite_contact, parent, false)
        )
    }

    override fun onBindIndexViewHolder(
        holder: RecyclerView.ViewHolder?,
        position: Int,
        indexName: String?
    ) {
        (holder as IndexVH).showData(indexName)
    }

    override fun onBindContentViewHolder(
        holder: RecyclerView.ViewHolder?,
        position: Int,
        itemData: PhoneContactModel?
    ) {
        (holder as ContactContentVH).showData(itemData, position)
    }

    class IndexVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun showData(indexName: String?) {
            itemView.tv_index.text = indexName ?: ""
        }
    }

    class ContactContentVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun showData(itemData: PhoneContactModel?, position: Int) {
            // A null item leaves the recycled row showing whatever was bound to it before.
            if (itemData != null) {
                itemView.tv_name.text = itemData.contactName
                itemView.tv_phone_number.text = itemData.phoneNumber

                // isSelected is nullable, and null is drawn the same as unselected.
                if (itemData.isSelected == true) {
                    itemView.iv_selected.setImageResource(R.drawable.icon_terms_selected)
                } else {
                    itemView.iv_selected.setImageResource(R.drawable.icon_terms_unselected)
                }
            }
        }
    }
}
