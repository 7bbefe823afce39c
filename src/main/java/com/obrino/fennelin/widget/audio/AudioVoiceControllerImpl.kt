/*
 * Forwards each playback command it receives to the one AudioControllerObserver registered on it,
 * and does nothing while none is registered. The current observer must be removed before another
 * can be set, which is why BaseAudioController unbinds its old controllers before binding new
 * ones.
 */
package com.obrino.fennelin.widget.audio

class AudioVoiceControllerImpl : AudioController {

    private var observer: AudioControllerObserver? = null
    override fun doPrepareAudio() {
        observer?.onPrepareAction()
    }

    override fun doStartAudio() {
        observer?.onStartAction()
    }

    override fun doResumeAudio() {
        observer?.onResumeAction()
    }

    override fun doPauseAudio() {
        observer?.onPauseAction()
    }

    override fun doStopAudio() {
        observer?.onStopAction()
    }

    override fun doSeekTo(currentPlayingTimeInMillis: Long, autoPlay: Boolean) {
        observer?.onSeekToAction(currentPlayingTimeInMillis, autoPlay)
    }

    override fun doSeekToEnd(autoPlay: Boolean) {
        observer?.onSeekToEndAction(autoPlay)
    }

    override fun doSeekToStart(autoPlay: Boolean) {
        observer?.onSeekToStartAction(autoPlay)
    }

    override fun doSeekByPercent(percent: Float, autoPlay: Boolean) {
        observer?.onSeekByPercentAction(percent, autoPlay)
    }

    /**
     * Throws IllegalArgumentException whenever any observer is already set, even the same
     * instance; inside apply, this is the existing observer and $observer is the parameter.
     */
    override fun setControllerActionsObserver(observer: AudioControllerObserver) {
        this.observer?.apply {
            throw IllegalArgumentException("The observer is exist: ${this}, param is $observer.")
        }
        this.observer = observer
    }

    override fun removeControllerActionsObserver() {
        observer = null
    }
}
