/*
 * Shows a bottom-anchored dialog with a message and confirm and cancel buttons. newInstance stores
 * the texts in arguments; init, called from the base onCreateView, switches to content height,
 * half dim and the bottom animation, then fills the three TextViews, preferring argument labels
 * and falling back to the companion defaults. Each button notifies the optional listener and then
 * dismisses. onResume adds bottom gravity after the base sizing, and onStop calls
 * KeyboardUtils.fixSoftInputLeaks on the dialog window before stopping.
 */
package com.fennelin.sdk.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.obrino.dependencykit.R

class BottomContentDialog : BaseDialogFragment() {

    /**
     * confirm and cancel are kept in arguments; the companion holds the shared defaults used
     * when arguments carry none.
     */
    companion object {
        const val EXTRA_DATA_CONTENT = "CONTENT"
        private const val EXTRA_DATA_CONFIRM = "CONFIRM"
        private const val EXTRA_DATA_CANCEL = "CANCEL"

        fun newInstance(
            content: String,
            confirm: String = "Confirm",
            cancel: String = "Cancel"
        )
            : BottomContentDialog {

            // Each newInstance call also replaces the shared default labels used by dialogs
            // whose arguments carry none.
            Companion.confirm = confirm
            Companion.cancel = cancel

            val fragment = BottomContentDialog()
            val args = Bundle()

            args.putString(EXTRA_DATA_CONTENT, content)
            args.putString(EXTRA_DATA_CONFIRM, confirm)
            args.putString(EXTRA_DATA_CANCEL, cancel)

            fragment.arguments = args

            return fragment
        }

        var confirm: String = "Confirm"
        var cancel: String = "Cancel"

    }

    private lateinit var mContentView: TextView
    private lateinit var cancelView: TextView
    private lateinit var confirmView: TextView

    /**
     * Optional; without it the buttons still dismiss the dialog.
     */
    private var listener: OnBottomSelectListener? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_bottom_content_layout
    }

    override fun init(v: View, savedInstanceState: Bundle?) {
        //设置全屏宽度,但是高度要根据内容来
        setVerticalFull(false)
        // Half dim instead of the base default of 1f, which darkens the screen behind fully.
        setDimAmount(0.5f)
        setWindowAnimationId(R.style.BottomDialogAnim)

        // The default covers a missing key, but absent arguments still yield null, which the
        // fallback below turns into an empty string.
        val content = arguments?.getString(EXTRA_DATA_CONTENT, "")

        mContentView = v.findViewById(R.id.tv_content)
        cancelView = v.findViewById(R.id.tv_cancel)
        confirmView = v.findViewById(R.id.tv_confirm)

        // Arguments built by newInstance always hold both labels; the companion defaults apply
        // only when the fragment was created some other way.
        confirmView.text = arguments?.getString(EXTRA_DATA_CONFIRM) ?: confirm
        cancelView.text = arguments?.getString(EXTRA_DATA_CANCEL) ?: cancel

        mContentView.text = content ?: ""

        initListener()
    }

    private fun initListener() {
        confirmView.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v:View) {
                // The listener runs before dismiss, and both buttons always pass true.
                listener?.onClickConfirm(true)
                dismiss()
            }
        })
        cancelView.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v:View) {
                listener?.onClickCancel(true)
                dismiss()
            }
        })
    }

    override fun onResume() {
        super.onResume()

        dialog?.window?.let {
            // Runs after super.onResume, so bottom gravity replaces any gravity the base applied.
            it.setGravity(Gravity.BOTTOM)
        }
    }

    fun setOnBottomSelectListener(action: OnBottomSelectListener) {
        listener = action
    }

    interface OnBottomSelectListener {

        fun onClickConfirm(result:Boolean)

        fun onClickCancel(result:Boolean)

    }

    override fun onStop() {
        if (dialog != null && dialog!!.window != null) {
            KeyboardUtils.fixSoftInputLeaks(dialog!!.window!!)
        }

        super.onStop()
    }

}
