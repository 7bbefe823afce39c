// Stand-in for zxing-lite's CaptureHelper (com.king.zxing): hands decoded text to the callback and
// closes the screen when the callback does not take it. No camera preview is run.
package com.king.zxing;

import android.app.Activity;

public class CaptureHelper {
    private final Activity activity;
    private OnCaptureCallback callback;
    private boolean decoding = true;

    public CaptureHelper(Activity activity) {
        this.activity = activity;
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Delivers a decoded result as the camera decoder would. */
    public void onResult(String result) {
        if (!decoding) return;
        decoding = false;
        if (callback == null || !callback.onResultCallback(result)) {
            activity.finish();
        }
    }

    public void restartPreviewAndDecode() {
        decoding = true;
    }
}
