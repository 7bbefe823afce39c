/*
 * Loads an audio file packaged in the app's assets into a MediaPlayer and reports the result
 * through the callback, using the asset path as the unique key.
 */
package com.obrino.fennelin.widget.audio.datasource

import android.app.Application
import android.media.MediaPlayer

import com.obrino.fennelin.widget.audio.AudioResource

class AssetsAudioResource(private val application: Application, private val assetPath: String) : AudioResource {
    override fun onSetAudioResource(mediaPlayer: MediaPlayer, callback: AudioResource.SetAudioResourceCallback) {
        try {
            // The offset and length limit playback to the asset's own bytes, and use closes the
            // descriptor once setDataSource returns.
            application.assets.openFd(assetPath).use { afd ->
                mediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            }
            // If opening the asset or setting the source throws, this line is skipped and the
            // failure callback receives the exception's string form.
            callback.onSetAudioResourceSuccess()
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onSetAudioResourceFailure(e.toString())
        }

    }

    override fun peekUniqueKey(): String? {
        return assetPath
    }
}
