/*
 * Bottom sheet for acting on a meeting member. Its only action is kick, which reports to callBack
 * and then closes.
 */
package com.obrino.fennelin.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.fennelin.sdk.widget.dialog.BaseDialogFragment
import com.obrino.fennelin.R

class MeetingMemberEditDialog : BaseDialogFragment() {

    var callBack: CallBack? = null

    override fun onResume() {
        super.onResume()
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_meeting_member_edit
    }

    override fun init(v: View, savedInstanceState: Bundle?) {
        setVerticalFull(false)
        setDimAmount(0.5f)
        setWindowAnimationId(R.style.BottomDialogAnim)
        // The callBack is invoked before dismiss; when it is null, the tap only closes the sheet.
        v.findViewById<TextView>(R.id.kick_tv).setOnClickListener {
            callBack?.onKickConfirm()
            dismiss()
        }

        // Cancel dismisses without calling callBack.
        v.findViewById<TextView>(R.id.cancel_tv).setOnClickListener { dismiss() }
    }

    interface CallBack {
        fun onKickConfirm()
    }
}
