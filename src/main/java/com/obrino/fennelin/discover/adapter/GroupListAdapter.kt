/*
 * Builds an indexed sticky list of groups, with grey letter headers and group rows, plus an
 * optional multi-select mode that shows a marker on each row. Headers are bound through IndexVH
 * and rows through GroupListVH. The IndexStickyViewAdapter base calls the bind methods and uses
 * condition to filter by group name. setMultiSelect only flips a flag, so rows show the new mode
 * only when they are next bound, after the caller refreshes the list.
 */
package com.obrino.fennelin.discover.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.uikit.business.recent.GroupTagCache
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.netease.nim.uikit.group.GroupHeaderHelper
import com.obrino.indexview.adapter.IndexStickyViewAdapter
import com.obrino.fennelin.R
import com.obrino.fennelin.netmodule.model.im.GroupListModel
import kotlinx.android.synthetic.main.item_contact_group.view.*
import kotlinx.android.synthetic.main.item_index_grey1.view.*

class GroupListAdapter(dataList: List<GroupListModel>) :
    IndexStickyViewAdapter<GroupListModel>(dataList) {
    // 是否多选模式
    private var isMultiSelect = false

    private val TOP = 1
    private val BOTTOM = 2
    private val MIDDLE = 3
    private val SINGLE = 4

    // Exposes the same list given to the base adapter, so callers can read items such as their
    // selection state.
    val dataList = dataList

    override fun onCreateIndexViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return IndexVH(
            LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_index_grey1, parent, false)
        )
    }

    override fun onCreateContentViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return GroupListVH(
            LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_contact_group, parent, false)
        )
    }

    override fun onBindIndexViewHolder(holder: RecyclerView.ViewHolder?, position: Int, indexName: String?) {
        (holder as IndexVH).showData(indexName)
    }

    override fun onBindContentViewHolder(
        holder: RecyclerView.ViewHolder?,
        position: Int,
        itemData: GroupListModel?
    ) {
        (holder as GroupListVH).showData(itemData, isMultiSelect)
    }

    override fun condition(t: GroupListModel?, constaint: CharSequence?): Boolean {
        // Matches a case-insensitive substring of the group name. A null constraint becomes an
        // empty string and matches every named group. A null model or name yields false.
        return t?.groupName?.contains(constaint ?: "", true) ?: return false
    }

    fun setMultiSelect(isSelected: Boolean) {
        isMultiSelect = isSelected
    }

    override fun getItemId(position: Int): Long {
        // Ids follow position, not the group: position 0 gets id 2. They therefore change when
        // items move.
        return position + 2L
    }

    class IndexVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun showData(indexName: String?) {
            itemView.tv_index.text = indexName ?: ""
        }
    }

    inner class GroupListVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun showData(itemData: GroupListModel?, isMultiselect: Boolean) {
            if (itemData != null) {
                if (isMultiselect) {
                    itemView.iv_selected.visibility = View.VISIBLE
                } else {
                    itemView.iv_selected.visibility = View.GONE
                }

                // Selection state is applied even when the marker is hidden, so it is already
                // correct when multi-select turns on.
                itemView.iv_selected.isSelected = itemData.isSelected
                updateNickLabel(itemView.tv_name, itemData.indexField)

                var groupId: String? = itemData.groupId
                // A null group id is passed as an empty string to the tag lookup.
                GroupTagCache.handleTagTextView(groupId.orEmpty(), itemView.tv_official_account)

                // The avatar view remembers which group it last loaded under R.id.image_id. When a
                // row is rebound to the same group, the reload is skipped. This check must stay
                // last, because its return skips everything after it.
                if (itemView.iv_avatar.getTag(R.id.image_id) != null && itemView.iv_avatar.getTag(R.id.image_id) == itemData.groupId) return
                itemView.iv_avatar.setTag(R.id.image_id, itemData.groupId)
                GroupHeaderHelper.load(
                    itemView.context,
                    itemData.groupId,
                    itemView.iv_avatar,
                    R.drawable.chat_icon_group_avatar_default,
                    R.drawable.chat_icon_default_avatar_changed
                )
            }
        }

        private fun updateNickLabel(tvNickname: TextView, nick: String?) {
            // The name may take the screen width minus 160dp. For example, a 1080px screen at
            // density 3 allows 1080 - 480 = 600px.
            val maxTextWidth = ScreenUtil.screenWidth - ScreenUtil.dip2px(160f)
            // On very narrow screens the result is not positive, so the previous max width is
            // kept.
            if (maxTextWidth > 0) {
                tvNickname.maxWidth = maxTextWidth
            }
            tvNickname.text = nick
        }
    }
}
