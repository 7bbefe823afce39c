/*
 * Loads an audio source into a given MediaPlayer and reports the result through a callback.
 * Factory makes new resources.
 */
package com.obrino.fennelin.widget.audio

import android.media.MediaPlayer

import java.io.IOException

/**
 * 必须保证唯一
 */
interface AudioResource {

    fun onSetAudioResource(
        mediaPlayer: MediaPlayer,
        callback: SetAudioResourceCallback
    )

    interface SetAudioResourceCallback {

        @Throws(IOException::class)
        fun onSetAudioResourceSuccess()

        fun onSetAudioResourceFailure(errorMessage: String)
    }

    /**
     * The result is nullable, so a resource may report no key at all.
     */
    fun peekUniqueKey(): String?

    interface Factory {
        fun createAudioResource(): AudioResource
    }
}
