/*
 * Points a MediaPlayer at a path string and reports success or failure to the callback. Unlike
 * FilePathAudioResource, its unique key is supplied separately and is not taken from the path.
 */
package com.obrino.fennelin.widget.audio.datasource

import android.media.MediaPlayer

import com.obrino.fennelin.widget.audio.AudioResource

class AudioMessageAudioResource(private val path: String,
                                private val uniqueKey: String) : AudioResource {
    override fun onSetAudioResource(mediaPlayer: MediaPlayer, callback: AudioResource.SetAudioResourceCallback) {
        try {
            mediaPlayer.setDataSource(path)
            // Success is signalled only after setDataSource returns; any exception goes to the
            // failure callback as e.toString() instead.
            callback.onSetAudioResourceSuccess()
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onSetAudioResourceFailure(e.toString())
        }
    }

    override fun peekUniqueKey(): String? {
        return uniqueKey
    }

    companion object {
        /**
         * Each createAudioResource call builds a fresh instance from the same path and key, so
         * every resource made by one factory shares a unique key.
         */
        fun obtainFactory(path: String, uniqueKey: String): AudioResource.Factory {
            return object : AudioResource.Factory {
                override fun createAudioResource(): AudioResource {
                    return AudioMessageAudioResource(path, uniqueKey)
                }
            }
        }
    }
}
