package com.obrino.fennelin.utils.floating.floatball;

import android.graphics.drawable.Drawable;

/**
 * How the floating ball looks: its size in dp, its icon, where it first appears, and whether it
 * tucks half behind the edge when idle.
 */
public class FloatBallCfg {

    public enum Gravity {
        LEFT_TOP, LEFT_CENTER, LEFT_BOTTOM, RIGHT_TOP, RIGHT_CENTER, RIGHT_BOTTOM
    }

    public final int mSize;
    public final Drawable mIcon;
    public final Gravity mGravity;
    public final boolean mHideHalfLater;

    public FloatBallCfg(int size, Drawable icon, Gravity gravity, boolean hideHalfLater) {
        mSize = size;
        mIcon = icon;
        mGravity = gravity;
        mHideHalfLater = hideHalfLater;
    }
}
