/*
 * Handles a tap on a shared circle post in a chat record. It ignores rapid repeat taps and stops
 * if the circle account check returns true; otherwise it asks the holder to request the post.
 */
package com.obrino.fennelin.im.adapter

import android.view.View
import com.netease.nim.uikit.business.session.attachment.CirclePostShareAttachment
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.circle.utils.CircleUtils
import com.obrino.fennelin.im.adapter.ChatRecordAdapter.ChatRecordVH
import com.obrino.fennelin.utils.ClickUtils

internal class CirclePostClickListener(
    private val circlePostShareAttachment: CirclePostShareAttachment,
    private val holder: ChatRecordVH,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (ClickUtils.isFastDoubleClick()) return
        // The holder's context must be a BaseActivity, because any other context makes this cast
        // throw ClassCastException.
        if (CircleUtils.checkCircleAccountStatus(holder.context as BaseActivity)) {
            return
        }
        holder.requestPost(circlePostShareAttachment)
    }

}
