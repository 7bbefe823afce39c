/*
 * Feeds friends into an indexed list with sticky section headers: the base adapter creates index
 * rows and content rows, then binds each with a section name or a FriendsModel. For search
 * filtering it asks condition whether each item matches a query. Content rows show the name, an
 * official-account badge and an avatar decoded from a JSON profile picture. queryFriendById scans
 * the same list the adapter was built with.
 */
package com.obrino.fennelin.discover.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fennelin.sdk.utils.JsonUtil
import com.fennelin.sdk.view.RCImageView
import com.netease.nim.uikit.loop.CommonUtils
import com.obrino.indexview.adapter.IndexStickyViewAdapter
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import com.obrino.fennelin.netmodule.model.other.ImageRequestModel

import fennelin.api.file.v1.GetDownloadURLRequest

/**
 * dataList is kept as a property so queryFriendById searches the same list that was handed to the
 * base adapter.
 */
class ContactAdapter(val dataList: List<FriendsModel>) : IndexStickyViewAdapter<FriendsModel>(dataList) {

    override fun onCreateIndexViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return IndexVH(
            LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_index_grey1, parent, false)
        )
    }

    override fun onCreateContentViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return ContactContentVH(
            LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_contact_group1, parent, false)
        )
    }

    override fun onBindIndexViewHolder(holder: RecyclerView.ViewHolder?, position: Int, indexName: String?) {
        (holder as IndexVH).showData(indexName)
    }

    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder?, position: Int, itemData: FriendsModel?) {
        (holder as ContactContentVH).showData(itemData)
    }

    /**
     * Matches when the nickname or, failing that, the remarks contain the constraint, ignoring
     * case; for example "ann" matches the nickname "Joanna". A null constraint becomes "", which
     * every non-null string contains, so only items with both fields null fail to match.
     */
    override fun condition(t: FriendsModel?, constaint: CharSequence?): Boolean {
        if (t?.user?.nickname?.contains(constaint ?: "", true) == true) {
            return true
        }
        return t?.friend?.remarks?.contains(constaint ?: "", true) == true
    }

    class IndexVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun showData(indexName: String?) {
            itemView.findViewById<TextView>(R.id.tv_index).apply {
                text = indexName ?: ""
            }
        }
    }

    inner class ContactContentVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun showData(itemData: FriendsModel?) {

            itemData?.run {
                itemView.findViewById<TextView>(R.id.tv_name).apply {
                    // The row shows indexField rather than the nickname or remarks that condition
                    // searches.
                    text = indexField
                }

                // Visibility is set in both branches because holders are recycled; setting only
                // VISIBLE would leave the badge on a later friend who is not an official account.
                if (CommonUtils.isOfficialAccount(user.id)) {
                    itemView.findViewById<TextView>(R.id.tv_official_account).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<TextView>(R.id.tv_official_account).visibility = View.GONE
                }

                // profilePic holds JSON, not a URL. An empty value, JSON that does not parse to an
                // ImageRequestModel, or a model with no id all fall back to the default avatar.
                // The default is set explicitly so that a recycled view drops the previous
                // friend's picture.
                if (TextUtils.isEmpty(user.profilePic)) {
                    itemView.findViewById<RCImageView>(R.id.iv_avatar).setImageResource(R.drawable.icon_default_avatar_changed)
                } else {
                    val imageModel = JsonUtil.getObjectFromJson(user.profilePic!!, ImageRequestModel::class.java)
                    if (imageModel != null) {
                        if (imageModel.id == null) {
                            itemView.findViewById<RCImageView>(R.id.iv_avatar).setImageResource(R.drawable.icon_default_avatar_changed)
                        } else {
                            // Only a parsed id reaches the loader, which asks for the compressed
                            // median profile-picture file type and is passed a different default
                            // drawable from the other branches.
                            ImageLoaderHelper.loadImage(
                                itemView.context,
                                itemView.findViewById<RCImageView>(R.id.iv_avatar),
                                imageModel.id,
                                GetDownloadURLRequest.FileType.FILE_TYPE_USER_PROFILE_PICTURE_COMPRESSED_MEDIAN,
                                R.drawable.chat_icon_default_avatar_changed
                            )
                        }
                    } else {
                        itemView.findViewById<RCImageView>(R.id.iv_avatar).setImageResource(R.drawable.icon_default_avatar_changed)
                    }
                }

            }

        }

    }

    /**
     * Scans the list in order and returns the first friend whose user id equals id, or null when
     * none does, so the cost grows with the list size.
     */
    fun queryFriendById(id: String): FriendsModel? {
        for (friend in dataList) {
            if (id == friend.user.id) {
                return friend
            }
        }
        return null
    }

}
