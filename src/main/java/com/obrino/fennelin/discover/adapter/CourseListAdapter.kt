/*
 * Shows a list of courses, or a single empty-state row in place of the list. Each course row has a
 * colour label that cycles by position, a title, and counts of group chats and people.
 * getItemCount and getItemViewType test the same condition, which is empty data with the empty
 * flag set. Because of that, the list has either one TYPE_EMPTY row or one TYPE_ITEM row per
 * course. Taps on course rows and on the empty row go through mListener, and while mListener is
 * null a tap does nothing.
 */
package com.obrino.fennelin.discover.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennelin.sdk.view.RCImageView
import com.obrino.fennelin.R
import fennelin.api.campus.v1.Course
import java.util.Random

class CourseListAdapter(val mContext: Context, val data: MutableList<Course>) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    var mListener: CourseListListnener? = null

    private var TYPE_ITEM = 0
    private val TYPE_EMPTY = 1

    /**
     * Set only through setEmptyShow, and it has an effect only while data is empty.
     */
    private var isShow = false
    private var isLast = false

    /**
     * These five label drawables are picked in turn by row position in onBindViewHolder.
     */
    private val colorList = arrayListOf(
        R.drawable.yellow_solid_12_radius,
        R.drawable.purple_solid_12_radius,
        R.drawable.green_solid_12_radius,
        R.drawable.blue_solid_12_radius,
        R.drawable.red_solid_12_radius
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {

        // Any view type other than TYPE_ITEM inflates the empty-state layout, using the holder
        // class from SearchGroupAdapter.
        val viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder = if (viewType == TYPE_ITEM) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_course_list, parent, false)
            CourseListHolder(view)
        } else {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_campus_group_empty, parent, false)
            SearchGroupAdapter.EmptyHolder(view)
        }
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        return if (data.size == 0 && isShow) {
            TYPE_EMPTY
        } else {
            TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        if (holder is CourseListHolder) {
            val item = data[position]
            // position % 5 is always between 0 and 4, so the else branch never runs. For example,
            // position 7 gives 2, which picks the third drawable.
            val color = when (position % 5) {
                0 -> colorList[0]
                1 -> colorList[1]
                2 -> colorList[2]
                3 -> colorList[3]
                4 -> colorList[4]
                else -> colorList[0]
            }
            holder.rciLabel.setImageResource(color)

            // A code of "MATH" with the name "Algebra" shows "MATH Algebra". A null or empty code
            // shows only the name.
            val nameString = if (item.code.isNullOrEmpty()) {
                item.name
            } else {
                "${item.code} ${item.name}"
            }
            holder.tvTitle.text = nameString
            // The label is plural only when groupCount is above 1, so both 0 and 1 read "group
            // chat". For example, 3 groups and 40 users give "3 group chats · 40 people in total".
            val groupChatLabel = if (item.groupCount > 1) {
                "group chats"
            } else {
                "group chat"
            }
            holder.tvCount.text =
                "${item.groupCount} $groupChatLabel · ${item.userCount} people in total"
            // The listener receives the position captured when the row was bound, not one read
            // again at click time.
            holder.itemView.setOnClickListener {
                mListener?.courseListClick(position)
            }

        } else if (holder is SearchGroupAdapter.EmptyHolder) {
            // The empty row takes both its texts from string resources, and tapping it asks the
            // listener to create a course.
            holder.tvDes.text = mContext.getText(R.string.no_result_found)
            holder.tvDes2.text = mContext.getText(R.string.add_new_course)
            holder.itemView.setOnClickListener {
                mListener?.createCourse()
            }
        }
    }

    /**
     * Returns 1 so the empty-state row can appear. Otherwise it returns data.size, which is 0 when
     * data is empty and isShow is off.
     */
    override fun getItemCount(): Int {
        return if (data.size == 0 && isShow) {
            1
        } else {
            data.size
        }
    }

    /**
     * Returns a random value from 0 up to but not including endNum. If endNum is zero or below it
     * returns 0, so nextInt is never called with a bound it would reject.
     */
    fun getNum(endNum: Int): Int {
        return if (endNum > 0) {
            val random = Random()
            random.nextInt(endNum)
        } else {
            0
        }
    }

    class CourseListHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        val rciLabel: RCImageView = itemView.findViewById(R.id.rci_course_list)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_group_title)
        val tvCount: TextView = itemView.findViewById(R.id.tv_group_count)
    }

    /**
     * This does not notify the adapter, so the change shows only after the caller refreshes the
     * list.
     */
    fun setEmptyShow(isTrue: Boolean) {
        isShow = isTrue
    }

    fun setIsLast(isTrue: Boolean) {
        isLast = isTrue
    }

    /**
     * courseListClick receives the bound row position, and createCourse is called only from the
     * empty-state row.
     */
    interface CourseListListnener {
        fun courseListClick(position: Int)
        fun createCourse()
    }

}
