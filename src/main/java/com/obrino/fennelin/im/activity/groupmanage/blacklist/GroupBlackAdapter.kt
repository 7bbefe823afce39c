/*
 * Binds a list of blacklisted group users to rows showing an avatar and name, and forwards a long
 * press on a row and a tap on its avatar to lambdas the caller sets. setNewData replaces the whole
 * list and refreshes every row, while removeItem only drops the entry from the backing list. The
 * click handlers look up their item by the holder's current adapter position when they fire, so
 * they follow rows that have moved since binding.
 */
package com.obrino.fennelin.im.activity.groupmanage.blacklist

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.R as PictureR
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.impl.cache.NimUserInfoCache
import com.obrino.fennelin.R
import com.obrino.fennelin.netmodule.model.im.blacklist.GroupBlackUserModel
import com.obrino.fennelin.utils.loadUserAvatar

class GroupBlackAdapter(val lifecycleOwner: LifecycleOwner) :
    RecyclerView.Adapter<GroupBlackAdapter.RequestViewHolder>() {

    private val mData = arrayListOf<GroupBlackUserModel>()
    private var itemLongClick: ((view: View, msg: GroupBlackUserModel, position: Int) -> Unit)? =
        null
    private var headerClick: ((model: GroupBlackUserModel) -> Unit)? = null


    inner class RequestViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var headerView: ImageView? = itemView.findViewById(R.id.iv_header)
        private var mNameView: TextView? = itemView.findViewById(PictureR.id.tv_name)
        private var mInfo: GroupBlackUserModel? = null
        private var mPosition = 0

        fun show(info: GroupBlackUserModel, position: Int) {
            this.mInfo = info
            this.mPosition = position
            // Name and avatar come from the local user cache first, then from the kit's user info
            // provider; if both return null, the row's views are not touched.
            val userInfo = NimUserInfoCache.getInstance().getUserInfo(info.user_id)
            if (userInfo == null) {
                NimUIKit.getUserInfoProvider().getUserInfo(this.mInfo!!.user_id)?.let { it1 ->
                    itemView.context.loadUserAvatar(
                        headerView!!,
                        it1.avatar
                    )
                    mNameView?.text = it1.name
                }
            } else {
                itemView.context.loadUserAvatar(headerView!!, userInfo.avatar)
                mNameView?.text = userInfo.name
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestViewHolder {
        return RequestViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(
                R.layout.item_group_black,
                parent,
                false
            )
        )
    }

    override fun getItemCount() = mData.size

    override fun onBindViewHolder(
        holder: RequestViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        val data = mData[holder.adapterPosition]
        holder.show(data, holder.adapterPosition)
        holder.itemView.setOnLongClickListener {
            itemLongClick?.invoke(
                it,
                mData[holder.adapterPosition],
                holder.adapterPosition
            )
            // Returning true consumes the long press, so no normal click follows it.
            true
        }
        // The divider is hidden on the last row and on the row at index 1, and every other row
        // shows it.
        holder.itemView.findViewById<View>(R.id.line).isVisible =
            position != 1 && position != itemCount - 1
        holder.headerView?.setOnClickListener {
            headerClick?.invoke(
                mData[holder.adapterPosition]
            )
        }
    }


    /**
     * The adapter refills its own list rather than keeping the caller's list, so later changes the
     * caller makes do not reach the adapter.
     */
    fun setNewData(data: List<GroupBlackUserModel>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    fun setOnItemLongClick(action: (view: View, item: GroupBlackUserModel, position: Int) -> Unit) {
        this.itemLongClick = action
    }

    fun setOnItemHeaderClick(action: (item: GroupBlackUserModel) -> Unit) {
        this.headerClick = action
    }

    /**
     * Only edits the backing list and makes no notify call, so the RecyclerView sees the change
     * only when something else notifies it.
     */
    fun removeItem(index: Int) {
        mData.removeAt(index)
    }

    fun removeItem(item: GroupBlackUserModel) {
        mData.remove(item)
    }


}
