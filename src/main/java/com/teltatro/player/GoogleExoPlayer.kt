/*
 * Wraps a SimpleExoPlayer and turns its callbacks into the integer STATE_ constants, keeping the
 * latest one in currentState. setState drops repeats, so the listener hears each change once.
 * setDataSource both sets the media and prepares it. start and pause only flip playWhenReady, so
 * playback begins once the media is ready. release ends the underlying player.
 */
package com.teltatro.player

import android.content.Context
import android.net.Uri
import android.view.Surface
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * The video player of the preview pages, on ExoPlayer; it tells its state changes to one listener.
 */
class GoogleExoPlayer(context: Context) {
    /**
     * Built from the application context rather than the context passed in.
     */
    private val exo: SimpleExoPlayer = SimpleExoPlayer.Builder(context.applicationContext).build()
    var currentState: Int = STATE_IDLE
        private set
    var stateListener: ((Int) -> Unit)? = null

    init {
        exo.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_BUFFERING -> setState(STATE_BUFFERING)
                    // READY maps to PLAYING or PREPARED, depending on whether playback was
                    // requested.
                    Player.STATE_READY -> setState(if (exo.playWhenReady) STATE_PLAYING else STATE_PREPARED)
                    Player.STATE_ENDED -> setState(STATE_COMPLETED)
                    else -> {}
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // A stop is reported as PAUSED only while READY; stops from buffering or the end
                // arrive through onPlaybackStateChanged instead.
                if (isPlaying) setState(STATE_PLAYING)
                else if (exo.playbackState == Player.STATE_READY) setState(STATE_PAUSED)
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                setState(STATE_ERROR)
            }
        })
    }

    private fun setState(state: Int) {
        // READY with playWhenReady gives PLAYING, and the onIsPlayingChanged(true) that follows is
        // dropped here instead of notifying twice.
        if (currentState == state) return
        currentState = state
        stateListener?.invoke(state)
    }

    fun setDataSource(url: String) {
        exo.setMediaItem(MediaItem.fromUri(Uri.parse(url)))
        // The state reads PREPARING from here until ExoPlayer reports buffering or ready.
        setState(STATE_PREPARING)
        exo.prepare()
    }

    fun setSurface(surface: Surface?) {
        exo.setVideoSurface(surface)
    }

    fun start() {
        exo.playWhenReady = true
    }

    fun pause() {
        exo.playWhenReady = false
    }

    fun seekTo(position: Long) {
        exo.seekTo(position)
    }

    val isPlaying: Boolean
        get() = exo.isPlaying

    fun release() {
        exo.release()
        // The listener is told IDLE after release; a released ExoPlayer cannot be prepared again.
        setState(STATE_IDLE)
    }

    companion object {
        const val STATE_ERROR = -1
        const val STATE_IDLE = 0
        const val STATE_PREPARING = 1
        const val STATE_PREPARED = 2
        const val STATE_BUFFERING = 3
        const val STATE_PLAYING = 5
        const val STATE_PAUSED = 6
        const val STATE_COMPLETED = 7
    }
}
