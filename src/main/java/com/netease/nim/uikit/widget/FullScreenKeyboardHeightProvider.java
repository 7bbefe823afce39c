/*
 * Listens to every global layout of the activity's decor view from construction until dismiss. On
 * each layout it computes the keyboard height as the part of the root view below the bottom of the
 * visible frame, and reports only changes to the listener.
 */
package com.netease.nim.uikit.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard's height in a full-screen activity: the part of the window that the
 * visible frame no longer covers. Reports stop while paused and end with dismiss.
 */
public class FullScreenKeyboardHeightProvider implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface HeightListener {
        void onHeightChanged(int height);
    }

    private final View decorView;
    private HeightListener listener;
    private boolean paused;
    /**
     * Starting at -1 ensures the first computed height, even 0, is reported.
     */
    private int lastHeight = -1;

    public FullScreenKeyboardHeightProvider(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setHeightListener(HeightListener listener) {
        this.listener = listener;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void dismiss() {
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        listener = null;
    }

    @Override
    public void onGlobalLayout() {
        // While paused, layouts are skipped without updating lastHeight, so the first layout after
        // resume reports any change that happened in the meantime.
        if (paused || listener == null) return;
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        // Example: a root height of 2400 and a visible bottom of 1500 give 900; a visible bottom
        // below the root's height is clamped to 0.
        int height = Math.max(0, decorView.getRootView().getHeight() - visible.bottom);
        if (height != lastHeight) {
            lastHeight = height;
            listener.onHeightChanged(height);
        }
    }
}
