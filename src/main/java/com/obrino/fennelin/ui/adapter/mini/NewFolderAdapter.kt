/*
 * Displays the members picked for a new folder, with a delete icon on each row.
 * NewFolderHolder.setData draws a row in one of two forms. An entry with no fromNick stands for a
 * whole category and gets a fixed icon and label. Any other entry is a single contact or group,
 * and its avatar, name and tag badge are loaded through the NIM UIKit helpers. The adapter only
 * binds data and reports delete taps by position to NewFolderDeleteListener.
 */
package com.obrino.fennelin.ui.adapter.mini

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.netease.nim.uikit.business.recent.GroupTagCache
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.netease.nim.uikit.group.GroupHeaderHelper
import com.netease.nim.uikit.loop.CommonUtils
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.obrino.fennelin.R
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.localmodel.SelectMembersBean

class NewFolderAdapter(var mContext: Context, var data: ArrayList<SelectMembersBean>, var deleteListener: NewFolderDeleteListener) :
    RecyclerView.Adapter<NewFolderAdapter.NewFolderHolder>() {
    class NewFolderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var tvName = itemView.findViewById<TextView>(R.id.tv_name_new_folder)
        var tvDelete = itemView.findViewById<AppCompatImageView>(R.id.iv_delete_new_folder)
        private var ivHead = itemView.findViewById<HeadImageView>(R.id.iv_avatar_new_folder)

        /**
         * Holders are recycled, so each branch sets the visibility of both ivHead and special_iv
         * to undo what a previous entry left behind.
         */
        fun setData(itemData: SelectMembersBean) {
            // Entries without a nick stand for the whole "Friends" ("0") or "Groups" category
            if (itemData.fromNick == null) {
                ivHead.gone()
                itemView.findViewById<ImageView>(R.id.special_iv).visible()
                // Only contactId "0" shows the Friends label. Any other category entry, null
                // included, falls through to Groups.
                if (itemData.contactId == "0") {
                    itemView.findViewById<ImageView>(R.id.special_iv).setImageResource(R.drawable.icon_select_friends)
                    tvName.text = "Friends"
                } else {
                    itemView.findViewById<ImageView>(R.id.special_iv).setImageResource(R.drawable.icon_select_groups)
                    tvName.text = "Groups"
                }
                GroupTagCache.handleTagTextView(itemData.contactId, itemView.findViewById(R.id.tv_official_account))
            } else {
                ivHead.visible()
                itemView.findViewById<ImageView>(R.id.special_iv).gone()
                tvName.text = itemData.fromNick
                val contactId = itemData.contactId
                val ivHead = ivHead
                val tvName = tvName
                if (itemData.sessionType == SessionTypeEnum.P2P) {
                    // The R.id.image_id tag records which contactId the avatar was last set up
                    // for. Null means the holder has never shown a contact, so the default avatar
                    // is set before the name and avatar load.
                    if (ivHead.getTag(R.id.image_id) == null) {
                        ivHead.setTag(R.id.image_id, contactId)
                        ivHead.setImageResource(R.drawable.chat_icon_default_avatar_changed)
                        UserInfoHelper.displayNameAndAvatar(ivHead, tvName, contactId, false)
                    } else {
                        // This is a reference comparison. Only the same String instance keeps the
                        // current image. Any other id resets it to the default first, so the
                        // previous contact's picture does not linger while the new one loads.
                        if (ivHead.getTag(R.id.image_id) === contactId) ivHead.setTag(R.id.image_id, contactId) else {
                            ivHead.setImageResource(R.drawable.chat_icon_default_avatar_changed)
                            ivHead.setTag(R.id.image_id, contactId)
                        }
                        UserInfoHelper.displayNameAndAvatar(ivHead, tvName, contactId, false)
                    }

                    // The BOT badge is hidden again for non-official contacts, because a recycled
                    // row may still show it.
                    if (CommonUtils.isOfficialAccount(contactId)) {
                        itemView.findViewById<TextView>(R.id.tv_official_account).visible()
                        itemView.findViewById<TextView>(R.id.tv_official_account).text = "BOT"
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_official_account).gone()
                    }
                } else {
                    // The tag is set here as well, so a later P2P bind on this holder takes the
                    // comparison path instead of the fresh-holder path.
                    ivHead.setTag(R.id.image_id, contactId)
                    UserInfoHelper.setUserTitleName(itemView.context, ivHead, tvName, contactId, itemData.sessionType, false)
                    GroupHeaderHelper.load(ivHead.context, contactId, ivHead, R.drawable.chat_icon_group_avatar_default, R.drawable.chat_icon_default_avatar_changed)
                    GroupTagCache.handleTagTextView(contactId, itemView.findViewById(R.id.tv_official_account))

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewFolderHolder {
        // Because it is inflated without a parent, the root layout_ attributes of item_new_folder
        // are not applied, and RecyclerView gives the row default layout params.
        val view = View.inflate(parent.context, R.layout.item_new_folder, null)
        return NewFolderHolder(view)
    }

    override fun onBindViewHolder(holder: NewFolderHolder, position: Int) {
        val itemData = data[position]
        holder.setData(itemData)
        holder.tvDelete.setOnClickListener {
            // The captured index is valid only until the list changes without a rebind.
            deleteListener.onDeleteListener(position)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    interface NewFolderDeleteListener {

        fun onDeleteListener(position: Int)
    }
}
