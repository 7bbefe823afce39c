/*
 * Lists the image and video MIME types the media picker knows, each constant carrying its type
 * string. The static checks classify raw MIME strings: image and video by prefix, GIF by exact
 * match. A null string is none of these.
 */
package com.netease.nim.uikit.common.album;

import java.util.EnumSet;
import java.util.Set;

/**
 * The kinds of media the chat's picture strip offers, by MIME type.
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp"),
    MPEG("video/mpeg"),
    MP4("video/mp4"),
    QUICKTIME("video/quicktime"),
    THREEGPP("video/3gpp"),
    MKV("video/x-matroska"),
    WEBM("video/webm"),
    AVI("video/avi");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofAll() {
        // A new EnumSet on each call, so a caller can change it without affecting others.
        return EnumSet.allOf(MimeType.class);
    }

    public static boolean isImage(String mimeType) {
        // A prefix test, so "image/heic" counts as an image even though no constant lists it.
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    public static boolean isGif(String mimeType) {
        // Exact match against "image/gif"; a null argument gives false.
        return GIF.mimeTypeName.equals(mimeType);
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
