/*
 * Shows short toasts from a string or from a string resource id.
 */
package com.netease.nim.uikit.common;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts of the chat kit.
 */
public class ToastHelper {
    public static void showToast(Context context, String text) {
        // The application context is used, so the toast keeps no reference to the passed context.
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int textId) {
        showToast(context, context.getString(textId));
    }
}
