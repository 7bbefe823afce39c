package com.obrino.fennelin

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.obrino.fennelin.imageLoader.GlideApp
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import fennelin.api.file.v1.GetDownloadURLRequest.FileType
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Full-size downloads for the image preview: fetches the file of a picture (an id, a URL or a
 * local path) and reports its width, height and local path. A download still running can be
 * paused (dropped) by the same key.
 */
object RxHttpManager {

    private val running = ConcurrentHashMap<String, Pair<Fragment, CustomTarget<File>>>()

    fun downLoad(fileType: FileType, fragment: Fragment, url: String, action: (Int, Int, String) -> Unit) {
        downPause(url)
        val target = object : CustomTarget<File>() {
            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                running.remove(url)
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(resource.absolutePath, options)
                action(options.outWidth, options.outHeight, resource.absolutePath)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                running.remove(url)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                if (running[url]?.second === this) running.remove(url)
            }
        }
        running[url] = fragment to target
        ImageLoaderHelper.getGlideAppFile(fragment.requireContext(), url, fileType).into(target)
    }

    fun downPause(url: String) {
        running.remove(url)?.let { (fragment, target) ->
            if (fragment.context != null) GlideApp.with(fragment).clear(target)
        }
    }
}
