// Stand-in for FlowCamera (com.hbzhou.open.flowcamera, JitPack-only): logcat helper.
package com.hbzhou.open.flowcamera.util;

import android.util.Log;

public class LogUtil {
    public static void e(String msg) {
        Log.e("FlowCamera", String.valueOf(msg));
    }
}
