/*
 * Carries one picked picture or video as a Serializable value that can be passed between screens.
 * Most fields can be set only through the nested Builder, which writes into a single GLImage and
 * returns that same object from build. Width, height, uri and other also have setters for later
 * changes. isVideo reads only the MIME type, so an item built without one never counts as a video.
 */
package com.netease.nim.uikit.common.media.model;

import android.net.Uri;

import java.io.Serializable;

/**
 * A picked picture or video: its file, content uri, size, type, duration and whether it goes out
 * at full size; "other" holds an extra path (a video's thumbnail).
 */
public class GLImage implements Serializable {
    private String path;
    /**
     * Transient because android.net.Uri is not java.io.Serializable: after a GLImage is serialized
     * and read back, uri is null and only path remains.
     */
    private transient Uri uri;
    private int width;
    private int height;
    private String mimeType;
    private long duration;
    private long size;
    private boolean fullImage;
    private String other;

    public String getPath() { return path; }

    public Uri getUri() { return uri; }

    public void setUri(Uri uri) { this.uri = uri; }

    public int getWidth() { return width; }

    public void setWidth(int width) { this.width = width; }

    public int getHeight() { return height; }

    public void setHeight(int height) { this.height = height; }

    public String getMimeType() { return mimeType; }

    public long getDuration() { return duration; }

    public long getSize() { return size; }

    public boolean isFullImage() { return fullImage; }

    public String getOther() { return other; }

    public void setOther(String other) { this.other = other; }

    /**
     * A null MIME type gives false; "video/mp4" gives true and "image/jpeg" false.
     */
    public boolean isVideo() { return mimeType != null && mimeType.startsWith("video"); }

    /**
     * Each setter writes into the one image held by this builder and returns the builder, so calls
     * chain.
     */
    public static class Builder {
        private final GLImage image = new GLImage();

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder setPath(String path) { image.path = path; return this; }

        public Builder setUri(Uri uri) { image.uri = uri; return this; }

        public Builder setWidth(int width) { image.width = width; return this; }

        public Builder setHeight(int height) { image.height = height; return this; }

        public Builder setMimeType(String mimeType) { image.mimeType = mimeType; return this; }

        public Builder setDuration(long duration) { image.duration = duration; return this; }

        public Builder setSize(long size) { image.size = size; return this; }

        public Builder setFullImage(boolean fullImage) { image.fullImage = fullImage; return this; }

        /**
         * Returns the builder's own instance, not a copy, so setters called afterwards on the same
         * Builder change the image already handed out.
         */
        public GLImage build() { return image; }
    }
}
