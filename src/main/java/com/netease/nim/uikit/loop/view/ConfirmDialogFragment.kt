/*
 * Shows a confirm dialog with a message, an optional title and one positive button. The dialog is
 * configured through setters that return the fragment so calls can be chained. onCreateDialog
 * reads the stored values only when the dialog is built, so every setter must run before the
 * fragment is shown.
 */
package com.netease.nim.uikit.loop.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.netease.nim.uikit.R

class ConfirmDialogFragment() : DialogFragment() {
    /**
     * The title and the message are kept in the arguments, so a dialog the system re-creates shows
     * the same text; the listeners are not kept.
     */
    private var title: String?
        get() = requireArguments().getString("title", "")
        set(value) = requireArguments().putString("title", value)
    private var message: String
        get() = requireArguments().getString("message", "")
        set(value) = requireArguments().putString("message", value)
    /**
     * No setter changes this, so the positive button always shows R.string.ok; with no click
     * listener the button only closes the dialog.
     */
    private var positiveTextId: Int = R.string.ok
    private var positiveClickListener: DialogInterface.OnClickListener? = null

    private var dismissListener: DialogInterface.OnDismissListener? = null

    private val mContext: Context
        get() = requireContext()

    init {
        // Arguments must exist before any setter runs, because the title and message accessors
        // call requireArguments, which throws when none are set.
        arguments = Bundle()
    }

    /** The dialog is built on the context it is shown in. */
    constructor(mContext: Context) : this()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(mContext)
            .setMessage(message)
            .setPositiveButton(positiveTextId, positiveClickListener)
        // Bundle.getString returns the "" default for a missing or null title, so setTitle(null)
        // also leaves the dialog without a title.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title)
        }
        return builder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The dismiss listener runs after the base dismiss handling, and only if one was set.
        dismissListener?.onDismiss(dialog)
    }

    fun setMessage(message: String): ConfirmDialogFragment {
        this.message = message
        return this
    }

    fun setTitle(title: String?): ConfirmDialogFragment {
        this.title = title
        return this
    }

    fun setPositiveClickListener(positiveClickListener: DialogInterface.OnClickListener): ConfirmDialogFragment {
        this.positiveClickListener = positiveClickListener
        return this
    }

    fun setOnDismissListener(dismissListener: DialogInterface.OnDismissListener): ConfirmDialogFragment {
        this.dismissListener = dismissListener
        return this
    }
}
