/*
 * Each placement is a pair of Android Gravity flags, used by DebugOverlay as window gravity or as
 * FrameLayout gravity. START and END follow layout direction, so they swap sides in right-to-left
 * layouts.
 */
package com.almebex.debugoverlay;

import android.view.Gravity;

/** Where on the screen the overlay sits. */
public enum Position {
    TOP_START(Gravity.TOP | Gravity.START),
    TOP_CENTER(Gravity.TOP | Gravity.CENTER_HORIZONTAL),
    TOP_END(Gravity.TOP | Gravity.END),
    CENTER(Gravity.CENTER),
    BOTTOM_START(Gravity.BOTTOM | Gravity.START),
    BOTTOM_CENTER(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL),
    BOTTOM_END(Gravity.BOTTOM | Gravity.END);

    final int gravity;

    Position(int gravity) {
        this.gravity = gravity;
    }
}
