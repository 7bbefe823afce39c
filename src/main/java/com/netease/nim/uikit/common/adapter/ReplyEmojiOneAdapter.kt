/*
 * Fills a list of reaction rows, one per quick comment option, each showing the reacting account's
 * avatar, a name and that reaction's emoji. Rows are recycled through the view tag, which holds a
 * ReplyEmojiOneHolder, so each inflated row looks up its child views only once. The adapter keeps
 * a reference to the list it is given, not a copy, so a caller can change that list's contents and
 * call notifyDataSetChanged to change the rows shown.
 */
package com.netease.nim.uikit.common.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.R
import com.netease.nim.uikit.business.session.emoji.EmojiManager
import com.netease.nim.uikit.business.team.helper.TeamHelper
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.netease.nimlib.sdk.msg.model.QuickCommentOption

class ReplyEmojiOneAdapter(
    private val mContext: Context,
    private val data: List<QuickCommentOption>,
    private val groupId: String
) : BaseAdapter() {
    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): QuickCommentOption {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0, so item ids do not tell rows apart.
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        var holder: ReplyEmojiOneHolder? = null
        val mConvertView: View
        if (convertView == null) {
            mConvertView = LinearLayout.inflate(mContext, R.layout.dialog_emoji_one, null)
            holder = ReplyEmojiOneHolder(mConvertView)
            // The holder is stored in the tag so that a recycled convertView in the else branch
            // can be cast back to it without calling findViewById again.
            mConvertView.tag = holder
        } else {
            mConvertView = convertView
            holder = convertView.tag as ReplyEmojiOneHolder

        }

        val option = getItem(position)
        holder.ivHead.loadBuddyAvatar(option.fromAccount)
        // The current user's own reaction shows the local nickname instead of the team display name
        if (KVCacheManager.getUserInfo().id == option.fromAccount) {
            holder.tvName.text = KVCacheManager.getUserInfo().nickName
        } else {
            // Other accounts are named by their display name in the team identified by groupId.
            val memberDisPlayName =
                TeamHelper.getTeamMemberDisplayName(groupId, option.fromAccount)
            holder.tvName.text = memberDisPlayName
        }
        // The numeric reply type is mapped first to an emoji description and then, through
        // EmojiManager, to the drawable shown in the row.
        holder.ivEmoji.setImageDrawable((EmojiManager.getEmojiDes(option.replyType.toInt())
            .let { EmojiManager.getDrawable(mContext, it) }))

        return mConvertView
    }

    inner class ReplyEmojiOneHolder(itemView: View) {
        var ivHead: HeadImageView
        var tvName: TextView
        var ivEmoji: ImageView

        init {
            ivHead = itemView.findViewById(R.id.rcv_head)
            tvName = itemView.findViewById(R.id.tv_name)
            ivEmoji = itemView.findViewById(R.id.iv_right_emoji)
        }
    }
}
