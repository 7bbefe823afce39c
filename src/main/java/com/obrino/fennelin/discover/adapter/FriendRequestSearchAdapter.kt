/*
 * Shows friend-request search results as rows with the other user's nickname and avatar, and opens
 * that user's detail screen on tap while closing the current Activity. The adapter inflates each
 * FriendRequestVH from item_contact and hands it the model at that position. The holder decides on
 * each tap whether navigation is allowed, using the request's status and apply time.
 */
package com.obrino.fennelin.discover.adapter

import android.app.Activity
import android.view.ViewGroup
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.FriendRequestResultModel
import com.obrino.fennelin.discover.activity.profile.NewFriendDetailActivity
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.fennelin.ui.adapter.DataRecyclerViewHolder
import com.obrino.fennelin.utils.format2String
import com.obrino.fennelin.utils.loadUserAvatar
import com.obrino.fennelin.utils.toDateMills
import kotlinx.android.synthetic.main.item_contact.view.*
import java.util.Date
import java.util.concurrent.TimeUnit

class FriendRequestSearchAdapter(dataList: List<FriendRequestResultModel>) :
    BaseRecyclerAdapter<FriendRequestSearchAdapter.FriendRequestVH, FriendRequestResultModel>(dataList) {
    override fun onRealCreateViewHolder(parent: ViewGroup?, viewType: Int): FriendRequestVH? {
        // Assumes RecyclerView always passes a parent; a null one throws here.
        return FriendRequestVH(parent!!, R.layout.item_contact)
    }

    override fun onRealBindViewHolder(viewHolder: FriendRequestVH?, position: Int) {
        viewHolder?.showViewContent(getItem(position))
    }

    interface OnEmptyResultListener {
        fun onEmptyResult(isEmptyResult: Boolean)
    }

    class FriendRequestVH(parent: ViewGroup, layoutId: Int) :
        DataRecyclerViewHolder<FriendRequestResultModel>(parent, layoutId) {

        override fun showViewContent(t: FriendRequestResultModel?) {
            if (t != null) {
                itemView.tv_name.text = t.user.nickname
                loadUserAvatar(
                    context,
                    itemView.iv_avatar,
                    t.user.profilePic ?: ""
                )

                itemView.setOnClickListener {
                    // An approved request always opens the detail screen. Any other status must
                    // pass the time window below, or the tap does nothing.
                    if ("approved" == t.apply.status) {
                        NewFriendDetailActivity.start(itemView.context, t.userId, true)
                        (itemView.context as Activity).finish()
                    } else {
                        // 邀请后 48小时内 可再次进入 对方详情页
                        val formatInitDate: Long = Date().format2String("yyyy-MM-dd").toDateMills("yyyy-MM-dd")

                        val applyTime = t.apply.applyTime

                        // The window is 2 days (172,800,000 ms) counted back from today's
                        // midnight, not from now. Applied at 23:00 two days ago gives 25 hours, so
                        // it opens. At 23:00 three days ago it gives 49 hours, so it does not.
                        if ((formatInitDate - applyTime) < TimeUnit.DAYS.toMillis(1) * 2) {
                            NewFriendDetailActivity.start(itemView.context, t.userId, true)
                            (itemView.context as Activity).finish()
                        }
                    }
                }
            }
        }
    }
}
