/*
 * Builds Glide image requests from a string id or a Uri, picking the source by its prefix: a
 * leading "/" is loaded as a local File, an http(s) address as a Uri, and anything else is wrapped
 * with its file type in an ImageBean for a custom model loader. The loadImage and
 * loadImageBlurTrans overloads start the load into an ImageView at once, after skipping Fragment
 * hosts that are detached and Activity hosts that are finishing. The get* methods return unstarted
 * requests that the caller finishes. Most paths share requestOptions, so images are
 * center-cropped, loaded at low priority and decoded as RGB_565 by default.
 */
package com.obrino.fennelin.imageLoader

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.obrino.fennelin.netmodule.R
import com.sunfusheng.transformation.BlurTransformation

import java.io.File

import fennelin.api.file.v1.GetDownloadURLRequest

object ImageLoaderHelper {
    /**
     * RGB_565 takes 2 bytes per pixel instead of 4 for ARGB_8888, so a 1000x1000 image needs about
     * 2 MB rather than 4 MB; PREFER lets Glide keep ARGB_8888 when it needs an alpha channel.
     */
    private val requestOptions =
        GlideOptions().centerCrop().priority(Priority.LOW).format(DecodeFormat.PREFER_RGB_565)

    /**
     * Public and never used in this object; with onlyRetrieveFromCache(true), a request built from
     * it fails when the image is not cached, so the error drawable is shown.
     */
    val requestCacheOptions =
        GlideOptions().centerCrop().onlyRetrieveFromCache(true).priority(Priority.LOW)
            .format(DecodeFormat.PREFER_RGB_565)

    /**
     * A null id returns at once without setting the placeholder, so the view keeps whatever it
     * currently shows.
     */
    fun loadImage(
        fragment: Fragment,
        view: ImageView,
        imageId: String?,
        type: GetDownloadURLRequest.FileType,
        placeId: Int = R.drawable.drawable_image_default
    ) {
        if (imageId == null) {
            return
        }
        if (fragment.isDetached) {
            return
        }
        // An absolute path such as "/storage/a.jpg" is loaded from disk, and the return keeps it
        // out of the server-id branch below.
        if (imageId.startsWith("/")) {
            GlideApp.with(fragment).load(File(imageId)).apply(requestOptions)
                .placeholder(placeId).error(placeId).into(view)
            return
        }
        if (imageId.startsWith("http")) GlideApp.with(fragment).load(Uri.parse(imageId))
            .apply(requestOptions).placeholder(placeId).error(placeId).into(view)

        if (imageId.startsWith("http://") || imageId.startsWith("https://")) {
            val uri = Uri.parse(imageId)
            loadImage(fragment, view, uri, placeId = placeId)
        } else {
            if (imageId.contains("high")) {
                Throwable()
            }
            // Glide cannot load an ImageBean by itself; a ModelLoader for that type, such as
            // ImageModelLoader, turns it into a stream.
            GlideApp.with(fragment).load(ImageBean(imageId, type)).apply(requestOptions)
                .placeholder(placeId).error(placeId).into(view)
        }
    }

    /**
     * Repeats the detached check so the method holds up when it is reached from anywhere in this
     * object.
     */
    private fun loadImage(
        fragment: Fragment,
        view: ImageView,
        uri: Uri,
        placeId: Int = R.drawable.drawable_image_default
    ) {
        if (fragment.isDetached) {
            return
        }
        GlideApp.with(fragment).load(uri).apply(requestOptions).placeholder(placeId)
            .error(placeId)
            .into(view)
    }

    /**
     * Has no leading-"/" branch, so a local path given here is wrapped in an ImageBean rather than
     * opened as a File.
     */
    fun loadImage(
        activity: Activity,
        view: ImageView,
        imageId: String?,
        type: GetDownloadURLRequest.FileType,
        placeId: Int = R.drawable.drawable_image_default
    ) {
        if (imageId == null) {
            return
        }
        // Glide ties the request to the Activity lifecycle, so an Activity that is already
        // finishing gets no load.
        if (activity.isFinishing) {
            return
        }
        if (imageId.startsWith("http://") || imageId.startsWith("https://")) {
            val uri = Uri.parse(imageId)
            loadImage(activity, view, uri, placeId = placeId)
        } else {
            if (imageId.contains("high")) {
                Throwable()
            }
            GlideApp.with(activity).load(ImageBean(imageId, type)).apply(requestOptions)
                .placeholder(placeId).error(placeId).into(view)
        }
    }

    fun loadImage(
        activity: Activity,
        view: ImageView,
        uri: Uri,
        placeId: Int = R.drawable.drawable_image_default
    ) {
        if (activity.isFinishing) {
            return
        }
        GlideApp.with(activity).load(uri).apply(requestOptions).placeholder(placeId)
            .error(placeId)
            .into(view)
    }

    /**
     * Only an Activity context can be skipped; an application or service context always proceeds,
     * and Glide then scopes the request to that context.
     */
    fun loadImage(
        context: Context,
        view: ImageView,
        imageId: String?,
        type: GetDownloadURLRequest.FileType,
        placeId: Int = R.drawable.drawable_image_default
    ) {
        if (imageId == null) {
            return
        }
        if (context is Activity && context.isFinishing) {
            return
        }
        if (imageId.startsWith("http://") || imageId.startsWith("https://")) {
            val uri = Uri.parse(imageId)
            loadImage(context, view, uri, placeId = placeId)
        } else {
            if (imageId.contains("high")) {
                Throwable()
            }
            GlideApp.with(context).load(ImageBean(imageId, type)).apply(requestOptions)
                .placeholder(placeId).error(placeId).into(view)
        }
    }

    /**
     * With defaultOption set to true, requestOptions is left out, so there is no center crop,
     * priority or RGB_565 hint, and the ImageView's own scaleType decides the framing.
     */
    fun loadImage(
        context: Context,
        view: ImageView,
        uri: Uri,
        placeId: Int = R.drawable.drawable_image_default,
        defaultOption: Boolean = false
    ) {
        if (context is Activity && context.isFinishing) {
            return
        }
        if (defaultOption) GlideApp.with(context).load(uri).placeholder(placeId).error(placeId)
            .into(view) else GlideApp
            .with(context).load(uri).apply(requestOptions).placeholder(placeId).error(placeId)
            .into(view)
    }

    /**
     * Because placeId has a default but comes before the required width and height, callers must
     * name those two arguments; override(200, 200), for example, decodes to at most 200x200 pixels
     * whatever the view's size.
     */
    fun loadImage(
        context: Context,
        view: ImageView,
        uri: Uri,
        placeId: Int = R.drawable.drawable_image_default,
        width: Int,
        height: Int
    ) {
        if (context is Activity && context.isFinishing) {
            return
        }
        GlideApp
            .with(context).load(uri).apply(requestOptions).placeholder(placeId).override(width, height)
            .error(placeId)
            .into(view)
    }

    /**
     * The blur is applied on top of requestOptions and the placeholder settings, and this
     * overload, like the Activity one, has no local-file branch.
     */
    fun loadImageBlurTrans(
        context: Context,
        view: ImageView,
        imageId: String?,
        type: GetDownloadURLRequest.FileType,
        placeId: Int = R.drawable.drawable_image_default
    ) {
        if (imageId == null) return
        if (context is Activity && context.isFinishing) {
            return
        }
        if (imageId.startsWith("http://") || imageId.startsWith("https://")) {
            val uri = Uri.parse(imageId)
            loadImageBlurTrans(context, view, uri, placeId = placeId)
        } else {
            GlideApp.with(context).load(ImageBean(imageId, type)).apply(requestOptions)
                .placeholder(placeId).error(placeId)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(context, 25, 3)))
                .into(view)
        }
    }

    /**
     * defaultOption works as it does in the plain Uri overload: when it is true, only the blur
     * transform is applied and requestOptions is skipped.
     */
    fun loadImageBlurTrans(
        context: Context,
        view: ImageView,
        uri: Uri,
        placeId: Int = R.drawable.drawable_image_default,
        defaultOption: Boolean = false
    ) {
        if (context is Activity && context.isFinishing) {
            return
        }
        if (defaultOption) GlideApp.with(context).load(uri).placeholder(placeId).error(placeId)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(context, 25, 3)))
            .into(view) else GlideApp
            .with(context).load(uri).apply(requestOptions).placeholder(placeId).error(placeId)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(context, 25, 3)))
            .into(view)
    }

    /**
     * A null id becomes an empty string, which matches neither prefix and so ends in the ImageBean
     * branch; any id that merely starts with "http" is parsed as a Uri.
     */
    fun getGlideAppBitmap(
        context: Context,
        imageId: String?,
        type: GetDownloadURLRequest.FileType,
        placeId: Int = R.drawable.drawable_image_default
    ): GlideRequest<Bitmap> {
        val id = imageId ?: ""
        if (id.startsWith("/")) {
            return GlideApp.with(context).asBitmap().load(File(id)).apply(requestOptions)
                .placeholder(placeId).error(placeId)
        }
        if (id.startsWith("http")) {
            return GlideApp.with(context).asBitmap().load(Uri.parse(id)).apply(requestOptions)
                .placeholder(placeId).error(placeId)
        }
        return GlideApp.with(context).asBitmap().load(ImageBean(id, type)).apply(requestOptions)
            .placeholder(placeId).error(placeId)
    }

    @JvmOverloads
    fun getGlideAppDrawable(
        context: Context,
        imageId: String?,
        type: GetDownloadURLRequest.FileType,
        placeId: Int = R.drawable.drawable_image_default
    ): GlideRequest<Drawable> {
        val id = imageId ?: ""
        if (id.startsWith("/")) {
            return GlideApp.with(context).load(File(id)).apply(requestOptions)
                .placeholder(placeId).error(placeId)
        }
        if (id.startsWith("http")) {
            return GlideApp.with(context).load(Uri.parse(id)).apply(requestOptions)
                .placeholder(placeId).error(placeId)
        }
        return GlideApp.with(context).load(ImageBean(id, type)).apply(requestOptions)
            .placeholder(placeId).error(placeId)
    }

    /**
     * Passes the local path as a String rather than a File and skips requestOptions, so none of
     * the shared crop, priority or format settings apply.
     */
    @JvmOverloads
    fun getGlideFragmentDrawable(
        context: Fragment,
        imageId: String?,
        type: GetDownloadURLRequest.FileType,
        placeId: Int = R.drawable.drawable_image_default
    ): GlideRequest<Drawable> {
        val id = imageId ?: ""
        if (id.startsWith("/")) {
            return GlideApp.with(context).load(id).placeholder(placeId).error(placeId)
        }
        if (id.startsWith("http")) {
            return GlideApp.with(context).load(Uri.parse(id)).placeholder(placeId).error(placeId)
        }
        return GlideApp.with(context).load(ImageBean(id, type)).placeholder(placeId).error(placeId)
    }

    /**
     * asFile yields the File Glide holds for the source instead of a decoded image; the prefix
     * rules match the other get* methods.
     */
    fun getGlideAppFile(
        context: Context,
        imageId: String?,
        type: GetDownloadURLRequest.FileType,
        placeId: Int = R.drawable.drawable_image_default
    ): GlideRequest<File> {
        val id = imageId ?: ""
        if (id.startsWith("/")) {
            return GlideApp.with(context).asFile().load(File(id)).apply(requestOptions)
                .placeholder(placeId).error(placeId)
        }
        if (id.startsWith("http")) {
            return GlideApp.with(context).asFile().load(Uri.parse(id)).apply(requestOptions)
                .placeholder(placeId).error(placeId)
        }
        return GlideApp.with(context).asFile().load(ImageBean(id, type)).apply(requestOptions)
            .placeholder(placeId).error(placeId)
    }

    /**
     * Kotlin prefers this overload for four-argument calls over the one whose placeId has a
     * default, and it gives Java callers a four-argument form.
     */
    fun loadImage(
        context: Context, view: ImageView, imageId: String?, type: GetDownloadURLRequest.FileType,
    ) {
        loadImage(context, view, imageId, type, R.drawable.drawable_image_default)
    }
}
