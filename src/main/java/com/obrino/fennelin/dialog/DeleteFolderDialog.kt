/*
 * Bottom confirmation sheet for deleting a folder. Confirming notifies the listener once and
 * closes; cancel only closes.
 */
package com.obrino.fennelin.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.fennelin.sdk.widget.dialog.BaseDialogFragment
import com.obrino.fennelin.R
import com.obrino.fennelin.utils.ClickUtils

class DeleteFolderDialog : BaseDialogFragment() {
    var listener: DeleteConfirmListener? = null
    override fun init(v: View, savedInstanceState: Bundle?) {
        setVerticalFull(false)
        setDimAmount(0.5f)
        setWindowAnimationId(R.style.BottomDialogAnim)
        v.findViewById<TextView>(R.id.delete_tv).setOnClickListener {
            // When ClickUtils.isFastDoubleClick() returns true, the tap is dropped, and neither
            // onConfirm nor dismiss runs for it.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            listener?.onConfirm()
            dismiss()
        }


        // Cancel never calls the listener.
        v.findViewById<TextView>(R.id.cancel).setOnClickListener { dismiss() }

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_delete_folder
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    /**
     * Implemented by the caller and assigned to listener before a tap on delete_tv.
     */
    interface DeleteConfirmListener {
        fun onConfirm()
    }
}
