package com.netease.nim.uikit.business.session.emoji;

import android.widget.ImageView;

/**
 * Told which emoji ("/DEL" for the delete key) or sticker the picker's user chose.
 */
public interface IEmoticonSelectedListener {
    void onEmojiSelected(String key);

    void onStickerSelected(String categoryName, String stickerName);

    /** Hands over the picker's delete button, so the listener can enable it. */
    default void onChangeBtnState(ImageView delete) {
    }
}
