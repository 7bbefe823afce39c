/*
 * A clickable span for the re-edit action on a recalled message. It is drawn in the given colour
 * with no underline. On tap it posts a REEDIT_REVOKE_MESSAGE event carrying the re-edit model,
 * unless the current user is muted in admin-only mode for the message's session or the last
 * accepted tap was less than 800 ms ago.
 */
package com.netease.nim.uikit.customize.viewholder

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.helper.MessageHelper
import com.netease.nim.uikit.loop.ChatEventModel
import com.netease.nim.uikit.loop.ReeditRecallModel
import com.netease.nimlib.sdk.msg.model.IMMessage
import org.greenrobot.eventbus.EventBus

class RecallActionSpan(
    private val textColor: Int,
    private var reeditModel:ReeditRecallModel,
    private var message:IMMessage
) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = textColor
        ds.isUnderlineText = false
    }

    private var lastClickTime: Long = 0

    override fun onClick(widget: View) {
        val msgContactHelper=MessageHelper.getInstance()
        // The mute check comes before the time check, so a muted tap does not reset lastClickTime.
        if (msgContactHelper.shouldMuteCurrentUserInAdminOnlyMode(message.sessionId,message.sessionType, NimUIKit.ADMIN_ONLY)) {
            return
        }
        // lastClickTime starts at 0, so the first tap passes. Taps at t, t+500 and t+900 ms post
        // at t and t+900, because the rejected tap leaves the timestamp unchanged.
        if (System.currentTimeMillis() - lastClickTime < 800) return
        lastClickTime = System.currentTimeMillis()
        EventBus.getDefault().post(ChatEventModel(ChatEventModel.REEDIT_REVOKE_MESSAGE,reeditModel))
    }
}
