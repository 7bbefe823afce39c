/*
 * Shows course search results in a RecyclerView list. The list can be replaced by one empty-state
 * row or followed by one footer row. The flags set through setEmptyShow and setLastView drive both
 * getItemCount and getItemViewType, so the row count and each row's type stay consistent.
 * onCreateViewHolder inflates a layout per type, and onBindViewHolder fills it by holder class.
 * Taps on rows and on the empty state go to mListener. The setters only change the flags and do
 * not notify the RecyclerView.
 */
package com.obrino.fennelin.discover.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obrino.fennelin.R

import java.util.Random

import fennelin.api.campus.v1.Course

class SearchGroupAdapter(val mContext: Context, val data: List<Course>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var TYPE_ITEM: Int = 0
    private val TYPE_EMPTY: Int = 1
    private val TYPE_LAST: Int = 2

    private var isShow = false
    private var isLast = false
    var mListener: SearchGroupItemClick? = null
    private val colorList = arrayListOf(
        R.drawable.yellow_solid_12_radius,
        R.drawable.purple_solid_12_radius,
        R.drawable.green_solid_12_radius,
        R.drawable.blue_solid_12_radius,
        R.drawable.red_solid_12_radius
    )

    /**
     * Any view type other than TYPE_ITEM or TYPE_LAST, which here means TYPE_EMPTY, gets the
     * empty-state layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        if (viewType == TYPE_ITEM) {
            var view = LayoutInflater.from(mContext).inflate(R.layout.item_search_group, parent, false)
            holder = SearchGroupHolder(view)
        } else if (viewType == TYPE_LAST) {
            var view = LayoutInflater.from(mContext).inflate(R.layout.item_last, parent, false)
            holder = LastHolder(view)
        } else {
            var view = LayoutInflater.from(mContext).inflate(R.layout.item_campus_group_empty, parent, false)
            holder = EmptyHolder(view)
        }
        return holder
    }

    /**
     * The checks run in this order: an empty list with isShow set comes first, then the position
     * one past the last course when isLast is set, and otherwise a course row. For example, 3
     * courses with isLast true give items at positions 0 to 2 and TYPE_LAST at position 3.
     */
    override fun getItemViewType(position: Int): Int {
        if (data.size == 0 && isShow) return TYPE_EMPTY
        else if (data.size == position && isLast) return TYPE_LAST
        return TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SearchGroupHolder) {
            val data = data[position]
            // The title is "code name" when a code exists and just the name otherwise, and its
            // first character becomes the coloured label.
            val tittle = if (data.code.isNullOrEmpty()) data.name else "${data.code} ${data.name}"
            holder.tvLeft.text = tittle[0].toString()
            // Badges cycle through the five drawables by position, so position 7 uses index 2, the
            // green one.
            holder.tvLeft.setBackgroundResource(colorList[position % 5])
            holder.tvTitle.text = tittle
            // For example, groupCount 3 and userCount 40 give "3 group chats · 40 people in
            // total", while a count of 0 or 1 uses the singular.
            val suff = if (data.groupCount > 1) "group chats" else "group chat"
            holder.tvCount.text = "${data.groupCount} $suff · ${data.userCount} people in total"
            holder.itemView.setOnClickListener {
                mListener?.searchItemClick(position)
            }
        } else if (holder is EmptyHolder) {
            holder.tvDes.text = mContext.getText(R.string.no_courses_found)
            holder.tvDes2.text = mContext.getText(R.string.add_new_course)
            holder.itemView.setOnClickListener {
                mListener?.createCourse()
            }
        } else if (holder is LastHolder) {

        }

    }

    /**
     * This must match getItemViewType: 1 for the empty state, data.size + 1 when the footer is on,
     * and data.size otherwise.
     */
    override fun getItemCount(): Int {
        if (data.size == 0 && isShow) return 1
        if (isLast) return data.size + 1
        return data.size
    }

    fun setEmptyShow(isTrue: Boolean) {
        this.isShow = isTrue
    }

    fun setLastView(isTrue: Boolean) {
        this.isLast = isTrue
    }

    /**
     * Returns a value from 0 until endNum using a fresh Random, or 0 when endNum is zero or
     * negative.
     */
    fun getNum(endNum: Int): Int {
        if (endNum > 0) {
            val random = Random()
            return random.nextInt(endNum)
        }
        return 0
    }

    class SearchGroupHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvLeft = itemView.findViewById<TextView>(R.id.tv_label)
        var tvTitle = itemView.findViewById<TextView>(R.id.tv_group_title)
        var tvCount = itemView.findViewById<TextView>(R.id.tv_group_count)

    }

    class LastHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvLast = itemView.findViewById<TextView>(R.id.tv_last)
    }

    class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvDes = itemView.findViewById<TextView>(R.id.tips1_tv)
        var tvDes2 = itemView.findViewById<TextView>(R.id.tips2_tv)

    }

    interface SearchGroupItemClick {
        fun searchItemClick(position: Int)
        fun createCourse()
    }
}
