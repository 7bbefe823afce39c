package com.obrino.fennelin.discover.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.obrino.fennelin.R
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.fennelin.ui.adapter.DataRecyclerViewHolder
import fennelin.api.room.v1.PublicRoomDetail

/**
 * The public lounges of the campus tab: one row a room, with its name and member count. A tap on
 * a row hands its room to onRoomClick.
 */
class RoomListAdapter(private val onRoomClick: (PublicRoomDetail) -> Unit) :
    BaseRecyclerAdapter<RoomListAdapter.RoomVH, PublicRoomDetail>(arrayListOf()) {

    override fun onRealCreateViewHolder(parent: ViewGroup?, viewType: Int): RoomVH {
        return RoomVH(parent!!)
    }

    override fun onRealBindViewHolder(viewHolder: RoomVH?, position: Int) {
        super.onRealBindViewHolder(viewHolder, position)
        val room = getItem(position)
        viewHolder?.showViewContent(room)
        viewHolder?.itemView?.setOnClickListener { onRoomClick(room) }
    }

    class RoomVH(parent: ViewGroup) :
        DataRecyclerViewHolder<PublicRoomDetail>(parent, R.layout.item_room_list) {
        override fun showViewContent(item: PublicRoomDetail?) {
            item ?: return
            itemView.findViewById<TextView>(R.id.tv_room_name).text = item.roomName
            itemView.findViewById<TextView>(R.id.tv_member_count).text =
                itemView.context.getString(R.string.room_member_count, item.memberCount)
        }
    }
}
