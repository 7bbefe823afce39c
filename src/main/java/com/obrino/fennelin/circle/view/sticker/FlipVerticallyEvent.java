package com.obrino.fennelin.circle.view.sticker;

/**
 * <p/>
 * Flip a {@link Sticker} vertically.
 */
public class FlipVerticallyEvent extends AbstractFlipEvent {

    /**
     * Vertical bit; FlipBothDirectionsEvent's 3 relies on this being 2.
     */
    @Override
    protected int getFlipDirection() {
        return 2;
    }

}
