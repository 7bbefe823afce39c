/*
 * Supplies a new, empty, mutable list of speaker requests on every invocation.
 */
package com.obrino.fennelin.room.ui

import fennelin.api.room.v1.SpeakerRequest

object RemoteSpeakerRequestInitializer : () -> ArrayList<SpeakerRequest> {
    override fun invoke(): ArrayList<SpeakerRequest> {
        return arrayListOf()
    }
}
