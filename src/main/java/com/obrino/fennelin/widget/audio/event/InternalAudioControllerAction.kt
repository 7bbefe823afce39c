/*
 * Defines the closed set of commands an audio controller can receive: four seek variants carrying
 * an autoPlay flag, plus prepare, start, resume, pause, stop and replay, so a when over it needs
 * no else branch.
 */
package com.obrino.fennelin.widget.audio.event

internal sealed class InternalAudioControllerAction<T> {
    data class SeekPercentAction<T>(val percent: Float, val autoPlay : Boolean) : InternalAudioControllerAction<T>()
    data class SeekToAction<T>(val duration: Long, val autoPlay: Boolean) : InternalAudioControllerAction<T>()
    data class SeekToStartAction<T>(val autoPlay: Boolean) : InternalAudioControllerAction<T>()
    data class SeekToEndAction<T>(val autoPlay: Boolean) : InternalAudioControllerAction<T>()
    class PrepareAction<T>() : InternalAudioControllerAction<T>()
    /**
     * Plain classes without fields compare by identity, so two StartAction instances are never
     * equal.
     */
    class StartAction<T> : InternalAudioControllerAction<T>()
    class ResumeAction<T>(val targetDuration: Long? = null, val targetPercent: Float? = null) : InternalAudioControllerAction<T>()
    class PauseAction<T> : InternalAudioControllerAction<T>()
    class StopAction<T> : InternalAudioControllerAction<T>()
    class ReplayAction<T> : InternalAudioControllerAction<T>()
}
