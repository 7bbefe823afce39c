/*
 * Renders the shared topic list with one row layout and picks each row's look from its Topic id.
 * An empty id is the typed candidate and shows a create button. "-1" is a "No Topic" row with its
 * own icon. Any other id is an existing topic and shows its post count. Taps go to the two
 * callbacks the activity registers.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obrino.fennelin.R

import fennelin.api.circle.v1.Topic

class SearchTopicAdapter(val mContext:Context, var data:MutableList<Topic>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    //点击事件
    private var itemTopicClick:( ((View, Topic, Int) ->Unit)? )=null
    /**
     * Receives the tapped row's view, its topic and its adapter position; rows with an empty id
     * never trigger it.
     */
    fun setOnItemTopicClick(action: (view: View, topic: Topic, pos: Int) -> Unit) {
        itemTopicClick = action
    }

    private var createTopicClick:( ((Topic) ->Unit)? )=null
    /**
     * Triggered only by the create button on an empty-id row.
     */
    fun setOnCreateTopicClick(action: (topic: Topic) -> Unit) {
        createTopicClick = action
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SearchTopicHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_topics, parent, false))
    }

    /**
     * Visibility, text and listeners are set on every bind, because one holder may be reused for a
     * row of a different kind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is SearchTopicHolder) {
            val info = data[position]
            holder.topicName.text = info.topicName
            if (info.topicId.isNullOrEmpty()) {
                holder.topicCount.visibility = View.GONE
                holder.createToptic.visibility = View.VISIBLE
                holder.createToptic.setOnClickListener {
                    createTopicClick?.invoke(data[position])
                }
            }
            else {
                if (info.topicId == "-1") {
                    holder.topicCount.visibility = View.GONE
                    // The button is hidden as invisible, and invisible views receive no touches,
                    // so a listener left over from a reused candidate row cannot fire.
                    holder.createToptic.visibility = View.INVISIBLE
                    holder.topicName.text = "No Topic"
                }
                else {
                    holder.topicCount.visibility = View.VISIBLE
                    holder.createToptic.visibility = View.INVISIBLE
                    holder.topicCount.text = "${info.mentionsCount} Posts"
                }
            }
            if ("-1" == info.topicId) {
                holder.icon.setImageResource(R.drawable.abandon_ic)
            }
            else {
                holder.icon.setImageResource(R.drawable.icon_search_topics_item)
            }
            // Only the last row hides its divider. notifyDataSetChanged rebinds all rows, so the
            // divider follows the list as it grows or shrinks.
            if (position == data.size - 1) {
                holder.line.visibility = View.GONE
            }
            else {
                holder.line.visibility = View.VISIBLE
            }
            // The candidate row's body ignores taps; only its create button acts. data[position]
            // is read when the tap happens, not when the row is bound.
            holder.itemView.setOnClickListener {
                if (info.topicId.isNotEmpty()) {
                    itemTopicClick?.invoke(holder.itemView, data[position], position)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class SearchTopicHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        var topicName: TextView = itemView.findViewById(R.id.tv_topic_name)
        var topicCount: TextView = itemView.findViewById(R.id.tv_topic_post)
        var createToptic: TextView = itemView.findViewById(R.id.tv_create_topic)
        var line: View = itemView.findViewById(R.id.view_line)
        var icon: ImageView = itemView.findViewById(R.id.iv_icon)
    }
}
