/*
 * Adapts a message's image or video to ImageVideoModel by returning each interface value straight
 * from a constructor field. The same _image string serves as both the still image and the video's
 * first frame. isVideo depends only on videoFlag, not on _type. Autoplay can be changed after
 * construction through setAutoPlay.
 */
package com.obrino.fennelin.netmodule.model.other

import com.blankj.utilcode.util.ScreenUtils
import com.obrino.fennelin.ImageVideoModel
import com.obrino.fennelin.ImageVideoModel.Type

import java.io.Serializable

data class MsgImageVideoModel(
    var videoFlag: Boolean,
    var _image: String,
    var _video: String,
    var _type: Type,
    var _autoPlay: Boolean,
    var width: Int,
    var height: Int
) : ImageVideoModel, Serializable {

    override fun getIntrinsicWidth(): Int {
        return width
    }

    override fun getIntrinsicHeight(): Int {
        return height
    }

    override fun hasControlLayer(): Boolean {
        // Every instance reports a control layer, whatever its type.
        return true
    }

    override fun setAutoPlay(playing: Boolean) {
        _autoPlay = playing
    }

    override fun isAutoPlay(): Boolean {
        return _autoPlay
    }

    override fun getVideo(): String {
        return _video
    }

    override fun getFirstFrameImage(): String {
        return _image
    }

    override fun getImage(): String {
        return _image
    }

    override fun getType(): Type {
        return _type
    }

    override fun isForceShowThumbnail(): Boolean {
        // Both dimensions are compared with twice the screen width. On a 1080-pixel-wide screen,
        // 2200 by 2500 forces a thumbnail, but 2200 by 2000 does not.
        return width > ScreenUtils.getScreenWidth() * 2 && height > ScreenUtils.getScreenWidth() * 2
    }

    override fun isVideo(): Boolean {
        return videoFlag
    }
}
