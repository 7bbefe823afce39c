/*
 * Lists friend search results through a base adapter that supplies items by position. Each row
 * shows the friend's index text, avatar and an official-account label. A tap posts the friend on
 * the default EventBus tagged "search", opens the friend's detail screen and closes the current
 * screen.
 */
package com.obrino.fennelin.discover.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fennelin.sdk.view.RCImageView
import com.netease.nim.uikit.loop.CommonUtils
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.discover.activity.profile.NewFriendDetailActivity
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.netmodule.model.contact.FriendWrapModel
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.fennelin.ui.adapter.DataRecyclerViewHolder
import com.obrino.fennelin.utils.loadUserAvatar
import org.greenrobot.eventbus.EventBus

class SearchContactsAdapter(dataList: MutableList<FriendsModel>) :
    BaseRecyclerAdapter<SearchContactsAdapter.ContactSearchVH, FriendsModel>(dataList) {

    override fun onRealCreateViewHolder(parent: ViewGroup?, viewType: Int): ContactSearchVH {
        return ContactSearchVH(parent!!, R.layout.item_contact_search)
    }

    override fun onRealBindViewHolder(viewHolder: ContactSearchVH?, position: Int) {
        super.onRealBindViewHolder(viewHolder, position)
        // The base adapter's bind logic runs first, then the row is filled from the item at this
        // position.
        viewHolder?.showViewContent(getItem(position as Int))
    }

    class ContactSearchVH(parent: ViewGroup, layoutId: Int) :
        DataRecyclerViewHolder<FriendsModel>(parent, layoutId) {
        override fun showViewContent(t: FriendsModel?) {
            if (t != null) {
                this.itemView.findViewById<TextView>(R.id.tv_name).setText(t.indexField)
                this.itemView.findViewById<RCImageView>(R.id.iv_avatar).run {
                    // A missing profile picture is passed as an empty string, so the avatar loader
                    // always gets a non-null value.
                    loadUserAvatar(this@ContactSearchVH.itemView.context, this, t.user.profilePic ?: "")
                }
                // This check uses the user id; the friendsId check further down runs afterwards
                // and decides the label's final visibility.
                if (CommonUtils.isOfficialAccount(t.user.id))
                    this.itemView.findViewById<TextView>(R.id.tv_official_account).visibility =
                        View.VISIBLE
                else
                    this.itemView.findViewById<TextView>(R.id.tv_official_account).visibility =
                        View.GONE
                // The row's context must be an Activity, because the tap casts it to one to finish
                // it after starting the detail screen.
                this.itemView.setOnClickListener {
                  EventBus.getDefault().post(FriendWrapModel("search",t))
                    NewFriendDetailActivity.start(this.itemView.context, t.user.id).apply {
                        (this@ContactSearchVH.itemView.context as Activity).finish()
                    }
                }
                // When friendsId is official, the label is shown with the text BOT; otherwise it
                // is hidden, whatever the earlier check set.
                if (CommonUtils.isOfficialAccount(t.friendsId)) {
                    this.itemView.findViewById<TextView>(R.id.tv_official_account).visible()
                    this.itemView.findViewById<TextView>(R.id.tv_official_account).text="BOT"
                }
                else
                    this.itemView.findViewById<TextView>(R.id.tv_official_account).gone()

            }
        }


    }
}
