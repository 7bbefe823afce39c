/*
 * Bottom sheet offering dislike, filter-user and report actions for an item. Each button forwards
 * to the listener and then dismisses; cancel only dismisses.
 */
package com.obrino.fennelin.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.fennelin.sdk.widget.dialog.BaseDialogFragment
import com.obrino.fennelin.R

class DislikeDialog : BaseDialogFragment() {
    var listener: DislikeDialogCallBack? = null
    override fun init(v: View, savedInstanceState: Bundle?) {
        setVerticalFull(false)
        setDimAmount(0.5f)
        setWindowAnimationId(R.style.BottomDialogAnim)
        // The listener is called before dismiss; a null listener leaves only the closing
        // behaviour.
        v.findViewById<TextView>(R.id.dislike).setOnClickListener {
            listener?.dislike()
            dismiss()
        }

        v.findViewById<TextView>(R.id.filter).setOnClickListener {
            listener?.filterUser()
            dismiss()
        }

        v.findViewById<TextView>(R.id.report).setOnClickListener {
            listener?.report()
            dismiss()
        }

        v.findViewById<TextView>(R.id.cancel).setOnClickListener { dismiss() }

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_dislike
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    /**
     * This is a separate nested type from CommentDialog.DislikeDialogCallBack despite the same
     * name, and it has a different set of methods.
     */
    interface DislikeDialogCallBack {
        fun dislike()
        fun filterUser()
        fun report()
    }
}
