/*
 * Receives controller actions, one method per AudioController command. The seek variants keep the
 * same autoPlay default of true.
 */
package com.obrino.fennelin.widget.audio

interface AudioControllerObserver {

    fun onPrepareAction()

    fun onStartAction()

    fun onResumeAction()

    fun onPauseAction()

    fun onStopAction()

    fun onSeekToStartAction(autoPlay: Boolean = true)

    fun onSeekToEndAction(autoPlay: Boolean = true)

    fun onSeekToAction(currentPlayingTimeInMillis: Long, autoPlay: Boolean = true)

    fun onSeekByPercentAction(percent: Float, autoPlay: Boolean = true)


}
