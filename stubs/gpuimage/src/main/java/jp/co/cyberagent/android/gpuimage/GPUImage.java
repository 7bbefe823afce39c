// Stand-in for GPUImage for Android (jp.co.cyberagent.android.gpuimage), an OpenGL ES 2 renderer that
// can't run on this host: the scale type the preview pages name, and the picture it is given, handed
// back at its own size without the filter drawn.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {
    public enum ScaleType { CENTER_INSIDE }

    private Bitmap currentBitmap;

    public GPUImage(Context context) {
    }

    public void setImage(Bitmap bitmap) {
        currentBitmap = bitmap;
    }

    /** The picture as set, at its own size. */
    public Bitmap getBitmapWithFilterApplied() {
        return currentBitmap;
    }
}
