/*
 * Builds a horizontal row of filter chips over a list of reactions: a leading "all" chip with the
 * total count, then one chip per distinct reply type with its count taken from the supplied map.
 * Tapping a chip highlights it and passes its reply type to the registered Consumer, with 0
 * standing for "all". The chip list is rebuilt inside getItemCount, and onBindViewHolder reads
 * that rebuilt list by position, so binding relies on getItemCount having run first.
 */
package com.netease.nim.uikit.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.netease.nim.uikit.R
import com.netease.nim.uikit.business.session.emoji.EmojiManager
import com.netease.nimlib.sdk.msg.model.QuickCommentOption

import io.reactivex.functions.Consumer

class ReplyEmojiTwoAdapter(
    private val mContext: Context,
    private val data: List<QuickCommentOption>,
    private val map: Map<Long, Int>
) : RecyclerView.Adapter<ReplyEmojiTwoAdapter.EmojiTwoHolder>() {
    /**
     * Receives the tapped chip's reply type; taps report nothing until setOnItemClick has been
     * called.
     */
    private var mOnItemClick: Consumer<Long>? = null
    /**
     * Index of the highlighted chip; the starting value 0 highlights the "all" chip.
     */
    private var selectedPosition: Int = 0
    private var newData: MutableList<QuickCommentOption> = mutableListOf()

    /**
     * Reply types already placed in newData, used to skip duplicates while rebuilding.
     */
    private var list: MutableList<Long> = mutableListOf()
    fun setOnItemClick(onItemClick: Consumer<Long>) {
        this.mOnItemClick = onItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiTwoHolder {
        return EmojiTwoHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.dialog_emoji_two,
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        // Both lists are cleared first so repeated calls do not pile up entries. For example,
        // reply types 3, 18, 3 give newData of placeholder, 3, 18 and a count of 3, with chips in
        // order of first appearance.
        newData.clear()
        list.clear()
        // Position 0 is the "all" entry, followed by one entry per distinct reply type
        newData.add(QuickCommentOption("", 0, 0, ""))
        for (ii in data) {
            if (!list.contains(ii.replyType)) {
                newData.add(ii)
                list.add(ii.replyType)
            }
        }
        return newData.size
    }

    override fun onBindViewHolder(holder: EmojiTwoHolder, position: Int) {
        if (selectedPosition == position) {
            holder.itemView.setBackgroundResource(R.drawable.blue_radius_14_bg)
            holder.tvAll.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            holder.tvNum.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        } else {
            holder.itemView.setBackgroundResource(R.drawable.grey_radius_14_bg)
            holder.tvAll.setTextColor(ContextCompat.getColor(mContext, R.color.black))
            holder.tvNum.setTextColor(ContextCompat.getColor(mContext, R.color.black))
        }

        if (position == 0) {
            holder.ivEmoji.visibility = View.GONE
            holder.tvAll.visibility = View.VISIBLE
            // The "all" chip counts every entry in data, duplicates of a type included.
            holder.tvNum.text = data.size.toString()
        } else {
            holder.ivEmoji.visibility = View.VISIBLE
            holder.tvAll.visibility = View.GONE
            holder.ivEmoji.setImageDrawable(
                EmojiManager.getEmojiDes(newData[position].replyType.toInt())
                    .let { EmojiManager.getDrawable(mContext, it) })
            // map.getValue throws when the map has no count for this reply type, so the caller has
            // to supply a count for every type that occurs in data.
            holder.tvNum.text = map.getValue(newData[position].replyType).toString()
        }
        // The listener keeps the position it was bound with; setting the selection and redrawing
        // every chip clears the previous highlight.
        holder.itemView.setOnClickListener { v ->
            mOnItemClick?.accept(newData[position].replyType)
            selectedPosition = position
            notifyDataSetChanged()
        }
    }

    /**
     * Moves the highlight without calling the Consumer, so anything filtered through the click
     * callback is left unchanged.
     */
    fun setCheckItem(selectPosition: Int) {
        selectedPosition = selectPosition
        notifyDataSetChanged()
    }


    inner class EmojiTwoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivEmoji: ImageView
        var tvAll: TextView
        var tvNum: TextView

        init {
            ivEmoji = itemView.findViewById(R.id.iv_emoji)
            tvAll = itemView.findViewById(R.id.tv_emoji_all)
            tvNum = itemView.findViewById(R.id.tv_emoji_num)
        }
    }
}
