/*
 * Passes each dialog item event, together with the invite id fixed at construction, to the
 * activity's handleBranchOption.
 */
package com.obrino.fennelin

import com.obrino.fennelin.widget.dialog.DeepLinkInvitedDialog
import io.reactivex.functions.Consumer

class InviteEventConsumer(private val callback: BranchIOCallback,private val id: String) : Consumer<DeepLinkInvitedDialog.ItemEvent> {
    override fun accept(itemEvent: DeepLinkInvitedDialog.ItemEvent) {
        callback.activity.handleBranchOption(itemEvent, id)
    }
}
