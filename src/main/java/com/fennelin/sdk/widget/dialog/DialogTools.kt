package com.fennelin.sdk.widget.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

object DialogTools {

    /**
     * Shows the dialog with commitAllowingStateLoss, so it can be shown after the host saved its
     * state. A dialog that is already added is not added again.
     */
    @JvmStatic
    fun showDialogAllowingStateLoss(manager: FragmentManager, tag: String?, dialog: DialogFragment) {
        if (dialog.isAdded) {
            return
        }
        manager.beginTransaction().add(dialog, tag).commitAllowingStateLoss()
    }
}
