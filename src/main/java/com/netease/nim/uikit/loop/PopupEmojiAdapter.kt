/*
 * Backs a popup list of emoji names, drawing each one through EmojiManager and highlighting the
 * chosen entry. Views are reused through a holder kept in the view tag. setCheck updates the
 * selection and triggers a redraw.
 */
package com.netease.nim.uikit.loop

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import com.netease.nim.uikit.R
import com.netease.nim.uikit.business.session.emoji.EmojiManager

class PopupEmojiAdapter(
    private val context: Context,
    private var data: List<String>,
    private var selectEmoji: String

) : BaseAdapter() {
    /**
     * -1 matches no position, so until setCheck is called only a name equal to selectEmoji is
     * highlighted.
     */
    private var checkPosition = -1

    override fun getCount(): Int {
        return data.size
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getItem(position: Int): String {
        return data[position]

    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        val holder: EmojiHolder
        if (view == null) {
            view = LinearLayout.inflate(context, R.layout.popup_emoji_item, null)
            holder = EmojiHolder(view)
            view.tag = holder
        } else {
            holder = view.tag as EmojiHolder
        }

        val item = getItem(position)

        // Highlights when either the checked position or the emoji name matches. The else branch
        // clears the background so a reused view does not keep an old highlight.
        if (checkPosition == position || item == selectEmoji) {
            holder.ibEmoji.setBackgroundResource(R.drawable.gray_solid_12_radius)
        } else {
            holder.ibEmoji.background = null
        }
        holder.ibEmoji.setImageDrawable(EmojiManager.getDrawable(context, item))
        return view!!
    }

    class EmojiHolder(viewItem: View) {
        var ibEmoji = viewItem.findViewById<ImageView>(R.id.ib_emoji)
    }

    /**
     * Stores both selection keys, then notifies the adapter so visible rows are rebound with the
     * new highlight.
     */
    fun setCheck(position: Int, selectEmoji: String) {
        this.selectEmoji = selectEmoji
        checkPosition = position
        notifyDataSetChanged()
    }
}
