package com.fennelin.sdk.utils.upload

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

object UriUtils {

    /**
     * Copies the content behind uri into the app's cache folder under fileName and returns that
     * file; null when the content can't be read.
     */
    @JvmStatic
    fun getFileFromUri(uri: Uri, context: Context, fileName: String): File? {
        if (uri.scheme == null || uri.scheme == "file") {
            val path = uri.path ?: return null
            return File(path).takeIf { it.exists() }
        }
        val dir = File(context.cacheDir, "uri_files").apply { mkdirs() }
        val target = File(dir, fileName)
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { inp -> FileOutputStream(target).use { out -> inp.copyTo(out) } }
            target
        } catch (e: Exception) {
            target.delete()
            null
        }
    }
}
