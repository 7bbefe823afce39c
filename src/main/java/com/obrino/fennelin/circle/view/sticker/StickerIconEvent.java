/*
 * Callbacks that a sticker icon receives for the down, move and up phases of a touch, each given
 * the hosting StickerView and the raw event.
 */
package com.obrino.fennelin.circle.view.sticker;

import android.view.MotionEvent;

public interface StickerIconEvent {

    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
