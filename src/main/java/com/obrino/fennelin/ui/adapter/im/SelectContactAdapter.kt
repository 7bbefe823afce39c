/*
 * Shows friends as an indexed list with sticky section headers for picking contacts, in either
 * multi-select or single-select mode. IndexStickyViewAdapter calls the create and bind hooks for
 * grey index headers and for content rows bound from FriendsModel. The isMultiSelect flag is read
 * on every content bind and passed to the holder, which toggles a selection mark against a spacer.
 * condition matches search text against the friend's nickname or remark.
 */
package com.obrino.fennelin.ui.adapter.im

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.obrino.indexview.adapter.IndexStickyViewAdapter
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.utils.loadUserAvatar

class SelectContactAdapter(dataList: MutableList<FriendsModel>) :
    IndexStickyViewAdapter<FriendsModel>(dataList) {
    /**
     * Multi-select mode applies until setMultiSelect is called.
     */
    private var isMultiSelect = true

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
                R.layout.item_select_contact_chat,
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
        itemData: FriendsModel?
    ) {
        (holder as ContactContentVH).showData(itemData, isMultiSelect)
    }

    /**
     * Only stores the flag; rows already bound keep their old mode until they are bound again.
     */
    fun setMultiSelect(isMultiSelect: Boolean) {
        this.isMultiSelect = isMultiSelect
    }

    override fun condition(t: FriendsModel?, constaint: CharSequence): Boolean {
        // Both checks ignore case, and a match on either one is enough. For example, nickname
        // "Tom" with remark "Coworker" fails on the nickname but matches the constraint "work" on
        // the remark.
        if (t?.user?.nickname?.contains(constaint, true) == true) {
            return true
        }
        if (t?.friend?.remarks?.contains(constaint, true) == true) {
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
        fun showData(itemData: FriendsModel?, isMultiSelect: Boolean) {
            itemData?.apply {
                // Both branches set both views, so a recycled row never keeps the other mode's
                // visibility. The spacer is shown in place of the hidden mark in single-select
                // mode.
                if (isMultiSelect) {
                    itemView.findViewById<ImageView>(R.id.iv_selected).visibility = View.VISIBLE
                    itemView.findViewById<Space>(R.id.space).visibility = View.GONE
                } else {
                    itemView.findViewById<Space>(R.id.space).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_selected).visibility = View.GONE
                }
                // The row shows indexField, while condition searches nickname and remarks, so the
                // text shown and the text matched can differ.
                itemView.findViewById<TextView>(R.id.tv_name).text = this.indexField
                // itemSelected is applied even in single-select mode, where the mark is hidden.
                itemView.findViewById<ImageView>(R.id.iv_selected).isSelected = itemSelected
                itemView.context.loadUserAvatar(
                    itemView.findViewById<HeadImageView>(R.id.iv_avatar),
                    this.user.profilePic ?: ""
                )
            }

        }
    }
}
