/*
 * Maps a file name to a MIME type. The lower-cased text after the last dot is looked up in
 * Android's MimeTypeMap first, and a small built-in table answers only when the platform returns
 * nothing.
 */
package com.obrino.fennelin.utils

import android.webkit.MimeTypeMap
import java.io.File
import java.util.Locale

object FileInfo {

    /**
     * The MIME type by the file's extension; any type (star/star) when unknown.
     */
    @JvmStatic
    fun getMIMEType(file: File): String = getMIMEType(file.name)

    @JvmStatic
    fun getMIMEType(fileName: String): String {
        // "Report.PDF" gives "pdf"; a name with no dot, or ending in a dot, gives an empty
        // extension.
        val ext = fileName.substringAfterLast('.', "").lowercase(Locale.US)
        if (ext.isEmpty()) return "*/*"
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: when (ext) {
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "gif" -> "image/gif"
            "webp" -> "image/webp"
            "mp4" -> "video/mp4"
            "3gp" -> "video/3gpp"
            "mov" -> "video/quicktime"
            "mp3" -> "audio/mpeg"
            "aac" -> "audio/aac"
            "txt" -> "text/plain"
            "pdf" -> "application/pdf"
            "doc" -> "application/msword"
            "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            "xls" -> "application/vnd.ms-excel"
            "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            "ppt" -> "application/vnd.ms-powerpoint"
            "pptx" -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
            "zip" -> "application/zip"
            "apk" -> "application/vnd.android.package-archive"
            else -> "*/*"
        }
    }
}
