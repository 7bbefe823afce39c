/*
 * Extracts an image id from a JSON image descriptor and uses it to load a user's avatar into an
 * ImageView, falling back to a default drawable whenever no id is found.
 */
package com.netease.nim.uikit.business.recent.holder

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView

import com.fennelin.sdk.utils.JsonUtil
import com.netease.nim.uikit.R
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import com.obrino.fennelin.netmodule.model.other.ImageRequestModel

import fennelin.api.file.v1.GetDownloadURLRequest

/**
 * Returns an empty string for empty input, for JSON that parses to a null model, or for a model
 * whose id is null.
 */
fun String.getImageIdFromJson(): String {
    return if (TextUtils.isEmpty(this)) {
        ""
    } else {
        val model: ImageRequestModel? =
                JsonUtil.getObjectFromJson(this, ImageRequestModel::class.java)
        model?.id ?: ""
    }
}

fun loadUserAvatar(
        context: Context, imageView: ImageView, iconLink: String?, defaultImg: Int =
                R.drawable.chat_icon_default_avatar_changed
) {
    // An empty link and a link with no extractable id both show defaultImg. Otherwise the loader
    // requests the compressed median profile picture and is also given defaultImg.
    if (TextUtils.isEmpty(iconLink)) {
        imageView.setImageResource(defaultImg)
    } else {
        val imageId = iconLink!!.getImageIdFromJson()
        if (TextUtils.isEmpty(imageId)) {
            imageView.setImageResource(defaultImg)
        } else {
            ImageLoaderHelper.loadImage(
                    context,
                    imageView,
                    imageId,
                    GetDownloadURLRequest.FileType.FILE_TYPE_USER_PROFILE_PICTURE_COMPRESSED_MEDIAN
                    , defaultImg
            )
        }
    }
}
