/*
 * An RxJava Consumer singleton for accept-speaker-invite responses; its accept body is empty, so
 * every value, null included, is ignored.
 */
package com.obrino.fennelin.room.ui

import fennelin.api.room.v1.AcceptSpeakerInviteFromModeratorResponse

internal object AcceptSpeakerInviteConsumer : io.reactivex.functions.Consumer<AcceptSpeakerInviteFromModeratorResponse> {
    override fun accept(response: AcceptSpeakerInviteFromModeratorResponse?) {

    }
}
