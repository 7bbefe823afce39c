package com.fennelin.sdk.utils.upload

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.zero.cdownload.listener.CDownloadListener
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * Downloads files over HTTP into the app's download folder plus a sub-folder ("/video", "/audio",
 * "/downFile", ...), one at a time per URL, reporting to the listener on the main thread.
 */
object DownloadHelper {

    private val client by lazy { OkHttpClient() }
    private val executor = Executors.newFixedThreadPool(3)
    private val mainHandler = Handler(Looper.getMainLooper())
    private val running = ConcurrentHashMap<String, Boolean>()
    private val completed = ConcurrentHashMap<String, String>()

    private fun rootDir(): File =
        File(Utils.getApp().getExternalFilesDir(null) ?: Utils.getApp().filesDir, "download")

    /** The file a URL is stored in under dir. */
    fun getLocalFile(url: String, dir: String): File {
        val name = url.substringBefore('?').substringAfterLast('/').ifEmpty { url.hashCode().toString() }
        return File(File(rootDir(), dir.trim('/')), name)
    }

    /** The path of a finished download of url, or null. */
    fun getDownloadedPath(url: String): String? = completed[url]?.takeIf { File(it).exists() }

    fun addDownloadTask(url: String, dir: String, listener: CDownloadListener?) {
        if (running.putIfAbsent(url, true) != null) {
            return
        }
        val target = getLocalFile(url, dir)
        post { listener?.onPreStart() }
        executor.execute {
            try {
                target.parentFile?.mkdirs()
                val tmp = File(target.path + ".tmp")
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body()
                    if (!response.isSuccessful || body == null) {
                        throw RuntimeException("HTTP " + response.code())
                    }
                    val total = body.contentLength()
                    var done = 0L
                    body.byteStream().use { input ->
                        FileOutputStream(tmp).use { out ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                out.write(buffer, 0, read)
                                done += read
                                val current = done
                                post { listener?.onProgress(if (total > 0) total else current, current) }
                            }
                        }
                    }
                }
                if (target.exists()) target.delete()
                if (!tmp.renameTo(target)) {
                    throw RuntimeException("cannot move download to " + target.path)
                }
                completed[url] = target.absolutePath
                post { listener?.onComplete(target.absolutePath) }
            } catch (e: Exception) {
                post { listener?.onError(e.message ?: "download failed") }
            } finally {
                running.remove(url)
            }
        }
    }

    private fun post(action: () -> Unit) {
        mainHandler.post(action)
    }
}
