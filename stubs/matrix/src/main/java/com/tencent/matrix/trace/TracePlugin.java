// Stand-in for Tencent Matrix (APM monitoring; its engine is native): a plain replacement that lets the
// app's setup code run; it monitors nothing.
package com.tencent.matrix.trace;

import com.tencent.matrix.plugin.Plugin;
import com.tencent.matrix.trace.config.TraceConfig;

public class TracePlugin extends Plugin {
    private final TraceConfig config;

    public TracePlugin(TraceConfig config) {
        this.config = config;
    }

    public TraceConfig getConfig() {
        return config;
    }
}
