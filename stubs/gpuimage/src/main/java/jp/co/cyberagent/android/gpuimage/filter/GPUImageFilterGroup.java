// Stand-in for GPUImage's filter group (jp.co.cyberagent.android.gpuimage.filter): a list of filters.
package jp.co.cyberagent.android.gpuimage.filter;

import java.util.ArrayList;
import java.util.List;

public class GPUImageFilterGroup extends GPUImageFilter {
    private final List<GPUImageFilter> filters;

    public GPUImageFilterGroup(List<GPUImageFilter> filters) {
        this.filters = new ArrayList<>(filters);
    }

    public List<GPUImageFilter> getFilters() {
        return filters;
    }
}
