/*
 * Opens the full-text preview screen for a long message attachment. The intent carries the fixed
 * mode string "forward", the adapter's session id and the attachment's long message id, and it is
 * started from the adapter's activity.
 */
package com.obrino.fennelin.im.adapter

import android.content.Intent
import android.view.View
import com.netease.nim.uikit.business.session.attachment.MessageAttachment
import com.obrino.fennelin.im.activity.IMLongFullTextPrevActivity
import com.obrino.fennelin.im.adapter.ChatRecordAdapter.ChatRecordVH

internal class MessageLongTextClickListener(
    private val messageAttachment: MessageAttachment,
    private val holder: ChatRecordVH,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        Intent(holder.adapter!!.activity,
            IMLongFullTextPrevActivity::class.java
        ).let {
            it.putExtra("app_data", "forward")
            it.putExtra("page_data", holder.adapter!!.sessionId)
            it.putExtra("data", messageAttachment.longMsgId)
            holder.adapter!!.activity.startActivity(it)
        }
    }

}
