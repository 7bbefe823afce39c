/*
 * Binds the rows of a search result list, drawing four kinds of row (section titles, contacts,
 * groups and chat messages) from one multi-type adapter, each with its own layout. convert checks
 * the item's concrete model class, fills that row's views and sends clicks to the single listener
 * passed to the constructor. Matches of the current search key are coloured in names and message
 * text by two helpers that share one pattern built from searchKey. setSearchKey must be called
 * before any row is bound.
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

class SessionSearchMoreAdapter(private val context: Context, data: List<IRecentSearchBase>? = ArrayList<IRecentSearchBase>(), listener: Consumer<IRecentSearchBase>) :
    BaseMultiItemQuickAdapter<IRecentSearchBase, BaseViewHolder>(data) {
    /**
     * Receives every click: the "more" link on title rows and the whole row for the other three
     * kinds.
     */
    private var mListener: Consumer<IRecentSearchBase> = listener
    /**
     * Lowercased key set by setSearchKey; reading it before that call throws, so binding without a
     * key fails.
     */
    private lateinit var searchKey: String

    /**
     * The base adapter picks each row's layout by the item's type constant, so each type used in
     * the data needs a layout registered here.
     */
    init {
        addItemType(IRecentSearchBase.ITEM_TYPE_TITLE, R.layout.layout_recent_title_item)
        addItemType(IRecentSearchBase.ITEM_TYPE_CONTACT, R.layout.layout_recent_contact_item)
        addItemType(IRecentSearchBase.ITEM_TYPE_GROUP, R.layout.layout_recent_team_item)
        addItemType(IRecentSearchBase.ITEM_TYPE_MSG, R.layout.layout_recent_msg_item)
    }

    override fun convert(helper: BaseViewHolder, item: IRecentSearchBase) {
        when (item) {
            is SearchItemTitleModel -> {
                // setGone(id, true) shows the view and false hides it.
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
                val baby = helper.getView<View>(R.id.tv_more)
                // The click reads the model back from the view's tag, so the tag must be refreshed
                // on each bind of a reused view.
                baby.tag = item
                baby.setOnClickListener { mListener.accept(it.tag as SearchItemTitleModel) }
                helper.setText(R.id.tv_name, item.showName)
            }
            is SearchItemContactModel -> {
                //照着搜索名字一样的方式
                var name: String = if (item.content.isNullOrEmpty()) {
                    item.showName ?: ""
                } else {
                    item.content
                }
                helper.setText(R.id.tv_name, showHeightLightName(name))
                if (TextUtils.isEmpty(item.content)) {
                    helper.setGone(R.id.tv_content, false)
                } else {
                    helper.setGone(R.id.tv_content, true)
                    val textView = helper.getView<TextView>(R.id.tv_content)
                    val span = SpannableStringBuilder("Nickname: ")
                    // Before layout the TextView width is 0, so any non-empty text takes the
                    // trimmed branch.
                    val measureText = textView.paint.measureText("Nickname: ${item.showName}")
                    //自己计算高亮textview开始的位置，设置高亮范围
                    if (measureText > textView.width) {
                        // Passing 10 trims the nickname so about 10 characters stay before its
                        // first match; -1 below keeps the whole string.
                        var spannableString: SpannableStringBuilder = showHeightLightText(item.showName, 10)
                        span.append(spannableString)
                    } else {
                        val spannableString = showHeightLightText(item.showName, -1)
                        span.append(spannableString)
                    }

                    helper.setText(R.id.tv_content, span)
                }
                if (CommonUtils.isOfficialAccount(item.contactId)) {
                    helper.setGone(R.id.tv_official_account, true)
                } else {
                    helper.setGone(R.id.tv_official_account, false)
                }
                // Stores the contact id on the avatar under R.id.image_id, so the value matches
                // the row now bound and not one from before recycling.
                helper.getView<ImageView>(R.id.img_head).setTag(R.id.image_id, item.contactId)
                UserInfoHelper.displayNameAndAvatar(helper.getView<HeadImageView>(R.id.img_head), null, item.contactId)
                //加入点击事件
                helper.itemView.setOnClickListener { mListener.accept(it.tag as SearchItemContactModel) }
                // Official accounts get a fixed "BOT" label. Other contacts get their label state
                // from GroupTagCache.
                if (CommonUtils.isOfficialAccount(item.contactId)) {
                    helper.setGone(R.id.tv_official_account, true)
                    helper.setText(R.id.tv_official_account, "BOT")
                } else {
                    GroupTagCache.handleTagTextView(item.contactId, helper.getView(R.id.tv_official_account))
                }

            }
            is SearchItemTeamModel -> {
                if (TextUtils.isEmpty(item.content)) {
                    helper.setGone(R.id.tv_content, false)
                } else {
                    helper.setGone(R.id.tv_content, true)
                }

                // Sets the default group picture first, so a reused view doesn't keep the last
                // row's picture while the load runs.
                helper.setImageResource(R.id.img_head, R.drawable.icon_group_avatar_default)
                val imgHead = helper.getView<ImageView>(R.id.img_head)

                imgHead.setTag(R.id.image_id, item.teamId)
                if (!TextUtils.isEmpty(item.content)) {
                    val span = SpannableStringBuilder("Contain: ")
                    //高亮包含内容
                    val spannableString: SpannableString = showHeightLightName(item.content?:"")
                    span.append(spannableString)
                    helper.setText(R.id.tv_content, span)

                } else {
                    helper.setText(R.id.tv_content, "")
                }
                //加入高亮名称
                helper.setText(R.id.tv_name, showHeightLightName(item.showName!!))
                //群图像
                GroupHeaderHelper.load(imgHead.context, item.teamId, imgHead, R.drawable.chat_icon_group_avatar_default, R.drawable.chat_icon_default_avatar_changed)
                //进入item事件
                helper.itemView.setOnClickListener { mListener.accept(it.tag as SearchItemTeamModel) }
                //群标签逻辑
                GroupTagCache.handleTagTextView(item.teamId, helper.getView(R.id.tv_official_account))

            }
            is SearchItemChatMsgModel -> {
                val imgHead = helper.getView<HeadImageView>(R.id.img_head)
                val tvHead = helper.getView<TextView>(R.id.tv_name)
                imgHead.setTag(R.id.image_id, item.contactId)

                // One-to-one sessions show the user's name and avatar. Any other session type
                // shows the group name and group avatar.
                if (item.sessionType == SessionTypeEnum.P2P.value) {
                    UserInfoHelper.displayNameAndAvatar(imgHead, tvHead, item.contactId)
                } else {
                    UserInfoHelper.updateNickLabel(tvHead, TeamHelper.getTeamName(item.contactId))
                    GroupHeaderHelper.load(imgHead.context, item.contactId, imgHead, R.drawable.chat_icon_group_avatar_default, R.drawable.chat_icon_default_avatar_changed)
                }
                // Several hits in one session are folded into a count with no time. A single hit
                // shows its time and its text trimmed near the match.
                if (item.count > 1) {
                    helper.setGone(R.id.tv_time, false)
                    helper.setText(R.id.tv_content, "${item.count} related messages")
                } else {
                    helper.setGone(R.id.tv_time, true)
                    helper.setText(R.id.tv_time, TimeUtil.getTimeShowString(item.sendTime, false))
                    helper.setText(R.id.tv_content, showHeightLightText(item.content, 10))
                }
                // Only file, link, card and location messages get a type label; any other type
                // hides it.
                if (item.type == IRecentSearchBase.ITEM_MSG_TYPE_FILE) {
                    helper.setGone(R.id.tv_type, true)
                    helper.setText(R.id.tv_type, "File")
                } else if (item.type == IRecentSearchBase.ITEM_MSG_TYPE_LINK) {
                    helper.setGone(R.id.tv_type, true)
                    helper.setText(R.id.tv_type, "Link")
                } else if (item.type == IRecentSearchBase.ITEM_MSG_TYPE_CARD) {
                    helper.setGone(R.id.tv_type, true)
                    helper.setText(R.id.tv_type, "Card")
                } else if (item.type == IRecentSearchBase.ITEM_MSG_TYPE_LOCATION) {
                    helper.setGone(R.id.tv_type, true)
                    helper.setText(R.id.tv_type, "Location")
                }else {
                    helper.setGone(R.id.tv_type, false)
                }
                helper.itemView.setOnClickListener { mListener.accept(it.tag as SearchItemChatMsgModel) }
                GroupTagCache.handleTagTextView(item.contactId, helper.getView(R.id.tv_official_account))
            }
        }
        // Runs for every branch after the views are filled; the row click listeners cast this tag
        // back to the model.
        helper.itemView.tag = item
    }

    /**
     * Colours every match of the key in value, skipping matches that start before startPos; the
     * default -1 keeps them all.
     */
    private fun showHeightLightName(value: String?, startPos: Int = -1): SpannableString {
        var start = 0
        var end: Int
        val spannableString = SpannableString(value)
        // "^" is stripped, the key is split on spaces and each word is quoted and joined with "|",
        // so any single word matches literally. Matching runs on a lowercased copy of value, which
        // makes it case-insensitive. For example, "ann lee" becomes the two literal choices ann or
        // lee.
        val matcher = Pattern.compile(searchKey.replace("^", "").split(" ").joinToString("|") { Pattern.quote(it) }).matcher(value!!.toLowerCase())
        while (matcher.find()) {
            start = matcher.start()
            end = matcher.end()
            // Skipped matches get no colour, but the loop goes on, so later matches are still
            // coloured.
            if (start < startPos) continue
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_007aff)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannableString
    }


    /**
     * 高亮显示搜索关键词
     *
     * @param value         要被高亮的字符串
     * @param beforeMsgSize 要显示的高亮字符串前面大概的字符数
     */

    private fun showHeightLightText(value: String?, beforeMsgSize: Int): SpannableStringBuilder {
        var start = 0
        val spannableString = SpannableStringBuilder(value)
        // Builds the same pattern as showHeightLightName, so both highlight the same words.
        val matcher = Pattern.compile(searchKey.replace("^", "").split(" ").joinToString("|") { Pattern.quote(it) }).matcher(value!!.toLowerCase())
        var oFirst = -1
        while (matcher.find()) {
            start = matcher.start()
            val end = matcher.end()
            // Records where the first match starts; trimming below is measured from it.
            if (oFirst == -1) oFirst = start
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_007aff)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        }
        // Trims only when a positive size is given and the first match sits further in than that
        // size. Example: value "please send the quarterly report today", key "report", size 10.
        // The first match is at 26, so first = 16 and the prefix is "please send the ". Its last
        // space is at 15, so [0,15) becomes "...", giving "... quarterly report today".
        if (beforeMsgSize >= 1 && oFirst > beforeMsgSize) {
            val first = oFirst - beforeMsgSize
            val beforeSubString = value.substring(0, first)
            val spaceInf = beforeSubString.lastIndexOf(" ")
            // Cutting at a space keeps whole words. The builder shifts the existing colour spans
            // to follow the replaced text.
            if (spaceInf > 0) {
                spannableString.replace(0, spaceInf, "...")
            } else {
                // With no space past index 0, the cut lands exactly size characters before the
                // match, since the enclosing check already holds.
                spannableString.replace(0, if (oFirst > beforeMsgSize) first else oFirst, "...")
            }

        }
        return spannableString
    }

    fun setSearchKey(key: String) {
        // Lowercased so it lines up with the lowercased text the helpers match against; an empty
        // key is stored as "".
        this.searchKey = if (!TextUtils.isEmpty(key)) key.toLowerCase() else ""
    }
}
