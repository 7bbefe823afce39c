/*
 * Lists recent contacts for sharing, with a Filter that narrows them by display name. dataList
 * holds every contact, while filterList holds the rows counted by getRealItemCount. filterList
 * starts empty, so the list shows no rows until the filter runs and publishResults swaps in the
 * result and redraws. Each row shows a selected or unselected mark taken from the contact's
 * extension map, plus its avatar and name.
 */
package com.obrino.fennelin.ui.adapter.im

import android.view.ViewGroup
import android.widget.Filter
import android.widget.ImageView

import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.netease.nim.uikit.impl.cache.NimUserInfoCache
import com.netease.nim.uikit.impl.cache.TeamDataCache
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.obrino.fennelin.R
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.fennelin.ui.adapter.DataRecyclerViewHolder

import java.util.ArrayList

class ShareContactsAdapter(dataList: List<RecentContact>) :
    BaseRecyclerAdapter<ShareContactsAdapter.FriendRequestVH, RecentContact>(dataList) {

    val dataList = dataList
    /**
     * Null when the filter result is not a list, which getRealItemCount treats as zero rows.
     */
    private var filterList: List<RecentContact>? =
        ArrayList()

    val filter = ShareContactFilter()

    override fun onRealCreateViewHolder(parent: ViewGroup, viewType: Int): FriendRequestVH {
        return FriendRequestVH(
            parent,
            R.layout.item_share_session_list
        )
    }

    override fun onRealBindViewHolder(viewHolder: FriendRequestVH?, position: Int) {
        super.onRealBindViewHolder(viewHolder, position)
        viewHolder?.showViewContent(getItem(position))
    }

    override fun getRealItemCount(): Int {
        return filterList?.size ?: 0
    }

    inner class ShareContactFilter : Filter() {

        /**
         * Filter calls this off the main thread. filterList is replaced, and the list is
         * redrawn, only in publishResults.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filtered: List<RecentContact>
            // A null or empty constraint keeps the whole list.
            if (constraint == null || constraint == "") {
                filtered = dataList
            } else {
                val matched = ArrayList<RecentContact>()
                filtered = matched
                dataList.forEach {
                    // Team sessions use the cached team name, falling back to UserInfoHelper's
                    // title. Other sessions use the cached user name, or an empty string that
                    // never matches the non-empty query here.
                    val name: String? = if (SessionTypeEnum.Team == it.sessionType) {
                        val itemDisplayTeam = TeamDataCache.getInstance().getTeamById(it.contactId)
                        itemDisplayTeam?.name
                            ?: UserInfoHelper.getUserTitleName(it.contactId, SessionTypeEnum.Team)
                    } else {
                        NimUserInfoCache.getInstance().getUserInfo(it.contactId)?.name
                            ?: ""
                    }
                    // Matching is case-sensitive apart from also trying the query with its first
                    // letter upper-cased, so "ann" matches "Anna" but "ANN" does not.
                    if (name?.contains(constraint.toString()) == true ||
                        name?.contains(constraint.toString().capitalize()) == true
                    ) {
                        matched.add(it)
                    }
                }
            }
            val results = FilterResults()
            // publishResults takes the new filterList from these values.
            results.values = filtered
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            @Suppress("UNCHECKED_CAST")
            filterList = results?.values as? List<RecentContact>
            notifyDataSetChanged()
        }
    }

    class FriendRequestVH(parent: ViewGroup, layoutId: Int) :
        DataRecyclerViewHolder<RecentContact>(parent, layoutId) {
        override fun showViewContent(t: RecentContact?) {
            t?.let {
                // The extension map must hold a Boolean under isSelected; a missing map or entry
                // makes this cast throw.
                if(t.extension["isSelected"] as Boolean){
                    itemView.findViewById<ImageView>(R.id.iv_selected).setImageResource(R.drawable.icon_terms_selected)
                }else{
                    itemView.findViewById<ImageView>(R.id.iv_selected).setImageResource(R.drawable.icon_terms_unselected)
                }
                // The avatar view is tagged with the contact id before either branch loads name
                // and avatar.
                itemView.findViewById<HeadImageView>(R.id.iv_avatar).setTag(R.id.image_id, t.contactId)
                // P2P rows load name and avatar for the account, and other session types go
                // through setUserTitleName with their session type.
                if (t.sessionType == SessionTypeEnum.P2P) {
                    UserInfoHelper.displayNameAndAvatar(itemView.findViewById(R.id.iv_avatar),itemView.findViewById(R.id.tv_name),t.contactId)
                } else {
                   UserInfoHelper.setUserTitleName(
                        itemView.context,
                        itemView.findViewById(R.id.iv_avatar),
                        itemView.findViewById(R.id.tv_name),
                        t.contactId,
                        t.sessionType
                    )
                }
            }
        }
    }
}
