/*
 * Provides the image preview library's media loading through Glide: items with no video URL are
 * shown as images, and other items show a cover image and then resolve a playable local video
 * file. An image is first loaded as a preview. For ID-based sources with no known file size, a
 * second request then fetches the image at the preview's intrinsic size. A video is found in this
 * order: an existing local path, then the KVCacheManager path cache, then a URL fetched by id and
 * downloaded, whose path is then cached. Results go back through the optional SimpleTarget
 * callbacks, and duration and size are written onto the IThumbViewInfo. Full downloads and pausing
 * are delegated to RxHttpManager, keyed by info.url.
 */
package com.obrino.fennelin

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.utils.upload.DownloadHelper
import com.obrino.fennelin.imageLoader.GlideApp
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import com.obrino.fennelin.utils.code.loadVideoUrlById
import com.teltatro.imagepreview.enitity.IThumbViewInfo
import com.teltatro.imagepreview.loader.IZoomMediaLoader
import com.teltatro.imagepreview.loader.SimpleTarget
import com.zero.cdownload.listener.CDownloadListener
import java.io.File
import fennelin.api.file.v1.GetDownloadURLRequest.FileType

/**
 * Holds no fields. All per-item state lives in the IThumbViewInfo passed in and in Glide's
 * fragment-scoped requests.
 */
class AppZoomMediaLoader : IZoomMediaLoader {
    override fun displayImage(
        context: Fragment,
        info: IThumbViewInfo,
        imageView: ImageView,
        target: SimpleTarget?,
        onlyFull: Boolean,
        fileType: FileType
    ) {
        val videoUrl = info.videoUrl
        // A null or empty videoUrl marks a plain image. Any other value, whether an absolute path
        // or an id, takes the video route.
        if (videoUrl.isNullOrEmpty()) {
            loadImage(context, info, imageView, target, onlyFull, fileType)
        } else {
            loadVideo(context, info, imageView, target)
        }
    }

    override fun displayImage(
        context: Fragment,
        path: String,
        imageView: ImageView,
        target: SimpleTarget?,
        onlyFUll: Boolean,
        fileType: FileType
    ) {
        // This overload works from a bare path, so it never starts the full-size second pass that
        // loadImage can start.
        ImageLoaderHelper.getGlideFragmentDrawable(
            context,
            path,
            fileType,
            R.drawable.drawable_image_default
        )
            .into(object :
                CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    // 判断是否长图
                    val screenHeight = 1F * ScreenUtils.getScreenHeight()
                    val screenWidth = 1F * ScreenUtils.getScreenWidth()
                    // This is the screen's aspect ratio, height over width. For example, a
                    // 1080x2340 screen gives about 2.17.
                    val height = screenHeight / screenWidth
                    val imageWidth = resource.intrinsicWidth
                    val imageHeight = resource.intrinsicHeight
                    val floatHeight = 1F * imageHeight
                    val floatWidth = 1F * imageWidth
                    val heightProp = floatHeight / floatWidth
                    // Long-image test: the image must be taller than it is wide and also
                    // proportionally taller than the screen. For example, a 1000x3000 image gives
                    // heightProp 3.0, which is greater than 2.17, so it is center-cropped.
                    if (heightProp > 1 && heightProp > height) {
                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                    if (target != null) {
                        target.onResourceImageReady(
                            imageWidth,
                            imageHeight
                        )
                    }
                    if (resource is GifDrawable) {
                        resource.start()
                        imageView.setImageDrawable(resource)
                    } else {
                        // 超大图片转成 RGB_565 位图显示
                        if (imageWidth * imageHeight * 4 > 200 * 1024 * 1024) {
                            // The limit is 200 MiB of 4-byte pixels. For example, an 8000x7000
                            // image needs 224,000,000 bytes, which is more than 209,715,200, so it
                            // is redrawn into a 2-byte-per-pixel RGB_565 bitmap. This halves the
                            // memory but drops alpha.
                            val newBMap =
                                Bitmap.createBitmap(
                                    imageWidth,
                                    imageHeight,
                                    Bitmap.Config.RGB_565
                                )
                            val canvas = Canvas(newBMap)
                            // The bounds must be set to the native size so that draw fills the
                            // whole new bitmap rather than the drawable's previous bounds.
                            resource.setBounds(0, 0, imageWidth, imageHeight)
                            resource.draw(canvas)
                            imageView.setImageBitmap(newBMap)
                        } else {
                            imageView.setImageDrawable(resource)
                        }
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // On failure only the target is told; the ImageView keeps whatever it already
                    // showed.
                    target?.onLoadFailed()
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * 播放视频
     */
    private fun loadVideo(
        context: Fragment,
        info: IThumbViewInfo,
        imageView: ImageView,
        target: SimpleTarget?
    ) {
        //原图
        val orille = info.url!!
        // info.url is the cover image and is always loaded as FILE_TYPE_IMAGE_MESSAGE_ORIGINAL.
        // The !! throws if url is null.
        ImageLoaderHelper.getGlideFragmentDrawable(
            context,
            orille,
            FileType.FILE_TYPE_IMAGE_MESSAGE_ORIGINAL,
            R.drawable.drawable_image_default
        )
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    val imageWidth = resource.intrinsicWidth
                    val imageHeight = resource.intrinsicHeight
                    if (target != null) {
                        target.onResourceImageReady(
                            imageWidth,
                            imageHeight
                        )
                    }
                    if (resource is GifDrawable) {
                        resource.start()
                    }
                    // Video resolution starts only after the cover has loaded. If the cover fails,
                    // getVideoUrl is never reached and the target only gets onLoadFailed.
                    imageView.setImageDrawable(resource)
                    //加载视频地址
                    getVideoUrl(info, target)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    if (target != null) {
                        target.onLoadFailed()
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * 根据id加载视频地址
     */
    private fun getVideoUrl(info: IThumbViewInfo, target: SimpleTarget?) {
        // A leading "/" means videoUrl is an absolute local path. If that file exists, it is
        // probed and played directly. Any other value is used as the cache key and the id.
        if (info.videoUrl!!.startsWith("/")
            && File(info.videoUrl!!).exists()
        ) {
            //本地文件存在,直接播放
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(info.videoUrl!!)
            val stringDuration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            retriever.release()
            // Missing duration metadata becomes 0. The value is the duration string reported by
            // MediaMetadataRetriever.
            val duration = stringDuration?.toInt() ?: 0
            info.duration = duration
            info.size = File(info.videoUrl!!).length()
            target?.onResourceVideoReady(info.videoUrl!!)
        } else {
            //缓存里是否有
            val filePath = KVCacheManager.queryFilePath(info.videoUrl!!)
            // A cached path counts only while its file still exists. A stale entry falls through
            // to fetching the URL again.
            if (filePath.isNullOrEmpty() || !File(filePath).exists()) {
                // An id that resolves to a null or empty URL fails the target without attempting a
                // download.
                loadVideoUrlById(info.videoUrl!!) { url ->
                    if (url.isNullOrEmpty()) {
                        target?.onLoadFailed()
                    } else {
                        downFile(info, url, target)
                    }
                }
            } else {
                // Cache hit: the same metadata probe as the local-file branch, run on the cached
                // path.
                val retriever = MediaMetadataRetriever()
                retriever.setDataSource(filePath)
                val stringDuration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                retriever.release()
                val duration = stringDuration?.toInt() ?: 0
                info.duration = duration
                info.size = File(filePath).length()
                target?.onResourceVideoReady(filePath)
            }
        }
    }


    /**
     * Downloads into "/video". On completion it records the duration, reports the file, and saves
     * the path under videoUrl, so later calls hit the cache in getVideoUrl.
     */
    private fun downFile(info: IThumbViewInfo, url: String, target: SimpleTarget?) {
        DownloadHelper.addDownloadTask(
            url,
            "/video",
            object : CDownloadListener {
                override fun onPreStart() {}
                override fun onProgress(maxSize: Long, currentSize: Long) {
                    // The size is taken from the reported total only while it is still 0, so a
                    // size that is already known is not overwritten.
                    if (info.size == 0L) {
                        info.size = maxSize
                    }
                }

                override fun onComplete(localFilePath: String) {
                    val retriever = MediaMetadataRetriever()
                    retriever.setDataSource(localFilePath)
                    val stringDuration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    retriever.release()
                    val duration = stringDuration?.toInt() ?: 0
                    info.duration = duration
                    // The file size is not read here; info.size comes only from onProgress. The
                    // target is told before the path is written to the cache.
                    target?.onResourceVideoReady(localFilePath)
                    KVCacheManager.saveFilePath(info.videoUrl!!, localFilePath)
                }

                // A cancelled download does not notify the target.
                override fun onCancel() {}
                override fun onError(errorMessage: String) {
                    if (target != null) {
                        target.onLoadFailed()
                    }
                }
            }
        )
    }

    //加载图片
    private fun loadImage(
        context: Fragment,
        info: IThumbViewInfo,
        imageView: ImageView,
        target: SimpleTarget?,
        onlyFull: Boolean,
        fileType: FileType
    ) {
        val orille = info.url!!
        ImageLoaderHelper.getGlideFragmentDrawable(
            context,
            orille,
            fileType,
            R.drawable.drawable_image_default
        )
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    // 判断是否长图
                    val screenHeight = 1F * ScreenUtils.getScreenHeight()
                    val screenWidth = 1F * ScreenUtils.getScreenWidth()
                    val height = screenHeight / screenWidth
                    val imageWidth = resource.intrinsicWidth
                    val imageHeight = resource.intrinsicHeight
                    val floatHeight = 1F * imageHeight
                    val floatWidth = 1F * imageWidth
                    val heightProp = floatHeight / floatWidth
                    if (heightProp > 1 && heightProp > height) {
                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                    if (resource is GifDrawable) {
                        resource.start()
                    }
                    // The source kind comes from the url prefix: "/" means PATH, "http" means URL,
                    // and anything else counts as ID.
                    var type = ImageVideoModel.Type.ID
                    if (info.url!!.startsWith("/")) {
                        type = ImageVideoModel.Type.PATH
                    } else if (info.url!!.startsWith("http")) {
                        type = ImageVideoModel.Type.URL
                    }
                    // The full-size pass runs only for ID sources whose size is unknown (fileSize
                    // <= 0), and only when the caller did not ask for onlyFull.
                    if (type === ImageVideoModel.Type.ID && info.fileSize <= 0 && !onlyFull) {
                        // For long images or header items, the full load gets no ImageView. The
                        // preview therefore stays on screen, and the target hears the preview's
                        // size now and the full image's size later.
                        if (heightProp > 1 && heightProp > height
                            || info.header == true
                        ) {
                            loadImageFull(
                                context,
                                info,
                                null,
                                target,
                                imageWidth,
                                imageHeight,
                                fileType
                            )
                            target?.onResourceImageReady(imageWidth, imageHeight)
                        } else {
                            // Otherwise the full image replaces the preview in imageView when it
                            // arrives. In that case the target hears dimensions only from this
                            // second load.
                            loadImageFull(
                                context,
                                info,
                                imageView,
                                target,
                                imageWidth,
                                imageHeight,
                                fileType
                            )
                        }
                    } else {
                        // PATH, URL, known-size and onlyFull cases report the preview's own size
                        // and stop here.
                        target?.onResourceImageReady(imageWidth, imageHeight)
                    }
                    // The preview is set in every branch, after the full-size request has been
                    // started.
                    imageView.setImageDrawable(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    if (target != null) {
                        target.onLoadFailed()
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    //加载原图
    private fun loadImageFull(
        context: Fragment,
        info: IThumbViewInfo,
        imageView: ImageView?,
        target: SimpleTarget?,
        width: Int,
        height: Int,
        fileType: FileType
    ) {

        val orille = info.url!!
        ImageLoaderHelper.getGlideFragmentDrawable(
            context,
            orille,
            fileType,
            R.drawable.drawable_image_default
        )
            .override(width, height)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    val imageWidth = resource.intrinsicWidth
                    val imageHeight = resource.intrinsicHeight
                    if (target != null) {
                        target.onResourceImageReady(imageWidth, imageHeight)
                    }
                    if (resource is GifDrawable) {
                        resource.start()
                    }
                    // A null imageView means this load only reports dimensions to the target.
                    imageView?.setImageDrawable(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    if (target != null) {
                        target.onLoadFailed()
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    override fun onStop(context: Fragment) {
        // Pauses the in-flight Glide requests that are tied to this fragment.
        GlideApp.with(context).onStop()
    }

    override fun clearMemory(c: Context) {
        // Glide requires clearMemory to be called on the main thread.
        GlideApp.get(c).clearMemory()
    }

    override fun isSourceExist(
        fileType: FileType,
        context: Fragment,
        imageOrPathOrUri: String,
        action: (Boolean) -> Unit
    ) {
        // Probes the source with a load using requestCacheOptions. The drawable is discarded, and
        // only success or failure is reported through action.
        ImageLoaderHelper.getGlideFragmentDrawable(context, imageOrPathOrUri, fileType, R.drawable.drawable_image_default)
            .apply(ImageLoaderHelper.requestCacheOptions)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                    action(true)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    action(false)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    override fun downImageFull(
        fileType: FileType,
        context: Fragment,
        info: IThumbViewInfo,
        imageView: ImageView,
        target: SimpleTarget?,
        action: (Int, Int, String) -> Unit
    ) {
        // Only fileType, context and info.url are passed on. The callback receives the width,
        // height and local path from RxHttpManager.
        RxHttpManager.downLoad(fileType, context, info.url!!) { width, height, path ->
            action(width, height, path)
        }
    }

    override fun pauseDownFull(context: Fragment, info: IThumbViewInfo) {
        // The pause is keyed by the same info.url that downImageFull used, so both calls must see
        // the same url.
        RxHttpManager.downPause(info.url!!)
    }
}
