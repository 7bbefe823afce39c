/*
 * Lists group members for choosing, as an indexed list with sticky section headers, where each row
 * has a selection mark, a name and an avatar. IndexStickyViewAdapter drives two row kinds: grey
 * index headers that show the section name, and content rows bound from GroupKickModel. Search in
 * condition uses the user name held in NimUserInfoCache for the item's id, not the item's
 * nickName. The text shown and the text matched can therefore differ.
 */
package com.obrino.fennelin.ui.adapter.im

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.netease.nim.uikit.impl.cache.NimUserInfoCache
import com.obrino.indexview.adapter.IndexStickyViewAdapter
import com.obrino.fennelin.R
import com.obrino.fennelin.netmodule.model.im.GroupKickModel

class GroupKickAdapter(dataList: MutableList<GroupKickModel>) :
    IndexStickyViewAdapter<GroupKickModel>(dataList) {

    override fun onCreateIndexViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return IndexVH(
            LayoutInflater.from(parent?.context).inflate(
                R.layout.item_index_grey,
                parent,
                false
            )
        )
    }

    override fun onCreateContentViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {

        return ContactContentVH(
            LayoutInflater.from(parent?.context).inflate(
                R.layout.item_select_contact_chat,
                parent,
                false
            )
        )
    }

    override fun onBindIndexViewHolder(
        holder: RecyclerView.ViewHolder?,
        position: Int,
        indexName: String?
    ) {
        (holder as IndexVH).showData(indexName)
    }

    override fun onBindContentViewHolder(
        holder: RecyclerView.ViewHolder?,
        position: Int,
        itemData: GroupKickModel?
    ) {
        (holder as ContactContentVH).showData(itemData)
    }


    override fun condition(t: GroupKickModel?, constaint: CharSequence): Boolean {
        // When the cache returns no user info, the chain below yields null and the item does not
        // match.
        val userInfo = NimUserInfoCache.getInstance().getUserInfo(t?.id)
        // This is a case-insensitive substring test: the name "Bob Lee" matches the constraint
        // "lee".
        if (userInfo?.name?.contains(constaint, true) == true) {
            return true
        }
        return false

    }

    class IndexVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun showData(indexName: String?) {
            itemView.findViewById<TextView>(R.id.tv_index).text = indexName ?: ""
        }
    }

    class ContactContentVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun showData(itemData: GroupKickModel?) {
            itemData?.apply {
                // The selection state comes from the model on every bind, so a recycled row cannot
                // carry another member's mark.
                itemView.findViewById<ImageView>(R.id.iv_selected).isSelected = isSelected
                // Stores the member id on the avatar view under R.id.image_id before the helper
                // loads the avatar for that id.
                itemView.findViewById<HeadImageView>(R.id.iv_avatar).setTag(R.id.image_id, id)
                // A null or empty nickName hands both the avatar view and the name view to the
                // helper, which fills them from the id. Otherwise the nickname is written
                // directly, and only the avatar view is passed, with null for the name view.
                if (TextUtils.isEmpty(nickName)) {
                    UserInfoHelper.displayNameAndAvatar(
                        itemView.findViewById<HeadImageView>(R.id.iv_avatar),
                        itemView.findViewById<TextView>(R.id.tv_name),
                        id
                    )
                } else {

                    itemView.findViewById<TextView>(R.id.tv_name).text = nickName
                    UserInfoHelper.displayNameAndAvatar(
                        itemView.findViewById<HeadImageView>(R.id.iv_avatar), null,
                        id
                    )
                }
            }

        }
    }
}
