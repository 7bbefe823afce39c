package com.fennelin.sdk.entity

import java.util.EnumSet

/**
 * The MIME types the app accepts from other apps' share intents. toString() is the MIME string, so
 * an intent's type is matched against ofAll() by string.
 */
enum class MimeType(private val mimeTypeName: String) {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/bmp"),
    WEBP("image/webp"),
    HEIC("image/heic"),
    IMAGE_ANY("image/*"),
    MP4("video/mp4"),
    MPEG("video/mpeg"),
    QUICKTIME("video/quicktime"),
    THREEGPP("video/3gpp"),
    MKV("video/x-matroska"),
    WEBM("video/webm"),
    AVI("video/avi"),
    VIDEO_ANY("video/*"),
    TEXT("text/plain");

    fun isImage(): Boolean = mimeTypeName.startsWith("image/")

    fun isVideo(): Boolean = mimeTypeName.startsWith("video/")

    fun isText(): Boolean = mimeTypeName.startsWith("text/")

    override fun toString(): String = mimeTypeName

    companion object {
        @JvmStatic
        fun ofAll(): Set<MimeType> = EnumSet.allOf(MimeType::class.java)

        @JvmStatic
        fun ofImage(): Set<MimeType> = EnumSet.of(JPEG, PNG, GIF, BMP, WEBP, HEIC, IMAGE_ANY)

        @JvmStatic
        fun ofVideo(): Set<MimeType> = EnumSet.of(MP4, MPEG, QUICKTIME, THREEGPP, MKV, WEBM, AVI, VIDEO_ANY)
    }
}
