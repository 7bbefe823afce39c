/*
 * Loads media thumbnails into image views through Glide.
 */
package com.netease.nim.uikit.common.album.engine.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads the thumbnails of the media strip with Glide.
 */
public class GlideEngine {
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // Decodes as a bitmap, scaled to a resize-by-resize square with center crop. The
        // placeholder shows until the load finishes, and into ties the request to the view.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions().override(resize, resize).placeholder(placeholder).centerCrop())
                .into(imageView);
    }
}
