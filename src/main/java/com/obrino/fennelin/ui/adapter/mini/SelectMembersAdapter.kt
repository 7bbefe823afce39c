/*
 * Backs a ListView of member-selection rows with a fixed layout. Row 0 is a "Contact" header, rows
 * 1 and 2 are the Friends and Groups toggles, row 3 is a "Recent Chats" header, and every row from
 * 4 on is a recent chat. getItemViewType maps each position to one of three view types, and
 * getView inflates or reuses the matching layout, keeping a holder in the view's tag. Selection
 * state, nick, contact id and session type come from the bean at the same index.
 */
package com.obrino.fennelin.ui.adapter.mini

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.netease.nim.uikit.business.recent.GroupTagCache
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.netease.nim.uikit.group.GroupHeaderHelper
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.obrino.fennelin.R
import com.obrino.fennelin.localmodel.SelectMembersBean

/**
 * mContext is used to inflate rows and to resolve non-P2P titles. getCount returns the full size
 * of data, so the list must also hold entries for the four fixed rows.
 */
class SelectMembersAdapter(private val mContext: Context, private var data: MutableList<SelectMembersBean>): BaseAdapter() {

    /**
     * These view type codes must stay below getViewTypeCount, which is 3, because ListView sorts
     * its recycled views by them.
     */
    private val POSITION_TITLE = 0
    private val POSITION_CONTENT = 1
    private val POSITION_CONTENT_CONTACT = 2

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Any {
        return position
    }

    /**
     * The type depends on position alone. 0 and 3 give TITLE, 1 and 2 give CONTENT_CONTACT, and 4
     * or more give CONTENT, so in a 7-entry list rows 4 to 6 are chats.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> {
                POSITION_TITLE
            }
            position == 1 || position == 2 -> {
                POSITION_CONTENT_CONTACT
            }
            position == 3 -> {
                POSITION_TITLE
            }
            else -> POSITION_CONTENT
        }
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getViewTypeCount(): Int {
        return 3
    }

    /**
     * Each branch reuses convertView when one is given. This relies on ListView passing back a
     * view of the same type, so the tag cast matches the holder class.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: View? = convertView
        when(getItemViewType(position)){
            POSITION_TITLE -> {
                val holder: SelectTitleHolder

                if (view == null){ //没有复用的View
                    view = View.inflate(mContext, R.layout.select_member_title, null)
                    holder = SelectTitleHolder(view!!)
                    view?.tag = holder
                }else{
                    holder = view.tag as SelectTitleHolder
                }
                when (position) {
                    0 -> {
                        holder.tvTitle.text = "Contact"
                    }
                    else -> {
                        holder.tvTitle.text = "Recent Chats"
                    }
                }
            }
            POSITION_CONTENT_CONTACT -> {
                val holder: SelectContactHolder

                if (view == null){ //没有复用的View
                    view = View.inflate(mContext, R.layout.select_member_contact, null)
                    holder = SelectContactHolder(view!!)
                    view?.tag = holder
                }else{
                    holder = view.tag as SelectContactHolder
                }
                //处理数据
                holder.ivSelect.setImageResource(if (!data[position].itemSelected) R.drawable.icon_terms_unselected else R.drawable.icon_terms_selected)

                when (position) {
                    1 -> {
                        holder.tvName.text = "Friends"
                        holder.ivHead.setBackgroundResource(R.drawable.icon_select_friends)
                        // Friends takes the top background and Groups takes the bottom one, so the
                        // two rows form one block.
                        view?.setBackgroundResource(R.drawable.bg_item_contact_top_select)
                    }
                    2 -> {
                        holder.tvName.text = "Groups"
                        holder.ivHead.setBackgroundResource(R.drawable.icon_select_groups)
                        view?.setBackgroundResource(R.drawable.bg_item_contact_bottom_select)
                    }
                }
            }
            POSITION_CONTENT -> {
                val holder: SelectContentHolder

                if (view == null){ //没有复用的View
                    view = View.inflate(mContext, R.layout.select_member_content, null)
                    holder = SelectContentHolder(view!!)
                    view?.tag = holder
                }else{
                    holder = view.tag as SelectContentHolder
                }

                // The background follows the chat's place in its block. A size of 5 means position
                // 4 is the only chat, so it gets the single background. Otherwise 4 is the top,
                // data.size - 1 is the bottom, and rows between are middle. For example, size 7
                // gives 4 top, 5 middle and 6 bottom.
                if (data.size == 5) view?.setBackgroundResource(R.drawable.bg_item_contact_single_select)
                else if (position == 4) {
                    view?.setBackgroundResource(R.drawable.bg_item_contact_top_select)
                } else if (position == data.size - 1){
                    view?.setBackgroundResource(R.drawable.bg_item_contact_bottom_select)
                } else {
                    view?.setBackgroundResource(R.drawable.bg_item_contact_middle_select)
                }

                //处理数据
                holder.ivSelect.setImageResource(if (!data[position].itemSelected) R.drawable.icon_terms_unselected else R.drawable.icon_terms_selected)
                val contactId = data[position].contactId
                val tvName = holder.tvName
                tvName.text = data[position].fromNick

                val ivHead = holder.ivHead
                if (data[position].sessionType == SessionTypeEnum.P2P){
                    // The image_id tag records which contactId this avatar was last bound to. On a
                    // first bind, or when a recycled view held another contact, the default avatar
                    // is set first so an old image isn't shown while UserInfoHelper fills in the
                    // name and avatar.
                    if (ivHead.getTag(R.id.image_id) == null) {
                        ivHead.setTag(R.id.image_id, contactId)
                        ivHead.setImageResource(R.drawable.chat_icon_default_avatar_changed)
                        UserInfoHelper.displayNameAndAvatar(ivHead, tvName, contactId, false)
                    } else {
                        if (ivHead.getTag(R.id.image_id) !== contactId) {
                            ivHead.setImageResource(R.drawable.chat_icon_default_avatar_changed)
                        }
                        ivHead.setTag(R.id.image_id, contactId)
                        UserInfoHelper.displayNameAndAvatar(ivHead, tvName, contactId, false)
                    }
                } else {
                    // Non-P2P rows also store the contact id in the tag. They get their title from
                    // setUserTitleName with the session type, and their header from
                    // GroupHeaderHelper with the two default drawables.
                    ivHead.setTag(R.id.image_id, contactId)
                    UserInfoHelper.setUserTitleName(mContext, ivHead, tvName, contactId, data[position].sessionType, false)

                    val context = ivHead.context
                    GroupHeaderHelper.load(context, contactId, ivHead, R.drawable.chat_icon_group_avatar_default, R.drawable.chat_icon_default_avatar_changed)
                }

                // This text view is looked up on every bind rather than kept in the holder.
                // GroupTagCache fills it from contactId.
                val tv = view!!.findViewById<TextView>(R.id.tv_official_account)
                GroupTagCache.handleTagTextView(contactId, tv)
            }
        }
        // view is set in every branch, since getItemViewType only returns the three handled codes.
        return view!!
    }

    class SelectTitleHolder(itemView: View) {
        var tvTitle: TextView = itemView.findViewById(R.id.tv_select_members_title)
    }

    class SelectContactHolder(itemView: View) {
        var ivSelect: ImageView = itemView.findViewById(R.id.iv_sel)
        var ivHead: ImageView = itemView.findViewById(R.id.iv_avatar_contact)
        var tvName: TextView = itemView.findViewById(R.id.tv_name_contact)
    }

    class SelectContentHolder(itemView: View) {
        var ivSelect: ImageView = itemView.findViewById(R.id.iv_selected)
        var ivHead: HeadImageView = itemView.findViewById(R.id.iv_avatar)
        var tvName: TextView = itemView.findViewById(R.id.tv_name)
    }

}
