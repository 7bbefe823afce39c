/*
 * Renders friend requests as rows with a name, an avatar, an optional message and a status badge.
 * Rounded backgrounds join consecutive requests that fall in the same time bucket. On bind, the
 * holder first chooses a top, middle, bottom or single background by comparing the diffTime bucket
 * of the item with those of its neighbours, and then fills in the content. diffTime measures
 * against today, which is computed once when the adapter is built, while the VIEW/EXPIRED check
 * computes the day start again on every bind.
 */
package com.obrino.fennelin.discover.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fennelin.sdk.utils.JsonUtil
import com.fennelin.sdk.view.RCImageView
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.FriendRequestResultModel
import com.obrino.fennelin.netmodule.model.contact.RequestMessageModel
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.fennelin.ui.adapter.DataRecyclerViewHolder
import com.obrino.fennelin.utils.format2String
import com.obrino.fennelin.utils.loadUserAvatar
import com.obrino.fennelin.utils.toDateMills
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class FriendRequestAdapter(dataList: List<FriendRequestResultModel>) : BaseRecyclerAdapter<FriendRequestAdapter.FriendRequestVH, FriendRequestResultModel>(dataList) {

    /**
     * This is the start of the current day. It is produced by formatting now with a yyyy-MM-dd
     * pattern and parsing it back, which drops the time of day. The value is never refreshed, so
     * buckets stay relative to the day the adapter was created.
     */
    val today = toDateMills(format2String(Date(), "yyyy-MM-dd"), "yyyy-MM-dd")

    override fun onRealCreateViewHolder(parent: ViewGroup?, viewType: Int): FriendRequestVH {
        return FriendRequestVH(parent!!, R.layout.item_friend_request)
    }

    override fun onRealBindViewHolder(viewHolder: FriendRequestVH?, position: Int) {
        super.onRealBindViewHolder(viewHolder, position)
        // The position is passed along because the holder needs it to look at the neighbouring
        // items.
        viewHolder?.showViewContent(getItem(position), position)
    }

    /**
     * Declared inner so the holder can call the adapter's getRealItemCount and getItem.
     */
    inner class FriendRequestVH(parent: ViewGroup, layoutId: Int) : DataRecyclerViewHolder<FriendRequestResultModel>(parent, layoutId) {
        override fun showViewContent(t: FriendRequestResultModel?, position: Int) {

            val realItemCount = getRealItemCount()
            // A request that is alone in the list is always drawn as a single rounded card.
            if (realItemCount == 1) {
                itemView.setBackgroundResource(R.drawable.bg_item_contact_single_select)
            } else {
                // The first row has no row above it, so it can only start a group (top) or stand
                // alone.
                if (position == 0) {
                    if (diffTime(position + 1) == diffTime(position)) {
                        itemView.setBackgroundResource(R.drawable.bg_item_contact_top_select)
                    } else {
                        itemView.setBackgroundResource(R.drawable.bg_item_contact_single_select)
                    }
                } else if (position == realItemCount - 1) {
                    if (diffTime(position - 1) == diffTime(position)) {
                        itemView.setBackgroundResource(R.drawable.bg_item_contact_bottom_select)
                    } else {
                        itemView.setBackgroundResource(R.drawable.bg_item_contact_single_select)
                    }
                } else {
                    // Some examples of buckets for the row above, this row and the row below: 2,
                    // 2, 2 gives middle; 2, 2, 3 gives bottom; 3, 2, 2 gives top; 1, 2, 3 gives
                    // single.
                    val topTime = diffTime(position - 1)
                    val botTime = diffTime(position + 1)
                    val currentTime = diffTime(position)

                    if (topTime == currentTime && botTime == currentTime) {
                        itemView.setBackgroundResource(R.drawable.bg_item_contact_middle_select)
                    } else {
                        if (topTime == currentTime) {
                            itemView.setBackgroundResource(R.drawable.bg_item_contact_bottom_select)
                        } else {
                            if (botTime == currentTime) {
                                itemView.setBackgroundResource(R.drawable.bg_item_contact_top_select)
                            } else {
                                //single
                                itemView.setBackgroundResource(R.drawable.bg_item_contact_single_select)
                            }
                        }
                    }
                }
            }

            t?.let {

                // The message line is hidden when msg is null or empty and shown otherwise. Its
                // text is set further down.
                if (t.apply.msg.isNullOrEmpty()) {
                    itemView.findViewById<TextView>(R.id.tv_request_text).visibility = View.GONE
                } else {
                    itemView.findViewById<TextView>(R.id.tv_request_text).visibility = View.VISIBLE
                }

                itemView.findViewById<TextView>(R.id.tv_name).text = t.user.nickname

                // Each branch sets the badge's text colour, left icon and the row's enabled state,
                // then yields a label that is written to tv_added after the when.
                val status = t.apply.status
                val string = when (status) {
                    "approved" -> {
                        itemView.findViewById<TextView>(R.id.tv_added).setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.circle_time_grey
                            )
                        )
                        itemView.findViewById<TextView>(R.id.tv_added).setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.icon_request_added,
                            0,
                            0,
                            0
                        )
                        itemView.isEnabled = true
                        "ADDED"
                    }
                    else -> {
                        // Any status other than "approved", whatever its value, is judged only by
                        // how old the request is.
                        val currentTime = toDateMills(
                            format2String(Date(), "yyyy-MM-dd"),
                            "yyyy-MM-dd"
                        )
                        // A gap of under two days between today's start and applyTime gives VIEW.
                        // For example, a request made at 10:00 yesterday is 14 hours old by this
                        // measure and shows VIEW. A request made at midnight two days back is
                        // exactly two days old and shows EXPIRED. A future applyTime gives a
                        // negative gap, so it shows VIEW.
                        if ((currentTime - t.apply.applyTime) < 2 * TimeUnit.DAYS.toMillis(1)) {
                            itemView.findViewById<TextView>(R.id.tv_added).setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.color_3a3f43
                                )
                            )
                            itemView.findViewById<TextView>(R.id.tv_added).setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.icon_request_view,
                                0,
                                0,
                                0
                            )
                            itemView.isEnabled = true
                            "VIEW"
                        } else {
                            itemView.findViewById<TextView>(R.id.tv_added).setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.circle_time_grey
                                )
                            )
                            itemView.findViewById<TextView>(R.id.tv_added).setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.icon_expire_out,
                                0,
                                0,
                                0
                            )
                            // Expired rows are disabled, while approved and viewable rows set
                            // isEnabled back to true. This matters because holders are recycled
                            // and may have been disabled before.
                            itemView.isEnabled = false
                            "EXPIRED"
                        }
                    }
                }
                itemView.findViewById<TextView>(R.id.tv_added).text = string

                // This uses the same empty test as the visibility toggle above, so the text is
                // always cleared whenever the line is hidden.
                if (!TextUtils.isEmpty(t.apply.msg)) {

                    // msg holds a JSON list of RequestMessageModel, and only the first entry's
                    // content is shown. An empty list clears the text.
                    val list =
                        JsonUtil.getListFromJson<RequestMessageModel>(t.apply.msg ?: "", RequestMessageModel::class.java)

                    if (!list.isNullOrEmpty()) {
                        itemView.findViewById<TextView>(R.id.tv_request_text).text = list[0].content
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_request_text).text = ""
                    }
                } else {
                    itemView.findViewById<TextView>(R.id.tv_request_text).text = ""
                }

                context.loadUserAvatar(
                    itemView.findViewById<RCImageView>(R.id.iv_avatar),
                    t.user.profilePic ?: ""
                )
            }
        }

        // Buckets an item's apply time: 1 future, 2 within a day, 3 within a week, 4 older; -1 before the list start
        private fun diffTime(position: Int): Long {
            // -1 matches none of the real buckets (1 to 4), so a position before the start of the
            // list can never join a group.
            if (position < 0) {
                return -1
            }
            val applyTime = getItem(position).apply.applyTime
            // diff is applyTime minus the start of today. For example, 30 hours before today's
            // start gives an absolute value over one day but within seven, which is bucket 3. Any
            // time since today began gives a positive diff and lands in bucket 1.
            val diff: Long = applyTime - today
            return when {
                diff > 0 -> {
                    1
                }
                abs(diff) <= TimeUnit.DAYS.toMillis(1) -> {
                    2
                }
                abs(diff) <= 7 * TimeUnit.DAYS.toMillis(1) -> {
                    3
                }
                else -> {
                    4
                }
            }
        }
    }
}
