/*
 * Renders a compact strip of at most six calendar attendee avatars for a chat message, where the
 * sixth cell becomes a "+n" count when there are more than six members. Each bind resets the
 * avatar to a default only when the cell shows a different member, then fetches that member's
 * avatar asynchronously from the NIM user-info provider. addNewList replaces the data, and the
 * click callback from setOnItemClick is read at click time. The view holder reads the adapter's
 * mList to decide whether the overflow cell applies.
 */
package com.obrino.fennelin.im.adapter

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.SimpleCallback
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.obrino.fennelin.R
import com.obrino.fennelin.netmodule.model.calendar.CalendarMember
import com.obrino.fennelin.ui.adapter.DataRecyclerViewHolder
import com.sunfusheng.GlideImageView

class ChatCalendarMemberAdapter() : RecyclerView.Adapter<ChatCalendarMemberAdapter.CalendarMemberVH>() {
    private val mList = arrayListOf<CalendarMember>()
    private var mIsGroup = false
    private var message: IMMessage? = null
    private var onItemLisener: ((position: String, i: Int) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarMemberVH {
        return CalendarMemberVH(parent, R.layout.item_chat_msg_calendar_member)
    }

    /**
     * Clears first, so an empty input leaves an empty strip; the caller must refresh the
     * RecyclerView afterwards.
     */
    fun addNewList(list: List<CalendarMember>) {
        mList.clear()
        if (list.isNotEmpty()) {
            mList.addAll(list)
        }
    }

    fun setIsGroup(bool: Boolean) {
        this.mIsGroup = bool
    }


    fun setOnItemClick(lisenter: (String, position: Int) -> Unit) {
        this.onItemLisener = lisenter
    }


    override fun getItemCount(): Int {
        // At most six cells: 4 members give 4 cells, 20 give 6.
        return when {
            mList.size <= 6 -> mList.size
            else -> 6
        }
    }

    override fun onBindViewHolder(holder: CalendarMemberVH, position: Int) {
        holder.showViewContent(mList[position], position)
    }

    fun setMessage(message: IMMessage?) {
        this.message = message

    }

    inner class CalendarMemberVH(parent: ViewGroup, @LayoutRes layout: Int) :
        DataRecyclerViewHolder<CalendarMember>(parent, layout) {
        val headerView: GlideImageView = itemView.findViewById(R.id.iv_header)
        private val numberView: TextView = itemView.findViewById(R.id.tv_num)
        private val blueView: View = itemView.findViewById(R.id.fl_blue)
        override fun showViewContent(t: CalendarMember?, position: Int) {
            super.showViewContent(t, position)
            // The tag holds the member last bound to this view, compared by equals; resetting only
            // on change keeps a rebind of the same member from flashing the default while the
            // async load runs.
            if (itemView.tag != t) {
                headerView.setImageResource(R.drawable.icon_default_header)
            }
            itemView.tag = t
            blueView.visibility = View.GONE
            // Set on every bind and reads onItemLisener at click time, so a callback registered
            // later still fires; the overflow cell reports only its own member's id.
            itemView.setOnClickListener {
                onItemLisener?.invoke(t!!.id, position)
            }
            // Only the last visible cell turns into the overflow count, and only when there are
            // more than six members.
            if (position == 5 && mList.size > 6) {

                //多余的改成显示+n
                numberView.visibility = View.VISIBLE
                headerView.visibility = View.GONE
                // The +1 counts this cell's own member too: 10 members give n = 5, standing for
                // indices 5 to 9; beyond 99 the text is capped at 99+.
                val n = mList.size - 6 + 1
                if (n > 99) {
                    numberView.text = "99+"
                } else {
                    numberView.text = "+$n"
                }
            } else {
                headerView.visibility = View.VISIBLE
                numberView.visibility = View.GONE
                val userId = t?.id
                // A missing member or id skips the lookup and shows the default header.
                if (t == null || userId == null) {
                    NimUIKitImpl.iImageLoader
                        .loadDefaultRoundImg(headerView, R.drawable.icon_default_header)
                } else {
                    NimUIKit.getUserInfoProvider().getUserInfoAsync(arrayListOf(userId), object : SimpleCallback<List<NimUserInfo>> {
                        override fun onResult(
                            success: Boolean,
                            result: List<NimUserInfo>?,
                            code: Int
                        ) {
                            if (success) {
                                if (result!!.isNotEmpty()) {
                                    Log.d("calendarMember", "------:" + GsonUtils.toJson(result))
                                    judgeLoadImage(
                                        result[0].avatar,
                                        R.drawable.icon_default_header,
                                        headerView
                                    )

                                } else {
                                    NimUIKitImpl.iImageLoader.loadDefaultRoundImg(
                                        headerView,
                                        R.drawable.icon_default_header
                                    )
                                }
                            } else {
                                NimUIKitImpl.iImageLoader
                                    .loadDefaultRoundImg(headerView, R.drawable.icon_default_header)
                            }
                        }

                    })
                }
            }
        }

        /**
         * A null or empty url shows defaultImageId; otherwise the rounded remote image loads
         * against the holder's context cast to LifecycleOwner, using a fixed placeholder drawable
         * rather than defaultImageId.
         */
        fun judgeLoadImage(url: String?, defaultImageId: Int, imageView: GlideImageView) {
            if (TextUtils.isEmpty(url)) {
                NimUIKitImpl.iImageLoader.loadDefaultRoundImg(imageView, defaultImageId)
            } else {
                context?.let { NimUIKitImpl.iImageLoader.loadRoundImage(imageView, it as LifecycleOwner, url, R.drawable.chat_icon_default_avatar_changed) }
            }
        }

    }
}
