/*
 * Turns an image's pixel dimensions into its display size for a chat image, a GIF cover or a
 * single Circle image. Each path calls calculateImgSize with its own dp bounds, which are
 * converted to pixels once when the object loads. calculateImgSize clamps one side, derives the
 * other from the aspect ratio, then re-clamps and rescales, so proportions hold unless a bound
 * forces a side to its limit.
 */
package com.obrino.fennelin.utils

import com.blankj.utilcode.util.SizeUtils
import com.fennelin.sdk.combine.Size

/**
 * 此类中的各类用于 计算图片 尺寸的方法
 * 一些计算像素尺寸的条件，为单位PX，以适配不同屏幕
 * */
object ImageSizeCalculator {
    // Circle 单图的最大 最小尺寸
    private val CIRCLE_MAX_SINGLE_WIDTH = SizeUtils.dp2px(194f)
    private val CIRCLE_MAX_SINGLE_HEIGHT = SizeUtils.dp2px(194f)
    private val CIRCLE_MIN_SINGLE_WIDTH = SizeUtils.dp2px(86f)
    private val CIRCLE_MIN_SINGLE_HEIGHT = SizeUtils.dp2px(65f)
    // 图片 图片最大 最小尺寸
    private val CHAT_IMAGE_MAX_WIDTH = SizeUtils.dp2px(180f)
    private val CHAT_IMAGE_MAX_HEIGHT = SizeUtils.dp2px(180f)
    private val CHAT_IMAGE_MIN_WIDTH = SizeUtils.dp2px(100f)
    private val CHAT_IMAGE_MIN_HEIGHT = SizeUtils.dp2px(100f)
    // Gif 图片最大 最小尺寸
    private val CHAT_GIF_MAX_WIDTH = SizeUtils.dp2px(194f)
    private val CHAT_GIF_MAX_HEIGHT = SizeUtils.dp2px(194f)
    private val CHAT_GIF_MIN_WIDTH = SizeUtils.dp2px(174f)
    private val CHAT_GIF_MIN_HEIGHT = SizeUtils.dp2px(110f)

    /**
     * isGif picks the GIF bounds (174–194 dp wide, 110–194 dp tall) over the still-image bounds
     * (100–180 dp both ways).
     */
    fun calculateChatImgSize(imgWidth: Int, imgHeight: Int, isGif: Boolean): Size {
        return if (isGif) {
            calculateGifCoverSize(imgWidth, imgHeight)
        } else {
            calculateImgSizeForChat(imgWidth, imgHeight)
        }
    }

    private fun calculateGifCoverSize(imgWidth: Int, imgHeight: Int): Size {
        return calculateImgSize(
            CHAT_GIF_MAX_WIDTH, CHAT_GIF_MAX_HEIGHT,
            CHAT_GIF_MIN_WIDTH, CHAT_GIF_MIN_HEIGHT, imgWidth, imgHeight
        )
    }

    fun calculateImgSizeForCircle(imgWidth: Int, imgHeight: Int): Size {
        return calculateImgSize(
            CIRCLE_MAX_SINGLE_WIDTH, CIRCLE_MAX_SINGLE_HEIGHT, CIRCLE_MIN_SINGLE_WIDTH,
            CIRCLE_MIN_SINGLE_HEIGHT, imgWidth, imgHeight
        )
    }

    private fun calculateImgSizeForChat(imgWidth: Int, imgHeight: Int): Size {
        return calculateImgSize(
            CHAT_IMAGE_MAX_WIDTH, CHAT_IMAGE_MAX_HEIGHT, CHAT_IMAGE_MIN_WIDTH,
            CHAT_IMAGE_MIN_HEIGHT, imgWidth, imgHeight
        )
    }

    private fun calculateImgSize(
        imgMaxWidth: Int,
        imgMaxHeight: Int,
        imgMinWidth: Int,
        imgMinHeight: Int,
        imgWidth: Int,
        imgHeight: Int
    ): Size {
        // Every branch below overwrites both sides, so the minimum is only a starting value.
        val size = Size(imgMinWidth, imgMinHeight)
        if (imgWidth > imgHeight) {
            if (imgHeight > imgMaxHeight) {
                size.height = imgMaxHeight
            } else if (imgHeight < imgMinHeight) {
                size.height = imgMinHeight
            } else {
                size.height = imgHeight
            }
            // Landscape example, chat bounds at density 1, image 400×200: height 200 is clamped to
            // 180, and width = 180/200×400 = 360 exceeds 180. Width then becomes 180, height =
            // 180/400×200 = 90 is raised to 100, and the result is 180×100.
            size.width = (size.height.toFloat() / (imgHeight * 1.0f) * imgWidth).toInt()
            if (size.width < imgMinWidth) {
                size.width = imgMinWidth
                size.height = (size.width.toFloat() / (imgWidth * 1.0f) * imgHeight).toInt()
            } else if (size.width > imgMaxHeight) {
                size.width = imgMaxWidth
                size.height = (size.width.toFloat() / (imgWidth * 1.0f) * imgHeight).toInt()
                if (size.height < imgMinHeight) {
                    size.height = imgMinHeight
                }
            }
        } else if (imgWidth < imgHeight) {
            if (imgHeight > imgMaxHeight) {
                size.height = imgMaxHeight
            } else if (imgHeight < imgMinWidth) {
                size.height = imgMinWidth
            } else {
                size.height = imgHeight
            }
            // Portrait example, chat bounds, image 100×300: height is clamped to 180, and width =
            // 100/300×180 = 60 is below 100. Width becomes 100, height = 100/100×300 = 300 is
            // capped back to 180, and the result is 100×180.
            size.width = (imgWidth.toFloat() / (imgHeight * 1.0f) * size.height).toInt()
            if (size.width < imgMinWidth) {
                size.width = imgMinWidth
                size.height = (size.width.toFloat() / (imgWidth * 1.0f) * imgHeight).toInt()
                if (size.height > imgMaxHeight) {
                    size.height = imgMaxHeight
                }
            } else if (size.width > imgMaxWidth) {
                size.width = imgMaxWidth
                size.height = (size.width.toFloat() / (imgWidth * 1.0f) * imgHeight).toInt()
                if (size.height < imgMinHeight) {
                    size.height = imgMinHeight
                }
            }
        } else {
            // Square images stay square: with chat bounds, 300 gives 180×180, 150 stays 150×150,
            // and 50 gives 100×100.
            if (imgWidth > imgMaxWidth) {
                size.width = imgMaxWidth
                size.height = imgMaxWidth
            } else if (imgWidth > imgMinWidth) {
                size.width = imgWidth
                size.height = imgHeight
            } else {
                size.width = imgMinWidth
                size.height = imgMinWidth
            }
        }
        return size
    }

}
