/*
 * Shows an inactivity notice once the lounge has ended, and finishes owner.owner.owner when the
 * dialog is dismissed, unless it is already destroyed.
 */
package com.obrino.fennelin.room.ui

import com.afollestad.materialdialogs.MaterialDialog

internal class LoungeEndedRunnable(private val owner: ExitTimerTask) :
    Runnable {

    override fun run() {
        if (owner.owner.owner.isDestroyed) return

        MaterialDialog(owner.owner.owner).show {
            message(text = "Your lounge is ended due to inactivity")
            positiveButton(text = "OK") {}

            // Pressing OK and dismissing any other way both reach this listener, so every close of
            // the dialog ends the screen.
            setOnDismissListener {
                owner.owner.owner.finish()
            }
        }
    }
}
