/*
 * Icon handler that zooms and rotates the current sticker on each move event and, when the touch
 * lifts, tells the operation listener, if one is set, that zooming has finished.
 */
package com.obrino.fennelin.circle.view.sticker;

import android.view.MotionEvent;

/**
 * <p/>
 * Zoom and rotate {@link Sticker} on the {@link StickerView}
 */
public class ZoomIconEvent implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        // The listener is optional, so the finish callback is skipped when none is set.
        if (stickerView.getOnStickerOperationListener() != null) {
            stickerView.getOnStickerOperationListener().onStickerZoomFinished(stickerView.getCurrentSticker());
        }
    }
}
