/*
 * Renders a text chat message into its bubble. The emoji text is turned into a spannable, and then
 * each http or https URL found in the raw content is coloured and underlined. layoutDirection
 * first sets the bubble background and text colour by direction, and link colour follows the same
 * split: a blue resource on received messages and white on sent ones. Taps go to the adapter's
 * event listener through onItemClick, and long presses use the base holder's listener.
 */
package com.netease.nim.uikit.customize.viewholder

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import com.netease.nim.uikit.R
import com.netease.nim.uikit.business.session.emoji.MoonUtil
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nim.uikit.impl.NimUIKitImpl
import java.util.regex.Pattern

open class MsgViewHolderText(adapter: BaseMultiItemFetchLoadAdapter<*, *>?) : MsgViewHolderBase(adapter) {
    companion object{
        private const val regex_http = "(http|https):\\/\\/([\\w.]+\\/?)\\S*"
    }

    protected var bodyTextView: TextView? = null
    override fun getContentResId(): Int {
        return R.layout.nim_message_item_text
    }

    override fun inflateContentView() {
        bodyTextView = findViewById<View>(R.id.nim_message_item_text_body) as TextView
    }

    override fun bindContentView() {
        layoutDirection()
        val content = message.content
        // The URL offsets below come from content but are applied to this spannable, so they only
        // line up while its text keeps the same character positions as content.
        val spannableString = MoonUtil.identifyFaceExpression(Utils.getApp() as Context, content, 0, 0.15f)[0] as SpannableString
        // The cheap contains check skips compiling the pattern for messages that have no scheme at
        // all.
        if (content.contains("http://") || content.contains("https://")){
            val regManage: Pattern = Pattern.compile(regex_http)
            val matchHttp = regManage.matcher(content)

            // Walks the non-overlapping matches from left to right, and each match gets a colour
            // span and an underline over the same range.
            while (matchHttp.find()?: false){
                val start = matchHttp.start()
                val end = matchHttp.end()
                if (isReceivedMessage()){
                    spannableString.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_007aff)),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }else{
                    spannableString.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                spannableString.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        bodyTextView!!.text = spannableString
        // LinkMovementMethod lets clickable spans in the text receive taps; the URL spans added
        // above only colour and underline.
        bodyTextView!!.movementMethod = LinkMovementMethod.getInstance()
        bodyTextView!!.setOnLongClickListener(longClickListener)
        bodyTextView!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onItemClick()
            }
        })
    }

    override fun onItemClick() {
        // Passes the whole message to the adapter's listener, which decides what a tap does.
        msgAdapter.eventListener.onItemClick(message)
    }

    private fun layoutDirection() {
        // Received messages get the left background and dark text, and sent ones get the right
        // background and white text, both read from the UIKit options.
        if (isReceivedMessage) {
            bodyTextView!!.setBackgroundResource(NimUIKitImpl.getOptions().messageLeftBackground)
            bodyTextView!!.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.register_black
                )
            )
        } else {
            bodyTextView!!.setBackgroundResource(NimUIKitImpl.getOptions().messageRightBackground)
            bodyTextView!!.setTextColor(Color.WHITE)
        }
    }

    /**
     * Returns 0 for both sides, while the bubble background is set directly on the text view in
     * layoutDirection.
     */
    override fun leftBackground(): Int {
        return 0
    }

    override fun rightBackground(): Int {
        return 0
    }
}
