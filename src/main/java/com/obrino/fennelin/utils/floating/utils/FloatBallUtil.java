/*
 * Builds the ball's window parameters. The window takes no focus, lets touches outside it reach
 * the windows behind, and may extend past the screen edges, as the half-tucked ball does.
 */
package com.obrino.fennelin.utils.floating.utils;

import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;
import android.graphics.PixelFormat;

/**
 * Window parameters of the floating ball.
 */
public class FloatBallUtil {

    /** True when the ball lives in one activity's window instead of an overlay window. */
    public static boolean inSingleActivity;

    public static WindowManager.LayoutParams getLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        params.format = PixelFormat.RGBA_8888;
        // Top-left gravity makes x and y the offset of the window's top-left corner, which
        // WXFloatBall's placement and snapping rely on.
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (inSingleActivity) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        return params;
    }
}
