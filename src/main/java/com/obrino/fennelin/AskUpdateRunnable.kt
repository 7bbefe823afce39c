/*
 * Shows a new UpdateVersionDialogFragment tagged "tag" on the callback's activity, using
 * DialogTools' show that tolerates state loss.
 */
package com.obrino.fennelin

import com.fennelin.sdk.widget.dialog.DialogTools
import com.obrino.fennelin.widget.dialog.UpdateVersionDialogFragment

class AskUpdateRunnable(private val versionCallback: MainActivityVersionCheckCallback) :
    Runnable {
    override fun run() {
        DialogTools.showDialogAllowingStateLoss(
            versionCallback.activity.supportFragmentManager,
            "tag",
            UpdateVersionDialogFragment()
        )
    }
}
