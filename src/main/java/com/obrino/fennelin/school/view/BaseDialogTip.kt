/*
 * Builds a centred dialog with no title from a layout resource. All setup runs once in the
 * constructor, so a subclass's own init block already finds the content view set and can look up
 * its views.
 */
package com.obrino.fennelin.school.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes

/**
 * A dialog in the middle of the screen showing the layout [layoutId]; a touch outside closes it.
 */
open class BaseDialogTip(context: Context, @LayoutRes layoutId: Int) : Dialog(context) {

    init {
        // The no-title feature has to be requested before setContentView; the platform throws if
        // it is requested afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(layoutId)
        setCanceledOnTouchOutside(true)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            // The width is 85% of the screen width in pixels, cut down to an Int. For example,
            // 1080 px gives 918 px.
            setLayout(
                (context.resources.displayMetrics.widthPixels * 0.85f).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
