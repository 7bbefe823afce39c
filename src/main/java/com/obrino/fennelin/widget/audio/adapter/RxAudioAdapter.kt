/*
 * Turns audio player events into an RxJava stream. Each event passed to onAudioEventReceived is
 * pushed into a PublishProcessor, and adapt hands out a read-only view of that processor.
 */
package com.obrino.fennelin.widget.audio.adapter

import com.obrino.fennelin.widget.audio.AudioAdapter
import com.obrino.fennelin.widget.audio.AudioConfig
import com.obrino.fennelin.widget.audio.AudioResource
import com.obrino.fennelin.widget.audio.event.AudioPlayerEvent

import io.reactivex.processors.PublishProcessor

internal class RxAudioAdapter(audioResourceFactory: AudioResource.Factory, audioConfig: AudioConfig) : AudioAdapter(audioResourceFactory, audioConfig) {

    /**
     * The processor is hot and does not replay, so events that arrive before anyone subscribes are
     * dropped.
     */
    private val mProcessor = PublishProcessor.create<AudioPlayerEvent>()

    override fun <T> adapt(): T? {
        // The caller chooses T, so it must be a type the hidden Flowable satisfies; hide() stops
        // subscribers from reaching onNext.
        return mProcessor.hide() as T
    }

    override fun onAudioEventReceived(event: AudioPlayerEvent) {
        mProcessor.onNext(event)
    }
}
