/*
 * Shows a share result: instance packs a success flag and a hint into the arguments, and init
 * reads them back to pick the icon and, on failure, the message. Taps on tv_send are then passed
 * to onDialogClickListener.
 */
package com.obrino.fennelin.widget.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fennelin.sdk.widget.dialog.BaseDialogFragment
import com.obrino.fennelin.R

class ShareSuccessDialog : BaseDialogFragment() {

    companion object {

        /**
         * The "Success" default applies only when the hint argument is omitted; an explicit null
         * is stored as null.
         */
        fun instance(isSuccess: Boolean, hint: String? = "Success"): ShareSuccessDialog {
            val dialog = ShareSuccessDialog()
            val bundle = Bundle()
            bundle.putBoolean("app_data", isSuccess)
            bundle.putString("page_data", hint)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_share_success
    }

    override fun init(v: View, savedInstanceState: Bundle?) {
        // The true fallback covers only missing arguments; a bundle without the key gives false.
        val isSuccess = arguments?.getBoolean("app_data") ?: true
        val hint = arguments?.getString("page_data")

        val ivUpdate = v.findViewById<ImageView>(R.id.iv_update)
        val tvSuccess = v.findViewById<TextView>(R.id.tv_success)

        if (isSuccess) {
            ivUpdate.setImageResource(R.drawable.icon_share_success)
        } else {
            ivUpdate.setImageResource(R.drawable.icon_share_error)
            // On success the hint is ignored and tv_success keeps its layout text; instance(false,
            // "") shows "Failed".
            tvSuccess.text = if (TextUtils.isEmpty(hint)) "Failed" else hint
        }
        setHorizontalFull(false)
        setVerticalFull(false)
        setCanCancelOutside(false)
        setDimAmount(0.7f)

        v.findViewById<TextView>(R.id.tv_send).run {
            if (this != null) {
                setOnClickListener {
                    // The click does not dismiss the dialog; the listener decides what happens
                    // next.
                    onDialogClickListener?.onDialogClick(this@ShareSuccessDialog)
                }
            }
        }
    }
}
