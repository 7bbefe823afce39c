/*
 * Turns audio events into a single callback. adapt hands out an observable whose observe stores
 * one consumer, and onAudioEventReceived forwards each event to that consumer. Disposing the
 * observable detaches the adapter.
 */
package com.obrino.fennelin.widget.audio

import com.obrino.fennelin.widget.audio.event.AudioPlayerEvent

class SimpleAudioAdapter(audioResourceFactory: AudioResource.Factory, audioConfig: AudioConfig) :
    AudioAdapter(audioResourceFactory, audioConfig) {

    private var mObserver: ((AudioPlayerEvent) -> Unit)? = null

    private val mObservable = object : AudioEventObservable {
        override fun observe(consumer: (AudioPlayerEvent) -> Unit) {
            // A second observe throws. Events that arrive before the first observe are dropped
            // because mObserver is still null.
            if (mObserver != null) {
                throw IllegalArgumentException("Can't observe two times.")
            }
            mObserver = consumer
        }

        override fun dispose() {
            this@SimpleAudioAdapter.dispose()
        }

    }

    /**
     * The cast is unchecked, so requesting any type other than AudioEventObservable fails only
     * where the result is used.
     */
    override fun <T> adapt(): T? {
        @Suppress("UNCHECKED_CAST")
        return mObservable as T
    }

    override fun onAudioEventReceived(event: AudioPlayerEvent) {
        mObserver?.invoke(event)
    }

    private fun dispose() {
        detach()
    }

}
