/*
 * Turns a picture description into a URL with a gRPC call to the circle service, keeps that URL in
 * memory under an id and size key, then hands it to a callback, loads it into an ImageView, or
 * decodes it to a Bitmap with Glide. Each public method checks the map first. On a miss it
 * subscribes to an Observable that opens its own SSL channel, sends a one-item request and shuts
 * the channel down when the call ends. The subscription is bound to the lifecycle of the passed
 * Context, so that Context must also be a LifecycleOwner.
 */
package com.netease.nim.uikit.support

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.imageLoader.GlideOptions
import com.obrino.fennelin.netmodule.R
import com.obrino.fennelin.netmodule.RxHelper
import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import fennelin.api.circle.v1.CircleServiceGrpc
import fennelin.api.circle.v1.GetPicturesURLRequest
import fennelin.api.circle.v1.GetPicturesURLResponse
import fennelin.api.circle.v1.PictureCategory

/**
 * 首先获取图片地址，然后加载图片
 */
object CircleImageHelper {
    /**
     * Maps keys shaped "id_width_height" to URLs. For example, id 7 at 200x100 gives "7_200_100".
     * Entries are only added, never removed here, so they last as long as this object.
     */
    private val picCache = hashMapOf<String, String>()
    /**
     * Base options for loadCircleImage. The placeholder set here is replaced by the placeId
     * applied after it. RGB_565 uses two bytes per pixel instead of four.
     */
    private val requestOptions = GlideOptions()
            .centerCrop()
            .placeholder(R.drawable.drawable_circle_image_default)
            .priority(Priority.LOW)
            .format(DecodeFormat.PREFER_RGB_565)

    /**
     * Like requestOptions but with no placeholder, and with onlyRetrieveFromCache, so Glide fails
     * instead of fetching when the image is not cached.
     */
    private val requestCacheOptions = GlideOptions()
            .centerCrop()
            .onlyRetrieveFromCache(true)
            .priority(Priority.LOW)
            .format(DecodeFormat.PREFER_RGB_565)

    /**
     * Callback-only variant. On a cache hit the callback runs at once, before returning. Otherwise
     * it runs after the response arrives. On failure it never runs, because the error handler is
     * empty.
     */
    fun getPicturesURL(mContext: Context, desc: GetPicturesURLRequest.PictureDesc, callback: ((String) -> Unit)? = null) {
        // Width and height are part of the key, so the same id at another size is fetched again.
        val key = "${desc.id}_${desc.width}_${desc.height}"
        val findImage = findCache(key)
        // A cached empty string counts as a miss and triggers a new request.
        if (findImage?.isNotEmpty() == true) {
            callback?.invoke(findImage)
            return
        }

        // The body runs per subscription, so each miss creates a new channel and stub.
        Observable.create<GetPicturesURLResponse> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)

            val request = GetPicturesURLRequest.newBuilder()
                    .addDescs(desc)
                    .build()

            // The async stub returns at once; results come back through the observer below.
            stub.getPicturesURL(
                    request,
                    object : StreamObserver<GetPicturesURLResponse> {
                        override fun onNext(value: GetPicturesURLResponse?) {
                            if (value != null) {
                                emitter.onNext(value)
                            }
                        }

                        // The error is forwarded before the channel is closed. The isShutdown
                        // check avoids a second shutdown if the channel is already closed.
                        override fun onError(throwable: Throwable?) {
                            if (throwable != null) {
                                emitter.onError(throwable)
                            }
                            if (!channel.isShutdown)
                                channel.shutdown()
                        }

                        // Completion only closes the channel and does not signal the emitter.
                        override fun onCompleted() {
                            if (!channel.isShutdown)
                                channel.shutdown()
                        }
                    }
            )
        }.compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle(mContext as LifecycleOwner))
                .subscribe({ it ->
                    val resultPicture = it.getPictures(0)
                    // The request carries exactly one desc, so the single answer is read at index
                    // 0.
                    val result = resultPicture.url
                    callback?.invoke(result)
                    // Stored after the callback, so later calls with the same id and size skip the
                    // network.
                    picCache[key] = result
                }, {

                })
    }

    /**
     * ImageView variant. The image is shown with drawable_image_default as placeholder, both on a
     * cache hit and after a fetch. The optional callback also receives the URL.
     */
    fun getPicturesURL(mContext: Context, desc: GetPicturesURLRequest.PictureDesc, imageView: ImageView, callback: ((String) -> Unit)? = null) {
        val key = "${desc.id}_${desc.width}_${desc.height}"
        val findImage = findCache(key)
        if (findImage?.isNotEmpty() == true) {
            loadCircleImage(mContext, findImage, imageView, R.drawable.drawable_image_default, desc)
            callback?.invoke(findImage)
            return
        }

        Observable.create<GetPicturesURLResponse> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)

            val request = GetPicturesURLRequest.newBuilder()
                    .addDescs(desc)
                    .build()

            stub.getPicturesURL(
                    request,
                    object : StreamObserver<GetPicturesURLResponse> {
                        override fun onNext(value: GetPicturesURLResponse?) {
                            if (value != null) {
                                emitter.onNext(value)
                            }
                        }

                        override fun onError(throwable: Throwable?) {
                            if (throwable != null) {
                                emitter.onError(throwable)
                            }
                            if (!channel.isShutdown)
                                channel.shutdown()
                        }

                        override fun onCompleted() {
                            if (!channel.isShutdown)
                                channel.shutdown()
                        }
                    }
            )
        }.compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle(mContext as LifecycleOwner))
                .subscribe({ it ->
                    val resultPicture = it.getPictures(0)
                    val result = resultPicture.url
                    callback?.invoke(result)
                    // The URL reaches the callback before the image load starts, and the cache
                    // entry is written last.
                    loadCircleImage(mContext, result, imageView, R.drawable.drawable_image_default, desc)
                    picCache[key] = result
                }, {

                })
    }

    /**
     * Bitmap variant. The callback gets the decoded Bitmap only when Glide delivers it; neither a
     * failed fetch nor a failed decode reports back.
     */
    fun getPictureBitmap(mContext: Context, desc: GetPicturesURLRequest.PictureDesc, callback: BitmapCallback) {
        val key = "${desc.id}_${desc.width}_${desc.height}"
        val findImage = findCache(key)
        if (findImage?.isNotEmpty() == true) {
            // Glide.with(mContext) ties this load to the Context's lifecycle, so it can be
            // cancelled when that Context is destroyed.
            Glide.with(mContext)
                    .asBitmap()
                    .load(findImage)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            callback.onResourceReady(resource)
                        }
                    })
            return
        }

        // Same request flow as the other variants, but this stub is not passed through
        // GRPCUtils.withCallOptions.
        Observable.create<GetPicturesURLResponse> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)

            val request = GetPicturesURLRequest.newBuilder()
                    .addDescs(desc)
                    .build()

            stub.getPicturesURL(
                    request,
                    object : StreamObserver<GetPicturesURLResponse> {
                        override fun onNext(value: GetPicturesURLResponse?) {
                            if (value != null) {
                                emitter.onNext(value)
                            }
                        }

                        override fun onError(throwable: Throwable?) {
                            if (throwable != null) {
                                emitter.onError(throwable)
                            }
                            if (!channel.isShutdown)
                                channel.shutdown()
                        }

                        override fun onCompleted() {
                            if (!channel.isShutdown)
                                channel.shutdown()
                        }
                    }
            )
        }.compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle(mContext as LifecycleOwner))
                .subscribe({ it ->
                    val resultPicture = it.getPictures(0)
                    val result = resultPicture.url
                    // Here the URL is cached before decoding starts, so a later call hits the
                    // cache even if this decode fails.
                    picCache[key] = result
                    Glide.with(mContext)
                            .asBitmap()
                            .load(result)
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    callback.onResourceReady(resource)
                                }
                            })
                }, {

                })
    }

    /**
     * Returns the stored URL, or null when the key was never stored.
     */
    private fun findCache(key: String): String? {
        return if (picCache.containsKey(key)) {
            picCache[key]
        } else {
            null
        }
    }

    /**
     * Loads a URL into a view with requestOptions. The error drawable depends on the category:
     * PICTURE_CATEGORY_COLLEGE_CIRCLE_PROFILE gets icon_default_header, and every other category
     * gets drawable_circle_image_default. For example, a profile picture whose URL fails to load
     * shows the header icon. placeId replaces the placeholder from requestOptions because it is
     * applied afterwards. DiskCacheStrategy.ALL stores both the source and the transformed image
     * on disk.
     */
    internal fun loadCircleImage(mContext: Context, imageId: String?, view: ImageView, placeId: Int = R.drawable.drawable_circle_image_default,
                                 desc: GetPicturesURLRequest.PictureDesc) {
        val errorPlaceId = R.drawable.drawable_circle_image_default
        val resultErrorPlaceId =
                if (desc.category == PictureCategory.PICTURE_CATEGORY_COLLEGE_CIRCLE_PROFILE) {
                    R.drawable.icon_default_header
                } else {
                    errorPlaceId
                }
        Glide.with(mContext)
                .asBitmap()
                .load(imageId)
                .apply(requestOptions)
                .placeholder(placeId)
                .transition(BitmapTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(resultErrorPlaceId)
                .into(view)
    }

    /**
     * Receives the decoded Bitmap from getPictureBitmap. It has no failure method, so a failed
     * fetch or decode never calls it.
     */
    interface BitmapCallback {
        fun onResourceReady(bitmap: Bitmap)
    }
}
