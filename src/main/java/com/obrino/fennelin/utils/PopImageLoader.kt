/*
 * Feeds images to an XPopup image viewer. loadImage asks getImageUrlFromJson for a URL in the
 * uri's string form and, if it finds one, loads it as a thumbnail with a placeholder. Otherwise it
 * parses the string as an ImageRequestModel and loads the image by its id. getImageFile downloads
 * the source through Glide and returns the cached file.
 */
package com.obrino.fennelin.utils

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.fennelin.sdk.utils.JsonUtil
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.obrino.fennelin.R
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import com.obrino.fennelin.imageLoader.ImageLoaderType
import com.obrino.fennelin.netmodule.model.other.ImageRequestModel
import java.io.File

class PopImageLoader(val context: Context) : XPopupImageLoader {

    override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
        LogUtils.e("PopImageLoader url==>${uri}")
        val imageUrl = getImageUrlFromJson(uri.toString())
        // An empty URL result means the string is treated as an ImageRequestModel JSON; if that
        // parse returns null, nothing is loaded into the view.
        if (TextUtils.isEmpty(imageUrl)) {
            val imageRequestModel =
                JsonUtil.getObjectFromJson(uri.toString(), ImageRequestModel::class.java)
                    ?: return
            // A null id is passed as an empty string. getImgById ignores its type argument and
            // loads the id as a thumbnail without a placeholder.
            getImgById(imageRequestModel.id ?: "", "original", imageView)
        } else {
            ImageLoaderHelper.loadImage(
                imageView.context, imageView, imageUrl!!, ImageLoaderType.THUMBNAIL, R.drawable.bg_placeholder_image
            )
        }
    }

    override fun getImageFile(context: Context, uri: Any): File? {
        try {
            // submit().get() blocks until the download finishes, so this must not be called on the
            // main thread. Any exception is printed and null is returned.
            return Glide.with(context).downloadOnly().load(uri).submit().get()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun getImgById(imageId: String, type: String, imageView: ImageView) {
        ImageLoaderHelper.loadImage(imageView.context, imageView, imageId, ImageLoaderType.THUMBNAIL)
    }

}
