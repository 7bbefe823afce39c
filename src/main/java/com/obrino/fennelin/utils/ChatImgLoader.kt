/*
 * Top-level helpers for loading images into views, mostly as ImageView extensions. They pass
 * files, drawables and URLs to ImageLoaderHelper or straight to Glide. Most of them first check
 * isActivityAlive, so no load starts for a finishing Activity. Several extensions have a twin that
 * takes the view as its first argument. Where the two would compile to the same static signature,
 * @JvmName gives the twin a different JVM name.
 */
package com.obrino.fennelin.utils

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obrino.fennelin.R
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import com.sunfusheng.GlideImageView

import java.io.File

import fennelin.api.file.v1.GetDownloadURLRequest

/**
 * 加载本地文件
 */
fun GlideImageView.loadLocalFile(path: String, isSnapMsg: Boolean = false) {
    // Snap messages use loadImageBlurTrans instead of loadImage, and both get the same file Uri
    // and placeholder.
    if (!isSnapMsg) {
        ImageLoaderHelper.loadImage(
            context,
            this,
            Uri.fromFile(File(path)),
            R.drawable.bg_placeholder_image
        )
    } else {
        ImageLoaderHelper.loadImageBlurTrans(
            context,
            this,
            Uri.fromFile(File(path)),
            R.drawable.bg_placeholder_image
        )
    }
}

/** The form that takes the view as its first argument, for any ImageView. */
fun loadLocalFile(view: ImageView, path: String, isSnapMsg: Boolean) {
    // Its first parameter type differs from the GlideImageView extension, so unlike the later
    // twins it needs no @JvmName.
    if (!isSnapMsg) {
        ImageLoaderHelper.loadImage(view.context, view, Uri.fromFile(File(path)), R.drawable.bg_placeholder_image)
    } else {
        ImageLoaderHelper.loadImageBlurTrans(view.context, view, Uri.fromFile(File(path)), R.drawable.bg_placeholder_image)
    }
}

fun ImageView.loadNativeRoundImg(@DrawableRes resId: Int) {
    // Activity 已结束则不加载
    if (!isActivityAlive(context)) return
    // Sets the drawable directly, without Glide and without any rounding of its own.
    setImageResource(resId)
}

/** The form that takes the view as its first argument. */
@JvmName("loadNativeRoundImgOf")
fun loadNativeRoundImg(view: ImageView, @DrawableRes resId: Int) = view.loadNativeRoundImg(resId)


/**
 * Built once and shared through getLocationOptions, so every caller gets the same instance.
 */
private val locationOptions =
    RequestOptions().placeholder(R.drawable.placeholder_bg)
        .error(R.drawable.chat_icon_location_bg) //加载失败的占位的图片等
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .format(DecodeFormat.PREFER_RGB_565) //在不透明图像不需要使用 ARGB_8888 的情况下，使用 RGB_565 对字节数组进行解码资源将节省大量内存。
        .centerCrop()

fun getLocationOptions(): RequestOptions = locationOptions

/**
 * 按中等压缩图加载网络图片
 */
fun ImageView.loadNormalImage(url: String) {
    // Activity 已结束则不加载
    if (!isActivityAlive(context)) return
    ImageLoaderHelper.loadImage(
        context,
        this,
        url,
        GetDownloadURLRequest.FileType.FILE_TYPE_USER_PROFILE_PICTURE_COMPRESSED_MEDIAN,
        R.drawable.bg_placeholder_image
    )
}

fun ImageView.loadImageFromPath(path: String, showAvatarPlaceholder: Boolean) {
    // Activity 已结束则不加载
    if (!isActivityAlive(context)) return
    ImageLoaderHelper.loadImage(
        context,
        this,
        Uri.fromFile(File(path)),
        R.drawable.bg_placeholder_image
    )
}

fun ImageView.loadImageFromPath(path: String, requestOptions: RequestOptions) {
    // Activity 已结束则不加载
    if (!isActivityAlive(context)) return
    Glide.with(context)
        .load(Uri.fromFile(File(path)))
        .apply(requestOptions)
        .into(this)
}

fun ImageView.loadGifFromLocal(path: String, gifMove: Boolean) {
    // Activity 已结束则不加载
    if (!isActivityAlive(context)) return
    if (gifMove) {
        ImageLoaderHelper.loadImage(this.context, this, Uri.fromFile(File(path)), R.drawable.bg_placeholder_image)
    } else {
        // A non-moving GIF is requested as a bitmap, so Glide decodes only the first frame instead
        // of animating.
        Glide.with(this.context)
            .asBitmap()
            .load(Uri.fromFile(File(path)))
            .apply(RequestOptions().placeholder(R.drawable.bg_placeholder_image))
            .into(this)
    }
}

fun isActivityAlive(context: Context): Boolean {
    // Non-Activity contexts, such as the application context, always count as alive, and only a
    // finishing Activity returns false.
    return context !is Activity || !context.isFinishing
}

/** The form that takes the view as its first argument. */
@JvmName("loadImageFromPathOf")
fun loadImageFromPath(view: ImageView, path: String, requestOptions: RequestOptions) =
    view.loadImageFromPath(path, requestOptions)
