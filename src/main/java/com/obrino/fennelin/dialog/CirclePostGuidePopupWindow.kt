/*
 * Shows a guide popup sized to the natural size of its inflated layout. It is focusable and
 * outside-touchable, and its back button dismisses it.
 */
package com.obrino.fennelin.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import com.obrino.fennelin.R

class CirclePostGuidePopupWindow(var context: Context) : PopupWindow(context) {

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_up_post_circle_guide, null)
        // Measuring with UNSPECIFIED before reading measuredWidth and measuredHeight is needed,
        // because an unmeasured view reports 0 for both and the popup would get no size.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        width = contentView.measuredWidth
        height = contentView.measuredHeight
        isFocusable = true
        isOutsideTouchable = true
        update()
        setBackgroundDrawable(null)
        initView()
    }

    private fun initView() {
        // The back button closes the popup the same way a touch outside it does.
        contentView.findViewById<FrameLayout>(R.id.back_btn).setOnClickListener {
            dismiss()
        }
    }
}
