/*
 * Gates access to a player's audio resource factory and config on an attach state, and reports
 * each state change to one observer. attach and detach set the state and then call the observer.
 * detach also drops both held values. Subclasses supply adapt() and the handling of player events.
 */
package com.obrino.fennelin.widget.audio

import com.obrino.fennelin.widget.audio.event.AudioPlayerEvent

abstract class AudioAdapter constructor(
    private var audioResourceFactory: AudioResource.Factory? = null,
    private var audioConfig: AudioConfig? = null
) {

    internal enum class State {
        ON_ATTACH, ON_DETACH
    }

    /**
     * Starts detached, so the peek methods throw until attach() runs.
     */
    private var mCurrentStatus = State.ON_DETACH
    /**
     * Only one observer is held: setting a new one replaces the old, and the default does nothing.
     */
    private var mStateChangedCallback = { _: State -> }

    abstract fun <T> adapt(): T?
    abstract fun onAudioEventReceived(event: AudioPlayerEvent)

    /**
     *
     * 如果你秉承着: do not have side effects的原则对待声音的解析，或者清楚这个代码的意义。
     *
     * 那么，你可以通过[peekAudioConfig]和[peekAudioResourceFactory]，分别peek出设定的ResourceFactory和Config.
     *
     * 在进行peek之前，请调用[isAttach]确认是否已经处在[State.ON_ATTACH]状态下.
     *
     */
    fun peekAudioConfig(): AudioConfig {
        if (!isAttach()) {
            throw IllegalStateException("Wrong status, expect ON_ATTACH, but $mCurrentStatus.")
        }
        // If the adapter is attached but was built without a config, this throws
        // IllegalArgumentException from requireNotNull, not IllegalStateException.
        return requireNotNull(audioConfig)
    }

    fun peekAudioResourceFactory(): AudioResource.Factory {
        if (!isAttach()) {
            throw IllegalStateException("Wrong status, expect ON_ATTACH, but $mCurrentStatus.")
        }
        return requireNotNull(audioResourceFactory)
    }

    ////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////现在观察者模式

    internal fun setStateChangedObserver(callback: (State) -> Unit) {
        this.mStateChangedCallback = callback
    }

    internal fun removeStateChangedObserver() {
        this.mStateChangedCallback = {}
    }

    internal fun attach() {
        this.mCurrentStatus = State.ON_ATTACH
        this.mStateChangedCallback.invoke(mCurrentStatus)
    }

    internal fun detach() {
        // Nothing here restores these values, so once detached the peeks fail even after a later
        // attach().
        this.audioConfig = null
        this.audioResourceFactory = null
        this.mCurrentStatus = State.ON_DETACH
        this.mStateChangedCallback.invoke(mCurrentStatus)
    }

    internal fun isAttach() = this.mCurrentStatus == State.ON_ATTACH

}
