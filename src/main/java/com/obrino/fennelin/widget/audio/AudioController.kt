/*
 * Declares playback commands that pair one to one with the actions in AudioControllerObserver,
 * plus a factory for a default implementation.
 */
package com.obrino.fennelin.widget.audio

/**
 * 这是Controller接口，也是Observable可被观察类型接口。
 * 调用其中的方法，可以回调到实现类型[AudioControllerObserver]的, Audio的当前生命周期.
 */
interface AudioController {

    companion object Factory {
        @JvmStatic
        fun obtain(): AudioController {
            return AudioVoiceControllerImpl()
        }
    }

    fun setControllerActionsObserver(observer: AudioControllerObserver)

    fun removeControllerActionsObserver()

    fun doPrepareAudio()

    fun doStartAudio()

    fun doResumeAudio()

    fun doPauseAudio()

    fun doStopAudio()

    /**
     * Overrides inherit this default of true, because Kotlin does not let them redeclare it.
     */
    fun doSeekToStart(autoPlay: Boolean = true)

    fun doSeekToEnd(autoPlay: Boolean = true)

    fun doSeekTo(currentPlayingTimeInMillis: Long, autoPlay: Boolean = true)

    fun doSeekByPercent(percent: Float, autoPlay: Boolean = true)

}
