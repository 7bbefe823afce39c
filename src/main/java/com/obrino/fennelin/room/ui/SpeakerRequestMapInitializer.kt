/*
 * Supplies a new, empty HashMap from token to SpeakerApplication on each invoke, so every caller
 * gets its own map.
 */
package com.obrino.fennelin.room.ui

import com.obrino.fennelin.room.model.SpeakerApplication

object SpeakerRequestMapInitializer : () -> HashMap<String, SpeakerApplication> {

    override fun invoke(): HashMap<String, SpeakerApplication> {
        return HashMap()
    }

}
