/*
 * Models audio player lifecycle, progress, error and gesture notifications as one sealed
 * hierarchy, so a `when` over AudioPlayerEvent can cover every case without an else branch.
 */
package com.obrino.fennelin.widget.audio.event

sealed class AudioPlayerEvent {
    data class OnPrepareEvent(val startPosition: Long) : AudioPlayerEvent()

    data class OnStartEvent(val currentDuration: Long, val duration: Long) : AudioPlayerEvent()

    data class OnResumeEvent(val currentDuration: Long, val duration: Long) : AudioPlayerEvent()

    data class OnPauseEvent(val currentDuration: Long, val duration: Long) : AudioPlayerEvent()

    data class OnStopEvent(val currentDuration: Long, val duration: Long) : AudioPlayerEvent()

    data class OnErrorEvent(val message: String) : AudioPlayerEvent()

    data class OnCompleteEvent(val duration: Long) : AudioPlayerEvent()

    data class OnPlayingEvent(val currentDuration: Long, val duration: Long) : AudioPlayerEvent()

    /**
     * Unlike OnPlayingEvent, this also carries whether the audio had been prepared.
     */
    data class OnPlayingCancelEvent(val currentDuration: Long, val duration: Long, val isAudioPrepared: Boolean): AudioPlayerEvent()

    /**
     * Carries no data, so a single shared instance serves every click.
     */
    object OnClickEvent: AudioPlayerEvent()

    object OnLongClickEvent: AudioPlayerEvent()

    data class OnReplayEvent(val duration: Long) : AudioPlayerEvent()
}
