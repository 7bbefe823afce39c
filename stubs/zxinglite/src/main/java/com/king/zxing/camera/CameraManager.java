// Stand-in for zxing-lite's CameraManager (com.king.zxing.camera): the camera of the scan screen.
// No camera device is opened here, so there is no open camera to read or set (flash) parameters on.
package com.king.zxing.camera;

import com.king.zxing.camera.open.OpenCamera;

public class CameraManager {
    private OpenCamera openCamera;

    /** The camera in use, or null when none is open. */
    public OpenCamera getOpenCamera() {
        return openCamera;
    }
}
