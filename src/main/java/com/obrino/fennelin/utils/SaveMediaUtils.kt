/*
 * Saves images and videos to the device's shared media storage, then asks the media scanner to
 * index the result. A local path is published directly, while an id is resolved through Glide for
 * images, or through a cached path or a fresh download for videos. The shared helpers at the end
 * invoke the callback when one is given and otherwise show a toast.
 */
package com.obrino.fennelin.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri

import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.fennelin.sdk.AppConstants
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.utils.upload.AndroidFileUtils
import com.fennelin.sdk.utils.upload.DownloadHelper
import com.obrino.fennelin.App
import com.obrino.fennelin.ImageVideoModel
import com.obrino.fennelin.R
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.utils.code.loadVideoUrlById
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.zero.cdownload.listener.CDownloadListener

import io.reactivex.Observable

import java.io.File

import kotlin.jvm.JvmStatic

import fennelin.api.file.v1.GetDownloadURLRequest

object SaveMediaUtils {
    /**
     * Image file names are appended to this directory by plain string joining, so it must end with
     * a path separator for the joined path to land inside it.
     */
    private val FILE_PATH = AppConstants.EXTERNAL_PATH_COMMON_PICTURE
    @JvmStatic
   fun saveTargetMedia(fileType: GetDownloadURLRequest.FileType, id: String, isVideo: Boolean, type: ImageVideoModel.Type, context: Context, callback: ((success: Boolean) -> Unit)? = null) {
        // Local paths are saved under the context's lifecycle, which needs the context to be a
        // LifecycleOwner or the cast throws. This branch ignores callback and always reports by
        // toast.
        if (type == ImageVideoModel.Type.PATH) {
            saveLocalPathMediaObservable(id, isVideo)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context as LifecycleOwner)))
                .subscribe({
                    // Asks the media scanner to index the saved Uri's path so that gallery apps
                    // see the new file.
                    MediaScannerConnection.scanFile(
                        Utils.getApp(),
                        arrayOf(it.path),
                        null,
                        null
                    )
                    ToastUtils.showShortNormal(
                        0,
                        Utils.getApp().getString(R.string.str_save_success),
                        "success"
                    )
                }, {
                    ToastUtils.showShortNormal(R.drawable.icon_warning, "Save Fail", "hint")
                })
        } else if (isVideo) {
            // Id-based video and image saves report through the callback, unlike the path branch
            // above.
            saveVideoInternal(id, callback)
        } else {
            saveImageInternal(id, context, callback)
        }
    }

    /**
     * Emits an error for a missing file without touching storage; otherwise the chosen
     * AndroidFileUtils observable emits the saved Uri.
     */
    fun saveLocalPathMediaObservable(localFilePath: String, isVideo: Boolean): Observable<Uri> {
        val file = File(localFilePath)
        return if (!file.exists()) {
            Observable.error(IllegalArgumentException("File not found: $localFilePath"))
        } else {
            when (isVideo) {
                true -> AndroidFileUtils.saveVideoToStorageObservable(file)
                false -> AndroidFileUtils.saveImageToStorageObservable(file)
            }
        }
    }

    /**
     * Loads the original image twice: first as a Drawable only to pick the file extension, then as
     * a File to copy into FILE_PATH before publishing it to storage.
     */
    private fun saveImageInternal(imageId: String, context: Context, callback: ((success: Boolean) -> Unit)? = null) {
        ImageLoaderHelper.getGlideAppDrawable(context, imageId, GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_ORIGINAL)
            .into(object : CustomTarget<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // Unlike saveFailed, this path shows the toast even when a callback is given,
                    // and then also reports false.
                    ToastUtils.showShortNormal(R.drawable.icon_warning, "Save Fail", "hint")
                    callback?.invoke(false)
                }

                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    var fileName = imageId + ".png"
                    // GIFs keep their extension and everything else is named .png, so id "abc"
                    // loaded as a GifDrawable becomes FILE_PATH + "abc.gif".
                    if (resource is GifDrawable) {
                        fileName = imageId + ".gif"
                    }
                    val savePagePath = FILE_PATH + fileName
                    ImageLoaderHelper.getGlideAppFile(context, imageId, GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_ORIGINAL)
                        .into(object : CustomTarget<File>() {
                            override fun onLoadCleared(placeholder: Drawable?) {
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                saveFailed(callback)
                            }

                            override fun onResourceReady(
                                resource: File,
                                transition: Transition<in File>?
                            ) {
                                // The copy must succeed before publishing; a failed copy reports
                                // failure without calling the storage helper.
                                if (FileUtils.copy(resource.absolutePath, savePagePath)) {
                                    AndroidFileUtils.saveImageToStorageObservable(File(savePagePath))
                                        .subscribe({ uri ->
                                            MediaScannerConnection.scanFile(
                                                App.instance,
                                                arrayOf(uri.path),
                                                null,
                                                null
                                            )
                                            saveSuccess(callback)
                                        }, {
                                            saveFailed(callback)
                                        })
                                } else {
                                    saveFailed(callback)
                                }
                            }
                        })
                }
            })
    }

    /**
     * Reuses a downloaded file whose path was cached for this id. When the cache has no entry or
     * the file is gone, the video URL is looked up and downloaded first.
     */
    private fun saveVideoInternal(id: String, callback: ((success: Boolean) -> Unit)? = null) {
        val path = KVCacheManager.queryFilePath(id)
        if (path.isNullOrEmpty() || !File(path).exists()) {
            loadVideoUrlById(id) {
                // A null URL fails at once and the let block is skipped, so no download starts.
                if (it == null) saveFailed(callback)
                it?.let {
                    DownloadHelper.addDownloadTask(it, "/video", object : CDownloadListener {
                        override fun onComplete(localFilePath: String) {
                            // Caching the path lets a later save of the same id skip the download
                            // while the file still exists.
                            KVCacheManager.saveFilePath(id, localFilePath)
                            // The downloaded file is published to storage the same way as a cached
                            // one in the else branch below.
                            AndroidFileUtils.saveVideoToStorageObservable(File(localFilePath))
                                .subscribe({
                                    MediaScannerConnection.scanFile(
                                        App.instance,
                                        arrayOf(it.path),
                                        null,
                                        null
                                    )
                                    saveSuccess(callback)
                                }, {
                                    saveFailed(callback)
                                })
                        }

                        override fun onError(errorMessage: String) {
                            saveFailed(callback)
                        }

                        override fun onPreStart() {
                        }

                        // A cancelled download calls neither saveSuccess nor saveFailed, so the
                        // callback is not invoked.
                        override fun onCancel() {
                        }

                        override fun onProgress(maxSize: Long, currentSize: Long) {
                        }
                    })
                }
            }
        } else {
            AndroidFileUtils.saveVideoToStorageObservable(File(path))
                .subscribe({
                    MediaScannerConnection.scanFile(
                        App.instance, arrayOf(it.path),
                        null,
                        null
                    )
                    saveSuccess(callback)
                }, {
                    saveFailed(callback)
                })
        }
    }

    /**
     * invoke returns Unit, which is never null, so the Elvis branch shows the toast only when
     * callback itself is null.
     */
    private fun saveSuccess(callback: ((success: Boolean) -> Unit)?) {
        callback?.invoke(true) ?:
        ToastUtils.showShortNormal(
            0,
            Utils.getApp().getString(R.string.str_save_success),
            "success"
        )
    }

    /**
     * Same rule as saveSuccess: a given callback receives false and no toast appears.
     */
    private fun saveFailed(callback: ((success: Boolean) -> Unit)?) {
        callback?.invoke(false) ?:
        ToastUtils.showShortNormal(
            R.drawable.icon_warning,
            "Save Failed",
            "hint"
        )
    }
}
