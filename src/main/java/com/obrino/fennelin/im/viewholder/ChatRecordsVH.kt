/*
 * Renders a ChatRecordsAttachment message as a bubble of preview text rows and opens
 * ChatRecordsActivity for the message on click. inflateContentView sizes the bubble to 70% of
 * screen width and shifts the comment container up. bindContentView then copies the attachment's
 * id, count and text list into fields on each bind and rebuilds the rows. forceSetBackground
 * returns true.
 */
package com.obrino.fennelin.im.viewholder

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.netease.nim.uikit.business.session.attachment.ChatRecordsAttachment
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.obrino.fennelin.R
import com.obrino.fennelin.im.activity.ChatRecordsActivity

/**
 * 聊天记录显示 vh
 */
class ChatRecordsVH(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter) {

    private lateinit var rootView: View
    private lateinit var msgContent: LinearLayout
    /**
     * These hold values from the last bound attachment and are overwritten on every bind, so they
     * only reflect the current message.
     */
    private val multiMsgList = ArrayList<String>()
    private var multiMsgCount = 0
    private var multiMsgId = ""

    override fun inflateContentView() {
        rootView = findViewById(R.id.root_view)
        msgContent = findViewById(R.id.content_layout)
        var layoutParams = rootView.layoutParams
        // For example, a screen 1080 px wide gives a bubble 756 px wide.
        layoutParams.width = (ScreenUtils.getScreenWidth() * 0.7F).toInt()
        rootView.layoutParams = layoutParams
        layoutParams = commentContainer.layoutParams as LinearLayout.LayoutParams
        // A negative top margin of 21 dp pulls commentContainer upward toward the bubble.
        layoutParams.topMargin = -SizeUtils.dp2px(21f)
        commentContainer.layoutParams = layoutParams
    }

    override fun getDisplayAnimationView(): View {
        return rootView
    }

    override fun bindContentView() {
        val attachment = message.attachment as ChatRecordsAttachment
        multiMsgId = attachment.multiMsgId
        multiMsgCount = attachment.multiMsgCount
        multiMsgList.clear()
        multiMsgList.addAll(attachment.multiMsgList)
        // Old rows are removed first because the holder is reused for other messages, and without
        // this their rows would pile up.
        msgContent.removeAllViews()
        for ((index, text) in multiMsgList.withIndex()) {
            val inflater = LayoutInflater.from(context)
            val itemView = inflater.inflate(R.layout.item_chat_history, msgContent, false) as FrameLayout
            val tvContent = itemView.findViewById<TextView>(com.teltatro.imagepreview.R.id.tv_content)
            if (multiMsgCount > 4 && index == 3) {
                tvContent.text = text + "..."
            } else {
                tvContent.text = text
            }
            msgContent.addView(itemView)
        }
    }

    override fun onItemClick() {
        ChatRecordsActivity.start(context, message)
    }

    override fun forceSetBackground(): Boolean {
        return true
    }

    override fun getContentResId(): Int {
        return R.layout.item_chat_records
    }
}
