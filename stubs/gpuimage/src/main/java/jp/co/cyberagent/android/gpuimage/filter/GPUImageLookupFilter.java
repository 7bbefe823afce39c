// Stand-in for GPUImage's lookup (LUT) filter (jp.co.cyberagent.android.gpuimage.filter): keeps its
// intensity and lookup picture.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

public class GPUImageLookupFilter extends GPUImageFilter {
    private float intensity;
    private Bitmap bitmap;

    public GPUImageLookupFilter(float intensity) {
        this.intensity = intensity;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
