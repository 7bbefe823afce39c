/*
 * Binds mixed search results in a RecyclerView, registering a layout for each of four item types
 * but filling in only chat-message results. setSearchKey must run before a message row is bound,
 * since convert passes message text through showHeightLightText, which reads the lateinit
 * searchKey. Every bound row stores its item as the view tag, and a message row's click hands that
 * tag to the constructor's consumer.
 */
package com.obrino.fennelin.ui.adapter.im

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.search.IRecentSearchBase
import com.obrino.fennelin.database.model.search.SearchItemChatMsgModel

import io.reactivex.functions.Consumer

import java.util.regex.Matcher
import java.util.regex.Pattern

class SessionSearchMsgMutiAdapter(context: Context, data: List<IRecentSearchBase>? = arrayListOf<IRecentSearchBase>(), listener: Consumer<IRecentSearchBase>) :
    BaseMultiItemQuickAdapter<IRecentSearchBase, BaseViewHolder>(data) {
    private lateinit var searchKey: String
    private val context: Context
    private var mListener: Consumer<IRecentSearchBase>
    override fun convert(helper: BaseViewHolder, item: IRecentSearchBase) {
        if (item is SearchItemChatMsgModel) {
            val icon: HeadImageView = helper.getView(R.id.img_head)
            val name: TextView = helper.getView<View>(R.id.tv_name) as TextView
            // One-to-one chats show the peer, and other sessions show the message's sender.
            if (item.sessionType == SessionTypeEnum.P2P.value) {
                icon.setTag(R.id.image_id, item.contactId);
                UserInfoHelper.displayNameAndAvatar(icon, name,item.contactId)
            } else {
                icon.setTag(R.id.image_id, item.from);
                UserInfoHelper.displayNameAndAvatar(icon, name,item.from)
            }

            // The 10 keeps up to ten characters before the first match when the preview is
            // shortened.
            helper.setText(R.id.tv_content, showHeightLightText(item.content,10))
            //多媒体形式显示类型提示
            if(item.type== IRecentSearchBase.ITEM_MSG_TYPE_FILE){
                // In this adapter library setGone(id, true) shows the view and false hides it, so
                // the label appears only for file, link, card and location messages.
                helper.setGone(R.id.tv_type,true)
                helper.setText(R.id.tv_type,"File")
            }else if(item.type== IRecentSearchBase.ITEM_MSG_TYPE_LINK){
                helper.setGone(R.id.tv_type,true)
                helper.setText(R.id.tv_type,"Link")

            }else if(item.type== IRecentSearchBase.ITEM_MSG_TYPE_CARD){
                helper.setGone(R.id.tv_type,true)
                helper.setText(R.id.tv_type,"Card")
            }else if(item.type== IRecentSearchBase.ITEM_MSG_TYPE_LOCATION){
                helper.setGone(R.id.tv_type,true)
                helper.setText(R.id.tv_type,"Location")
            }else{
                helper.setGone(R.id.tv_type,false)
            }
            helper.setGone(R.id.tv_time, true)
            helper.setText(R.id.tv_time, TimeUtil.getTimeShowString(item.sendTime, false))
            // At click time the item is read from the row's tag, set at the end of convert, so a
            // recycled row reports the item it was last bound to.
            helper.itemView.setOnClickListener { v -> mListener.accept(v.tag as SearchItemChatMsgModel) }
        }

        helper.itemView.tag = item
    }

    private fun showHeightLightText(value: String,beforeSize:Int): SpannableStringBuilder {
        /* 使用ForegroundColorSpan,创建个SpannableStringBuilder对象 */
        var spannable = SpannableStringBuilder(value)
        //关键字高亮
        val searchKeyConvert=searchKey.split(" ").filter { it.isNotEmpty() }.joinToString("|") { Pattern.quote(it) }
        // The key is split on spaces, empty pieces are dropped, and each piece is quoted literally
        // and joined as alternatives, so "red car" highlights either word; a blank key returns the
        // text uncoloured.
        if (searchKeyConvert.isEmpty()) return spannable
        // Key and text are both lower-cased so matching ignores case; the offsets found in the
        // lower-cased copy are applied to the original text.
        val valueToLower = value.toLowerCase()
        val pattern: Pattern = Pattern.compile(searchKeyConvert)
        val matcher: Matcher = pattern.matcher(valueToLower)
        var lineStartIndex=-1
        var colorSpan: ForegroundColorSpan
        var start = 0
        var end :Int
        while (matcher.find()) {
            start = matcher.start()
            end = matcher.end()
            // Only the first match's start decides the trimming below.
            if(lineStartIndex==-1){
                lineStartIndex=start
            }
            colorSpan = ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.color_007aff
                )
            )
            spannable.setSpan(
                colorSpan,
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        //若之前偏移量 超过 10后... 替换
        if (lineStartIndex > beforeSize){
            // Example: a first match at 25 makes beforeStart characters 0 to 14. A last space at 8
            // yields an ellipsis followed by the text from that space on, while no space (or one
            // at index 0) replaces all 15 characters, so ten remain before the match.
            val beforeStart = value.substring(0,lineStartIndex-beforeSize)
            val spaceIdx =beforeStart.lastIndexOf(" ")
            //若之前偏移量 超过 10后,若前面有空格估计是英文。前面的词不显示，替换为...
            if (spaceIdx>0){
                spannable =spannable.replace(0,spaceIdx,"...")
            }else { //若之前偏移量 超过 10后,若前面无空格估计是中文,干脆露出10个字节
                spannable =spannable.replace(0,if (lineStartIndex>beforeSize) lineStartIndex-beforeSize else lineStartIndex,"...")
            }

        }
        return spannable
    }



    fun setSearchKey(key: String) {
        searchKey = if (TextUtils.isEmpty(key)) "" else key.toLowerCase()
    }

    init {
        this.context = context
        mListener = listener
        addItemType(IRecentSearchBase.ITEM_TYPE_TITLE, R.layout.layout_recent_title_item)
        addItemType(IRecentSearchBase.ITEM_TYPE_CONTACT, R.layout.layout_recent_contact_item)
        addItemType(IRecentSearchBase.ITEM_TYPE_GROUP, R.layout.layout_recent_team_item)
        addItemType(IRecentSearchBase.ITEM_TYPE_MSG, R.layout.layout_recent_msg_item2)
    }
}
