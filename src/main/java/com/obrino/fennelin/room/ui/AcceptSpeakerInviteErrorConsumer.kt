package com.obrino.fennelin.room.ui

/**
 * An RxJava Consumer singleton for errors whose empty accept ignores every Throwable, including
 * null.
 */
internal object AcceptSpeakerInviteErrorConsumer : io.reactivex.functions.Consumer<Throwable> {
    override fun accept(e: Throwable?) {

    }
}
