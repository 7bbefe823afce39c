package com.obrino.fennelin.utils.floating;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * The overlay ("draw over other apps") permission the floating window needs: checking it, and
 * asking for it through the system settings screen, the result coming back to onActivityResult.
 */
public class RomUtils {

    public static final int REQUEST_OVERLAY_PERMISSION = 0x1e10;

    public interface OnSuspensionPermissionListener {
        void onPermissionGranted();
    }

    private static OnSuspensionPermissionListener pendingListener;

    public static boolean checkFloatWindowPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }

    /**
     * Reports at once when the permission is held; otherwise opens the settings screen (from an
     * activity, so its result comes back) and reports when the user has granted it.
     */
    public static void applyPermission(Context context, OnSuspensionPermissionListener listener) {
        if (checkFloatWindowPermission(context)) {
            if (listener != null) {
                listener.onPermissionGranted();
            }
            return;
        }
        pendingListener = listener;
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_OVERLAY_PERMISSION);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_OVERLAY_PERMISSION) {
            return;
        }
        OnSuspensionPermissionListener listener = pendingListener;
        pendingListener = null;
        if (listener != null && checkFloatWindowPermission(activity)) {
            listener.onPermissionGranted();
        }
    }

    /** Drops a pending request's listener, so the screen that asked is not held. */
    public static void destroy() {
        pendingListener = null;
    }
}
