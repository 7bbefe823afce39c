/*
 * Carries speaker settings for playback: a first-play speaker flag and two callbacks fixed at
 * build time. It also holds one replaceable listener that setSpeakerOn forwards to. Callers flip
 * the speaker through setSpeakerOn, and the listener set through setSpeakOnChangedListener
 * receives the value.
 */
package com.obrino.fennelin.widget.audio

class AudioVoiceController private constructor(
    internal val isSpeakerOnWhenFirstPlay: Boolean,
    internal val onReplayCallback: (Boolean) -> Boolean,
    internal val onVoiceModeChangedCallback: (Boolean) -> Unit
) {

    /**
     * Starts as a no-op, so setSpeakerOn does nothing before a listener is set or after
     * removeOnChangedListener().
     */
    private var onVoiceModeBeWrittenCallback: (Boolean) -> Unit = DEFAULT_ON_VOICE_MODE_CHANGED_CALLBACK

    /**
     * Holds one listener only; setting another replaces it.
     */
    internal fun setSpeakOnChangedListener(onVoiceModeBeWrittenCallback: (Boolean) -> Unit) {
        this.onVoiceModeBeWrittenCallback = onVoiceModeBeWrittenCallback
    }

    internal fun removeOnChangedListener() {
        this.onVoiceModeBeWrittenCallback = DEFAULT_ON_VOICE_MODE_CHANGED_CALLBACK
    }

    fun setSpeakerOn(isSpeakOn: Boolean) {
        onVoiceModeBeWrittenCallback.invoke(isSpeakOn)
    }

    class Builder {
        private var isSpeakerOnWhenFirstPlay = true
        /**
         * The default returns its argument unchanged: true gives true, and false gives false.
         */
        private var onReplayCallback: (Boolean) -> Boolean = DEFAULT_ON_REPLAY_CALLBACK
        private var onVoiceModeChangedCallback: (Boolean) -> Unit = DEFAULT_ON_VOICE_MODE_CHANGED_CALLBACK

        fun isSpeakerOnWhenFirstPlay(isSpeakOn: Boolean): Builder {
            this.isSpeakerOnWhenFirstPlay = isSpeakOn
            return this
        }

        fun setOnReplayCallback(onReplayCallback: (Boolean) -> Boolean): Builder {
            this.onReplayCallback = onReplayCallback
            return this
        }

        fun setOnVoiceModeChangedCallback(onVoiceModeChangedCallback: (Boolean) -> Unit): Builder {
            this.onVoiceModeChangedCallback = onVoiceModeChangedCallback
            return this
        }

        fun build(): AudioVoiceController {
            return AudioVoiceController(
                isSpeakerOnWhenFirstPlay = isSpeakerOnWhenFirstPlay,
                onReplayCallback = onReplayCallback,
                onVoiceModeChangedCallback = onVoiceModeChangedCallback
            )
        }
    }

    companion object {
        internal val DEFAULT_ON_REPLAY_CALLBACK: (Boolean) -> Boolean = {
            //默认选择: isSpeakerOn
             it
        }

        /**
         * A single no-op instance serves as both defaults, and removeOnChangedListener restores
         * the listener to it.
         */
        internal val DEFAULT_ON_VOICE_MODE_CHANGED_CALLBACK: (Boolean) -> Unit = {}
    }
}
