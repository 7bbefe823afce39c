/*
 * Base DialogFragment that inflates a layout chosen by the subclass, passes the root view to the
 * subclass's init, and applies window settings on every resume. Subclasses configure
 * outside-cancel, full width or height, dim amount and window animation through the setters.
 * onResume reads these fields each time it runs, so a value set after the dialog is shown takes
 * effect on the next resume. The click listener is only stored here for subclasses to use.
 */
package com.obrino.fennelin.widget.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.fennelin.sdk.widget.dialog.OnDialogClickListener

/**
 * 用于自定义dialog 类似DialogFragment 逻辑fragment
 */
abstract class BaseDialogContentFragment : DialogFragment(){

    internal var canCancelOutside = true
    internal var isHorizontalFull = true
    internal var isVerticalFull = true
    private var themeId = -1
    /**
     * With the default of 1f the area behind the dialog is fully dimmed until a subclass lowers
     * it.
     */
    internal var dimAmount = 1f
    protected var onDialogClickListener: OnDialogClickListener? = null
    internal var animStyleId = -1


    abstract fun getLayoutId(): Int

    //return rootview
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        val root = inflater.inflate(getLayoutId(), container, false)
        // init runs before the root is returned, so subclasses can look up child views on root.
        init(root, savedInstanceState)
        return root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before content is set, so it is done here rather than
        // in onResume.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        dialog?.setCanceledOnTouchOutside(canCancelOutside)

        dialog?.window?.apply {
            // A transparent background removes the default dialog frame, so only the inflated
            // layout is visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(dimAmount)
            // Both sides are MATCH_PARENT by default; for example, setVerticalFull(false) gives
            // full width and content height.
            setLayout(
                if (isHorizontalFull) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                if (isVerticalFull) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // -1 means no animation was chosen, so the window keeps its default animation.
            if (animStyleId != -1) {
                setWindowAnimations(animStyleId)
            }
        }
    }

    abstract fun init(root: View, savedInstanceState: Bundle?)

    fun setCanCancelOutside(canCancelOutside: Boolean) {
        this.canCancelOutside = canCancelOutside
    }
    fun setDimAmount(dim: Float) { this.dimAmount = dim}
    fun setHorizontalFull(horizontalFull: Boolean) { this.isHorizontalFull = horizontalFull}
    fun setVerticalFull(verticalFull: Boolean) { this.isVerticalFull = verticalFull }
    fun setThem(themeId: Int) { this.themeId = themeId}

    fun setWindowAnimationId(animStyleId: Int) {
        this.animStyleId = animStyleId
    }

    fun canCancelOutside(): Boolean {return canCancelOutside}

    fun setOnCustomDialogClickListener(listener: OnDialogClickListener) {
        this.onDialogClickListener = listener
    }
}
