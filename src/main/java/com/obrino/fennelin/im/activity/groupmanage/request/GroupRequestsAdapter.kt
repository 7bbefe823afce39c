/*
 * Shows group join requests as rows, each with the applicant's avatar and name, a risk marker, how
 * they joined, who referred them and their message. The caller loads rows through setNewData and
 * registers callbacks for accept taps, long presses and avatar taps. The adapter passes each
 * callback the request and its current position. Each view holder looks up user details in the NIM
 * user cache first and falls back to the UIKit user info provider. Every row except the last shows
 * a divider line.
 */
package com.obrino.fennelin.im.activity.groupmanage.request

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.impl.cache.NimUserInfoCache
import com.obrino.fennelin.R
import com.obrino.fennelin.netmodule.model.im.group.GroupApplyUserInfoModel
import com.obrino.fennelin.utils.loadUserAvatar
import kotlinx.android.synthetic.main.item_group_request_info.view.*
import fennelin.api.chat.v1.JoinGroupChatRequestInfo

class GroupRequestsAdapter(val lifecycleOwner: LifecycleOwner) :
    RecyclerView.Adapter<GroupRequestsAdapter.RequestViewHolder>() {
    /**
     * Backing list for the rows. Adapter positions index straight into it, and only setNewData and
     * removeItem change it.
     */
    private val mData = ArrayList<GroupApplyUserInfoModel>()
    /**
     * Each callback stays null until its setter runs, so taps before that do nothing.
     */
    private var itemAcceptClick: ((GroupApplyUserInfoModel, Int) -> Unit)? = null
    private var itemLongClick: ((View, GroupApplyUserInfoModel, Int) -> Unit)? = null
    private var headerClick: ((GroupApplyUserInfoModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestViewHolder {
        return RequestViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_group_request_info, parent, false)
        )
    }

    override fun getItemCount(): Int = mData.size

    fun setOnAcceptClick(action: (GroupApplyUserInfoModel, Int) -> Unit) {
        itemAcceptClick = action
    }

    fun setOnItemLongClick(action: (View, GroupApplyUserInfoModel, Int) -> Unit) {
        itemLongClick = action
    }

    fun setOnItemHeaderClick(action: (GroupApplyUserInfoModel) -> Unit) {
        headerClick = action
    }

    /**
     * Listeners are set again on each bind. They read adapterPosition when the tap happens, not
     * the bound position, so they follow the row's place at that moment.
     */
    override fun onBindViewHolder(holder: RequestViewHolder, position: Int) {
        Log.d("GroupRequestsAdapter", "--------------------" + position)
        mData[position].apply {
            holder.show(this, position)
            // With three rows, positions 0 and 1 show the divider and position 2 hides it. A
            // single row hides it through either condition.
            holder.itemView.line.isVisible = if (itemCount == 1 || position == itemCount - 1) {
                false
            } else {
                true
            }
        }

        holder.itemView.setOnLongClickListener {
            itemLongClick?.invoke(it, mData[holder.adapterPosition], holder.adapterPosition)
            // Returning true consumes the long press.
            true
        }

        holder.headerView?.setOnClickListener {
            headerClick?.invoke(mData[holder.adapterPosition])
        }

        holder.mAcceptView?.setOnClickListener {
            itemAcceptClick?.invoke(mData[holder.adapterPosition], holder.adapterPosition)
        }
    }


    /**
     * Replaces the whole list and redraws every row, because no finer change notification is sent.
     */
    fun setNewData(data: List<GroupApplyUserInfoModel>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    fun removeItem(item: GroupApplyUserInfoModel) {
        // This only changes the list and notifies nothing, so the caller must trigger the redraw.
        // A request no longer listed (the list was reloaded without it) is left alone.
        mData.remove(item)
    }

    /**
     * Looks up its child views once per holder and refills them through show for each request
     * bound to it.
     */
    class RequestViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var headerView: ImageView? = null
        private var mNameView: TextView? = itemView.findViewById(R.id.tv_name)
        private var mFromView: TextView? = itemView.findViewById(R.id.tv_from)
        private var mMsgView: TextView? = itemView.findViewById(R.id.tv_msg)
        var mAcceptView: TextView? = itemView.findViewById(R.id.tv_confirm)
        private var tvRisk: View? = itemView.findViewById(R.id.tv_risk)
        var mFromTypeView: TextView? = itemView.findViewById(R.id.tv_from_type)
        /**
         * Holds the request and position from the latest show call.
         */
        private var mInfo: GroupApplyUserInfoModel? = null
        private var mPosition: Int = 0

        init {
            headerView = itemView.findViewById(R.id.head_image)
        }

        @SuppressLint("SetTextI18n")
        fun show(info: GroupApplyUserInfoModel, position: Int) {
            mInfo = info
            mPosition = position
            // The cache is checked first and the provider is the fallback. If both return null,
            // the avatar and name are cleared so a recycled view shows nothing stale.
            val userInfo = NimUserInfoCache.getInstance().getUserInfo(info.user_id)
            if (userInfo == null) {
                val userInfoProvider = NimUIKit.getUserInfoProvider()
                val nimUserInfo = userInfoProvider.getUserInfo(info.user_id)
                nimUserInfo?.let {
                    itemView.context.loadUserAvatar(
                        headerView!!, it.avatar
                    )
                    mNameView?.text = it.name
                }
                if (nimUserInfo == null) {
                    itemView.context.loadUserAvatar(headerView!!, "")
                    mNameView?.text = ""
                }
            } else {
                itemView.context.loadUserAvatar(
                    headerView!!,
                    userInfo.avatar
                )
                mNameView?.text = userInfo.name
            }
            // Everything below reads the stored request, which show has just set, so this block
            // runs on every call.
            mInfo?.let {
                tvRisk?.isVisible = it.exist_risk
                // Builds the suffix that follows the referrer's name. Any type outside the three
                // listed ones reads "'s Other".
                val fromType = when (it.type) {
                    JoinGroupChatRequestInfo.TypeEnum.TYPE_ENUM_FRIEND_INVITATION -> "'s Direct Invitation"
                    JoinGroupChatRequestInfo.TypeEnum.TYPE_ENUM_QR_CODE -> "'s FenneLin QR Code"
                    JoinGroupChatRequestInfo.TypeEnum.TYPE_ENUM_LINK_CODE -> "'s FenneLinLink"
                    else -> "'s Other"
                }
                mFromTypeView?.text = fromType
                //计算最大显示长度
                mFromTypeView?.apply {
                    // Limits the source text width to the screen width minus 160dp minus the
                    // suffix width, so the suffix keeps its room. For example, a 1080px screen at
                    // density 3 with a 200px suffix gives 1080 - 480 - 200 = 400px.
                    val textWidth = paint.measureText(fromType)
                    val mMaxWidth =
                        (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(160f) - textWidth)
                    mFromView?.maxWidth = mMaxWidth.toInt()
                }

                //来源
                var spName = SpannableStringBuilder()
                // Resolves the referrer the same way as the applicant: cache first, then the
                // provider.
                val senderInfo = NimUserInfoCache.getInstance().getUserInfo(info.source)
                if (senderInfo == null) {
                    val userInfoProvider = NimUIKit.getUserInfoProvider()
                    val nimUserInfo = userInfoProvider.getUserInfo(info.source)
                    // If neither lookup yields a name, "Loading" is shown in place of the name.
                    spName.append(nimUserInfo?.name ?: "Loading")
                } else {
                    spName.append(senderInfo.name ?: "Loading")
                }
                val nameLen = spName.length
                // The prefix is 8 characters long, which is why the span runs from 8 to 8 +
                // nameLen. For example, the name "Ann" colours characters 8 to 11 and leaves the
                // prefix uncoloured.
                spName.insert(0, "Source: ")
                val color = ContextCompat.getColor(mMsgView!!.context, R.color.color_004a94)
                val showNameLen = 8 + nameLen
                // an exclusive-exclusive span must not be empty
                if (nameLen > 0) {
                    spName.setSpan(
                        ForegroundColorSpan(color),
                        8,
                        showNameLen,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                mFromView?.text = spName
                // The applicant's message comes straight from the request model.
                mMsgView?.text = it.msg
            }
        }
    }
}
