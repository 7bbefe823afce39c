/*
 * Returns a full-screen video tile to the size and margins that VideoLayoutRunnable saved on the
 * activity, and reverses that runnable's other changes to the tile.
 */
package com.obrino.fennelin.ui.activity.trtc

import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.obrino.fennelin.R
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.localmodel.TrtcUserInfoBean
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayout

internal class SwitchLayoutRunnable(
    private val layout: TRTCVideoLayout,
    private val activity: TrtcViewRoomActivity
) : Runnable {

    override fun run() {
        val selfModel: TrtcUserInfoBean? = activity.mSelfModel
        // Throws if mSelfModel is null; otherwise the local user's id becomes the main view id.
        activity.mainViewId = selfModel!!.userId.toString()
        val params = layout.layoutParams as RelativeLayout.LayoutParams
        // Writes back the geometry saved before the tile went full screen.
        params.topMargin = activity.mTop
        params.bottomMargin = activity.mButtom
        params.leftMargin = activity.mLeft
        params.rightMargin = activity.mRight
        params.width = activity.mWidth
        params.height = activity.mHeight
        layout.layoutParams = params
        layout.getmLayoutNoVideo().setBackgroundColor(ContextCompat.getColor(activity, R.color.black_353b47))
        activity.isClick = false
        layout.ivSilence.layoutParams.apply {
            // Shows the silence icon again at 24dp, reversing the zero width set when the tile
            // went full screen.
            width = SizeUtils.dp2px(24f)
            layout.ivSilence.layoutParams = this
        }
        layout.transparentView.gone()
    }
}
