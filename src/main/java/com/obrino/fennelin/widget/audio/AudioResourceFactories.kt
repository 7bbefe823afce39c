/*
 * Wraps an asset path, a Uri or a file path in a factory. Each createAudioResource() call builds a
 * fresh resource from the captured arguments, so one factory can serve repeated loads.
 */
package com.obrino.fennelin.widget.audio

import android.app.Application
import android.net.Uri

import com.obrino.fennelin.widget.audio.datasource.AssetsAudioResource
import com.obrino.fennelin.widget.audio.datasource.FilePathAudioResource
import com.obrino.fennelin.widget.audio.datasource.UriAudioResource

object AudioResourceFactories {

    @JvmStatic
    fun fromAsset(application: Application, assetPath: String): AudioResource.Factory {
        return object : AudioResource.Factory {
            override fun createAudioResource(): AudioResource {
                return AssetsAudioResource(application, assetPath)
            }
        }
    }

    @JvmStatic
    fun fromUri(application: Application, uri: Uri): AudioResource.Factory {
        return object : AudioResource.Factory {
            override fun createAudioResource(): AudioResource {
                return UriAudioResource(application, uri)
            }
        }
    }

    @JvmStatic
    fun fromPath(path: String): AudioResource.Factory {
        return object : AudioResource.Factory {
            override fun createAudioResource(): AudioResource {
                return FilePathAudioResource(path)
            }
        }
    }
}
