/*
 * Provides a base for dialog fragments whose subclasses supply a layout resource and an init
 * callback; onCreateView inflates the layout and hands the view to init before returning it.
 * Window settings live in fields that the setters or a subclass's init can change, and onResume
 * reads them each time to size the window, clear its background and apply dim, animation and
 * gravity. Because onResume runs after onCreateView, values set inside init already apply on the
 * first show. onCreate sets the translucent style and onCreateDialog drops the title bar.
 */
package com.fennelin.sdk.widget.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.obrino.dependencykit.R

/**
 * Setters called after the dialog has resumed take effect only at the next onResume.
 */
abstract class BaseDialogFragment : DialogFragment() {

    abstract fun getLayoutId(): Int

    abstract fun init(v: View, savedInstanceState: Bundle?)

    internal var canCancelOutside = true

    protected var onDialogClickListener: OnDialogClickListener? = null

    internal var isHorizontalFull = true

    internal var isVerticalFull = true

    private var themeId = -1

    internal var dimAmount = 1f

    /**
     * -1 means unset here and for customHeight and gravity; onResume skips the call or falls back
     * when it sees that value.
     */
    internal var animStyleId = -1

    protected var customHeight = -1
    protected var gravity = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(getLayoutId(), container, false)
        // init runs before the view is attached, so subclasses can look up views on v and change
        // the window fields before onResume reads them.
        init(view, savedInstanceState)

        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // Requested here because window features must be requested before the dialog's content is
        // set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only has effect before the dialog is created, and onCreate runs before
        // onCreateDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TranslucentDialog)
    }

    override fun onResume() {
        super.onResume()

        dialog?.setCanceledOnTouchOutside(canCancelOutside)

        dialog?.window?.let { window ->

            window.setLayout(
                when {
                    // Without full width, 32dp is taken off each side: a 1080px screen at density
                    // 3 gives 1080 - 2 * 96 = 888px.
                    isHorizontalFull -> ScreenUtils.getScreenWidth()
                    else -> ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f) * 2
                },
                when {
                    // A custom height wins over isVerticalFull.
                    customHeight != -1 -> customHeight
                    else -> if (isVerticalFull) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
                }
            )
            // A transparent background means only the inflated layout's own background is drawn.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            window.setDimAmount(dimAmount)

            if (animStyleId != -1) {
                window.setWindowAnimations(animStyleId)
            }

            if (gravity != -1) {
                window.setGravity(gravity)
            }

        }

    }

    fun setCanCancelOutside(sign: Boolean) {
        canCancelOutside = sign
    }

    fun setDimAmount(dim: Float) {
        dimAmount = dim
    }

    fun setHorizontalFull(isFull: Boolean) {
        this.isHorizontalFull = isFull
    }

    fun setVerticalFull(isFull: Boolean) {
        this.isVerticalFull = isFull
    }

    fun setThem(id: Int) {
        themeId = id
    }

    fun setWindowAnimationId(id: Int) {
        animStyleId = id
    }

    fun canCancelOutside(): Boolean {
        return canCancelOutside
    }

    fun setOnCustomDialogClickLisenter(lisenter: OnDialogClickListener) {
        this.onDialogClickListener = lisenter
    }


}
