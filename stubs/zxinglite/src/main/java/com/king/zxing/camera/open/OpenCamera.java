// Stand-in for zxing-lite's OpenCamera (com.king.zxing.camera.open): an opened camera device.
package com.king.zxing.camera.open;

import android.hardware.Camera;

public final class OpenCamera {
    private final Camera camera;

    public OpenCamera(Camera camera) {
        this.camera = camera;
    }

    public Camera getCamera() {
        return camera;
    }
}
