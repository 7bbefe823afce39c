/*
 * The completion callback for the visibility-save stream, which does nothing.
 */
package com.obrino.fennelin.ui.fragment.calendar

import io.reactivex.functions.Action

object StatusCompleteAction : Action {
    override fun run() {
    }
}
