/*
 * An RxJava Consumer singleton for submit-speaker-request responses; its empty accept ignores each
 * value.
 */
package com.obrino.fennelin.room.ui

import fennelin.api.room.v1.SubmitSpeakerRequestResponse

internal object ApplyForSpeakerConsumer : io.reactivex.functions.Consumer<SubmitSpeakerRequestResponse> {
    override fun accept(response: SubmitSpeakerRequestResponse?) {

    }
}
