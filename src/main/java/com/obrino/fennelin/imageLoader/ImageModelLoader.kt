/*
 * Lets Glide load an ImageBean model: for each bean it hands Glide a cache key and an
 * ImageDataFetcher that supplies the image bytes as an InputStream.
 */
package com.obrino.fennelin.imageLoader

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey

import java.io.InputStream

class ImageModelLoader : ModelLoader<ImageBean, InputStream> {

    override fun buildLoadData(
        model: ImageBean,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> {
        // The cache key is the bean itself, so caching depends on ImageBean's equals and hashCode;
        // width, height and options are ignored.
        return ModelLoader.LoadData(ObjectKey(model), ImageDataFetcher(model))
    }

    /**
     * Accepts every ImageBean.
     */
    override fun handles(model: ImageBean): Boolean {
        return true
    }

}
