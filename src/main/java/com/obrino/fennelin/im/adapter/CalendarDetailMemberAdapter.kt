/*
 * Shows the attendees of a calendar event as rows with avatar, name, organizer badge and
 * response-status icon, fetching each avatar and name asynchronously from the NIM user-info
 * provider by member id. showAll picks the row layout and decides whether every member is listed
 * or only the first five. Callers fill the data with addNewList and should register clicks with
 * setOnItemClick before rows are bound. Each bind in CalendarMemberVH reads the adapter's shared
 * mList to choose row backgrounds and to drop user-info results that arrive after the row was
 * rebound.
 */
package com.obrino.fennelin.im.adapter

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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

class CalendarDetailMemberAdapter(val showAll:Boolean = false) : RecyclerView.Adapter<CalendarDetailMemberAdapter.CalendarMemberVH>() {
    /**
     * Backing list, replaced wholesale by addNewList; view holders read it directly for its size
     * and for the stale-result check.
     */
    private val mList = arrayListOf<CalendarMember>()
    private var mIsGroup = false
    private var message: IMMessage? = null
    private var onItemLisener: ((position: String, i: Int) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarMemberVH {
        // Both layouts must contain iv_header, tv_name, tv_organizer and iv_status, since the view
        // holder looks up all four unconditionally.
        return if(!showAll)CalendarMemberVH(parent, R.layout.item_chat_msg_calendar_detail_member)
        else CalendarMemberVH(parent, R.layout.item_chat_msg_calendar_detail_member2)
    }

    /**
     * Replaces rather than appends; nothing here notifies the RecyclerView, so the caller must
     * refresh it afterwards.
     */
    fun addNewList(list: List<CalendarMember>) {
        mList.clear()
        mList.addAll(list)
    }

    fun setIsGroup(bool: Boolean) {
        this.mIsGroup = bool
    }


    /**
     * Only rows bound after this call get a click listener, because showViewContent attaches one
     * only when the callback is already set; it receives the member id and the bind-time position.
     */
    fun setOnItemClick(lisenter: (String, position: Int) -> Unit) {
        this.onItemLisener = lisenter
    }


    override fun getItemCount(): Int {
        // The compact view is capped at five rows: 3 members give 3 rows, 8 members give 5; with
        // showAll every member gets a row.
        return if(showAll)mList.size
        else when {
            mList.size <= 5 -> mList.size
            else -> 5
        }
    }

    override fun onBindViewHolder(holder: CalendarMemberVH, position: Int) {
        holder.showViewContent(mList[position], position)
    }

    inner class CalendarMemberVH(parent: ViewGroup, @LayoutRes layout: Int) :
        DataRecyclerViewHolder<CalendarMember>(parent, layout) {
        val headerView: GlideImageView = itemView.findViewById(R.id.iv_header)
        val nameView: TextView = itemView.findViewById(R.id.tv_name)
        private val organizerView: TextView = itemView.findViewById(R.id.tv_organizer)
        private val statusView: ImageView = itemView.findViewById(R.id.iv_status)
        override fun showViewContent(t: CalendarMember?, position: Int) {
            super.showViewContent(t, position)
            if (onItemLisener != null) {
                itemView.setOnClickListener {
                    onItemLisener?.invoke(t!!.id, position)
                }
            }
            if(showAll){
                // In the full list the first row gets the top background, the last the bottom one
                // and the rest the middle one; with a single member, position 0 takes the top
                // branch.
                if(position == 0){
                    itemView.setBackgroundResource(R.drawable.bg_item_contact_top_select)
                }else if(position == mList.size -1){
                    itemView.setBackgroundResource(R.drawable.bg_item_contact_bottom_select)
                }else{
                    itemView.setBackgroundResource(R.drawable.bg_item_contact_middle_select)
                }
            }

            if (position == 6&&!showAll) {
                headerView.visibility = View.GONE
                val n = mList.size - 6 - 1
            } else {
                if(t!!.organizer==true){
                    organizerView.visibility = View.VISIBLE
                }else{
                    organizerView.visibility = View.GONE
                }

                headerView.visibility = View.VISIBLE
                // A null response status becomes an empty string, which statusValue treats as
                // unknown and hides the icon.
                statusValue(t.responseStatus?:"")
                Log.d("calendarMember", "-"+NimUIKit.getUserInfoProvider()+"--position:"+position+"---:" + GsonUtils.toJson(t))
                // A null or empty id skips the lookup and shows the default avatar with the
                // placeholder name.
                if (t?.id.isNullOrEmpty()) {
                    NimUIKitImpl.iImageLoader
                        .loadDefaultRoundImg(headerView, R.drawable.chat_icon_default_avatar_changed)
                    //无效的用户id
                    nameView.text = "Unname"
                } else {
                    NimUIKit.getUserInfoProvider()
                        .getUserInfoAsync(arrayListOf(t.id), object : SimpleCallback<List<NimUserInfo>> {
                            override fun onResult(
                                success: Boolean,
                                result: List<NimUserInfo>?,
                                code: Int
                            ) {
                                // The holder may have been recycled for another member while the
                                // lookup ran, so a result whose member no longer matches the one
                                // at adapterPosition is discarded; an out-of-range position yields
                                // null and also stops here.
                                if (mList.getOrNull(adapterPosition)?.id != t?.id) return
                                if (success) {
                                    // On success result is asserted non-null; an empty list falls
                                    // back to the default avatar and placeholder name.
                                    if (result!!.isNotEmpty()) {
                                        Log.d("calendarMember","------:"+ GsonUtils.toJson(result))
                                        judgeLoadImage(result[0].avatar,R.drawable.chat_icon_default_avatar_changed,headerView)
                                        nameView.text = result[0].name
                                    }else {
                                        NimUIKitImpl.iImageLoader.loadDefaultRoundImg(
                                            headerView,
                                            R.drawable.chat_icon_default_avatar_changed
                                        )
                                        nameView.text = "Unname"
                                    }
                                } else {
                                    NimUIKitImpl.iImageLoader
                                        .loadDefaultRoundImg(headerView, R.drawable.chat_icon_default_avatar_changed)
                                    nameView.text = "Unname"
                                }
                            }

                        })
                }
            }
        }

        /**
         * Accepted, tentative and declined each get their own drawable, while needsAction and any
         * other value hide the icon; visibility is reset first because a recycled row may have
         * hidden it.
         */
        private fun statusValue(status: String) {
            statusView.visibility = View.VISIBLE
            when (status) {
                "accepted" -> {
                    statusView.setImageResource(R.drawable.icon_small_accept)
                }
                "needsAction"->{
                    statusView.visibility = View.GONE
                }
                "tentative" -> {
                    statusView.setImageResource(R.drawable.icon_small_maybe)
                }
                "declined" -> {
                    statusView.setImageResource(R.drawable.icon_small_canceled)
                }
                else->statusView.visibility = View.GONE
            }
        }

        /**
         * A null or empty url shows defaultImageId; otherwise the rounded image loads against the
         * holder's context, which is cast to LifecycleOwner and so must be one, using a fixed
         * placeholder drawable. A null context skips loading and leaves the view unchanged.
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
