/*
 * Turns an event from the invite dialog into an Observable of item events. Join, add-friend,
 * dismiss and empty cancel events are emitted at once. The two cancel events that carry group or
 * friend data first show a confirmation dialog. That dialog emits either the original cancel event
 * or the matching action event. Nothing is shown until subscription, because the dialog is built
 * inside Observable.create.
 */
package com.obrino.fennelin.widget.dialog

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

object DeepLinkInvitedIgnoreDialog {
    @JvmStatic
    fun showOnIgnoreButtonClicksDialog(context: Context, itemEvent: DeepLinkInvitedDialog.ItemEvent): Observable<DeepLinkInvitedDialog.ItemEvent> {
        // The branches produce Observables of different ItemEvent subtypes, so the trailing ofType
        // gives the whole expression the declared Observable<ItemEvent> type. Every branch already
        // emits an ItemEvent, so ofType filters nothing out.
        return when (itemEvent) {
            is DeepLinkInvitedDialog.ItemEvent.JoinGroupEvent,
            is DeepLinkInvitedDialog.ItemEvent.AddFriendActionEvent,
            is DeepLinkInvitedDialog.ItemEvent.OnDismissEvent -> {
                // These events need no confirmation, so they emit once and complete without any
                // UI.
                Observable.just(itemEvent)
            }

            is DeepLinkInvitedDialog.ItemEvent.CancelEvent.EmptyData -> {
                Observable.just(itemEvent)
            }

            is DeepLinkInvitedDialog.ItemEvent.CancelEvent.HasGroupInfo -> {
                // Each subscription shows a new dialog, and the subscribe block touches views, so
                // it must run on the main thread. If the dialog closes without either button,
                // nothing is emitted and the stream does not complete.
                Observable.create(ObservableOnSubscribe<DeepLinkInvitedDialog.ItemEvent> { emmiter ->
                    MaterialDialog(context).show {
                        message(text = "If you choose to ignore, you will need to click on the invite link or scan the invite QR code again to join the group. ")
                        // Ignore confirms the cancel, so the original cancel event passes through
                        // unchanged.
                        negativeButton(text = "Ignore") {
                            emmiter.onNext(itemEvent)
                            emmiter.onComplete()
                            it.dismiss()
                        }
                        positiveButton(text = "Go Back") {
                            // Go Back turns the cancel back into a join request, so the subscriber
                            // carries on with joining.
                            emmiter.onNext(DeepLinkInvitedDialog.ItemEvent.JoinGroupEvent())
                            emmiter.onComplete()
                            it.dismiss()
                        }
                    }
                })
            }

            is DeepLinkInvitedDialog.ItemEvent.CancelEvent.HasFriendInfo -> {
                Observable.create(ObservableOnSubscribe<DeepLinkInvitedDialog.ItemEvent> { emmiter ->
                    MaterialDialog(context).show {
                        message(text = "If you choose to ignore, you will need to click on the invite link or scan the invite QR code again to send a friend request.")
                        negativeButton(text = "Ignore") {
                            emmiter.onNext(itemEvent)
                            emmiter.onComplete()
                            it.dismiss()
                        }
                        positiveButton(text = "Go Back") {
                            // The target id and user info are copied over, so the add-friend step
                            // has the same data the cancel event held.
                            emmiter.onNext(DeepLinkInvitedDialog.ItemEvent.AddFriendActionEvent(itemEvent.targetFriendId, itemEvent.userInfoModel))
                            emmiter.onComplete()
                            it.dismiss()
                        }
                    }
                })
            }
        }
            .ofType(DeepLinkInvitedDialog.ItemEvent::class.java)
    }
}
