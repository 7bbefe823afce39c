/*
 * Registers and unregisters lifecycle observers, one at a time or all at once.
 */
package com.obrino.fennelin.widget.audio

interface AudioLifecycleOwner {

    fun addAudioObserver(observer: AudioLifecycleObserver)

    fun removeAudioObserver(observer: AudioLifecycleObserver)

    fun removeAllAudioObserver()

}
