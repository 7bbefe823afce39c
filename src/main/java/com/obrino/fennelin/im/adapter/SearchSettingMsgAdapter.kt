/*
 * Binds a mixed list of section titles and chat-message search results into a RecyclerView through
 * a multi-item quick adapter, which picks a layout for each itemViewType. Picture and video rows
 * support a selection mode, switched by setSelectModel, in which taps add items to an ordered list
 * of at most nine. Each selected row's badge shows its position in that list; outside that mode,
 * taps go to the listener passed to the constructor. Text rows show the sender's name and avatar
 * and colour the words of the key given to setSearchKey, which must be called before any such row
 * binds. Link and file rows show parsed link data or size, sender and date, and register child
 * click ids for the host to handle.
 */
package com.obrino.fennelin.im.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fennelin.sdk.utils.JsonUtil
import com.netease.nim.uikit.business.session.attachment.ShareLinkAttachment
import com.netease.nim.uikit.business.team.helper.TeamHelper
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.netease.nim.uikit.impl.cache.NimUserInfoCache
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.search.IRecentSearchBase
import com.obrino.fennelin.database.model.search.SearchItemChatMsgModel
import com.obrino.fennelin.database.model.search.SearchItemTitleModel
import com.obrino.fennelin.im.activity.ChatSettingMsgActivity
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import com.obrino.fennelin.utils.loadLinkMessageIcon

import io.reactivex.functions.Consumer

import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import fennelin.api.file.v1.GetDownloadURLRequest

import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/**
 * Takes the activity as a plain Context for image loading and colour lookups. mListener receives
 * the tapped item view; its tag holds the bound item.
 */
class SearchSettingMsgAdapter(activity: ChatSettingMsgActivity, private var mIsGroup: Boolean = false, data: List<IRecentSearchBase> = mutableListOf(),
                              private var mListener: Consumer<View>) :
        BaseMultiItemQuickAdapter<IRecentSearchBase, BaseViewHolder>(data) {
    /**
     * Lateinit and read only by showHeightLightText, so a text row that binds before setSearchKey
     * has run throws.
     */
    private lateinit var searchKey: String
    /**
     * True while picture and video rows are in multi-select mode; it changes only through
     * setSelectModel.
     */
    private var mSelected: Boolean = false
    /**
     * Kept in tap order, and each badge number is the item's index here plus one. The list is
     * cleared whenever selection mode is switched off.
     */
    private var mSelectedList = ArrayList<SearchItemChatMsgModel>()
    private var activity: Context = activity
    /**
     * Lazy, so each formatter is built once on first use and then shared by every row bound
     * afterwards.
     */
    private val linkTimeFormatter by lazy {
        TimeUtil.getDateFormatter("M/d h:mm aa")
    }
    private val fileTimeFormatter by lazy {
        TimeUtil.getDateFormatter("M/d")
    }

    /**
     * Maps each itemViewType to its layout. 100 is the section-title row, and types 0, 2 and 5
     * share the text layout.
     */
    init {
        this.addItemType(100, R.layout.item_setting_chat_top_title)
        if (mIsGroup) {
            this.addItemType(6, R.layout.item_setting_chat_group_file)
            this.addItemType(7, R.layout.item_setting_chat_group_link)
        } else {
            this.addItemType(6, R.layout.item_setting_chat_group_file)
            this.addItemType(7, R.layout.item_setting_chat_group_link)
        }
        this.addItemType(1, R.layout.item_setting_chat_pic)
        this.addItemType(2, R.layout.item_setting_chat_text)
        this.addItemType(4, R.layout.item_setting_chat_video)
        this.addItemType(3, R.layout.item_setting_chat_audio)
        this.addItemType(5, R.layout.item_setting_chat_text)
        this.addItemType(0, R.layout.item_setting_chat_text)
    }


    /**
     * Returns the live list rather than a copy, so later taps or setSelectModel(false) change what
     * the caller holds.
     */
    fun getSelectedItems(): ArrayList<SearchItemChatMsgModel> {
        return mSelectedList
    }

    /**
     * Title rows only get their text. Chat rows branch on itemViewType, and types 0, 3 and 5 have
     * no branch, so they only get the tag set at the end.
     */
    override fun convert(helper: BaseViewHolder, item: IRecentSearchBase) {
        if (item is SearchItemTitleModel) {
            helper.getView<TextView>(R.id.tv_top_title)?.text = item.title
        } else if (item is SearchItemChatMsgModel) {
            when (item.itemViewType) {
                4 -> {
                    val iv = helper.getView<ImageView>(R.id.iv_pic)
                    if (iv != null && !TextUtils.isEmpty(item.fileId)) {
                        // Loads the compressed image-message rendition of the file as the video
                        // thumbnail, with a placeholder until it arrives.
                        ImageLoaderHelper.loadImage(activity, iv, item.fileId ?: "", GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_COMPRESSED, R.drawable.placeholder_bg)
                    }
                    // extLong holds the clip length in seconds here and must be non-null for video
                    // rows.
                    helper.setText(R.id.tv_duration, "${item.extLong!!.toInt()}s")
                    // In this adapter, setGone(id, true) makes the view visible, so the badge
                    // shows only in selection mode.
                    if (mSelected) {
                        helper.setGone(R.id.check_view, true)
                    } else {
                        helper.setGone(R.id.check_view, false)
                    }
                    if (mSelected) {
                        // The badge is rebuilt from mSelectedList on every bind, so recycled views
                        // never keep another row's number.
                        val indexOf = mSelectedList.indexOf(item)
                        if (indexOf >= 0) {
                            helper.getView<TextView>(R.id.check_view)?.apply {
                                isSelected = true
                            }
                            helper.setText(R.id.check_view, "${indexOf + 1}")

                        } else {
                            helper.getView<TextView>(R.id.check_view)?.apply {
                                isSelected = false
                            }
                            helper.setText(R.id.check_view, "")
                        }
                    }
                    // Reads the item from the view tag, which is set after this switch at the end
                    // of convert rather than captured from item.
                    helper.itemView.setOnClickListener {
                        if (mSelected) {
                            if (mSelectedList.contains(it.tag as SearchItemChatMsgModel)) {
                                mSelectedList.remove(it.tag as SearchItemChatMsgModel)
                                helper.getView<TextView>(R.id.check_view)?.apply {
                                    isSelected = false
                                }
                                // Removing an item shifts the indexes of everything selected after
                                // it, so the whole list is redrawn to renumber the badges.
                                notifyDataSetChanged()
                            } else if (mSelectedList.size < 9) {
                                mSelectedList.add(it.tag as SearchItemChatMsgModel)
                                helper.getView<TextView>(R.id.check_view)?.apply {
                                    isSelected = true
                                }

                                val indexOf = mSelectedList.indexOf(it.tag as SearchItemChatMsgModel)
                                if (indexOf >= 0) {

                                    helper.setText(R.id.check_view, "${indexOf + 1}")
                                }
                            }
                        } else {
                            // Outside selection mode, the tap passes the whole item view on to the
                            // host listener.
                            mListener.accept(it)
                        }
                    }
                }
                1 -> {
                    val iv = helper.getView<ImageView>(R.id.iv_pic)
                    if (iv != null && !TextUtils.isEmpty(item.fileId)) {
                        ImageLoaderHelper.getGlideAppBitmap(activity, item.fileId ?: "", GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_COMPRESSED, R.drawable.place_holder_transparent).into(iv)
                    }
                    if (mSelected) {
                        helper.setGone(R.id.check_view, true)
                    } else {
                        helper.setGone(R.id.check_view, false)
                    }

                    if (mSelected) {
                        // Marks the badge selected up front and then clears it below when the item
                        // is not in the list, giving the same result as the video branch.
                        helper.getView<TextView>(R.id.check_view)?.apply {
                            isSelected = true
                        }

                        val indexOf = mSelectedList.indexOf(item)
                        if (indexOf >= 0) {
                            helper.setText(R.id.check_view, "${indexOf + 1}")
                        } else {
                            helper.getView<TextView>(R.id.check_view)?.apply {
                                isSelected = false
                            }
                            helper.setText(R.id.check_view, "")
                        }
                    }
                    helper.itemView.setOnClickListener {
                        if (mSelected) {
                            if (mSelectedList.contains(it.tag as SearchItemChatMsgModel)) {
                                mSelectedList.remove(it.tag as SearchItemChatMsgModel)
                                helper.getView<TextView>(R.id.check_view)?.apply {
                                    isSelected = false
                                }
                                helper.setText(R.id.check_view, "")
                                notifyDataSetChanged()
                            } else if (mSelectedList.size < 9) {
                                mSelectedList.add(it.tag as SearchItemChatMsgModel)
                                helper.getView<TextView>(R.id.check_view)?.apply {
                                    isSelected = true
                                }

                                val indexOf = mSelectedList.indexOf(it.tag as SearchItemChatMsgModel)
                                if (indexOf >= 0) {
                                    helper.setText(R.id.check_view, "${indexOf + 1}")
                                }
                            }
                        } else {
                            mListener.accept(it)
                        }
                    }
                }

                2 -> {
                    helper.setText(R.id.tv_time, TimeUtil.getTimeShowString(item.sendTime, false))
                    var icon: HeadImageView? = helper.getView<HeadImageView>(R.id.iv_link_user_icon)
                    var tvName: TextView? = helper.getView<TextView>(R.id.tv_name)
                    // In a group, the team display name is tried first. If it is empty,
                    // UserInfoHelper fills both name and avatar; otherwise the name is set here
                    // and only the avatar is loaded.
                    if (mIsGroup) {
                        icon?.visibility=View.VISIBLE
                        icon?.setTag(R.id.image_id, item.from)
                        icon?.setImageResource(R.drawable.chat_icon_default_avatar_changed)
                        val displayNameWithoutMe = TeamHelper.getDisplayNameWithoutMe(item.contactId, item.from)
                        if (TextUtils.isEmpty(displayNameWithoutMe)) {
                            UserInfoHelper.displayNameAndAvatar(icon!!, tvName, item.from)
                        } else {
                            tvName?.text = displayNameWithoutMe
                            UserInfoHelper.displayNameAndAvatar(icon!!, null, item.from)
                        }
                    } else {
                        icon?.visibility=View.VISIBLE
                        icon?.setTag(R.id.image_id, item.from)
                        icon?.setImageResource(R.drawable.chat_icon_default_avatar_changed)
                        UserInfoHelper.displayNameAndAvatar(icon!!, tvName, item.from)
                    }
                    // item.type is the message's own type, separate from itemViewType, and picks a
                    // small label. Types other than 6, 7, 8 and 10 hide the label.
                    when (item.type) {
                        6 -> {
                            helper.setGone(R.id.tv_file_type, true)
                            helper.setText(R.id.tv_file_type, "File")
                        }
                        7 -> {
                            helper.setGone(R.id.tv_file_type, true)
                            helper.setText(R.id.tv_file_type, "Link")
                        }
                        8 -> {
                            helper.setGone(R.id.tv_file_type, true)
                            helper.setText(R.id.tv_file_type, "Card")
                        }
                        10 -> {
                            helper.setGone(R.id.tv_file_type, true)
                            helper.setText(R.id.tv_file_type, "Location")
                        }
                        else -> {
                            helper.setGone(R.id.tv_file_type, false)
                        }
                    }
                    // Keeps at most about ten characters in front of the first match, so the
                    // highlighted word stays near the start of a short line.
                    helper.setText(R.id.tv_content, showHeightLightText(item.content, 10))
                    helper.itemView.setOnClickListener {
                        mListener.accept(it)
                    }
                }
                7 -> {
                    helper.setText(R.id.tv_time, formatLinkTime(item.sendTime))
                    var icon: HeadImageView? = helper.getView<HeadImageView>(R.id.iv_link_user_icon)
                    val tvName: TextView? = helper.getView<TextView>(R.id.tv_name)
                    icon?.setTag(R.id.image_id, item.from)
                    icon?.setImageResource(R.drawable.chat_icon_default_avatar_changed)
                    // The icon!! calls below still require the avatar view to exist whenever this
                    // branch is taken.
                    if (icon != null || tvName != null) {
                        if (mIsGroup) {
                            val displayNameWithoutMe = TeamHelper.getDisplayNameWithoutMe(item.contactId, item.from)
                            if (TextUtils.isEmpty(displayNameWithoutMe)) {
                                UserInfoHelper.displayNameAndAvatar(icon!!, tvName, item.from)
                            } else {
                                tvName?.text = displayNameWithoutMe
                                UserInfoHelper.displayNameAndAvatar(icon!!, null, item.from)
                            }
                        } else {
                            UserInfoHelper.displayNameAndAvatar(icon!!, tvName, item.from)
                        }
                    }
                    // Rows without link JSON hide the link card. Returning here, and at the parse
                    // failure below, also skips the tag assignment at the end of convert.
                    if (TextUtils.isEmpty(item.ext)) {
                        helper.getView<View>(R.id.v_file_bg).visibility = View.GONE
                        return
                    } else {
                        // Parses the stored ext JSON into a share-link attachment; a null result
                        // is treated the same as missing data.
                        val payload = JsonUtil.getObjectFromJson(item.ext as String, ShareLinkAttachment::class.java)
                        if (payload == null) {
                            helper.getView<View>(R.id.v_file_bg).visibility = View.GONE
                            return
                        } else {
                            helper.getView<View>(R.id.v_file_bg).visibility = View.VISIBLE
                            val linkIcon = helper.getView<ImageView>(R.id.iv_link_icon)
                            loadLinkMessageIcon(linkIcon.context, linkIcon, payload.linkIcon, R.drawable.icon_share_link)
                            val tvLinkName = helper.getView<TextView>(R.id.tv_link_name)
                            val tvLinkContent = helper.getView<TextView>(R.id.tv_link_content)
                            // When both title and subtitle exist they fill the two lines.
                            // Otherwise whichever of them is non-empty becomes the name and the
                            // URL fills the second line.
                            if (!TextUtils.isEmpty(payload.title) && !TextUtils.isEmpty(payload.subTitle)) {
                                tvLinkName.text = payload.title
                                tvLinkContent.text = payload.subTitle
                            } else {
                                tvLinkName.text = if (TextUtils.isEmpty(payload.title)) payload.subTitle else payload.title
                                tvLinkContent.text = payload.linkUrl
                            }
                          // These ids are routed to the adapter's child-click callback instead of
                          // the row click, so the host can tell the card tap from the avatar tap.
                          helper.addOnClickListener(R.id.v_file_bg)
                            helper.addOnClickListener(R.id.iv_link_user_icon)
                        }
                    }
                }

                6 -> {
                    // If the layout has no file-name view, the row is left unbound and returns
                    // before the tag is set.
                    helper.itemView.findViewById<TextView>(R.id.tv_file_name)?.apply {
                        text = item.content
                        showFileMsgType(item, helper)
                        helper.addOnClickListener(R.id.iv_link_user_icon)
                        helper.addOnClickListener(R.id.v_file_bg)
                        helper.addOnClickListener(R.id.tv_check_all)
                    } ?: return
                }
            }

        }
        helper.itemView.tag = item
    }


    /**
     * Fills the file row's bottom line as "size | sender | date" and picks a type icon from the
     * file name in content, which must be non-null.
     */
    private fun showFileMsgType(item: SearchItemChatMsgModel, helper: BaseViewHolder?) {
        helper?.getView<TextView>(R.id.tv_file_text)?.apply {
            visibility = View.GONE
        }
        helper?.getView<TextView>(R.id.tv_file_size)?.apply {
            // In one-to-one chats the sender name comes from the cached user info. In teams the
            // team nickname is preferred, falling back to the user name and then to an empty
            // string.
            val bottomTitle = if (item.sessionType == SessionTypeEnum.P2P.value) {
                NimUserInfoCache.getInstance().getUserInfo(item.from)?.name ?: ""
            } else {
                var nick = TeamHelper.getTeamNick(item.contactId, item.from) ?: ""
                if (nick.isBlank()) {
                    nick = NimUserInfoCache.getInstance().getUserInfo(item.from)?.name ?: ""
                }
                nick
            }
            // The separator uses two spaces on each side of the bar, so a 300,000-byte file from a
            // sender with no name reads "300.00KB  |    |  " followed by the date.
            helper?.setText(R.id.tv_file_size, "${sizeConver(item.extLong)}  |  $bottomTitle  |  ${formatFileTime(item.sendTime)}")
        }
        when {
            // The checks are case-insensitive suffix tests, and each extension and its x variant,
            // such as .doc and .docx, share one icon.
            item.content!!.toLowerCase().endsWith(".pdf") -> {
                helper?.setImageResource(R.id.iv_file_type, R.drawable.icon_chat_file_pdf)
            }
            item.content!!.toLowerCase().endsWith(".zip") -> {
                helper?.setImageResource(R.id.iv_file_type, R.drawable.icon_chat_file_zip)
            }
            item.content!!.toLowerCase().endsWith(".xls") -> {
                helper?.setImageResource(R.id.iv_file_type, R.drawable.icon_chat_file_xls)
            }
            item.content!!.toLowerCase().endsWith(".xlsx") -> {
                helper?.setImageResource(R.id.iv_file_type, R.drawable.icon_chat_file_xls)
            }
            item.content!!.toLowerCase().endsWith(".ppt") -> {
                helper?.setImageResource(R.id.iv_file_type, R.drawable.icon_chat_file_ppt)
            }

            item.content!!.toLowerCase().endsWith(".pptx") -> {
                helper?.setImageResource(R.id.iv_file_type, R.drawable.icon_chat_file_ppt)
            }
            item.content!!.toLowerCase().endsWith(".doc") -> {
                helper?.setImageResource(R.id.iv_file_type, R.drawable.icon_chat_file_word)
            }

            item.content!!.toLowerCase().endsWith(".docx") -> {
                helper?.setImageResource(R.id.iv_file_type, R.drawable.icon_chat_file_word)
            }

            item.content!!.toLowerCase().endsWith(".txt") -> {
                helper?.setImageResource(R.id.iv_file_type, R.drawable.icon_chat_file_text)
            }

            else -> {
                // Unknown extensions get a letter badge: the uppercase first character is drawn
                // over a coloured icon chosen by that character's code. For example, "a" is 97,
                // and 97 % 4 = 1 selects the second drawable.
                val charArray = item.content!!.toCharArray()
                helper?.setGone(R.id.tv_file_text, true)
                helper?.setImageResource(R.id.iv_file_type, getIcon(charArray[0].toInt()))
                val substring = item.content!!.substring(0, 1).toUpperCase()
                helper?.setText(R.id.tv_file_text, substring)
            }
        }
    }

    // Picks one of four consecutive letter-badge drawables
    private fun getIcon(value: Int): Int {
        // The value is a character code, so it is never negative and the offset always stays in
        // the range 0 to 3.
        return (value % 4)+R.drawable.icon_chat_file_1
    }

    // Colours each match of the search key and cuts the text in front of the first match down to "..."
    private fun showHeightLightText(value: String?, beforeSize: Int): SpannableStringBuilder {
        // Spans go on a builder of the original text, while matching runs on a lowercased copy, so
        // the highlighted ranges keep the message's own casing.
        val result = SpannableStringBuilder(value)
        var start = -1
        val lowerCase = value!!.toLowerCase()
        // The key is split on spaces into literal alternatives, so "foo bar" highlights every
        // "foo" and every "bar". An empty key matches the empty string at index 0, which leaves
        // start at 0 and trims nothing.
        val pattern = Pattern.compile(searchKey!!.replace("^", "").split(" ").joinToString("|") { Pattern.quote(it) })
        val matcher = pattern.matcher(lowerCase)
        while (matcher.find()) {
            val tempStart = matcher.start()
            val end = matcher.end()
            // Only the first match's position decides how much leading text is cut.
            if (start == -1) {
                start = tempStart
            }
            result.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_007aff)), tempStart, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        }
        // Example with beforeSize 10 and the first match at 25: the prefix is the text before
        // index 15. If its last space is at 8, characters 0 to 7 become "..." and the text resumes
        // at that space.
        if (start > beforeSize) {
            val substring = value.substring(0, start - beforeSize)
            val lastIndex = substring.lastIndexOf(" ")
            if (lastIndex > 0) {
                result.replace(0, lastIndex, "...")
            } else {
                // With no usable space, the first start - beforeSize characters are cut, keeping
                // exactly beforeSize characters before the match.
                result.replace(0, if (start > beforeSize) start - beforeSize else start, "...")
            }
        }
        return result
    }

    /**
     * Runs the blocking Jsoup page fetch on the IO dispatcher and turns any exception into a null
     * result.
     */
    private suspend fun getUrlElement(url: String?): Document? = withContext(Dispatchers.IO) {
        try {
            Jsoup.connect(url).get()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Uses decimal units, with size in bytes and non-null. For example, 2,500,000 gives 2500 kB,
     * which is above 500, so it prints "2.50M"; 300,000 prints "300.00KB".
     */
    fun sizeConver(size: Double?): String {
        val kb = size!! / 1000
        if (kb > 500) {
            val s = String.format("%.2f", kb / 1000)
            return "${s}M"
        } else {
            val s = String.format("%.2f", kb)
            return "${s}KB"
        }
    }

    /**
     * Lowercased to match the lowercased content searched in showHeightLightText, and an empty key
     * is stored as "".
     */
    fun setSearchKey(key: String) {
        searchKey = if (!TextUtils.isEmpty(key)) {
            key.toLowerCase()
        } else {
            ""
        }
    }

    /**
     * Leaving selection mode drops all selections, and the full refresh then shows or hides every
     * badge.
     */
    fun setSelectModel(selected: Boolean) {
        mSelected = selected
        if (!selected) {
            mSelectedList.clear()
        }
        notifyDataSetChanged()
    }

    /**
     * Formats the millisecond send time with the month/day hour:minute am-pm pattern.
     */
    private fun formatLinkTime(linkTime: Long): String {
        return linkTimeFormatter.format(linkTime)
    }

    /**
     * File rows show only month and day.
     */
    private fun formatFileTime(fileTime: Long): String {
        return fileTimeFormatter.format(fileTime)
    }
}
