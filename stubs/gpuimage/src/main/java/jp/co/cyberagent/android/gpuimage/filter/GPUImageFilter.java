// Stand-in for GPUImage's filters (jp.co.cyberagent.android.gpuimage.filter): the preview keeps and
// reads them, nothing is drawn with them on this host.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageFilter {
}
