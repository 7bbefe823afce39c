/*
 * Renders a mixed list in which CampusGroupChatInfo items become group chat rows and Int items
 * become a placeholder row that offers to create a chat. Both setList and setDataNew can add the
 * Int 1 as that placeholder, and getRealItemViewType routes every Int to EmptyHolder. Row taps are
 * forwarded to the listener. School and course names are filled in through SchoolCourseCache, with
 * the hosting context used as the lifecycle owner.
 */
package com.obrino.fennelin.discover.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.netease.nim.uikit.group.GroupHeaderHelper
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.discover.cache.SchoolCourseCache
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.fennelin.ui.adapter.DataRecyclerViewHolder
import com.obrino.fennelin.utils.getDp

import kotlinx.android.synthetic.main.item_campus_group_empty.view.*
import kotlinx.android.synthetic.main.item_school_group_chat.view.*

import fennelin.api.campus.v1.CampusGroupChatInfo

class CampusGroupAdapter(data: ArrayList<Any>,
                         private var tips: String ?= null): BaseRecyclerAdapter<DataRecyclerViewHolder<Any>, Any>(data) {

    /**
     * Only two view types are distinguished, and any item that is not an Int gets TYPE_GROUP.
     */
    private val TYPE_GROUP = 1
    private val TYPE_NOTHING = 2

    /**
     * The colours are resolved from the application context on first use, so the constructor needs
     * no Context.
     */
    private val gray by lazy { ContextCompat.getColor(App.getInstance() as Context, R.color.gray_a8a9ab) }
    private val black by lazy { ContextCompat.getColor(App.getInstance() as Context, R.color.black_1c1c1e) }

    // An Int item stands for the empty / create placeholder row
    override fun getRealItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is Int -> {
                TYPE_NOTHING
            }
            else -> {
                TYPE_GROUP
            }
        }
    }

    override fun onRealCreateViewHolder(parent: ViewGroup, viewType: Int): DataRecyclerViewHolder<Any> {
        return if (viewType == TYPE_GROUP) {
            GroupChatHolder(parent)
        } else {
            EmptyHolder(parent)
        }
    }

    /**
     * Builds a new list instead of changing the argument. For example, null or an empty list
     * becomes [1], a single create row, while a list of three groups is passed on unchanged.
     */
    override fun setList(listData: MutableList<Any>?) {
        val list = ArrayList<Any>()
        list.clear()
        if (listData.isNullOrEmpty()) {
            list.add(1)
        } else {
            list.addAll(listData)
        }
        super.setList(list)
    }

    /**
     * Appends a page of items, clearing first when refresh is true, and adds the placeholder
     * whenever enableRefresh is false. For example, with 10 items, refresh false, 5 new groups and
     * enableRefresh false, startPosition is 10 and endPosition is 16, so 6 rows are reported as
     * inserted.
     */
    fun setDataNew(listData: List<Any>, refresh: Boolean, enableRefresh: Boolean){
        if (refresh) {
            mListData.clear()
        }
        val startPosition = mListData.size
        mListData.addAll(listData)
        if (!enableRefresh) {
            mListData.add(1)
        }
        val endPosition = mListData.size
        // A refresh replaces everything, so a full change notification is needed. An append only
        // reports the new range.
        if (refresh) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(startPosition, endPosition - startPosition)
        }
    }

    inner class GroupChatHolder(parent: ViewGroup): DataRecyclerViewHolder<Any>(parent, R.layout.item_school_group_chat){

        override fun showViewContent(t: Any, position: Int) {
            if (t is CampusGroupChatInfo) {
                itemView.chat_name.text = t.info.groupName
                itemView.member_count_tv.text = "${t.info.memberCount} People"

                if (t.info.schoolId.isNullOrEmpty()) {
                    itemView.school_layout.gone()
                } else {
                    itemView.school_layout.visible()
                    // The view is tagged with the school id before the cache fills in the name.
                    // The cast to LifecycleOwner throws if the adapter's context is not one.
                    itemView.school_tv.tag = t.info.schoolId
                    SchoolCourseCache.getInstance().displaySchoolName(itemView.school_tv, t.info.schoolId, context as LifecycleOwner)
                }
                if (t.info.courseId.isNullOrEmpty()) {
                    itemView.course_layout.gone()
                } else {
                    itemView.course_layout.visible()
                    itemView.course_tv.tag = t.info.courseId
                    SchoolCourseCache.getInstance().displayCourseName(itemView.course_tv, t.info.courseId, context as LifecycleOwner)
                }

                GroupHeaderHelper.load(
                        context, itemView.group_portrait_iv,
                        t.info.avatarUrlsList, R.drawable.chat_icon_group_avatar_default,
                        R.drawable.chat_icon_default_avatar_changed, getDp(6)
                )

                // The Joined look is chosen only by whether groupId is non-empty; an empty groupId
                // shows the Join button.
                if (t.info.groupId.isNotEmpty()) {
                    itemView.join_tv.text = "Joined"
                    itemView.join_tv.setTextColor(gray)
                    itemView.join_tv.setBackgroundResource(R.drawable.radius_gray_e6e8e9_max)
                } else {
                    itemView.join_tv.text = "Join"
                    itemView.join_tv.setTextColor(black)
                    itemView.join_tv.setBackgroundResource(R.drawable.btn_gray_radius)
                }

                // The click passes the position captured at bind time, not a position looked up
                // when the tap happens.
                itemView.setOnClickListener {
                    listener?.clickCampusGroup(position)
                }
            }
        }
    }

    inner class EmptyHolder(parent: ViewGroup): DataRecyclerViewHolder<Any>(parent, R.layout.item_campus_group_empty){

        override fun showViewContent(t: Any, position: Int) {
            if (t is Int) {
                // Only the value 1 shows the create prompt. Other Int values leave the row as it
                // was inflated or recycled.
                if (t == 1) {
                    itemView.create_layout.visible()
                    itemView.tips2_tv.visible()
                    // A non-empty tips value from the constructor replaces the default label.
                    if (tips.isNullOrEmpty()) {
                        itemView.tips2_tv.text = "Create New Chat"
                    } else {
                        itemView.tips2_tv.text = tips
                    }
                    itemView.setOnClickListener {
                        listener?.clickCreate()
                    }
                }
            } else {
                itemView.tips1_tv.text = "No result found"
                itemView.tips2_tv.gone()
                itemView.setOnClickListener {
                    listener?.clickCreate()
                }
            }
        }
    }

    /**
     * Null by default, so taps do nothing until a listener is assigned.
     */
    var listener : CampusGroupItemClickListener? = null

    interface CampusGroupItemClickListener {
        fun clickCampusGroup(position: Int)
        fun click2Refresh()
        fun clickCreate()
    }
}
