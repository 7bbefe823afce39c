/*
 * Describes one media item to preview, with its location, thumbnail bounds on screen, size and
 * playback flags, and is Parcelable so it can be bundled.
 */
package com.teltatro.imagepreview.enitity

import android.graphics.Rect
import android.os.Parcelable

interface IThumbViewInfo : Parcelable {
    var url: String?//图片路径或者url
    val videoUrl: String?
    val bounds: Rect? //图片的rect
    var size: Long// 文件大小
    var fileSize: Double
    var duration: Int
    var snap: Boolean//阅后即焚
    val autoPlay: Boolean //视频是否自动播放
    val header: Boolean? //是否为当前用户header头像
    val position: Int? // 定义position用于加载指定页大附近的图片
    val noForwardToQR: Boolean //是否拒绝转发到二维码

}
