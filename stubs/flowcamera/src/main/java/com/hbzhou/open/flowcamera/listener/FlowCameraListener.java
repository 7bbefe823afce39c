// Stand-in for FlowCamera (com.hbzhou.open.flowcamera, JitPack-only): capture results.
package com.hbzhou.open.flowcamera.listener;

import com.otaliastudios.cameraview.size.Size;

import java.io.File;

public interface FlowCameraListener {
    void captureSuccess(File file, Size size);

    void onEditImage(File file, Size size);

    void recordSuccess(File file, Size size, long duration);

    void onError(int videoCaptureError, String message, Throwable cause);
}
