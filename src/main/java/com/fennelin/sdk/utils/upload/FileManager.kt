package com.fennelin.sdk.utils.upload

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import java.io.File

/**
 * The app's working folders under its external files folder (internal files when there is none):
 * long message texts, compressed pictures waiting to be sent, and video thumbnails.
 */
object FileManager {

    private fun root(): File = Utils.getApp().getExternalFilesDir(null) ?: Utils.getApp().filesDir

    private fun dir(name: String): File = File(root(), name).apply { mkdirs() }

    /** Folder of the texts of long messages, ending in "/"; a session's texts lie under its id. */
    @get:JvmName("longMsgTextValue")
    val longMsgText: String
        get() = dir("long_msg_text").absolutePath + File.separator

    fun getLongMsgText(): String = longMsgText

    /** Folder of compressed pictures, ending in "/". */
    fun getCompressDir(): String = dir("compress").absolutePath + File.separator

    fun deleteCompressDir(): Boolean = FileUtils.deleteAllInDir(dir("compress"))

    fun getThumbDir(): File = dir("thumb")
}
