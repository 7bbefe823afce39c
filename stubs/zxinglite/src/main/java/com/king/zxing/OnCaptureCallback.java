// Stand-in for zxing-lite (com.king.zxing): receives a decoded code.
package com.king.zxing;

public interface OnCaptureCallback {
    boolean onResultCallback(String result);
}
