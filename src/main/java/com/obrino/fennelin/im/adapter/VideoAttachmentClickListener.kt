/*
 * Handles a tap on a video attachment. If the cached inVoiceRoom flag is set, it posts a
 * call-in-progress notice and stops; otherwise it passes the attachment and its thumbnail view to
 * the adapter's video listener.
 */
package com.obrino.fennelin.im.adapter

import android.view.View
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.view.RCImageView
import com.netease.nim.uikit.business.session.attachment.CustomVideoAttachment
import com.obrino.fennelin.im.adapter.ChatRecordAdapter.ChatRecordVH
import org.greenrobot.eventbus.EventBus

internal class VideoAttachmentClickListener(
    private val videoAttachment: CustomVideoAttachment,
    private val videoIV: RCImageView,
    private val holder: ChatRecordVH,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Video playback is blocked while a voice room call is active
        if (KVCacheManager.decodeBoolean("inVoiceRoom")){
            // The notice is posted as a plain String event, so only subscribers registered for
            // String on the default bus receive it.
            EventBus.getDefault().post("You have a call in progress")
            return
        }
        getListener(holder.adapter!!).videoListener(
            videoAttachment,
            videoIV
        )
    }
}
