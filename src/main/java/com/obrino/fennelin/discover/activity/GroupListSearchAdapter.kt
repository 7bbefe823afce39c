/*
 * Backs a searchable RecyclerView of groups, where rows come only from filterList and never
 * directly from dataList. CustomFilter builds a matching subset off the main thread, and
 * publishResults swaps that subset into filterList and refreshes. Every count, bind and id lookup
 * then reads filterList. Each row shows the group's indexField, a team avatar loaded once per
 * group and a tag label, and reports taps to the registered OnClickListener. setOnClickListener
 * must be called before holders are created, because onCreateViewHolder hands each holder the
 * listener present at that moment.
 */
package com.obrino.fennelin.discover.activity

import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fennelin.sdk.view.RCImageView
import com.netease.nim.uikit.business.recent.GroupTagCache
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.obrino.indexview.listener.OnSearchResultListener
import com.obrino.fennelin.R
import com.obrino.fennelin.netmodule.model.im.GroupListModel
import com.obrino.fennelin.ui.adapter.DataRecyclerViewHolder

class GroupListSearchAdapter(private val dataList: MutableList<GroupListModel>) : RecyclerView.Adapter<GroupListSearchAdapter.SessionSearchVH>(), Filterable {

    /**
     * Captured by each view holder when it is created, so setting it later does not reach holders
     * that already exist.
     */
    private var listener: OnClickListener? = null
    private var mOnSearchResultListener: OnSearchResultListener? = null

    /**
     * Holds the visible rows and starts empty, so nothing shows until a filter pass publishes
     * results.
     */
    private var filterList: MutableList<GroupListModel>? = mutableListOf()
    private var filter: CustomFilter? = CustomFilter()
    /**
     * Maps groupId to its generated id, so the same group keeps one id across filter passes.
     */
    private var cacheKeyMap: HashMap<String, Long>? = HashMap()

    interface OnClickListener {
        fun onClick(model: GroupListModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionSearchVH {
        return SessionSearchVH(parent, R.layout.item_contact_search, listener)
    }

    override fun onBindViewHolder(holder: SessionSearchVH, position: Int) {
        if (!filterList.isNullOrEmpty()) {
            holder.showViewContent(filterList?.get(position), position)
        }
    }

    override fun getItemCount(): Int {
        return filterList?.size ?: 0
    }

    fun getItem(position: Int): GroupListModel {
        filterList?.also {
            return it[position]
        }
        // Reached only when filterList is null; an out-of-range position fails inside the list
        // access instead.
        throw NullPointerException()
    }

    override fun getItemId(position: Int): Long {
        val item: GroupListModel = getItem(position)

        // Stable ids are generated once per group and cached by group id
        var key: Long? = null
        cacheKeyMap?.also {
            key = it[item.groupId]
        }
        // A missing or non-positive cached value gets a fresh id. View.generateViewId returns
        // positive values, so later lookups reuse the stored one: a group given 17 on first lookup
        // gets 17 again after re-filtering.
        if (key == null || key!! <= 0) {
            key = View.generateViewId().toLong()
            cacheKeyMap?.put(item.groupId, key!!)
        }
        return key!!
    }

    class SessionSearchVH(parent: ViewGroup, layoutId: Int, val listener: OnClickListener?) : DataRecyclerViewHolder<GroupListModel>(parent, layoutId) {
        override fun showViewContent(t: GroupListModel?, position: Int) {
            t?.also { model ->
                itemView.findViewById<TextView>(R.id.tv_name).text = model.indexField
                var tag: Any? = itemView.findViewById<RCImageView>(R.id.iv_avatar).getTag(com.fennelin.sdk.R.id.image_id)
                // The avatar's tag records which group it last loaded. Rebinding the same group
                // skips the reset and reload, while a recycled view from another group first shows
                // the default image so the old avatar does not linger during the lookup.
                if (tag != model.groupId) {
                    itemView.findViewById<RCImageView>(R.id.iv_avatar).setImageResource(com.fennelin.sdk.R.drawable.chat_icon_group_avatar_default)
                    itemView.findViewById<RCImageView>(R.id.iv_avatar).setTag(com.fennelin.sdk.R.id.image_id, model.groupId)
                    val context = itemView.context
                    UserInfoHelper.setUserTitleName(context, itemView.findViewById(R.id.iv_avatar), null, model.groupId, SessionTypeEnum.Team)
                }
                itemView.setOnClickListener {
                    listener?.onClick(model)
                }
                GroupTagCache.handleTagTextView(model.groupId, itemView.findViewById(R.id.tv_official_account))
            }
        }
    }

    override fun getFilter(): Filter {
        return filter!!
    }

    fun setOnSearchResultListener(listener:OnSearchResultListener){
        this.mOnSearchResultListener=listener
    }

    fun setOnClickListener(listener: OnClickListener) {
        this.listener = listener
    }


    inner class CustomFilter() : Filter() {

        /**
         * Runs on the Filter's worker thread. The non-empty branch keeps groups whose groupName
         * contains the text ignoring case, so "study" matches "Study Club", even though rows
         * display indexField.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filtered = mutableListOf<GroupListModel>()
            if (constraint == null) {
                filterList?.let { filtered.addAll(it) }
                filtered.addAll(dataList)
            } else if (constraint == "") {
                filtered.clear()
            } else {
                dataList.forEach {
                    if(it.groupName.contains(constraint.toString(),true)){
                        filtered.add(it)
                    }
                }
            }

            if(mOnSearchResultListener !=null){
                // Called from the worker thread. An empty query reports true even though it
                // produces no rows, while a query like "xyz" with no matches, or a null query over
                // empty lists, reports false.
                mOnSearchResultListener?.hasResult(!(filtered.isEmpty() && (constraint == null || constraint.isNotEmpty())))
            }

            val result = FilterResults()
            // Results carry a new list; publishResults swaps it in on the main thread and refreshes.
            result.values = filtered
            return result
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            @Suppress("UNCHECKED_CAST")
            (results?.values as? MutableList<GroupListModel>)?.let { filterList = it }
            notifyDataSetChanged()
        }
    }
}
