package com.obrino.fennelin.room.ui

import java.util.TimerTask

/**
 * The inactivity countdown of [ExitTimerConsumer]: when it fires, the lounge-ended notice runs on
 * the UI thread.
 */
internal class ExitTimerTask(val owner: ExitTimerConsumer) : TimerTask() {
    override fun run() {
        owner.owner.runOnUiThread(LoungeEndedRunnable(this))
    }
}
