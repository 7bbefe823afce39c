/*
 * Sets a MediaPlayer's source to a file path, sends any exception to the failure callback as its
 * string form, and uses the path itself as the unique key.
 */
package com.obrino.fennelin.widget.audio.datasource

import android.media.MediaPlayer

import com.obrino.fennelin.widget.audio.AudioResource

class FilePathAudioResource(private val path: String) : AudioResource {
    override fun onSetAudioResource(mediaPlayer: MediaPlayer, callback: AudioResource.SetAudioResourceCallback) {
        try {
            mediaPlayer.setDataSource(path)
            callback.onSetAudioResourceSuccess()
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onSetAudioResourceFailure(e.toString())
        }
    }

    /**
     * Two instances built for the same path produce equal keys.
     */
    override fun peekUniqueKey(): String? {
        return path
    }
}
