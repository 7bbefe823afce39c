/*
 * Glide factory mapping ImageBean models to InputStream data; each build returns a fresh
 * ImageModelLoader, and teardown does nothing.
 */
package com.obrino.fennelin.imageLoader

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream

class ImageLoaderFactory: ModelLoaderFactory<ImageBean, InputStream> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<ImageBean, InputStream> {
        return ImageModelLoader()
    }

    override fun teardown() {

    }

}
