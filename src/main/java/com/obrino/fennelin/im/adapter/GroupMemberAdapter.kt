/*
 * Shows a searchable list of team members with a role tag and an avatar. The full list lives in
 * dataList, while the rows shown come only from filterList. setNewData fills filterList with every
 * member, and the Filter replaces it with the matches for the key given to setFilterKey. Filtering
 * runs through android.widget.Filter, so matching happens off the UI thread and the result is
 * published on it. The constructor list is kept in dataList but not copied into filterList, so no
 * rows show until setNewData or a filter run.
 */
package com.obrino.fennelin.im.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.netease.nim.uikit.impl.cache.NimUserInfoCache
import com.obrino.fennelin.R
import com.obrino.fennelin.netmodule.model.im.TeamMemberListModel
import com.obrino.fennelin.ui.adapter.DataRecyclerViewHolder
import com.obrino.fennelin.utils.loadUserAvatar
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.item_group_member_list.view.*
import java.util.ArrayList

class GroupMemberAdapter(dataList: MutableList<TeamMemberListModel>) :
    RecyclerView.Adapter<GroupMemberAdapter.MemberVH>(), Filterable {

    var dataList: MutableList<TeamMemberListModel> = dataList
    private var filterList: MutableList<TeamMemberListModel> = mutableListOf()
    /**
     * Optional; without it, row taps do nothing.
     */
    private var mOnItemClick: Consumer<TeamMemberListModel>? = null

    fun setOnItemClick(onItemClick: Consumer<TeamMemberListModel>) {
        this.mOnItemClick = onItemClick
    }

    override fun getFilter(): Filter {
        return filter
    }

    private val filter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val result = mutableListOf<TeamMemberListModel>()
            // A null or empty key returns every member, which restores the full list.
            if (constraint == null || constraint == "") {
                result.addAll(dataList)
            } else {
                dataList.forEach {
                    // Case-insensitive match. Members without a nickName are skipped.
                    if (it.nickName?.contains(constraint.toString(), true) == true)
                        result.add(it)
                }
            }

            return FilterResults().also {
                it.values = result
            }
        }

        // The computed list replaces filterList here, on the UI thread.
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // A missing or non-list result keeps the current filterList.
            @Suppress("UNCHECKED_CAST")
            filterList = results?.values as? MutableList<TeamMemberListModel> ?: filterList
            notifyDataSetChanged()
        }
    }

    /**
     * The key is matched against nicknames on the Filter's worker thread; rows change once
     * publishResults runs.
     */
    fun setFilterKey(key: String) {
        filter.filter(key)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupMemberAdapter.MemberVH {
        return MemberVH(parent, R.layout.item_group_member_list)
    }

    override fun getItemCount(): Int {
        return filterList.size
    }

    override fun onBindViewHolder(holder: GroupMemberAdapter.MemberVH, pos: Int) {
        holder.showViewContent(filterList[pos], pos)
    }

    /**
     * dataList takes the given list itself, while filterList gets a copy of its items. Any active
     * filter key is dropped, and every member shows.
     */
    fun setNewData(list: MutableList<TeamMemberListModel>) {
        this.dataList = list
        filterList.clear()
        filterList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Removes from both lists without notifying, so the caller must refresh the view afterwards.
     */
    fun removeAll(removes: ArrayList<TeamMemberListModel>) {
        dataList.removeAll(removes)
        filterList.removeAll(removes)
    }

    inner class MemberVH(parent: ViewGroup, layoutId: Int) :
        DataRecyclerViewHolder<TeamMemberListModel>(parent, layoutId) {

        private val header: HeadImageView = itemView.findViewById(R.id.iv_avatar)
        private val name: TextView = itemView.findViewById(R.id.tv_name)

        /**
         * Starts from the default avatar, so a recycled row does not keep the previous member's
         * picture until the new one loads.
         */
        override fun showViewContent(t: TeamMemberListModel?, pos: Int) {
            name.text = t?.nickName
            header.setImageResource(R.drawable.chat_icon_default_avatar_changed)

            // 用户昵称
            if (TextUtils.isEmpty(t?.nickName)) {
                // When the model has no nickname, the name comes from UserInfoHelper, and the
                // callback stores it in the model. Later binds and nickname filtering then see it.
                UserInfoHelper.displayName(
                    name,
                    t?.id,
                    Consumer<String> { t?.nickName = it })
            } else {
                name.text = t?.nickName
            }
            // Caps the name width at the screen width minus 130 dp.
            itemView.tv_name.maxWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(130f)

            // 管理员
            when (t?.type) {
                3 -> {
                    itemView.tv_tag.visibility = View.VISIBLE
                    itemView.tv_tag.text = "Owner"
                    itemView.tv_tag.background =
                        ContextCompat.getDrawable(context, R.drawable.orange_solid_radius_9_dp)
                }
                4 -> {
                    itemView.tv_tag.visibility = View.VISIBLE
                    itemView.tv_tag.text = "Admin"
                    itemView.tv_tag.background =
                        ContextCompat.getDrawable(context, R.drawable.blue_solid_radius_9_dp)
                }
                else -> {
                    itemView.tv_tag.visibility = View.GONE
                }
            }

            // 头像
            NimUserInfoCache.getInstance().getUserInfo(t?.id).let {
                return@let if (it != null) {
                    loadUserAvatar(context, header, it.avatar)
                } else {
                    header.loadBuddyAvatar(t?.id)
                }
            }
            // The tap hands the bound model to the optional consumer.
            itemView.setOnClickListener {
                mOnItemClick?.accept(t)
            }
        }
    }
}
