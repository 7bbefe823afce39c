package com.obrino.fennelin.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.obrino.fennelin.R

/**
 * Configure with the chained setters before the dialog is created, because onCreateDialog reads
 * the fields only once. A dialog that the system re-creates keeps its message, title and button
 * texts, but not its click listeners, so its buttons then only dismiss it.
 */
class SimpleDecideDialogFragment(private var mContext: Context? = null) : DialogFragment() {
    private var message: String = ""
    private var title: String? = ""
    private var positiveTextId: Int = R.string.login_out
    private var negativeTextId: Int = R.string.login_cancle
    private var positiveClickListener: DialogInterface.OnClickListener? = null
    private var negativeClickListener: DialogInterface.OnClickListener? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            message = it.getString("message", message)
            title = it.getString("title")
            positiveTextId = it.getInt("positiveTextId", positiveTextId)
            negativeTextId = it.getInt("negativeTextId", negativeTextId)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("message", message)
        outState.putString("title", title)
        outState.putInt("positiveTextId", positiveTextId)
        outState.putInt("negativeTextId", negativeTextId)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A re-created dialog has no mContext and builds on its host's context.
        val builder = AlertDialog.Builder(mContext ?: requireContext())
        // A null listener is allowed. The button then only dismisses the dialog.
        builder.setMessage(message).setPositiveButton(positiveTextId, positiveClickListener)
            .setNegativeButton(negativeTextId, negativeClickListener)
        // The title is set only when it is non-null and non-empty, so the default "" gives a
        // dialog without a title.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title)
        }
        return builder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Releases the context reference once the dialog is gone, before the caller is notified.
        mContext = null
        dismissListener?.onDismiss(dialog)
    }

    /**
     * 设置消息
     *
     * @param message 消息
     * @return SimpleDecideDialogFragment
     */
    fun setMessage(message: String): SimpleDecideDialogFragment {
        this.message = message
        return this
    }

    /**
     * 设置标题
     *
     * @param title 标题
     * @return SimpleDecideDialogFragment
     */
    fun setTitle(title: String?): SimpleDecideDialogFragment {
        this.title = title
        return this
    }

    /**
     * 设置确定按钮点击回调
     *
     * @param positiveClickListener 回调
     * @return SimpleDecideDialogFragment
     */
    fun setPositiveClickListener(positiveClickListener: DialogInterface.OnClickListener): SimpleDecideDialogFragment {
        this.positiveClickListener = positiveClickListener
        return this
    }

    /**
     * 设置取消按钮点击回调
     *
     * @param negativeListener 回调
     * @return SimpleDecideDialogFragment
     */
    fun setNegativeClickListener(negativeListener: DialogInterface.OnClickListener): SimpleDecideDialogFragment {
        this.negativeClickListener = negativeListener
        return this
    }

    /**
     * 设置确定按钮文本资源ID
     *
     * @param positiveId 资源ID
     * @return SimpleDecideDialogFragment
     */
    fun setPositiveTextId(positiveId: Int): SimpleDecideDialogFragment {
        this.positiveTextId = positiveId
        return this
    }

    /**
     * 设置取消按钮文本资源ID
     *
     * @param negativeId 资源ID
     * @return SimpleDecideDialogFragment
     */
    fun setNegativeTextId(negativeId: Int): SimpleDecideDialogFragment {
        this.negativeTextId = negativeId
        return this
    }

    fun setOnDismissListener(dismissListener: DialogInterface.OnDismissListener): SimpleDecideDialogFragment {
        this.dismissListener = dismissListener
        return this
    }

    /**
     * Valid only after onCreateDialog has run. Before that, dialog is null and the cast throws.
     */
    fun getOriginDialog(): AlertDialog {
        return dialog as AlertDialog
    }
}
