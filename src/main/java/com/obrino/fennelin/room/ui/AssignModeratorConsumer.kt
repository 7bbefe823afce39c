/*
 * An RxJava Consumer singleton for assign-moderator responses; its empty accept ignores each
 * value.
 */
package com.obrino.fennelin.room.ui

import fennelin.api.room.v1.AssignModeratorResponse

internal object AssignModeratorConsumer : io.reactivex.functions.Consumer<AssignModeratorResponse> {
    override fun accept(response: AssignModeratorResponse?) {

    }
}
