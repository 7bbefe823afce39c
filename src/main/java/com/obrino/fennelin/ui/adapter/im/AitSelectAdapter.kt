/*
 * Shows the members that can be mentioned in a chat as an indexed list with sticky section
 * headers, built on IndexStickyViewAdapter. The base adapter calls the create and bind hooks for
 * two row kinds: grey index headers that show the section name, and content rows that show a
 * member's indexField with an avatar loaded by account. condition tests a member against search
 * text.
 */
package com.obrino.fennelin.ui.adapter.im

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.obrino.indexview.adapter.IndexStickyViewAdapter
import com.obrino.fennelin.R
import com.obrino.fennelin.localmodel.AitMemberLocalModel

class AitSelectAdapter(dataList: MutableList<AitMemberLocalModel>) :
    IndexStickyViewAdapter<AitMemberLocalModel>(dataList) {
    override fun onCreateIndexViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return IndexVH(
            LayoutInflater.from(parent?.context).inflate(
                R.layout.item_index_grey,
                parent,
                false
            )
        )
    }

    override fun onCreateContentViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {

        return ContactContentVH(
            LayoutInflater.from(parent?.context).inflate(
                R.layout.item_ait_select_contact_chat,
                parent,
                false
            )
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
        itemData: AitMemberLocalModel?
    ) {
        (holder as ContactContentVH).showData(itemData)
    }


    // Exact match first, then a lower-cased match
    override fun condition(t: AitMemberLocalModel?, constaint: CharSequence?): Boolean {
        // A null constraint becomes an empty string, which any non-null indexField contains; a
        // null member or indexField makes both checks false.
        if(t?.indexField?.contains(constaint?.toString() ?: "") == true){
            return true
        }
        // Example: indexField "Alice" with constraint "ali" fails the check above but passes here,
        // since "alice" contains "ali".
        if(t?.indexField?.toLowerCase()?.contains(constaint?.toString()?.toLowerCase() ?: "") == true){
            return true
        }
        return false
    }

    class IndexVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun showData(indexName: String?) {
            itemView.findViewById<TextView>(R.id.tv_index).text = indexName ?: ""
        }
    }

    class ContactContentVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun showData(itemData: AitMemberLocalModel?) {
            // A null item skips binding, so a recycled row keeps whatever it showed before.
            itemData?.apply {
                itemView.findViewById<TextView>(R.id.tv_name).text = this.indexField
                itemView.findViewById<HeadImageView>(R.id.iv_avatar)
                    .loadBuddyAvatar(this.member.account)
            }

        }
    }
}
