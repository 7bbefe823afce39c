package com.netease.nim.uikit.common.album.entry;

import android.content.Context;
import android.widget.Toast;

/**
 * Why a media item can't be added to the selection; shown to the user as a toast.
 */
public class IncapableCause {
    private final String message;

    public IncapableCause(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /** Shows the cause; a null cause (the item may be added) shows nothing. */
    public static void handleCause(Context context, IncapableCause cause) {
        if (cause == null || cause.message == null) return;
        Toast.makeText(context, cause.message, Toast.LENGTH_SHORT).show();
    }
}
