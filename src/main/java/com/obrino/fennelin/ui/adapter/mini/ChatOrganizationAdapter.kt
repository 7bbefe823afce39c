/*
 * Displays a list of chat folders, one row per ChatFolderBean showing its folderName. A tap on a
 * row passes that row's index to the listener given at construction. Rows read `data` directly, so
 * callers that change the list must notify the adapter for the rows to match.
 */
package com.obrino.fennelin.ui.adapter.mini

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obrino.fennelin.R
import com.obrino.fennelin.localmodel.ChatFolderBean

class ChatOrganizationAdapter(var mContext: Context, var data: MutableList<ChatFolderBean>, var itemClickListener: ChatOrganizationListener) :
    RecyclerView.Adapter<ChatOrganizationAdapter.ChatOrganizationHolder>() {
    interface ChatOrganizationListener {

        fun chatItemClickListener(position: Int)
    }

    class ChatOrganizationHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvName: TextView = itemView.findViewById(R.id.tv_folder_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatOrganizationAdapter.ChatOrganizationHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_organization, parent, false)
        return ChatOrganizationHolder(view)
    }

    override fun onBindViewHolder(holder: ChatOrganizationHolder, position: Int) {
        holder.tvName.text = data[position].folderName
        holder.itemView.setOnClickListener {
            // The index is the one this row was bound with, so it stays correct only if rows are
            // rebound after items are inserted or removed.
            itemClickListener.chatItemClickListener(position)

        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
