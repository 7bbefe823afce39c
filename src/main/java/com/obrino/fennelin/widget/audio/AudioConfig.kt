/*
 * Immutable playback settings for an adapter, assembled through Builder: auto-play, looping, start
 * position, a voice controller and a list of controllers. Builder starts from false, false, 0 and
 * a default voice controller.
 */
package com.obrino.fennelin.widget.audio

class AudioConfig private constructor(
    val isAutoPlay: Boolean,
    val isLooping: Boolean,
    val startPositionMillisecond: Long,
    val audioVoiceController: AudioVoiceController,
    val audioControllers: ArrayList<AudioController>
) {

    class Builder {

        private var isAutoPlay = false
        private var isLooping = false
        private var startPositionMillisecond = 0L
        /**
         * Built once per Builder with all defaults, so a config never lacks a voice controller.
         */
        private var audioVoiceController: AudioVoiceController = AudioVoiceController.Builder().build()
        /**
         * build() hands over this list object itself, not a copy. Every config built from this
         * Builder shares it and sees any controllers added later.
         */
        private val audioControllers = arrayListOf<AudioController>()

        fun setAutoPlay(isAutoPlay: Boolean): Builder {
            this.isAutoPlay = isAutoPlay
            return this
        }

        fun setStartPositionMillisecond(startPositionMillisecond: Long): Builder {
            this.startPositionMillisecond = startPositionMillisecond
            return this
        }

        fun setLooping(isLoop: Boolean): Builder {
            this.isLooping = isLoop
            return this
        }

        fun setAudioVoiceController(audioVoiceController: AudioVoiceController): Builder {
            this.audioVoiceController = audioVoiceController
            return this
        }

        fun addAudioController(audioController: AudioController): Builder {
            // contains compares with equals, so adding the same controller twice keeps one entry,
            // in first-added order.
            if (!audioControllers.contains(audioController)) {
                audioControllers.add(audioController)
            }
            return this
        }

        fun build(): AudioConfig {
            return AudioConfig(
                isAutoPlay = isAutoPlay,
                isLooping = isLooping,
                startPositionMillisecond = startPositionMillisecond,
                audioVoiceController = audioVoiceController,
                audioControllers = audioControllers
            )
        }
    }
}
