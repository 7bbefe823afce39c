/*
 * Loads images into ImageViews from a JSON string describing an ImageRequestModel.
 * getImageIdFromJson pulls out its id. Each loader shows a default drawable when the JSON is empty
 * or yields no id, and otherwise hands the id and a file type to ImageLoaderHelper. Link-message
 * icons use the compressed message-image type. Avatars use the profile-picture types, median
 * unless loadImgFromJson picks another, and the receiver forms only forward to loadUserAvatar.
 */
package com.obrino.fennelin.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import android.content.Context
import android.text.TextUtils
import android.widget.ImageView

import com.fennelin.sdk.utils.JsonUtil
import com.obrino.fennelin.R
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import com.obrino.fennelin.netmodule.model.other.ImageRequestModel

import fennelin.api.file.v1.GetDownloadURLRequest

/**
 * Yields "" for an empty string and when parsing gives no model or no id, so callers need only an
 * emptiness check.
 */
fun String.getImageIdFromJson():String{
    if(TextUtils.isEmpty(this))return ""
    return JsonUtil.getObjectFromJson(this, ImageRequestModel::class.java)?.id ?: ""
}

fun loadLinkMessageIcon(context:Context,imageView: ImageView,iconLink:String?,defaultImg:Int){
    if(TextUtils.isEmpty(iconLink)){
        imageView.setImageResource(defaultImg)
    }else{
        // The !! cannot fail here, because TextUtils.isEmpty returned false, so iconLink is
        // non-null.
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

/** Receiver forms of loadUserAvatar(context, imageView, iconLink, defaultImg), as callers write it. */
@JvmName("loadUserAvatarOf")
fun Context.loadUserAvatar(imageView: ImageView, iconLink: String?,
                           defaultImg: Int = R.drawable.chat_icon_default_avatar_changed) =
    loadUserAvatar(this, imageView, iconLink, defaultImg)

fun ImageView.loadUserAvatar(iconLink: String?, defaultImg: Int = R.drawable.chat_icon_default_avatar_changed) =
    loadUserAvatar(context, this, iconLink, defaultImg)

/**
 * Loads the avatar whose JSON (an ImageRequestModel) is given: size "thumbnail" loads the small
 * compressed picture, "original" the original, anything else the median one. placeholder (or the
 * default avatar) shows while loading and when there is no picture; nothing is loaded once owner
 * is destroyed.
 */
fun ImageView.loadImgFromJson(json: String?, size: String, owner: LifecycleOwner, placeholder: Int?) {
    // Checked first, so a destroyed owner leaves the view unchanged, without even setting the
    // placeholder.
    if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
    val defaultImg = placeholder ?: R.drawable.chat_icon_default_avatar_changed
    // A null json and a json with no id both become "" and take the placeholder branch.
    val imageId = json?.getImageIdFromJson() ?: ""
    if (imageId.isEmpty()) {
        setImageResource(defaultImg)
        return
    }
    // size is matched exactly, so "Thumbnail" or "" both get the median type.
    val type = when (size) {
        "thumbnail" -> GetDownloadURLRequest.FileType.FILE_TYPE_USER_PROFILE_PICTURE_COMPRESSED_SMALL
        "original" -> GetDownloadURLRequest.FileType.FILE_TYPE_USER_PROFILE_PICTURE_ORIGINAL
        else -> GetDownloadURLRequest.FileType.FILE_TYPE_USER_PROFILE_PICTURE_COMPRESSED_MEDIAN
    }
    ImageLoaderHelper.loadImage(context, this, imageId, type, defaultImg)
}
