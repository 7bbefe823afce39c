/*
 * Holds no state; each method builds a fresh confirm or decide dialog fragment by chaining setters
 * on it and returns it to the caller to show. Confirm dialogs take one positive action, and decide
 * dialogs take a positive and a negative action. A title of null is passed straight through to the
 * dialog.
 */
package com.obrino.fennelin.widget.dialog

import android.content.Context
import android.content.DialogInterface
import com.netease.nim.uikit.loop.view.ConfirmDialogFragment

class MyDialogBuilder {

    /**
     * Simplest confirm form: a message, an optional title and one positive click handler.
     */
    fun buildSimpleConfirmDialogFragment(
        context: Context,
        message: String,
        title: String?,
        positiveClick: DialogInterface.OnClickListener
    ): ConfirmDialogFragment {
        return ConfirmDialogFragment(context)
            .setMessage(message)
            .setTitle(title)
            .setPositiveClickListener(positiveClick)
    }

    /**
     * Decide form with the default button texts; both handlers are required.
     */
    fun buildSimpleDecideDialogFragment(
        context: Context,
        message: String,
        title: String?,
        positiveClick: DialogInterface.OnClickListener,
        negativeClick: DialogInterface.OnClickListener
    ): SimpleDecideDialogFragment {
        return SimpleDecideDialogFragment(context)
            .setMessage(message)
            .setTitle(title)
            .setPositiveClickListener(positiveClick)
            .setNegativeClickListener(negativeClick)
    }

    // 可自定义按钮
    fun buildSimpleDecideDialogFragment(
        context: Context,
        message: String,
        title: String?,
        positiveClick: DialogInterface.OnClickListener,
        positiveId: Int,
        negativeClick: DialogInterface.OnClickListener,
        negativeId: Int
    ): SimpleDecideDialogFragment {
        // Same as the overload above, but also sets the text resource id of each button to
        // positiveId and negativeId.
        return SimpleDecideDialogFragment(context)
            .setMessage(message)
            .setTitle(title)
            .setPositiveClickListener(positiveClick)
            .setPositiveTextId(positiveId)
            .setNegativeTextId(negativeId)
            .setNegativeClickListener(negativeClick)
    }

    fun buildSimpleConfirmDialogFragment(
        context: Context,
        message: String,
        title: String?,
        positiveClick: DialogInterface.OnClickListener,
        dismissListener: DialogInterface.OnDismissListener
    ): ConfirmDialogFragment {
        // Like the first confirm form, plus a dismiss listener, which lets the caller react
        // however the dialog closes.
        return ConfirmDialogFragment(context)
            .setMessage(message)
            .setTitle(title)
            .setPositiveClickListener(positiveClick)
            .setOnDismissListener(dismissListener)
    }
}
