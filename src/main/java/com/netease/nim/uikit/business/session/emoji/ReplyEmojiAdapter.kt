/*
 * Shows emoji images in a RecyclerView. Each item is a string key that EmojiManager turns into a
 * drawable when a holder is bound. Assigning a new list through the data setter makes the adapter
 * redraw all rows.
 */
package com.netease.nim.uikit.business.session.emoji

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.netease.nim.uikit.R

import java.util.ArrayList

class ReplyEmojiAdapter(private val context: Context, data: ArrayList<String>) :
    RecyclerView.Adapter<ReplyEmojiAdapter.EmojiHolder>() {

    /**
     * Only assigning a new list notifies the adapter. Adding to or removing from the current list
     * in place does not, so the view can fall out of step with the data.
     */
    var data: ArrayList<String> = data
        set(emojiList) {
            field = emojiList
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.reply_emoji_item, parent, false)
        return EmojiHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: EmojiHolder, position: Int) {
        // Uses the context given to the constructor, not the holder's view context. The position
        // must be within data, which getItemCount guarantees.
        holder.ibEmoji.setImageDrawable(EmojiManager.getDrawable(context, data[position]))
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    class EmojiHolder(viewItem: View) : RecyclerView.ViewHolder(viewItem) {
        /**
         * Looked up once when the holder is created and reused on every bind.
         */
        var ibEmoji: ImageView = viewItem.findViewById(R.id.ib_emoji)
    }
}
