// Stand-in for Tencent Matrix (APM monitoring; its engine is native): a plain replacement that lets the
// app's setup code run; it monitors nothing.
package com.tencent.matrix.iocanary;

import com.tencent.matrix.iocanary.config.IOConfig;
import com.tencent.matrix.plugin.Plugin;

public class IOCanaryPlugin extends Plugin {
    private final IOConfig config;

    public IOCanaryPlugin(IOConfig config) {
        this.config = config;
    }

    public IOConfig getConfig() {
        return config;
    }
}
