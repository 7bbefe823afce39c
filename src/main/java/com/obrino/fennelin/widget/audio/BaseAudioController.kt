/*
 * Connects controller commands to one AudioPlayer and relays the player's lifecycle callbacks to
 * outside observers. setAdapter binds this instance as observer on the adapter's controllers,
 * hands the adapter to the player and publishes the player's lifecycle. Controller commands become
 * InternalAudioControllerAction values that postAction routes to guarded player calls. Stop,
 * interrupt, completion and error end the session by unbinding controllers and outside observers,
 * so setAdapter must run again before commands flow.
 */
package com.obrino.fennelin.widget.audio

import android.app.Application
import android.util.Log
import com.obrino.fennelin.widget.audio.event.InternalAudioControllerAction
import com.obrino.fennelin.widget.audio.ext.isAudioPlaying
import com.obrino.fennelin.widget.audio.ext.isAudioPrepared

open class BaseAudioController<T : AudioResource>(private val applicationContext: Application) :
    AudioLifecycleObserver, AudioControllerObserver {

    /**
     * Created on first use through AudioPlayer.obtain with the application context; every command
     * and observer registration in this class goes to this one player.
     */
    private val mCurrentAudioPlayer: AudioPlayer by lazy {
        AudioPlayer.obtain(applicationContext)
    }
    /**
     * Holds the last lifecycle passed to onAudioLifecycleChanged, ON_IDLE before any adapter is
     * set, and is what peekCurrentLifecycle returns.
     */
    private var mCurrentAudioLifecycle: AudioLifecycle = AudioLifecycle.ON_IDLE
    /**
     * Controllers currently bound to this instance, kept so they can be unbound when the adapter
     * changes or playback ends.
     */
    private val mOutControllerObservables = arrayListOf<AudioController>()
    private val mOutAudioLifecycleObservers = arrayListOf<AudioLifecycleObserver>()


    override fun peekCurrentLifecycle(): AudioLifecycle {
        return mCurrentAudioLifecycle
    }

    override fun onAudioLifecycleChanged(lifecycle: AudioLifecycle) {
        mCurrentAudioLifecycle = lifecycle
        for (observer in mOutAudioLifecycleObservers) {
            observer.onAudioLifecycleChanged(mCurrentAudioLifecycle)
        }
    }


    /**
     * Controllers are rebound before the player gets the adapter, and the lifecycle is published
     * last so newly installed observers receive the player's current state. When
     * audioLifecycleObservers is null, the previous observer list and player registration stay as
     * they are.
     */
    fun setAdapter(
        adapter: AudioAdapter,
        audioLifecycleObservers: List<AudioLifecycleObserver>? = null
    ) {
        resetAndInjectControllerObservables(adapter.peekAudioConfig().audioControllers)
        mCurrentAudioPlayer.setAudioAdapter(adapter)
        if (audioLifecycleObservers != null) {
            resetAndInjectAudioLifecycleObservers(audioLifecycleObservers)
        }

        onAudioLifecycleChanged(mCurrentAudioPlayer.peekCurrentLifecycle())
    }

    /**
     * Old controllers are unbound before new ones are bound because AudioVoiceControllerImpl
     * throws if an observer is already set. A controller present in both lists therefore rebinds
     * without error.
     */
    private fun resetAndInjectControllerObservables(observables: List<AudioController>) {
        for (observable in mOutControllerObservables) {
            observable.removeControllerActionsObserver()
        }
        mOutControllerObservables.clear()
        for (observable in observables) {
            observable.setControllerActionsObserver(this)
            mOutControllerObservables.add(observable)
        }
    }

    /**
     * Leaves this instance as the player's only observer, then replaces the outside list, so
     * outside observers get callbacks only through the relays below.
     */
    private fun resetAndInjectAudioLifecycleObservers(observers: List<AudioLifecycleObserver>) {
        //先清空
        mCurrentAudioPlayer.removeAllAudioObserver()

        //再设置真实的观察者，再清除之前的脏数据。
        mCurrentAudioPlayer.addAudioObserver(this)
        mOutAudioLifecycleObservers.clear()

        for (observer in observers) {
            mOutAudioLifecycleObservers.add(observer)
        }
    }

    /**
     * SeekToStartAction becomes a seek to 0 ms with its autoPlay flag. SeekToEndAction's flag is
     * dropped because seekToEnd takes none.
     */
    internal fun postAction(action: InternalAudioControllerAction<T>) {
        when (action) {
            is InternalAudioControllerAction.PrepareAction -> prepareAudio()
            is InternalAudioControllerAction.StartAction -> startAudio()
            is InternalAudioControllerAction.ResumeAction -> resumeAudio(
                action.targetDuration,
                action.targetPercent
            )
            is InternalAudioControllerAction.PauseAction -> pauseAudio()
            is InternalAudioControllerAction.StopAction -> stopAudio()
            is InternalAudioControllerAction.ReplayAction -> replayAudio()
            is InternalAudioControllerAction.SeekToAction -> seekToPlay(
                action.duration,
                action.autoPlay
            )
            is InternalAudioControllerAction.SeekPercentAction ->
                seekPercentPlay(action.percent, action.autoPlay)
            is InternalAudioControllerAction.SeekToEndAction -> seekToEnd()
            is InternalAudioControllerAction.SeekToStartAction -> seekToPlay(0, action.autoPlay)
        }
    }

    private fun prepareAudio() {
        mCurrentAudioPlayer.prepare()
    }


    /**
     * Start and every seek run only once the audio is prepared, and pause and stop only while it
     * is playing; otherwise the command is ignored without notice. Prepare, resume and replay
     * reach the player unchecked.
     */
    private fun startAudio() {
        if (isAudioPrepared()) {
            mCurrentAudioPlayer.start()
        }
    }

    private fun stopAudio() {
        if (isAudioPlaying()) {
            mCurrentAudioPlayer.stop()
        }
    }

    private fun pauseAudio() {
        if (isAudioPlaying()) {
            mCurrentAudioPlayer.pause()
        }
    }

    private fun resumeAudio(targetDuration: Long? = null, targetPercent: Float? = null) {
        mCurrentAudioPlayer.resume(targetDuration, targetPercent)
    }

    private fun replayAudio() {
        mCurrentAudioPlayer.replay()
    }

    private fun seekPercentPlay(percent: Float, autoPlay: Boolean) {
        if (isAudioPrepared()) {
            mCurrentAudioPlayer.seekToPercent(percent, autoPlay)
        }
    }

    private fun seekToPlay(currentPlayingTimeInMillis: Long, autoPlay: Boolean = true) {
        if (isAudioPrepared()) {
            mCurrentAudioPlayer.seekTo(currentPlayingTimeInMillis, autoPlay)
        }
    }

    private fun seekToEnd() {
        if (isAudioPrepared()) {
            mCurrentAudioPlayer.seekToEnd()
        }
    }

    /**
     * Outside observers hear about preparation before playback starts. With autoPlay, the player
     * is started at autoPlayPosition directly, without the isAudioPrepared check that startAudio
     * applies.
     */
    override fun onAudioPrepared(autoPlay: Boolean, autoPlayPosition: Long) {
        for (observer in mOutAudioLifecycleObservers) {
            observer.onAudioPrepared(autoPlay, autoPlayPosition)
        }
        if (autoPlay) {
            mCurrentAudioPlayer.start(autoPlayPosition)
        }
    }

    override fun onAudioStart(currPosition: Long, duration: Long) {
        for (observer in mOutAudioLifecycleObservers) {
            observer.onAudioStart(currPosition, duration)
        }
    }

    override fun onAudioResume(currPosition: Long, duration: Long) {
        for (observer in mOutAudioLifecycleObservers) {
            observer.onAudioResume(currPosition, duration)
        }
    }

    override fun onAudioPause(currPosition: Long, duration: Long) {
        for (observer in mOutAudioLifecycleObservers) {
            observer.onAudioPause(currPosition, duration)
        }
    }

    override fun onAudioStop(currPosition: Long, duration: Long) {
        for (observer in mOutAudioLifecycleObservers) {
            observer.onAudioStop(currPosition, duration)
        }
        // Stop ends the session just as interrupt, completion and error do: outside observers are
        // notified first, then everything is unbound.
        onTerminalEvent()
    }

    override fun onAudioInterrupt(
        currentDuration: Long,
        duration: Long,
        isAudioPrepared: Boolean
    ) {
        for (observer in mOutAudioLifecycleObservers) {
            observer.onAudioInterrupt(currentDuration, duration, isAudioPrepared)
        }
        onTerminalEvent()
    }

    override fun onAudioComplete(duration: Long) {
        for (observer in mOutAudioLifecycleObservers) {
            observer.onAudioComplete(duration)
        }
        onTerminalEvent()
    }

    override fun onAudioError(errorMessage: String) {
        for (observer in mOutAudioLifecycleObservers) {
            observer.onAudioError(errorMessage)
        }
        onTerminalEvent()
    }

    override fun onAudioReplay(duration: Long) {
        for (observer in mOutAudioLifecycleObservers) {
            observer.onAudioReplay(duration)
        }
    }

    override fun onAudioPlaying(currPosition: Long, duration: Long) {
        Log.d("BaseController", "$this ----onAudioPlaying: $currPosition")
        for (observer in mOutAudioLifecycleObservers) {
            observer.onAudioPlaying(currPosition, duration)
        }
    }

    /**
     * Each controller command is wrapped into an action so every command, whatever its source, is
     * dispatched by postAction.
     */
    override fun onPrepareAction() {
        postAction(InternalAudioControllerAction.PrepareAction())
    }

    override fun onStartAction() {
        postAction(InternalAudioControllerAction.StartAction())
    }

    override fun onResumeAction() {
        postAction(InternalAudioControllerAction.ResumeAction())
    }

    override fun onPauseAction() {
        postAction(InternalAudioControllerAction.PauseAction())
    }

    override fun onStopAction() {
        postAction(InternalAudioControllerAction.StopAction())
    }

    override fun onSeekToAction(currentPlayingTimeInMillis: Long, autoPlay: Boolean) {
        postAction(InternalAudioControllerAction.SeekToAction(currentPlayingTimeInMillis, autoPlay))
    }

    override fun onSeekToEndAction(autoPlay: Boolean) {
        postAction(InternalAudioControllerAction.SeekToEndAction(autoPlay))
    }

    override fun onSeekToStartAction(autoPlay: Boolean) {
        postAction(InternalAudioControllerAction.SeekToStartAction(autoPlay))
    }

    override fun onSeekByPercentAction(percent: Float, autoPlay: Boolean) {
        postAction(InternalAudioControllerAction.SeekPercentAction(percent, autoPlay))
    }

    /**
     * Empties the outside observer list and unbinds every controller, while this instance stays
     * registered with the player. Controller commands stop arriving until setAdapter binds
     * controllers again.
     */
    private fun onTerminalEvent() {
        resetAndInjectAudioLifecycleObservers(emptyList())
        resetAndInjectControllerObservables(emptyList())
    }
}
