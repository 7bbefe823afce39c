/*
 * Bottom sheet offering edit and delete for a post. Each choice dismisses the sheet and then
 * notifies the listener.
 */
package com.obrino.fennelin.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.fennelin.sdk.widget.dialog.BaseDialogFragment
import com.obrino.fennelin.R

class PostEditDialog : BaseDialogFragment() {
    var listener: PostEditDialogListener? = null
    override fun init(v: View, savedInstanceState: Bundle?) {
        setVerticalFull(false)
        setDimAmount(0.5f)
        setWindowAnimationId(R.style.BottomDialogAnim)
        // Here dismiss is called before the listener, which is the reverse of the order used in
        // the other dialogs.
        v.findViewById<TextView>(R.id.delete_tv).setOnClickListener {
            this.dismiss()
            listener?.onDeleteClick()
        }
        v.findViewById<TextView>(R.id.edit_tv).setOnClickListener {
            this.dismiss()
            listener?.onEditClick()
        }

        // Cancel closes the sheet without notifying the listener.
        v.findViewById<TextView>(R.id.cancel).setOnClickListener { dismiss() }

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_post_edit
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    interface PostEditDialogListener {
        fun onDeleteClick()
        fun onEditClick()
    }
}
