/*
 * Bottom-anchored reply dialog with a text field and a send icon; its hint comes from the
 * arguments that newInstance writes. Send passes the typed text, with line breaks removed, to the
 * listener from setOnSendMessageListener and then dismisses. onAttach stores the context that
 * onCreateDialog needs, and onResume focuses the field and raises the keyboard. The listener is a
 * plain field, not an argument, so a fragment recreated by the framework has none until it is set
 * again.
 */
package com.obrino.fennelin.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.obrino.fennelin.R
import com.obrino.fennelin.utils.showKeyboardIfApplicable

class FriendRequestReplayDialogFragment : DialogFragment() {
    private var listener: OnSendMessageListener? = null
    private var mContext: Context? = null
    private var etComment: EditText? = null
    private var btSend: ImageView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing argument gives an empty hint instead of null.
        val hint = arguments?.getString("app_data") ?: ""
        // Safe to assert because onAttach runs before onCreateDialog in the fragment lifecycle.
        val dialog = Dialog(mContext!!, R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.item_friend_request_replay)
        dialog.setCanceledOnTouchOutside(true)//外部点击取消
        etComment = dialog.findViewById(R.id.et_comment)
        // The multi-line flag only lets long input wrap while typing; the send handler strips line
        // breaks anyway.
        etComment?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE

        btSend = dialog.findViewById(R.id.tv_send)

        etComment?.hint = hint

        val window = dialog.window
        if (window != null) {
            val layoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT//宽度占据全屏
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT//高度根据内容自适应
            window.attributes = layoutParams
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))//透明化背景，弹出框背景没了
            window.setGravity(Gravity.BOTTOM)//内容在底部显示
            window.setDimAmount(0.3f)//阴影透明度，越大越黑
        }
        btSend?.setOnClickListener {
            if (listener != null) {
                // Line breaks are removed, not turned into spaces, so "hi\nthere" is sent as
                // "hithere".
                listener?.onSendMessage(etComment?.text.toString().replace("\n", ""))
            }
            // Dismisses whether or not a listener was set.
            dismiss()
        }
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the keyboard comes back after the user returns to the screen.
        setSoftKeyboard()
    }

    private fun setSoftKeyboard() {
        etComment?.isFocusable = true
        etComment?.isFocusableInTouchMode = true
        etComment?.requestFocus()
        // Posting delays the keyboard request until the view has been handled on the UI thread,
        // after the focus request takes effect.
        etComment?.post {
            etComment?.let { editText ->
                editText.showKeyboardIfApplicable()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mContext = null
    }

    fun setOnSendMessageListener(listener: OnSendMessageListener) {
        this.listener = listener
    }

    interface OnSendMessageListener {
        fun onSendMessage(msg: String)
    }

    companion object {
        fun newInstance(hint: String): FriendRequestReplayDialogFragment {
            val fragment = FriendRequestReplayDialogFragment()
            val bundle = Bundle()
            // This key must match the one read in onCreateDialog.
            bundle.putString("app_data", hint)
            fragment.arguments = bundle
            return fragment
        }
    }

}
