/*
 * A source of player events that a consumer subscribes to and later disposes.
 */
package com.obrino.fennelin.widget.audio

import com.obrino.fennelin.widget.audio.event.AudioPlayerEvent

interface AudioEventObservable {

    fun observe(consumer: (AudioPlayerEvent) -> Unit)

    fun dispose()

}
