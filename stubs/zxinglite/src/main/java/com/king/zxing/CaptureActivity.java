// Stand-in for zxing-lite's CaptureActivity (com.king.zxing, not resolvable from Maven Central): the
// scan screen base. It sets getLayoutId() as content, calls initUI() and hands decoded text to
// onResultCallback; there is no camera here, so results come only through CaptureHelper.onResult.
package com.king.zxing;

import android.os.Bundle;

import androidx.annotation.Nullable;
import android.app.Activity;

public class CaptureActivity extends Activity implements OnCaptureCallback {
    private CaptureHelper mCaptureHelper;
    private final com.king.zxing.camera.CameraManager cameraManager = new com.king.zxing.camera.CameraManager();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) setContentView(layoutId);
        initUI();
    }

    public void initUI() {
        mCaptureHelper = new CaptureHelper(this);
        mCaptureHelper.setOnCaptureCallback(this);
    }

    public int getLayoutId() {
        return 0;
    }

    public com.king.zxing.camera.CameraManager getCameraManager() {
        return cameraManager;
    }

    public CaptureHelper getCaptureHelper() {
        return mCaptureHelper;
    }

    /** Returns true when the result was handled; else the screen closes. */
    @Override
    public boolean onResultCallback(String result) {
        return false;
    }
}
