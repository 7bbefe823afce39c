/*
 * Binds one admin row: the avatar loaded by account, the user name, an alias line shown only for a
 * non-empty nickname, and a remove button that passes the row's item to the callback.
 */
package com.obrino.fennelin.im.activity.groupmanage.admin

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.obrino.fennelin.R

class GroupManage1AdminViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val mIvAvatar = itemView.findViewById<HeadImageView>(R.id.mIvAvatar)
    private val mTvName = itemView.findViewById<TextView>(R.id.mTvName)
    private val mTvAlias = itemView.findViewById<TextView>(R.id.mTvAlias)
    private val mBtnRemove = itemView.findViewById<ImageView>(R.id.mBtnRemove)

    fun binds(item: GroupManagerItemModel, callback: (GroupManagerItemModel) -> Unit) {
        mIvAvatar.loadBuddyAvatar(item.account)
        mTvName.text = item.username
        // A nickname of "Sam" shows "Alias:Sam"; an empty one hides the line without reserving
        // space.
        if (item.nickname.isNotEmpty()) {
            mTvAlias.text = "Alias:${item.nickname}"
            mTvAlias.visibility = View.VISIBLE
        } else {
            mTvAlias.visibility = View.GONE
        }
        // The listener is reset on every bind, so a recycled holder reports its current item.
        mBtnRemove.setOnClickListener {
            callback(item)
        }

    }

}
