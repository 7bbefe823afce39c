package com.obrino.fennelin.circle.view.sticker;

/**
 * <p/>
 * Flip a {@link Sticker} horizontally and vertically.
 */
public class FlipBothDirectionsEvent extends AbstractFlipEvent {

    /**
     * Must stay the bitwise OR of the horizontal and vertical values.
     */
    @Override
    protected int getFlipDirection() {
        // horizontal (1) and vertical (2) flags combined
        return 3;
    }
}
