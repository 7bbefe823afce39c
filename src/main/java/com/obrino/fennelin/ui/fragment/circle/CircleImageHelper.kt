/*
 * Resolves picture URLs for circle images and delivers them to a callback, into an ImageView
 * through Glide, or as a decoded Bitmap. Each public method first checks an in-memory map keyed by
 * id, width and height. On a miss it opens a new SSL channel, sends a request holding one picture
 * description, and shuts the channel down on error or completion. The first returned URL is
 * delivered on the threads set by RxHelper.singleModeThread, and the subscription is bound to the
 * caller's lifecycle. Request failures are swallowed, so callbacks fire only on success, and every
 * caller's Context must also be a LifecycleOwner.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView

import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpc.GRPCUtils.withCallOptions
import com.obrino.fennelin.imageLoader.GlideOptions
import com.obrino.fennelin.netmodule.RxHelper

import io.grpc.stub.StreamObserver
import io.reactivex.Observable

import fennelin.api.circle.v1.CircleServiceGrpc
import fennelin.api.circle.v1.GetPicturesURLRequest
import fennelin.api.circle.v1.GetPicturesURLResponse
import fennelin.api.circle.v1.PictureCategory

/**
 * 获取圈子图片地址并缓存，用 Glide 加载
 */
object CircleImageHelper {
    /**
     * Maps "id_width_height" to a URL and is shared by all three lookups; it is written from the
     * subscribe callbacks, and nothing here removes entries.
     */
    private val picCache = HashMap<String, String>()
    /**
     * One centre-crop option set reused by every loadCircleImage call.
     */
    private val requestOptions = GlideOptions().centerCrop()
    /**
     * Light gray placeholder created on first use and shared by all loads.
     */
    private val grayHolder by lazy { ColorDrawable(Color.parseColor("#f5f5f5")) }

    /**
     * Used by getPictureBitmap and called only when Glide has decoded the bitmap.
     */
    interface BitmapCallback {
        fun onResourceReady(bitmap: Bitmap)
    }

    /**
     * On a cache hit the callback runs before this returns; on a miss it runs later, or never if
     * the request fails. A cached empty string counts as a miss.
     */
    fun getPicturesURL(mContext: Context, desc: GetPicturesURLRequest.PictureDesc, callback: ((String) -> Unit)? = null) {
        // For example, id "a" at 100 by 200 gives "a_100_200", so the same id at another size is
        // cached and requested separately.
        val key = "${desc.id}_${desc.width}_${desc.height}"
        val cache = findCache(key)
        if (!cache.isNullOrEmpty()) {
            callback?.invoke(cache)
        } else {
            Observable.create<GetPicturesURLResponse> {
                // Each lookup gets its own channel, which is closed only by onError or
                // onCompleted.
                val channel = ChannelUtil.getSSLChannel()
                CircleServiceGrpc
                    .newStub(channel)
                    .apply { withCallOptions(this) }
                    .getPicturesURL(
                        GetPicturesURLRequest.newBuilder()
                            .addDescs(desc)
                            .build(),
                        object : StreamObserver<GetPicturesURLResponse> {
                            override fun onNext(value: GetPicturesURLResponse?) {
                                // Null responses are dropped rather than passed on as a null
                                // emission.
                                value?.let { r ->
                                    it.onNext(r)
                                }
                            }

                            override fun onError(t: Throwable?) {
                               // The error reaches the subscriber's error handler, which ignores
                               // it.
                               t?.let { r-> it.onError(r) }
                                if (!channel.isShutdown)
                                    channel.shutdown()
                            }

                            override fun onCompleted() {
                                if (!channel.isShutdown)
                                    channel.shutdown()
                            }
                        }
                    )
            }.compose(RxHelper.singleModeThread<GetPicturesURLResponse>())
                .`as`(bindToLifecycle(mContext as LifecycleOwner))
                .subscribe({
                    // The request carried exactly one description, so only the picture at index 0
                    // is read.
                    val url = it.getPictures(0).url
                    callback?.invoke(url)
                    // The cache is filled after the callback, so the callback sees the URL before
                    // later lookups can.
                    picCache[key] = url
                }, {
                    // 请求失败时忽略
                })
        }
    }

    /**
     * Same flow as the callback-only overload, but it also loads the image. On a network result
     * the ImageView is updated only if its tag still equals desc.id, so callers must set the tag
     * before calling. A cache hit loads without checking the tag.
     */
    fun getPicturesURL(mContext: Context, desc: GetPicturesURLRequest.PictureDesc, imageView: ImageView, callback: ((String) -> Unit)? = null) {
        val key = "${desc.id}_${desc.width}_${desc.height}"
        val cache = findCache(key)
        if (!cache.isNullOrEmpty()) {
            loadCircleImage(mContext, cache, imageView, desc)
            callback?.invoke(cache)
        } else {
            Observable.create<GetPicturesURLResponse> {
                val channel = ChannelUtil.getSSLChannel()
                CircleServiceGrpc
                    .newStub(channel)
                    .apply { withCallOptions(this) }
                    .getPicturesURL(
                        GetPicturesURLRequest.newBuilder()
                            .addDescs(desc)
                            .build(),
                        object : StreamObserver<GetPicturesURLResponse> {
                            override fun onNext(value: GetPicturesURLResponse?) {
                                value?.let { r ->
                                    it.onNext(r)
                                }
                            }

                            override fun onError(t: Throwable?) {
                                t?.let { r -> it.onError(r) }
                                if (!channel.isShutdown)
                                    channel.shutdown()
                            }

                            override fun onCompleted() {
                                if (!channel.isShutdown)
                                    channel.shutdown()
                            }
                        }
                    )
            }.compose(RxHelper.singleModeThread<GetPicturesURLResponse>())
                .`as`(bindToLifecycle(mContext as LifecycleOwner))
                .subscribe({
                    // The callback runs whether or not the tag still matches.
                    val url = it.getPictures(0).url
                    callback?.invoke(url)
                    // 仅当 ImageView 仍对应该图片时才加载
                    if (desc.id == imageView.tag) {
                        // If the view was rebound to another id while the request was pending,
                        // this skips the load so the old picture does not overwrite the new one.
                        // In that case the URL is also not cached, so the next call requests it
                        // again.
                        loadCircleImage(mContext, url, imageView, desc)
                        picCache[key] = url
                    }
                }, {
                    // 请求失败时忽略
                })
        }
    }

    /**
     * Runs the run branch when the cache has no entry or an empty one; otherwise Glide fetches the
     * cached URL straight away. The result arrives through BitmapCallback rather than into a view.
     */
    fun getPictureBitmap(mContext: Context, desc: GetPicturesURLRequest.PictureDesc, callback: BitmapCallback) {
        val key = "${desc.id}_${desc.width}_${desc.height}"
        findCache(key)?.takeIf { it.isNotEmpty() }?.let {
            // Glide ties this load to mContext, so the callback does not fire if that context's
            // lifecycle ends first.
            Glide.with(mContext)
                    .asBitmap()
                    .load(it)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                            callback.onResourceReady(bitmap)
                        }
                    })
        } ?: kotlin.run {
            Observable.create<GetPicturesURLResponse> {
                val channel = ChannelUtil.getSSLChannel()
                CircleServiceGrpc
                        .newStub(channel)
                        .getPicturesURL(
                                GetPicturesURLRequest.newBuilder()
                                        .addDescs(desc)
                                        .build(),
                                object : StreamObserver<GetPicturesURLResponse> {
                                    override fun onNext(value: GetPicturesURLResponse?) {
                                        value?.let { r ->
                                            it.onNext(r)
                                        }
                                    }

                                    override fun onError(t: Throwable?) {
                                        t?.let { r -> it.onError(r) }
                                        if (!channel.isShutdown)
                                            channel.shutdown()
                                    }

                                    override fun onCompleted() {
                                        if (!channel.isShutdown)
                                            channel.shutdown()
                                    }
                                }
                        )
            }.compose(RxHelper.singleModeThread<GetPicturesURLResponse>())
                    .`as`(bindToLifecycle(mContext as LifecycleOwner))
                    .subscribe({
                        val url = it.getPictures(0).url
                        // Unlike the other two methods, this caches the URL before the image load
                        // begins.
                        picCache[key] = url
                        Glide.with(mContext)
                                .asBitmap()
                                .load(url)
                                .into(object : SimpleTarget<Bitmap>() {
                                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                                        callback.onResourceReady(bitmap)
                                    }
                                })
                    }, {
                        // 请求失败时忽略
                    })
        }
    }

    /**
     * Returns null for an absent key; callers also treat an empty value as absent.
     */
    private fun findCache(key: String) = if (picCache.containsKey(key)) picCache[key] else null

    /**
     * The imageId string is passed directly to Glide's load, so callers pass the resolved URL
     * here.
     */
    internal fun loadCircleImage(mContext: Context, imageId: String, view: ImageView, desc: GetPicturesURLRequest.PictureDesc) {
        // Profile pictures of the college-circle category fall back to the default header icon;
        // all other categories use the circle default drawable.
        val errorDrawable = if (desc.category == PictureCategory.PICTURE_CATEGORY_COLLEGE_CIRCLE_PROFILE)
            R.drawable.icon_default_header else R.drawable.drawable_circle_image_default
        Glide
            .with(mContext)
            .load(imageId)
            .apply(requestOptions)
            .dontAnimate()
            .placeholder(grayHolder)
            .error(errorDrawable)
            .into(view)
    }
}
