package com.obrino.fennelin.utils.floating.floatball.base;

import android.view.WindowManager;

/**
 * The floating ball FloatWindowManager shows over other screens.
 */
public interface IFloatBall {

    void attachToWindow(WindowManager windowManager);

    void detachFromWindow(WindowManager windowManager);

    void setViewVisibility(int visibility);

    int getViewVisibility();

    /** Schedules the ball to tuck itself half behind the screen edge when it has been idle. */
    void postSleepRunnable();
}
