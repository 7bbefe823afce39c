// Stand-in for GPUImage's white balance filter (jp.co.cyberagent.android.gpuimage.filter): keeps its values.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageWhiteBalanceFilter extends GPUImageFilter {
    private float temperature;

    public GPUImageWhiteBalanceFilter(float temperature, float tint) {
        this.temperature = temperature;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }
}
