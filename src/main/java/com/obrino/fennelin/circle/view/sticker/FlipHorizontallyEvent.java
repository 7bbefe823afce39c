package com.obrino.fennelin.circle.view.sticker;

/**
 * <p/>
 * Flip a {@link Sticker} horizontally.
 */
public class FlipHorizontallyEvent extends AbstractFlipEvent {

    /**
     * Horizontal bit; FlipBothDirectionsEvent's 3 relies on this being 1.
     */
    @Override
    protected int getFlipDirection() {
        return 1;
    }
}
