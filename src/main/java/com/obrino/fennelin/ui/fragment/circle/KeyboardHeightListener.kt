/*
 * Reacts to soft keyboard height changes by hiding the back view for heights under 200,
 * remembering the last nonzero height and, unless the drawer is locked, sizing the drawer to the
 * keyboard height. When the drawer is then not shown, it hides the input panel and resets
 * keyHeight 100 ms later.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.netease.nim.uikit.widget.FullScreenKeyboardHeightProvider
import com.obrino.fennelin.R
import com.obrino.fennelin.ext.gone

internal class KeyboardHeightListener(val activity: LikesListActivity): FullScreenKeyboardHeightProvider.HeightListener {
    override fun onHeightChanged(height: Int) {
        if (height < 200 && activity.findViewById<View>(R.id.input_back).visibility != View.GONE) {
            activity.findViewById<View>(R.id.input_back).gone()
        }
        // A zero height, as when the keyboard closes, keeps the last known height in
        // keyBoardHeight.
        if (height > 0) {
            activity.keyBoardHeight = height
        }
        if (!activity.lockDrawer) {
            val layoutParams = activity.findViewById<FrameLayout>(R.id.drawer).layoutParams as LinearLayout.LayoutParams
            layoutParams.height = height
            activity.findViewById<FrameLayout>(R.id.drawer).layoutParams = layoutParams //设置空白容器布局参数  高度设置为软键盘弹出高度
            if (!activity.showDrawer()) {
                Handler().postDelayed(KeyboardHeightDelayRunnable(this), 100)
                activity.findViewById<LinearLayout>(R.id.input_panel).gone()   //隐藏输入区域面板
            }
        }
    }
}
