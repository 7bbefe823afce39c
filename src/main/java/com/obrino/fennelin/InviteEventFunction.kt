/*
 * Replaces each invite item event with the Observable from
 * DeepLinkInvitedIgnoreDialog.showOnIgnoreButtonClicksDialog on the callback's activity. Because
 * BranchIOCallback uses it in flatMap, the consumer receives whatever that dialog emits.
 */
package com.obrino.fennelin

import com.obrino.fennelin.widget.dialog.DeepLinkInvitedDialog
import com.obrino.fennelin.widget.dialog.DeepLinkInvitedIgnoreDialog
import io.reactivex.Observable
import io.reactivex.functions.Function

class InviteEventFunction(private val callback: BranchIOCallback) :
    Function<DeepLinkInvitedDialog.ItemEvent, Observable<DeepLinkInvitedDialog.ItemEvent>> {
    override fun apply(itemEvent: DeepLinkInvitedDialog.ItemEvent): Observable<DeepLinkInvitedDialog.ItemEvent> {
        return DeepLinkInvitedIgnoreDialog.showOnIgnoreButtonClicksDialog(
            callback.activity,
            itemEvent
        )
    }
}
