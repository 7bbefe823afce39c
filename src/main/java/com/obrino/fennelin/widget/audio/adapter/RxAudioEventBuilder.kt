/*
 * Connects an RxAudioAdapter to an audio view: build first installs the adapter on the view, then
 * returns the adapter's Flowable of player events.
 */
package com.obrino.fennelin.widget.audio.adapter

import com.obrino.fennelin.widget.audio.AudioConfig
import com.obrino.fennelin.widget.audio.AudioResource
import com.obrino.fennelin.widget.audio.BaseAudioView
import com.obrino.fennelin.widget.audio.event.AudioPlayerEvent

import io.reactivex.Flowable

class RxAudioEventBuilder(val audioView: BaseAudioView<*>, val audioResourceFactory: AudioResource.Factory, val audioConfig: AudioConfig) {

    /**
     * There is one adapter per builder, so calling build again reattaches the same adapter and
     * returns a stream over the same processor.
     */
    private val mAdapter: RxAudioAdapter = RxAudioAdapter(audioResourceFactory, audioConfig)

    /**
     * Uses a default AudioConfig built with no options set.
     */
    constructor(audioView: BaseAudioView<*>, audioResourceFactory: AudioResource.Factory) : this(audioView, audioResourceFactory, AudioConfig.Builder().build())

    fun build(): Flowable<AudioPlayerEvent>? {
        audioView.setAdapter(mAdapter)
        return mAdapter.adapt()
    }
}
