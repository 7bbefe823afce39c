// Stand-in for GPUImage for Android (jp.co.cyberagent.android.gpuimage), an OpenGL ES 2 renderer that
// can't run on this host: only the scale type the preview pages name.
package jp.co.cyberagent.android.gpuimage;

public class GPUImage {
    public enum ScaleType { CENTER_INSIDE }
}
