/*
 * Adapts the chat UI kit's ILoadImageListener to app helpers: avatars load through loadUserAvatar,
 * the user's name comes from cached user info, and round placeholders use loadNativeRoundImg.
 */
package com.obrino.fennelin.im

import android.widget.ImageView
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.support.glide.ILoadImageListener
import com.obrino.fennelin.utils.loadNativeRoundImg
import com.obrino.fennelin.utils.loadUserAvatar

class IMImageLoader : ILoadImageListener {
    override fun loadImage(imageView: ImageView, imageWrap: String?) {
        // A null imageWrap leaves the view untouched, and a missing cached user yields an empty
        // name.
        imageWrap?.let { imageView.context.loadUserAvatar(imageView, it) }
    }

    override fun loadMyName(): String {
        return KVCacheManager.getUserInfo()?.nickName ?: ""
    }

    override fun loadDefaultRoundImg(imageView: ImageView?, defaultImg: Int) {
        imageView?.loadNativeRoundImg(defaultImg)
    }
}
