/*
 * Binds mixed search results (section titles, contacts, teams and chat-message hits) into the four
 * row layouts registered in init, and colors the parts of the shown text that match the current
 * search key. convert picks a branch by the item's concrete class. Each branch fills the name,
 * content, avatar and tag views and sends clicks to the single Consumer passed in. The row's
 * itemView tag is set to the item at the end of convert, and the row click handlers read the item
 * back from that tag when tapped. setSearchKey must run before any contact, team or message row is
 * bound, because the highlight helpers read the lateinit searchKey.
 */
package com.obrino.fennelin.ui.adapter.im

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.recent.GroupTagCache
import com.netease.nim.uikit.business.team.helper.TeamHelper
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.netease.nim.uikit.group.GroupHeaderHelper
import com.netease.nim.uikit.loop.CommonUtils
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.search.IRecentSearchBase
import com.obrino.fennelin.database.model.search.SearchItemChatMsgModel
import com.obrino.fennelin.database.model.search.SearchItemContactModel
import com.obrino.fennelin.database.model.search.SearchItemTeamModel
import com.obrino.fennelin.database.model.search.SearchItemTitleModel

import io.reactivex.functions.Consumer

import java.util.ArrayList
import java.util.regex.Pattern

/**
 * context is used only to resolve the highlight color. data defaults to an empty list. listener
 * receives whichever item a tap or a "more" click belongs to.
 */
class SessionSearchAdapter2(
    private var context: Context, data: List<IRecentSearchBase>? = ArrayList(),
    listener: Consumer<IRecentSearchBase>
) :
    BaseMultiItemQuickAdapter<IRecentSearchBase, BaseViewHolder>(data) {

    private var mListener: Consumer<IRecentSearchBase> = listener
    /**
     * Holds the lowercased key, or an empty string when setSearchKey got an empty key. Reading it
     * before the first setSearchKey call throws.
     */
    private lateinit var searchKey: String
    /**
     * Views are recycled between rows of the same type, so every visibility flag is set in both
     * directions rather than only when it changes. In this adapter library, setGone(id, true)
     * shows the view and setGone(id, false) hides it.
     */
    override fun convert(helper: BaseViewHolder, item: IRecentSearchBase) {
        if (item is SearchItemTitleModel) {
            // showTopViewMore and hasMore return nullable values, and the !! makes a null result
            // throw during binding.
            if (item.showTopViewMore()!!) {
                helper.setGone(R.id.view_top, true)
            } else {
                helper.setGone(R.id.view_top, false)
            }

            if (item.hasMore()!!) {
                helper.setGone(R.id.tv_more, true)
            } else {
                helper.setGone(R.id.tv_more, false)
            }
            // The "more" button carries the title model in its own tag, so its click hands the
            // title to the listener rather than going through the itemView tag.
            helper.getView<View>(R.id.tv_more).tag = item
            helper.getView<View>(R.id.tv_more).setOnClickListener {
                mListener.accept(it.tag as SearchItemTitleModel)
            }
            helper.setText(R.id.tv_name, item.showName)
        } else if (item is SearchItemContactModel) {
            // With no content, the highlighted display name is the only line. Otherwise the
            // matched content becomes the name, and the display name moves to a second line after
            // a "Nickname: " prefix.
            if (TextUtils.isEmpty(item.content)) {
                helper.setGone(R.id.tv_content, false)
                helper.setText(R.id.tv_name, showHeightLightName(item.showName ?: ""))
            } else {
                val v_content: TextView = helper.getView(R.id.tv_content)
                helper.setGone(R.id.tv_content, true)
                helper.setText(R.id.tv_name, showHeightLightName(item.content))
                val content = SpannableStringBuilder("Nickname: ")
                // If the prefix plus the name is wider than the view, the text before the first
                // match is trimmed, keeping about 10 characters. Before layout the view width is
                // 0, so any non-empty text takes the trimmed path.
                val width = v_content.paint.measureText("Nickname: " + item.showName)
                if (width > v_content.width) {
                    content.append(showHeightLightText(item.showName ?: "", 10))
                } else {
                    content.append(showHeightLightText(item.showName ?: "", -1))
                }
                helper.setText(R.id.tv_content, content)
            }
            val img_head: ImageView = helper.getView(R.id.img_head)
            // The image_id tag records which contact the avatar shows. The placeholder is set and
            // the avatar reloaded only when a recycled view switches to a different contact.
            if (item.contactId != img_head.getTag(R.id.image_id)) {
                img_head.setImageResource(R.drawable.chat_icon_default_avatar_changed)
                img_head.setTag(R.id.image_id, item.contactId)
                UserInfoHelper.displayNameAndAvatar(
                    helper.getView(R.id.img_head),
                    null,
                    item.contactId
                )
            }
            // The tag read here is the item stored at the end of convert, so the cast matches this
            // branch's type.
            helper.itemView.setOnClickListener {
                mListener.accept(it.tag as SearchItemContactModel)
            }
            // Official accounts get a fixed "BOT" label. For everyone else, GroupTagCache decides
            // what that view shows.
            if (CommonUtils.isOfficialAccount(item.contactId)) {
                helper.setGone(R.id.tv_official_account, true)
                helper.setText(R.id.tv_official_account, "BOT")
            } else {
                GroupTagCache.handleTagTextView(
                    item.contactId,
                    helper.getView(R.id.tv_official_account)
                )
            }
        } else if (item is SearchItemTeamModel) {
            if (TextUtils.isEmpty(item.content)) {
                helper.setGone(R.id.tv_content, false)
            } else {
                helper.setGone(R.id.tv_content, true)
            }

            val img_head: ImageView = helper.getView(R.id.img_head)
            // The placeholder is applied only when the team changes, but GroupHeaderHelper.load
            // below runs on every bind.
            if (img_head.getTag(R.id.image_id) != item.teamId) {
                img_head.setImageResource(R.drawable.chat_icon_group_avatar_default)
            }
            img_head.setTag(R.id.image_id, item.teamId)

            if (!TextUtils.isEmpty(item.content)) {
                // For a team, content holds the matched text, such as a member name, and it is
                // shown after the "Contain: " prefix.
                val content = SpannableStringBuilder("Contain: ")
                content.append(showHeightLightName(item.content ?: ""))
                content.append()
                helper.setText(R.id.tv_content, content)
            } else {
                helper.setText(R.id.tv_content, "")
            }
            // A null showName throws here.
            helper.setText(R.id.tv_name, showHeightLightName(item.showName!!))
            GroupHeaderHelper.load(
                img_head.context, item.teamId, img_head, R.drawable.chat_icon_group_avatar_default,
                R.drawable.chat_icon_default_avatar_changed
            )
            helper.itemView.setOnClickListener { v ->
                mListener.accept(v.tag as SearchItemTeamModel)
            }
            GroupTagCache.handleTagTextView(
                item.teamId,
                helper.getView(R.id.tv_official_account)
            )
        } else if (item is SearchItemChatMsgModel) {
            val img_head: HeadImageView = helper.getView(R.id.img_head)
            val tv_name: TextView = helper.getView(R.id.tv_name)
            // For a team session, contactId holds the team id, so the same field drives both the
            // avatar tag and the team name lookup.
            if (item.sessionType == SessionTypeEnum.P2P.value) {
                if (img_head.getTag(R.id.image_id) != item.contactId) {
                    img_head.setImageResource(R.drawable.chat_icon_default_avatar_changed)
                }
                img_head.setTag(R.id.image_id, item.contactId)
                NimUIKit.getUserInfoProvider().getUserInfo(item.contactId)
                UserInfoHelper.displayNameAndAvatar(img_head, tv_name, item.contactId)
            } else {
                if (img_head.getTag(R.id.image_id) != item.contactId) {
                    img_head.setImageResource(R.drawable.chat_icon_group_avatar_default)
                }
                img_head.setTag(R.id.image_id, item.contactId)
                UserInfoHelper.updateNickLabel(tv_name, TeamHelper.getTeamName(item.contactId))
                GroupHeaderHelper.load(
                    img_head.context, item.contactId, img_head,
                    R.drawable.chat_icon_group_avatar_default,
                    R.drawable.chat_icon_default_avatar_changed
                )
            }
            // An aggregated hit hides the type and time and shows only the count. For example,
            // count 3 shows "3 related messages".
            if (item.count > 1) {
                helper.setGone(R.id.tv_type, false)
                helper.setGone(R.id.tv_time, false)
                helper.setText(R.id.tv_content, "${item.count} related messages")
            } else {
                // A single hit shows its own text, trimmed to about 10 characters before the first
                // match, together with its send time and, for the four listed kinds, a type label.
                helper.setText(R.id.tv_content, showHeightLightText(item.content, 10))
                helper.setGone(R.id.tv_time, true)
                helper.setText(R.id.tv_time, TimeUtil.getTimeShowString(item.sendTime, false))
                when (item.type) {
                    IRecentSearchBase.ITEM_MSG_TYPE_FILE -> {
                        helper.setGone(R.id.tv_type, true)
                        helper.setText(R.id.tv_type, "File")
                    }
                    IRecentSearchBase.ITEM_MSG_TYPE_LINK -> {
                        helper.setGone(R.id.tv_type, true)
                        helper.setText(R.id.tv_type, "Link")
                    }
                    IRecentSearchBase.ITEM_MSG_TYPE_CARD -> {
                        helper.setGone(R.id.tv_type, true)
                        helper.setText(R.id.tv_type, "Card")
                    }
                    IRecentSearchBase.ITEM_MSG_TYPE_LOCATION -> {
                        helper.setGone(R.id.tv_type, true)
                        helper.setText(R.id.tv_type, "Location")
                    }
                    else -> {
                        helper.setGone(R.id.tv_type, false)
                    }
                }
            }
            helper.itemView.setOnClickListener {
                mListener.accept(it.tag as SearchItemChatMsgModel)
            }
            if (CommonUtils.isOfficialAccount(item.contactId)) {
                helper.setGone(R.id.tv_official_account, true)
                helper.setText(R.id.tv_official_account, "BOT")
            } else {
                GroupTagCache.handleTagTextView(
                    item.contactId,
                    helper.getView(R.id.tv_official_account)
                )
            }
        }

        // This is set after every branch. The click handlers above read it only when tapped, so by
        // then it always holds the current item.
        helper.itemView.tag = item
    }

    /**
     * Matches run on the lowercased value, while spans go on the original text at the same
     * offsets. Any match that starts before startPos is skipped, and the default of -1 keeps them
     * all. For example, key "ab cd" on "Abc Cd" colors offsets 0–2 and 4–6.
     */
    private fun showHeightLightName(value: String, startPos: Int = -1): SpannableString {
        val content = SpannableString(value)
        // Words of the search key separated by spaces are matched as alternatives
        val pat = Pattern.compile(
            searchKey.replace("^", "").split(" ").joinToString("|") { Pattern.quote(it) }
        )
        val matcher = pat.matcher(value.toLowerCase())
        while (matcher.find()) {
            val startOffset = matcher.start()
            val endOffset = matcher.end()
            if (startOffset < startPos) {
                continue
            }
            content.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_007aff)),
                startOffset, endOffset,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return content
    }

    /**
     * Colors every match like showHeightLightName, records where the first match starts, and then
     * may shorten the text in front of it. Spans set on a SpannableStringBuilder move along with a
     * later replace.
     */
    private fun showHeightLightText(
        value: String,
        beforeSize: Int
    ): SpannableStringBuilder {
        var content = SpannableStringBuilder(value)
        // Words of the search key separated by spaces are matched as alternatives
        val pat = Pattern.compile(
            searchKey.replace("^", "").split(" ").joinToString("|") { Pattern.quote(it) }
        )
        val matcher = pat.matcher(value.toLowerCase())
        // This stays -1 when nothing matches, so the range check below fails and the text is left
        // whole.
        var pos = -1
        while (matcher.find()) {
            val startOffset = matcher.start()
            val endOffset = matcher.end()
            if (pos == -1) {
                pos = startOffset
            }
            content.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_007aff)),
                startOffset, endOffset,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Shorten the text in front of the first match to an ellipsis
        if (beforeSize in 1 until pos) {
            // Trimming is tried at the last space before the kept beforeSize characters. For
            // "hello big world foo" with key "foo" and beforeSize 10, pos is 16 and beforeStr is
            // "hello ". The last space is at 5, which gives "... big world foo".
            val beforeStr = value.substring(0, pos - beforeSize)
            val index = beforeStr.lastIndexOf(" ")
            content = if (index > 0) {
                content.replace(0, index, "...")
            } else {
                // Without a usable space, exactly pos − beforeSize characters are cut. For
                // example, "abcdefghijklfoo" with pos 12 becomes "...cdefghijklfoo".
                content.replace(
                    0, if (pos > beforeSize) {
                        pos - beforeSize
                    } else {
                        pos
                    }, "..."
                )
            }
        }
        return content
    }

    /**
     * The key is lowercased because both helpers match against lowercased text.
     */
    fun setSearchKey(key: String) {
        searchKey = if (key.isNullOrEmpty()) {
            ""
        } else {
            key.toLowerCase()
        }
    }

    /**
     * Each item's type value must be one of these four constants, which map to the row layouts
     * convert writes into.
     */
    init {
        addItemType(IRecentSearchBase.ITEM_TYPE_TITLE, R.layout.layout_recent_title_item)
        addItemType(IRecentSearchBase.ITEM_TYPE_CONTACT, R.layout.layout_recent_contact_item)
        addItemType(IRecentSearchBase.ITEM_TYPE_GROUP, R.layout.layout_recent_team_item)
        addItemType(IRecentSearchBase.ITEM_TYPE_MSG, R.layout.layout_recent_msg_item)
    }
}
