/*
 * Fades the popup's target view in to full opacity when shown and out when dismissed, taking 200
 * ms each way.
 */
package com.netease.nim.uikit.loop.view

import com.lxj.xpopup.animator.PopupAnimator

class PopAlphaAnimation : PopupAnimator() {
    override fun initAnimator() {
        targetView.alpha = 0f
    }

    override fun animateShow() {
        targetView.animate().alpha(1f).setDuration(200).start()
    }

    override fun animateDismiss() {
        targetView.animate().alpha(0f).setDuration(200).start()
    }
}
