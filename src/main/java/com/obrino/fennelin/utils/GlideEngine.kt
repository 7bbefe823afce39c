/*
 * Gives the picture picker its image loading through Glide, with one shared instance from
 * createGlideEngine() because the constructor is private. Full pictures and GIFs load at their
 * natural size, while folder covers and grid cells are decoded small and cropped.
 */
package com.obrino.fennelin.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.engine.ImageEngine
import com.obrino.fennelin.R

/**
 * The picture picker's image loading, done with Glide: full pictures, folder covers, GIFs and
 * grid thumbnails.
 */
class GlideEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // asBitmap decodes a still image, so an animated cover shows one frame; it is cut to 180
        // by 180 pixels with the default drawable while loading.
        Glide.with(context).asBitmap().load(url)
            .apply(RequestOptions().override(180, 180).centerCrop().placeholder(R.drawable.drawable_image_default))
            .into(imageView)
    }

    override fun loadAsGifImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).asGif().load(url).into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url)
            .apply(RequestOptions().override(200, 200).centerCrop().placeholder(R.drawable.drawable_image_default))
            .into(imageView)
    }

    companion object {
        /**
         * Created on the first createGlideEngine() call; Kotlin's lazy is synchronized by default,
         * so threads share one instance.
         */
        private val instance by lazy { GlideEngine() }

        @JvmStatic
        fun createGlideEngine(): GlideEngine = instance
    }
}
