/*
 * Fills a fixed run of friend-avatar cells from an optional list of FriendsModel. It inflates
 * show_friends_item once per recycled view and keeps its child lookups in a ShowFriendsHolder
 * stored in the view tag. A cell with data shows the friend's indexField as its name and loads the
 * avatar whose id is parsed from the user's profilePic JSON. Cells past the end of the list, or
 * every cell when there is no list, show the default head image with the name hidden.
 */
package com.obrino.fennelin.ui.adapter.circle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.fennelin.sdk.utils.JsonUtil
import com.fennelin.sdk.view.RCImageView
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import com.obrino.fennelin.netmodule.model.other.ImageRequestModel

import fennelin.api.file.v1.GetDownloadURLRequest

class ShowFriendsAdapter(val context: Context, val data: List<FriendsModel>?) :
    BaseAdapter() {

    /**
     * Finds the three child views once at inflation, so a recycled convertView reuses them without
     * calling findViewById again.
     */
    inner class ShowFriendsHolder(view: View) {
        var ivHead: ImageView? = view.findViewById<RCImageView>(R.id.iv_avatar)
        var tvName: TextView? = view.findViewById(R.id.tv_friend_name)
        var llFriends: LinearLayout? = view.findViewById(R.id.ll_show_friends)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ShowFriendsHolder
        if (convertView == null) {
            view =
                LayoutInflater.from(context).inflate(R.layout.show_friends_item, null)
            holder = ShowFriendsHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ShowFriendsHolder
        }
        // getCount reports 5 whatever the list size, so with 3 friends, positions 3 and 4 take the
        // empty branch and show the default head with no name.
        if (data != null) {
            if (position < data.size) {
                // Visibility is set back to visible because a recycled view may have had its name
                // hidden by an empty cell.
                holder.tvName?.visibility = View.VISIBLE
                holder.tvName?.text = data[position].indexField
                val imageRequestModel = data[position].user.profilePic?.let {
                    JsonUtil.getObjectFromJson<ImageRequestModel>(
                        it,
                        ImageRequestModel::class.java
                    )
                }

                // When profilePic is missing, the model is null and the default head is set, so a
                // recycled view does not keep the previous friend's avatar.
                if (imageRequestModel != null) {
                    holder.ivHead?.let {
                        ImageLoaderHelper.loadImage(context,it,imageRequestModel.id, GetDownloadURLRequest.FileType.FILE_TYPE_USER_PROFILE_PICTURE_COMPRESSED_MEDIAN,R.drawable.icon_circle_head_defalut)
                    }
                }else{
                    holder.ivHead?.setImageResource(R.drawable.icon_circle_head_defalut)
                }
            } else {
                // 显示空数据
                holder.ivHead?.setImageResource(R.drawable.icon_circle_head_defalut)
                holder.tvName?.visibility = View.GONE
            }
        } else {
            holder.ivHead?.setImageResource(R.drawable.icon_circle_head_defalut)
            holder.tvName?.visibility = View.GONE
        }


        return view
    }

    override fun getItem(position: Int): Any {
        return data?.get(position)!!
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return 5
    }
}
