/*
 * Icon handler that deletes a sticker only when the touch lifts; down and move events are ignored.
 */
package com.obrino.fennelin.circle.view.sticker;

import android.view.MotionEvent;

/**
 * <p/>
 * Delete the {@link Sticker} from the {@link StickerView}
 */

public class DeleteIconEvent implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        // Acts on the view's current sticker, not on one passed in.
        stickerView.removeCurrentSticker();
    }
}
