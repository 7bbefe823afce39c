/*
 * Fills each tile of the world-chat grid from a GroupChatInfo: an entry equal to the proto default
 * instance becomes the create tile, and any other entry becomes a chat tile with an avatar, a
 * name, a member count and a join badge. Every bind sets the create row's visibility, the badge,
 * and the click listener again. A view that showed one kind of tile earlier therefore carries none
 * of that state into the next.
 */
package com.obrino.fennelin.discover

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.fennelin.sdk.view.RCImageView
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.group.GroupHeaderHelper
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.base.SimpleAdapter
import com.obrino.fennelin.base.SimpleHolder
import com.obrino.fennelin.discover.activity.GroupJoinNewActivity
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.im.activity.NewGroupChatActivity
import com.obrino.fennelin.utils.dp
import fennelin.api.campus.v1.CampusGroupChatInfo
import fennelin.api.chat.v1.GroupChatInfo

/**
 * The recommended world chats as tiles, drawn like a school's chat tiles: a joined chat opens its
 * session, another one the join screen, and the empty trailing entry is the "Create+" tile.
 */
class WorldChatsAdapter(
    private val fragment: CampusGroupAuthFragment,
    private val items: List<GroupChatInfo>,
    context: Context,
    @LayoutRes layoutResId: Int,
    dataList: MutableList<GroupChatInfo>
) : SimpleAdapter<GroupChatInfo>(context, layoutResId, dataList) {

    override fun bindData(holder: SimpleHolder, position: Int, data: GroupChatInfo) {
        val convertView = holder.convertView
        // Protobuf equality compares values, not identity. Any entry with every field unset is the
        // create tile, whichever instance it is.
        if (data == GroupChatInfo.getDefaultInstance()) {
            convertView.findViewById<LinearLayout>(R.id.llCreatNewChat).visible()
            convertView.findViewById<LinearLayout>(R.id.llCreatNewChat).setOnClickListener {
                // The host context is cast to BaseActivity, so the fragment must sit in one or
                // this tap throws.
                NewGroupChatActivity.startActivity(fragment.requireContext() as BaseActivity, 2)
            }
            return
        }
        // Hidden for chat tiles, since the same view may have shown the create row on an earlier
        // bind.
        convertView.findViewById<LinearLayout>(R.id.llCreatNewChat).gone()
        // Builds the portrait from the members' avatar URLs, with the two drawables and a 6.dp
        // value handed to the helper.
        GroupHeaderHelper.load(fragment.requireContext(), convertView.findViewById<RCImageView>(R.id.group_portrait_iv),
            data.avatarUrlsList, R.drawable.chat_icon_group_avatar_default, R.drawable.chat_icon_default_avatar_changed, 6.dp)
        convertView.findViewById<TextView>(R.id.group_name_tv).text = data.groupName
        // Plain text, not a string resource: memberCount 12 shows "12 People".
        convertView.findViewById<TextView>(R.id.member_count1_tv).text = "${data.memberCount} People"
        // As with a school's chats, a chat with a group id is one the user is in.
        if (!data.groupId.isNullOrEmpty()) {
            convertView.findViewById<ImageView>(R.id.item_join_iv).visible()
            convertView.findViewById<TextView>(R.id.item_join_tv).setTextColor(fragment.gray)
            convertView.findViewById<TextView>(R.id.item_join_tv).text = "Joined"
            convertView.findViewById<LinearLayout>(R.id.join_layout).setBackgroundResource(R.drawable.radius_gray_e6e8e9_max)
            // Set on the whole tile, replacing any join listener an earlier bind left there.
            convertView.setOnClickListener {
                NimUIKit.startTeamSession(fragment.requireContext(), data.groupId, false)
            }
        } else {
            convertView.findViewById<ImageView>(R.id.item_join_iv).gone()
            convertView.findViewById<TextView>(R.id.item_join_tv).setTextColor(fragment.black)
            convertView.findViewById<TextView>(R.id.item_join_tv).text = "Join"
            convertView.findViewById<LinearLayout>(R.id.join_layout).setBackgroundResource(R.drawable.btn_gray_radius)
            convertView.setOnClickListener {
                // The join screen expects a CampusGroupChatInfo, so the world chat is wrapped in
                // one, with its link code copied to the outer message as well.
                GroupJoinNewActivity.startActivityJoinGroup(
                    fragment.requireContext(), CampusGroupChatInfo.newBuilder().setInfo(data).setLinkCode(data.linkCode).build())
            }
        }
    }
}
