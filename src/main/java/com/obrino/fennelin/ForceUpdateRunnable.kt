package com.obrino.fennelin

import com.fennelin.sdk.widget.dialog.DialogTools
import com.obrino.fennelin.widget.dialog.UpdateVersionDialogFragment

/**
 * Shows the same dialog as AskUpdateRunnable: a fresh UpdateVersionDialogFragment tagged "tag",
 * shown allowing state loss.
 */
class ForceUpdateRunnable(private val versionCallback: MainActivityVersionCheckCallback) :
    Runnable {
    override fun run() {
        DialogTools.showDialogAllowingStateLoss(
            versionCallback.activity.supportFragmentManager,
            "tag",
            UpdateVersionDialogFragment()
        )
    }
}
