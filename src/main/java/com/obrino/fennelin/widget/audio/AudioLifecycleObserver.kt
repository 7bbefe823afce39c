/*
 * Callbacks for playback progress and lifecycle changes. Most carry the current position and the
 * total duration as Longs; one carries error text instead. peekCurrentLifecycle lets callers read
 * the stage the observer currently holds.
 */
package com.obrino.fennelin.widget.audio

interface AudioLifecycleObserver {

    fun onAudioPrepared(autoPlay: Boolean, autoPlayPosition: Long)

    fun onAudioStart(currPosition: Long, duration: Long)

    fun onAudioPause(currPosition: Long, duration: Long)

    fun onAudioResume(currPosition: Long, duration: Long)

    fun onAudioStop(currPosition: Long, duration: Long)

    fun onAudioPlaying(currPosition: Long, duration: Long)

    fun onAudioComplete(duration: Long)

    fun onAudioReplay(duration: Long)

    fun onAudioInterrupt(currentDuration: Long, duration: Long, isAudioPrepared: Boolean)

    fun onAudioError(errorMessage: String)

    fun onAudioLifecycleChanged(lifecycle: AudioLifecycle)

    fun peekCurrentLifecycle(): AudioLifecycle

}
