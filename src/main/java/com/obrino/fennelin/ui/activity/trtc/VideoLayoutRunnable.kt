/*
 * Enlarges one video tile to fill the screen. It first saves the tile's size and margins on the
 * activity so that SwitchLayoutRunnable can restore them. A double click on the tile's transparent
 * cover then switches the layout back.
 */
package com.obrino.fennelin.ui.activity.trtc

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.obrino.fennelin.R
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.utils.ClickUtils
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayout

internal class VideoLayoutRunnable(
    private val activity: TrtcViewRoomActivity,
    private val mLayout: TRTCVideoLayout
) : Runnable {

    override fun run() {
        val params = mLayout.layoutParams as RelativeLayout.LayoutParams
        // A width of 0 hides the silence icon while the tile is full screen; SwitchLayoutRunnable
        // sets it back to 24dp.
        mLayout.ivSilence.layoutParams.apply {
            width = 0
            mLayout.ivSilence.layoutParams = this
        }
        mLayout.getmLayoutNoVideo().setBackgroundColor(ContextCompat.getColor(activity, R.color.black_21252c))
        // This must run before the overwrites below, because params is the same object and would
        // otherwise save the full-screen values.
        activity.mWidth = params.width
        activity.mHeight = params.height
        activity.mTop = params.topMargin
        activity.mRight = params.rightMargin
        activity.mLeft = params.leftMargin
        activity.mButtom = params.bottomMargin
        activity.isClick = true
        params.width = ScreenUtils.getScreenWidth()
        params.height = ScreenUtils.getScreenHeight()
        params.topMargin = 0
        params.bottomMargin = 0
        params.leftMargin = 0
        params.rightMargin = 0
        mLayout.layoutParams = params
        // Draws the tile above its sibling views so that the other tiles cannot cover it.
        mLayout.bringToFront()
        activity.mAdapter?.setItemStatus(true)
        mLayout.transparentView.visible()
        mLayout.transparentView.setOnClickListener {
            // Single clicks are ignored; a double click hides the back button and asks the
            // activity to switch the layout.
            if (ClickUtils.isDoubleClick()) {
                activity.findViewById<AppCompatImageView>(R.id.iv_back).visibility = View.GONE
                activity.switchLayoutState()
                activity.isClick = false
            }
        }
    }
}
