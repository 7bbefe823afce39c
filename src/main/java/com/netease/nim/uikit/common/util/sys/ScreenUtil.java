/*
 * Reads the system display metrics once, at class load, and converts between dp and pixels with
 * that density.
 */
package com.netease.nim.uikit.common.util.sys;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and dp conversion, read from the system display metrics.
 */
public class ScreenUtil {
    public static int screenWidth;
    public static int screenHeight;
    public static float density;

    static {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // min and max make screenWidth the short side and screenHeight the long side, whatever the
        // orientation at load.
        screenWidth = Math.min(dm.widthPixels, dm.heightPixels);
        screenHeight = Math.max(dm.widthPixels, dm.heightPixels);
        density = dm.density;
    }

    public static int dip2px(float dipValue) {
        // Adds 0.5 before truncating to round to the nearest pixel, e.g. density 2.75 and 10 dp
        // gives 27.5 + 0.5, so 28.
        return (int) (dipValue * density + 0.5f);
    }

    public static int px2dip(float pxValue) {
        return (int) (pxValue / density + 0.5f);
    }
}
