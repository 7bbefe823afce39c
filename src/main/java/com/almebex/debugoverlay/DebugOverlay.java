/*
 * install starts every module, then shows their views in one vertical stack. When allowSystemLayer
 * is set and overlay drawing is permitted, the stack goes into one WindowManager window. Otherwise
 * activity callbacks add a stack to each activity's decor view on resume and take it off on pause.
 * install can also post an ongoing notification. uninstall reverses each step install took, and
 * both methods return at once when already in the wanted state. Settings come from the Builder and
 * are fixed at build.
 */
package com.almebex.debugoverlay;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A small text overlay of debug modules (CPU, memory, frame rate, logcat) at a corner of the
 * screen: in a system window when allowed and permitted, otherwise on each activity as it resumes.
 */
public class DebugOverlay {
    private static final String CHANNEL_ID = "debugoverlay";
    /**
     * The same id is used to post and to cancel, so uninstall removes the notification that
     * install posted.
     */
    private static final int NOTIFICATION_ID = 0x7f0901;

    private final Application application;
    private final List<OverlayModule<?>> modules;
    private final Position position;
    private final int textColor;
    private final float textSize;
    private final float textAlpha;
    private final boolean allowSystemLayer;
    private final boolean showNotification;
    /**
     * Guards install and uninstall so each runs its steps once per change of state.
     */
    private boolean installed;
    /**
     * Non-null only in system-window mode; uninstall reads it to know that install chose that
     * mode.
     */
    private View systemView;
    /**
     * Non-null only in per-activity mode.
     */
    private Application.ActivityLifecycleCallbacks callbacks;

    private DebugOverlay(Builder b) {
        this.application = b.application;
        this.modules = b.modules;
        this.position = b.position;
        this.textColor = b.textColor;
        this.textSize = b.textSize;
        this.textAlpha = b.textAlpha;
        this.allowSystemLayer = b.allowSystemLayer;
        this.showNotification = b.showNotification;
    }

    public void install() {
        if (installed) return;
        installed = true;
        // Modules start before any view exists; BaseViewModule drops values that arrive before its
        // view is created.
        for (OverlayModule<?> m : modules) m.start();
        // Falls back to per-activity views when the system layer isn't allowed or the permission
        // is missing, so the overlay still shows inside the app.
        if (allowSystemLayer && canDrawOverlays()) {
            WindowManager wm = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
            // The window wraps its content and can take neither focus nor touches, so input
            // reaches what lies beneath. API 26 and later need TYPE_APPLICATION_OVERLAY instead of
            // TYPE_PHONE.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSLUCENT);
            lp.gravity = position.gravity;
            // The FrameLayout only supplies a context; the stack is not added to it.
            systemView = createOverlayView(new FrameLayout(application));
            wm.addView(systemView, lp);
        } else {
            callbacks = new ActivityCallbacks();
            application.registerActivityLifecycleCallbacks(callbacks);
        }
        if (showNotification) postNotification();
    }

    public void uninstall() {
        if (!installed) return;
        installed = false;
        // Stopping modules first unhooks their views as observers before the views are taken down.
        for (OverlayModule<?> m : modules) m.stop();
        if (systemView != null) {
            ((WindowManager) application.getSystemService(Context.WINDOW_SERVICE)).removeView(systemView);
            systemView = null;
        }
        if (callbacks != null) {
            ((ActivityCallbacks) callbacks).removeShown();
            application.unregisterActivityLifecycleCallbacks(callbacks);
            callbacks = null;
        }
        if (showNotification) {
            ((NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        }
    }

    private boolean canDrawOverlays() {
        // Settings.canDrawOverlays exists from API 23; earlier versions are treated as permitted.
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(application);
    }

    /**
     * Each call builds a fresh stack with one view per module, in builder order. Since each module
     * keeps only its latest view, the newest stack is the one that updates.
     */
    private View createOverlayView(ViewGroup parent) {
        LinearLayout box = new LinearLayout(parent.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        for (OverlayModule<?> m : modules) {
            // The module uses root only for its context; the returned view is added by this loop.
            box.addView(m.createView(box, textColor, textSize, textAlpha));
        }
        return box;
    }

    private void postNotification() {
        NotificationManager nm = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from API 26; creating one again with the same id does not
        // make a second channel.
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Debug overlay", NotificationManager.IMPORTANCE_LOW));
        }
        // Ongoing, so the user cannot swipe it away while the overlay is installed.
        nm.notify(NOTIFICATION_ID, new NotificationCompat.Builder(application, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_info_details)
                .setContentTitle("Debug overlay")
                .setContentText("Debug overlay is showing")
                .setOngoing(true)
                .build());
    }

    private class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        /**
         * The tag comes from this overlay's identity hash, so a tag lookup finds this overlay's
         * stack rather than another overlay's.
         */
        private final String tag = "debugoverlay_" + System.identityHashCode(DebugOverlay.this);
        /**
         * Stacks currently attached to activities, kept so uninstall can detach them.
         */
        private final List<View> shown = new ArrayList<>();

        private void removeShown() {
            for (View v : shown) {
                // A view that is already detached has no parent and is skipped.
                ViewGroup parent = (ViewGroup) v.getParent();
                if (parent != null) parent.removeView(v);
            }
            shown.clear();
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            // A resume without a pause in between would otherwise add a second stack to the same
            // activity.
            if (decor.findViewWithTag(tag) != null) return;
            View view = createOverlayView(decor);
            view.setTag(tag);
            // The decor view is a FrameLayout, so FrameLayout params with gravity place the stack
            // at the chosen corner.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, position.gravity);
            decor.addView(view, lp);
            shown.add(view);
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            // Looks up by tag on this activity's decor view, so only the stack of the pausing
            // activity is removed.
            View view = decor.findViewWithTag(tag);
            if (view != null) {
                decor.removeView(view);
                shown.remove(view);
            }
        }

        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }

    public static class Builder {
        private final Application application;
        private List<OverlayModule<?>> modules = new ArrayList<>();
        /**
         * Defaults are the bottom-start corner, white 12sp opaque text, per-activity views and no
         * notification.
         */
        private Position position = Position.BOTTOM_START;
        private int textColor = Color.WHITE;
        private float textSize = 12f;
        private float textAlpha = 1f;
        private boolean allowSystemLayer = false;
        private boolean showNotification = false;

        public Builder(Application application) {
            this.application = application;
        }

        public Builder modules(OverlayModule<?>... modules) {
            // Copies the array into a new list, so later writes to the passed array don't change
            // the modules. Each call replaces the earlier list.
            this.modules = new ArrayList<>(Arrays.asList(modules));
            return this;
        }

        public Builder position(Position position) {
            this.position = position;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder textSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder textAlpha(float textAlpha) {
            this.textAlpha = textAlpha;
            return this;
        }

        /**
         * This only asks for the system window; install still checks the overlay permission and
         * falls back when it is missing.
         */
        public Builder allowSystemLayer(boolean allowSystemLayer) {
            this.allowSystemLayer = allowSystemLayer;
            return this;
        }

        public Builder notification(boolean show) {
            this.showNotification = show;
            return this;
        }

        /**
         * The values are copied at build, so later builder calls don't affect an overlay that is
         * already built.
         */
        public DebugOverlay build() {
            return new DebugOverlay(this);
        }
    }
}
