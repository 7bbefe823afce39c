/*
 * Binds a member row to a GroupManagerUpdateItemModel. Every bind refreshes the check icon and the
 * click handler. A full bind also loads the avatar and sets the name. The avatar is stored as JSON
 * for an image request. When that JSON is missing or cannot be parsed, the default drawable is
 * shown.
 */
package com.obrino.fennelin.im.activity.groupmanage.update

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fennelin.sdk.utils.JsonUtil
import com.netease.nim.uikit.api.NimUIKit
import com.obrino.fennelin.R
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import com.obrino.fennelin.netmodule.model.other.ImageRequestModel

import fennelin.api.file.v1.GetDownloadURLRequest

class GroupManagerUpdateViewHolder(itemView: View)
    : RecyclerView.ViewHolder(itemView) {

    private val mIvCheck: ImageView = itemView.findViewById(R.id.mIvCheck)
    private val mIvAvatar: ImageView = itemView.findViewById(R.id.mIvAvatar)
    private val mTvName: TextView = itemView.findViewById(R.id.mTvName)

    /**
     * With isRefreshAll false, only the check state and click target are updated, which suits
     * partial rebinds after a selection change.
     */
    fun binds(item: GroupManagerUpdateItemModel, callback: ((GroupManagerUpdateItemModel, Int) -> Unit), isRefreshAll: Boolean = true) {
        mIvCheck.isSelected = item.isChecked
        itemView.setOnClickListener {
            // layoutPosition is read when the click happens, not when the row is bound, so it
            // stays current if rows shift.
            callback.invoke(item, layoutPosition)
        }
        // Only the check state is refreshed on partial binds
        if (!isRefreshAll) return
        val userInfo = NimUIKit.getUserInfoProvider().getUserInfo(item.account)
        val avatar = userInfo.avatar
        if (avatar.isNullOrEmpty()) {
            mIvAvatar.setImageResource(R.drawable.chat_icon_default_avatar_changed)
        } else {
            // If the avatar string does not parse into an ImageRequestModel, the default avatar is
            // shown instead of loading an image.
            val requestModel = JsonUtil.getObjectFromJson(avatar, ImageRequestModel::class.java)
            if (requestModel == null) {
                mIvAvatar.setImageResource(R.drawable.chat_icon_default_avatar_changed)
            } else {
                // Loads the compressed median-size profile picture by file id, with the default
                // avatar as the placeholder.
                ImageLoaderHelper.loadImage(mIvAvatar.context, mIvAvatar,
                        requestModel.id,
                        GetDownloadURLRequest.FileType.FILE_TYPE_USER_PROFILE_PICTURE_COMPRESSED_MEDIAN,
                        R.drawable.chat_icon_default_avatar_changed)
            }
        }

        mTvName.text = item.username
    }

}
