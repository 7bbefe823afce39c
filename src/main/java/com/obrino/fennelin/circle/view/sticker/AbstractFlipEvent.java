package com.obrino.fennelin.circle.view.sticker;

import android.view.MotionEvent;

/**
 * <p/>
 * Flip a {@link Sticker} in the direction given by {@link #getFlipDirection()}.
 */
public abstract class AbstractFlipEvent implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {

    }

    /**
     * Down and move do nothing; the flip happens only once the touch lifts.
     */
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker(getFlipDirection());
    }

    /**
     * Flag passed to flipCurrentSticker: 1, 2, or both as 3.
     */
    protected abstract int getFlipDirection();
}
