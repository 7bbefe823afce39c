/*
 * Bottom sheet of actions on a comment. The caller must set content and the two click flags before
 * it is shown. The flags decide which of reply, report and delete remain. Each action calls the
 * listener and then dismisses.
 */
package com.obrino.fennelin.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fennelin.sdk.widget.dialog.BaseDialogFragment
import com.obrino.fennelin.R
import com.obrino.fennelin.ext.gone

class CommentDialog : BaseDialogFragment() {
    var listener: DislikeDialogCallBack? = null
    /**
     * Must be assigned before init runs; otherwise the read in init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var content: String
    var clickByAuthor: Boolean = false
    var clickByUser: Boolean = false
    override fun init(v: View, savedInstanceState: Bundle?) {
        setVerticalFull(false)
        setDimAmount(0.5f)
        setWindowAnimationId(R.style.BottomDialogAnim)
        val contentTv = v.findViewById<TextView>(R.id.content)
        contentTv.text = content
        // With a null listener, each action button only closes the dialog.
        v.findViewById<LinearLayout>(R.id.reply).setOnClickListener {
            listener?.reply()
            dismiss()
        }

        v.findViewById<TextView>(R.id.copy).setOnClickListener {
            listener?.copy()
            dismiss()
        }

        v.findViewById<TextView>(R.id.report).setOnClickListener {
            listener?.report()
            dismiss()
        }

        v.findViewById<TextView>(R.id.delete).setOnClickListener {
            listener?.delete()
            dismiss()
        }

        // The four cases trace as follows. Author and user both true: reply and report get gone().
        // Author true, user false: nothing is changed. Author false, user true: reply and report
        // get gone(). Both false: delete gets gone(). So clickByAuthor only makes a difference
        // when clickByUser is false.
        if (clickByAuthor) {
            if (clickByUser) {
                //可以删除
                v.findViewById<LinearLayout>(R.id.reply).gone()
                v.findViewById<TextView>(R.id.report).gone()
            }
        } else {
            if (clickByUser) {
                //可以删除
                v.findViewById<LinearLayout>(R.id.reply).gone()
                v.findViewById<TextView>(R.id.report).gone()
            } else {
                v.findViewById<TextView>(R.id.delete).gone()
            }
        }
        v.findViewById<TextView>(R.id.cancel).setOnClickListener { dismiss() }

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_comment
    }

    override fun onResume() {
        super.onResume()
        // The gravity is applied after super.onResume, on the dialog's window, so the sheet sits
        // at the bottom of the screen.
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    interface DislikeDialogCallBack {
        fun reply()
        fun copy()
        fun report()
        fun delete()
    }
}
