/*
 * Shows a team's members as a grid of avatar cells, plus action cells for adding and removing
 * members. The view type of each row is the item's own type field. Types 0, 3 and 4 become member
 * cells and every other type becomes an action cell. The constructor's page type is fixed per
 * adapter instance and picks both the item layout and the cell width. Binding passes that page
 * type into each holder's showViewContent, which sizes the cell, then fills the avatar, name and
 * tag.
 */
package com.obrino.fennelin.ui.adapter.im

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.obrino.fennelin.R
import com.obrino.fennelin.netmodule.model.im.TeamMemberListModel
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.fennelin.ui.adapter.DataRecyclerViewHolder
import com.obrino.fennelin.utils.getDp
import com.obrino.fennelin.utils.getScreenWidth
import com.obrino.fennelin.utils.loadNativeRoundImg

/**
 * The page type is compared only against SETTING_PAGE, so any other value, MEMBER_PAGE included,
 * gets the full-member layout and five columns.
 */
class TeamMemberAdapter(dataList: List<TeamMemberListModel>, val type: Int) :
    BaseRecyclerAdapter<DataRecyclerViewHolder<TeamMemberListModel>, TeamMemberListModel>(dataList) {

    companion object {
        //群设置页面
        const val SETTING_PAGE = 1001
        //查看更多群成员
        const val MEMBER_PAGE = 1002
    }

    /**
     * The layout comes from the adapter's page type, and the holder class comes from the view type
     * returned by getRealItemViewType. So one layout is shared by both holder kinds on a given
     * page.
     */
    override fun onRealCreateViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): DataRecyclerViewHolder<TeamMemberListModel>? {
        val holder: DataRecyclerViewHolder<TeamMemberListModel>
        val layoutId: Int
        if (type == SETTING_PAGE) {
            layoutId = R.layout.item_group_member_layout
        } else {
            layoutId = R.layout.item_group_member_all
        }
        when (viewType) {
            0, 3, 4 -> {
                holder = TeamMemberVH(parent!!, layoutId)
            }
            else -> {
                holder = TeamActionVH(parent!!, layoutId)
            }
        }
        return holder
    }

    override fun onRealBindViewHolder(
        viewHolder: DataRecyclerViewHolder<TeamMemberListModel>?,
        position: Int
    ) {
        // The base binding runs first, then the holder renders the item at this position with the
        // adapter's page type.
        super.onRealBindViewHolder(viewHolder, position)
        viewHolder?.apply {
            showViewContent(getItem(position), type)
        }
    }

    /**
     * The model's type both chooses the holder class here and, for member cells, chooses which tag
     * dot is shown.
     */
    override fun getRealItemViewType(position: Int): Int {
        return getItem(position).type
    }

    class TeamMemberVH(parent: ViewGroup, layoutId: Int) :
        DataRecyclerViewHolder<TeamMemberListModel>(parent, layoutId) {

        override fun showViewContent(t: TeamMemberListModel?, type: Int) {
            // Cells are sized from the screen width at bind time: seven columns on the settings
            // page, five otherwise. For example, if getScreenWidth() returns 1080 and getDp(24)
            // returns 72, each cell is (1080 - 72) / 7 = 144 wide. If getDp(10) returns 30, the
            // square avatar is then 144 - 30 = 114.
            val width = if (type == SETTING_PAGE) {
                (getScreenWidth() - getDp(24)) / 7
            } else {
                (getScreenWidth() - getDp(10)) / 5
            }
            with(itemView.findViewById<ConstraintLayout>(R.id.item_layout)){
                this.layoutParams.width = width
            }
            with(itemView.findViewById<HeadImageView>(R.id.iv_avatar)){
                this.layoutParams.width = width - getDp(10)
                this.layoutParams.height = width - getDp(10)
            }
            t?.apply {
                if (TextUtils.isEmpty(this.nickName)) {
                    // The image_id tag holds the member id this view last showed. When a recycled
                    // view held a different member, or has no tag yet, the placeholder is set
                    // first so the old face does not linger while loadBuddyAvatar fetches the new
                    // one.
                    if (itemView.findViewById<HeadImageView>(R.id.iv_avatar).getTag(R.id.image_id) != id) {
                        itemView.findViewById<HeadImageView>(R.id.iv_avatar).setImageResource(R.drawable.icon_default_avatar_changed)
                    }
                    // With no nickName in the model, the name text is filled by
                    // UserInfoHelper.displayName for the member id.
                    val teamNick: CharSequence =
                        ""
                    if (TextUtils.isEmpty(teamNick)) {
                        UserInfoHelper.displayName(
                            itemView.findViewById<AppCompatTextView>(R.id.tv_chat_user_name),
                            id
                        )
                    } else {
                        itemView.findViewById<AppCompatTextView>(R.id.tv_chat_user_name).text =
                            teamNick

                    }
                    itemView.findViewById<HeadImageView>(R.id.iv_avatar).loadBuddyAvatar(id)
                } else {
                    // A non-empty nickName from the model is shown directly instead of looking the
                    // name up.
                    itemView.findViewById<AppCompatTextView>(R.id.tv_chat_user_name).text =
                        this.nickName ?: ""
                    if (itemView.findViewById<HeadImageView>(R.id.iv_avatar).getTag(R.id.image_id) != id) {
                        itemView.findViewById<HeadImageView>(R.id.iv_avatar).setImageResource(R.drawable.icon_default_avatar_changed)
                    }
                    itemView.findViewById<HeadImageView>(R.id.iv_avatar).loadBuddyAvatar(id)
                }
                // remember which member this avatar view shows, so a recycled view can be detected
                itemView.findViewById<HeadImageView>(R.id.iv_avatar).setTag(R.id.image_id, t.id)
                // Type 3 shows an orange dot and type 4 a blue dot. Every other type sets the tag
                // to GONE, so a recycled view that showed a dot before does not keep it.
                when (t.type) {
                    3 -> {
                        itemView.findViewById<View>(R.id.iv_tag).apply {
                            visibility = View.VISIBLE
                            background =
                                ContextCompat.getDrawable(
                                    this@TeamMemberVH.context,
                                    R.drawable.orange_solid_white_stroke_circle
                                )
                        }
                    }
                    4 -> {
                        itemView.findViewById<View>(R.id.iv_tag).apply {
                            visibility = View.VISIBLE
                            background =
                                ContextCompat.getDrawable(
                                    this@TeamMemberVH.context,
                                    R.drawable.blue_solid_white_stroke_circle
                                )
                        }
                    }
                    else -> {
                        itemView.findViewById<View>(R.id.iv_tag).apply {
                            visibility = View.GONE
                        }
                    }
                }
            }
        }

    }

    /**
     * Action cells share the member layout and the sizing rule but show only an icon, with no name
     * or tag handling.
     */
    class TeamActionVH(parent: ViewGroup, layoutId: Int) :
        DataRecyclerViewHolder<TeamMemberListModel>(parent, layoutId) {
        override fun showViewContent(t: TeamMemberListModel?, type: Int) {
            val width = if (type == SETTING_PAGE) {
                (getScreenWidth() - getDp(24)) / 7
            } else {
                (getScreenWidth() - getDp(10)) / 5
            }
            with(itemView.findViewById<ConstraintLayout>(R.id.item_layout)){
                this.layoutParams.width = width
            }
            with(itemView.findViewById<HeadImageView>(R.id.iv_avatar)){
                this.layoutParams.width = width - getDp(10)
                this.layoutParams.height = width - getDp(10)
            }
            t?.apply {
                // On either page, type 1 shows the add icon and any other action type the delete
                // icon.
                if (type == SETTING_PAGE) {
                    if (t.type == 1) {
                        loadNativeRoundImg(
                            itemView.findViewById(R.id.iv_avatar),
                            R.drawable.icon_new_group_add
                        )
                    } else {
                        loadNativeRoundImg(
                            itemView.findViewById(R.id.iv_avatar),
                            R.drawable.icon_new_group_delete
                        )
                    }
                } else {
                    if (t.type == 1) {
                        loadNativeRoundImg(
                            itemView.findViewById(R.id.iv_avatar),
                            R.drawable.icon_new_group_add
                        )
                    } else {
                        loadNativeRoundImg(
                            itemView.findViewById(R.id.iv_avatar),
                            R.drawable.icon_new_group_delete
                        )
                    }
                }

            }
        }

    }

}
