package com.obrino.fennelin.utils

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView

import com.fennelin.sdk.utils.JsonUtil
import com.obrino.fennelin.R
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import com.obrino.fennelin.netmodule.model.other.ImageRequestModel

import fennelin.api.file.v1.GetDownloadURLRequest

/**
 * The string is JSON for ImageRequestModel. Returns its id, or "" when the input is empty or
 * parses to no object.
 */
fun String.getImageIdFromJson():String{
    if(TextUtils.isEmpty(this))return ""
    return JsonUtil.getObjectFromJson(this, ImageRequestModel::class.java)?.id ?: ""
}

/**
 * Sets defaultImg when the link is empty or has no image id, so the view is reset rather than left
 * showing its previous image.
 */
fun loadLinkMessageIcon(context:Context,imageView: ImageView,iconLink:String?,defaultImg:Int){
    if(TextUtils.isEmpty(iconLink)){
        imageView.setImageResource(defaultImg)
    }else{
        val imageId = iconLink!!.getImageIdFromJson()
        if(TextUtils.isEmpty(imageId)){
            imageView.setImageResource(defaultImg)
        }else{
            ImageLoaderHelper.loadImage(
                context,
                imageView,
                imageId,
                GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_COMPRESSED,
                defaultImg)
        }
    }
}

/**
 * Same flow as loadLinkMessageIcon, but it requests the median compressed profile picture.
 */
fun loadUserAvatar(context:Context,imageView: ImageView,iconLink:String?,
                   defaultImg:Int= R.drawable.chat_icon_default_avatar_changed){
    if(TextUtils.isEmpty(iconLink)){
        imageView.setImageResource(defaultImg)
    }else{
        val imageId = iconLink!!.getImageIdFromJson()
        if(TextUtils.isEmpty(imageId)){
            imageView.setImageResource(defaultImg)
        }else{
            ImageLoaderHelper.loadImage(
                context,
                imageView,
                imageId,
                GetDownloadURLRequest.FileType.FILE_TYPE_USER_PROFILE_PICTURE_COMPRESSED_MEDIAN, defaultImg)
        }
    }
}
