/*
 * Bottom dialog that reports a leave or end choice as an int to an OnBottomSelectListener, then
 * dismisses. The listener is supplied through setOnBottomSelectListener after construction. Cancel
 * only dismisses. If no listener is set, every button just closes the dialog.
 */
package com.obrino.fennelin.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View

import com.fennelin.sdk.widget.dialog.BaseDialogFragment
import com.obrino.fennelin.R

/**
 * Bottom dialog offering to leave or end the call, or cancel
 */
class SelectDeclineDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(
        ): SelectDeclineDialog {
            return SelectDeclineDialog()
        }

        const val EXTRA_DATA_CONTENT = "CONTENT"
    }

    private lateinit var tvLeave: View
    private lateinit var tvEnd: View
    private lateinit var cancelView: View

    private var listener: OnBottomSelectListener? = null

    override fun onResume() {
        super.onResume()
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun getLayoutId(): Int = R.layout.dialog_decline_select

    override fun init(v: View, savedInstanceState: Bundle?) {
        setVerticalFull(false)
        setDimAmount(0.5f)
        setWindowAnimationId(R.style.BottomDialogAnim)

        // This id comes from com.luck.picture.lib.R, so dialog_decline_select must contain a view
        // with that id, or findViewById returns null.
        cancelView = v.findViewById(com.luck.picture.lib.R.id.tv_cancel)
        tvLeave = v.findViewById(R.id.tv_call_leave)
        tvEnd = v.findViewById(R.id.tv_call_end)
        initListener()
    }


    private fun initListener() {
        tvLeave.setOnClickListener {
            // Selection 0 means leave the call.
            listener?.onBottomSelect(0)
            dismiss()
        }

        tvEnd.setOnClickListener {
            // Selection 1 means end the call.
            listener?.onBottomSelect(1)
            dismiss()
        }

        cancelView.setOnClickListener {
            dismiss()
        }
    }


    fun setOnBottomSelectListener(listener: OnBottomSelectListener) {
        this.listener = listener
    }

    interface OnBottomSelectListener {
        /**
         * @param selectType It could be 0, 1
         */
        fun onBottomSelect(selectType: Int)
    }
}
