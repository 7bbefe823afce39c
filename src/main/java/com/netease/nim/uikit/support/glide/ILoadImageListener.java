package com.netease.nim.uikit.support.glide;

import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's image loading for the chat kit: avatars, the own name and round placeholders.
 */
public interface ILoadImageListener {
    void loadImage(ImageView imageView, String imageWrap);

    String loadMyName();

    void loadDefaultRoundImg(ImageView imageView, int defaultImg);

    /** Loads url as a round image, with defaultImg while loading and on failure. */
    default void loadRoundImage(ImageView imageView, LifecycleOwner owner, String url, int defaultImg) {
        Glide.with(imageView)
                .load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(defaultImg).error(defaultImg))
                .into(imageView);
    }
}
