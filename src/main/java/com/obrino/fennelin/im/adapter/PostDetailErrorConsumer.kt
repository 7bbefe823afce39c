/*
 * Shows a fixed "no longer available" dialog when the post lookup fails, whatever the throwable
 * is. The dialog's OK callback is empty.
 */
package com.obrino.fennelin.im.adapter

import com.afollestad.materialdialogs.MaterialDialog
import com.obrino.fennelin.im.adapter.ChatRecordAdapter.ChatRecordVH
import io.reactivex.functions.Consumer

internal class PostDetailErrorConsumer(val holder: ChatRecordVH) :
    Consumer<Throwable> {
    override fun accept(t: Throwable) {
        MaterialDialog(holder.context)
            .message(text = "Post is no longer available").positiveButton(text = "OK") {
            }.show()
    }
}
