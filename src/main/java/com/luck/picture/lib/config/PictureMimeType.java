/*
 * Maps choose modes onto PictureConfig's type constants and checks MIME strings. Every check
 * returns false for null and compares case-sensitively.
 */
package com.luck.picture.lib.config;

/** The media types the selector is asked for, and MIME type checks. */
public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofAll() {
        return PictureConfig.TYPE_ALL;
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    public static int ofVideo() {
        return PictureConfig.TYPE_VIDEO;
    }

    public static boolean isGif(String mimeType) {
        // Matches only these two exact spellings, so "image/Gif" is not a gif.
        return mimeType != null && (mimeType.equals("image/gif") || mimeType.equals("image/GIF"));
    }

    public static boolean isHasImage(String mimeType) {
        // A prefix test, so any "image/..." type counts.
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isHasVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }
}
