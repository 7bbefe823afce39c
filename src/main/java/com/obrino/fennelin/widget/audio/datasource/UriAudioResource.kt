/*
 * Resolves a Uri through the application context into a MediaPlayer source. It reports success to
 * the callback, or the exception text on failure.
 */
package com.obrino.fennelin.widget.audio.datasource

import android.app.Application
import android.media.MediaPlayer
import android.net.Uri

import com.obrino.fennelin.widget.audio.AudioResource

class UriAudioResource(private val application: Application, private val uri: Uri) : AudioResource {
    override fun onSetAudioResource(mediaPlayer: MediaPlayer, callback: AudioResource.SetAudioResourceCallback) {
        try {
            mediaPlayer.setDataSource(application, uri)
            callback.onSetAudioResourceSuccess()
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onSetAudioResourceFailure(e.toString())
        }

    }

    override fun peekUniqueKey(): String? {
        // Only the Uri's path is used as the key, so Uris that differ just in scheme, authority or
        // query share a key, and a Uri with no path gets an empty key.
        return uri.path ?: ""
    }
}
